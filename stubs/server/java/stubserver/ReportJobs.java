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
            {"JUNIORTASKDETAILS", "juniortaskdetails"},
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
            {"DEALER_STOCK_FOR_USER", "dealer_stock_for_user"}};

    private ReportJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "user_daily_attendance_report": return attendance(s, p);
            case "juniortaskdetails": return positions(s, p);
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
            default: return null;
        }
    }

    /** The user and those of a lower rank (a higher person_role). */
    static List<JsonObject> team(StandInServer s, String userId) {
        JsonObject me = s.userId(userId);
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject u : s.list("users")) {
            if (me != null && (u == me || Integer.parseInt(s(u, "person_role")) > Integer.parseInt(s(me, "person_role")))) team.add(u);
        }
        return team;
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
        for (JsonObject u : team(s, p.get("user_id"))) {
            java.util.Set<String> days = new java.util.HashSet<>();
            for (JsonObject a : s.storedRows("Attandance")) {
                if (!s(u, "user_id").equals(s(a, "user_id")) || !inRange(s(a, "work_date"), p, "from_date", "to_date")
                        || !days.add(s(a, "work_date").substring(0, 10))) continue;
                String when = s(a, "working_date");
                rows.add(obj("id", s(a, "user_id"), "date", s(a, "work_date"), "fullname", s(u, "full_person_name"),
                        "working_status", master(s, "working_status", s(a, "work_status")),
                        "checkin_time", when.length() > 11 ? when.substring(11) : when, "checkout_time", "", "remarks", s(a, "remarks"),
                        "att_image", "", "checkOutImages", ""));
            }
        }
        JsonObject o = page(rows);
        o.add("holiday_arr", new JsonArray());
        return o;
    }

    /** Where each team member marked the day's attendance, for the map. */
    static JsonObject positions(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject u : team(s, p.get("user_id"))) {
            JsonObject a = s.attendanceOn(s(u, "user_id"), StandInServer.today());
            if (a == null) continue;
            rows.add(obj("user_id", s(u, "user_id"), "user_name", s(u, "full_person_name"), "lat", s(a, "lat"), "lng", s(a, "lng"),
                    "track_time", s(a, "working_date"), "profile_image", "", "mobile", s(u, "person_contact")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", rows.size() > 0);
        o.add("trackDetails", rows);
        return o;
    }

    /** Each day of the range on which a team member marked no attendance. */
    static JsonObject noAttendance(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        java.time.LocalDate to = java.time.LocalDate.parse(p.get("to_date"));
        for (java.time.LocalDate day = java.time.LocalDate.parse(p.get("from_date")); !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonObject u : team(s, p.get("user_id"))) {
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
        for (JsonObject u : team(s, p.get("user_id"))) {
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
        for (JsonObject u : team(s, p.get("user_id"))) {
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
        for (com.google.gson.JsonElement e : synced(s, p, "PrimarySaleSummary", "sale_date")) {
            JsonObject order = e.getAsJsonObject();
            JsonArray lines = new JsonArray();
            double total = 0;
            for (JsonObject line : s.storedRows("PrimarySaleDetail")) {
                if (!s(line, "order_id").equals(s(order, "order_id"))) continue;
                double value = number(s(line, "rate")) * number(s(line, "quantity"));
                total += value;
                lines.add(obj("product_id", s(line, "product_id"), "product_name", s(s.byId("products", s(line, "product_id")), "name"),
                        "rate", s(line, "rate"), "quantity", s(line, "quantity"), "total_sale_value", format(value), "litre", "0"));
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
            retailers.add(obj("user_id", s(r, "user_id"), "retailer_id", s(r, "retailer_id"), "retailer_name", s(s.byId("retailers", s(r, "retailer_id")), "name"), "date", s(r, "date")));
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
        JsonObject o = new JsonObject();
        o.addProperty("response", orders.size() > 0);
        o.add("final_data", orders);
        return o;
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
        if (kind.equals("4")) team(s, p.get("user_id")).forEach(u -> ids.add(s(u, "user_id")));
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
        o.add("distributor_summary", obj("total_distributor", String.valueOf(ids.size()), "total_distributor_primary_coverage", "0",
                "total_distributor_secondary_coverage", String.valueOf(visited), "total_distributor_primary_sales", "0",
                "total_distributor_secondary_sales", format(total)));
        o.add("beat_summary", obj("visited", String.valueOf(visited), "not_visited", String.valueOf(ids.size() - visited), "last_visited", "",
                "non_productive", String.valueOf(totalCalls - productive), "not_contacted", String.valueOf(ids.size() - visited)));
        o.add("retailer_summary", obj("non_productive", String.valueOf(totalCalls - productive), "non_contacted", String.valueOf(ids.size() - visited)));
        return o;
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
