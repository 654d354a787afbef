/*
 * Holds a flat record of 31 fields, mostly strings, covering totals, route, distributor, beat,
 * dates, status, codes, travel from, to and distance, task entries, town, approval status and user
 * id. Three constructors fill different subsets in different argument orders, and any field a
 * constructor skips keeps its Java default, null for strings. Several fields have two accessor
 * pairs that differ only in spelling or capitalisation and read and write the same field, so a
 * change made through one spelling is seen through the other.
 */
package pritalor.msell.modelpackage;

public class Emp {
	private String user_id;
	private String total_cell_value;
	private String total_call;
	private int root_id;
	private String Distributor_s;
	private String beat_s;
	private String date_s;
	private String status;
	private String d_code;
	private String l_code;
	private String c_date;
	private String categories;

	private String mode_str;
	private String ss_code;
	private String sfrom;
	private String sto;
	private String stotdistnce;
	/**
	 * The int fields dealerssid, dcodeid, statusid and beatid are set by every constructor from
	 * whatever the caller passes, 0 included; nothing here links them to the string fields
	 * ss_code, d_code, status or beat_s.
	 */
	private int dealerssid;
	private int dcodeid;

	private int statusid;

	private int beatid;

	private int travelimgmode;
	private String day;
	/**
	 * Package-private, unlike the private fields above, so classes in the same package can read or
	 * write any_other_task through rd and pc directly, bypassing the setters.
	 */
	String any_other_task;
	String new_outlet_opening;
	String primary_order;
	String collection;
	String rd;
	String pc;
	private String town_id;
	
	/**
	 * Only the 31-argument constructor or setApprove_status sets approve_status; the other
	 * constructors leave it null, as they do town_id and user_id.
	 */
	private String approve_status;

	public String getTown_id() {
		return town_id;
	}

	public void setTown_id(String town_id) {
		this.town_id = town_id;
	}

	/**
	 * 22-argument form: fills every field except the six task fields any_other_task through pc,
	 * plus town_id, approve_status and user_id, which all stay null. Note that day is the 17th
	 * argument, before the five int ids.
	 */
	public Emp(String total_cell_value, String total_call, int root_id,
			String distributor_s, String beat_s, String date_s, String status,
			String d_code, String l_code, String c_date, String categories,
			String mode_str, String ss_code, String sfrom, String sto,
			String stotdistnce, String day, int dealerssid, int dcodeid,
			int statusid, int beatid, int travelimgmode) {
		super();
		this.total_cell_value = total_cell_value;
		this.total_call = total_call;
		this.root_id = root_id;
		Distributor_s = distributor_s;
		this.beat_s = beat_s;
		this.date_s = date_s;
		this.status = status;
		this.d_code = d_code;
		this.l_code = l_code;
		this.c_date = c_date;
		this.categories = categories;
		this.mode_str = mode_str;
		this.ss_code = ss_code;
		this.sfrom = sfrom;
		this.sto = sto;
		this.stotdistnce = stotdistnce;
		this.dealerssid = dealerssid;
		this.dcodeid = dcodeid;
		this.statusid = statusid;
		this.beatid = beatid;
		this.travelimgmode = travelimgmode;
		this.day = day;
	}

	public String getApprove_status() {
		return approve_status;
	}

