/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.StandInServer.format;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.s;

final class BeatJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {{"JUNIORTASKDETAILS", "team_on_map"}, {"DASHBOARD", "one_view_dashboard"}, {"RETAILERLISTDATA", "retailer_list"}};

    private BeatJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "team_on_map": return teamOnMap(s, p);
            case "one_view_dashboard": return oneView(s, p);
            case "retailer_list": return retailerList(s, p);
            case "beatAnalysis": return beatAnalysis(s, p);
            case "perfomance": return "5".equals(p.get("module_id")) ? productGraph(s, p) : null;
            default: return null;
        }
    }

    /**
     * The sales graph (module 5): the booked calls between from_date and to_date of the user's team
     * (everyone's, with no user), of the beat, retailer and distributor given, one row per product
     * category and one per product.
     */
    static JsonObject productGraph(StandInServer s, Map<String, String> p) {
        Set<String> ids = new HashSet<>(), orders = new HashSet<>();
        team(s, p.getOrDefault("user_id", "")).forEach(u -> ids.add(s(u, "user_id")));
        String[][] filters = {{"beat_id", "location_id"}, {"retailer_id", "retailer_id"}, {"dealer_id", "dealer_id"}};
        calls:
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (!ids.isEmpty() && !ids.contains(s(call, "user_id"))) continue;
            if (!within(s(call, "date"), p.getOrDefault("from_date", ""), p.getOrDefault("to_date", ""))) continue;
            for (String[] f : filters) if (!p.getOrDefault(f[0], "").isEmpty() && !p.get(f[0]).equals(s(call, f[1]))) continue calls;
            orders.add(s(call, "order_id"));
        }
        Map<String, JsonObject> categories = new java.util.LinkedHashMap<>(), products = new java.util.LinkedHashMap<>();
        for (JsonObject line : s.storedRows("CallWiseReportingStatus")) {
            JsonObject product = s.byId("products", s(line, "product_id"));
            if (!orders.contains(s(line, "order_id")) || product == null) continue;
            JsonObject category = s.byId("category", s(product, "category"));
            JsonObject row = categories.computeIfAbsent(s(category, "id"), id -> obj("product", s(category, "classification_name"),
                    "sub_product", s(category, "name"), "sub_product_id", id, "color_code", "null"));
            JsonObject sku = products.computeIfAbsent(s(product, "id"), id -> obj("product_id", s(product, "classification_id"),
                    "sub_product_id", s(category, "id"), "sub_sub_product_id", id, "sub_sub_product_name", s(product, "name")));
            for (JsonObject o : new JsonObject[]{row, sku}) {
                o.addProperty("total_sale_value", format(number(s(o, "total_sale_value")) + number(s(line, "product_valu"))));
                o.addProperty("sku_quantity", format(number(s(o, "sku_quantity")) + number(s(line, "quantity"))));
                o.addProperty("weight", "0");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", true);
        JsonArray data = new JsonArray(), skus = new JsonArray();
        categories.values().forEach(data::add);
        products.values().forEach(skus::add);
        o.add("data", data);
        o.add("sub_product_query", skus);
        return o;
    }

    /** The user and everyone reporting to them (senior_id), directly or further down. */
    static List<JsonObject> team(StandInServer s, String userId) {
        List<JsonObject> team = new ArrayList<>();
        JsonObject u = s.userId(userId);
        if (u != null) team.add(u);
        for (int i = 0; i < team.size(); i++) {
            for (JsonObject other : s.list("users")) {
                if (s(other, "senior_id").equals(s(team.get(i), "user_id"))) team.add(other);
            }
        }
        return team;
    }

    /** Where each team member last marked attendance, with its time. */
    static JsonObject teamOnMap(StandInServer s, Map<String, String> p) {
        JsonArray tracks = new JsonArray();
        for (JsonObject member : team(s, p.getOrDefault("user_id", ""))) {
            String[] last = null;
            for (JsonObject row : s.storedRows("Attandance")) {
                // the attendance screen sends lat and lng, the sync upload lat_lng as "lat,lng"
                String[] at = s(row, "lat").isEmpty() ? s(row, "lat_lng").split(",") : new String[]{s(row, "lat"), s(row, "lng")};
                if (s(row, "user_id").equals(s(member, "user_id")) && at.length == 2 && !at[0].trim().isEmpty()) {
                    last = new String[]{at[0].trim(), at[1].trim(), s(row, "work_date")};
                }
            }
            if (last == null) continue;
            JsonObject track = obj("user_id", s(member, "user_id"), "user_name", s(member, "full_person_name"), "lat", last[0],
                    "lng", last[1], "track_time", last[2], "profile_image", "", "mobile", s(member, "person_contact"));
            tracks.add(track);
        }
        return StandInServer.listing("trackDetails", tracks);
    }

    /** The one-view figures of a team between two dates: the user's whole team, and each direct junior's. */
    static JsonObject oneView(StandInServer s, Map<String, String> p) {
        JsonObject o = new JsonObject();
        JsonObject u = s.userId(p.getOrDefault("user_id", ""));
        o.addProperty("response", u != null);
        if (u == null) return o;
        String from = p.getOrDefault("from_date", ""), to = p.getOrDefault("to_date", "");
        List<JsonObject> team = team(s, s(u, "user_id"));
        JsonObject data = figures(s, team, from, to, "grand_");
        data.addProperty("designation", s(u, "designation"));
        data.addProperty("user_name", s(u, "full_person_name") + "\n" + s(u, "person_contact"));
        // a junior's row opens the junior's own one view where the user has juniors (senior_id)
        data.addProperty("is_next", team.size() > 1);
        o.add("data", data);
        JsonArray juniors = new JsonArray();
        for (JsonObject junior : s.list("users")) {
            if (!s(junior, "senior_id").equals(s(u, "user_id"))) continue;
            JsonObject row = figures(s, team(s, s(junior, "user_id")), from, to, "");
            row.addProperty("designation", s(junior, "designation"));
            row.addProperty("user_name", s(junior, "full_person_name"));
            row.addProperty("junior_id", s(junior, "user_id"));
            row.addProperty("junior_role_id", s(junior, "person_role"));
            String[][] names = {{"total_sales_team", "sales_team"}, {"total_attendance", "attendance"}, {"total_primary_sale", "primary_sale"},
                    {"total_secondary_sale", "secondary_sale"}, {"total_beat_coverage", "beat_coverage"}, {"total_planned_call", "planned_call"},
                    {"retailer_count_data", "retailer_count"}};
            for (String[] n : names) row.add(n[1], row.remove(n[0]));
            juniors.add(row);
        }
        o.add("junior_details", juniors);
        return o;
    }

    /** A team's attendance, calls, sales and outlets between from and to (yyyy-MM-dd, both included). */
    static JsonObject figures(StandInServer s, List<JsonObject> team, String from, String to, String prefix) {
        Set<String> ids = new HashSet<>(), beats = new HashSet<>(), present = new HashSet<>();
        double target = 0;
        for (JsonObject m : team) {
            ids.add(s(m, "user_id"));
            target += Double.parseDouble(s(m, "mtd_target"));
        }
        Set<String> working = new HashSet<>(), absent = new HashSet<>();
        for (JsonObject row : s.storedRows("Attandance")) {
            if (!ids.contains(s(row, "user_id")) || !within(s(row, "work_date"), from, to)) continue;
            present.add(s(row, "user_id"));
            // the work status as the attendance report reads it: Leave, or a working day
            (ReportJobs.master(s, "working_status", s(row, "work_status")).equalsIgnoreCase("Leave") ? absent : working).add(s(row, "user_id"));
        }
        int calls = 0, productive = 0;
        double secondary = 0;
        Set<String> orders = new HashSet<>(), skus = new HashSet<>();
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (!ids.contains(s(call, "user_id")) || !within(s(call, "date"), from, to)) continue;
            calls++;
            orders.add(s(call, "order_id"));
            beats.add(s(call, "location_id"));
            double value = number(s(call, "total_sale_value"));
            secondary += value;
            if (value > 0) productive++;
        }
        for (JsonObject line : s.storedRows("CallWiseReportingStatus")) if (orders.contains(s(line, "order_id"))) skus.add(s(line, "product_id"));
        // the app sends the primary orders' headers under PrimarySaleDetail, their lines under PrimarySaleSummary
        double primary = 0, primaryTarget = 0;
        Set<String> primaryOrders = new HashSet<>();
        for (JsonObject order : s.storedRows("PrimarySaleDetail")) {
            if (ids.contains(s(order, "user_id")) && within(s(order, "sale_date"), from, to)) primaryOrders.add(s(order, "order_id"));
        }
        for (JsonObject line : s.storedRows("PrimarySaleSummary")) {
            if (primaryOrders.contains(s(line, "order_id"))) primary += number(s(line, "value"));
        }
        for (JsonObject m : team) primaryTarget += number(s(m, "primary_target"));
        Set<String> dealers = new HashSet<>();
        for (JsonObject m : team) m.getAsJsonArray("dealer_ids").forEach(e -> dealers.add(e.getAsString()));
        Set<String> teamBeats = new HashSet<>();
        for (JsonObject b : s.list("beats")) if (dealers.contains(s(b, "dealer_id"))) teamBeats.add(s(b, "id"));
        int outlets = 0, planned = 0;
        for (JsonObject r : s.list("retailers")) if (teamBeats.contains(s(r, "beat_id"))) outlets++;
        for (JsonObject m : team) {
            for (JsonObject plan : s.plans(s(m, "user_id"))) {
                if (!within(s(plan, "date"), from, to)) continue;
                for (JsonObject r : s.list("retailers")) if (s(r, "beat_id").equals(s(plan, "beat_id"))) planned++;
            }
        }
        int created = 0;
        for (JsonObject r : s.storedRows("CreateCustomer")) if (ids.contains(s(r, "user_id")) && within(s(r, "cr_date"), from, to)) created++;
        return obj("working", String.valueOf(working.size()), "absent", String.valueOf(absent.size()), "primary_target", format(primaryTarget),
                "distributor", String.valueOf(dealers.size()), "no_of_sku", String.valueOf(skus.size()),
                prefix + "total_sales_team", String.valueOf(team.size()), prefix + "total_attendance", String.valueOf(present.size()),
                prefix + "total_primary_sale", format(primary), prefix + "total_secondary_sale", format(secondary),
                prefix + "total_beat_coverage", String.valueOf(beats.size()), prefix + "total_planned_call", String.valueOf(planned),
                prefix + "total_call", String.valueOf(calls), prefix + "total_productive_call", String.valueOf(productive),
                prefix + "retailer_count_data", String.valueOf(created), prefix + "target_data", format(target),
                prefix + "total_retailer_count", String.valueOf(outlets + created));
    }

    /**
     * Get Retailer (module 70): the user's retailers as the login lists them, under the names that
     * the download reads, with each outlet's type and its beat's distributor.
     */
    static JsonObject retailerList(StandInServer s, Map<String, String> p) {
        JsonObject u = s.userId(p.getOrDefault("user_id", ""));
        JsonArray data = new JsonArray();
        if (u == null) return StandInServer.listing("data", data);
        for (Map.Entry<JsonObject, JsonObject> e : s.retailerRows(u).entrySet()) {
            JsonObject r = e.getValue();
            data.add(obj("retailer_id", s(r, "id"), "retailer_name", s(r, "name"), "location_id", s(r, "location_id"), "beat_name", s(r, "loc_name"),
                    "address", s(r, "address"), "email", s(r, "email"), "landline", s(r, "contact_no"), "lat", s(r, "lat"), "lng", s(r, "lng"),
                    "contact_per_name", s(r, "contact_person"), "tin_no", s(r, "tin"), "seq_id", s(r, "seq_no"), "last_amt", s(r, "last_amt"),
                    "last_sale_amt", s(r, "last_amt"), "last_date", s(r, "last_date"), "last_visit_date", s(r, "last_visit_date"), "outstanding", s(r, "outstanding"),
                    "created_at", s(r, "created_at"), "created_by", s(r, "created_by"), "created_by_designation", s(r, "created_by_designation"),
                    "outlet_type", outletType(s, s(e.getKey(), "outlet_type_id")),
                    "dealer_name", s(s.byId("dealers", s(s.byId("beats", s(r, "location_id")), "dealer_id")), "name"),
                    "verify_status", "", "scheme_from_date", "", "scheme_to_date", "", "scheme_plan_name", "", "image_name", "", "sku_count", "",
                    "outlet_category", "", "outlet_category_id", "", "outlet_category_type_id", "", "phone_update_at", "", "phone_update_by", ""));
        }
        return StandInServer.listing("data", data);
    }

    /**
     * The beat page's figures: the beat's retailers, and the calls stored for them today and on the
     * last day before today that they were called (the day before today when there is none, as the
     * app splits that date: "EEE,dd MMM,yyyy").
     */
    static JsonObject beatAnalysis(StandInServer s, Map<String, String> p) {
        Set<String> retailers = new HashSet<>();
        for (JsonObject r : outlets(s)) if (s(r, "beat_id").equals(p.getOrDefault("beat_id", ""))) retailers.add(s(r, "id"));
        String today = StandInServer.today(), before = LocalDate.parse(today).minusDays(1).toString(), previous = "";
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (retailers.contains(s(call, "retailer_id")) && within(s(call, "date"), previous, before)) previous = s(call, "date").substring(0, 10);
        }
        JsonObject result = new JsonObject();
        result.addProperty("retailer_count", String.valueOf(retailers.size()));
        result.add("todayVisit", visit(s, retailers, today, "today"));
        result.add("previousVisit", visit(s, retailers, previous.isEmpty() ? before : previous, "previous"));
        JsonObject o = new JsonObject();
        o.addProperty("response", true);
        o.add("result", result);
        return o;
    }

    /** The calls stored for the retailers on day: their count, the booked ones, their value, and the retailers not called. */
    static JsonObject visit(StandInServer s, Set<String> retailers, String day, String prefix) {
        int calls = 0, productive = 0;
        double value = 0;
        Set<String> called = new HashSet<>();
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (!retailers.contains(s(call, "retailer_id")) || !within(s(call, "date"), day, day)) continue;
            calls++;
            productive += number(s(call, "total_sale_value")) > 0 ? 1 : 0;
            value += number(s(call, "total_sale_value"));
            called.add(s(call, "retailer_id"));
        }
        String date = LocalDate.parse(day).format(DateTimeFormatter.ofPattern("EEE,dd MMM,yyyy", Locale.ENGLISH));
        return obj(prefix + "VisitDate", date, prefix + "TotalCall", String.valueOf(calls), prefix + "ProductiveCall", String.valueOf(productive),
                prefix + "SaleValue", format(value), prefix + "NotContacted", String.valueOf(retailers.size() - called.size()));
    }

    /** The name of an outlet type of the seed's masters, by the id that the new outlet form sends. */
    static String outletType(StandInServer s, String id) {
        for (JsonElement type : s.seed.getAsJsonObject("masters").getAsJsonArray("outlets")) {
            if (s(type.getAsJsonObject(), "id").equals(id)) return s(type.getAsJsonObject(), "outlet_type");
        }
        return "";
    }

    /** The seed's retailers and, once each, the outlets the app created (its CreateCustomer rows), as seed rows. */
    static List<JsonObject> outlets(StandInServer s) {
        List<JsonObject> outlets = s.list("retailers");
        Set<String> ids = new HashSet<>();
        outlets.forEach(r -> ids.add(s(r, "id")));
        for (JsonObject c : s.storedRows("CreateCustomer")) {
            if (!ids.add(s(c, "id"))) continue;
            outlets.add(obj("id", s(c, "id"), "name", s(c, "r_name"), "beat_id", s(c, "l_code"), "address", s(c, "add_str"),
                    "contact_person", s(c, "cont_name"), "contact_no", s(c, "r_contact_no"), "lat", s(c, "lat"), "lng", s(c, "long"),
                    "outlet_type_id", s(c, "r_type"), "created_at", s(c, "cr_date") + " " + s(c, "cr_time"), "created_by", s(c, "user_id")));
        }
        return outlets;
    }

    /** The retailer's place in its beat's visit order: the last re-shuffle sent for it, else its place among the beat's outlets. */
    static String visitOrder(StandInServer s, List<JsonObject> outlets, JsonObject retailer) {
        String order = "";
        for (JsonObject moved : s.storedRows("RetailerReshuffle")) if (s(moved, "ret_id").equals(s(retailer, "id"))) order = s(moved, "new_sequence");
        int place = 0;
        for (JsonObject r : outlets) {
            if (s(r, "beat_id").equals(s(retailer, "beat_id"))) place++;
            if (r == retailer) break;
        }
        return order.isEmpty() ? String.valueOf(place) : order;
    }

    static boolean within(String date, String from, String to) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
