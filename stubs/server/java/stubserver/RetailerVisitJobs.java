/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class RetailerVisitJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {
            {"USERWISEDISTRIBUTORANALYISIS", "userWiseDistributorAnalysis"},
            {"RETAILERPREVIOUSBOOKING", "retailerPreviousBooking"},
            // the company's no-order calls are restricted to the outlet: the outlet check list opens there
            {"NP_Order_Restrictions", "NP_Order_Restrictions"},
    };

    private RetailerVisitJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "userWiseDistributorAnalysis": return distributorAnalysis(s, p);
            case "retailerPreviousBooking": return previousBooking(s, p);
            case "order_details_behalf_of_filter": return previousBookingPdf(s, p);
            case "userPosmStockQty": return posmStock(s, p);
            default: return null;
        }
    }

    /** The user's distributors with their beats, retailers and booked sales (flag "2": the primary columns). */
    static JsonObject distributorAnalysis(StandInServer s, Map<String, String> p) {
        JsonObject u = s.userId(p.get("user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("response", u != null);
        JsonArray result = new JsonArray();
        if (u != null) {
            String primary = "2".equals(p.get("flag")) ? "Primary" : "", visit = primary.isEmpty() ? "last_visit" : "last_visit_primary";
            for (com.google.gson.JsonElement id : u.getAsJsonArray("dealer_ids")) {
                JsonObject d = s.byId("dealers", id.getAsString());
                int beats = 0, retailers = 0;
                for (JsonObject b : s.list("beats")) {
                    if (!StandInServer.s(b, "dealer_id").equals(StandInServer.s(d, "id"))) continue;
                    beats++;
                    for (JsonObject r : s.list("retailers")) {
                        if (StandInServer.s(r, "beat_id").equals(StandInServer.s(b, "id"))) retailers++;
                    }
                }
                String last = "";
                for (JsonObject call : s.storedRows("CallWiseReporting")) {
                    if (StandInServer.s(d, "id").equals(StandInServer.s(call, "dealer_id"))) last = StandInServer.s(call, "date");
                }
                JsonObject row = StandInServer.obj("dealer_id", StandInServer.s(d, "id"), "dealer_name", StandInServer.s(d, "name"),
                        "state_name", StandInServer.s(u, "state"), "totalBeat", String.valueOf(beats), "totalRetailer", String.valueOf(retailers),
                        "totalSale" + primary, StandInServer.format(primary.isEmpty() ? s.sales("dealer_id", StandInServer.s(d, "id"), "")
                                : DistributorJobs.primarySale(s, StandInServer.s(d, "id"))), visit, last,
                        "stockPcs", DistributorJobs.stockTotal(s, StandInServer.s(d, "id"), "balance_pieces"),
                        "stockValue", DistributorJobs.stockTotal(s, StandInServer.s(d, "id"), "balance_value"));
                result.add(row);
            }
        }
        o.add("result", result);
        return o;
    }

    static final String[] CALL = {"order_id", "dealer_id", "location_id", "retailer_id", "call_status", "non_productive_id", "total_sale_value",
            "total_sale_qty", "lat_lng", "mccmnclatcellid", "track_address", "date", "time", "battery_status", "gps_status", "Discount",
            "Discount_type", "geo_status", "Finalvalue", "override_status", "remarks", "user_id"};
    static final String[] LINE = {"order_id", "product_id", "rate", "secondary_rate", "case_rate", "quantity", "case_quantity", "secondary_quantity",
            "piece_quantity", "scheme_qty", "product_valu", "secondary_type", "quantity_per_case", "quantity_per_other"};

    /**
     * The retailer's synced calls with product lines between from_date and to_date, one entry a day
     * (the screen's list reads its rows by date): the day's last such call, the lines of all of them,
     * their total. A call without an order has none and is left out: the screen's list reads its
     * day's rows from the lines.
     */
    static JsonObject previousBooking(StandInServer s, Map<String, String> p) {
        JsonArray data = new JsonArray();
        String from = p.getOrDefault("from_date", ""), to = p.getOrDefault("to_date", "");
        Map<String, JsonObject> days = new java.util.LinkedHashMap<>();
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            String date = StandInServer.s(call, "date");
            if (!StandInServer.s(call, "retailer_id").equals(p.get("retailer_id")) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            java.util.List<JsonObject> callLines = new java.util.ArrayList<>();
            for (JsonObject line : s.storedRows("CallWiseReportingStatus")) {
                if (StandInServer.s(line, "order_id").equals(StandInServer.s(call, "order_id"))) callLines.add(line);
            }
            if (callLines.isEmpty()) continue;
            JsonObject order = days.computeIfAbsent(date, d -> {
                JsonObject day = StandInServer.obj("saleValue", "0", "weightValue", "0", "skuCount", "0", "orderDate", d);
                day.add("CallWiseReportingStatus", new JsonArray());
                data.add(day);
                return day;
            });
            JsonArray lines = order.getAsJsonArray("CallWiseReportingStatus");
            double weight = Double.parseDouble(StandInServer.s(order, "weightValue"));
            for (JsonObject line : callLines) {
                JsonObject row = new JsonObject();
                for (String key : LINE) row.addProperty(key, StandInServer.s(line, key));
                lines.add(row);
                try {
                    weight += Double.parseDouble(StandInServer.s(line, "weight_qty"));
                } catch (NumberFormatException e) {
                    // a line without a weight adds none
                }
            }
            JsonObject head = new JsonObject();
            for (String key : CALL) head.addProperty(key, StandInServer.s(call, key));
            double sale = Double.parseDouble(StandInServer.s(order, "saleValue"));
            try {
                sale += Double.parseDouble(StandInServer.s(call, "total_sale_value"));
            } catch (NumberFormatException e) {
                // a call without a value adds none
            }
            order.addProperty("saleValue", StandInServer.format(sale));
            order.addProperty("weightValue", StandInServer.format(weight));
            order.addProperty("skuCount", String.valueOf(lines.size()));
            order.add("CallWiseReporting", head);
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", true);
        o.add("data", data);
        return o;
    }

    /**
     * The retailer's synced orders between from_date and to_date, one row an order, with its lines'
     * quantity, weight and cases; a call without an order has no lines and is left out.
     */
    static JsonObject previousBookingPdf(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        String from = p.getOrDefault("from_date", ""), to = p.getOrDefault("to_date", "");
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            String date = StandInServer.s(call, "date");
            if (!StandInServer.s(call, "retailer_id").equals(p.get("retailer_id")) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            double quantity = 0, weight = 0, cases = 0;
            int lines = 0;
            for (JsonObject line : s.storedRows("CallWiseReportingStatus")) {
                if (!StandInServer.s(line, "order_id").equals(StandInServer.s(call, "order_id"))) continue;
                lines++;
                quantity += ReportJobs.number(StandInServer.s(line, "quantity"));
                weight += ReportJobs.number(StandInServer.s(line, "weight_qty"));
                cases += ReportJobs.number(StandInServer.s(line, "case_quantity"));
            }
            if (lines == 0) continue;
            rows.add(StandInServer.obj("secondary_sale", StandInServer.format(ReportJobs.number(StandInServer.s(call, "total_sale_value"))),
                    "quantity", StandInServer.format(quantity), "weight_qty", StandInServer.format(weight), "case_qty", StandInServer.format(cases),
                    "retailer_id", StandInServer.s(call, "retailer_id"), "dealer_id", StandInServer.s(call, "dealer_id"), "date", date,
                    "retailer_name", StandInServer.s(s.byId("retailers", StandInServer.s(call, "retailer_id")), "name"),
                    "order_id", StandInServer.s(call, "order_id"), "location_id", StandInServer.s(call, "location_id"), "item_row_count", String.valueOf(lines)));
        }
        return StandInServer.listing("secondarySalesData", rows);
    }

    /** The user's POSM stock: the seed's stock of each item, less what the user's synced merchandise rows gave out of it. */
    static JsonObject posmStock(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject item : s.list("posm_stock")) {
            if (!StandInServer.s(item, "user_id").equals(p.get("user_id"))) continue;
            double left = ReportJobs.number(StandInServer.s(item, "stock_qty"));
            for (JsonObject given : s.storedRows("MERCHANDISE")) {
                if (StandInServer.s(given, "user_id").equals(p.get("user_id")) && StandInServer.s(given, "Merchandiseid").equals(StandInServer.s(item, "posm_id"))
                        && StandInServer.s(given, "Merchandisename").equals(StandInServer.s(item, "posm_name"))) {
                    left -= ReportJobs.number(StandInServer.s(given, "qty"));
                }
            }
            rows.add(StandInServer.obj("posm_id", StandInServer.s(item, "posm_id"), "posm_name", StandInServer.s(item, "posm_name"), "stock_qty", StandInServer.format(left)));
        }
        return StandInServer.listing("posm_stock_report", rows);
    }
}
