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
    static final String[][] URLS = {{"SS_PRIMARY_SALE_REPORT", "ss_primary_sale_report"}};

    private SuperStockistJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "ss_primary_sale_report": return primarySales(s, p);
            default: return null;
        }
    }

    /** The user's synced super stockist primary orders between the dates, each with its product lines. */
    static JsonObject primarySales(StandInServer s, Map<String, String> p) {
        JsonObject user = s.userId(p.get("user_id"));
        JsonArray orders = new JsonArray();
        for (JsonObject order : s.storedRows("SSPrimarySaleDetail")) {
            String date = s(order, "sale_date");
            if (user == null || !s(order, "user_id").equals(p.get("user_id"))
                    || date.compareTo(p.getOrDefault("from_date", "")) < 0 || date.compareTo(p.getOrDefault("to_date", date)) > 0) continue;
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

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
