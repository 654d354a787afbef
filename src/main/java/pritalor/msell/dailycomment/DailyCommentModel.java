package pritalor.msell.dailycomment;

/**
 * Holds one daily comment record as eighteen text fields. Nothing is validated or trimmed, so
 * null, empty or duplicate values are stored exactly as given. Two instances with the same values
 * are still unequal, because equals and hashCode are not overridden.
 */
public class DailyCommentModel {
	/**
	 * Fields have package access, so other classes in pritalor.msell.dailycomment can read and
	 * write them directly without going through the setters.
	 */
	String id;
	String imei;
	/**
	 * Date and time values are kept as plain text. No format is checked or parsed here, so writers
	 * and readers must agree on one format themselves.
	 */
	String date_time;
	String orderid;
	String gate_meeting_summary;
	String new_ideas;
	String ss_comments;
	String distributor_comments;
	String market_comments;
	String damage_comments;
	String competitors_comments;
	String pjp_follow;
	String outlet_cover;
	String sale_outlet;
	String company_id;
	String created_at;
	String created_by;
	String user_name;

	/**
	 * Leaves every field null until a setter runs. Code reading a partly filled instance must
	 * expect null in any field.
	 */
	public DailyCommentModel() {

	}

	/**
	 * All eighteen parameters are Strings, so the compiler cannot catch two arguments passed in
	 * the wrong order. Callers must follow this exact sequence, which matches the field order
	 * above.
	 */
	public DailyCommentModel(String id, String imei, String date_time, String orderid, String gate_meeting_summary,
			String new_ideas, String ss_comments, String distributor_comments, String market_comments,
			String damage_comments, String competitors_comments, String pjp_follow, String outlet_cover,
			String sale_outlet, String company_id, String created_at, String created_by, String user_name) {
		super();
		// Each value is stored by reference as received. Strings are immutable, so sharing them
		// with the caller cannot change this record later.
		this.id = id;
		this.imei = imei;
		this.date_time = date_time;
		this.orderid = orderid;
		this.gate_meeting_summary = gate_meeting_summary;
		this.new_ideas = new_ideas;
		this.ss_comments = ss_comments;
		this.distributor_comments = distributor_comments;
		this.market_comments = market_comments;
		this.damage_comments = damage_comments;
		this.competitors_comments = competitors_comments;
		this.pjp_follow = pjp_follow;
		this.outlet_cover = outlet_cover;
		this.sale_outlet = sale_outlet;
		this.company_id = company_id;
		this.created_at = created_at;
		this.created_by = created_by;
		this.user_name = user_name;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the imei
	 */
	public String getImei() {
		return imei;
	}

	/**
	 * @param imei
	 *            the imei to set
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}

	/**
	 * @return the date_time
	 */
	public String getDate_time() {
		return date_time;
	}

	/**
	 * @param date_time
	 *            the date_time to set
	 */
	public void setDate_time(String date_time) {
		this.date_time = date_time;
	}

	/**
	 * @return the orderid
	 */
	public String getOrderid() {
		return orderid;
	}

	/**
	 * @param orderid
	 *            the orderid to set
	 */
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	/**
	 * @return the gate_meeting_summary
	 */
	public String getGate_meeting_summary() {
		return gate_meeting_summary;
	}

	/**
	 * @param gate_meeting_summary
	 *            the gate_meeting_summary to set
	 */
	public void setGate_meeting_summary(String gate_meeting_summary) {
		this.gate_meeting_summary = gate_meeting_summary;
	}

	/**
	 * @return the new_ideas
	 */
	public String getNew_ideas() {
		return new_ideas;
	}

	/**
	 * @param new_ideas
	 *            the new_ideas to set
	 */
	public void setNew_ideas(String new_ideas) {
		this.new_ideas = new_ideas;
	}

	/**
	 * @return the ss_comments
	 */
	public String getSs_comments() {
		return ss_comments;
	}

	/**
	 * @param ss_comments
	 *            the ss_comments to set
	 */
	public void setSs_comments(String ss_comments) {
		this.ss_comments = ss_comments;
	}

	/**
	 * @return the distributor_comments
	 */
	public String getDistributor_comments() {
		return distributor_comments;
	}

	/**
	 * @param distributor_comments
	 *            the distributor_comments to set
	 */
	public void setDistributor_comments(String distributor_comments) {
		this.distributor_comments = distributor_comments;
	}

	/**
	 * @return the market_comments
	 */
	public String getMarket_comments() {
		return market_comments;
	}

	/**
	 * @param market_comments
	 *            the market_comments to set
	 */
	public void setMarket_comments(String market_comments) {
		this.market_comments = market_comments;
	}

	/**
	 * @return the damage_comments
	 */
	public String getDamage_comments() {
		return damage_comments;
	}

	/**
	 * @param damage_comments
	 *            the damage_comments to set
	 */
	public void setDamage_comments(String damage_comments) {
		this.damage_comments = damage_comments;
	}

	/**
	 * @return the competitors_comments
	 */
	public String getCompetitors_comments() {
		return competitors_comments;
	}

	/**
	 * @param competitors_comments
	 *            the competitors_comments to set
	 */
	public void setCompetitors_comments(String competitors_comments) {
		this.competitors_comments = competitors_comments;
	}

	/**
	 * @return the pjp_follow
	 */
	public String getPjp_follow() {
		return pjp_follow;
	}

	/**
	 * @param pjp_follow
	 *            the pjp_follow to set
	 */
	public void setPjp_follow(String pjp_follow) {
		this.pjp_follow = pjp_follow;
	}

	/**
	 * @return the outlet_cover
	 */
	public String getOutlet_cover() {
		return outlet_cover;
	}

	/**
	 * @param outlet_cover
	 *            the outlet_cover to set
	 */
	public void setOutlet_cover(String outlet_cover) {
		this.outlet_cover = outlet_cover;
	}

	/**
	 * @return the sale_outlet
	 */
	public String getSale_outlet() {
		return sale_outlet;
	}

	/**
	 * @param sale_outlet
	 *            the sale_outlet to set
	 */
	public void setSale_outlet(String sale_outlet) {
		this.sale_outlet = sale_outlet;
	}

	/**
	 * @return the company_id
	 */
	public String getCompany_id() {
		return company_id;
	}

	/**
	 * @param company_id
	 *            the company_id to set
	 */
	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	/**
	 * @return the created_at
	 */
	public String getCreated_at() {
		return created_at;
	}

	/**
	 * @param created_at
	 *            the created_at to set
	 */
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	/**
	 * @return the created_by
	 */
	public String getCreated_by() {
		return created_by;
	}

	/**
	 * @param created_by
	 *            the created_by to set
	 */
	public void setCreated_by(String created_by) {
		this.created_by = created_by;
	}

	/**
	 * @return the user_name
	 */
	public String getUser_name() {
		return user_name;
	}

	/**
	 * @param user_name
	 *            the user_name to set
	 */
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
