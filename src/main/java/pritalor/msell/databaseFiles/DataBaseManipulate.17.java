package pritalor.msell.databaseFiles;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("static-access")
public class DataBaseManipulate {
	private static SQLiteDatabase objSqliteDB;
	private DataBaseHelper objDataBaseHelper;

	public String getCheckExpenseDetail() {
		String strMsg = "";
		String strSql ="select * from travelling_expense_bill";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strMsg = cursor.getString(cursor.getColumnIndex("travellingDate"));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return strMsg;
	}

	public String getTA() {
		String strMsg = "";
		String strSql ="select * from login_expense_details";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strMsg = cursor.getString(cursor.getColumnIndex("ta"));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return strMsg;
	}

	public String getTelephoneExpense() {
		String strMsg = "";
		String strSql ="select * from login_expense_details";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strMsg = cursor.getString(cursor.getColumnIndex("telephone_expense"));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return strMsg;
	}
	public String getRetailerAddress(String retailer_id) {
		String str = "";
		String strSql ="select * from  retailer_data_insert where c_code="+retailer_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				str = cursor.getString(cursor.getColumnIndex("address"));
			} while (cursor.moveToNext());
		}
		return str;
	}
	public String getRetailerContactNo1(String retailer_id) {
		String str = "";
		String strSql ="select * from  retailer_data_insert where c_code="+retailer_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				str = cursor.getString(cursor.getColumnIndex("contactno"));
			} while (cursor.moveToNext());
		}
		return str;
	}

	public String getProductSecondaryUnit(String productid) {
		String strPrimaryUnitName = "";
			String strSql="select * from  product_data_insert_sale_table where p_code="+productid;
			Cursor cursor = objSqliteDB.rawQuery(strSql, null);
			int count = cursor.getCount();
			if (count > 0 && cursor.moveToFirst()) {
				do {
					strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("product_type_name_rate_list"));
				} while (cursor.moveToNext());
			}
		return strPrimaryUnitName;
	}
	public String getProductSecondaryUnitQuantity(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  product_data_insert_sale_table where p_code="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("quantity_per_other"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getProductPrimaryUnitQuantity(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  product_data_insert_sale_table where p_code="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("quantity_per_case"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getProductSecondaryUnitRate(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  product_data_insert_sale_table where p_code="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("quantity_per_other"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getscheme(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  scheme where product_id="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("reward"));
				String sale_value_range_first = cursor.getString(cursor.getColumnIndex("sale_value_range_first"));
				String sale_value_range_last = cursor.getString(cursor.getColumnIndex("sale_value_range_last"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getschemeRangeLast(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  scheme where product_id="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("sale_value_range_last"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getschemeRangeFirst(String productid) {
		String strPrimaryUnitName = "";
		String strSql="select * from  scheme where product_id="+productid;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strPrimaryUnitName = cursor.getString(cursor.getColumnIndex("sale_value_range_first"));
			} while (cursor.moveToNext());
		}
		return strPrimaryUnitName;
	}

	public String getRetailerContactNo(String retailer_id) {
		String str = "";
		String strSql ="select * from  retailer_data_insert where c_code="+retailer_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				str = cursor.getString(cursor.getColumnIndex("contactno"));
			} while (cursor.moveToNext());
		}
		return str;
	}

	public String getRetailerOTPId() {
		String strModuleId = "";
		String strSql ="select * from login_retailer_app_creation_module";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strModuleId = cursor.getString(cursor.getColumnIndex("other_module_id"));
			} while (cursor.moveToNext());
		}
		return strModuleId;
	}

	public String getOtherModuleId() {
		String strModuleId = "";
		String strSql ="select * from login_other_app_module";
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strModuleId = cursor.getString(cursor.getColumnIndex("other_module_id"));
			} while (cursor.moveToNext());
		}
		return strModuleId;
	}

	public String getOtherModuleId(String other_module_id) {
		String strModuleId = "";
		String strSql ="select * from login_other_app_module where other_module_id="+other_module_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				strModuleId = cursor.getString(cursor.getColumnIndex("other_module_id"));
			} while (cursor.moveToNext());
		}
		return strModuleId;
	}

	public int deleteSale_ChildData(String table, String orderId, String groupId, String textId) {
		return objSqliteDB.delete(table, "temp_pro_order_id =?   AND temp_pro_grpId_childId =? AND temp_pro_child_id=?", new String[] { orderId, groupId, textId });
	}

	public int getothermoduleId(String other_module_id) {
		String strSql ="select * from login_other_app_module where other_module_id="+other_module_id;
		Cursor cursor = objSqliteDB.rawQuery(strSql, null);
		return cursor.getCount();
	}


	public String getCompanyName() {
		String str = "";
		String strSql = "select * from user_company_detail";
		Cursor curr = objSqliteDB.rawQuery(strSql, null);
		int count = curr.getCount();
		if (count > 0 && curr.moveToFirst()) {
			do {
				str = curr.getString(curr.getColumnIndex("company_name"));
			} while (curr.moveToNext());
		}
		return str;
	}

	public String getSyncUrl() {
		String str = "";
		String strSql = "select * from user_company_detail";
		Cursor curr = objSqliteDB.rawQuery(strSql, null);
		int count = curr.getCount();
		if (count > 0 && curr.moveToFirst()) {
			do {
				str = curr.getString(curr.getColumnIndex("sync_url"));
			} while (curr.moveToNext());
		}
		return str;
	}

	public String getImageSyncUrl() {
		String str = "";
		String strSql = "select * from user_company_detail";
		Cursor curr = objSqliteDB.rawQuery(strSql, null);
		int count = curr.getCount();
		if (count > 0 && curr.moveToFirst()) {
			do {
				str = curr.getString(curr.getColumnIndex("image_url"));
			} while (curr.moveToNext());
		}
		return str;
	}

	public String getUrlList(String code) {
		String str = "";
		String querry = "select * from login_url_list where code='"+code+"'";
		Cursor curr = objSqliteDB.rawQuery(querry, null);
		int count = curr.getCount();
		if (count > 0 && curr.moveToFirst()) {
			do {
				str = curr.getString(curr.getColumnIndex("url_list"));
			} while (curr.moveToNext());
		}
		return str;
	}

	public String getCarAmount(String id) {
		String strSql = "";
		strSql = "select * from fuel_type where office_id='"+id+"'";
		String str = "";
		Cursor cur = objSqliteDB.rawQuery(strSql, null);
		int count = cur.getCount();
		if (count > 0 && cur.moveToFirst()) {
			do {
				str = cur.getString(cur.getColumnIndex("sequence"));
			} while (cur.moveToNext());
		}
		return str;
	}

    public Cursor getAllAppModule() {
        String strQuerry = "";
        strQuerry = "SELECT module_id  , module_name , module_icon_image from login_app_module";
        return objSqliteDB.rawQuery(strQuerry, new String[] {});
    }

	public Cursor getAllCustomeModule(String module_id) {
		String strQuerry = "";
		strQuerry = "SELECT module_id  , module_name , module_icon_image from login_app_module  where module_id='"+module_id+"'";
		return objSqliteDB.rawQuery(strQuerry, new String[] {});
	}

    public Cursor getAllSubModuleAppModule(String module_id) {
        String strQuerry = "";
        strQuerry = "SELECT sub_module_id  , sub_module_name ,  sub_module_icon_image from login_sub_app_module where module_id='"+module_id+"'";
        return objSqliteDB.rawQuery(strQuerry, new String[] {});
    }

	public Cursor getAllSubModuleAppModule1(String module_id){
		String strQuerry="" ;
		strQuerry = "SELECT sub_module_id  , sub_module_name from login_sub_app_module where module_id='"+module_id+"'"+"and sub_module_id IN('87','77','76','16','89','90') ";
		return objSqliteDB.rawQuery(strQuerry, new String[]{});
	}

	public Cursor getAllSubModuleAppModule2(String module_id){
		String strQuerry="" ;
		strQuerry = "SELECT sub_module_id  , sub_module_name from login_sub_app_module where module_id='"+module_id+"'"+" and sub_module_id IN('87','75') ";
		return objSqliteDB.rawQuery(strQuerry, new String[]{});
	}

	public int checkuserfillanySSConterSaleproduct(String order_id) {
		String str = "";
		int count =0;
		str = "select * from SS_Counter_Sale where counter_sale_order_id="+"'"+order_id+"'"+"";
		Cursor cur = objSqliteDB.rawQuery(str, null);
		count = cur.getCount();
		return count;
	}

	public Cursor getAllNonContacted() {
		String strQuerry = "";
		strQuerry = "SELECT  id as _id, name  from non_contacted";
		return objSqliteDB.rawQuery(strQuerry, new String[] {});
	}

	public Cursor getAllMeetingOrderBooking() {
		String str = "";
		str = "select * from meeting_table where delete_status='0'";
		return objSqliteDB.rawQuery(str, null);
	}
	public Cursor getAllMeetingOrderBooking1() {
		String str= "";
		str = "select * from meeting_table";
		return objSqliteDB.rawQuery(str, null);
	}

	public Cursor getMeetingType() {
		String strQuerry = "";
		strQuerry = "SELECT meet_id as _id, meet_name from login_type_meeting";
		return objSqliteDB.rawQuery(strQuerry, new String[] {});
	}

	public List<String> getAllDBName(String key) {
		List<String> dbName = new ArrayList<String>();
		String strQuery = "select * from Dealer where DealerName like ?";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + key + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				dbName.add(cursor.getString(cursor.getColumnIndex("DealerName")));
			} while (cursor.moveToNext());
		}
		return dbName;
	}

	public List<String> getAllDBID(String key) {
		List<String> dbId = new ArrayList<String>();
		String strQuery = "select * from Dealer where DealerName like ?";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + key + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				dbId.add(cursor.getString(cursor.getColumnIndex("id")));
			} while (cursor.moveToNext());
		}
		return dbId;
	}

	public List<String> getAllStateName(String stateSerchkey) {
		List<String> stateName = new ArrayList<String>();
		String strQuery = "select * from login_state where state_name like ?";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + stateSerchkey + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				stateName.add(cursor.getString(cursor.getColumnIndex("state_name")));
			} while (cursor.moveToNext());
		}
		return stateName;
	}

	public List<String> getAllStateID(String stateserchkey) {
		List<String> stateid = new ArrayList<String>();
		String strQuery = "select * from login_state where state_name like ?";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + stateserchkey + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				stateid.add(cursor.getString(cursor.getColumnIndex("state_id")));
			} while (cursor.moveToNext());
		}
		return stateid;
	}

	public List<String> getAllTownNameListFilter(String TCode,String str) {
		List<String> pTemp = new ArrayList<String>();
		String strQuery = "select * from userTown Where userTownName like ? order by userTownName";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + str + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				pTemp.add(cursor.getString(cursor.getColumnIndex("userTownName")));
			} while (cursor.moveToNext());
		}
		return pTemp;
	}

	public List<String> getAllTownNameListIdFilter(String TCode,String str) {
		List<String> pTemp = new ArrayList<String>();
		String strQuery = "select * from userTown Where userTownName like ? order by userTownName";
		Cursor cursor = objSqliteDB.rawQuery(strQuery, new String[] { "%" + str + "%" });
		int count = cursor.getCount();
		if (count > 0 && cursor.moveToFirst()) {
			do {
				pTemp.add(cursor.getString(cursor.getColumnIndex("userTownId")));
			} while (cursor.moveToNext());
		}
		return pTemp;
	}

	public String getTownID(String username) {
		String strSql = "";
		strSql = "select * from userTown where userTownName =?";
		String str = "";
		Cursor cur = objSqliteDB.rawQuery(strSql, new String[] { username });
		int count = cur.getCount();
		if (count > 0 && cur.moveToFirst()) {
			do {
				str = cur.getString(cur.getColumnIndex("userTownId"));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return str;
	}

	public String getDealerID(String dealerName) {
		String strSql = "";
		strSql = "Select * from Dealer where DealerName = ?";
		String str = "";
		Cursor cur = objSqliteDB.rawQuery(strSql, new String[] { dealerName });
		int count = cur.getCount();
		if (count > 0 && cur.moveToFirst()) {
			do {
				str = cur.getString(cur.getColumnIndex("id"));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return str;
	}

	public Cursor getTravelExpenseforpdf(String order_id) {
		String str = "";
		str = "Select * from travelling_expense_bill where order_id = '"+order_id+"'";
		return objSqliteDB.rawQuery(str, null);
	}

	public void UpdateColumnForAIpl(String table, String unique_id) {
		String Updatestr = "UPDATE " + table + " SET remove_unique_id = '" + unique_id + "' WHERE remove_unique_id = 'false'";
		objSqliteDB.execSQL(Updatestr);
	}

	public int deleteAIplChildData(String table, String orderId, String unique, String textId) {
		return objSqliteDB.delete(table, "aipl_order_id =?  AND remove_unique_id =? AND aipl_grpID_childId =?", new String[] { orderId, unique, textId });
	}

	public int checkUserFillAnyAiplProduct(String order_id) {
		String str = "";
		int count =0;
		str = "select * from Aipl_PrimaryBooking where aipl_order_id="+"'"+order_id+"'"+"";
		Cursor cur = objSqliteDB.rawQuery(str, null);
		count = cur.getCount();
		return count;
	}

	public String getAiplTotalsome(String order_id) {
		String str = "";
		String strSql="select SUM(aipl_case) as total_sum from Aipl_PrimaryBooking where aipl_order_id="+"'"+order_id+"'"+"";
		Cursor cur = objSqliteDB.rawQuery(strSql, null);
		int count = cur.getCount();
		if (count > 0 && cur.moveToFirst()) {
			do {
				str = cur.getString(cur.getColumnIndex("total_sum"));
			} while (cur.moveToNext());
		}
		return str;
	}

	public Cursor getAiplTotal(String order_id) {
		String str = "";
		str = "select SUM(aipl_case) as total_case, SUM(value_str) as total_value from Aipl_PrimaryBooking where aipl_order_id="+"'"+order_id+"'"+"";
		return objSqliteDB.rawQuery(str, null);
	}

	public Cursor checkAiplOrderByGroup() {
		objSqliteDB = objDataBaseHelper.getReadableDatabase();
		String strQuerry = "select * , sum(value_str) as total_value  from Aipl_PrimaryBooking where delete_status=0  group by aipl_order_id ";
		return objSqliteDB.rawQuery(strQuerry,null);

	}

	public int deleteNonbookedAiplOrder(String table, String aipl_order_id, String non_booked_aipl) {
		return objSqliteDB.delete(table, "aipl_order_id =?  AND balance_order_status =?", new String[] { aipl_order_id, non_booked_aipl });
	}

	public List<String> getProductSuggestion(String sugkey) {
		List<String> pSugId = new ArrayList<String>();
		String strQry = "Select product_id from product_suggestion_retailer_type" +
		" where retailer_type_id ='"+sugkey+"'";
		Cursor cur = objSqliteDB.rawQuery(strQry,null);
		int count = cur.getCount();
		if(count > 0 && cur.moveToFirst()){
			do {
				pSugId.add(cur.getString(cur.getColumnIndex("product_id")));
			} while(cur.moveToNext());
		}
		return pSugId;
	}

	public Cursor getRetailerSuggestionProduct(String pId) {
		String strQry = "Select * from Product_table where ProductId1='" + pId + "'";
		return objSqliteDB.rawQuery(strQry,null);
	}

	public String getDealerTemplateId(String d_id) {
		String dealerTempId=null;
		String strSql = "select * from Dealer where id='"+d_id+"'";
		Cursor curr = objSqliteDB.rawQuery(strSql,null);
		int count = curr.getCount();
		if(count > 0 && curr.moveToFirst()){
			do{
				dealerTempId = curr.getString(curr.getColumnIndex("template_id"));
			}while(curr.moveToNext());
		}
		return dealerTempId;
	}

	public Cursor getProductTempWise(String pId, String StrTotalProduct, String order_id) {
		String strSq= "select * from ProductNewTemplateWise where categoryid='"+StrTotalProduct+"'  AND template_id ='"+ pId +"' "+
				"And p_code NOT IN (SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_order_id='"+order_id+"')order by p_name";
		return objSqliteDB.rawQuery(strSq,null);
	}

	public Cursor getProductTempWiseBalanceStock(String strTemplateId) {
		String strSq= "select * from ProductNewTemplateWise where template_id ='"+ strTemplateId +"'";
		return objSqliteDB.rawQuery(strSq,null);
	}

	public Cursor getProductTempWiseBalanceStockWithChild(String strTemplateId, String pname) {
		String strSq= "select * from ProductNewTemplateWise where template_id ='"+ strTemplateId +"'" +" AND p_name="+"'"+pname+"'";
		return objSqliteDB.rawQuery(strSq,null);
	}

	public int getCurrentDailyReporting(String currentDate) {
		String queryCount = "";
		String colunmValue = "DailyReportingTable" + currentDate;
		queryCount = "Select * from "+colunmValue+"";
		int mCount = objSqliteDB.rawQuery(queryCount, null).getCount();
		return mCount;
	}

	public long insertOtherCompanyDetails(String s, String str, String str1, String str2, String str3, String str4, int i) {
		return 0;
	}

	private static class DataBaseHelper extends SQLiteOpenHelper {
		private static final String DB_NAME = "baseProduct.sqlite";
		private static final int DB_VERSION = 43;
		private static DataBaseHelper sInstance;
		public static DataBaseHelper getInstance(Context context) {
			if (sInstance == null) {
				sInstance = new DataBaseHelper(context);
			}
			return sInstance;
		}
		DataBaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
