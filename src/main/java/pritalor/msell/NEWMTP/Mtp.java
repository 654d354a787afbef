package pritalor.msell.NEWMTP;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.Emp;
import pritalor.msell.newadapter.MultiSpinner;
import pritalor.msell.newcommon.DrawView;
import pritalor.msell.newcommon.Util;

/**
 * One onItemSelected callback serves every spinner that registers this activity as its listener,
 * so the handler has to tell spinners apart by the AdapterView it is given.
 */
public class Mtp extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

	Context context;
	SharedPreferences preferences;
	private TextView tv_Town;

	Spinner distributor,beat,status;
	private MultiSpinner spinnerWorkingWith;

	EditText rd_et,to,from,day_edt_s,date_edit_s,ed_cat,ed_value,pc_et,primary_order_et,new_outlet_opening_et,collection_et;
	EditText et_other_town;String s="";
	Button  next,savebtn,extention,ok;
	private ContentValues cv;
	EditText total_distance,total_sale_value_edit,total_call_edit;
	DataBaseManipulate dm; 
	EditText editsearchtown,any_other_task_et,other_otwn_et;
	
	int int_id =0;
	
	String dealerSSidNoSel="";String dealerSSNameNoSel="";
	
	List<EditText> allEds_cat;
	List<EditText> allEds_catvalue;
	
	LinearLayout llayout = null;
	
	TextView tv_working_Town,tv_working_with;
	String day,assign_url="",status456;
	int code_id,crmonth,crday,cryear,statusid,dcodeid;
	String modeid,ssid,status_id;
	
	/**
	 * Held as a field, so a cursor stored here outlives the method that opened it and must be
	 * closed when it is replaced or when the activity finishes.
	 */
	Cursor cur;
	
	Calendar cal;
	/**
	 * SimpleDateFormat keeps mutable state, so this one shared instance should be used from a
	 * single thread only.
	 */
	SimpleDateFormat sdf;
 
	/**
	 * Raw Map: lookups return Object and need a cast, and the compiler checks neither key nor
	 * value types.
	 */
	Map locationItemsMap;
	Map dealerItemsMap;
	
	String l_code;
	String l_name;

	Bundle extras;
	
	int dealerssid, d_code;
	String code;
	
	String mode_str,d_name,ss_code,ss_name,ssdcode;
	 
	Spinner townspin,superstockist,motspin,working_town_spinner;
	String status1;
	/**
	 * Unlike the string fields set to "", this starts as null, so it needs a null check before
	 * use; string concatenation would print it as "null".
	 */
	private String distri1 = null;
	private List<String> workingWithName,workingWithId, distNameId,distNameList,townNameList,townNameId;
	private List<String> beatNameList,beatNameId,multiTownName,multiTownId;
	private String town_id;
	List<String> catcodelist;
	int bufferdays,pos=0;
	int sum=0;
	String stat="";
	String categories="";
	private ConnectionCheck connectionCheck;
	private String collection_ed;
	private String primary_ord_ed;
	private String new_outlet_ed;
	private String pc_ed;
	private String rd_ed;
	private String any_task_ed;
	private String mode1;
	private String town_name;
	private String beat11;
	private GetSyncData syncdata;
	ArrayAdapter<String> dataAdapterForGrade;
	ArrayAdapter<String> dataAdapterDistrybutorForGrade;
	private String current_date;
	String mode_str6789 = "";
	
	ArrayAdapter<String> dataAdapterBeatForGrade;
	
	String working_With_str = "";
	GPSTracker gps;
	private LinearLayout linearLayout_submit;

	StringBuilder tmp;
	private String working_town_name;
	private String working_town_id;

    TextView header_text,header_other_town_tv,suprstockedit;
    private TextView distributor_edit;
    Bundle b = null;
    Emp em;
    String battery_status = "";
    String gps_status = "";
    String companyId = "";
	String Multi_beat_str = "",DelaerInSsNoSelId="",DalearInSsNoSelName="";
	String[] arr_beatname=null,arr_nameddname=null;
	String locIdNotSel="",locNameNotSel="";
	int mtpextended, mtpapproverequire,travelimgmode;
	private String sscode1;

	private TextView beat_txt;
	String companyID = "", Multi_dis_str = "";
	MultiSpinner multi_dis_sp,multi_beat_spin,multi_town_sp;

	SimpleCursorAdapter ca,caa,caaa,cat_adapter;

	String beat_id;
	int beatid;
	DrawView drawView;
	private String extra_date;
	private String extra_day;
	Util u;
	private String user_id;
	String multi_town_str = "";
	String assignCode = "SHOWWORKINGWITH";
	String currentDateDay = "";

}
