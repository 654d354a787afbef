/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class ExpenseJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {{"SELF_EXPENSE", "self_expense_report"}, {"CANCELORDERFORAPPROVAL", "cancel_order_for_approval"},
            {"SECONDARYORDERAPPROVALSUBMISSI", "secondary_order_approval_submission"},
            {"SECONDARYORDERCANCELLATIONSUBM", "secondary_order_cancellation_submission"}};

    private ExpenseJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "leaveSubmit": return leaveSubmit(s, p);
            case "self_expense_report": return selfExpense(s, p);
            case "leave_approval.php": return approvalPage(s, p, "leave_approval.php", "LeaveArray", "LeaveApproval",
                    "Leave Approval", "from_date", "to_date", "leave_type_id", "remarks");
            case "daily_expense_approval.php": return approvalPage(s, p, "daily_expense_approval.php", "TravellingExpenseBill",
                    "ExpenseApproval", "Expense Approval", "travellingDate", "total", "remark");
            case "complaint.php": return complaints(s, p);
            case "secondary_order_cancellation_submission": return cancelOrder(s, p);
            case "cancel_order_for_approval": return cancellationsToApprove(s, p);
            case "secondary_order_approval_submission": return decideCancellation(s, p);
            default: return null;
        }
    }

    /** The status the senior gave the row order_id of section approvals, "Pending" while none. */
    static String status(StandInServer s, String approvals, String orderId) {
        String status = "Pending";
        for (JsonObject approval : s.storedRows(approvals)) {
            if (StandInServer.s(approval, "order_id").equals(orderId)) status = StandInServer.s(approval, "status");
        }
        return status;
    }

    /**
     * A senior's approval page: the rows of section that the senior's juniors synced, with their
     * fields and status, each pending one with links that approve or reject it. A link followed
     * (approve or reject=order_id) stores that decision for a pending row of a junior, once.
     */
    static String approvalPage(StandInServer s, Map<String, String> p, String page, String section, String approvals, String title,
                               String... fields) {
        String senior = p.getOrDefault("user_id", "");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject row : s.storedRows(section)) {
            JsonObject junior = s.userId(StandInServer.s(row, "user_id"));
            if (junior != null && !senior.isEmpty() && StandInServer.s(junior, "senior_id").equals(senior)
                    && seen.add(StandInServer.s(row, "order_id"))) rows.add(row);
        }
        for (String decision : new String[]{"approve", "reject"}) {
            for (JsonObject row : rows) {
                String orderId = StandInServer.s(row, "order_id");
                if (orderId.equals(p.get(decision)) && status(s, approvals, orderId).equals("Pending")) {
                    s.store(approvals, StandInServer.obj("order_id", orderId, "status", decision.equals("approve") ? "Approved" : "Rejected",
                            "user_id", senior));
                }
            }
        }
        StringBuilder html = new StringBuilder("<html><body><h3>" + title + "</h3><table>");
        for (JsonObject row : rows) {
            String orderId = StandInServer.s(row, "order_id");
            html.append("<tr><td>").append(StandInServer.s(s.userId(StandInServer.s(row, "user_id")), "full_person_name")).append("</td>");
            for (String field : fields) {
                String value = StandInServer.s(row, field);
                if (field.equals("leave_type_id")) value = leaveType(s, value);
                html.append("<td>").append(value).append("</td>");
            }
            String status = status(s, approvals, orderId);
            html.append("<td>").append(status).append("</td>");
            if (status.equals("Pending")) {
                for (String decision : new String[]{"approve", "reject"}) {
                    html.append("<td><a href=\"").append(page).append("?user_id=").append(senior).append("&company_id=")
                            .append(p.getOrDefault("company_id", "")).append("&").append(decision).append("=").append(orderId)
                            .append("\">").append(decision).append("</a></td>");
                }
            }
            html.append("</tr>");
        }
        return html.append(rows.isEmpty() ? "</table><p>Nothing to approve</p></body></html>" : "</table></body></html>").toString();
    }

    /** The name of a leave type of the seed, or the id itself when the seed has none. */
    static String leaveType(StandInServer s, String id) {
        for (JsonElement type : s.seed.getAsJsonObject("masters").getAsJsonArray("leave")) {
            if (StandInServer.s(type.getAsJsonObject(), "id").equals(id)) return StandInServer.s(type.getAsJsonObject(), "name");
        }
        return id;
    }

    /** The user's synced retailer order order_id, or null. */
    static JsonObject order(StandInServer s, String userId, String orderId) {
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (StandInServer.s(call, "user_id").equals(userId) && StandInServer.s(call, "order_id").equals(orderId)) return call;
        }
        return null;
    }

    /** The stored cancellation of order_id, or null. */
    static JsonObject cancellation(StandInServer s, String orderId) {
        for (JsonObject row : s.storedRows("OrderCancellation")) {
            if (StandInServer.s(row, "order_id").equals(orderId)) return row;
        }
        return null;
    }

    /** A user's request to cancel one of the retailer orders the user synced: stored once, to wait for the senior. */
    static JsonObject cancelOrder(StandInServer s, Map<String, String> p) {
        String orderId = p.getOrDefault("order_id", "");
        boolean taken = order(s, p.get("user_id"), orderId) != null && cancellation(s, orderId) == null;
        if (taken) {
            s.store("OrderCancellation", StandInServer.obj("order_id", orderId, "user_id", p.get("user_id"),
                    "date", p.getOrDefault("date", ""), "time", p.getOrDefault("time", "")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", taken);
        o.addProperty("message", taken ? "Cancellation sent for approval" : "Order " + orderId + " can't be cancelled");
        return o;
    }

    /** The cancellations the senior's juniors asked for between the dates that the senior hasn't decided. */
    static JsonObject cancellationsToApprove(StandInServer s, Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonObject row : s.storedRows("OrderCancellation")) {
            JsonObject junior = s.userId(StandInServer.s(row, "user_id"));
            String date = StandInServer.s(row, "date");
            if (junior == null || !StandInServer.s(junior, "senior_id").equals(p.get("user_id")) || !StandInServer.s(row, "status").isEmpty()
                    || date.compareTo(p.getOrDefault("from_date", "")) < 0 || date.compareTo(p.getOrDefault("to_date", date)) > 0) continue;
            JsonObject call = order(s, StandInServer.s(row, "user_id"), StandInServer.s(row, "order_id"));
            String orderDate = StandInServer.s(call, "date");
            data.add(StandInServer.obj("date", date, "order_id", StandInServer.s(row, "order_id"), "retailer_name",
                    StandInServer.s(s.byId("retailers", StandInServer.s(call, "retailer_id")), "name"), "time", StandInServer.s(row, "time"),
                    "user_id", StandInServer.s(row, "user_id"), "orderDate", orderDate.length() > 10 ? orderDate.substring(0, 10) : orderDate,
                    "cancelledBy", StandInServer.s(junior, "full_person_name")));
        }
        return StandInServer.listing("data", data);
    }

    /** The senior's decision on a junior's pending cancellation: order_status 3 cancels the order, 2 approves it as booked. */
    static JsonObject decideCancellation(StandInServer s, Map<String, String> p) {
        JsonObject row = cancellation(s, p.getOrDefault("order_id", ""));
        JsonObject junior = row == null ? null : s.userId(StandInServer.s(row, "user_id"));
        String status = p.getOrDefault("order_status", "");
        boolean taken = junior != null && StandInServer.s(junior, "senior_id").equals(p.get("user_id")) && StandInServer.s(row, "status").isEmpty()
                && (status.equals("2") || status.equals("3"));
        if (taken) {
            row.addProperty("status", status);
            row.addProperty("decided_by", p.get("user_id"));
            row.addProperty("decided_at", p.getOrDefault("date_time", ""));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", taken);
        o.addProperty("message", !taken ? "No pending cancellation " + p.getOrDefault("order_id", "")
                : status.equals("3") ? "Order cancelled" : "Order approved");
        return o;
    }

    /** The complaints the user synced for dates from through to, one row each. */
    static JsonObject complaints(StandInServer s, Map<String, String> p) {
        JsonObject user = s.userId(p.get("user_id"));
        JsonArray result = new JsonArray();
        for (JsonObject complaint : s.storedRows("ComplaintReport")) {
            String date = StandInServer.s(complaint, "date_time");
            date = date.length() >= 10 ? date.substring(0, 10) : date;
            if (user != null && StandInServer.s(complaint, "user_id").equals(p.get("user_id")) && date.compareTo(p.getOrDefault("from", "")) >= 0
                    && date.compareTo(p.getOrDefault("to", date)) <= 0) {
                result.add(StandInServer.obj("complaint_id", StandInServer.s(complaint, "order_id"), "dealer_retailer_id", "",
                        "name", StandInServer.s(complaint, "complaintWithRetailer"), "type", StandInServer.s(complaint, "complaintByStr"),
                        "date", date, "role_id", StandInServer.s(user, "person_role")));
            }
        }
        return StandInServer.listing("result", result);
    }

    /** A leave request, {"response":{"LeaveArray":[...]}}: each row of a known user is stored. */
    static JsonObject leaveSubmit(StandInServer s, Map<String, String> p) {
        JsonObject body = JsonParser.parseString(p.getOrDefault("response", "{}")).getAsJsonObject();
        boolean stored = false;
        if (body.has("response") && body.getAsJsonObject("response").has("LeaveArray")) {
            for (JsonElement row : body.getAsJsonObject("response").getAsJsonArray("LeaveArray")) {
                if (s.userId(StandInServer.s(row.getAsJsonObject(), "user_id")) != null) {
                    s.store("LeaveArray", row.getAsJsonObject());
                    stored = true;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", stored);
        return o;
    }

    /** The user's travelling expense claims synced for dates from_date through to_date. */
    static JsonObject selfExpense(StandInServer s, Map<String, String> p) {
        JsonArray result = new JsonArray();
        String from = p.getOrDefault("from_date", ""), to = p.getOrDefault("to_date", "");
        for (JsonObject bill : s.storedRows("TravellingExpenseBill")) {
            String date = StandInServer.s(bill, "travellingDate");
            if (StandInServer.s(bill, "user_id").equals(p.get("userid")) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                result.add(StandInServer.obj("date", date, "value", StandInServer.s(bill, "total"),
                        "status", status(s, "ExpenseApproval", StandInServer.s(bill, "order_id")),
                        "fare", StandInServer.s(bill, "fare"), "da", StandInServer.s(bill, "da"), "hotel", StandInServer.s(bill, "hotel"),
                        "postage", StandInServer.s(bill, "postage"), "telephone", StandInServer.s(bill, "telephoneExpense"),
                        "conveyance", StandInServer.s(bill, "conveyance"), "misc", StandInServer.s(bill, "misc")));
            }
        }
        return StandInServer.listing("result", result);
    }
}
