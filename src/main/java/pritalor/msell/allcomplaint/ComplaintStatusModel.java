/*
 * Plain data holder for one complaint row, with package-visible String fields and getters and
 * setters; the list adapter reads the name, date, personid and type values to fill a row.
 */
package pritalor.msell.allcomplaint;

public class ComplaintStatusModel {
    String dealerretailerid;
    String date,dealerretailername,personid,roleid,type;
    public String getPersonid() {
        return personid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRoleid() {
        return roleid;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public String getDealerretailerid() {
        return dealerretailerid;
    }
    public void setDealerretailerid(String dealerretailerid) {
        this.dealerretailerid = dealerretailerid;
    }

    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }

    public String getDealerretailername() {
        return dealerretailername;
    }

    public void setDealerretailername(String dealerretailername) {
        this.dealerretailername = dealerretailername;
    }
    /**
     * The complaintid argument is stored as personid; the adapter shows it as the complaint id and
     * sends it as complaint_id in the history request.
     */
    public void setPersonid(String complaintid) {
        this.personid = complaintid;
    }
}
