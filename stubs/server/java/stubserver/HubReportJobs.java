/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the
 * reports that the reports hub, the super stockist hub and the senior dashboard open (their
 * drill-downs, cancellations, fulfilments and the prospect and lead reports), shaped as the app's
 * screens parse them, computed from what is stored.
 */
package stubserver;

import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class HubReportJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {{"SS_COUNTER_SALE_DETAILS", "ss_counter_sale_details"}, {"CANCELFULLFILLMENTORDERSTATUSR", "cancelled_orders"},
            {"FULLFILLMENTREPORT", "fullfillment_report"}, {"DEALERFULLFILLMENTREPORT", "dealer_fullfillment_report"}};

    private HubReportJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "ss_counter_sale_details": return counterSaleLines(s, p);
            case "cancelled_orders": return cancelledOrders(s, p);
            case "userDocumentDetailsTest": return documents(s, p);
            case "calling_list": return calls(s, p);
            case "lead_day_wise_summary": return leadSummary(s, p);
            case "lead_day_wise_details": return leadDetails(s, p);
            case "fullfillment_report": return fulfilledOrders(s, p);
            case "dealer_fullfillment_report": return fulfilledDealerOrders(s, p);
            default: return null;
        }
    }

    /** The product lines of one synced super stockist counter sale. */
    static JsonObject counterSaleLines(StandInServer s, Map<String, String> p) {
        JsonArray lines = new JsonArray();
        for (JsonObject line : s.storedRows("SSCounterSaleSummary")) {
            if (!s(line, "order_id").equals(p.get("order_id"))) continue;
            lines.add(obj("product_name", s(s.byId("products", s(line, "product_id")), "name"), "case_quantity", s(line, "case"),
                    "piece_quantity", s(line, "pcs"), "sale_value", s(line, "value"), "weight_qty", s(line, "weight_qty")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", lines.size() > 0);
        o.addProperty("message", "No data found");
        o.add("counter_sale", lines);
        return o;
    }

    /** The user's cancellations sent between the dates, each with its order's retailer and the senior's decision. */
    static JsonObject cancelledOrders(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : s.storedRows("OrderCancellation")) {
            if (!s(c, "user_id").equals(p.get("user_id")) || !ReportJobs.inRange(s(c, "date"), p, "from_date", "to_date")) continue;
            String retailer = s(s.byId("retailers", s(ExpenseJobs.order(s, s(c, "user_id"), s(c, "order_id")), "retailer_id")), "name");
            rows.add(obj("date", s(c, "date"), "order_id", s(c, "order_id"), "retailer_name", retailer, "time", s(c, "time"),
                    "status", s(c, "status").isEmpty() ? "Pending" : s(c, "status").equals("3") ? "Approved" : "Rejected"));
        }
        return StandInServer.listing("date", rows);
    }

    /** A page of what the user synced between the dates: one table per kind of entry, one row an entry. */
    static String documents(StandInServer s, Map<String, String> p) {
        JsonObject u = s.userId(p.get("user_id"));
        StringBuilder page = new StringBuilder("<html><body><h2>Final summary of ").append(s(u, "full_person_name"))
                .append(", ").append(p.get("from_date")).append(" to ").append(p.get("to_date")).append("</h2>");
        int entries = 0;
        for (Map.Entry<String, List<JsonObject>> section : new java.util.TreeMap<>(s.stored).entrySet()) {
            StringBuilder table = new StringBuilder();
            for (JsonObject row : section.getValue()) {
                if (u == null || !s(row, "user_id").equals(s(u, "user_id")) || !dated(row, p)) continue;
                if (table.length() == 0) {
                    table.append("<h3>").append(section.getKey()).append("</h3><table border=\"1\"><tr>");
                    row.keySet().forEach(key -> table.append("<th>").append(key).append("</th>"));
                    table.append("</tr>");
                }
                table.append("<tr>");
                row.keySet().forEach(key -> table.append("<td>").append(s(row, key)).append("</td>"));
                table.append("</tr>");
                entries++;
            }
            if (table.length() > 0) page.append(table).append("</table>");
        }
        return page.append(entries == 0 ? "<p>No documents</p>" : "").append("</body></html>").toString();
    }

    /** Whether an entry carries a date between from_date and to_date in one of its fields. */
    static boolean dated(JsonObject row, Map<String, String> p) {
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
            if (value.matches("\\d{4}-\\d{2}-\\d{2}.*") && ReportJobs.inRange(value, p, "from_date", "to_date")) return true;
        }
        return false;
    }

    /**
     * The retailer orders the user served between the dates, one row an invoice with its products,
     * and beside each row who booked the order.
     */
    static JsonObject fulfilledOrders(StandInServer s, Map<String, String> p) {
        Map<String, JsonObject> invoices = new java.util.LinkedHashMap<>();
        for (JsonObject line : s.storedRows("Fulfilment")) {
            if (!s(line, "user_id").equals(p.get("user_id")) || !ReportJobs.inRange(s(line, "current_date"), p, "from_date", "to_date")) continue;
            JsonObject invoice = invoices.computeIfAbsent(s(line, "order_id") + "/" + s(line, "invoice_no"), k -> {
                JsonObject booked = new JsonObject();
                for (JsonObject call : s.storedRows("CallWiseReporting")) {
                    if (s(call, "order_id").equals(s(line, "order_id"))) booked = call;
                }
                JsonObject row = obj("retailer_id", s(line, "retailer_id"), "retailer_name", s(s.byId("retailers", s(line, "retailer_id")), "name"),
                        "order_id", s(line, "order_id"), "date", s(line, "current_date"), "order_date", s(line, "date"),
                        "dealer_name", s(s.byId("dealers", s(booked, "dealer_id")), "name"), "user_name", s(s.userId(s(line, "user_id")), "full_person_name"),
                        "booked_by", s(s.userId(s(booked, "user_id")), "full_person_name"));
                row.add("details", new JsonArray());
                return row;
            });
            invoice.getAsJsonArray("details").add(obj("product_name", s(line, "product_name"), "product_id", s(line, "product_id"),
                    "total_sale_value", s(line, "product_value"), "product_fullfiment_qty", s(line, "product_fullfillment_qty"),
                    "product_rate", s(line, "product_rate"), "order_id", s(line, "order_id"), "product_qty", s(line, "product_qty"),
                    "product_case_qty", "", "product_case_fullfillment_qty", ""));
        }
        JsonArray rows = new JsonArray(), orderedBy = new JsonArray();
        for (JsonObject row : invoices.values()) {
            orderedBy.add(obj("order_id", s(row, "order_id"), "user_name", s(row, "booked_by")));
            row.remove("booked_by");
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", rows.size() > 0);
        o.add("date", rows);
        o.add("order_by_details", orderedBy);
        return o;
    }

    /** The distributors' primary orders the user served between the dates, one row a fulfilment with its products, and beside each who booked the order. */
    static JsonObject fulfilledDealerOrders(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray(), orderedBy = new JsonArray();
        for (JsonObject f : s.storedRows("DealerFulfilment")) {
            if (!s(f, "user_id").equals(p.get("user_id")) || !ReportJobs.inRange(s(f, "current_date"), p, "from_date", "to_date")) continue;
            JsonArray details = new JsonArray();
            for (JsonElement served : SuperStockistJobs.served(s(f, "fullfillment_details"))) {
                JsonObject line = served.getAsJsonObject();
                double value = ReportJobs.number(s(line, "product_case_fullfillment_qty")) * ReportJobs.number(s(line, "case_rate"))
                        + ReportJobs.number(s(line, "product_qty")) * ReportJobs.number(s(line, "piece_rate"));
                details.add(obj("product_name", s(line, "product_name"), "product_id", s(line, "product_id"), "total_sale_value", StandInServer.format(value),
                        "product_fullfiment_qty", s(line, "product_qty"), "product_rate", s(line, "piece_rate"), "order_id", s(f, "order_id"),
                        "product_qty", s(line, "piece_qty"), "product_case_qty", s(line, "product_case_qty"),
                        "product_case_fullfillment_qty", s(line, "product_case_fullfillment_qty")));
            }
            String bookedBy = "";
            for (JsonObject order : s.storedRows("PrimarySaleDetail")) {
                if (s(order, "order_id").equals(s(f, "order_id"))) bookedBy = s(s.userId(s(order, "user_id")), "full_person_name");
            }
            JsonObject row = obj("retailer_id", "", "retailer_name", "", "order_id", s(f, "order_id"), "date", s(f, "current_date"), "order_date", s(f, "date"),
                    "dealer_name", s(s.byId("dealers", s(f, "dealer_id")), "name"), "user_name", s(s.userId(s(f, "user_id")), "full_person_name"));
            row.add("details", details);
            rows.add(row);
            orderedBy.add(obj("order_id", s(f, "order_id"), "user_name", bookedBy));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", rows.size() > 0);
        o.add("date", rows);
        o.add("order_by_details", orderedBy);
        return o;
    }

    /** The user's telecalls posted between the dates. */
    static JsonObject calls(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject call : s.storedRows("calling_submission")) {
            if (!s(call, "user_id").equals(p.get("user_id")) || !ReportJobs.inRange(s(call, "cur_date"), p, "from_date", "to_date")) continue;
            JsonObject row = call.deepCopy();
            row.addProperty("id", String.valueOf(rows.size() + 1));
            rows.add(row);
        }
        return StandInServer.listing("data", rows);
    }

    /** The last follow-up posted for a lead between the dates, or null when it was not attended then. */
    static JsonObject lastFollowUp(StandInServer s, JsonObject lead, Map<String, String> p) {
        JsonObject last = null;
        for (JsonObject f : s.storedRows("lead_follow_up_submission")) {
            if (s(f, "lead_id").equals(s(lead, "id")) && ReportJobs.inRange(s(f, "date"), p, "from_date", "to_date")) last = f;
        }
        return last;
    }

    /** A follow-up closes its lead when its lead status is Close ("1"; Open is "0"). */
    static boolean closed(JsonObject followUp) {
        return s(followUp, "lead_status").equals("1");
    }

    /** The user's leads dated from from_date to to_date (a seeded "today" is the day asked): all, those followed up between the dates and still open, and those closed. */
    static JsonObject leadSummary(StandInServer s, Map<String, String> p) {
        int total = 0, open = 0, close = 0;
        for (JsonObject lead : s.list("leads")) {
            if (!FormJobs.asked(lead, p)) continue;
            total++;
            JsonObject last = lastFollowUp(s, lead, p);
            if (last != null && closed(last)) close++;
            else if (last != null) open++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", total > 0);
        o.add("gone_ar", obj("tt_count", String.valueOf(total), "open", String.valueOf(open), "close", String.valueOf(close)));
        return o;
    }

    /** The user's leads dated between the dates, of one figure of the summary: all, not followed up, open (open_close_status 2) or closed (1). */
    static JsonObject leadDetails(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject lead : s.list("leads")) {
            if (!FormJobs.asked(lead, p)) continue;
            JsonObject last = lastFollowUp(s, lead, p);
            if (p.containsKey("non_attended_status") && last != null
                    || "2".equals(p.get("open_close_status")) && (last == null || closed(last))
                    || "1".equals(p.get("open_close_status")) && (last == null || !closed(last))) continue;
            rows.add(obj("lead_id", s(lead, "id"), "lead_location", s(lead, "lead_location"), "organization_name", s(lead, "organization_name"),
                    "organization_address", s(lead, "organization_address"), "organization_website", s(lead, "organization_website"),
                    "contact_person_name", s(lead, "contact_person_name"), "contact_person_number", s(lead, "contact_person_number"),
                    "contact_person_email", s(lead, "contact_person_email"), "contact_person_designation", s(lead, "contact_person_designation"),
                    "lead_follow_up_remarks", s(last, "lead_follow_up_remarks"), "last_lead_follow_up_date", s(last, "last_lead_follow_up_date"),
                    "lead_follow_up_status_name", s(last, "lead_follow_up_status_name"), "lead_follow_up_status_id", s(last, "lead_follow_up_status"),
                    "lead_user_name", s(s.userId(s(lead, "user_id")), "full_person_name")));
        }
        return StandInServer.listing("gone_ar", rows);
    }

    /** The user's meetings with existing companies posted between the dates, in the existing company report's fields. */
    static JsonObject existingCompanies(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : s.storedRows("meeting_prospect_working_submit")) {
            if (!s(m, "user_id").equals(p.get("user_id")) || s(m, "existingCompanyId").isEmpty()
                    || !ReportJobs.inRange(s(m, "cur_date"), p, "from_date", "to_date")) continue;
            rows.add(obj("id", String.valueOf(rows.size() + 1), "existing_company_id", s(m, "existingCompanyId"), "company_id", s(m, "company_id"),
                    "order_id", s(m, "order_id"), "lat", s(m, "latitude"), "lng", s(m, "longitude"), "location", s(m, "location"),
                    "battery_status", s(m, "battery_status"), "gps_status", s(m, "gps_status"), "mcc_mnc_lac_cellid", s(m, "mcc_mncc"),
                    "date", s(m, "cur_date"), "time", s(m, "cur_time"), "date_time", s(m, "cur_date") + " " + s(m, "cur_time"),
                    "user_id", s(m, "user_id"), "company_name", s(m, "company_name"), "company_address", s(m, "address"),
                    "company_city", s(m, "city"), "company_state", s(m, "state"), "company_contact_person", s(m, "contactPersonName"),
                    "designation", s(m, "designation"), "ph_no", s(m, "phoneNumber"), "email_id", s(m, "emailId"),
                    "_follow_up_status_id", s(m, "followUpStatusId"), "_follow_up_status_details_id", s(m, "closeFollowUpStatusId"),
                    "_follow_up_status_details_details_id", s(m, "looseReasonId"), "_customer_feedback_id", s(m, "customerFeedBackId"),
                    "_refrence_type_id", s(m, "leadType"), "_type_of_costumer_id", s(m, "customer_type_id"), "city_id", s(m, "city_id"),
                    "state_id", s(m, "stateId"), "remarks", s(m, "remark"), "follow_up_date", s(m, "followUpDate"),
                    "server_date_time", s(m, "cur_date") + " " + s(m, "cur_time"), "image_name", "", "updated_at", "", "order_status", s(m, "order_status")));
        }
        return StandInServer.listing("data", rows);
    }
}
