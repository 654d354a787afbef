/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import static stubserver.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class SuperStockistJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {{"SS_PRIMARY_SALE_REPORT", "ss_primary_sale_report"}, {"SS_COUNTER_SALE", "ss_counter_sale_report"},
            {"SS_PRIMARY_FULFILLMENT", "ss_primary_fulfillment"}, {"JUNIORDASHBOARD", "junior_target_achievement"},
            {"DATAWISEANALYSIS", "date_wise_analysis"},
            {"ORDERWISESECONDARYSALES", "order_wise_secondary_sale"}, {"FULLFILLMENTORDERSTATUS", "order_status"},
            {"IMAGE_SYNC", "image_sync"}, {"USERWISESUPERSTOCKISTANALYSIS", "user_wise_super_stockist_analysis"},
            {"DEALER_PRIMARY_FULFILLMENT", "dealer_primary_fulfillment"}, {"DEALERFULLFILLMENTSUBMISSIONDA", "dealer_fulfillment_submission"}};

    private SuperStockistJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "ss_primary_sale_report": return primarySales(s, p);
            case "ss_counter_sale_report": return counterSales(s, p);
            case "ss_primary_fulfillment": return pendingPrimaryOrders(s, p);
            case "ss_fullfilment_submission_data": return fulfil(s, p, "SSPrimarySaleDetail", "SSPrimarySaleSummary", "SSFulfilment");
            case "user_wise_super_stockist_analysis": return analysis(s, p);
            case "dealer_primary_fulfillment": return pendingDealerOrders(s, p);
            case "dealer_fulfillment_submission": return fulfil(s, p, "PrimarySaleDetail", "PrimarySaleSummary", "DealerFulfilment");
            case "junior_target_achievement": return targetVsAchievement(s, p);
            case "date_wise_analysis": return dateWiseAnalysis(s, p);
            case "order_wise_secondary_sale": return secondaryOrders(s, p, "final_data");
            case "order_status": return secondaryOrders(s, p, "date");
            case "retailer_stock_details": return outletCheckLists(s, p);
            case "fulfillmentReport": return fulfilmentDays(s, p);
            case "get_meeting_working_report": return "2".equals(p.get("status")) ? HubReportJobs.existingCompanies(s, p) : prospectMeetings(s, p);
            case "image_sync": return imageSynced(s, p);
            default: return null;
        }
    }

    /** Stores an image upload's fields (the picture itself is not kept); taken when it names its order and user. */
    static JsonObject imageSynced(StandInServer s, Map<String, String> p) {
        JsonObject row = new JsonObject();
        p.forEach(row::addProperty);
        s.store("ImageSync", row);
        return StandInServer.obj("response", String.valueOf(!p.getOrDefault("order_id", "").isEmpty() && s.userId(p.get("user_id")) != null));
    }

    /** The user's synced super stockist primary orders between the dates, each with its product lines. */
    static JsonObject primarySales(StandInServer s, Map<String, String> p) {
        JsonObject user = s.userId(p.get("user_id"));
        JsonArray orders = new JsonArray();
        for (JsonObject order : orders(s, "SSPrimarySaleDetail", p)) {
            String date = s(order, "sale_date");
            double cases = 0, value = 0;
            JsonArray lines = new JsonArray();
            for (JsonObject line : s.storedRows("SSPrimarySaleSummary")) {
                if (!s(line, "order_id").equals(s(order, "order_id"))) continue;
                cases += number(s(line, "case"));
                value += number(s(line, "value"));
                JsonObject product = s.byId("products", s(line, "product_id"));
                lines.add(StandInServer.obj("product_name", product == null ? s(line, "product_id") : s(product, "name"),
                        "rate", s(line, "rate"), "case_rate", s(line, "case_rate"), "quantity", s(line, "pcs"),
                        "case_quantity", s(line, "case"), "total_sale_value", s(line, "value"),
                        "weight_qty", s(line, "weight_qty"), "weight_rate", s(line, "weight_rate")));
            }
            JsonObject ss = s.byId("super_stockists", s(order, "s_id"));
            JsonObject row = StandInServer.obj("dealer_name", ss == null ? "" : s(ss, "csa_name"), "user_name", s(user, "full_person_name"),
                    "order_id", s(order, "order_id"), "date", date, "cases", StandInServer.format(cases),
                    "total_sale_value", StandInServer.format(value));
            row.add("product_details", lines);
            orders.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", orders.size() > 0);
        o.addProperty("message", "No data found");
        o.add("result", orders);
        return o;
    }

    /** The super stockist's synced primary orders between the dates that no fulfilment has served yet. */
    static JsonObject pendingPrimaryOrders(StandInServer s, Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonObject order : s.storedRows("SSPrimarySaleDetail")) {
            String date = s(order, "sale_date");
            if (!s(order, "s_id").equals(p.get("ss_id")) || date.compareTo(p.getOrDefault("from_date", "")) < 0
                    || date.compareTo(p.getOrDefault("to_date", date)) > 0) continue;
            JsonArray details = left(s, "SSPrimarySaleSummary", "SSFulfilment", s(order, "order_id"));
            if (details.size() == 0) continue;
            JsonObject row = StandInServer.obj("date", date, "order_id", s(order, "order_id"), "ss_id", s(order, "s_id"),
                    "ss_name", s(s.byId("super_stockists", s(order, "s_id")), "csa_name"));
            row.add("details", details);
            data.add(row);
        }
        return StandInServer.listing("data", data);
    }

    /**
     * Stores a fulfilment the app sends, with its product lines (fullfillment_details), under
     * section: taken for a known user and an order of orders that has something left to serve.
     */
    static JsonObject fulfil(StandInServer s, Map<String, String> p, String orders, String lines, String section) {
        boolean pending = false;
        for (JsonObject order : s.storedRows(orders)) {
            pending |= s(order, "order_id").equals(p.get("order_id")) && left(s, lines, section, p.get("order_id")).size() > 0;
        }
        boolean taken = pending && s.userId(p.get("user_id")) != null && served(p.get("fullfillment_details")).size() > 0;
        if (taken) {
            JsonObject row = new JsonObject();
            p.forEach(row::addProperty);
            s.store(section, row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", taken);
        o.addProperty("message", taken ? "Fulfilment saved" : "No pending order " + p.getOrDefault("order_id", ""));
        return o;
    }

    /** The product lines of a fulfilment the app sends, or none when they can't be read. */
    static JsonArray served(String details) {
        try {
            return com.google.gson.JsonParser.parseString(details == null || details.isEmpty() ? "[]" : details).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /**
     * The lines of an order (rows of section lines) with what is left to serve after the stored
     * fulfilments: cases (quantity) and pieces (piece_qty); lines with nothing left are left out.
     */
    static JsonArray left(StandInServer s, String lines, String fulfilments, String orderId) {
        JsonArray details = new JsonArray();
        for (JsonObject line : s.storedRows(lines)) {
            if (!s(line, "order_id").equals(orderId)) continue;
            double cases = number(s(line, "case")), pieces = number(s(line, "pcs"));
            for (JsonObject fulfilment : s.storedRows(fulfilments)) {
                if (!s(fulfilment, "order_id").equals(orderId)) continue;
                for (com.google.gson.JsonElement served : served(s(fulfilment, "fullfillment_details"))) {
                    if (!s(served.getAsJsonObject(), "product_id").equals(s(line, "product_id"))) continue;
                    cases -= number(s(served.getAsJsonObject(), "product_case_fullfillment_qty"));
                    pieces -= number(s(served.getAsJsonObject(), "product_qty"));
                }
            }
            if (cases <= 0 && pieces <= 0) continue;
            JsonObject product = s.byId("products", s(line, "product_id"));
            details.add(StandInServer.obj("product_name", s(product, "name"), "product_id", s(line, "product_id"),
                    "case_rate", s(line, "case_rate"), "quantity", StandInServer.format(Math.max(cases, 0)),
                    "piece_qty", StandInServer.format(Math.max(pieces, 0)), "piece_rate", s(line, "pcs_rate"),
                    "total_sale_value", StandInServer.format(Math.max(cases, 0) * number(s(line, "case_rate"))
                            + Math.max(pieces, 0) * number(s(line, "pcs_rate")))));
        }
        return details;
    }

    /** The synced primary orders of the user's distributors between the dates with something left to serve. */
    static JsonObject pendingDealerOrders(StandInServer s, Map<String, String> p) {
        JsonObject user = s.userId(p.get("user_id"));
        JsonArray data = new JsonArray();
        for (JsonObject order : s.storedRows("PrimarySaleDetail")) {
            String date = s(order, "sale_date").length() >= 10 ? s(order, "sale_date").substring(0, 10) : s(order, "sale_date");
            if (user == null || !user.getAsJsonArray("dealer_ids").contains(new com.google.gson.JsonPrimitive(s(order, "dealer_id")))
                    || date.compareTo(p.getOrDefault("from_date", "")) < 0 || date.compareTo(p.getOrDefault("to_date", date)) > 0) continue;
            JsonArray details = left(s, "PrimarySaleSummary", "DealerFulfilment", s(order, "order_id"));
            if (details.size() == 0) continue;
            JsonObject row = StandInServer.obj("date", date, "order_id", s(order, "order_id"), "dealer_id", s(order, "dealer_id"),
                    "dealer_name", s(s.byId("dealers", s(order, "dealer_id")), "name"));
            row.add("details", details);
            data.add(row);
        }
        return StandInServer.listing("data", data);
    }

    /**
     * Each super stockist of the seed with the user's synced primary orders up to the date (their
     * value and last day) and its last synced closing stock count (pieces and value).
     */
    static JsonObject analysis(StandInServer s, Map<String, String> p) {
        JsonArray result = new JsonArray();
        String day = p.getOrDefault("date", StandInServer.today());
        for (JsonObject ss : s.list("super_stockists")) {
            double sale = 0;
            String lastVisit = "";
            for (JsonObject order : s.storedRows("SSPrimarySaleDetail")) {
                String date = s(order, "sale_date");
                if (!s(order, "s_id").equals(s(ss, "id")) || !s(order, "user_id").equals(p.get("user_id")) || date.compareTo(day) > 0) continue;
                if (date.compareTo(lastVisit) > 0) lastVisit = date;
                for (JsonObject line : s.storedRows("SSPrimarySaleSummary")) {
                    if (s(line, "order_id").equals(s(order, "order_id"))) sale += number(s(line, "value"));
                }
            }
            String count = "";
            for (JsonObject stock : s.storedRows("SSBalanceStock")) {
                if (s(stock, "dealer_id").equals(s(ss, "id"))) count = s(stock, "balance_order_id");
            }
            double pieces = 0, value = 0;
            for (JsonObject stock : s.storedRows("SSBalanceStock")) {
                if (!count.isEmpty() && s(stock, "balance_order_id").equals(count)) {
                    // the app's count of the product: its cases by their pieces per case, and the loose pieces
                    pieces += number(s(stock, "unit"));
                    value += number(s(stock, "balance_value"));
                }
            }
            int beats = 0, retailers = 0;
            for (JsonObject beat : s.list("beats")) {
                if (!s(beat, "dealer_id").equals(s(ss, "id"))) continue;
                beats++;
                for (JsonObject retailer : s.list("retailers")) retailers += s(retailer, "beat_id").equals(s(beat, "id")) ? 1 : 0;
            }
            result.add(StandInServer.obj("dealer_id", s(ss, "id"), "dealer_name", s(ss, "csa_name"), "state_name", s(ss, "state_name"),
                    "totalBeat", String.valueOf(beats), "totalRetailer", String.valueOf(retailers),
                    "totalSalePrimary", StandInServer.format(sale), "last_visit_primary", lastVisit, "stockPcs", StandInServer.format(pieces),
                    "stockValue", StandInServer.format(value), "PrimaryLastVisit", lastVisit));
        }
        return StandInServer.listing("result", result);
    }

    /** Each day of the month: the user's month target spread over its days, the day's booked sales and calls. */
    static JsonObject targetVsAchievement(StandInServer s, Map<String, String> p) {
        JsonObject user = s.userId(p.get("user_id"));
        JsonArray result = new JsonArray();
        if (user != null && p.getOrDefault("month", "").matches("\\d{4}-\\d{2}")) {
            java.time.YearMonth month = java.time.YearMonth.parse(p.get("month"));
            double target = number(s(user, "mtd_target")) / month.lengthOfMonth();
            for (int day = 1; day <= month.lengthOfMonth(); day++) {
                String date = month.atDay(day).toString();
                int calls = 0;
                for (JsonObject call : s.storedRows("CallWiseReporting")) {
                    if (s(call, "user_id").equals(s(user, "user_id")) && s(call, "date").startsWith(date)) calls++;
                }
                result.add(StandInServer.obj("date", date, "target", String.valueOf(target), "sale",
                        StandInServer.format(s.daySales(s(user, "user_id"), date)), "total_call", String.valueOf(calls)));
            }
        }
        return StandInServer.listing("result", result);
    }

    /** The days of this month up to today: each day's share of the month target, its booked sales and calls. */
    static JsonObject dateWiseAnalysis(StandInServer s, Map<String, String> p) {
        Map<String, String> month = new java.util.HashMap<>(p);
        month.put("month", StandInServer.today().substring(0, 7));
        JsonArray data = new JsonArray();
        for (com.google.gson.JsonElement e : targetVsAchievement(s, month).getAsJsonArray("result")) {
            JsonObject day = e.getAsJsonObject();
            if (s(day, "date").compareTo(StandInServer.today()) > 0) break;
            data.add(StandInServer.obj("date", s(day, "date"), "target_value", s(day, "target"), "sale_value", s(day, "sale"), "total_call", s(day, "total_call")));
        }
        return StandInServer.listing("data", data);
    }

    /**
     * The user's prospect meetings between the dates, in the report's field names: those synced
     * (MeetingProspectWork), each with what its form, posted under the same order id, holds
     * besides, and the new customers' meetings, posted as they were made.
     */
    static JsonObject prospectMeetings(StandInServer s, Map<String, String> p) {
        java.util.List<JsonObject> meetings = new java.util.ArrayList<>();
        for (JsonObject synced : s.storedRows("MeetingProspectWork")) {
            JsonObject meeting = synced.deepCopy();
            for (JsonObject form : s.storedRows("meeting_prospect_working_submit")) {
                if (s(form, "order_id").equals(s(synced, "orderid"))) form.entrySet().forEach(e -> meeting.add(e.getKey(), e.getValue()));
            }
            meetings.add(meeting);
        }
        meetings.addAll(s.storedRows("meeting_prospect_working_master_submit"));
        JsonArray data = new JsonArray();
        for (JsonObject meeting : meetings) {
            String date = s(meeting, "cur_date");
            if (!s(meeting, "user_id").equals(p.get("user_id")) || date.compareTo(p.getOrDefault("from_date", "")) < 0
                    || date.compareTo(p.getOrDefault("to_date", date)) > 0) continue;
            data.add(prospectMeeting(meeting));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", true);
        o.add("data", data);
        return o;
    }

    /** A prospect meeting in the report's field names, each from the first of its names (the report's, the sync's, the forms') that holds a value. */
    static JsonObject prospectMeeting(JsonObject meeting) {
        String[][] names = {{"id", "orderid", "order_id"}, {"order_id", "orderid", "order_id"}, {"latitude"}, {"longitude"}, {"location"},
                {"battery_status"}, {"gps_status"}, {"mcc_mncc", "mcc_mnc_lac_cellid", "mcc_mncc"}, {"cur_date"}, {"cur_time"},
                {"company_name", "companyName"}, {"company_address", "enterAddress", "address"}, {"company_city", "cityName", "city"},
                {"company_state", "state"}, {"company_contact_person_name", "contactPerson", "contactPersonName"},
                {"contact_person_designation", "designation"}, {"phone_number", "phone_no", "phoneNumber"}, {"email", "email_id", "emailId"},
                {"server_date_time", "cur_date_time"}, {"customer_feedback_id", "customerFeedBackId"}, {"customer_type_id"}, {"city_id"},
                {"state_id", "stateId"}, {"remark"}, {"follow_up_date", "followUpDate"}, {"image_name"}, {"alternate_mobile_no", "alterNateMobileNo"},
                {"lead_type", "leadType"}, {"type_of_business_id"}, {"type_of_industry_id"}, {"order_status"}};
        JsonObject row = new JsonObject();
        for (String[] name : names) {
            String value = "";
            for (String key : name) value = value.isEmpty() ? s(meeting, key) : value;
            row.addProperty(name[0], value);
        }
        return row;
    }

    /** Each day between the dates on which the user served retailer orders, once. */
    static JsonObject fulfilmentDays(StandInServer s, Map<String, String> p) {
        JsonObject user = s.userId(p.get("user_id"));
        JsonArray days = new JsonArray();
        java.util.Set<String> seen = new java.util.TreeSet<>();
        for (JsonObject day : s.storedRows("Fulfilment")) {
            String date = s(day, "current_date");
            if (user != null && s(day, "user_id").equals(p.get("user_id")) && date.compareTo(p.getOrDefault("from_date", "")) >= 0
                    && date.compareTo(p.getOrDefault("to_date", date)) <= 0 && seen.add(date)) {
                days.add(StandInServer.obj("user_name", s(user, "full_person_name"), "date", date, "user_id", s(user, "user_id")));
            }
        }
        return StandInServer.listing("overall_data_query", days);
    }

    /** The user's synced outlet check lists of stock between the dates, one row each, and by distributor each one's beat and retailer. */
    static JsonObject outletCheckLists(StandInServer s, Map<String, String> p) {
        JsonArray dealers = new JsonArray();
        JsonObject beats = new JsonObject();
        for (JsonObject list : s.storedRows("outletCheckListStock")) {
            String date = s(list, "date");
            if (!s(list, "user_id").equals(p.get("user_id")) || date.compareTo(p.getOrDefault("from_date", "")) < 0
                    || date.compareTo(p.getOrDefault("to_date", date)) > 0) continue;
            dealers.add(StandInServer.obj("dealer_id", s(list, "dealer_id"), "order_id", s(list, "order_id"),
                    "dealer_name", s(s.byId("dealers", s(list, "dealer_id")), "name"), "date", date, "time", s(list, "time")));
            if (!beats.has(s(list, "dealer_id"))) beats.add(s(list, "dealer_id"), new JsonArray());
            JsonObject retailer = s.byId("retailers", s(list, "retailer_id"));
            beats.getAsJsonArray(s(list, "dealer_id")).add(StandInServer.obj("dealer_id", s(list, "dealer_id"), "order_id", s(list, "order_id"),
                    "dealer_name", s(s.byId("beats", s(retailer, "beat_id")), "name") + "\n" + s(retailer, "name"), "date", date, "time", s(list, "time")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", dealers.size() > 0);
        o.add("dealer_array", dealers);
        o.add("beat_array", beats);
        return o;
    }

    /** The user's synced retailer orders between the dates, one row an order, in the array named key. */
    static JsonObject secondaryOrders(StandInServer s, Map<String, String> p, String key) {
        JsonArray rows = new JsonArray();
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            String date = s(call, "date").length() >= 10 ? s(call, "date").substring(0, 10) : s(call, "date");
            if (!s(call, "user_id").equals(p.get("user_id")) || number(s(call, "total_sale_value")) <= 0
                    || key.equals("date") && ExpenseJobs.cancellation(s, s(call, "order_id")) != null
                    || date.compareTo(p.getOrDefault("from_date", "")) < 0 || date.compareTo(p.getOrDefault("to_date", date)) > 0) continue;
            JsonObject retailer = s.byId("retailers", s(call, "retailer_id"));
            rows.add(StandInServer.obj("order_id", s(call, "order_id"), "date", date, "retailer_id", s(call, "retailer_id"),
                    "retailer_name", s(retailer, "name"), "beat_name", s(s.byId("beats", s(retailer, "beat_id")), "name"),
                    "saleValue", s(call, "total_sale_value"), "total", s(call, "total_sale_value"), "time", s(call, "time"),
                    "slab", "", "slab_free", ""));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", rows.size() > 0);
        o.add(key, rows);
        return o;
    }

    /** The user's synced super stockist counter sales between the dates, one row an order. */
    static JsonObject counterSales(StandInServer s, Map<String, String> p) {
        JsonArray sales = new JsonArray();
        for (JsonObject order : orders(s, "SSCounterSaleDetail", p)) {
            double cases = 0, pieces = 0, weight = 0, value = 0;
            for (JsonObject line : s.storedRows("SSCounterSaleSummary")) {
                if (!s(line, "order_id").equals(s(order, "order_id"))) continue;
                cases += number(s(line, "case"));
                pieces += number(s(line, "pcs"));
                weight += number(s(line, "weight_qty"));
                value += number(s(line, "value"));
            }
            JsonObject ss = s.byId("super_stockists", s(order, "dealer_id"));
            sales.add(StandInServer.obj("order_id", s(order, "order_id"), "csa_name", ss == null ? "" : s(ss, "csa_name"),
                    "date", s(order, "sale_date"), "case_quantity", StandInServer.format(cases), "piece_quantity", StandInServer.format(pieces),
                    "weight_quantity", StandInServer.format(weight), "sale", StandInServer.format(value)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", sales.size() > 0);
        o.addProperty("message", "No data found");
        o.add("counter_sale", sales);
        return o;
    }

    /** The stored order rows of a section that the user synced with a sale_date between from_date and to_date. */
    static java.util.List<JsonObject> orders(StandInServer s, String section, Map<String, String> p) {
        java.util.List<JsonObject> orders = new java.util.ArrayList<>();
        for (JsonObject order : s.storedRows(section)) {
            String date = s(order, "sale_date");
            if (s(order, "user_id").equals(p.get("user_id")) && date.compareTo(p.getOrDefault("from_date", "")) >= 0
                    && date.compareTo(p.getOrDefault("to_date", date)) <= 0) orders.add(order);
        }
        return orders;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
