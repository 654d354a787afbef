/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class DistributorJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {{"AVAILABLESTOCK", "availableStock"}, {"DEALER_FULLFILLMENT", "dealerFullfillment"}};

    private DistributorJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "availableStock": return currentStock(s, p);
            case "dealerFullfillment": return dealerOrders(s, p);
            default: return null;
        }
    }

    /** The retailer's current stock: each product of the last stock count the app sent for it. */
    static JsonObject currentStock(StandInServer s, Map<String, String> p) {
        String retailerId = p.getOrDefault("retailer_id", "");
        String order = "";
        for (JsonObject count : s.storedRows("RetailerStock")) {
            if (retailerId.equals(StandInServer.s(count, "retailer_id"))) order = StandInServer.s(count, "order_id");
        }
        JsonArray data = new JsonArray();
        String retailerName = StandInServer.s(s.byId("retailers", retailerId), "name");
        for (JsonObject row : s.storedRows("RetailerStockStatus")) {
            if (order.isEmpty() || !order.equals(StandInServer.s(row, "order_id"))) continue;
            data.add(StandInServer.obj("retailer_name", retailerName, "product_name", StandInServer.s(s.byId("products", StandInServer.s(row, "product_id")), "name"),
                    "quantity", StandInServer.s(row, "quantity"), "rate", StandInServer.s(row, "rate"), "total_stock", StandInServer.s(row, "quantity")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", data.size() > 0);
        o.add("data", data);
        return o;
    }

    /** The retailers' orders on the distributor booked in the date range, with their products. */
    static JsonObject dealerOrders(StandInServer s, Map<String, String> p) {
        JsonArray orders = new JsonArray();
        String from = p.getOrDefault("from_date", ""), to = p.getOrDefault("to_date", "");
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            String date = StandInServer.s(call, "date"), orderId = StandInServer.s(call, "order_id");
            if (!StandInServer.s(call, "dealer_id").equals(p.get("dealer_id")) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            JsonArray details = new JsonArray();
            for (JsonObject line : s.storedRows("CallWiseReportingStatus")) {
                if (!orderId.equals(StandInServer.s(line, "order_id"))) continue;
                details.add(StandInServer.obj("product_id", StandInServer.s(line, "product_id"),
                        "product_name", StandInServer.s(s.byId("products", StandInServer.s(line, "product_id")), "name"),
                        "rate", StandInServer.s(line, "rate"), "quantity", StandInServer.s(line, "quantity"),
                        "total_sale_value", StandInServer.format(number(StandInServer.s(line, "rate")) * number(StandInServer.s(line, "quantity")))));
            }
            if (details.size() == 0) continue;
            JsonObject order = StandInServer.obj("date", date, "order_id", orderId, "retailer_id", StandInServer.s(call, "retailer_id"),
                    "retailer_name", StandInServer.s(s.byId("retailers", StandInServer.s(call, "retailer_id")), "name"),
                    "order_by", StandInServer.s(s.userId(StandInServer.s(call, "user_id")), "full_person_name"), "po_number", StandInServer.s(call, "po_no"),
                    "po_date", StandInServer.s(call, "po_date"), "po_value", StandInServer.s(call, "po_value"), "grand_total", StandInServer.s(call, "total_sale_value"));
            order.add("details", details);
            orders.add(order);
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", orders.size() > 0);
        o.add("date", orders);
        return o;
    }

    /** A figure the app sent; an empty or unreadable one counts nothing. */
    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
