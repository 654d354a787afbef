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
    static final String[][] URLS = {{"SELF_EXPENSE", "self_expense_report"}};

    private ExpenseJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "leaveSubmit": return leaveSubmit(s, p);
            case "self_expense_report": return selfExpense(s, p);
            default: return null;
        }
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
                result.add(StandInServer.obj("date", date, "value", StandInServer.s(bill, "total"), "status", "Pending",
                        "fare", StandInServer.s(bill, "fare"), "da", StandInServer.s(bill, "da"), "hotel", StandInServer.s(bill, "hotel"),
                        "postage", StandInServer.s(bill, "postage"), "telephone", StandInServer.s(bill, "telephoneExpense"),
                        "conveyance", StandInServer.s(bill, "conveyance"), "misc", StandInServer.s(bill, "misc")));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", result.size() > 0);
        o.add("result", result);
        return o;
    }
}
