/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class FormJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {{"ORDERFORM", "order_form_submission"}};

    private FormJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            case "meetingProspectingData": return prospects(s, p);
            case "calling_submission":
            case "meeting_prospect_working_submit":
            case "meeting_prospect_working_master_submit": return submitted(s, name, JsonParser.parseString(p.get("response")).getAsJsonObject().getAsJsonObject("response"));
            case "checkAiplNumberOnCompany": return numberCheck(s, p);
            case "order_form_submission": return order(s, p);
            case "assign_lead": return assign(s, p, p.get("assign_user_id"), "Lead transferred");
            case "unassign_lead": return assign(s, p, "", "Lead unassigned");
            case "lead_data": return leads(s, p);
            case "lead_follow_up_submission": return followUp(s, p);
            default: return null;
        }
    }

    /** A form the app posted, kept under its service name. */
    static JsonObject submitted(StandInServer s, String name, JsonObject row) {
        s.store(name, row);
        JsonObject o = new JsonObject();
        o.addProperty("response", true);
        o.addProperty("message", "Submitted");
        return o;
    }

    /**
     * The companies the user can meet or call: the user's distributors; "data" is the history of the
     * company asked for, the user's prospect meetings and calls with it.
     */
    static JsonObject prospects(StandInServer s, Map<String, String> p) {
        JsonObject u = s.userId(p.get("user_id"));
        JsonArray existing = new JsonArray(), history = new JsonArray();
        if (u != null) {
            for (com.google.gson.JsonElement id : u.getAsJsonArray("dealer_ids")) {
                JsonObject d = s.byId("dealers", id.getAsString());
                JsonObject town = s.byId("towns", s(d, "town_id"));
                existing.add(obj("id", s(d, "id"), "company_name", s(d, "name"), "company_address", "", "company_city", s(town, "name"),
                        "company_state", s(u, "state"), "company_contact_person_name", "", "contact_person_designation", "", "phone_number", "",
                        "email", "", "alternate_mobile_no", ""));
            }
        }
        java.util.List<JsonObject> meetings = new java.util.ArrayList<>(s.storedRows("meeting_prospect_working_submit"));
        meetings.addAll(s.storedRows("calling_submission"));
        for (JsonObject m : meetings) {
            if (!s(m, "existingCompanyId").equals(p.get("existing_company_id")) || !s(m, "user_id").equals(p.get("user_id"))) continue;
            history.add(obj("existing_company_id", s(m, "existingCompanyId"), "company_id", s(m, "company_id"), "company_name", s(m, "company_name"),
                    "company_address", s(m, "address"), "company_city", s(m, "city"), "company_state", s(m, "state"),
                    "company_contact_person", s(m, "contactPersonName"), "designation", s(m, "designation"), "ph_no", s(m, "phoneNumber"),
                    "email_id", s(m, "emailId"), "remarks", s(m, "remark"), "follow_up_date", s(m, "followUpDate")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", true);
        o.add("existing", existing);
        o.add("data", history);
        return o;
    }

    /**
     * Whether a company met as a new customer has the mobile number (status "1"); "data" is the
     * company as its last meeting gave it, with the user who met it then. Its id is the order id
     * of its first meeting.
     */
    static JsonObject numberCheck(StandInServer s, Map<String, String> p) {
        JsonObject company = null;
        for (JsonObject m : s.storedRows("meeting_prospect_working_master_submit")) {
            if (!s(m, "phoneNumber").equals(p.get("mobile"))) continue;
            String id = company == null ? s(m, "order_id") : s(company, "id");
            company = SuperStockistJobs.prospectMeeting(m);
            company.addProperty("id", id);
            company.addProperty("user_name", s(s.userId(s(m, "user_id")), "full_person_name"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", company == null ? "0" : "1");
        o.addProperty("message", company == null ? "New number" : "This number is already registered");
        o.add("data", company);
        return o;
    }

    /** Whether the lead is assigned to the user and dated from from_date to to_date (a seeded "today" is the day asked). */
    static boolean asked(JsonObject lead, Map<String, String> p) {
        return s(lead, "user_id").equals(p.get("user_id")) && ReportJobs.inRange(s(lead, "date").replace("today", StandInServer.today()), p, "from_date", "to_date");
    }

    /** The leads assigned to the user and dated from from_date to to_date (a seeded "today" is the day asked), each with the follow-ups posted for it. */
    static JsonObject leads(StandInServer s, Map<String, String> p) {
        JsonArray leads = new JsonArray();
        for (JsonObject lead : s.list("leads")) {
            if (!asked(lead, p)) continue;
            JsonObject row = lead.deepCopy();
            JsonArray followUps = new JsonArray();
            for (JsonObject f : s.storedRows("lead_follow_up_submission")) {
                if (s(f, "lead_id").equals(s(lead, "id"))) followUps.add(f);
            }
            row.add("follow_up_array", followUps);
            leads.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", !leads.isEmpty());
        o.add("lead_data", leads);
        o.add("lead_follow_up_status", s.seed.getAsJsonArray("lead_follow_up_status"));
        return o;
    }

    /** A follow-up of a lead, kept with its status names, for the lead list. */
    static JsonObject followUp(StandInServer s, Map<String, String> p) {
        JsonObject row = new JsonObject();
        p.forEach(row::addProperty);
        row.addProperty("id", String.valueOf(s.storedRows("lead_follow_up_submission").size() + 1));
        row.addProperty("date", StandInServer.today());
        row.addProperty("last_lead_follow_up_date", p.get("lead_follow_up_date"));
        for (com.google.gson.JsonElement status : s.seed.getAsJsonArray("lead_follow_up_status")) {
            if (s(status.getAsJsonObject(), "id").equals(p.get("lead_follow_up_status"))) {
                row.addProperty("lead_follow_up_status_name", s(status.getAsJsonObject(), "name"));
            }
        }
        s.store("lead_follow_up_submission", row);
        JsonObject o = new JsonObject();
        o.addProperty("response", true);
        o.addProperty("message", "Follow up saved");
        return o;
    }

    /** The users whose senior is the user, as {id, name} rows. */
    static JsonArray juniors(StandInServer s, String userId) {
        JsonArray rows = new JsonArray();
        for (JsonObject u : s.list("users")) {
            if (userId.equals(s(u, "senior_id"))) rows.add(obj("id", s(u, "user_id"), "name", s(u, "full_person_name")));
        }
        return rows;
    }

    /** An order of the order form, kept with the product's name; refused without a known user or product. */
    static JsonObject order(StandInServer s, Map<String, String> p) {
        JsonObject product = s.byId("products", p.get("product_id"));
        boolean taken = s.userId(p.get("created_by")) != null && product != null;
        if (taken) {
            JsonObject row = new JsonObject();
            p.forEach(row::addProperty);
            row.addProperty("product_name", s(product, "name"));
            row.addProperty("date", StandInServer.today());
            s.store("order_form_submission", row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", taken);
        o.addProperty("message", taken ? "Order submitted" : "Order not taken");
        return o;
    }

    /** Moves a lead the user holds to another user ("" leaves it with no one), keeping the remark. */
    static JsonObject assign(StandInServer s, Map<String, String> p, String to, String done) {
        JsonObject lead = s.byId("leads", p.get("lead_id"));
        boolean taken = lead != null && s(lead, "user_id").equals(p.get("user_id")) && (to.isEmpty() || s.userId(to) != null);
        if (taken) {
            lead.addProperty("user_id", to);
            JsonObject row = new JsonObject();
            p.forEach(row::addProperty);
            s.store("lead_transfer", row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", taken);
        o.addProperty("message", taken ? done : "Lead not found");
        return o;
    }
}
