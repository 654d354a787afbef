/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class WorkingDayJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {{"MTP_USER_ALL_DATA", "mtp_user_all_data"}, {"COORDINATEONCHECKOUT", "coordinates_on_checkout"},
            {"INCENTIVE_CALCULATION", "incentive_calculation"},
            {"IFMTPSUBMITTED", "if_mtp_submitted"}, {"IFMTPSUBMITTEDANDAPPROVED", "if_mtp_submitted_and_approved"},
            {"USERDOCUMENTDETAILS", "user_document_details"}, {"MASTER_MODULE_TRACKING", "module_tracking"}};

    private WorkingDayJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "mtp_user_all_data": return monthPlan(s, p);
            case "if_mtp_submitted": return planOfTheDay(s, p, false);
            case "if_mtp_submitted_and_approved": return planOfTheDay(s, p, true);
            case "user_document_details": return daySummary(s, p);
            case "planned_mtp.php": return planned(s, p);
            case "actual_mtp.php": return actual(s, p);
            case "notifi_followup": return followUps(s, p);
            case "checkout_submit": return checkOut(s, p);
            case "coordinates_on_checkout": return route(s, p);
            case "module_tracking": return moduleTracking(s, p);
            case "sync_post_mtp.php": return syncPlans(s, p);
            case "userwise_mtp.php": return planPage(s, p.getOrDefault("user_id", ""), p.getOrDefault("to_date", ""));
            case "mtpwebview.php": return planPage(s, p.getOrDefault("user_id", ""), StandInServer.today().substring(0, 7));
            case "mtp_approval_user_list.php": return juniorsWithPlans(s, p);
            case "mtp_approval.php": return juniorPlans(s, p);
            case "incentive_calculation": return points(s, p);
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
                data.add(StandInServer.obj("working_date", date, "admin_approved", StandInServer.s(plan, "approve_status"), "working_status", StandInServer.s(plan, "work_status"),
                        "town", StandInServer.s(s.byId("towns", StandInServer.s(plan, "town_id")), "name"), "pc", StandInServer.s(plan, "pc"),
                        "rd", StandInServer.s(plan, "rd"), "dealer_name", StandInServer.s(dealer, "name"), "ss_name", ""));
            }
        }
        o.add("data", data);
        return o;
    }

    /**
     * The user's points from the month's synced sales, at the company's points per sale value, and
     * the level they reach: the one of the seed's levels with the highest start at or below them.
     */
    static JsonObject points(StandInServer s, Map<String, String> p) {
        JsonObject u = s.userId(p.get("user_id"));
        JsonObject incentive = u == null ? null : s.companyOf(u).getAsJsonObject("incentive");
        JsonObject o = new JsonObject();
        o.addProperty("response", incentive != null);
        if (incentive == null) return o;
        long points = (long) Math.floor(s.monthSales(StandInServer.s(u, "user_id")) * incentive.get("points").getAsDouble()
                / incentive.get("sale_value").getAsDouble());
        JsonObject reached = null;
        for (JsonElement level : incentive.getAsJsonArray("levels")) {
            long from = level.getAsJsonObject().get("from_points").getAsLong();
            if (from <= points && (reached == null || from > reached.get("from_points").getAsLong())) reached = level.getAsJsonObject();
        }
        o.addProperty("level_name", StandInServer.s(reached, "name"));
        o.addProperty("level_result", String.valueOf(points));
        return o;
    }

    /** status "1" when the user has a plan for the date (approved, when asked), "0" otherwise. */
    static JsonObject planOfTheDay(StandInServer s, Map<String, String> p, boolean approved) {
        String status = "0";
        for (JsonObject plan : s.plans(p.getOrDefault("user_id", ""))) {
            if (StandInServer.s(plan, "date").equals(p.get("date")) && (!approved || "1".equals(StandInServer.s(plan, "approve_status")))) status = "1";
        }
        return StandInServer.obj("status", status);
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
            String planned = StandInServer.s(plan, "total_calls");
            rows.add(StandInServer.obj("dealer", StandInServer.s(s.byId("dealers", StandInServer.s(beat, "dealer_id")), "name"),
                    "location", StandInServer.s(beat, "name"), "total_call", planned.isEmpty() ? String.valueOf(calls) : planned,
                    "totalsales", StandInServer.s(plan, "total_sales"), "primaryorder", StandInServer.s(plan, "primary_order"),
                    "newoutlet", StandInServer.s(plan, "new_outlet")));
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
                    "primaryorder", StandInServer.format(primaryOrders(s, userId, date)), "newoutlet", String.valueOf(newOutlets(s, userId, date))));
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

    /**
     * The user's day summary from from_date to to_date, as its PDF shows it: the range's first
     * attendance and last check-out, the calls (productive when they sold), the daily reports and
     * each product's orders, pieces and value.
     */
    static JsonObject daySummary(StandInServer s, Map<String, String> p) {
        JsonObject u = s.userId(p.get("user_id"));
        String userId = p.getOrDefault("user_id", ""), from = p.getOrDefault("from_date", ""), to = p.getOrDefault("to_date", "");
        if (u == null) return StandInServer.obj("response", "false");
        JsonObject attendance = null, checkOut = null;
        // the range's first attendance: the mark's row holds only its date, so that day's synced row, with its time, stands for it
        for (JsonObject row : s.storedRows("Attandance")) {
            if (!userId.equals(StandInServer.s(row, "user_id")) || !BeatJobs.within(StandInServer.s(row, "work_date"), from, to)) continue;
            String day = StandInServer.s(attendance, "work_date");
            if (attendance == null || day.length() == 10 && StandInServer.s(row, "work_date").startsWith(day + " ")) attendance = row;
        }
        for (JsonObject row : s.storedRows("CheckOut")) {
            if (userId.equals(StandInServer.s(row, "user_id")) && BeatJobs.within(StandInServer.s(row, "date_time"), from, to)) checkOut = row;
        }
        int calls = 0, productive = 0, reports = 0;
        double sale = 0;
        Set<String> orders = new LinkedHashSet<>();
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (!userId.equals(StandInServer.s(call, "user_id")) || !BeatJobs.within(StandInServer.s(call, "date"), from, to)) continue;
            calls++;
            productive += BeatJobs.number(StandInServer.s(call, "total_sale_value")) > 0 ? 1 : 0;
            sale += BeatJobs.number(StandInServer.s(call, "total_sale_value"));
            orders.add(StandInServer.s(call, "order_id"));
        }
        for (JsonObject report : s.storedRows("dailyReporting")) {
            if (userId.equals(StandInServer.s(report, "user_id")) && BeatJobs.within(StandInServer.s(report, "date_time"), from, to)) reports++;
        }
        Map<String, double[]> sold = new TreeMap<>();
        for (JsonObject line : s.storedRows("CallWiseReportingStatus")) {
            if (!orders.contains(StandInServer.s(line, "order_id"))) continue;
            double[] sum = sold.computeIfAbsent(StandInServer.s(line, "product_id"), id -> new double[3]);
            sum[0]++;
            sum[1] += BeatJobs.number(StandInServer.s(line, "quantity"));
            sum[2] += BeatJobs.number(StandInServer.s(line, "product_valu"));
        }
        JsonArray items = new JsonArray();
        sold.forEach((id, sum) -> items.add(StandInServer.obj("product_name", StandInServer.s(s.byId("products", id), "name"), "itemSale", StandInServer.format(sum[0]),
                "pcs_qty", StandInServer.format(sum[1]), "total_sale_value", StandInServer.format(sum[2]))));
        String in = attendance == null ? "" : StandInServer.s(attendance, attendance.has("working_date") ? "working_date" : "work_date");
        String out = StandInServer.s(checkOut, "date_time");
        JsonObject data = StandInServer.obj("user_name", StandInServer.s(u, "full_person_name"), "mobile_no", StandInServer.s(u, "person_contact"),
                "attendance_time", in.length() > 11 ? in.substring(11) : "", "attendance_location", StandInServer.s(attendance, attendance != null && attendance.has("track_address") ? "track_address" : "track_addrs"),
                "total_call", String.valueOf(calls), "total_productive_call", String.valueOf(productive), "total_non_product_call", String.valueOf(calls - productive),
                "total_sale", StandInServer.format(sale), "check_out_time", out.length() > 11 ? out.substring(11) : "", "check_out_location", StandInServer.s(checkOut, "track_address"),
                "check_out_date", out.length() >= 10 ? out.substring(0, 10) : "", "km", StandInServer.s(checkOut, "dist_travel"),
                "daily_reporting_status", reports > 0 ? "Submitted" : "Not submitted");
        data.add("item_wise_sale_qty", items);
        JsonObject o = StandInServer.obj("response", "true");
        o.add("data", data);
        return o;
    }

    /** The value of the primary orders the user synced for the day. */
    static double primaryOrders(StandInServer s, String userId, String date) {
        double sum = 0;
        for (JsonObject order : s.storedRows("PrimarySaleSummary")) {
            if (!userId.equals(StandInServer.s(order, "user_id")) || !StandInServer.s(order, "sale_date").startsWith(date)) continue;
            try {
                sum += Double.parseDouble(StandInServer.s(order, "final_amount").trim());
            } catch (NumberFormatException e) {
                // an order without a value adds nothing
            }
        }
        return sum;
    }

    /** The outlets the user created on the day. */
    static int newOutlets(StandInServer s, String userId, String date) {
        int count = 0;
        for (JsonObject outlet : s.storedRows("CreateCustomer")) {
            if (userId.equals(StandInServer.s(outlet, "user_id")) && StandInServer.s(outlet, "cr_date").startsWith(date)) count++;
        }
        return count;
    }

    /** Stores the plans of the upload ({"response": {"Mtp": [...], "user_id", "company_id"}}); a day planned again replaces its plan. */
    static JsonObject syncPlans(StandInServer s, Map<String, String> p) {
        JsonObject data = JsonParser.parseString(p.getOrDefault("response", "{}")).getAsJsonObject();
        if (data.has("response") && data.get("response").isJsonObject()) data = data.getAsJsonObject("response");
        JsonObject u = data.has("user_id") ? s.userId(data.get("user_id").getAsString()) : null;
        JsonObject o = new JsonObject();
        o.addProperty("response", u != null);
        o.addProperty("mtd", u == null ? "" : StandInServer.s(u, "mtd_target"));
        if (u == null || !data.has("Mtp")) return o;
        String userId = StandInServer.s(u, "user_id");
        for (JsonElement row : data.getAsJsonArray("Mtp")) {
            JsonObject plan = row.getAsJsonObject().deepCopy();
            plan.addProperty("user_id", userId);
            s.storedRows("Mtp").removeIf(old -> userId.equals(StandInServer.s(old, "user_id"))
                    && StandInServer.s(old, "working_date").equals(StandInServer.s(plan, "working_date")));
            s.store("Mtp", plan);
        }
        return o;
    }

    /**
     * The user's sent plans in the seed's tour_plan shape. Their approval is the senior's last
     * decision on the month (the MTPApprovalReport rows of the sync upload): "9" rejects (2, to
     * modify), any other approves (1); without one the plan waits (its own approve_status, 0).
     */
    static List<JsonObject> sentPlans(StandInServer s, String userId) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject sent : s.storedRows("Mtp")) {
            if (!userId.equals(StandInServer.s(sent, "user_id"))) continue;
            JsonObject plan = sent.deepCopy();
            String date = StandInServer.s(sent, "working_date");
            plan.addProperty("date", date);
            for (JsonElement status : s.seed.getAsJsonObject("masters").getAsJsonArray("task_of_the_day")) {
                if (StandInServer.s(status.getAsJsonObject(), "id").equals(StandInServer.s(sent, "working_status_id"))) {
                    plan.addProperty("work_status", StandInServer.s(status.getAsJsonObject(), "name"));
                }
            }
            plan.addProperty("beat_id", StandInServer.s(sent, "locations"));
            plan.addProperty("message", StandInServer.s(sent, "any_other_task"));
            plan.addProperty("primary_order", StandInServer.s(sent, "primary_ord"));
            for (JsonObject decision : s.storedRows("MTPApprovalReport")) {
                if (userId.equals(StandInServer.s(decision, "juniorId")) && date.startsWith(StandInServer.s(decision, "mont"))) {
                    plan.addProperty("approve_status", "9".equals(StandInServer.s(decision, "status")) ? "2" : "1");
                }
            }
            plans.add(plan);
        }
        return plans;
    }

    /** A page of the user's plans whose date starts with the day or month asked for. */
    static String planPage(StandInServer s, String userId, String datePrefix) {
        JsonObject u = s.userId(userId);
        StringBuilder page = new StringBuilder("<html><body><h3>Tour plan of ").append(StandInServer.s(u, "full_person_name"))
                .append(", ").append(datePrefix).append("</h3><table border=\"1\"><tr><th>Date</th><th>Status</th><th>Town</th><th>Distributor</th>"
                        + "<th>Beat</th><th>RD</th><th>PC</th><th>Approval</th></tr>");
        String[] approval = {"Pending", "Approved", "Rejected"};
        for (JsonObject plan : u == null || datePrefix.isEmpty() ? new ArrayList<JsonObject>() : s.plans(userId)) {
            if (!StandInServer.s(plan, "date").startsWith(datePrefix)) continue;
            JsonObject beat = s.byId("beats", StandInServer.s(plan, "beat_id"));
            int state = "2".equals(StandInServer.s(plan, "approve_status")) ? 2 : "1".equals(StandInServer.s(plan, "approve_status")) ? 1 : 0;
            page.append("<tr><td>").append(StandInServer.s(plan, "date")).append("</td><td>").append(StandInServer.s(plan, "work_status"))
                    .append("</td><td>").append(StandInServer.s(s.byId("towns", StandInServer.s(plan, "town_id")), "name"))
                    .append("</td><td>").append(StandInServer.s(s.byId("dealers", StandInServer.s(beat, "dealer_id")), "name"))
                    .append("</td><td>").append(StandInServer.s(beat, "name")).append("</td><td>").append(StandInServer.s(plan, "rd"))
                    .append("</td><td>").append(StandInServer.s(plan, "pc")).append("</td><td>").append(approval[state]).append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    /** The juniors of the senior (userid) with plans in the month, as {"result": [{person_id, person_fullname}]}. */
    static JsonObject juniorsWithPlans(StandInServer s, Map<String, String> p) {
        JsonArray result = new JsonArray();
        for (JsonObject junior : s.list("users")) {
            if (!StandInServer.s(junior, "senior_id").equals(p.get("userid"))) continue;
            for (JsonObject plan : s.plans(StandInServer.s(junior, "user_id"))) {
                if (StandInServer.s(plan, "date").startsWith(p.getOrDefault("month", "-"))) {
                    result.add(StandInServer.obj("person_id", StandInServer.s(junior, "user_id"), "person_fullname", StandInServer.s(junior, "full_person_name")));
                    break;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** The junior's plans of the month, as the approval screen lists them. */
    static JsonObject juniorPlans(StandInServer s, Map<String, String> p) {
        JsonObject junior = s.userId(p.get("junior_id"));
        JsonArray result = new JsonArray();
        for (JsonObject plan : junior == null ? new ArrayList<JsonObject>() : s.plans(StandInServer.s(junior, "user_id"))) {
            if (!StandInServer.s(plan, "date").startsWith(p.getOrDefault("month", "-"))) continue;
            JsonObject beat = s.byId("beats", StandInServer.s(plan, "beat_id"));
            result.add(StandInServer.obj("working_date", StandInServer.s(plan, "date"), "working_status_id", StandInServer.s(plan, "work_status"),
                    "dealer_id", StandInServer.s(s.byId("dealers", StandInServer.s(beat, "dealer_id")), "name"), "total_calls", StandInServer.s(plan, "total_calls"),
                    "total_sales", StandInServer.s(plan, "total_sales"), "ss_id", StandInServer.s(plan, "ss_id"), "travel_mode", StandInServer.s(plan, "travel_mode"),
                    "from_beat_name", StandInServer.s(plan, "from"), "to_beat_name", StandInServer.s(plan, "to"), "person_id", StandInServer.s(junior, "user_id"),
                    "person_fullname", StandInServer.s(junior, "full_person_name"), "travel_distance", StandInServer.s(plan, "travel_distance")));
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /**
     * The day's route of the user, in time order: the attendance's point, the tracked points and
     * the calls' points that the app sent for the date.
     */
    static JsonObject route(StandInServer s, Map<String, String> p) {
        String userId = p.getOrDefault("user_id", ""), date = p.getOrDefault("date", "");
        TreeMap<String, JsonObject> points = new TreeMap<>();
        JsonObject attendance = s.attendanceOn(userId, date);
        if (attendance != null) {
            String latLng = StandInServer.s(attendance, "lat_lng");
            point(points, date, "", latLng.isEmpty() ? StandInServer.s(attendance, "lat") + "," + StandInServer.s(attendance, "lng") : latLng,
                    StandInServer.s(attendance, "track_addrs"), attendance, "Attendance");
        }
        for (JsonObject track : s.storedRows("Tracking")) {
            if (userId.equals(StandInServer.s(track, "user_id")) && StandInServer.s(track, "track_date").equals(date)) {
                point(points, date, StandInServer.s(track, "track_time"), StandInServer.s(track, "lat_lng"), StandInServer.s(track, "track_address"), track, "Tracking");
            }
        }
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (userId.equals(StandInServer.s(call, "user_id")) && StandInServer.s(call, "date").startsWith(date)) {
                point(points, date, StandInServer.s(call, "time"), StandInServer.s(call, "lat_lng"), StandInServer.s(call, "track_address"), call, "Call");
            }
        }
        JsonArray data = new JsonArray();
        points.values().forEach(data::add);
        return StandInServer.listing("data", data);
    }

    /** The day's route points, numbered, with the user, company and cell of each, as the day's tracking screen lists them. */
    static JsonObject moduleTracking(StandInServer s, Map<String, String> p) {
        JsonArray rows = route(s, p).getAsJsonArray("data");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject point = rows.get(i).getAsJsonObject();
            point.addProperty("id", String.valueOf(i + 1));
            point.addProperty("user_id", p.getOrDefault("user_id", ""));
            point.addProperty("company_id", p.getOrDefault("company_id", ""));
            point.addProperty("server_date_time", (StandInServer.s(point, "track_date") + " " + StandInServer.s(point, "track_time")).trim());
        }
        return StandInServer.listing("data_set_details", rows);
    }

    static void point(TreeMap<String, JsonObject> points, String date, String time, String latLng, String address, JsonObject from, String kind) {
        points.put(time + "#" + points.size(), StandInServer.obj("lat_lng", latLng, "track_time", time, "track_address", address,
                "battery_status", StandInServer.s(from, "battery_status"), "gps_status", StandInServer.s(from, "gps_status"), "status", kind, "track_date", date,
                "mnc_mcc_lat_cellid", StandInServer.s(from, from.has("mccmnclatcellid") ? "mccmnclatcellid" : "mnc_mcc_lat_cellid")));
    }
}
