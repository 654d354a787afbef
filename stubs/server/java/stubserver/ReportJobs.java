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
            {"DSR_REPORT_SAMPLE", "dsr_report_sample"}};

    private ReportJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "user_daily_attendance_report": return attendance(s, p);
            case "no_attendance": return noAttendance(s, p);
            case "userwisesalereportpagination": return userSales(s, p);
            case "list_all_dealer_with_sale": return dealers(s, p, "dealerid", "dname", "sale", "CallWiseReporting", "total_sale_value");
            case "list_all_dealers_for_users_wit": return dealers(s, p, "dealer_id", "name", "amount", "paymentReceivedDetail", "amount");
            case "list_all_dealer_payment": return dealers(s, p, "dealer_id", "dealer_name", "amount", "paymentReceivedDetail", "amount");
            case "list_dealer_for_user": return dealers(s, p, "dealer_id", "dealer_name", "sale", "CallWiseReporting", "total_sale_value");
            default: System.out.println("REQ " + name + " " + p); return null;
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
    static JsonObject dealers(StandInServer s, Map<String, String> p, String idKey, String nameKey, String sumKey, String section, String field) {
        JsonObject u = s.userId(p.get("userid"));
        JsonArray rows = new JsonArray();
        if (u != null) {
            for (com.google.gson.JsonElement id : u.getAsJsonArray("dealer_ids")) {
                double sum = 0;
                for (JsonObject row : s.storedRows(section)) {
                    if (id.getAsString().equals(s(row, "dealer_id")) && inRange(s(row, "date"), p, p.containsKey("fromdate") ? "fromdate" : "from_date", p.containsKey("todate") ? "todate" : "to_date")) {
                        sum += number(s(row, field));
                    }
                }
                JsonObject d = s.byId("dealers", id.getAsString());
                rows.add(obj(idKey, s(d, "id"), nameKey, s(d, "name") + "\n" + s(d, "contact_no"), sumKey, format(sum), "other_numbers", "", "schemeSale", "0", "litre", "0"));
            }
        }
        return page(rows);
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
