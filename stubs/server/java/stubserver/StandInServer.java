/*
 * A stand-in for the app's back end, written for this project: the real server can't be had.
 * It answers the paths the app's start calls (company check, login, login data, the home and
 * attendance screens' checks and the sync upload), with answers shaped as the app's parsing reads
 * them. Its data is kept in memory, seeded from stubs/server/seed.json; what the app sends is
 * stored, and every list or figure is computed from what is stored.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    static final String SEED = "stubs/server/seed.json";
    static final String PUBLIC = "stubs/server/public";

    final JsonObject seed;
    final JsonObject company;
    final int port;
    /** What the app has sent: sync sections by name, each row tagged with its user_id. */
    final Map<String, List<JsonObject>> stored = new HashMap<>();
    /** The imei each user last signed in with. */
    final Map<String, String> imeiOf = new HashMap<>();
    /** The stand-in started last in this JVM: the tests read what reached it. */
    public static StandInServer last;

    StandInServer(JsonObject seed, int port) {
        this.seed = seed;
        this.company = seed.getAsJsonObject("company");
        this.port = port;
        // the calls synced before the phone, stored as a sync stores them
        seed.getAsJsonObject("synced").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(row -> store(e.getKey(), row.getAsJsonObject())));
    }

    /** Starts the stand-in on 127.0.0.1:port (0 takes a free port), seeded from SEED. */
    public static HttpServer start(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(seed, http.getAddress().getPort());
        last = server;
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return http;
    }

    public static void main(String[] args) throws IOException {
        HttpServer http = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Server stand-in on http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Object answer;
        try {
            Map<String, String> p = params(exchange);
            synchronized (this) {
                answer = answer(name, p);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = null;
        }
        byte[] body = answer == null ? "Not found".getBytes(StandardCharsets.UTF_8) : answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof JsonElement ? "application/json; charset=UTF-8"
                : answer instanceof byte[] ? "image/png" : String.valueOf(answer).startsWith("<html") ? "text/html; charset=UTF-8" : "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    Object answer(String name, Map<String, String> p) {
        // the companies' logos (company_image, under public_url): plain placeholder images
        if (!name.isEmpty() && Files.isRegularFile(Paths.get(PUBLIC, name))) {
            try {
                return Files.readAllBytes(Paths.get(PUBLIC, name));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        switch (name) {
            case "check_user_company": return checkUserCompany(p);
            case "login_auth.php": return loginAuth(p);
            case "update_data_v32.php": return loginData(p);
            case "mtp_user_data": return tourPlan(p);
            case "force_fully_update": return forceUpdate(p);
            case "return_update_status_for_app": return updateStatus(p);
            case "in_out_status": return inOutStatus(p);
            case "GeofenceAttandence": return geofence(p);
            case "attendanceSubmit": return attendanceSubmit(p);
            case "stats.php": return saleSummary(p);
            case "sync_post_v32.php": return sync(p);
            default: return JobAnswers.answer(this, name, p);
        }
    }

    // ---- the start: company check, login, login data ----

    JsonObject checkUserCompany(Map<String, String> p) {
        JsonObject o = new JsonObject();
        if (userNamed(p.get("uname")) == null) {
            o.addProperty("response", false);
            o.addProperty("message", "User name is not registered");
            return o;
        }
        JsonObject company = companyOf(userNamed(p.get("uname")));
        String root = "http://127.0.0.1:" + port + "/";
        o.addProperty("response", true);
        o.addProperty("message", "User found");
        JsonArray office = new JsonArray();
        office.add(company.get("office"));
        o.add("mainOutData", office);
        for (String key : new String[]{"company_id", "company_name", "company_address", "company_email", "company_website", "contact_per_mobile", "company_image", "login_message"}) {
            o.add(key, company.get(key));
        }
        o.addProperty("base_url", root + "public/api/");
        o.addProperty("login_url", "user_login");
        o.addProperty("sync_url", "sync_post_v32.php");
        o.addProperty("sync_image_url", "image_post_v29.php");
        o.addProperty("test_url", root + "public/api/");
        o.addProperty("pdf_url", root + "public/pdf/");
        o.addProperty("public_url", root + "public/");
        o.addProperty("webservices_url", root + "webservices/");
        return o;
    }

    /** TRUE for a known user with the right password, remembering the device's imei; FALSE otherwise. */
    String loginAuth(Map<String, String> p) {
        JsonObject u = user(p.get("uname"), p.get("pass"));
        if (u == null) return "FALSE";
        imeiOf.put(s(u, "user_id"), p.getOrDefault("imei", ""));
        return "TRUE";
    }

    JsonObject loginData(Map<String, String> p) {
        JsonObject u = user(p.get("uname"), p.get("pass"));
        JsonObject entry = new JsonObject();
        JsonArray result = new JsonArray();
        result.add(entry);
        JsonObject o = new JsonObject();
        o.add("result", result);
        if (u == null) {
            entry.addProperty("response", "FALSE");
            return o;
        }
        String userId = s(u, "user_id");
        entry.addProperty("response", "TRUE");
        entry.addProperty("user_id", userId);
        entry.addProperty("person_role", s(u, "person_role"));
        entry.addProperty("sync_status", "1");
        entry.addProperty("constant_status", "1");
        entry.addProperty("callwise_reporting_status", "1");
        entry.addProperty("dalilysales_summary_status", "1");
        entry.addProperty("debug_on", "0");
        entry.addProperty("track_at_sale", "0");
        entry.addProperty("mtp_confirm_required", "0");
        entry.addProperty("mtp_extended_status", "0");
        entry.addProperty("is_junior", u.get("is_junior").getAsBoolean());
        entry.addProperty("mtp_buffer_days", "0");
        for (String key : new String[]{"dealer_id_fetch", "dealer_id_delete", "retailer_id_delete", "beat_id_fetch", "beat_id_delete",
                "location_id_fetch", "location_id_delete", "product_id_fetch", "product_id_delete", "retailer_increment_id"}) {
            entry.addProperty(key, "");
        }
        for (String key : new String[]{"dob", "designation", "emp_id", "email", "full_person_name", "zone", "state", "zone_id", "person_contact", "is_mtp_enabled", "mtd_target"}) {
            entry.add(key, u.get(key));
        }
        entry.addProperty("person_image", "");
        entry.addProperty("webview_status", s(company, "webview_status"));
        entry.addProperty("webview_url", "http://127.0.0.1:" + port + "/public/api/webview/web_reports.php?user_id=" + userId);
        entry.addProperty("mtd_achievement", format(monthSales(userId)));

        List<String> dealerIds = new ArrayList<>();
        u.getAsJsonArray("dealer_ids").forEach(e -> dealerIds.add(e.getAsString()));
        JsonArray dealers = new JsonArray(), beats = new JsonArray(), locations = new JsonArray(), retailers = new JsonArray();
        for (JsonObject d : list("dealers")) {
            if (!dealerIds.contains(s(d, "id"))) continue;
            JsonObject town = byId("towns", s(d, "town_id"));
            dealers.add(obj("id", s(d, "id"), "name", s(d, "name"), "lname", s(town, "name"), "lid", s(town, "id")));
        }
        for (JsonObject b : list("beats")) {
            if (!dealerIds.contains(s(b, "dealer_id"))) continue;
            beats.add(obj("id", s(b, "id"), "name", s(b, "name"), "dealer_id", s(b, "dealer_id")));
            locations.add(obj("dealer_id", s(b, "dealer_id"), "id", s(b, "id"), "name", s(b, "name")));
        }
        retailerRows(u).values().forEach(retailers::add);
        entry.add("dealer", dealers);
        entry.add("beat", beats);
        entry.add("location", locations);
        entry.add("retailer", retailers);

        JsonObject home = byId("towns", s(u, "town_id"));
        entry.add("logged_in_town", arr(obj("id", s(home, "id"), "name", s(home, "name"), "region_id", s(home, "state_id"))));
        JsonArray towns = new JsonArray();
        list("towns").forEach(t -> towns.add(obj("id", s(t, "id"), "name", s(t, "name"))));
        entry.add("town", towns);
        JsonArray colleagues = new JsonArray(), workingWith = new JsonArray();
        for (JsonObject other : list("users")) {
            if (s(other, "user_id").equals(userId)) continue;
            colleagues.add(obj("id", s(other, "user_id"), "name", s(other, "full_person_name")));
            workingWith.add(obj("id", s(other, "user_id"), "name", s(other, "full_person_name")));
        }
        entry.add("colleague", colleagues);
        entry.add("junior", FormJobs.juniors(this, userId));
        entry.add("working_with", workingWith);

        JsonArray products = new JsonArray();
        for (JsonObject pr : list("products")) {
            JsonObject cat = byId("category", s(pr, "category"));
            JsonObject row = pr.deepCopy();
            row.addProperty("category_name", s(cat, "name"));
            row.addProperty("classification_name", s(byId("product_classification", s(pr, "classification_id")), "name"));
            row.addProperty("focus", "0");
            row.addProperty("focus_target", "0");
            row.addProperty("product_image", "");
            products.add(row);
        }
        entry.add("product", products);
        entry.add("category", seed.get("category"));
        entry.add("product_classification", seed.get("product_classification"));

        JsonArray mtp = new JsonArray();
        for (JsonObject plan : plans(userId)) {
            String date = s(plan, "date");
            mtp.add(obj("total_sale", format(daySales(userId, date)), "date", date, "today", s(plan, "work_status"),
                    "today_id", s(plan, "town_id"), "rd", s(plan, "rd")));
        }
        entry.add("mtp", mtp);
        for (Map.Entry<String, JsonElement> master : seed.getAsJsonObject("masters").entrySet()) {
            entry.add(master.getKey(), master.getValue());
        }
        entry.add("super_stockist", seed.get("super_stockists"));
        for (String empty : new String[]{"product_recommended", "isr_details", "scheme_value", "stock", "retailer_target", "scheme"}) {
            entry.add(empty, new JsonArray());
        }

        // The menus: login_app_module and login_sub_app_module rows, column for column.
        JsonArray modules = new JsonArray(), subModules = new JsonArray();
        for (JsonObject m : list("modules")) {
            JsonObject row = m.deepCopy();
            row.addProperty("module_icon_image", "");
            row.addProperty("module_url", "");
            modules.add(row);
        }
        for (Map.Entry<String, JsonElement> m : seed.getAsJsonObject("sub_modules").entrySet()) {
            for (Map.Entry<String, JsonElement> sub : m.getValue().getAsJsonObject().entrySet()) {
                subModules.add(obj("module_id", m.getKey(), "sub_module_id", sub.getKey(), "sub_module_name", sub.getValue().getAsString(),
                        "sub_module_url", "", "sub_module_icon_image", ""));
            }
        }
        entry.add("app_module", modules);
        entry.add("sub_app_module", subModules);
        // The feature switches and service names the screens look up by code (login_url_list).
        entry.add("url_list", JobAnswers.urlList());
        return o;
    }

    /** The user's retailers as the login lists them, each beat's in their visit order, each by its outlet (a seed row). */
    Map<JsonObject, JsonObject> retailerRows(JsonObject u) {
        List<String> dealerIds = new ArrayList<>();
        u.getAsJsonArray("dealer_ids").forEach(e -> dealerIds.add(e.getAsString()));
        Map<JsonObject, JsonObject> rows = new java.util.LinkedHashMap<>();
        List<JsonObject> outlets = BeatJobs.outlets(this), inVisitOrder = new ArrayList<>(outlets);
        Map<JsonObject, String> seqNo = new IdentityHashMap<>();
        for (JsonObject r : outlets) seqNo.put(r, BeatJobs.visitOrder(this, outlets, r));
        // each beat's retailers in their visit order, which the app keeps as it stores them
        inVisitOrder.sort(Comparator.comparingDouble(r -> BeatJobs.number(seqNo.get(r))));
        for (JsonObject r : inVisitOrder) {
            if (!dealerIds.contains(s(byId("beats", s(r, "beat_id")), "dealer_id"))) continue;
            JsonObject maker = userId(s(r, "created_by"));
            JsonObject row = obj("id", s(r, "id"), "name", s(r, "name"), "location_id", s(r, "beat_id"), "loc_name", s(byId("beats", s(r, "beat_id")), "name"),
                    "address", s(r, "address"), "email", "", "contact_no", s(r, "contact_no"), "lat", s(r, "lat"), "lng", s(r, "lng"),
                    "contact_person", s(r, "contact_person"), "tin", "", "seq_no", seqNo.get(r), "outstanding", "0", "created_at", s(r, "created_at"),
                    "created_by", s(maker, "full_person_name"), "created_by_designation", s(maker, "designation"));
            JsonObject last = lastCall(s(r, "id"));
            row.addProperty("last_amt", last == null ? "0" : s(last, "total_sale_value"));
            row.addProperty("last_date", last == null ? "" : s(last, "date"));
            // as the retailer list reads it: days since the last call
            long days = last == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(s(last, "date").substring(0, 10)), LocalDate.now());
            row.addProperty("last_visit_date", last == null ? "Not Visited Yet" : days == 0 ? "Visited Today" : days + " days");
            row.addProperty("achieved", format(retailerSales(s(r, "id"))));
            rows.put(r, row);
        }
        return rows;
    }

    // ---- the home screens' and attendance screens' checks ----

    JsonObject tourPlan(Map<String, String> p) {
        JsonObject u = userId(p.get("user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("response", u != null);
        JsonArray rows = new JsonArray();
        if (u != null) {
            for (JsonObject plan : plans(s(u, "user_id"))) {
                if (!s(plan, "date").equals(p.get("date"))) continue;
                JsonObject town = byId("towns", s(plan, "town_id"));
                JsonObject row = new JsonObject();
                row.addProperty("work_status", s(plan, "work_status"));
                row.addProperty("town_id", Integer.parseInt(s(town, "id")));
                row.addProperty("town", s(town, "name"));
                row.addProperty("beat_id", Integer.parseInt(s(plan, "beat_id")));
                row.addProperty("beat", s(byId("beats", s(plan, "beat_id")), "name"));
                row.addProperty("state_id", Integer.parseInt(s(u, "state_id")));
                row.addProperty("state", s(u, "state"));
                row.addProperty("message", s(plan, "message"));
                rows.add(row);
            }
        }
        o.add("date", rows);
        return o;
    }

    JsonObject forceUpdate(Map<String, String> p) {
        JsonObject u = userId(p.get("user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("force_status", versionCode(p) < company.get("force_below_version_code").getAsInt() ? "1" : "0");
        o.addProperty("status", u == null ? 0 : u.get("active").getAsInt());
        o.addProperty("attendance_status", u != null && attendanceOn(s(u, "user_id"), today()) != null ? 1 : 0);
        o.addProperty("imei_number", u == null ? "" : imeiOf.getOrDefault(s(u, "user_id"), ""));
        return o;
    }

    JsonObject updateStatus(Map<String, String> p) {
        boolean current = versionCode(p) >= company.get("latest_version_code").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("status_for_update", current ? "TRUE" : "FALSE");
        o.addProperty("message", current ? "The app is up to date" : "A newer version is available");
        return o;
    }

    JsonObject inOutStatus(Map<String, String> p) {
        JsonObject u = userId(p.get("user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("response", u != null);
        if (u == null) return o;
        String townId = p.getOrDefault("town_id", "").isEmpty() ? s(u, "town_id") : p.get("town_id");
        JsonObject town = byId("towns", townId);
        o.addProperty("in_out_status", attendanceOn(s(u, "user_id"), today()) != null ? "IN" : "OUT");
        JsonArray data = new JsonArray();
        if (town != null) {
            data.add(obj("id", s(town, "id"), "company_id", s(company, "company_id"), "location_id", s(town, "id"),
                    "lat", s(town, "lat"), "lng", s(town, "lng"), "status", "1"));
        }
        o.add("data", data);
        return o;
    }

    /** IN when the point lies within the user's town's radius, OUT (with the reasons to pick) otherwise. */
    JsonObject geofence(Map<String, String> p) {
        JsonObject u = userId(p.get("user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("response", u != null);
        JsonObject town = u == null ? null : byId("towns", s(u, "town_id"));
        boolean in = town != null && distance(p.get("lat"), p.get("lng"), s(town, "lat"), s(town, "lng")) <= Double.parseDouble(s(town, "radius"));
        o.addProperty("in_out_status", in ? "IN" : "OUT");
        o.addProperty("message", u == null ? "Unknown user" : in ? "You are inside your town" : "You are outside your town");
        o.addProperty("town_name", s(town, "name"));
        o.addProperty("town_id", s(town, "id"));
        o.addProperty("enable_status", u == null ? "0" : "1");
        o.addProperty("contact_no", s(company, "contact_per_mobile"));
        o.add("reason", in ? new JsonArray() : seed.get("out_reasons"));
        return o;
    }

    JsonObject attendanceSubmit(Map<String, String> p) {
        JsonObject u = userId(p.get("user_id"));
        JsonObject o = new JsonObject();
        String workingDate = p.getOrDefault("working_date", "");
        String date = workingDate.length() >= 10 ? workingDate.substring(0, 10) : today();
        if (u == null) {
            o.addProperty("response", false);
            o.addProperty("message", "Unknown user");
        } else if (attendanceOn(s(u, "user_id"), date) != null) {
            o.addProperty("response", false);
            o.addProperty("message", "Attendance is already marked for " + date);
        } else {
            JsonObject row = new Gson().toJsonTree(p).getAsJsonObject();
            row.addProperty("work_date", date);
            row.addProperty("checkin_time", java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
            store("Attandance", row);
            o.addProperty("response", true);
            o.addProperty("message", "Attendance marked for " + date);
        }
        return o;
    }

    JsonObject saleSummary(Map<String, String> p) {
        JsonObject u = userId(p.get("user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("response", u != null);
        if (u != null) {
            double sales = monthSales(s(u, "user_id"));
            double target = Double.parseDouble(s(u, "mtd_target"));
            o.add("data", obj("total_rd", format(target), "total_achievement", format(sales),
                    "percentage_ratio", format(target > 0 ? Math.round(sales * 10000 / target) / 100.0 : 0)));
        }
        return o;
    }

    // ---- the sync upload ----

    /** Stores each section of the upload, row by row, and answers with the id the rows get. */
    JsonObject sync(Map<String, String> p) {
        JsonObject o = new JsonObject();
        String payload = p.get("response");
        JsonObject data = payload == null ? null : JsonParser.parseString(payload).getAsJsonObject();
        if (data != null && data.has("response") && data.get("response").isJsonObject()) {
            data = data.getAsJsonObject("response");
        }
        JsonObject u = data == null || !data.has("user_id") ? null : userId(data.get("user_id").getAsString());
        if (u == null) {
            o.addProperty("response", "N");
            o.addProperty("message", "Unknown user");
            return o;
        }
        // The answer lists the order ids of the rows taken in, quoted and comma-separated, as the
        // app marks its synced rows by them; "'<user_id>'" says there was none.
        java.util.LinkedHashSet<String> orderIds = new java.util.LinkedHashSet<>();
        for (Map.Entry<String, JsonElement> section : data.entrySet()) {
            if (!section.getValue().isJsonArray()) continue;
            for (JsonElement row : section.getValue().getAsJsonArray()) {
                if (!row.isJsonObject()) continue;
                JsonObject copy = row.getAsJsonObject().deepCopy();
                copy.addProperty("user_id", s(u, "user_id"));
                store(section.getKey(), copy);
                for (Map.Entry<String, JsonElement> field : copy.entrySet()) {
                    String key = field.getKey().toLowerCase();
                    if ((key.endsWith("order_id") || key.endsWith("orderid") || key.equals("unique_id"))
                            && field.getValue().isJsonPrimitive() && !field.getValue().getAsString().isEmpty()) {
                        orderIds.add("'" + field.getValue().getAsString() + "'");
                    }
                }
            }
        }
        String uniqueId = orderIds.isEmpty() ? "'" + s(u, "user_id") + "'" : String.join(",", orderIds);
        o.addProperty("response", "Y");
        o.addProperty("unique_id", uniqueId);
        return o;
    }

    // ---- what is stored, and the figures computed from it ----

    /** Keeps a row; one that is held already (an earlier upload's row, sent again with its unique or order id) is taken once. */
    void store(String section, JsonObject row) {
        List<JsonObject> rows = stored.computeIfAbsent(section, k -> new ArrayList<>());
        if (!rows.contains(row)) rows.add(row);
    }

    public List<JsonObject> storedRows(String section) {
        return stored.getOrDefault(section, new ArrayList<>());
    }

    JsonObject attendanceOn(String userId, String date) {
        for (JsonObject row : storedRows("Attandance")) {
            if (userId.equals(s(row, "user_id")) && s(row, "work_date").startsWith(date)) return row;
        }
        return null;
    }

    /** The booked calls' sale value: of one user in this month, of one user on a day, of one retailer. */
    double monthSales(String userId) {
        return sales("user_id", userId, today().substring(0, 7));
    }

    double daySales(String userId, String date) {
        return sales("user_id", userId, date);
    }

    double retailerSales(String retailerId) {
        return sales("retailer_id", retailerId, "");
    }

    double sales(String key, String value, String datePrefix) {
        double sum = 0;
        for (JsonObject call : storedRows("CallWiseReporting")) {
            if (value.equals(s(call, key)) && s(call, "date").startsWith(datePrefix)) {
                try {
                    sum += Double.parseDouble(s(call, "total_sale_value").trim());
                } catch (NumberFormatException e) {
                    // a call without a sale value adds nothing
                }
            }
        }
        return sum;
    }

    JsonObject lastCall(String retailerId) {
        JsonObject last = null;
        for (JsonObject call : storedRows("CallWiseReporting")) {
            if (retailerId.equals(s(call, "retailer_id"))) last = call;
        }
        return last;
    }

    /** The user's tour plan; a seeded date "today" is the day the request comes in. */
    List<JsonObject> plans(String userId) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject plan : list("tour_plan")) {
            if (!userId.equals(s(plan, "user_id"))) continue;
            JsonObject copy = plan.deepCopy();
            if ("today".equals(s(plan, "date"))) copy.addProperty("date", today());
            plans.add(copy);
        }
        for (JsonObject sent : WorkingDayJobs.sentPlans(this, userId)) plans.add(sent);
        return plans;
    }

    // ---- the seed ----

    JsonObject user(String uname, String pass) {
        JsonObject u = userNamed(uname);
        return u != null && s(u, "pass").equals(pass) ? u : null;
    }

    JsonObject userNamed(String uname) {
        for (JsonObject u : allUsers()) {
            if (s(u, "uname").equalsIgnoreCase(uname == null ? "" : uname.trim())) return u;
        }
        return null;
    }

    JsonObject userId(String id) {
        for (JsonObject u : allUsers()) {
            if (s(u, "user_id").equals(id)) return u;
        }
        return null;
    }

    /** The users of the seed's company and of its other companies. */
    List<JsonObject> allUsers() {
        List<JsonObject> users = list("users");
        list("other_companies").forEach(c -> c.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject())));
        return users;
    }

    /** The company of a user: the one of other_companies that lists it, else the seed's company. */
    JsonObject companyOf(JsonObject u) {
        for (JsonObject c : list("other_companies")) {
            if (c.getAsJsonArray("users").contains(u)) return c;
        }
        return company;
    }

    JsonObject byId(String listName, String id) {
        for (JsonObject row : list(listName)) {
            if (s(row, "id").equals(id)) return row;
        }
        return null;
    }

    List<JsonObject> list(String name) {
        List<JsonObject> rows = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    // ---- helpers ----

    /** Query string and body: form fields, multipart text parts, or a JSON body kept whole under "response". */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), p);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(boundary)) {
                int split = part.indexOf("\r\n\r\n");
                int at = part.indexOf("name=\"");
                if (split < 0 || at < 0 || at > split) continue;
                String name = part.substring(at + 6, part.indexOf('"', at + 6));
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                p.put(name, part.substring(0, split).contains("filename=") ? "(file)" : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (type.startsWith("application/json")) {
            p.put("response", new String(raw, StandardCharsets.UTF_8));
        } else {
            decodeForm(new String(raw, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    static void decodeForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static int versionCode(Map<String, String> p) {
        try {
            return Integer.parseInt(p.getOrDefault("version_code", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Metres between two points; an unreadable point is infinitely far. */
    static double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLat = a2 - a1, dLng = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** An answer that lists rows under key: "response" tells whether there are any. */
    static JsonObject listing(String key, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("response", rows.size() > 0);
        o.add(key, rows);
        return o;
    }

    static JsonArray arr(JsonObject... rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row);
        return a;
    }
}
