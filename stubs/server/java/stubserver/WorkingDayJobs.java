/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class WorkingDayJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {{"MTP_USER_ALL_DATA", "mtp_user_all_data"}};

    private WorkingDayJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "mtp_user_all_data": return monthPlan(s, p);
            case "planned_mtp.php": return planned(s, p);
            case "actual_mtp.php": return actual(s, p);
            case "notifi_followup": return followUps(s, p);
            case "checkout_submit": return checkOut(s, p);
            default: return null;
        }
    }

    /** The user's tour plan days of the month asked for ("yyyy-MM"); no holidays are seeded. */
    static JsonObject monthPlan(StandInServer s, Map<String, String> p) {
        JsonObject u = s.userId(p.get("user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("response", u != null);
        o.add("holiday_arr", new JsonArray());
        JsonArray data = new JsonArray();
        if (u != null) {
            for (JsonObject plan : s.plans(StandInServer.s(u, "user_id"))) {
                String date = StandInServer.s(plan, "date");
                if (!date.startsWith(p.getOrDefault("month", ""))) continue;
                JsonObject beat = s.byId("beats", StandInServer.s(plan, "beat_id"));
                JsonObject dealer = s.byId("dealers", StandInServer.s(beat, "dealer_id"));
                data.add(StandInServer.obj("working_date", date, "admin_approved", "1", "working_status", StandInServer.s(plan, "work_status"),
                        "town", StandInServer.s(s.byId("towns", StandInServer.s(plan, "town_id")), "name"), "pc", "0",
                        "rd", StandInServer.format(s.daySales(StandInServer.s(u, "user_id"), date)), "dealer_name", StandInServer.s(dealer, "name"), "ss_name", ""));
            }
        }
        o.add("data", data);
        return o;
    }

    /** The day's plan: its distributor, beat, and the calls the beat's retailers stand for. */
    static JsonObject planned(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject plan : s.plans(p.getOrDefault("user_id", ""))) {
            if (!StandInServer.s(plan, "date").equals(p.get("date"))) continue;
            String beatId = StandInServer.s(plan, "beat_id");
            JsonObject beat = s.byId("beats", beatId);
            int calls = 0;
            for (JsonObject r : s.list("retailers")) {
                if (beatId.equals(StandInServer.s(r, "beat_id"))) calls++;
            }
            rows.add(StandInServer.obj("dealer", StandInServer.s(s.byId("dealers", StandInServer.s(beat, "dealer_id")), "name"),
                    "location", StandInServer.s(beat, "name"), "total_call", String.valueOf(calls), "totalsales", "0",
                    "primaryorder", "0", "newoutlet", "0"));
        }
        JsonObject o = new JsonObject();
        o.add("pritalor", rows);
        return o;
    }

    /** What was done on the day: the calls the app synced, their distributors, beats and sale value. */
    static JsonObject actual(StandInServer s, Map<String, String> p) {
        String userId = p.getOrDefault("user_id", ""), date = p.getOrDefault("date", "");
        Set<String> dealers = new LinkedHashSet<>(), beats = new LinkedHashSet<>();
        int calls = 0;
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (!userId.equals(StandInServer.s(call, "user_id")) || !StandInServer.s(call, "date").startsWith(date)) continue;
            calls++;
            dealers.add(StandInServer.s(s.byId("dealers", StandInServer.s(call, "dealer_id")), "name"));
            beats.add(StandInServer.s(s.byId("beats", StandInServer.s(call, "location_id")), "name"));
        }
        JsonArray rows = new JsonArray();
        if (calls > 0) {
            rows.add(StandInServer.obj("dealer", String.join(", ", dealers), "location", String.join(", ", beats),
                    "total_call", String.valueOf(calls), "totalsales", StandInServer.format(s.daySales(userId, date)),
                    "primaryorder", "0", "newoutlet", "0"));
        }
        JsonObject o = new JsonObject();
        o.add("pritalor", rows);
        return o;
    }

    /** The user's synced meetings whose follow-up date falls from from_date to to_date, as one group. */
    static JsonObject followUps(StandInServer s, Map<String, String> p) {
        String userId = p.getOrDefault("user_id", ""), from = p.getOrDefault("from_date", ""), to = p.getOrDefault("to_date", "");
        String[] shown = {"meet_name", "meeting_remark", "followup_date", "contact_no"};
        JsonArray rows = new JsonArray();
        for (JsonObject meeting : s.storedRows("MeetingOrderBooking")) {
            String date = StandInServer.s(meeting, "followup_date");
            if (!userId.equals(StandInServer.s(meeting, "user_id")) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            JsonObject row = new JsonObject();
            for (String key : shown) row.addProperty(key, StandInServer.s(meeting, key));
            rows.add(row);
        }
        JsonArray select = new JsonArray();
        for (String key : shown) select.add(key);
        JsonObject group = new JsonObject();
        group.add("select", select);
        JsonObject dynamic = new JsonObject(), data = new JsonObject();
        dynamic.add("Meeting Follow Up", group);
        data.add("Meeting Follow Up", rows);
        JsonObject o = new JsonObject();
        o.addProperty("response", s.userId(userId) != null);
        o.add("dynamic_arr", dynamic);
        o.add("data", data);
        return o;
    }

    /** The day's check-out: refused without the day's attendance, or when the day is already checked out. */
    static JsonObject checkOut(StandInServer s, Map<String, String> p) {
        JsonObject u = s.userId(p.get("user_id"));
        String dateTime = p.getOrDefault("date_time", "");
        String date = dateTime.length() >= 10 ? dateTime.substring(0, 10) : StandInServer.today();
        boolean out = false;
        for (JsonObject row : s.storedRows("CheckOut")) {
            out |= StandInServer.s(row, "user_id").equals(p.get("user_id")) && StandInServer.s(row, "date_time").startsWith(date);
        }
        JsonObject o = new JsonObject();
        if (u == null || s.attendanceOn(StandInServer.s(u, "user_id"), date) == null) {
            o.addProperty("response", false);
            o.addProperty("message", "No attendance marked for " + date);
        } else if (out) {
            o.addProperty("response", false);
            o.addProperty("message", "Already checked out for " + date);
        } else {
            s.store("CheckOut", new Gson().toJsonTree(p).getAsJsonObject());
            o.addProperty("response", true);
            o.addProperty("message", "Checked out for " + date);
        }
        return o;
    }
}