	/**
	 * 28-argument form with its own order: date_s comes first, the six ints sit before total_call
	 * and total_cell_value, and those two totals arrive in the reverse order of the other
	 * constructors. It sets the task fields but leaves town_id, approve_status and user_id null.
	 * Because most parameters are String, passing arguments in another constructor's order still
	 * compiles and silently swaps values.
	 */
	public Emp(String date_s,
			String distributor_s, String beat_s, String status, String d_code,
			String l_code, String c_date, String categories, String mode_str,
			String ss_code, String sfrom, String sto, String stotdistnce,
			String day, int root_id, int dealerssid, int dcodeid, int statusid,
			int beatid, int travelimgmode, String total_call,
			String total_cell_value, String any_other_task,
			String new_outlet_opening, String primary_order,
			String collection, String rd, String pc) {
		super();
		this.date_s = date_s;
		this.Distributor_s = distributor_s;
		this.beat_s = beat_s;
		this.status = status;
		this.d_code = d_code;
		this.l_code = l_code;
		this.c_date = c_date;
		this.categories = categories;
		this.mode_str = mode_str;
		this.ss_code = ss_code;
		this.sfrom = sfrom;
		this.sto = sto;
		this.stotdistnce = stotdistnce;
		this.day = day;
		this.root_id = root_id;
		this.dealerssid = dealerssid;
		this.dcodeid = dcodeid;

		this.statusid = statusid;
		this.beatid = beatid;

		this.travelimgmode = travelimgmode;

		this.total_call = total_call;
		this.total_cell_value = total_cell_value;
		this.any_other_task = any_other_task;
		this.new_outlet_opening = new_outlet_opening;
		this.primary_order = primary_order;
		this.collection = collection;
		this.rd = rd;
		this.pc = pc;
	}

	public void setApprove_status(String approve_status) {
		this.approve_status = approve_status;
	}

	public String getUser_id() {
		return user_id;
	}

	
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * 31-argument form and the only constructor that sets every field; its first 22 parameters
	 * match the 22-argument constructor in the same order, followed by the six task fields,
	 * town_id, approve_status and user_id.
	 */
	public Emp(String total_cell_value, String total_call, int root_id,
			String distributor_s, String beat_s, String date_s, String status,
			String d_code, String l_code, String c_date, String categories,
			String mode_str, String ss_code, String sfrom, String sto,
			String stotdistnce, String day, int dealerssid, int dcodeid,
			int statusid, int beatid, int travelimgmode,
			String any_other_task, String new_outlet_opening,
			String primary_order, String collection, String rd, String pc,
			String town_id,String approve_status,String user_id) {
		super();
		this.total_cell_value = total_cell_value;
		this.total_call = total_call;
		this.root_id = root_id;
		Distributor_s = distributor_s;
		this.beat_s = beat_s;
		this.status = status;
		this.d_code = d_code;
		this.l_code = l_code;
		this.date_s = date_s;
		this.c_date = c_date;
		this.categories = categories;
		this.mode_str = mode_str;
		this.ss_code = ss_code;
		this.sfrom = sfrom;
		this.sto = sto;
		this.stotdistnce = stotdistnce;
		this.dealerssid = dealerssid;
		this.dcodeid = dcodeid;
		this.statusid = statusid;
		this.beatid = beatid;
		this.travelimgmode = travelimgmode;
		this.any_other_task = any_other_task;
		this.new_outlet_opening = new_outlet_opening;
		this.primary_order = primary_order;
		this.collection = collection;
		this.rd = rd;
		this.pc = pc;
		this.day = day;
		this.town_id = town_id;
		this.approve_status = approve_status;
		this.user_id = user_id;
	}

	public String getC_date() {
		return c_date;
	}

	public void setC_date(String c_date) {
		this.c_date = c_date;
	}

	public String getSfrom() {
		return sfrom;
	}

	public void setSfrom(String sfrom) {
		this.sfrom = sfrom;
	}

	public String getSto() {
		return sto;
	}

	public void setSto(String sto) {
		this.sto = sto;
	}

	public String getStotdistnce() {
		return stotdistnce;
	}

