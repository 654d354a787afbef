/*
 * Holds one daily report row as seven strings, stored by the constructor exactly as given, with no
 * checks. Any of the strings may be null. dailyreportonlinereport builds one of these per JSON
 * result entry, and DailyOnlineReportAdapter reads the fields back through the getters. Each
 * setter replaces one field in place.
 */
package pritalor.msell.dailyReportingOnline;

public class DailyOnlineReportModel {

	/**
	 * Declared in the same order as the constructor parameters, which callers must match because
	 * every parameter is a String.
	 */
	String userName,date,dealerName,beat,workStatus,workWith,remarks;
	
	public DailyOnlineReportModel(String userName, String date,
			String dealerName, String beat, String workStatus,
			String workWith, String remarks)
	{
		this.userName = userName;
		this.date = date;
		this.dealerName = dealerName;
		this.beat = beat;
		this.workStatus = workStatus;
		this.workWith = workWith;
		this.remarks = remarks;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getBeat() {
		return beat;
	}

	public void setBeat(String beat) {
		this.beat = beat;
	}

	public String getWorkStatus() {
		return workStatus;
	}

	public void setWorkStatus(String workStatus) {
		this.workStatus = workStatus;
	}

	public String getWorkWith() {
		return workWith;
	}

	public void setWorkWith(String workWith) {
		this.workWith = workWith;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
	
	
}
