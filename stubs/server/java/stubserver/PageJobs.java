/*
 * Part of the stand-in for the app's back end, written for this project: the web pages (calendar,
 * web reports, PDF index and order PDFs, social pages), the notices, the app version check, the
 * sales head's attendance alerts and the share-data PDF, computed from the seed and what is stored.
 */
package stubserver;

import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PageJobs {

    /** login_url_list codes of this area: the social pages. */
    static final String[][] URLS = {{"INSTAGRAM", "http://demo-sales.test/social.php?network=Instagram"}, {"LINKEDIN", "http://demo-sales.test/social.php?network=LinkedIn"},
            {"TWITTER", "http://demo-sales.test/social.php?network=Twitter"}, {"FACEBOOK", "http://demo-sales.test/social.php?network=Facebook"}};

    private PageJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "calender.php": return calendar(s, p);
            case "web_reports.php": return webReports(s, p);
            case "": return pdfIndex(s);
            case "social.php": return page(s.company.get("company_name").getAsString() + " on " + p.getOrDefault("network", ""), "");
            case "app_version.php": return appVersion(s);
            case "circular_v23_new.php": return notices(s, p);
            case "notification_update": return noticeRead(s, p);
            case "circulardelete_v23.php": return deleteNotice(s, p);
            case "notification_sales_head.php": return salesHeadAlerts(s, p);
            case "pdfDetails": return dealerSales(s, p);
            default: return name.endsWith(".pdf") ? orderPdf(s, name.substring(0, name.length() - 4)) : null;
        }
    }

    static String page(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /** Each day of this month: the user's attendance and the outlets visited. */
    static String calendar(StandInServer s, Map<String, String> p) {
        String userId = p.getOrDefault("user_id", "");
        LocalDate first = LocalDate.parse(StandInServer.today()).withDayOfMonth(1);
        StringBuilder rows = new StringBuilder("<table><tr><th>Date</th><th>Attendance</th><th>Visits</th></tr>");
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            int visits = 0;
            for (JsonObject call : s.storedRows("CallWiseReporting")) {
                if (userId.equals(s(call, "user_id")) && s(call, "date").startsWith(day.toString())) visits++;
            }
            rows.append("<tr><td>").append(day).append("</td><td>").append(s.attendanceOn(userId, day.toString()) != null ? "Present" : "-")
                    .append("</td><td>").append(visits).append("</td></tr>");
        }
        return page("Calendar", rows.append("</table>").toString());
    }

    /** The user's booked calls of this month, with their total. */
    static String webReports(StandInServer s, Map<String, String> p) {
        String userId = p.getOrDefault("user_id", "");
        StringBuilder rows = new StringBuilder("<table><tr><th>Date</th><th>Outlet</th><th>Value</th></tr>");
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (!userId.equals(s(call, "user_id")) || !s(call, "date").startsWith(StandInServer.today().substring(0, 7))) continue;
            rows.append("<tr><td>").append(s(call, "date")).append("</td><td>").append(s(s.byId("retailers", s(call, "retailer_id")), "name"))
                    .append("</td><td>").append(s(call, "total_sale_value")).append("</td></tr>");
        }
        rows.append("</table><p>Total: ").append(StandInServer.format(s.monthSales(userId))).append("</p>");
        return page("Sales this month", rows.toString());
    }

    /** The stored orders, retailer and primary, each as a line of its PDF. */
    static List<String[]> orders(StandInServer s) {
        List<String[]> orders = new ArrayList<>();
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (!s(call, "order_id").isEmpty() && ReportJobs.number(s(call, "total_sale_value")) > 0) {
                orders.add(new String[]{s(call, "order_id"), s(call, "date"), s(s.byId("retailers", s(call, "retailer_id")), "name"), "CallWiseReportingStatus"});
            }
        }
        // the app sends a primary order's header as PrimarySaleDetail and its lines as PrimarySaleSummary
        for (JsonObject order : s.storedRows("PrimarySaleDetail")) {
            orders.add(new String[]{s(order, "order_id"), s(order, "sale_date"), s(s.byId("dealers", s(order, "dealer_id")), "name"), "PrimarySaleSummary"});
        }
        return orders;
    }

    static String pdfIndex(StandInServer s) {
        StringBuilder list = new StringBuilder("<ul>");
        for (String[] order : orders(s)) {
            list.append("<li><a href=\"").append(order[0]).append(".pdf\">Order ").append(order[0]).append(", ").append(order[2])
                    .append(", ").append(order[1]).append("</a></li>");
        }
        return page("Order PDFs", list.append("</ul>").toString());
    }

    /** One order as a one-page PDF: its party, date and product lines. */
    static String orderPdf(StandInServer s, String orderId) {
        for (String[] order : orders(s)) {
            if (!order[0].equals(orderId)) continue;
            List<String> lines = new ArrayList<>(List.of("Order " + orderId, order[2], order[1]));
            for (JsonObject line : s.storedRows(order[3])) {
                if (!s(line, "order_id").equals(orderId)) continue;
                lines.add(s(s.byId("products", s(line, "product_id")), "name") + "  qty " + s(line, "quantity")
                        + (line.has("pcs") ? " pcs " + s(line, "pcs") : "") + " rate " + s(line, "rate"));
            }
            return pdf(lines);
        }
        return null;
    }

    /** A PDF of one page of text lines, in Helvetica. */
    static String pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n").toString();
    }

    /** The company's current app version: an app below it is told to update. */
    static JsonObject appVersion(StandInServer s) {
        JsonObject o = new JsonObject();
        o.add("result", StandInServer.arr(obj("app_version", s.company.get("latest_version_code").getAsString())));
        return o;
    }

    /** The seed's notices that the user hasn't deleted, each "Hold" until it is marked read, then "READ". */
    static JsonObject notices(StandInServer s, Map<String, String> p) {
        JsonArray result = new JsonArray();
        if (s.userId(p.get("user_id")) != null) {
            for (JsonObject notice : s.list("notices")) {
                if (s.storedRows("circular_delete").contains(obj("user_id", p.get("user_id"), "circular_id", s(notice, "id")))) continue;
                boolean read = false;
                for (JsonObject row : s.storedRows("notification_update")) {
                    read |= s(row, "circular_id").equals(s(notice, "id"));
                }
                result.add(obj("id", s(notice, "id"), "title", s(notice, "title"), "content", s(notice, "content"), "image_path", "",
                        "image_type", "", "status", read ? "READ" : "Hold", "date", s(notice, "date"), "time", s(notice, "time")));
            }
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** Deletes a notice from the user's feed: "Y" once it is stored, "N" for an unknown user or notice. */
    static String deleteNotice(StandInServer s, Map<String, String> p) {
        if (s.byId("notices", p.get("c_id")) == null || s.userId(p.get("user_id")) == null) return "N";
        s.store("circular_delete", obj("user_id", p.get("user_id"), "circular_id", p.get("c_id")));
        return "Y";
    }

    static JsonObject noticeRead(StandInServer s, Map<String, String> p) {
        boolean known = s.byId("notices", p.get("circular_id")) != null;
        if (known) s.store("notification_update", obj("company_id", p.getOrDefault("company_id", ""), "circular_id", p.get("circular_id")));
        JsonObject o = new JsonObject();
        o.addProperty("response", known);
        return o;
    }

    /** The sales head's team below them, each with the day's attendance and check-out times, null when not punched. */
    static JsonObject salesHeadAlerts(StandInServer s, Map<String, String> p) {
        String date = p.getOrDefault("date", StandInServer.today());
        JsonArray result = new JsonArray();
        for (JsonObject member : BeatJobs.team(s, p.getOrDefault("sales_head", ""))) {
            if (s(member, "user_id").equals(p.get("sales_head"))) continue;
            JsonObject attendance = s.attendanceOn(s(member, "user_id"), date);
            String checkOut = null;
            for (JsonObject row : s.storedRows("CheckOut")) {
                if (s(row, "user_id").equals(s(member, "user_id")) && s(row, "date_time").startsWith(date)) checkOut = s(row, "date_time");
            }
            JsonObject row = obj("full_name", s(member, "full_person_name"), "emp_code", s(member, "emp_id"), "role_name", s(member, "designation"),
                    "mobile", s(member, "person_contact"), "senior", s(s.userId(s(member, "senior_id")), "full_person_name"),
                    "sales_head", p.get("sales_head"), "date", date);
            row.addProperty("att_time", attendance == null ? null : s(attendance, "working_date"));
            row.addProperty("ch_time", checkOut);
            result.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** The share-data PDF's data: the dealer's retailer orders of the day, by retailer, category and product. */
    static JsonObject dealerSales(StandInServer s, Map<String, String> p) {
        JsonObject user = s.userId(p.get("user_id"));
        JsonObject dealer = s.byId("dealers", p.get("distributor_id"));
        String date = p.getOrDefault("date", "").isEmpty() ? StandInServer.today() : p.get("date");
        JsonObject retailers = new JsonObject();
        for (JsonObject call : s.storedRows("CallWiseReporting")) {
            if (user == null || dealer == null || !s(call, "dealer_id").equals(s(dealer, "id")) || !s(call, "date").startsWith(date)) continue;
            JsonObject retailer = s.byId("retailers", s(call, "retailer_id"));
            if (!retailers.has(s(call, "retailer_id"))) {
                JsonObject entry = obj("retailer_name", s(retailer, "name"), "landline", s(retailer, "contact_no"), "track_address", s(retailer, "address"));
                entry.add("catalogDetails", new JsonObject());
                retailers.add(s(call, "retailer_id"), entry);
            }
            JsonObject categories = retailers.getAsJsonObject(s(call, "retailer_id")).getAsJsonObject("catalogDetails");
            for (JsonObject line : s.storedRows("CallWiseReportingStatus")) {
                if (!s(line, "order_id").equals(s(call, "order_id"))) continue;
                JsonObject product = s.byId("products", s(line, "product_id"));
                String categoryId = s(product, "category");
                if (!categories.has(categoryId)) {
                    JsonObject category = obj("category_name", s(s.byId("category", categoryId), "name"));
                    category.add("productDetails", new JsonObject());
                    categories.add(categoryId, category);
                }
                double quantity = ReportJobs.number(s(line, "quantity")), rate = ReportJobs.number(s(line, "rate"));
                categories.getAsJsonObject(categoryId).getAsJsonObject("productDetails").add(s(line, "product_id") + "_" + s(call, "order_id"),
                        obj("product_name", s(product, "name"), "rate", s(line, "rate"), "mrp", s(product, "mrp"), "quantity", s(line, "quantity"),
                                "case_quantity", s(line, "case_quantity").isEmpty() ? "0" : s(line, "case_quantity"), "finalSale", StandInServer.format(quantity * rate),
                                "scheme_quantity", s(line, "scheme_qty").isEmpty() ? "0" : s(line, "scheme_qty")));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", retailers.size() > 0);
        if (retailers.size() > 0) {
            o.add("personDetail", obj("user_name", s(user, "full_person_name"), "mobile", s(user, "person_contact")));
            o.add("dealerDetails", obj("dealer_id", s(dealer, "id"), "dealer_name", s(dealer, "name"),
                    "address", s(s.byId("towns", s(dealer, "town_id")), "name"), "dealer_mobile", s(dealer, "contact_no")));
            o.add("retailerDetails", retailers);
        }
        return o;
    }
}
