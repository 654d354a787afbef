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
    static final String[][] URLS = {{"AVAILABLESTOCK", "availableStock"}, {"DEALER_FULLFILLMENT", "dealerFullfillment"}, {"FULFILMENT", "fulfilment"}};

    private DistributorJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "availableStock": return currentStock(s, p);
            case "dealerFullfillment": return dealerOrders(s, p);
            case "fulfilment": return fulfil(s, p);
            default: return null;
        }
    }

    /** The distributor's current stock: each product of the last stock count the app sent for it (retailer_id carries the distributor's id). */
    static JsonObject currentStock(StandInServer s, Map<String, String> p) {
        String dealerId = p.getOrDefault("retailer_id", "");
        JsonArray data = new JsonArray();
        for (JsonObject row : lastCount(s, dealerId)) {
            data.add(StandInServer.obj("retailer_name", StandInServer.s(s.byId("dealers", dealerId), "name"), "product_name", StandInServer.s(row, "product_name"),
                    "quantity", StandInServer.s(row, "balance_pieces"), "rate", StandInServer.s(row, "mrp"), "total_stock", StandInServer.s(row, "balance_pieces")));
        }
        return StandInServer.listing("data", data);
    }

    /** The rows of the distributor's last stock count (BalanceStock, one order id a count). */
    static java.util.List<JsonObject> lastCount(StandInServer s, String dealerId) {
        String order = "";
        for (JsonObject row : s.storedRows("BalanceStock")) {
            if (dealerId.equals(StandInServer.s(row, "dealer_id"))) order = StandInServer.s(row, "balance_order_id");
        }
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : s.storedRows("BalanceStock")) {
            if (!order.isEmpty() && order.equals(StandInServer.s(row, "balance_order_id"))) rows.add(row);
        }
        return rows;
    }

    /** A figure (pieces or value) summed over the distributor's last stock count. */
    static String stockTotal(StandInServer s, String dealerId, String key) {
        double sum = 0;
        for (JsonObject row : lastCount(s, dealerId)) sum += number(StandInServer.s(row, key));
        return StandInServer.format(sum);
    }

    /** The value of the primary orders booked for the distributor: the lines of its PrimarySaleDetail orders. */
    static double primarySale(StandInServer s, String dealerId) {
        java.util.Set<String> orders = new java.util.HashSet<>();
        for (JsonObject order : s.storedRows("PrimarySaleDetail")) {
            if (dealerId.equals(StandInServer.s(order, "dealer_id"))) orders.add(StandInServer.s(order, "order_id"));
        }
        double sum = 0;
        for (JsonObject line : s.storedRows("PrimarySaleSummary")) {
            if (orders.contains(StandInServer.s(line, "order_id"))) sum += number(StandInServer.s(line, "value"));
        }
        return sum;
    }

    /** Stores a fulfilment of a retailer's order: each product's served quantity, under the order id. */
    static JsonObject fulfil(StandInServer s, Map<String, String> p) {
        JsonObject o = new JsonObject();
        boolean known = s.userId(p.getOrDefault("user_id", "")) != null && !p.getOrDefault("invoice_no", "").isEmpty();
        if (known) {
            for (com.google.gson.JsonElement line : com.google.gson.JsonParser.parseString(p.getOrDefault("fullfillment_details", "[]")).getAsJsonArray()) {
                JsonObject row = line.getAsJsonObject().deepCopy();
                for (String key : new String[]{"order_id", "retailer_id", "invoice_no", "invoice_date", "user_id", "current_date", "date"}) row.addProperty(key, p.getOrDefault(key, ""));
                // an invoice already taken for the order's product is taken once
                boolean held = false;
                for (JsonObject had : s.storedRows("Fulfilment")) {
                    held |= StandInServer.s(had, "order_id").equals(StandInServer.s(row, "order_id")) && StandInServer.s(had, "invoice_no").equals(StandInServer.s(row, "invoice_no"))
                            && StandInServer.s(had, "product_id").equals(StandInServer.s(row, "product_id"));
                }
                if (!held) s.store("Fulfilment", row);
            }
        }
        o.addProperty("response", known);
        o.addProperty("message", known ? "Order " + p.get("order_id") + " fulfilled" : "Unknown user or invoice");
        return o;
    }

    /** The quantity of the order's product already served by fulfilments. */
    static double served(StandInServer s, String orderId, String productId) {
        double sum = 0;
        for (JsonObject row : s.storedRows("Fulfilment")) {
            if (orderId.equals(StandInServer.s(row, "order_id")) && productId.equals(StandInServer.s(row, "product_id"))) {
                sum += number(StandInServer.s(row, "product_fullfillment_qty"));
            }
        }
        return sum;
    }

    /** The retailers' orders on the distributor booked in the date range, with their products: pieces left to serve, cases ordered. */
    static JsonObject dealerOrders(StandInServer s, Map<String, String> p) {
        JsonArray orders = new JsonArray();
        String from = p.getOrDefault("from_date", ""), to = p.getOrDefault("to_date", "");
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            String date = StandInServer.s(call, "date"), orderId = StandInServer.s(call, "order_id");
            if (!StandInServer.s(call, "dealer_id").equals(p.get("dealer_id")) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            JsonArray details = new JsonArray();
            for (JsonObject line : s.storedRows("CallWiseReportingStatus")) {
                if (!orderId.equals(StandInServer.s(line, "order_id"))) continue;
                // a served order is no longer listed: what is left to serve of each product
                double left = number(StandInServer.s(line, "quantity")) - served(s, orderId, StandInServer.s(line, "product_id"));
                if (left <= 0) continue;
                JsonObject product = s.byId("products", StandInServer.s(line, "product_id"));
                // the line's case rate, or the product's case price when the order sent none
                String caseRate = StandInServer.s(line, "case_rate").isEmpty() ? StandInServer.s(product, "case_base_price") : StandInServer.s(line, "case_rate");
                details.add(StandInServer.obj("product_id", StandInServer.s(line, "product_id"), "product_name", StandInServer.s(product, "name"),
                        "rate", StandInServer.s(line, "rate"), "quantity", StandInServer.format(left),
                        "case_rate", caseRate, "case_quantity", StandInServer.format(number(StandInServer.s(line, "case_quantity"))),
                        "total_sale_value", StandInServer.format(number(StandInServer.s(line, "rate")) * left)));
            }
            if (details.size() == 0) continue;
            JsonObject order = StandInServer.obj("date", date, "order_id", orderId, "retailer_id", StandInServer.s(call, "retailer_id"),
                    "retailer_name", StandInServer.s(s.byId("retailers", StandInServer.s(call, "retailer_id")), "name"),
                    "order_by", StandInServer.s(s.userId(StandInServer.s(call, "user_id")), "full_person_name"), "po_number", StandInServer.s(call, "po_no"),
                    "po_date", StandInServer.s(call, "po_date"), "po_value", StandInServer.s(call, "po_value"), "grand_total", StandInServer.s(call, "total_sale_value"));
            order.add("details", details);
            orders.add(order);
        }
        return StandInServer.listing("date", orders);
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
