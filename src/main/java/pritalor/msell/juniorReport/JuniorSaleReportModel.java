/*
 * Carries one row of a junior's sales report as nine String fields, each with a plain getter and
 * setter; nothing is parsed, checked or converted, so a getter returns exactly what was last set,
 * or null if its setter was never called.
 */
package pritalor.msell.juniorReport;

public class JuniorSaleReportModel {

    /**
     * Counts and amounts such as totalcall, case_qty and litreQuantity are kept as text, so any
     * arithmetic or formatting is left to the caller; the fields have package access, so classes
     * in this package can also read or set them without the accessors.
     */
    String user_id,date,personname,totalcall,productive,totalsalevalue,scheme_value,case_qty,litreQuantity;

    public String getLitreQuantity() {
        return litreQuantity;
    }

    public void setLitreQuantity(String litreQuantity) {
        this.litreQuantity = litreQuantity;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getTotalcall() {
        return totalcall;
    }

    public void setTotalcall(String totalcall) {
        this.totalcall = totalcall;
    }

    public String getProductive() {
        return productive;
    }

    public void setProductive(String productive) {
        this.productive = productive;
    }

    public String getTotalsalevalue() {
        return totalsalevalue;
    }

    public void setTotalsalevalue(String totalsalevalue) {
        this.totalsalevalue = totalsalevalue;
    }

    public String getScheme_value() {
        return scheme_value;
    }

    public void setScheme_value(String scheme_value) {
        this.scheme_value = scheme_value;
    }

    public String getCase_qty() {
        return case_qty;
    }

    public void setCase_qty(String case_qty) {
        this.case_qty = case_qty;
    }
}
