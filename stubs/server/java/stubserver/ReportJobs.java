/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import static stubserver.StandInServer.format;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ReportJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {
            {"USER_DAILY_ATTENDANCE_REPORT", "user_daily_attendance_report"},
            {"NO_ATTENDANCE", "no_attendance"},
            {"USERWISESALEREPORTPAGINATION", "userwisesalereportpagination"},
            {"LIST_ALL_DEALER_WITH_SALE", "list_all_dealer_with_sale"},
            {"LIST_ALL_DEALERS_FOR_USERS_WIT", "list_all_dealers_for_users_wit"},
            {"LIST_ALL_DEALER_PAYMENT", "list_all_dealer_payment"},
            {"LIST_DEALER_FOR_USER", "list_dealer_for_user"},
            {"CLOSEOFTHEDAYPAGINATION", "closeofthedaypagination"},
            {"DAILYREPORTINGPAGINATION", "dailyreportingpagination"},
            {"PRIMARYSALEREPORTPAGINATION", "primarysalereportpagination"},
            {"RETAILERSTOCKREPORT", "retailerstockreport"},
            {"DISTRIBUTORPENDINGCLAIMSREPORT", "distributorpendingclaimsreport"},
            {"CUSTOMERORDERDETAILS", "customerorderdetails"},
            {"DAILYCOMMENTSPAGINATION", "dailycommentspagination"},
            {"RETAILERCOMMENTREPORTPAGINATIO", "retailercommentreportpaginatio"},
            {"MARKETREPORT2PAGINATION", "marketreport2pagination"},
            {"MARKETREPORT1PAGINATION", "marketreport1pagination"},
            {"GENERALTRADEMEETINGPAGINATION", "generaltrademeetingpagination"},
            {"MODERNTRADEMEETINGPAGINATION", "moderntrademeetingpagination"},
            {"MEETINGORDERBOOKINGREPORT", "meetingorderbookingreport"},
            {"DSR_REPORT_SAMPLE", "dsr_report_sample"},
            {"PERFOMANCE", "perfomance"},
            {"DEALER_STOCK_FOR_USER", "dealer_stock_for_user"},
            {"OVERALLRETAILERDETAILSPAGINATI", "overallretailerdetailspaginati"},
            {"OVERALLBEATDETAILSPAGINATION", "overallbeatdetailspagination"},
            {"DISTRIBUBTORANALYTICSDETAILS", "distributoranalyticsdetails"},
            {"USERANALYTICSDETAILS", "useranalyticsdetails"},
            {"BEATANALAYTICSDETAILS", "beatanalyticsdetails"},
            {"RETAILERANALYTICSDETAILS", "retaileranalyticsdetails"},
            {"RETAILERMTDDETAILS", "retailermtddetails"},
            {"JUNIOR_BEAT_WISE_SALE", "junior_beat_wise_sale"},
            {"JUNIOR_RETAILER_WISE_SALE", "junior_retailer_wise_sale"},
            {"JUNIOR_PRODUCT_WISE_SALE", "junior_product_wise_sale"},
            {"LIST_ALL_USERS_FOR_DEALERID_WI", "list_all_users_for_dealerid_wi"},
            {"LIST_ALL_LOCATIONS_FOR_DEALER_", "list_all_locations_for_dealer_"},
            {"LIST_ALL_RETAILER_FOR_DEALERID", "list_all_retailer_for_dealerid"},
            {"LIST_ALL_PRODUCT_FOR_DEALERID", "list_all_product_for_dealerid"},
            {"LIST_ALL_DEALER_PAYMENT_DETAIL", "list_all_dealer_payment_detail"},
            {"SELF_VIEW", "self_view"},
            {"OVERALLTOTALNONPRODUCTIVEDETAI", "overalltotalnonproductivedetai"},
            {"OALLTOTALNOTVISITEDDETAILPAGIN", "oalltotalnotvisiteddetailpagin"}};

    private ReportJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "user_daily_attendance_report": return attendance(s, p);
            case "no_attendance": return noAttendance(s, p);
            case "userwisesalereportpagination": return userSales(s, p);
            case "list_all_dealer_with_sale": return dealers(s, p, "dealerid", "dname", "sale", "CallWiseReporting", "total_sale_value", "dealer_id", "date");
            case "list_all_dealers_for_users_wit": return dealers(s, p, "dealer_id", "name", "amount", "paymentReceivedDetail", "amount", "distributor_id", "payment_received_date");
            case "list_all_dealer_payment": return dealers(s, p, "dealer_id", "dealer_name", "amount", "paymentReceivedDetail", "amount", "distributor_id", "payment_received_date");
            case "list_dealer_for_user": return dealers(s, p, "dealer_id", "dealer_name", "sale", "CallWiseReporting", "total_sale_value", "dealer_id", "date");
            case "closeofthedaypagination": return page(synced(s, p, "CloseOfTheDay", "currentDate", "id", "new_outlets_opened_today", "remarks_on_NPD_sales", "remarks_on_competitor_activity",
                    "any_suggestion_to_the_company", "check_in_lat", "check_in_long", "currentTime", "check_mcc_mnc_lac_cellId", "location", "company_id", "unique_id", "created_at", "created_by"));
            case "dailycommentspagination": return page(synced(s, p, "daily_comments", "date_time", "id", "imei", "orderid", "gate_meeting_summary", "new_ideas", "ss_comments", "distributor_comments",
                    "market_comments", "damage_comments", "competitors_comments", "pjp_follow", "outlet_cover", "sale_outlet", "company_id", "created_at", "created_by"));
            case "marketreport1pagination": return page(synced(s, p, "MarketReport1", "date"));
            case "marketreport2pagination": return page(synced(s, p, "MarketReport2", "date"));
            case "generaltrademeetingpagination": return page(synced(s, p, "generalTradeMeetings", "cur_date"));
            case "moderntrademeetingpagination": return page(synced(s, p, "modernTradeMeeting", "cur_date"));
            case "meetingorderbookingreport": return meetings(s, p);
            case "retailercommentreportpaginatio": return retailerComments(s, p);
            case "dailyreportingpagination": return dailyReporting(s, p);
            case "primarysalereportpagination": return primarySales(s, p);
            case "retailerstockreport": return retailerStock(s, p);
            case "distributorpendingclaimsreport": return pendingClaims(s, p);
            case "customerorderdetails": return customerOrders(s, p);
            case "user_wise_sales_report_data.php": return skus(s, p);
            case "dsr_report_sample": return dsr(s, p);
            case "perfomance": return ranking(s, p);
            case "dealer_stock_for_user": return dealerStock(s, p);
            case "juniorDetailsData": return juniorDetails(s, p);
            case "overallretailerdetailspaginati": return retailerDetails(s, p);
            case "overallbeatdetailspagination": return beatDetails(s, p);
            case "distributoranalyticsdetails": return analytics(s, "dealer_id", p.get("dealer_id"));
            case "useranalyticsdetails": return analytics(s, "user_id", p.get("user_id"));
            case "beatanalyticsdetails": return analytics(s, "location_id", p.get("beat_id"));
            case "retaileranalyticsdetails": return analytics(s, "retailer_id", p.get("retailer_id"));
            case "retailermtddetails": return retailerMtd(s, p);
            case "junior_beat_wise_sale": return salesBy(s, p, "location_id", "user_id", "from_date", "to_date", "dealer_id", "", "", "user_id");
            case "junior_retailer_wise_sale": return salesBy(s, p, "retailer_id", "userid", "from_date", "to_date", "", "beatid", "", "");
            case "junior_product_wise_sale": return salesBy(s, p, "product_id", "userid", "from_date", "to_date", "", "beatid", "retailerid", "");
            case "list_all_users_for_dealerid_wi": return salesBy(s, p, "user_id", "userid", "fromdate", "todate", "dealerid", "", "", "");
            case "list_all_locations_for_dealer_": return salesBy(s, p, "location_id", "userid", "fromdate", "todate", "dealerid", "", "", "salespersonid");
            case "list_all_retailer_for_dealerid": return salesBy(s, p, "retailer_id", "userid", "fromdate", "todate", "dealerid", "locationid", "", "salespersonid");
            case "list_all_product_for_dealerid": return salesBy(s, p, "product_id", "userid", "fromdate", "todate", "dealerid", "locationid", "retailerid", "salespersonid");
            case "list_all_dealer_payment_detail": return payments(s, p);
            case "onlineDsrReport": return onlineDsr(s, p);
            case "self_view": return selfView(s, p);
            case "overalltotalnonproductivedetai": return nonProductiveCalls(s, p);
            case "oalltotalnotvisiteddetailpagin": p.put("flag", "2"); return retailerDetails(s, p);
            default: return null;
        }
    }

    static boolean inRange(String date, Map<String, String> p, String from, String to) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return day.compareTo(p.getOrDefault(from, "")) >= 0 && day.compareTo(p.getOrDefault(to, "9999")) <= 0;
    }

    /** A report's answer: response, its rows, and one page of them. */
    static JsonObject page(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("response", rows.size() > 0);
        o.add("result", rows);
        o.addProperty("nextPage", 2);
        o.addProperty("lastPage", 1);
        o.addProperty("hasMorePages", false);
        o.addProperty("message", "");
        return o;
    }

    static JsonObject attendance(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject u : BeatJobs.team(s, p.get("user_id"))) {
            java.util.Set<String> days = new java.util.HashSet<>();
            for (JsonObject a : s.storedRows("Attandance")) {
                if (!s(u, "user_id").equals(s(a, "user_id")) || !inRange(s(a, "work_date"), p, "from_date", "to_date")
                        || !days.add(s(a, "work_date").substring(0, 10))) continue;
                rows.add(obj("id", s(a, "user_id"), "date", s(a, "work_date"), "fullname", s(u, "full_person_name"),
                        "working_status", master(s, "working_status", s(a, "work_status")),
                        "checkin_time", s(a, "checkin_time"), "checkout_time", "", "remarks", s(a, "remarks"),
                        "att_image", "", "checkOutImages", ""));
            }
        }
        JsonObject o = page(rows);
        o.add("holiday_arr", new JsonArray());
        return o;
    }

    /** Each day of the range on which a team member marked no attendance. */
    static JsonObject noAttendance(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        java.time.LocalDate to = java.time.LocalDate.parse(p.get("to_date"));
        for (java.time.LocalDate day = java.time.LocalDate.parse(p.get("from_date")); !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonObject u : BeatJobs.team(s, p.get("user_id"))) {
                if (s.attendanceOn(s(u, "user_id"), day.toString()) != null) continue;
                rows.add(obj("id", s(u, "user_id"), "date", day.toString(), "fullname", s(u, "full_person_name") + "\n" + s(u, "person_contact"), "rolename", s(u, "designation"),
                        "hq", s(s.byId("towns", s(u, "town_id")), "name"), "att_image", "", "state", s(u, "state"), "senior", ""));
            }
        }
        return page(rows);
    }

    /** Each team member's calls and sale value in the range. */
    static JsonObject userSales(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject u : BeatJobs.team(s, p.get("user_id"))) {
            int calls = 0, productive = 0;
            double value = 0;
            for (JsonObject call : s.storedRows("CallWiseReporting")) {
                if (!s(u, "user_id").equals(s(call, "user_id")) || !inRange(s(call, "date"), p, "from_date", "to_date")) continue;
                calls++;
                double sale = number(s(call, "total_sale_value"));
                productive += sale > 0 ? 1 : 0;
                value += sale;
            }
            rows.add(obj("date", p.get("to_date"), "name", s(u, "full_person_name"), "tot_calls", String.valueOf(calls), "productive", String.valueOf(productive),
                    "total_sale_value", format(value), "user_id", s(u, "user_id"), "schemeSale", "0", "litre", "0"));
        }
        return page(rows);
    }

    /** The user's distributors, each with the sum of one field of a stored section in the range. */
    static JsonObject dealers(StandInServer s, Map<String, String> p, String idKey, String nameKey, String sumKey, String section, String field,
                              String dealerKey, String dateKey) {
        JsonObject u = s.userId(p.get("userid"));
        JsonArray rows = new JsonArray();
        if (u != null) {
            for (com.google.gson.JsonElement id : u.getAsJsonArray("dealer_ids")) {
                double sum = 0;
                for (JsonObject row : s.storedRows(section)) {
                    if (id.getAsString().equals(s(row, dealerKey)) && inRange(s(row, dateKey), p, p.containsKey("fromdate") ? "fromdate" : "from_date", p.containsKey("todate") ? "todate" : "to_date")) {
                        sum += number(s(row, field));
                    }
                }
                JsonObject d = s.byId("dealers", id.getAsString());
                rows.add(obj(idKey, s(d, "id"), nameKey, dealer(s, s(d, "id")), sumKey, format(sum), "other_numbers", "", "schemeSale", "0", "litre", "0"));
            }
        }
        return page(rows);
    }

    /**
     * The rows of a synced section that the team sent in the range (dated by dateKey), each with
     * its sender's name and the other keys the report reads, empty where the upload has none.
     */
    static JsonArray synced(StandInServer s, Map<String, String> p, String section, String dateKey, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonObject u : BeatJobs.team(s, p.get("user_id"))) {
            for (JsonObject row : s.storedRows(section)) {
                if (!s(u, "user_id").equals(s(row, "user_id")) || !inRange(s(row, dateKey), p, "from_date", "to_date")) continue;
                JsonObject copy = row.deepCopy();
                copy.addProperty("user_name", s(u, "full_person_name"));
                copy.addProperty("designation", s(u, "designation"));
                copy.addProperty("rolename", s(u, "designation"));
                for (String key : keys) {
                    if (!copy.has(key)) copy.addProperty(key, key.equals("id") ? String.valueOf(rows.size() + 1) : "");
                }
                rows.add(copy);
            }
        }
        return rows;
    }

    /** The meetings booked, one row per kind of meeting with its count and its meetings. */
    static JsonObject meetings(StandInServer s, Map<String, String> p) {
        Map<String, JsonObject> kinds = new java.util.LinkedHashMap<>();
        for (com.google.gson.JsonElement e : synced(s, p, "MeetingOrderBooking", "current_date")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject kind = kinds.computeIfAbsent(s(m, "type_of_meet"), k -> {
                JsonObject o = obj("id", String.valueOf(kinds.size() + 1), "metting_name", master(s, "meeting_type", k));
                o.add("metting_order_booking", new JsonArray());
                return o;
            });
            JsonArray list = kind.getAsJsonArray("metting_order_booking");
            list.add(obj("type_of_meet", master(s, "meeting_type", s(m, "type_of_meet")), "date", s(m, "current_date"), "time", s(m, "time_in"), "meeting_with", s(m, "meet_name"),
                    "contact_no", s(m, "contact_no"), "address", s(m, "meet_address"), "time_in", s(m, "time_in"), "time_out", s(m, "time_out"),
                    "followup_date", s(m, "followup_date")));
            kind.addProperty("metting_count", String.valueOf(list.size()));
        }
        JsonArray rows = new JsonArray();
        kinds.values().forEach(rows::add);
        return page(rows);
    }

    /** The team members who wrote retailer comments (first layer) and their comments (second). */
    static JsonObject retailerComments(StandInServer s, Map<String, String> p) {
        JsonArray users = new JsonArray(), comments = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (com.google.gson.JsonElement e : synced(s, p, "retailerComment", "date")) {
            JsonObject c = e.getAsJsonObject();
            if (seen.add(s(c, "user_id"))) users.add(obj("user_id", s(c, "user_id"), "user_name", s(c, "user_name"), "designation", s(c, "designation")));
            comments.add(obj("user_name", s(c, "user_name"), "date", s(c, "date"), "time", s(c, "time"), "dealer_name", s(s.byId("dealers", s(c, "dealer_id")), "name"),
                    "retailer_name", s(c, "retailer_name"), "address", s(c, "location"), "comment", s(c, "comment")));
        }
        JsonObject o = page(users);
        o.addProperty("response", users.size() > 0);
        o.remove("result");
        o.add("first_layer", users);
        o.add("second_layer", comments);
        return o;
    }

    /** The team's daily reports: each day's work status, with whom, and the remark. */
    static JsonObject dailyReporting(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (com.google.gson.JsonElement e : synced(s, p, "dailyReporting", "date_time")) {
            JsonObject r = e.getAsJsonObject();
            rows.add(obj("user_name", s(r, "user_name"), "work_status", s(r, "status"), "work_status_name", master(s, "working_status", s(r, "status")),
                    "wdate", s(r, "date_time"), "working_with", s(r, "working_with"), "remarks", s(r, "remark"), "order_id", s(r, "orderid"),
                    "dealer_name", dealer(s, s(r, "dealerid")), "beat", s(s.byId("beats", s(r, "LocId")), "name")));
        }
        return page(rows);
    }

    /** The team's primary orders, each with its product lines. */
    static JsonObject primarySales(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (com.google.gson.JsonElement e : synced(s, p, "PrimarySaleDetail", "sale_date")) {
            JsonObject order = e.getAsJsonObject();
            JsonArray lines = new JsonArray();
            double total = 0;
            for (JsonObject line : s.storedRows("PrimarySaleSummary")) {
                if (!s(line, "order_id").equals(s(order, "order_id"))) continue;
                // a line sends its pieces under pcs, its dealer rate under pcs_rate and its value under value
                double value = number(s(line, "value"));
                total += value;
                lines.add(obj("product_id", s(line, "product_id"), "product_name", s(s.byId("products", s(line, "product_id")), "name"),
                        "rate", s(line, "pcs_rate"), "quantity", format(number(s(line, "pcs"))), "total_sale_value", format(value), "litre", "0"));
            }
            JsonObject row = obj("dealer_name", s(s.byId("dealers", s(order, "dealer_id")), "name"), "user_name", s(order, "user_name"),
                    "order_id", s(order, "order_id"), "date", s(order, "sale_date"), "total_sale_value", format(total), "litre", "0");
            row.add("product_details", lines);
            rows.add(row);
        }
        return page(rows);
    }

    /** The team members who took retailer stock, the retailers, and the products counted. */
    static JsonObject retailerStock(StandInServer s, Map<String, String> p) {
        JsonArray users = new JsonArray(), retailers = new JsonArray(), products = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>(), orders = new java.util.HashSet<>();
        for (com.google.gson.JsonElement e : synced(s, p, "RetailerStock", "date")) {
            JsonObject r = e.getAsJsonObject();
            // the app sends a stock-taking's header once per product line: each order id counts once
            if (!orders.add(s(r, "order_id"))) continue;
            if (seen.add(s(r, "user_id"))) users.add(obj("user_id", s(r, "user_id"), "user_name", s(r, "user_name"), "rolename", s(r, "rolename")));
            // one row per retailer of the user: the app lists under it each product row of the retailer's id, of every count
            if (seen.add(s(r, "user_id") + "/" + s(r, "retailer_id"))) {
                retailers.add(obj("user_id", s(r, "user_id"), "retailer_id", s(r, "retailer_id"), "retailer_name", s(s.byId("retailers", s(r, "retailer_id")), "name"), "date", s(r, "date")));
            }
            for (JsonObject line : s.storedRows("RetailerStockStatus")) {
                if (s(line, "order_id").equals(s(r, "order_id"))) {
                    products.add(obj("retailer_id", s(r, "retailer_id"), "product_name", s(s.byId("products", s(line, "product_id")), "name"), "stock_qty", s(line, "quantity")));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", users.size() > 0);
        o.add("first_layer", users);
        o.add("second_layer", retailers);
        o.add("third_layer", products);
        return o;
    }

    static JsonObject pendingClaims(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (com.google.gson.JsonElement e : synced(s, p, "pendingClaim", "cur_date")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("id", rows.size() + 1);
            c.addProperty("company_id", Integer.parseInt(p.getOrDefault("company_id", "0")));
            c.addProperty("dealer_name", s(s.byId("dealers", s(c, "distributor_id")), "name"));
            rows.add(c);
        }
        return page(rows);
    }

    /** The user's retailer orders in the range. */
    static JsonObject customerOrders(StandInServer s, Map<String, String> p) {
        JsonArray orders = new JsonArray();
        for (com.google.gson.JsonElement e : synced(s, p, "CallWiseReporting", "date")) {
            JsonObject call = e.getAsJsonObject();
            if (number(s(call, "total_sale_value")) <= 0) continue;
            orders.add(obj("order_id", s(call, "order_id"), "date", s(call, "date"), "retailer_name", s(s.byId("retailers", s(call, "retailer_id")), "name"),
                    "distributor_name", s(s.byId("dealers", s(call, "dealer_id")), "name"), "total_sale_value", s(call, "total_sale_value")));
        }
        return StandInServer.listing("final_data", orders);
    }

    /** The products the user sold on a day, quantity and value summed over the day's order lines. */
    static JsonObject skus(StandInServer s, Map<String, String> p) {
        p.put("from_date", p.get("sale_date"));
        p.put("to_date", p.get("sale_date"));
        java.util.Set<String> orders = new java.util.HashSet<>();
        for (com.google.gson.JsonElement e : synced(s, p, "CallWiseReporting", "date")) orders.add(s(e.getAsJsonObject(), "order_id"));
        Map<String, double[]> sold = new java.util.LinkedHashMap<>();
        for (JsonObject line : s.storedRows("CallWiseReportingStatus")) {
            if (!orders.contains(s(line, "order_id"))) continue;
            double[] sum = sold.computeIfAbsent(s(line, "product_id"), k -> new double[3]);
            sum[0] += number(s(line, "quantity"));
            sum[1] = number(s(line, "rate"));
            sum[2] += number(s(line, "quantity")) * number(s(line, "rate"));
        }
        JsonArray rows = new JsonArray();
        sold.forEach((id, sum) -> rows.add(obj("product_name", s(s.byId("products", id), "name"), "quantity", format(sum[0]),
                "rate", format(sum[1]), "total_sale_value", format(sum[2]))));
        JsonObject o = page(rows);
        o.addProperty("response", true);
        return o;
    }

    /** The day's calls: total, productive, their value, and the retailers called on. */
    static JsonObject dsr(StandInServer s, Map<String, String> p) {
        p.put("from_date", p.get("date"));
        p.put("to_date", p.get("date"));
        int calls = 0, productive = 0;
        double value = 0;
        java.util.Set<String> retailers = new java.util.HashSet<>();
        for (com.google.gson.JsonElement e : synced(s, p, "CallWiseReporting", "date")) {
            JsonObject call = e.getAsJsonObject();
            calls++;
            productive += number(s(call, "total_sale_value")) > 0 ? 1 : 0;
            value += number(s(call, "total_sale_value"));
            retailers.add(s(call, "retailer_id"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", true);
        o.add("final_data", StandInServer.arr(obj("tc", String.valueOf(calls), "pc", String.valueOf(productive), "sale_value", format(value),
                "retailer_count", String.valueOf(retailers.size()))));
        return o;
    }

    /**
     * The ranking of one kind (module_id 4 users, 1 distributors, 2 retailers, 3 beats) by the
     * value of the team's calls in the range, highest first, with the kind's summary.
     */
    static JsonObject ranking(StandInServer s, Map<String, String> p) {
        String kind = p.getOrDefault("module_id", "4");
        String key = kind.equals("1") ? "dealer_id" : kind.equals("2") ? "retailer_id" : kind.equals("3") ? "location_id" : "user_id";
        List<JsonObject> calls = new ArrayList<>();
        synced(s, p, "CallWiseReporting", "date").forEach(e -> calls.add(e.getAsJsonObject()));
        List<JsonObject> rows = new ArrayList<>();
        JsonObject me = s.userId(p.get("user_id"));
        List<String> ids = new ArrayList<>();
        if (kind.equals("4")) BeatJobs.team(s, p.get("user_id")).forEach(u -> ids.add(s(u, "user_id")));
        else if (me != null) me.getAsJsonArray("dealer_ids").forEach(d -> ids.add(d.getAsString()));
        if (kind.equals("2") || kind.equals("3")) {
            List<String> dealers = new ArrayList<>(ids);
            ids.clear();
            for (JsonObject b : s.list("beats")) {
                if (!dealers.contains(s(b, "dealer_id"))) continue;
                if (kind.equals("3")) ids.add(s(b, "id"));
                else for (JsonObject r : s.list("retailers")) if (s(r, "beat_id").equals(s(b, "id"))) ids.add(s(r, "id"));
            }
        }
        int totalCalls = 0, productive = 0, visited = 0;
        double total = 0;
        for (String id : ids) {
            int tc = 0, pc = 0;
            double value = 0;
            for (JsonObject call : calls) {
                if (!id.equals(s(call, key))) continue;
                tc++;
                pc += number(s(call, "total_sale_value")) > 0 ? 1 : 0;
                value += number(s(call, "total_sale_value"));
            }
            totalCalls += tc;
            productive += pc;
            visited += tc > 0 ? 1 : 0;
            total += value;
            JsonObject retailer = s.byId("retailers", id), beat = s.byId("beats", kind.equals("2") ? s(retailer, "beat_id") : id);
            JsonObject u = s.userId(id);
            JsonObject row = obj("user_id", id, "user_name", s(u, "full_person_name") + "\n" + s(u, "person_contact"), "state", s(me, "state"),
                    "total_sale_value", format(value), "TC", String.valueOf(tc), "PC", String.valueOf(pc), "non_productive_call", String.valueOf(tc - pc),
                    "dealerCount", String.valueOf(u == null ? 0 : u.getAsJsonArray("dealer_ids").size()), "beatCount", "", "retailerCount", "", "plannedCalls", "",
                    "dealer_id", kind.equals("1") ? id : s(beat, "dealer_id"), "distributor_name", dealer(s, kind.equals("1") ? id : s(beat, "dealer_id")),
                    "beat_id", s(beat, "id"), "beat", s(beat, "name"), "retailer_id", id,
                    "retailer_name", s(retailer, "name") + "\n" + s(retailer, "contact_no"), "trackAddress", s(retailer, "address"),
                    "uniqueProductOnLastSale", "", "daysAgo", "", "litre", "0");
            row.addProperty("value", value);
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(b.get("value").getAsDouble(), a.get("value").getAsDouble()));
        JsonArray data = new JsonArray();
        rows.forEach(r -> {
            r.remove("value");
            data.add(r);
        });
        JsonObject o = new JsonObject();
        o.addProperty("response", data.size() > 0);
        o.add("data", data);
        o.add("user_summary", obj("beat_coverage", String.valueOf(visited), "total_call", String.valueOf(totalCalls),
                "productive_call", String.valueOf(productive), "overall_sale", format(total)));
        double stock = 0;
        for (com.google.gson.JsonElement e : synced(s, p, "BalanceStock", "balance_current_date")) {
            if (ids.contains(s(e.getAsJsonObject(), "dealer_id"))) stock += number(s(e.getAsJsonObject(), "balance_value"));
        }
        int outlets = 0;
        for (JsonObject r : s.list("retailers")) outlets += ids.contains(s(r, "beat_id")) ? 1 : 0;
        o.add("distributor_summary", obj("total_distributor", String.valueOf(ids.size()), "total_distributor_primary_coverage", "0",
                "total_distributor_secondary_coverage", String.valueOf(visited), "total_distributor_primary_sales", "0",
                "total_distributor_secondary_sales", format(total), "t.stock", format(stock), "t.sale", format(total)));
        o.add("beat_summary", obj("visited", String.valueOf(visited), "not_visited", String.valueOf(ids.size() - visited), "last_visited", "",
                "non_productive", String.valueOf(totalCalls - productive), "not_contacted", String.valueOf(ids.size() - visited),
                "t.beat", String.valueOf(ids.size()), "t.retailer", String.valueOf(outlets), "t.productive", String.valueOf(productive), "t.sale", format(total)));
        o.add("retailer_summary", obj("non_productive", String.valueOf(totalCalls - productive), "non_contacted", String.valueOf(ids.size() - visited),
                "t.universe", String.valueOf(ids.size()), "t.contacted", String.valueOf(visited), "t.productive", String.valueOf(productive), "t.sale", format(total)));
        return o;
    }

    /** The user's team, each member with whether they marked attendance and booked a sale today. */
    static JsonObject juniorDetails(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        p.put("from_date", StandInServer.today());
        p.put("to_date", StandInServer.today());
        for (JsonObject u : BeatJobs.team(s, p.get("user_id"))) {
            boolean sold = false;
            for (com.google.gson.JsonElement e : synced(s, p, "CallWiseReporting", "date")) {
                sold |= s(e.getAsJsonObject(), "user_id").equals(s(u, "user_id")) && number(s(e.getAsJsonObject(), "total_sale_value")) > 0;
            }
            rows.add(obj("user_id", s(u, "user_id"), "user_name", s(u, "full_person_name"), "role_name", s(u, "designation"), "mobile", s(u, "person_contact"),
                    "att_status", s.attendanceOn(s(u, "user_id"), StandInServer.today()) != null ? "YES" : "NO", "sale_status", sold ? "YES" : "NO",
                    "profile_image", "", "version", ""));
        }
        return StandInServer.listing("trackDetails", rows);
    }

    /** The user's beats (of dealer_id, when given): flag 1 all, 2 those the team called on in the range, 3 the others. */
    static JsonObject beatDetails(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        JsonObject me = s.userId(p.get("user_id"));
        for (JsonObject b : s.list("beats")) {
            if (me == null || !me.getAsJsonArray("dealer_ids").contains(new com.google.gson.JsonPrimitive(s(b, "dealer_id")))
                    || !p.getOrDefault("dealer_id", "").isEmpty() && !p.get("dealer_id").equals(s(b, "dealer_id"))) continue;
            String last = "";
            for (com.google.gson.JsonElement e : synced(s, p, "CallWiseReporting", "date")) {
                if (s(e.getAsJsonObject(), "location_id").equals(s(b, "id"))) last = s(e.getAsJsonObject(), "date");
            }
            if (p.getOrDefault("flag", "1").equals("2") && last.isEmpty() || p.getOrDefault("flag", "1").equals("3") && !last.isEmpty()) continue;
            int outlets = 0;
            for (JsonObject r : s.list("retailers")) outlets += s(r, "beat_id").equals(s(b, "id")) ? 1 : 0;
            rows.add(obj("beat_id", s(b, "id"), "beat_name", s(b, "name"), "dbcount", "1", "dealer_name", dealer(s, s(b, "dealer_id")),
                    "last_visit", last, "retailercount", String.valueOf(outlets)));
        }
        return page(rows);
    }

    /**
     * The retailers of the user's beats (of beat_id and dist_id, when given): flag 1 all, 2 those
     * the team didn't call on in the range, 3 those it called on.
     */
    static JsonObject retailerDetails(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        JsonObject me = s.userId(p.get("user_id"));
        for (JsonObject r : s.list("retailers")) {
            JsonObject b = s.byId("beats", s(r, "beat_id"));
            if (me == null || !me.getAsJsonArray("dealer_ids").contains(new com.google.gson.JsonPrimitive(s(b, "dealer_id")))
                    || !p.getOrDefault("beat_id", "").isEmpty() && !p.get("beat_id").equals(s(b, "id"))
                    || !p.getOrDefault("dist_id", "").isEmpty() && !p.get("dist_id").equals(s(b, "dealer_id"))) continue;
            JsonObject last = null;
            for (com.google.gson.JsonElement e : synced(s, p, "CallWiseReporting", "date")) {
                if (s(e.getAsJsonObject(), "retailer_id").equals(s(r, "id"))) last = e.getAsJsonObject();
            }
            if (p.getOrDefault("flag", "1").equals("2") && last != null || p.getOrDefault("flag", "1").equals("3") && last == null) continue;
            rows.add(obj("retailer_id", s(r, "id"), "retailer_name", s(r, "name"), "address", s(r, "address"), "last_sale_value", s(last, "total_sale_value"),
                    "last_visit", s(last, "date"), "last_visited_by", s(last, "user_name"), "retailer_category", "", "retailer_type", ""));
        }
        return page(rows);
    }

    /**
     * The sales of the team of the user (under userKey) in the range, of the distributor, beat,
     * retailer and salesman given (under the keys named, "" for none), summed per beat, retailer
     * or user (by the call's key), or per product over the calls' order lines (key product_id),
     * each row under the names every level of the junior and distributor sales reports reads.
     */
    static JsonObject salesBy(StandInServer s, Map<String, String> p, String key, String userKey, String fromKey, String toKey,
                              String dealerKey, String beatKey, String retailerKey, String salesmanKey) {
        String from = p.getOrDefault(fromKey, ""), to = p.getOrDefault(toKey, "");
        java.util.Set<String> team = new java.util.HashSet<>();
        BeatJobs.team(s, p.getOrDefault(userKey, "")).forEach(u -> team.add(s(u, "user_id")));
        String[][] filters = {{"dealer_id", dealerKey}, {"location_id", beatKey}, {"retailer_id", retailerKey}, {"user_id", salesmanKey}};
        Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
        Map<String, String> orders = new java.util.HashMap<>();
        calls:
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (!team.contains(s(call, "user_id")) || !BeatJobs.within(s(call, "date"), from, to.isEmpty() ? "9999" : to)) continue;
            for (String[] f : filters) if (!p.getOrDefault(f[1], "").isEmpty() && !p.get(f[1]).equals(s(call, f[0]))) continue calls;
            if (key.equals("product_id")) {
                orders.put(s(call, "order_id"), s(call, "date"));
                continue;
            }
            JsonObject row = rows.computeIfAbsent(s(call, key), id -> salesRow(s, key, id));
            add(row, number(s(call, "total_sale_value")), number(s(call, "total_sale_qty")));
            row.addProperty("order_date", s(call, "date"));
            if (!row.has("retailers")) row.add("retailers", new JsonArray());
            if (!row.getAsJsonArray("retailers").contains(call.get("retailer_id"))) row.getAsJsonArray("retailers").add(call.get("retailer_id"));
            row.addProperty("retailer_count", String.valueOf(row.getAsJsonArray("retailers").size()));
        }
        for (JsonObject line : s.storedRows("CallWiseReportingStatus")) {
            if (!orders.containsKey(s(line, "order_id"))) continue;
            add(rows.computeIfAbsent(s(line, "product_id"), id -> salesRow(s, key, id)),
                    number(s(line, "rate")) * number(s(line, "quantity")), number(s(line, "quantity")));
        }
        JsonArray result = new JsonArray();
        rows.values().forEach(r -> {
            r.remove("retailers");
            result.add(r);
        });
        return StandInServer.listing("result", result);
    }

    /** A row of salesBy for the beat, retailer, user or product id, with its names. */
    static JsonObject salesRow(StandInServer s, String key, String id) {
        JsonObject beat = s.byId("beats", id), retailer = s.byId("retailers", id), user = s.userId(id), product = s.byId("products", id);
        switch (key) {
            case "location_id": return obj("beat_id", id, "beat_name", s(beat, "name"), "location_id", id, "location_name", s(beat, "name"));
            case "retailer_id": return obj("retailer_id", id, "retailer_name", s(retailer, "name"), "other_numbers", s(retailer, "contact_no"));
            case "user_id": return obj("person_id", id, "person_name", s(user, "full_person_name"), "user_mobile", s(user, "person_contact"));
            default: return obj("product_id", id, "product_name", s(product, "name"));
        }
    }

    /** Adds a sale value and a quantity to a salesBy row. */
    static void add(JsonObject row, double value, double quantity) {
        double sale = number(s(row, "sale")) + value, qty = number(s(row, "qty")) + quantity;
        for (String k : new String[]{"sale", "final_value"}) row.addProperty(k, format(sale));
        for (String k : new String[]{"qty", "quantity", "case_qty"}) row.addProperty(k, format(qty));
        for (String k : new String[]{"schemeSale", "litre", "weight_qty"}) row.addProperty(k, "0");
    }

    /**
     * The six-month sales graph of a distributor, user, beat or retailer (the calls whose key is
     * id), this month last, with the figures the graphs' headers read.
     */
    static JsonObject analytics(StandInServer s, String key, String id) {
        java.time.YearMonth now = java.time.YearMonth.now();
        JsonArray months = new JsonArray(), sales = new JsonArray();
        double total = 0;
        String last = "";
        for (int i = 5; i >= 0; i--) {
            String month = now.minusMonths(i).toString();
            double sum = 0;
            for (JsonObject call : s.storedRows("CallWiseReporting")) {
                if (!s(call, key).equals(id) || number(s(call, "total_sale_value")) <= 0) continue;
                if (s(call, "date").startsWith(month)) sum += number(s(call, "total_sale_value"));
                if (s(call, "date").compareTo(last) > 0) last = s(call, "date").substring(0, Math.min(10, s(call, "date").length()));
            }
            months.add(now.minusMonths(i).getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH));
            sales.add(format(sum));
            total += sum;
        }
        java.util.Set<String> beats = new java.util.HashSet<>();
        JsonObject u = s.userId(id), d = s.byId("dealers", id), b = s.byId("beats", id);
        for (JsonObject beat : s.list("beats")) {
            if (key.equals("dealer_id") && s(beat, "dealer_id").equals(id) || key.equals("location_id") && s(beat, "id").equals(id)
                    || key.equals("user_id") && u != null && u.getAsJsonArray("dealer_ids").contains(beat.get("dealer_id"))) beats.add(s(beat, "id"));
        }
        int outlets = 0;
        for (JsonObject r : s.list("retailers")) outlets += beats.contains(s(r, "beat_id")) ? 1 : 0;
        JsonObject result = obj("dealer_id", s(d, "id"), "dealer_name", s(d, "name"), "dealer_contact", s(d, "contact_no"),
                "user_id", s(u, "user_id"), "user_name", s(u, "full_person_name"), "user_contact", s(u, "person_contact"),
                "beat_id", s(b, "id"), "beat_name", s(b, "name"), "beat_town", s(s.byId("towns", s(s.byId("dealers", s(b, "dealer_id")), "town_id")), "name"),
                "beat_count", String.valueOf(beats.size()), "retailer_count", String.valueOf(outlets), "totalSale", format(total), "lastSaleDate", last,
                "daysAgo", last.isEmpty() ? "" : String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(last), java.time.LocalDate.now())));
        result.add("monthName", months);
        result.add("monthSale", sales);
        JsonObject o = new JsonObject();
        o.addProperty("response", total > 0);
        o.add("result", result);
        return o;
    }

    /** A retailer's sale value and weight booked by the user's team in the range. */
    static JsonObject retailerMtd(StandInServer s, Map<String, String> p) {
        JsonObject products = salesBy(s, p, "product_id", "user_id", "from_date", "to_date", "", "", "retailer_id", "");
        double value = 0, weight = 0;
        for (com.google.gson.JsonElement e : products.getAsJsonArray("result")) value += number(s(e.getAsJsonObject(), "sale"));
        java.util.Set<String> orders = new java.util.HashSet<>();
        for (com.google.gson.JsonElement e : synced(s, p, "CallWiseReporting", "date")) {
            if (s(e.getAsJsonObject(), "retailer_id").equals(p.get("retailer_id"))) orders.add(s(e.getAsJsonObject(), "order_id"));
        }
        for (JsonObject line : s.storedRows("CallWiseReportingStatus")) if (orders.contains(s(line, "order_id"))) weight += number(s(line, "weight_qty"));
        JsonObject o = new JsonObject();
        o.addProperty("response", String.valueOf(value > 0));
        o.addProperty("saleValue", format(value));
        o.addProperty("weightValue", format(weight));
        return o;
    }

    /** Each payment the team took for the distributor in the range. */
    static JsonObject payments(StandInServer s, Map<String, String> p) {
        p.put("user_id", p.getOrDefault("userid", ""));
        p.put("from_date", p.getOrDefault("fromdate", ""));
        p.put("to_date", p.getOrDefault("todate", "9999"));
        JsonArray rows = new JsonArray();
        for (com.google.gson.JsonElement e : synced(s, p, "paymentReceivedDetail", "payment_received_date")) {
            JsonObject pay = e.getAsJsonObject();
            if (!p.getOrDefault("dealerid", "").isEmpty() && !p.get("dealerid").equals(s(pay, "distributor_id"))) continue;
            rows.add(obj("dealer_id", s(pay, "distributor_id"), "dealer_name", s(s.byId("dealers", s(pay, "distributor_id")), "name"),
                    "amount", s(pay, "amount"), "date", s(pay, "payment_received_date")));
        }
        return page(rows);
    }

    /**
     * The DSR's drill-downs of the user's calls on a day: flag 1 the retailers with an order
     * (of dealer_id), 2 the classes of product sold with their products, 3 the products sold (of dealer_id).
     */
    static JsonObject onlineDsr(StandInServer s, Map<String, String> p) {
        String flag = p.getOrDefault("flag", "1");
        p.put("from_date", p.get("date"));
        p.put("to_date", p.get("date"));
        JsonObject o = new JsonObject(), data = new JsonObject();
        if (flag.equals("1")) {
            for (com.google.gson.JsonElement e : synced(s, p, "CallWiseReporting", "date")) {
                JsonObject call = e.getAsJsonObject();
                if (number(s(call, "total_sale_value")) <= 0 || !p.getOrDefault("dealer_id", "").isEmpty() && !p.get("dealer_id").equals(s(call, "dealer_id"))) continue;
                data.add(s(call, "order_id"), obj("retailer_id", s(call, "retailer_id"), "retailer_name", s(s.byId("retailers", s(call, "retailer_id")), "name"), "date", s(call, "date")));
            }
            o.add("data", data);
        } else {
            if (flag.equals("2")) p.remove("dealer_id");
            JsonArray products = new JsonArray();
            for (com.google.gson.JsonElement e : salesBy(s, p, "product_id", "user_id", "from_date", "to_date", "dealer_id", "", "retailer_id", "").getAsJsonArray("result")) {
                JsonObject row = e.getAsJsonObject(), product = s.byId("products", s(row, "product_id"));
                JsonObject line = obj("product_name", s(row, "product_name"), "quantity", s(row, "qty"), "sale_value", s(row, "sale"));
                products.add(line);
                String id = s(product, "category");
                if (!data.has(id)) {
                    data.add(id, obj("category_id", id, "category_name", s(s.byId("category", id), "name")));
                    data.getAsJsonObject(id).add("details", new JsonArray());
                }
                data.getAsJsonObject(id).getAsJsonArray("details").add(line);
            }
            o.add("data", flag.equals("2") ? data : products);
        }
        o.addProperty("response", o.get("data").isJsonArray() ? o.getAsJsonArray("data").size() > 0 : data.size() > 0);
        return o;
    }

    /**
     * One user's days from from_date to to_date (today at the latest): each day's work status
     * (Working, Leave, or "" without attendance), check-in and check-out, calls and sales, and its route, with the user's details.
     */
    static JsonObject selfView(StandInServer s, Map<String, String> p) {
        JsonObject u = s.userId(p.get("user_id")), o = new JsonObject();
        o.addProperty("response", u != null);
        if (u == null) return o;
        o.add("user_personal_data", obj("full_name", s(u, "full_person_name"), "person_image", "", "mobile", s(u, "person_contact"), "designation", s(u, "designation")));
        JsonArray days = new JsonArray();
        java.time.LocalDate to = java.time.LocalDate.parse(p.get("to_date"));
        for (java.time.LocalDate day = java.time.LocalDate.parse(p.get("from_date")); !day.isAfter(to) && !day.isAfter(java.time.LocalDate.now()); day = day.plusDays(1)) {
            JsonObject a = s.attendanceOn(s(u, "user_id"), day.toString());
            JsonObject f = BeatJobs.figures(s, java.util.Collections.singletonList(u), day.toString(), day.toString(), "");
            JsonObject out = null;
            for (JsonObject row : s.storedRows("CheckOut")) if (s(row, "user_id").equals(s(u, "user_id")) && s(row, "date_time").startsWith(day.toString())) out = row;
            java.util.TreeSet<String> calls = new java.util.TreeSet<>();
            for (JsonObject call : s.storedRows("CallWiseReporting")) if (s(call, "user_id").equals(s(u, "user_id")) && s(call, "date").startsWith(day.toString())) calls.add(s(call, "time"));
            String in = s(a, "working_date"), gone = s(out, "date_time");
            JsonObject row = obj("date", day.toString(), "work_status", a == null ? "" : master(s, "working_status", s(a, "work_status")).equalsIgnoreCase("Leave") ? "Leave" : "Working",
                    "check_in_time", in.length() > 11 ? in.substring(11) : in, "check_in_remarks", s(a, "remarks"), "check_out", gone.length() > 11 ? gone.substring(11) : gone,
                    "check_out_remarks", s(out, "remark"), "total_km", s(out, "dist_travel"), "first_call", calls.isEmpty() ? "" : calls.first(), "last_call", calls.isEmpty() ? "" : calls.last(),
                    "total_call", s(f, "total_call"), "productive_call", s(f, "total_productive_call"), "primary_sale", s(f, "total_primary_sale"),
                    "secondary_sale", s(f, "total_secondary_sale"), "retailer_count", s(f, "total_retailer_count"), "target_sum", s(f, "target_data"));
            // figures the stand-in doesn't keep
            for (String k : new String[]{"effective_coverage", "productivity", "lpsc"}) row.add(k, com.google.gson.JsonNull.INSTANCE);
            // the day's route, as the day's details list it: each point's "lat,lng" (a call's "lat lng") as numbers and the phone's GPS flag (0 on) as a number
            JsonArray tracking = WorkingDayJobs.route(s, Map.of("user_id", s(u, "user_id"), "date", day.toString())).getAsJsonArray("data");
            for (com.google.gson.JsonElement e : tracking) {
                JsonObject point = e.getAsJsonObject();
                String[] at = (s(point, "lat_lng") + ",").split("[ ,]", -1);
                point.addProperty("lat_lng", number(at[0]) + "," + number(at[1]));
                point.addProperty("gps_status", s(point, "gps_status").equals("0") ? 0 : 1);
            }
            row.add("tracking", tracking);
            days.add(row);
        }
        o.add("data", days);
        return o;
    }

    /** The team's calls in the range that booked nothing, each with its retailer. */
    static JsonObject nonProductiveCalls(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (com.google.gson.JsonElement e : synced(s, p, "CallWiseReporting", "date")) {
            JsonObject call = e.getAsJsonObject(), r = s.byId("retailers", s(call, "retailer_id"));
            if (number(s(call, "total_sale_value")) > 0) continue;
            rows.add(obj("retailer_id", s(call, "retailer_id"), "retailer_name", s(r, "name"), "address", s(r, "address"), "retailer_category", "",
                    "last_sale_value", s(call, "total_sale_value"), "last_visited_by", s(call, "user_name"), "last_visit", s(call, "date")));
        }
        return page(rows);
    }

    /** A distributor's stock as the team counted it in the range: one row per product counted. */
    static JsonObject dealerStock(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (com.google.gson.JsonElement e : synced(s, p, "BalanceStock", "balance_current_date")) {
            JsonObject b = e.getAsJsonObject();
            if (!s(b, "dealer_id").equals(p.get("dealer_id"))) continue;
            rows.add(obj("date", s(b, "balance_current_date"), "product_name", s(b, "product_name"), "cases", format(number(s(b, "balance_cases"))),
                    "secondary_qty", format(number(s(b, "balance_secondary_qty"))), "stock", format(number(s(b, "balance_pieces"))),
                    "total", format(number(s(b, "balance_value"))), "litre", "0"));
        }
        return page(rows);
    }

    /** A distributor as the lists show it: its name, then its number on the next line. */
    static String dealer(StandInServer s, String id) {
        JsonObject d = s.byId("dealers", id);
        return d == null ? "" : s(d, "name") + "\n" + s(d, "contact_no");
    }

    /** The name of a master row (working status, ...) of the seed. */
    static String master(StandInServer s, String list, String id) {
        for (com.google.gson.JsonElement row : s.seed.getAsJsonObject("masters").getAsJsonArray(list)) {
            if (s(row.getAsJsonObject(), "id").equals(id)) return s(row.getAsJsonObject(), "name");
        }
        return "";
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