	public void setStotdistnce(String stotdistnce) {
		this.stotdistnce = stotdistnce;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getAny_other_task() {
		return any_other_task;
	}

	public void setAny_other_task(String any_other_task) {
		this.any_other_task = any_other_task;
	}

	public String getNew_outlet_opening() {
		return new_outlet_opening;
	}

	public void setNew_outlet_opening(String new_outlet_opening) {
		this.new_outlet_opening = new_outlet_opening;
	}

	public String getPrimary_order() {
		return primary_order;
	}

	public void setPrimary_order(String primary_order) {
		this.primary_order = primary_order;
	}

	public String getCollection() {
		return collection;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	public String getRd() {
		return rd;
	}

	public void setRd(String rd) {
		this.rd = rd;
	}

	public String getPc() {
		return pc;
	}

	public void setPc(String pc) {
		this.pc = pc;
	}

	public String getMode_str() {
		return mode_str;
	}

	public void setMode_str(String mode_str) {
		this.mode_str = mode_str;
	}

	public String getSs_code() {
		return ss_code;
	}

	public void setSs_code(String ss_code) {
		this.ss_code = ss_code;
	}

	public int getDealerssid() {
		return dealerssid;
	}

	public void setDealerssid(int dealerssid) {
		this.dealerssid = dealerssid;
	}

	public int getDcodeid() {
		return dcodeid;
	}

	public void setDcodeid(int dcodeid) {
		this.dcodeid = dcodeid;
	}

	public int getStatusid() {
		return statusid;
	}

	public void setStatusid(int statusid) {
		this.statusid = statusid;
	}

	public int getBeatid() {
		return beatid;
	}

	public void setBeatid(int beatid) {
		this.beatid = beatid;
	}

	public int getTravelimgmode() {
		return travelimgmode;
	}

	public void setTravelimgmode(int travelimgmode) {
		this.travelimgmode = travelimgmode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCategories() {
		return categories;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	/**
	 * getday and setday use the same day field as getDay and setDay, so a value written through
	 * one pair is read back through the other.
	 */
	public String getday() {
		return day;
	}

	public void setday(String day) {
		this.day = day;
	}

	/**
	 * Same field as getC_date and setC_date.
	 */
	public String getc_date() {
		return c_date;
	}

	public void setc_date(String c_date) {
		this.c_date = c_date;
	}

	public String getD_code() {
		return d_code;
	}

	public void setD_code(String d_code) {
		this.d_code = d_code;
	}

	public String getL_code() {
		return l_code;
	}

	public void setL_code(String l_code) {
		this.l_code = l_code;
	}

	public String getDate_s() {
		return date_s;
	}

	public void setDate_s(String date_s) {
		this.date_s = date_s;
	}

	/**
	 * Distributor_s is the only capitalised field name; this getter and setter keep that spelling
	 * out of callers' code.
	 */
	public String getDistributor_s() {
		return Distributor_s;
	}

	public void setDistributor_s(String distributor_s) {
		Distributor_s = distributor_s;
	}

	public String getBeat_s() {
		return beat_s;
	}

	public void setBeat_s(String beat_s) {
		this.beat_s = beat_s;
	}

	public String getTotal_call() {
		return total_call;
	}

	public void setTotal_call(String total_call) {
		this.total_call = total_call;
	}

	/**
	 * Held as a String like total_call, so any arithmetic on these totals needs parsing by the
	 * caller.
	 */
	public String getTotal_cell_value() {
		return total_cell_value;
	}

	public void setTotal_cell_value(String total_cell_value) {
		this.total_cell_value = total_cell_value;
	}

	/**
	 * getmode and setmode alias mode_str, the field behind getMode_str and setMode_str.
	 */
	public String getmode() {
		return mode_str;
	}

	public void setmode(String mode_str) {
		this.mode_str = mode_str;
	}

	/**
	 * getsscode and setsscode alias ss_code, like getSs_code and setSs_code.
	 */
	public String getsscode() {
		return ss_code;
	}

	public void setsscode(String ss_code) {
		this.ss_code = ss_code;
	}

	/**
	 * getsfrom, getsto and getstotdistnce with their setters mirror getSfrom, getSto and
	 * getStotdistnce on the same three fields.
	 */
	public String getsfrom() {
		return sfrom;
	}

	public void setsfrom(String sfrom) {
		this.sfrom = sfrom;
	}

	public String getsto() {
		return sto;
	}

	public void setsto(String sto) {
		this.sto = sto;
	}

	public String getstotdistnce() {
		return stotdistnce;
	}

	public void setstotdistnce(String stotdistnce) {
		this.stotdistnce = stotdistnce;
	}

	public int getRoot_id() {
		return root_id;
	}

	public void setRoot_id(int root_id) {
		this.root_id = root_id;
	}
}
