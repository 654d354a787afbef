/*
 * Builds and stores one day's tour-plan entry. onCreate binds the form, loads plan settings, and
 * fills date and day from the launching Intent, or every field when the extras describe a saved
 * entry. A task spinner decides which inputs show; town, distributor and beat spinners cascade,
 * each pick loading the next list from local tables or, in online mode, from a REST call that
 * first refills them. Listeners leave names, codes and positions in shared fields, and the OK
 * handler validates them per company id, inserts a Root_Plan row and starts the plan sync when a
 * network is present.
 */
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
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import pritalor.msell.R;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.modelpackage.LocationVo;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import java.util.Iterator;
import pritalor.msell.CustomProgressDialog;
import pritalor.msell.modelpackage.Dealer;
import pritalor.msell.newcommon.Variables;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.WindowManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.attendancepackage.WorkingWithRecyclerAdapter;
import pritalor.msell.modelpackage.LocationMod;
import org.json.JSONObject;


/**
 * Acts as the item-selection listener for the town spinner and the working-town spinner, which
 * onCreate registers; every other spinner gets an anonymous listener. Selections are not read back
 * from the views at submit time but from the fields those listeners fill, so a field such as
 * town_id or l_code holds whatever the last pick left there.
 */
public class Mtp extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

	/**
	 * Set to this Activity in onCreate; the PostDataAsyncTask constructor overwrites it with the
	 * context it is given.
	 */
	Context context;
	SharedPreferences preferences;
	private TextView tv_Town;

	/**
	 * Single-select pickers for the non-multi layouts: distributor rows come from getDealer or
	 * getDealerRasna, beat rows from getLocation or getLocationRasna, and status rows from the
	 * task cursor whose first two columns become stat and status1.
	 */
	Spinner distributor,beat,status;
	/**
	 * Opens the searchable working-with dialog when tapped; its text shows the chosen names while
	 * working_With_str keeps their ids.
	 */
	private MultiSpinner spinnerWorkingWith;

	/**
	 * Form inputs read as plain strings at submit time; none of them is parsed to a number before
	 * the insert, so the typed text is saved as it stands.
	 */
	EditText rd_et,to,from,day_edt_s,date_edit_s,ed_cat,ed_value,pc_et,primary_order_et,new_outlet_opening_et,collection_et;
	EditText et_other_town;String s="";
	Button  next,savebtn,extention,ok;
	private ContentValues cv;
	EditText total_distance,total_sale_value_edit,total_call_edit;
	DataBaseManipulate dm; 
	EditText editsearchtown,any_other_task_et,other_otwn_et;
	
	/**
	 * Root_Plan id for the next insert, recomputed on every submit from dm.getMtp_id: a stored
	 * value of 7 gives 8, and a stored 0 gives 1.
	 */
	int int_id =0;
	
	String dealerSSidNoSel="";String dealerSSNameNoSel="";
	
	List<EditText> allEds_cat;
	List<EditText> allEds_catvalue;
	
	LinearLayout llayout = null;
	
	TextView tv_working_Town,tv_working_with;
	/**
	 * day is copied from the day field at submit. assign_url keeps the result of dm.getUrlList for
	 * the working-with key and is compared, ignoring case, with ShowWorkingWith wherever
	 * working-with controls or checks apply.
	 */
	String day,assign_url="",status_str;
	/**
	 * crday, crmonth and cryear hold today's calendar fields from onCreate. statusid and dcodeid
	 * are the positions picked in the task and distributor spinners and are saved as they are into
	 * the statusid and dcodeid columns.
	 */
	int code_id,crmonth,crday,cryear,statusid,dcodeid;
	/**
	 * Strings from the edit extras that onCreate turns into spinner positions with
	 * Integer.valueOf: modeid for the travel mode, ssid for the super stockist, status_id for the
	 * task.
	 */
	String modeid,ssid,status_id;
	
	/**
	 * Cursor over the MTP constants; opened in onCreate, closed and reopened in onResume, and
	 * closed in onDestroy.
	 */
	Cursor cur;
	
	Calendar cal;
	SimpleDateFormat sdf;
 
	/**
	 * Hold the last row map visited by getLocation and getDealer; they are scratch state for those
	 * loops and carry no meaning afterwards.
	 */
	Map locationItemsMap;
	Map dealerItemsMap;
	
	/**
	 * Beat code and name from the beat spinner, or l_code from the edit extras; for retail tasks
	 * they are saved as LCode and beat.
	 */
	String l_code;
	String l_name;

	Bundle extras;
	
	/**
	 * dealerssid is written to the dealerssid column of each single-select Root_Plan insert.
	 */
	int dealerssid, d_code;
	/**
	 * Distributor code: first taken from the dcode extra when editing, then replaced by the
	 * distributor listener with the map value for the picked name. It becomes DCode for retail
	 * submits and is the key used to list beats.
	 */
	String code;
	
	/**
	 * mode_str is the _id of the picked travel mode and ss_code the _id of the picked super
	 * stockist, both read from cursor-adapter row ids; ssdcode is the saved distributor position
	 * restored when editing.
	 */
	String mode_str,d_name,ss_code,ss_name,ssdcode;
	 
	Spinner townspin,superstockist,motspin,working_town_spinner;
	/**
	 * Task name from the second column of the selected task row; it is matched against names such
	 * as RETAILING, in some places exactly and in others ignoring case.
	 */
	String status1;
	private String distri1 = null;
	/**
	 * Parallel name/id lists: entry n of a name list and entry n of its id list describe the same
	 * row, and listeners take one position to read both.
	 */
	private List<String> workingWithName,workingWithId, distNameId,distNameList,townNameList,townNameId;
	private List<String> beatNameList,beatNameId,multiTownName,multiTownId;
	private String town_id;
	List<String> catcodelist;
	/**
	 * bufferdays comes from the buffurdays column of the MTP constants and is only shown by
	 * showStatus; pos is read from the edit extras.
	 */
	int bufferdays,pos=0;
	int sum=0;
	/**
	 * Task id of the selected status row (first cursor column), or the status extra when editing;
	 * most branches test it against codes such as "1" together with status1.
	 */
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
	/**
	 * Assigned in the OK handler after a successful insert; PostDataAsyncTask also reads it, so
	 * that task relies on a submit having happened first.
	 */
	private GetSyncData syncdata;
	ArrayAdapter<String> dataAdapterForGrade;
	ArrayAdapter<String> dataAdapterDistrybutorForGrade;
	private String current_date;
	String mode_str6789 = "";
	
	ArrayAdapter<String> dataAdapterBeatForGrade;
	
	/**
	 * Comma-terminated ids chosen in the working-with dialog, for example "12,15,"; saved as
	 * working_with when ShowWorkingWith applies.
	 */
	String working_With_str = "";
	GPSTracker gps;
	private LinearLayout linearLayout_submit;

	/**
	 * Category text: when editing it holds a leading space plus the cat extra; at submit it is
	 * copied through s into categories and stored in the category column.
	 */
	StringBuilder tmp;
	/**
	 * Working town picked in working_town_spinner; submit treats a blank value or "0" as not
	 * chosen.
	 */
	private String working_town_name;
	private String working_town_id;

    TextView header_text,header_other_town_tv,suprstockedit;
    private TextView distributor_edit;
    /**
     * Intent extras; newevent true means a new entry, otherwise the bundle carries the fields of a
     * saved entry.
     */
    Bundle b = null;
    Emp em;
    /**
     * Refreshed in onResume with the battery percentage and a GPS flag, then copied into
     * mtpbattery_status and mtpgps_status on each submit.
     */
    String battery_status = "";
    String gps_status = "";
    /**
     * Company id from dm.getCompanyId, read in onCreate; companyID comes from the same call, and
     * the branch tests use the two interchangeably.
     */
    String companyId = "";
	/**
	 * Multi_beat_str holds comma-terminated beat ids from multi_beat_spin and feeds LCode and
	 * beatid in the company 61 submit.
	 */
	String Multi_beat_str = "",DelaerInSsNoSelId="",DalearInSsNoSelName="";
	/**
	 * Arrays last built by the location and dealer flatteners; dataShow11, dataShowRasna,
	 * datashow5 and datashowRasna scan them to decide whether to restore a saved position.
	 */
	String[] arr_beatname=null,arr_nameddname=null;
	String locIdNotSel="",locNameNotSel="";
	/**
	 * mtpextended and mtpapproverequire come from the MTP constants; travelimgmode is the
	 * travel-mode position, saved in the travelimgmode column and restored later through modeid.
	 */
	int mtpextended, mtpapproverequire,travelimgmode;
	private String sscode1;

	private TextView beat_txt;
	/**
	 * Multi_dis_str holds comma-terminated distributor ids from multi_dis_sp; companyID chooses
	 * the layout and the submit rules.
	 */
	String companyID = "", Multi_dis_str = "";
	MultiSpinner multi_dis_sp,multi_beat_spin,multi_town_sp;

	SimpleCursorAdapter ca,superStockistAdapter,travellingModeAdapter,cat_adapter;

	/**
	 * beat_id is the saved beat position from the edit extras; beatid is the position of the
	 * current beat pick.
	 */
	String beat_id;
	int beatid;
	DrawView drawView;
	/**
	 * Date and day from the launching Intent; extra_date must be in yyyy-MM-dd form because
	 * onCreate parses it for the day of month.
	 */
	private String extra_date;
	private String extra_day;
	Util u;
	private String user_id;
	/**
	 * Comma-terminated ids of the towns picked in multi_town_sp, for example "3,9,".
	 */
	String multi_town_str = "";
	/**
	 * Key passed to dm.getUrlList to learn whether the working-with controls apply.
	 */
	String assignCode = "SHOWWORKINGWITH";
	/**
	 * Two-digit day of month taken from extra_date, for example "08"; the company 213 submit is
	 * blocked when it parses above 7.
	 */
	String currentDateDay = "";


	/**
	 * Binds views, reads settings and extras, then installs listeners. When ShowWorkingWith is on,
	 * townSpinnerMethod fills townNameId before the edit path looks up the saved town in it. Each
	 * company branch sets the task adapter before attaching the task listener that reads it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_plan);
		context = this;

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Tour Plan");
		setSupportActionBar(toolbar);

		any_other_task_et = (EditText) findViewById(R.id.any_other_task_et);
		suprstockedit = (TextView) findViewById(R.id.suprstockedit);
		new_outlet_opening_et = (EditText) findViewById(R.id.new_outlet_opening_et);
		primary_order_et = (EditText) findViewById(R.id.primary_order_et);
		collection_et = (EditText) findViewById(R.id.collection_et);
		multi_dis_sp = (MultiSpinner) findViewById(R.id.multi_select_dist_spin);
		et_other_town = (EditText) findViewById(R.id.et_other_town);
		header_other_town_tv = (TextView) findViewById(R.id.header_other_town_tv);

		townspin = findViewById(R.id.townspin);
		rd_et = (EditText) findViewById(R.id.rd_et);
		pc_et = (EditText) findViewById(R.id.pc_et);
		tv_Town = (TextView) findViewById(R.id.tv_Town);
		beat_txt = (TextView) findViewById(R.id.beat_txt);
		distributor_edit = (TextView) findViewById(R.id.distributor_edit);
		multi_beat_spin = (MultiSpinner) findViewById(R.id.multi_select_beat_spin);
		editsearchtown = (EditText) findViewById(R.id.editsearchtown);
		// Hides the town search box when the login company preference is 213; this reads the
		// preference, while the later branches read dm.getCompanyId.
		if (Constants.getPrefrence(this, "Login_company_id").equalsIgnoreCase("213"))
		{
			editsearchtown.setVisibility(View.GONE);
		}

		Intent ii = getIntent();
		// The date extra is parsed just below; the day extra is only kept in extra_day.
		extra_date = ii.getStringExtra("date");
		extra_day = ii.getStringExtra("day");

		date_edit_s = (EditText) findViewById(R.id.mtp_date_edit);
		day_edt_s = (EditText) findViewById(R.id.mtp_Day_edt);

		total_call_edit = (EditText) findViewById(R.id.mtp_total_call_edt);
		from = (EditText) findViewById(R.id.from);
		to = (EditText) findViewById(R.id.to);

		total_distance = (EditText) findViewById(R.id.totaldistance);
		distributor = (Spinner) findViewById(R.id.mtp_distributor_spin);
		motspin = (Spinner) findViewById(R.id.motspin);
		multi_town_sp = (MultiSpinner) findViewById(R.id.multi_select_town_spin);
		superstockist = findViewById(R.id.supestockistspin);
		status = (Spinner) findViewById(R.id.mtp_status_spin);
		ok = (Button) findViewById(R.id.mtp_ok);
		next = (Button) findViewById(R.id.mtp_Next);
		total_sale_value_edit = (EditText) findViewById(R.id.mtp_total_sale_value_edit);
		tv_working_with = (TextView) findViewById(R.id.tv_working_with);
		spinnerWorkingWith = (MultiSpinner) findViewById(R.id.spin_working_with);
		tv_working_Town = (TextView) findViewById(R.id.tv_working_Town);
		working_town_spinner = (Spinner) findViewById(R.id.working_town_spinner);
		spinnerWorkingWith.setOnClickListener(v -> workingWithSpinnerMethod());



		beat = (Spinner) findViewById(R.id.mtp_beat_spin);



		cal = Calendar.getInstance();
		crday = cal.get(Calendar.DAY_OF_MONTH);
		crmonth = cal.get(Calendar.MONTH);
		cryear = cal.get(Calendar.YEAR);

		// Parses the date extra and reformats only its day: a yyyy-MM-dd value ending in 08 gives
		// "08". A value that does not parse throws here and is rethrown unchecked, so the screen
		// cannot start without a usable date.
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		try
		{
			Date date = sdf.parse(extra_date);
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd", Locale.getDefault());
			String dateString = sdf1.format(date.getTime());
			currentDateDay = dateString;
			Log.d("dateString==>",currentDateDay);
		} catch (ParseException e)
		{
			throw new RuntimeException(e);
		}

		connectionCheck = new ConnectionCheck();

		linearLayout_submit = (LinearLayout) findViewById(R.id.submit_linear_layout);
		u = new Util(context);
		// tmp starts empty, so a new entry saves an empty category unless the edit path refills
		// it.
		tmp = new StringBuilder();
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		dm = new DataBaseManipulate(context);
		// assign_url keeps the working-with setting read once here; later checks compare this copy
		// rather than a fresh lookup.
		String url = dm.getUrlList(assignCode);
		assign_url = url;

		// Only when the setting equals ShowWorkingWith, ignoring case, are the working-with
		// controls shown and the town lists loaded up front; in that mode townSpinnerMethod also
		// gives its adapter to working_town_spinner.
		if (url.equalsIgnoreCase("ShowWorkingWith"))
		{
			tv_working_with.setVisibility(View.VISIBLE);
			spinnerWorkingWith.setVisibility(View.VISIBLE);
			tv_working_Town.setVisibility(View.VISIBLE);
			working_town_spinner.setVisibility(View.VISIBLE);

			townSpinnerMethod("");
		} else
		{
			tv_working_with.setVisibility(View.GONE);
			spinnerWorkingWith.setVisibility(View.GONE);
			tv_working_Town.setVisibility(View.GONE);
			working_town_spinner.setVisibility(View.GONE);
		}

		// The extras bundle steers the branches below; its newevent flag separates a new day from
		// a saved entry, and any exception while reading it is caught and logged inside each
		// branch.
		b = getIntent().getExtras();
		// Both spinners report to this Activity's onItemSelected, which tells them apart by view
		// id.
		townspin.setOnItemSelectedListener(this);
		working_town_spinner.setOnItemSelectedListener(this);

		companyID = dm.getCompanyId();

		if (companyID.equals("213"))
		{
			collection_et.setVisibility(View.GONE);
		}

		// Company 61 swaps the single town, distributor and beat spinners for multi-select ones;
		// workingwithLoadData fills the town list, and each town pick cascades to distributors and
		// then to beats.
		if (companyID.equals("61"))
		{
			multi_town_sp.setVisibility(View.VISIBLE);
			multi_dis_sp.setVisibility(View.VISIBLE);
			multi_beat_spin.setVisibility(View.VISIBLE);
			townspin.setVisibility(View.GONE);
			distributor.setVisibility(View.GONE);
			beat.setVisibility(View.GONE);
			workingwithLoadData();
			status.setVisibility(View.VISIBLE);
		}


		// Company 44 starts with the town picker hidden; the task listener may show it again for
		// some tasks.
		if (companyID.equals("44"))
		{
			townspin.setVisibility(View.GONE);
			tv_Town.setVisibility(View.GONE);
		}

		// Shared ContentValues reused by the online beat insert loop and by PostDataAsyncTask;
		// each user clears it before filling it.
		cv = new ContentValues();
		user_id = Constants.getPrefrence(this, "User_id");
		// Reads the MTP constants; if the cursor has several rows each pass overwrites the three
		// fields, so the last row wins, and a null or empty cursor leaves them at 0.
		cur = dm.getMTPConstants();
		if (cur != null && cur.moveToFirst())
		{
			do {
				mtpapproverequire = cur.getInt(cur.getColumnIndex("mtpapproverequire"));
				mtpextended = cur.getInt(cur.getColumnIndex("mtpextended"));
				bufferdays = cur.getInt(cur.getColumnIndex("buffurdays"));
			} while (cur.moveToNext());
		}


		companyId = dm.getCompanyId();
		// Three near-identical setups follow, chosen by company id 43, 61 or any other; each fills
		// the form for a new or saved entry and installs its own task listener.
		if (companyId.equals("43"))
		{
			try {
				// New entry: date and day come from the extras, the task list and travel modes are
				// loaded, and distributors are listed for town_id, which no town pick has set at
				// this point.
				if (b.getBoolean("newevent"))
				{
					b.getString("date");
					date_edit_s.setText(b.getString("date").toString().trim());
					day_edt_s.setText(b.getString("day").toString().trim());
					// The task cursor must return the id first and the name second, because the
					// listener reads column 0 into stat and column 1 into status1.
					Cursor c = dm.getAllTAskofTheDay();
					ca = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, c, new String[]{"name", "_id"}, new int[]{R.id.txtDeptName}, 0);
					status.setAdapter(ca);
					datashow5(town_id);
					Cursor c1 = dm.getAllDealers_ss();

					if (c1 != null && c1.getCount() > 0)
					{
						if (c1.moveToNext())
						{
							String dealerssid = c1.getString(c1.getColumnIndex("_id"));
						}
					}
					// Travel modes are bound by _id, which the motspin listener reads through
					// getSelectedItemId into mode_str.
					Cursor cr = dm.getAllTravellingModes();
					travellingModeAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cr, new String[]{"TravellingModeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
					motspin.setAdapter(travellingModeAdapter);
				} else {
					// Saved entry: every field is restored from the extras, and the saved
					// positions (statusid, dealerssid, dcodeid, beatid, travelimgmode) are parsed
					// with Integer.valueOf and applied with setSelection. An exception anywhere in
					// this block, such as a missing key, is logged and skips the rest of the
					// restore.
					b.getString("date");
					stat = b.getString("status");
					distri1 = b.getString("distri");
					beat11 = b.getString("beat");
					String t_call = b.getString("tot_call");
					String s_val = b.getString("tot_sale_val");
					code = b.getString("dcode");
					l_code = b.getString("l_code");
					tmp = new StringBuilder();
					tmp.append(" " + b.getString("cat"));
					pos = b.getInt("pos");

					date_edit_s.setText(b.getString("date").toString().trim());
					day_edt_s.setText(b.getString("day").toString().trim());
					total_call_edit.setText(t_call);
					town_id = b.getString("town_id");
					// The pattern groups by three digits, since DecimalFormat uses the last
					// grouping interval: "1234567" shows as "1,234,567", and fractions are rounded
					// away half-even, so "2.5" shows as "2".
					DecimalFormat formatter = new DecimalFormat("##,##,##0");
					String formattedWithRs = formatter.format(Float.parseFloat(s_val));
					total_sale_value_edit.setText(formattedWithRs);
					mode1 = b.getString("mode");
					ss_code = b.getString("sscode");
					b.getString("day");
					String sfrom = b.getString("sfrom");
					String sto = b.getString("sto");

					String stotaldistnce = b.getString("stotaldistnce");

					ssid = b.getString("dealerssid");
					ssdcode = b.getString("dcodeid");
					status_id = b.getString("statusid");
					beat_id = b.getString("beatid");

					modeid = b.getString("travelimgmode");

					pc_ed = b.getString("pc");
					rd_ed = b.getString("rd");
					collection_ed = b.getString("collection");
					primary_ord_ed = b.getString("primary_ord");
					new_outlet_ed = b.getString("new_outlet");
					any_task_ed = b.getString("any_task");

					pc_et.setText(pc_ed);
					rd_et.setText(rd_ed);
					collection_et.setText(collection_ed);
					// Company 43 keeps collection hidden while editing even though its saved text
					// is restored.
					collection_et.setVisibility(View.GONE);
					primary_order_et.setText(primary_ord_ed);
					new_outlet_opening_et.setText(new_outlet_ed);
					any_other_task_et.setText(any_task_ed);

					from.setText(sfrom);
					to.setText(sto);
					total_distance.setText(stotaldistnce);

					Cursor c = dm.getAllTAskofTheDay();
					ca = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, c, new String[]{"name", "_id"}, new int[]{R.id.txtDeptName}, 0);
					status.setAdapter(ca);
					// status_id is a list position, not a task id; it indexes the adapter built
					// just above.
					status.setSelection(Integer.valueOf(status_id));

					Cursor c1 = dm.getAllDealers_ss();

					superStockistAdapter = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, c1, new String[]{"ss_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
					superstockist.setAdapter(superStockistAdapter);
					superstockist.setSelection(Integer.valueOf(ssid));
					Cursor cr = dm.getAllTravellingModes();
					travellingModeAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cr, new String[]{"TravellingModeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
					motspin.setAdapter(travellingModeAdapter);
					motspin.setSelection(Integer.valueOf(modeid));
					// Distributors are listed for the saved town and beats for the saved
					// distributor code, so the saved positions refer to those same lists.
					ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getDealer(town_id));
					distributor.setAdapter(adp1);
					distributor.setSelection(Integer.valueOf(ssdcode));
					ArrayAdapter<String> adp2 = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getLocation(code));
					beat.setAdapter(adp2);
					beat.setSelection(Integer.valueOf(beat_id));
					// Looks up the saved town id in townNameId to get its spinner position.
					townspin.setSelection(townNameId.indexOf(town_id));
					// Hides OK and the submit area, so a saved entry can be viewed here but not
					// inserted again.
					ok.setVisibility(View.GONE);
					linearLayout_submit.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Task listener: stores the picked position as statusid, reads the task id and name,
			// then shows or hides inputs for that task. Sales inputs that get hidden are also
			// cleared, so text typed under a retail task is not saved with a later non-retail
			// task.
			status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					statusid = position;

					String.valueOf(statusid);
					// The adapter item is the cursor moved to that row; if it is null, stat and
					// status1 keep their previous values.
					Cursor temp1 = (Cursor) ca.getItem(position);
					if (temp1 != null) {
						stat = temp1.getString(0);
						status1 = temp1.getString(1);
					}
					if (companyID.equals("61"))
					{
						// Retail tasks match by id "1" or by name, with RETAILING and retailing
						// visit compared ignoring case and the distributor-visit-with-retailing
						// name compared exactly.
						if (stat.equals("1") || status1.equalsIgnoreCase("RETAILING") || status1.equalsIgnoreCase("retailing visit") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
						{
							pc_et.setVisibility(View.VISIBLE);
							rd_et.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.VISIBLE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							primary_order_et.setVisibility(View.VISIBLE);
							new_outlet_opening_et.setVisibility(View.VISIBLE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.GONE);
							beat_txt.setVisibility(View.VISIBLE);
							distributor_edit.setVisibility(View.VISIBLE);
							townspin.setVisibility(View.GONE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							multi_town_sp.setVisibility(View.VISIBLE);
							multi_dis_sp.setVisibility(View.VISIBLE);
							multi_beat_spin.setVisibility(View.VISIBLE);
							// The empty argument reloads the full town list rather than the user's
							// state towns.
							townSpinnerMethod("");

						} else if (stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("4") || status1.equals("INTERVIEW"))
						{
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.GONE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.GONE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							multi_town_sp.setVisibility(View.VISIBLE);
							multi_dis_sp.setVisibility(View.GONE);
							multi_beat_spin.setVisibility(View.GONE);
							townSpinnerMethod("2");

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						} else {
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);

							tv_Town.setVisibility(View.GONE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.GONE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							multi_town_sp.setVisibility(View.GONE);
							multi_dis_sp.setVisibility(View.GONE);
							multi_beat_spin.setVisibility(View.GONE);

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						}

					} else {

						// Single-select retail layout: town, distributor and beat spinners show
						// with their labels while collection stays hidden.
						if (stat.equals("1") || status1.equalsIgnoreCase("RETAILING") || status1.equalsIgnoreCase("retailing visit") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
						{
							pc_et.setVisibility(View.VISIBLE);
							rd_et.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.VISIBLE);
							new_outlet_opening_et.setVisibility(View.VISIBLE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.VISIBLE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							distributor_edit.setVisibility(View.VISIBLE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.VISIBLE);
							distributor.setVisibility(View.VISIBLE);
							townSpinnerMethod("");
						} else if (stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("4") || status1.equals("INTERVIEW"))
						{
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							townSpinnerMethod("2");

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						} else {
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);

							tv_Town.setVisibility(View.GONE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.GONE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						}
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		} else if (companyId.equals("61"))
		{
			// Same setup for company 61, except that the saved-entry restore leaves the super
			// stockist spinner unset.
			try {
				if (b.getBoolean("newevent"))
				{
					b.getString("date");
					date_edit_s.setText(b.getString("date").toString().trim());
					day_edt_s.setText(b.getString("day").toString().trim());
					Cursor c = dm.getAllTAskofTheDay();
					ca = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, c, new String[]{"name", "_id"}, new int[]{R.id.txtDeptName}, 0);
					status.setAdapter(ca);
					datashow5(town_id);
					Cursor c1 = dm.getAllDealers_ss();

					if (c1 != null && c1.getCount() > 0)
					{
						if (c1.moveToNext())
						{
							String dealerssid = c1.getString(c1.getColumnIndex("_id"));
						}
					}
					Cursor cr = dm.getAllTravellingModes();
					travellingModeAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cr, new String[]{"TravellingModeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
					motspin.setAdapter(travellingModeAdapter);
				} else {
					b.getString("date");
					stat = b.getString("status");
					distri1 = b.getString("distri");
					beat11 = b.getString("beat");
					String t_call = b.getString("tot_call");
					String s_val = b.getString("tot_sale_val");
					code = b.getString("dcode");
					l_code = b.getString("l_code");
					tmp = new StringBuilder();
					tmp.append(" " + b.getString("cat"));
					pos = b.getInt("pos");

					date_edit_s.setText(b.getString("date").toString().trim());
					day_edt_s.setText(b.getString("day").toString().trim());
					total_call_edit.setText(t_call);
					town_id = b.getString("town_id");
					DecimalFormat formatter = new DecimalFormat("##,##,##0");
					String formattedWithRs = formatter.format(Float.parseFloat(s_val));
					total_sale_value_edit.setText(formattedWithRs);
					mode1 = b.getString("mode");
					ss_code = b.getString("sscode");
					b.getString("day");
					String sfrom = b.getString("sfrom");
					String sto = b.getString("sto");

					String stotaldistnce = b.getString("stotaldistnce");

					ssid = b.getString("dealerssid");
					ssdcode = b.getString("dcodeid");
					status_id = b.getString("statusid");
					beat_id = b.getString("beatid");

					modeid = b.getString("travelimgmode");

					pc_ed = b.getString("pc");
					rd_ed = b.getString("rd");
					collection_ed = b.getString("collection");
					primary_ord_ed = b.getString("primary_ord");
					new_outlet_ed = b.getString("new_outlet");
					any_task_ed = b.getString("any_task");

					pc_et.setText(pc_ed);
					rd_et.setText(rd_ed);
					collection_et.setText(collection_ed);
					collection_et.setVisibility(View.GONE);
					primary_order_et.setText(primary_ord_ed);
					new_outlet_opening_et.setText(new_outlet_ed);
					any_other_task_et.setText(any_task_ed);

					from.setText(sfrom);
					to.setText(sto);
					total_distance.setText(stotaldistnce);

					Cursor c = dm.getAllTAskofTheDay();
					ca = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, c, new String[]{"name", "_id"}, new int[]{R.id.txtDeptName}, 0);
					status.setAdapter(ca);
					status.setSelection(Integer.valueOf(status_id));

					Cursor cr = dm.getAllTravellingModes();
					travellingModeAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cr, new String[]{"TravellingModeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
					motspin.setAdapter(travellingModeAdapter);
					motspin.setSelection(Integer.valueOf(modeid));
					ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getDealer(town_id));
					distributor.setAdapter(adp1);
					distributor.setSelection(Integer.valueOf(ssdcode));
					ArrayAdapter<String> adp2 = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getLocation(code));
					beat.setAdapter(adp2);
					beat.setSelection(Integer.valueOf(beat_id));
					townspin.setSelection(townNameId.indexOf(town_id));
					ok.setVisibility(View.GONE);
					linearLayout_submit.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Company 61 task listener; for retail and meeting-type tasks it shows the
			// multi-select spinners in place of the single ones.
			status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					statusid = position;

					String.valueOf(statusid);
					Cursor temp1 = (Cursor) ca.getItem(position);
					if (temp1 != null) {
						stat = temp1.getString(0);
						status1 = temp1.getString(1);
					}
					if (companyID.equals("61"))
					{
						if (stat.equals("1") || status1.equalsIgnoreCase("RETAILING") || status1.equalsIgnoreCase("retailing visit") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
						{
							pc_et.setVisibility(View.VISIBLE);
							rd_et.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.VISIBLE);
							primary_order_et.setVisibility(View.VISIBLE);
							new_outlet_opening_et.setVisibility(View.VISIBLE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.VISIBLE);
							distributor_edit.setVisibility(View.VISIBLE);
							townspin.setVisibility(View.GONE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							multi_town_sp.setVisibility(View.VISIBLE);
							multi_dis_sp.setVisibility(View.VISIBLE);
							multi_beat_spin.setVisibility(View.VISIBLE);
							townSpinnerMethod("");

						} else if (stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("4") || status1.equals("INTERVIEW"))
						{
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.GONE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							// Meeting-type tasks keep the town multi-select but hide the
							// distributor and beat multi-selects, since only towns apply.
							multi_town_sp.setVisibility(View.VISIBLE);
							multi_dis_sp.setVisibility(View.GONE);
							multi_beat_spin.setVisibility(View.GONE);
							townSpinnerMethod("2");

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						} else {
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);

							tv_Town.setVisibility(View.GONE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.GONE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							multi_town_sp.setVisibility(View.GONE);
							multi_dis_sp.setVisibility(View.GONE);
							multi_beat_spin.setVisibility(View.GONE);

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						}

					} else {

						if (stat.equals("1") || status1.equalsIgnoreCase("RETAILING") || status1.equalsIgnoreCase("retailing visit") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
						{
							pc_et.setVisibility(View.VISIBLE);
							rd_et.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.VISIBLE);
							new_outlet_opening_et.setVisibility(View.VISIBLE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.VISIBLE);
							distributor_edit.setVisibility(View.VISIBLE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.VISIBLE);
							distributor.setVisibility(View.VISIBLE);
							townSpinnerMethod("");
						} else if (stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("4") || status1.equals("INTERVIEW"))
						{
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							townSpinnerMethod("2");

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						} else {
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);

							tv_Town.setVisibility(View.GONE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.GONE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						}
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		} else {
			// Default setup for every other company id; like company 61 it does not restore the
			// super stockist spinner, and unlike company 43 it leaves collection_et visible when
			// editing.
			try {
				if (b.getBoolean("newevent"))
				{
					b.getString("date");
					date_edit_s.setText(b.getString("date").toString().trim());
					day_edt_s.setText(b.getString("day").toString().trim());
					Cursor c = dm.getAllTAskofTheDay();
					ca = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, c, new String[]{"name", "_id"}, new int[]{R.id.txtDeptName}, 0);
					status.setAdapter(ca);
					datashow5(town_id);
					Cursor c1 = dm.getAllDealers_ss();

					if (c1 != null && c1.getCount() > 0)
					{
						if (c1.moveToNext())
						{
							String dealerssid = c1.getString(c1.getColumnIndex("_id"));
						}
					}
					Cursor cr = dm.getAllTravellingModes();
					travellingModeAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cr, new String[]{"TravellingModeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
					motspin.setAdapter(travellingModeAdapter);
				} else {
					b.getString("date");
					stat = b.getString("status");
					distri1 = b.getString("distri");
					beat11 = b.getString("beat");
					String t_call = b.getString("tot_call");
					String s_val = b.getString("tot_sale_val");
					code = b.getString("dcode");
					l_code = b.getString("l_code");
					tmp = new StringBuilder();
					tmp.append(" " + b.getString("cat"));
					pos = b.getInt("pos");

					date_edit_s.setText(b.getString("date").toString().trim());
					day_edt_s.setText(b.getString("day").toString().trim());
					total_call_edit.setText(t_call);
					town_id = b.getString("town_id");
					DecimalFormat formatter = new DecimalFormat("##,##,##0");
					String formattedWithRs = formatter.format(Float.parseFloat(s_val));
					total_sale_value_edit.setText(formattedWithRs);
					mode1 = b.getString("mode");
					ss_code = b.getString("sscode");
					b.getString("day");
					String sfrom = b.getString("sfrom");
					String sto = b.getString("sto");

					String stotaldistnce = b.getString("stotaldistnce");

					ssid = b.getString("dealerssid");
					ssdcode = b.getString("dcodeid");
					status_id = b.getString("statusid");
					beat_id = b.getString("beatid");

					modeid = b.getString("travelimgmode");

					pc_ed = b.getString("pc");
					rd_ed = b.getString("rd");
					collection_ed = b.getString("collection");
					primary_ord_ed = b.getString("primary_ord");
					new_outlet_ed = b.getString("new_outlet");
					any_task_ed = b.getString("any_task");

					pc_et.setText(pc_ed);
					rd_et.setText(rd_ed);
					collection_et.setText(collection_ed);
					primary_order_et.setText(primary_ord_ed);
					new_outlet_opening_et.setText(new_outlet_ed);
					any_other_task_et.setText(any_task_ed);

					from.setText(sfrom);
					to.setText(sto);
					total_distance.setText(stotaldistnce);

					Cursor c = dm.getAllTAskofTheDay();
					ca = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, c, new String[]{"name", "_id"}, new int[]{R.id.txtDeptName}, 0);
					status.setAdapter(ca);
					status.setSelection(Integer.valueOf(status_id));

					Cursor cr = dm.getAllTravellingModes();
					travellingModeAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cr, new String[]{"TravellingModeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
					motspin.setAdapter(travellingModeAdapter);
					motspin.setSelection(Integer.valueOf(modeid));
					ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getDealer(town_id));
					distributor.setAdapter(adp1);
					distributor.setSelection(Integer.valueOf(ssdcode));
					ArrayAdapter<String> adp2 = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getLocation(code));
					beat.setAdapter(adp2);
					beat.setSelection(Integer.valueOf(beat_id));
					townspin.setSelection(townNameId.indexOf(town_id));
					ok.setVisibility(View.GONE);
					linearLayout_submit.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Task listener for the other company ids. Its ladder is ordered: company 241, then
			// retail and meeting-type tasks, then company 44's own ids, distributor visit, SS
			// Visit, company 252, company 213's two tasks, the general Market Visit and New
			// Distributor Appointment names, NEW PARTY SEARCHING, and a default. The first match
			// wins, so a company 44 task named RETAILING takes the retail branch.
			status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					statusid = position;

					String.valueOf(statusid);
					Cursor temp1 = (Cursor) ca.getItem(position);
					if (temp1 != null) {
						stat = temp1.getString(0);
						status1 = temp1.getString(1);
					}
					if (companyID.equals("61"))
					{
						if (stat.equals("1") || status1.equalsIgnoreCase("RETAILING") || status1.equalsIgnoreCase("retailing visit") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
						{
							pc_et.setVisibility(View.VISIBLE);
							rd_et.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.VISIBLE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							primary_order_et.setVisibility(View.VISIBLE);
							new_outlet_opening_et.setVisibility(View.VISIBLE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.VISIBLE);
							distributor_edit.setVisibility(View.VISIBLE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.VISIBLE);
							// Retail hides the super stockist picker, which only the SS Visit
							// branch shows.
							superstockist.setVisibility(View.GONE);
							suprstockedit.setVisibility(View.GONE);
							distributor.setVisibility(View.VISIBLE);
							multi_town_sp.setVisibility(View.VISIBLE);
							multi_dis_sp.setVisibility(View.VISIBLE);
							multi_beat_spin.setVisibility(View.VISIBLE);
							townSpinnerMethod("");

						} else if (stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("4") || status1.equals("INTERVIEW"))
						{
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							superstockist.setVisibility(View.GONE);
							suprstockedit.setVisibility(View.GONE);
							townSpinnerMethod("2");

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						} else {
							superstockist.setVisibility(View.GONE);
							suprstockedit.setVisibility(View.GONE);
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);

							tv_Town.setVisibility(View.GONE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.GONE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						}

					} else {

						// Company 241 handles every task here: the town always shows, sales inputs
						// are hidden and cleared, and the retail-type names below add the beat and
						// distributor pickers.
						if (companyID.equalsIgnoreCase("241"))
						{
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							townSpinnerMethod("");
							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");

							// retailing tasks also need the beat and distributor pickers
							if (stat.equals("1") || status1.equalsIgnoreCase("RETAILING") || status1.equalsIgnoreCase("retailing visit") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("New Distributor Appointment with Retailing") || status1.equals("NEW DISTRIBUTOR SEARCHING  WITH RETAILING"))
							{
								beat_txt.setVisibility(View.VISIBLE);
								distributor_edit.setVisibility(View.VISIBLE);
								beat.setVisibility(View.VISIBLE);
								distributor.setVisibility(View.VISIBLE);

							}
						} else if (stat.equals("1") || status1.equalsIgnoreCase("RETAILING") || status1.equalsIgnoreCase("retailing visit") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
						{
							pc_et.setVisibility(View.VISIBLE);
							rd_et.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.VISIBLE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							primary_order_et.setVisibility(View.VISIBLE);
							new_outlet_opening_et.setVisibility(View.VISIBLE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.VISIBLE);
							townspin.setVisibility(View.VISIBLE);
							distributor.setVisibility(View.VISIBLE);
							beat.setVisibility(View.VISIBLE);
							distributor_edit.setVisibility(View.VISIBLE);
							superstockist.setVisibility(View.GONE);
							suprstockedit.setVisibility(View.GONE);
							townSpinnerMethod("");
						} else if (stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("4") || status1.equals("INTERVIEW"))
						{
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							superstockist.setVisibility(View.GONE);
							suprstockedit.setVisibility(View.GONE);
							townSpinnerMethod("2");

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						} else if (companyID.equals("44"))
						{
							// Company 44 matches its own ids or names: 90 and 237 need a town,
							// while 83, 84 and 86 hide all pickers. Retail and meeting-type ids
							// were already caught above.
							if (stat.equals("90") || status1.equalsIgnoreCase("DISTRIBUTOR_VISIT"))
							{
								superstockist.setVisibility(View.GONE);
								suprstockedit.setVisibility(View.GONE);
								pc_et.setVisibility(View.GONE);
								rd_et.setVisibility(View.GONE);
								collection_et.setVisibility(View.GONE);
								primary_order_et.setVisibility(View.GONE);
								new_outlet_opening_et.setVisibility(View.GONE);
								any_other_task_et.setVisibility(View.VISIBLE);
								tv_Town.setVisibility(View.VISIBLE);
								beat_txt.setVisibility(View.GONE);
								distributor_edit.setVisibility(View.GONE);
								townspin.setVisibility(View.VISIBLE);
								beat.setVisibility(View.GONE);
								distributor.setVisibility(View.GONE);


								pc_et.setText("");
								rd_et.setText("");
								collection_et.setText("");
								primary_order_et.setText("");
								new_outlet_opening_et.setText("");
								// The town list is reloaded after the clears, using all towns
								// rather than state towns.
								townSpinnerMethod("");

							} else if (stat.equals("83") || status1.equalsIgnoreCase("WEEKLY OFF"))
							{
								superstockist.setVisibility(View.GONE);
								suprstockedit.setVisibility(View.GONE);
								pc_et.setVisibility(View.GONE);
								rd_et.setVisibility(View.GONE);
								collection_et.setVisibility(View.GONE);
								primary_order_et.setVisibility(View.GONE);
								new_outlet_opening_et.setVisibility(View.GONE);
								any_other_task_et.setVisibility(View.VISIBLE);

								tv_Town.setVisibility(View.GONE);
								beat_txt.setVisibility(View.GONE);
								distributor_edit.setVisibility(View.GONE);
								townspin.setVisibility(View.GONE);
								beat.setVisibility(View.GONE);
								distributor.setVisibility(View.GONE);


								pc_et.setText("");
								rd_et.setText("");
								collection_et.setText("");
								primary_order_et.setText("");
								new_outlet_opening_et.setText("");

							} else if (stat.equalsIgnoreCase("84") || status1.equalsIgnoreCase("HO"))
							{
								pc_et.setVisibility(View.GONE);
								rd_et.setVisibility(View.GONE);
								collection_et.setVisibility(View.GONE);
								primary_order_et.setVisibility(View.GONE);
								new_outlet_opening_et.setVisibility(View.GONE);
								any_other_task_et.setVisibility(View.VISIBLE);

								tv_Town.setVisibility(View.GONE);
								beat_txt.setVisibility(View.GONE);
								distributor_edit.setVisibility(View.GONE);
								townspin.setVisibility(View.GONE);
								beat.setVisibility(View.GONE);
								distributor.setVisibility(View.GONE);
								superstockist.setVisibility(View.GONE);
								suprstockedit.setVisibility(View.GONE);

								pc_et.setText("");
								rd_et.setText("");
								collection_et.setText("");
								primary_order_et.setText("");
								new_outlet_opening_et.setText("");

							} else if (stat.equalsIgnoreCase("86") || status1.equalsIgnoreCase("LEAVE"))
							{
								pc_et.setVisibility(View.GONE);
								rd_et.setVisibility(View.GONE);
								collection_et.setVisibility(View.GONE);
								primary_order_et.setVisibility(View.GONE);
								new_outlet_opening_et.setVisibility(View.GONE);
								any_other_task_et.setVisibility(View.VISIBLE);

								tv_Town.setVisibility(View.GONE);
								beat_txt.setVisibility(View.GONE);
								distributor_edit.setVisibility(View.GONE);
								townspin.setVisibility(View.GONE);
								beat.setVisibility(View.GONE);
								distributor.setVisibility(View.GONE);
								superstockist.setVisibility(View.GONE);
								suprstockedit.setVisibility(View.GONE);

								pc_et.setText("");
								rd_et.setText("");
								collection_et.setText("");
								primary_order_et.setText("");
								new_outlet_opening_et.setText("");

							} else if (stat.equals("237") || status1.equalsIgnoreCase("DISTRIBUTER SEARCHING"))
							{
								pc_et.setVisibility(View.GONE);
								superstockist.setVisibility(View.GONE);
								suprstockedit.setVisibility(View.GONE);
								rd_et.setVisibility(View.GONE);
								collection_et.setVisibility(View.GONE);
								primary_order_et.setVisibility(View.GONE);
								new_outlet_opening_et.setVisibility(View.GONE);
								any_other_task_et.setVisibility(View.VISIBLE);
								tv_Town.setVisibility(View.VISIBLE);
								beat_txt.setVisibility(View.GONE);
								distributor_edit.setVisibility(View.GONE);
								townspin.setVisibility(View.VISIBLE);
								beat.setVisibility(View.GONE);
								distributor.setVisibility(View.GONE);


								pc_et.setText("");
								rd_et.setText("");
								collection_et.setText("");
								primary_order_et.setText("");
								new_outlet_opening_et.setText("");
								townSpinnerMethod("");

							} else
							{
								// An unmatched company 44 task hides only the town picker and its
								// label; other inputs keep the visibility left by the previous
								// selection.
								tv_Town.setVisibility(View.GONE);
								townspin.setVisibility(View.GONE);
							}

						} else if (stat.equalsIgnoreCase("771") || status1.equalsIgnoreCase("Distributor Visit"))
						{
							// Distributor visit (id 771 or the name, any case) shows the town and
							// distributor but no beat; collection_et is shown and then hidden
							// again below, so it ends hidden.
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.VISIBLE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.VISIBLE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.GONE);
							superstockist.setVisibility(View.GONE);
							suprstockedit.setVisibility(View.GONE);
							townSpinnerMethod("");
						} else if (stat.equalsIgnoreCase("770") || status1.equalsIgnoreCase("SS Visit"))
						{
							// SS Visit (id 770 or the name) hides the town search box and shows
							// the super stockist picker, filled by getSSSpinnerData.
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							editsearchtown.setVisibility(View.GONE);
							superstockist.setVisibility(View.VISIBLE);
							suprstockedit.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.VISIBLE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							townSpinnerMethod("");
							getSSSpinnerData();

						} else if (companyId.equalsIgnoreCase("252"))
						{
							// Company 252 lands here for tasks not matched above and needs only a
							// town.
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							townSpinnerMethod("");
							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						} else if (companyID.equals("213") && (status1.equalsIgnoreCase("New Distributor Appointment") || status1.equalsIgnoreCase("Market Visit")))
						{
							// Placed before the general Market Visit and New Distributor
							// Appointment branches, so for company 213 those two names show only
							// the town while other companies get the full retail set.
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						} else if (status1.equalsIgnoreCase("Market Visit"))
						{
							pc_et.setVisibility(View.VISIBLE);
							rd_et.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.VISIBLE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							primary_order_et.setVisibility(View.VISIBLE);
							new_outlet_opening_et.setVisibility(View.VISIBLE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.VISIBLE);
							distributor_edit.setVisibility(View.VISIBLE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.VISIBLE);
							superstockist.setVisibility(View.GONE);
							suprstockedit.setVisibility(View.GONE);
							distributor.setVisibility(View.VISIBLE);

							townSpinnerMethod("");
						} else if (status1.equalsIgnoreCase("New Distributor Appointment"))
						{
							pc_et.setVisibility(View.VISIBLE);
							rd_et.setVisibility(View.VISIBLE);
							collection_et.setVisibility(View.VISIBLE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							primary_order_et.setVisibility(View.VISIBLE);
							new_outlet_opening_et.setVisibility(View.VISIBLE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.VISIBLE);
							distributor_edit.setVisibility(View.VISIBLE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.VISIBLE);
							superstockist.setVisibility(View.GONE);
							suprstockedit.setVisibility(View.GONE);
							distributor.setVisibility(View.VISIBLE);
							townSpinnerMethod("");

						} else if (status1.equalsIgnoreCase("NEW PARTY SEARCHING"))
						{
							// NEW PARTY SEARCHING shows the town search box, which the start-up
							// check or the SS Visit branch may have hidden.
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							editsearchtown.setVisibility(View.VISIBLE);
							superstockist.setVisibility(View.GONE);
							suprstockedit.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							if (companyID.equals("213")){
								collection_et.setVisibility(View.GONE);
							}
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);
							tv_Town.setVisibility(View.VISIBLE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.VISIBLE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							townSpinnerMethod("");
						} else
						{
							// Default: no location pickers, and the sales inputs are hidden and
							// cleared.
							pc_et.setVisibility(View.GONE);
							rd_et.setVisibility(View.GONE);
							collection_et.setVisibility(View.GONE);
							primary_order_et.setVisibility(View.GONE);
							new_outlet_opening_et.setVisibility(View.GONE);
							any_other_task_et.setVisibility(View.VISIBLE);

							tv_Town.setVisibility(View.GONE);
							beat_txt.setVisibility(View.GONE);
							distributor_edit.setVisibility(View.GONE);
							townspin.setVisibility(View.GONE);
							beat.setVisibility(View.GONE);
							distributor.setVisibility(View.GONE);

							pc_et.setText("");
							rd_et.setText("");
							collection_et.setText("");
							primary_order_et.setText("");
							new_outlet_opening_et.setText("");
						}
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		}
		// Keeps both the position (travelimgmode, restored when editing) and the row _id
		// (mode_str, saved as mode); the long id is cast to int before it becomes text.
		motspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				travelimgmode = position;

				mode_str = "" + (int) motspin.getSelectedItemId();


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// ss_code becomes the _id of the picked row, from superStockistAdapter or cat_adapter,
		// whichever was set last.
		superstockist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				ss_code = "" + (int) superstockist.getSelectedItemId();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});


		// Beat listener: resolves the picked beat name to its code through the same list the
		// adapter was built from and passes that code to SetTotalCalls.
		beat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// This is the position in the beat list. Submit stores it as beatid, and the edit
				// path restores it with setSelection.
				beatid = position;

				l_name = beat.getSelectedItem().toString();
				// The beat list (getAllLocationRasna in online distributor mode, otherwise
				// getAllLocation(code)) is re-read on every selection and indexed by spinner
				// position, so it must list beats in the same order as the adapter. Each map is
				// keyed by the beat name and yields its l_code.
				List<Map<String, String>> beatRows = dm.getUrlList("MTP DISTRIBUTOR LIST ONLINE").equalsIgnoreCase("mtpDistributorListOnline") ? dm.getAllLocationRasna() : dm.getAllLocation(code);
				// The adapter was built from the keys of this same list, one key per row, so the
				// spinner position points at the matching row.
				Map<String, String> uitem = beatRows.get(position);
				// Each row map is keyed by beat name, so the value is the beat code: picking a row
				// {"Beat A":"41"} sets l_code to "41".
				l_code = uitem.get(beat.getSelectedItem().toString());
				l_name = beat.getSelectedItem().toString();
				SetTotalCalls(l_code);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		try {
			distributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					// dcodeid is a list position, saved in the dcodeid column and restored through
					// ssdcode when editing.
					dcodeid = position;

					// The position also goes to default SharedPreferences under "pos"; commit
					// writes it synchronously before the beat list loads.
					SharedPreferences.Editor editor = null;
					editor = preferences.edit();
					editor.putString("pos",String.valueOf(position));
					editor.commit();

					// In online mode beats come from the server for the picked distributor;
					// otherwise they come from the local table.
					final String getMtpDistributorOnlineUrlList = dm.getUrlList("MTP DISTRIBUTOR LIST ONLINE");
					if (getMtpDistributorOnlineUrlList.equalsIgnoreCase("mtpDistributorListOnline")){
						// The picked name maps to its distributor code through the
						// getAllDealerRasna row at the same position, matching the order
						// getDealerRasna used for the adapter.
						Map<String, String> item = dm.getAllDealerRasna().get(position);
						code = item.get(distributor.getSelectedItem().toString());
						d_name = distributor.getSelectedItem().toString();
						final String UrlGetLatLong = dm.getBaseUrl();
						String userId = Constants.getPrefrence(context, "User_id");
						String company_id = Constants.getPrefrence(context, "Login_company_id");

						// Builds a client for the stored base URL and asks for the beats of this
						// distributor for the logged-in user and company.
						ApiInterface getResponse = ApiClient.getBaseClient(UrlGetLatLong).create(ApiInterface.class);
						Call<JsonObject> callBeatData = getResponse.getBeatData(userId, company_id, code);

						callBeatData.enqueue(new Callback<JsonObject>() {
							@Override
							public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
								// Only HTTP 200 with response true and a non-empty get_dealer
								// array changes local data; every other reply keeps the previous
								// beats.
								int rc = response.code();
								if (rc == 200)
								{
									JsonObject demoObj = response.body();
									boolean responseBeatData = demoObj.get("response").getAsBoolean();
									if (responseBeatData == true)
									{
										JsonArray mArray = demoObj.get("get_dealer").getAsJsonArray();
										if (mArray.size() > 0)
										{
											// Clears the stored online beats just before inserting
											// the new ones, so the table ends up holding only this
											// distributor's beats.
											dm.deleteAllRasnaLocation();
											for (int i = 0; i < mArray.size(); i++)
											{
												// Null id or name fields become empty strings, and
												// dis_id is stored as 0 for every row.
												String id = mArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : mArray.get(i).getAsJsonObject().get("id").getAsString();
												String storeName = mArray.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : mArray.get(i).getAsJsonObject().get("name").getAsString();
												String dealerId = "0";
												LocationVo mDealer = new LocationVo(Integer.valueOf(id), storeName, Integer.valueOf(dealerId));

												// cv is the shared field, cleared per row so no key
												// from a previous row or another writer carries
												// over.
												cv.clear();
												cv.put("l_code", mDealer.getLoc_id());
												cv.put("l_name", mDealer.getLoc_name());
												cv.put("dis_id", mDealer.getDeal_id());
												long yy = dm.InsertData("rasna_location_data_insert_sale_table", cv, "l_code");
											}
											try {
												// The argument is the HTTP code as text;
												// getLocationRasna ignores its parameter and lists
												// every stored online beat.
												dataShowRasna(String.valueOf(rc));
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									} else
									{
										Constants.customToast(context, "No Data Found", 1);
									}
								} else
								{
									Constants.customToast(context, "No Data Found", 1);
								}
							}

							@Override
							public void onFailure(Call<JsonObject> call, Throwable t) {
								// Cancels the call and asks the user to check the connection; the
								// beat list stays as it was.
								call.cancel();
								t.printStackTrace();
								Constants.customToast(context, "Please check your Internet", 1);
							}
						});
					} else{
						// Offline mode: dm.getAllDealer(town_id) is the list getDealer used for
						// the adapter, so the position maps the name to its code, and dataShow11
						// then lists that distributor's beats.
						Map<String, String> item = dm.getAllDealer(town_id).get(position);
						code = item.get(distributor.getSelectedItem().toString());
						d_name = distributor.getSelectedItem().toString();
						try {
							dataShow11(code);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}


				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}


		// OK handler. It picks one branch by company id (43, 61, 213, 247, 241, else), validates,
		// and inserts one Root_Plan row. A failed check shows an error or toast and inserts
		// nothing; after an insert returning a value above 0, MTPDataSync runs when a network is
		// present, otherwise the row stays local and a toast asks for internet.
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (companyId.equals("43"))
				{

					// current_date is stamped as c_date, separate from the plan date typed in the
					// date field.
					current_date = Validation.getDate();

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String date_str = date_edit_s.getText().toString();
					day = day_edt_s.getText().toString();
					String from_str = from.getText().toString();
					String to_str = to.getText().toString();
					String total_distance_str = total_distance.getText().toString();
					String total_call_str = total_call_edit.getText().toString();
					String total_value_str = total_sale_value_edit.getText().toString();

					String any_other_task = any_other_task_et.getText().toString();
					String new_outlet_opening = new_outlet_opening_et.getText().toString();
					String primary_order = primary_order_et.getText().toString();
					String collection = collection_et.getText().toString();
					String rd = rd_et.getText().toString();
					String pc = pc_et.getText().toString();

					// An empty sale value is stored as "0".
					if (total_value_str.equals(""))
					{
						total_value_str = "0";
					}

					if (!date_str.equals("") && !date_str.equals(null))
					{
						// Checks run in order and stop at the first empty input; they apply only
						// when the task id is "1" or the name is exactly RETAILING.
						if ((pc.equals("") || pc.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							pc_et.setError("Please fill productive call");
							Toast.makeText(context, "Please fill productive call", Toast.LENGTH_LONG).show();

						} else if ((rd.equals("") || rd.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							rd_et.setError("Please fill RD(RV Lakhs)");
							Toast.makeText(context, "Please fill RD(RV Lakhs)", Toast.LENGTH_LONG).show();
						}
						else if ((primary_order.equals("") || primary_order.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							primary_order_et.setError("Please fill Primary Order(RV Lakhs)");
							Toast.makeText(context, "Please fill Primary Order(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((new_outlet_opening.equals("") || new_outlet_opening.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							new_outlet_opening_et.setError("Please fill New Outlet Opening");
							Toast.makeText(context, "Please fill New Outlet Opening", Toast.LENGTH_LONG).show();
						} else if ((any_other_task.equals("") || any_other_task.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							any_other_task_et.setError("Please Remark");
							Toast.makeText(context, "Please Remark", Toast.LENGTH_LONG).show();
						} else
						{
							Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setCanceledOnTouchOutside(false);
							dialog.setCancelable(false);
							dialog.setContentView(R.layout.dialog);

							// categories takes the current tmp text: empty for a new entry, the
							// restored cat text when editing.
							s = tmp.toString();
							categories = s;

							// Next id from the stored one: 7 becomes 8 and 0 starts at 1; a
							// negative stored value is used unchanged, since the increment needs
							// at least 1.
							int id = dm.getMtp_id();
							if (id != 0)
							{
								int_id = id;
								if (int_id >= 1)
								{
									int_id = int_id + 1;
								}
							} else
							{
								int_id = 1;
							}

							int root_plan_id = int_id;
							String dealercode = "";
							String locationcode = "";
							String town_id_str = "";

							// Distributor and beat codes and names are kept only for retail tasks,
							// and the town id only for the kinds listed below; other tasks store
							// empty strings so hidden pickers leave nothing behind.
							if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{
								dealercode = code;
							} else
							{
								dealercode = "";
							}
							if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{
								locationcode = l_code;
							} else
							{
								locationcode = "";
							}
							// The town is kept for retail, prospecting, meeting, interview,
							// distributor visit and distributer searching tasks.
							if (stat.equals("1") || status1.equals("RETAILING") || stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("90") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || stat.equals("237") || status1.equalsIgnoreCase("DISTRIBUTER SEARCHING") || stat.equals("4") || status1.equals("INTERVIEW") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{
								town_id_str = town_id;
							} else
							{
								town_id_str = "";
							}

							String distri = "";
							String beatstr = "";
							if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{
								distri = d_name;
							} else
							{
								distri = "";
							}
							if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{

								beatstr = l_name;
							} else
							{
								beatstr = "";
							}

							// order_id is Validation.orderId() followed by the user id from
							// preferences.
							String dateorder = Validation.orderId();
							String order_id = dateorder + Constants.getPrefrence(context, "User_id");

							ContentValues insertValues = new ContentValues();
							insertValues.put("Total_cell_value", total_value_str);
							insertValues.put("Total_call", total_call_str);
							insertValues.put("Root_plan_id", root_plan_id);
							insertValues.put("distributor", distri);
							insertValues.put("beat", beatstr);
							insertValues.put("date", date_str);
							insertValues.put("status", stat);
							insertValues.put("DCode", dealercode);
							insertValues.put("LCode", locationcode);
							insertValues.put("c_date", current_date);
							insertValues.put("town_id", town_id_str);
							insertValues.put("mode", mode_str);
							insertValues.put("fromlocation", from_str);
							insertValues.put("tolocation", to_str);
							insertValues.put("totaldtnce", total_distance_str);
							insertValues.put("sscode", ss_code);
							insertValues.put("mtpday", day);
							insertValues.put("mtpbattery_status", battery_status);
							insertValues.put("mtpgps_status", gps_status);
							insertValues.put("category", categories);
							// Saved positions let the edit path restore the same picks: dcodeid,
							// statusid, beatid and travelimgmode here are spinner positions, not
							// ids.
							insertValues.put("dealerssid", dealerssid);
							insertValues.put("dcodeid", dcodeid);
							insertValues.put("statusid", statusid);
							insertValues.put("beatid", beatid);
							insertValues.put("travelimgmode", travelimgmode);
							insertValues.put("order_id", order_id);

							insertValues.put("pc", pc);
							insertValues.put("rd", rd);
							// Company 43 stores a single space for collection, whatever was typed.
							insertValues.put("collection11", " ");
							insertValues.put("primary_order", primary_order);
							insertValues.put("new_outlet_opening", new_outlet_opening);
							insertValues.put("any_other_task", any_other_task);
							// A new row starts with mtp_status "0".
							insertValues.put("mtp_status", "0");
							insertValues.put("user_id", user_id);

							// A returned value above 0 is taken as a stored row and triggers the
							// sync.
							long rowcounted = dm.InsertData("Root_Plan", insertValues, null);

							if (rowcounted > 0)
							{
								syncdata = new GetSyncData(context);
								// Sync is tried only when ConnectionCheck reports a network;
								// otherwise the row waits locally and a toast asks for internet.
								int status = ConnectionCheck.isConnected(context);
								if (status != NetworkUtils.TYPE_NOT_CONNECTED)
								{
									syncdata.MTPDataSync();
								} else {
									Constants.customToast(Mtp.this, "Please check your Internet", 1);
								}
							}
							dialog.dismiss();

						}
					}
					else
					{
						date_edit_s.setError("Please fill date");
						Toast.makeText(context, "Please fill date", Toast.LENGTH_LONG).show();
					}

				} else if (companyId.equals("61")){
					// Company 61: validation also requires collection, and the multi-select values
					// replace the single picks.
					current_date = Validation.getDate();

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String date_str = date_edit_s.getText().toString();

					day = day_edt_s.getText().toString();

					String from_str = from.getText().toString();
					String to_str = to.getText().toString();
					String total_distance_str = total_distance.getText().toString();
					String total_call_str = total_call_edit.getText().toString();
					String total_value_str = total_sale_value_edit.getText().toString();

					String any_other_task = any_other_task_et.getText().toString();
					String new_outlet_opening = new_outlet_opening_et.getText().toString();
					String primary_order = primary_order_et.getText().toString();
					String collection = collection_et.getText().toString();
					String rd = rd_et.getText().toString();
					String pc = pc_et.getText().toString();

					if (total_value_str.equals(""))
					{
						total_value_str = "0";
					}

					if (!date_str.equals("") && !date_str.equals(null))
					{
						if ((pc.equals("") || pc.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							pc_et.setError("Please fill productive call");
							Toast.makeText(context, "Please fill productive call", Toast.LENGTH_LONG).show();

						} else if ((rd.equals("") || rd.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							rd_et.setError("Please fill RD(RV Lakhs)");
							Toast.makeText(context, "Please fill RD(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((collection.equals("") || collection.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							collection_et.setError("Please fill Collection(RV Lakhs)");
							Toast.makeText(context, "Please fill Collection(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((primary_order.equals("") || primary_order.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							primary_order_et.setError("Please fill Primary Order(RV Lakhs)");
							Toast.makeText(context, "Please fill Primary Order(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((new_outlet_opening.equals("") || new_outlet_opening.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							new_outlet_opening_et.setError("Please fill New Outlet Opening");
							Toast.makeText(context, "Please fill New Outlet Opening", Toast.LENGTH_LONG).show();
						} else if ((any_other_task.equals("") || any_other_task.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							any_other_task_et.setError("Please Remark");
							Toast.makeText(context, "Please Remark", Toast.LENGTH_LONG).show();
						} else
						{
							Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setCanceledOnTouchOutside(false);
							dialog.setCancelable(false);
							dialog.setContentView(R.layout.dialog);

							s = tmp.toString();
							categories = s;

							int id = dm.getMtp_id();
							if (id != 0)
							{
								int_id = id;
								if (int_id >= 1)
								{
									int_id = int_id + 1;
								}
							} else {
								int_id = 1;
							}

							int root_plan_id = int_id;

							String multi_beet = multi_beat_spin.getText().toString();
							String multi_town = multi_town_sp.getText().toString();
							String distributorr = multi_dis_sp.getText().toString();

							// Splitting and re-joining turns the comma list into comma-space form:
							// "A,B," splits into A and B, Arrays.toString gives "[A, B]", and
							// removing the brackets leaves "A, B".
							distributorr = Arrays.toString(distributorr.split(",")).replaceAll("\\[", "").replaceAll("\\]", "");
							multi_beet = Arrays.toString(multi_beet.split(",")).replaceAll("\\[", "").replaceAll("\\]", "");

							// DCode, LCode and town_id come from the id strings the multi-select
							// listeners built; with nothing selected each is an empty string.
							String DCode = Arrays.toString(Multi_dis_str.split(",")).replaceAll("\\[", "").replaceAll("\\]", "");
							String LCode = Arrays.toString(Multi_beat_str.split(",")).replaceAll("\\[", "").replaceAll("\\]", "");
							String town_id = Arrays.toString(multi_town_str.split(",")).replaceAll("\\[", "").replaceAll("\\]", "");
							String dateorder = Validation.orderId();
							String order_id = dateorder + Constants.getPrefrence(context, "User_id");

							ContentValues insertValues = new ContentValues();
							insertValues.put("Total_cell_value", total_value_str);
							insertValues.put("Total_call", total_call_str);
							insertValues.put("Root_plan_id", root_plan_id);
							insertValues.put("distributor", distributorr);
							insertValues.put("beat", multi_beet);
							insertValues.put("date", date_str);
							insertValues.put("status", stat);
							insertValues.put("DCode", DCode);
							insertValues.put("LCode", LCode);
							insertValues.put("c_date", current_date);
							insertValues.put("town_id", town_id);
							insertValues.put("mode", mode_str);
							insertValues.put("fromlocation", from_str);
							insertValues.put("tolocation", to_str);
							insertValues.put("totaldtnce", total_distance_str);
							insertValues.put("sscode", ss_code);
							insertValues.put("mtpday", day);
							insertValues.put("mtpbattery_status", battery_status);
							insertValues.put("mtpgps_status", gps_status);
							insertValues.put("category", categories);
							insertValues.put("dealerssid", dealerssid);
							// For this company the dcodeid and beatid columns hold the id lists
							// instead of positions.
							insertValues.put("dcodeid", DCode);
							insertValues.put("statusid", statusid);
							insertValues.put("beatid", LCode);
							insertValues.put("travelimgmode", travelimgmode);
							insertValues.put("order_id", order_id);

							insertValues.put("pc", pc);
							insertValues.put("rd", rd);
							// Company 61 stores collection as typed.
							insertValues.put("collection11", collection);
							insertValues.put("primary_order", primary_order);
							insertValues.put("new_outlet_opening", new_outlet_opening);
							insertValues.put("any_other_task", any_other_task);
							insertValues.put("mtp_status", "0");
							insertValues.put("user_id", user_id);

							long rowcounted = dm.InsertData("Root_Plan", insertValues, null);

							if (rowcounted > 0)
							{
								syncdata = new GetSyncData(context);
								int status = ConnectionCheck.isConnected(context);
								if (status != NetworkUtils.TYPE_NOT_CONNECTED)
								{
									syncdata.MTPDataSync();
								} else {
									Constants.customToast(Mtp.this, "Please check your Internet", 1);
								}
							}
							dialog.dismiss();
						}
					}
					else
					{
						date_edit_s.setError("Please fill date");
						Toast.makeText(context, "Please fill date", Toast.LENGTH_LONG).show();
					}

				} else if (companyId.equalsIgnoreCase("213")){
					// Company 213: the same checks as company 43, without collection, plus a
					// day-of-month limit.
					current_date = Validation.getDate();

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String date_str = date_edit_s.getText().toString();
					day = day_edt_s.getText().toString();

					String from_str = from.getText().toString();
					String to_str = to.getText().toString();
					String total_distance_str = total_distance.getText().toString();
					String total_call_str = total_call_edit.getText().toString();
					String total_value_str = total_sale_value_edit.getText().toString();

					String any_other_task = any_other_task_et.getText().toString();
					String new_outlet_opening = new_outlet_opening_et.getText().toString();
					String primary_order = primary_order_et.getText().toString();
					String collection = collection_et.getText().toString();
					String rd = rd_et.getText().toString();
					String pc = pc_et.getText().toString();

					if (total_value_str.equals(""))
					{
						total_value_str = "0";
					}

					if (!date_str.equals("") && !date_str.equals(null))
					{
						if ((pc.equals("") || pc.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							pc_et.setError("Please fill productive call");
							Toast.makeText(context, "Please fill productive call", Toast.LENGTH_LONG).show();

						} else if ((rd.equals("") || rd.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							rd_et.setError("Please fill RD(RV Lakhs)");
							Toast.makeText(context, "Please fill RD(RV Lakhs)", Toast.LENGTH_LONG).show();
						}
						else if ((primary_order.equals("") || primary_order.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							primary_order_et.setError("Please fill Primary Order(RV Lakhs)");
							Toast.makeText(context, "Please fill Primary Order(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((new_outlet_opening.equals("") || new_outlet_opening.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							new_outlet_opening_et.setError("Please fill New Outlet Opening");
							Toast.makeText(context, "Please fill New Outlet Opening", Toast.LENGTH_LONG).show();
						} else if ((any_other_task.equals("") || any_other_task.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							any_other_task_et.setError("Please Remark");
							Toast.makeText(context, "Please Remark", Toast.LENGTH_LONG).show();
						} else
						{
							// Blocks submit when the plan date's day is past the 7th: "08" parses
							// to 8 and stops here with a toast, while "07" goes on.
							if (Integer.parseInt( currentDateDay)> 7){
								Constants.customToast(context,"Your aren't allowed to submit after 7th of every month",1);
								return;
							}
							Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setCanceledOnTouchOutside(false);
							dialog.setCancelable(false);
							dialog.setContentView(R.layout.dialog);

							s = tmp.toString();
							categories = s;

							int id = dm.getMtp_id();


							if (id != 0)
							{
								int_id = id;
								if (int_id >= 1)
								{
									int_id = int_id + 1;
								}
							} else
							{
								int_id = 1;
							}

							int root_plan_id = int_id;
							String dealercode = "";
							String locationcode = "";
							String town_id_str = "";

							if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{
								dealercode = code;
							} else
							{
								dealercode = "";
							}
							if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{
								locationcode = l_code;
							} else
							{
								locationcode = "";
							}
							if (stat.equals("1") || status1.equals("RETAILING") || stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("90") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || stat.equals("237") || status1.equalsIgnoreCase("DISTRIBUTER SEARCHING") || stat.equals("4") || status1.equals("INTERVIEW") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{
								town_id_str = town_id;
							} else
							{
								town_id_str = "";
							}

							String distri = "";
							String beatstr = "";
							if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{
								distri = d_name;
							} else
							{
								distri = "";
							}
							if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
							{

								beatstr = l_name;
							} else
							{
								beatstr = "";
							}

							String dateorder = Validation.orderId();
							String order_id = dateorder + Constants.getPrefrence(context, "User_id");

							ContentValues insertValues = new ContentValues();
							insertValues.put("Total_cell_value", total_value_str);
							insertValues.put("Total_call", total_call_str);
							insertValues.put("Root_plan_id", root_plan_id);
							insertValues.put("distributor", distri);
							insertValues.put("beat", beatstr);
							insertValues.put("date", date_str);
							insertValues.put("status", stat);
							insertValues.put("DCode", dealercode);
							insertValues.put("LCode", locationcode);
							insertValues.put("c_date", current_date);
							insertValues.put("town_id", town_id_str);
							insertValues.put("mode", mode_str);
							insertValues.put("fromlocation", from_str);
							insertValues.put("tolocation", to_str);
							insertValues.put("totaldtnce", total_distance_str);
							insertValues.put("sscode", ss_code);
							insertValues.put("mtpday", day);
							insertValues.put("mtpbattery_status", battery_status);
							insertValues.put("mtpgps_status", gps_status);
							insertValues.put("category", categories);
							insertValues.put("dealerssid", dealerssid);
							insertValues.put("dcodeid", dcodeid);
							insertValues.put("statusid", statusid);
							insertValues.put("beatid", beatid);
							insertValues.put("travelimgmode", travelimgmode);
							insertValues.put("pc", pc);
							insertValues.put("rd", rd);
							insertValues.put("collection11", collection);
							insertValues.put("primary_order", primary_order);
							insertValues.put("new_outlet_opening", new_outlet_opening);
							insertValues.put("any_other_task", any_other_task);
							insertValues.put("mtp_status", "0");
							insertValues.put("user_id", user_id);
							insertValues.put("order_id", order_id);

							long rowcounted = dm.InsertData("Root_Plan", insertValues, null);

							if (rowcounted > 0)
							{
								syncdata = new GetSyncData(context);
								int status = ConnectionCheck.isConnected(context);
								if (status != NetworkUtils.TYPE_NOT_CONNECTED)
								{
									syncdata.MTPDataSync();
								} else {
									Constants.customToast(Mtp.this, "Please check your Internet", 1);
								}
							}
							dialog.dismiss();

						}
					}
					else
					{
						date_edit_s.setError("Please fill date");
						Toast.makeText(context, "Please fill date", Toast.LENGTH_LONG).show();
					}

				}
				else if (companyID.equals("247"))
				{

					// Company 247: codes and names are worked out before validating, because the
					// later checks need them.
					current_date = Validation.getDate();

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					// A blank working town becomes "0", which the working-town check below counts
					// as not chosen.
					if(working_town_id == null || working_town_id.isEmpty() || working_town_id.equalsIgnoreCase("")){
						working_town_id = "0";
					}
					String date_str = date_edit_s.getText().toString();
					day = day_edt_s.getText().toString();

					String from_str = from.getText().toString();
					String to_str = to.getText().toString();
					String total_distance_str = total_distance.getText().toString();
					String total_call_str = total_call_edit.getText().toString();
					String total_value_str = total_sale_value_edit.getText().toString();

					String any_other_task = any_other_task_et.getText().toString();
					String new_outlet_opening = new_outlet_opening_et.getText().toString();
					String primary_order = primary_order_et.getText().toString();
					String collection = collection_et.getText().toString();
					String rd = rd_et.getText().toString();
					String pc = pc_et.getText().toString();

					String distri = "";
					String beatstr = "";
					String locationcode = "";
					String dealercode = "";
					String town_id_str = "";


					// In this branch a plain distributor visit also carries the distributor code.
					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT"))
					{
						dealercode = code;
					} else
					{
						dealercode = "";
					}
					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
					{
						locationcode = l_code;
					} else
					{
						locationcode = "";
					}

					if (stat.equals("1") || status1.equals("RETAILING") || stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("90") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || stat.equals("237") || status1.equalsIgnoreCase("DISTRIBUTER SEARCHING") || stat.equals("4") || status1.equals("INTERVIEW") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
					{
						town_id_str = town_id;
					} else
					{
						town_id_str = "";
					}

					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
					{
						distri = d_name;
					} else
					{
						distri = "";
					}
					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
					{

						beatstr = l_name;
					} else
					{
						beatstr = "";
					}

					if (total_value_str.equals(""))
					{
						total_value_str = "0";
					}

					if (!date_str.equals("") && !date_str.equals(null))
					{
						if ((pc.equals("") || pc.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							pc_et.setError("Please fill productive call");
							Toast.makeText(context, "Please fill productive call", Toast.LENGTH_LONG).show();

						} else if ((rd.equals("") || rd.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							rd_et.setError("Please fill RD(RV Lakhs)");
							Toast.makeText(context, "Please fill RD(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((collection.equals("") || collection.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							collection_et.setError("Please fill Collection(RV Lakhs)");
							Toast.makeText(context, "Please fill Collection(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((primary_order.equals("") || primary_order.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							primary_order_et.setError("Please fill Primary Order(RV Lakhs)");
							Toast.makeText(context, "Please fill Primary Order(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((new_outlet_opening.equals("") || new_outlet_opening.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							new_outlet_opening_et.setError("Please fill New Outlet Opening");
							Toast.makeText(context, "Please fill New Outlet Opening", Toast.LENGTH_LONG).show();
						} else if ((any_other_task.equals("") || any_other_task.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							any_other_task_et.setError("Please Remark");
							Toast.makeText(context, "Please Remark", Toast.LENGTH_LONG).show();
						} else
						{
							// Town checks: a company 252 entry needs a town unless Other is
							// picked; the next test lets the entry through when the company is
							// neither 252 nor 260 with Other, or when the other-town box has text,
							// and otherwise asks for the other town.
							if (companyID.equalsIgnoreCase("252") && !town_name.equalsIgnoreCase("other") && town_id.isEmpty())
							{
								Constants.customToast(context, "Please Select Town First", 1);
								return;
							} else if ((!companyID.equalsIgnoreCase("252") && !(companyID.equalsIgnoreCase("260") && town_name.equalsIgnoreCase("other"))) || (!et_other_town.getText().toString().isEmpty() && !et_other_town.getText().toString().equalsIgnoreCase("")))
							{

								// With ShowWorkingWith on, working-with names and a working town
								// must both be chosen; then retail tasks and distributor visits
								// need a distributor code, and retail tasks also need a beat code.
								if (assign_url.equalsIgnoreCase("ShowWorkingWith") && (working_With_str.isEmpty() || working_With_str.equalsIgnoreCase("")))
								{
									Constants.customToast(context, "Please Select Working With First", 1);
									return;
								} else if (assign_url.equalsIgnoreCase("ShowWorkingWith") && (working_town_id.isEmpty() || working_town_id.equalsIgnoreCase("") || working_town_id.equalsIgnoreCase("0")))
								{
									Constants.customToast(context, "Please Select Working Town First", 1);
									return;
								} else if ((stat.equals("1") || status1.equalsIgnoreCase("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT")) && dealercode.isEmpty())
								{
									Constants.customToast(context, "Please Select Distributor First", 1);
									return;
								} else if ((stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING")) && (locationcode.equals("") || locationcode.isEmpty()))
								{
									Constants.customToast(context, "Please Select Beat First", 1);
									return;
								} else
								{
									Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									dialog.setCanceledOnTouchOutside(false);
									dialog.setCancelable(false);
									dialog.setContentView(R.layout.dialog);

									s = tmp.toString();
									categories = s;

									int id = dm.getMtp_id();


									if (id != 0)
									{
										int_id = id;
										if (int_id >= 1)
										{
											int_id = int_id + 1;
										}
									} else
									{
										int_id = 1;
									}

									int root_plan_id = int_id;

									String dateorder = Validation.orderId();
									String order_id = dateorder + Constants.getPrefrence(context, "User_id");

									ContentValues insertValues = new ContentValues();
									insertValues.put("Total_cell_value", total_value_str);
									insertValues.put("Total_call", total_call_str);
									insertValues.put("Root_plan_id", root_plan_id);
									insertValues.put("distributor", distri);
									insertValues.put("beat", beatstr);
									insertValues.put("date", date_str);
									insertValues.put("status", stat);
									insertValues.put("DCode", dealercode);
									insertValues.put("LCode", locationcode);
									insertValues.put("c_date", current_date);
									// Only company 252 also stores the typed other-town name; in
									// both cases the town_id column receives the town_id field.
									if (companyID.equalsIgnoreCase("252"))
									{
										insertValues.put("town_id", town_id);
										insertValues.put("other_town_name", et_other_town.getText().toString().trim());
									} else
									{
										insertValues.put("town_id", town_id);
									}

									// Working-with columns get empty strings when the setting is
									// off.
									if (assign_url.equalsIgnoreCase("ShowWorkingWith"))
									{
										insertValues.put("working_with", working_With_str);
										insertValues.put("working_town_id", working_town_id);
									} else
									{
										insertValues.put("working_with", "");
										insertValues.put("working_town_id", "");
									}

									insertValues.put("mode", mode_str);
									insertValues.put("fromlocation", from_str);

									insertValues.put("tolocation", to_str);
									insertValues.put("totaldtnce", total_distance_str);
									insertValues.put("sscode", ss_code);
									insertValues.put("mtpday", day);
									insertValues.put("mtpbattery_status", battery_status);
									insertValues.put("mtpgps_status", gps_status);
									insertValues.put("category", categories);
									insertValues.put("dealerssid", dealerssid);
									insertValues.put("dcodeid", dcodeid);
									insertValues.put("statusid", statusid);
									insertValues.put("beatid", beatid);
									insertValues.put("travelimgmode", travelimgmode);
									insertValues.put("pc", pc);
									insertValues.put("rd", rd);
									insertValues.put("collection11", collection);
									insertValues.put("primary_order", primary_order);
									insertValues.put("new_outlet_opening", new_outlet_opening);

									insertValues.put("any_other_task", any_other_task);
									insertValues.put("mtp_status", "0");
									insertValues.put("user_id", user_id);
									insertValues.put("order_id", order_id);

									long rowcounted = dm.InsertData("Root_Plan", insertValues, null);

									if (rowcounted > 0)
									{
										syncdata = new GetSyncData(context);
										int status = ConnectionCheck.isConnected(context);
										if (status != NetworkUtils.TYPE_NOT_CONNECTED)
										{
											syncdata.MTPDataSync();
										} else {
											Constants.customToast(Mtp.this, "Please check your Internet", 1);
										}
									}
									dialog.dismiss();
								}
							}
							else
							{
								Constants.customToast(context, "Please Enter Other Town First", 1);
								return;
							}
						}
					}
					else
					{
						date_edit_s.setError("Please fill date");
						Toast.makeText(context, "Please fill date", Toast.LENGTH_LONG).show();
					}

				}
				else if (companyID.equals("241"))
				{

					// Company 241: the only required input is the remark, for retail-type tasks
					// and Others.
					current_date = Validation.getDate();

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					if(working_town_id == null || working_town_id.isEmpty() || working_town_id.equalsIgnoreCase("")){
						working_town_id = "0";
					}
					String date_str = date_edit_s.getText().toString();
					day = day_edt_s.getText().toString();

					String from_str = from.getText().toString();
					String to_str = to.getText().toString();
					String total_distance_str = total_distance.getText().toString();
					String total_call_str = total_call_edit.getText().toString();
					String total_value_str = total_sale_value_edit.getText().toString();

					String any_other_task = any_other_task_et.getText().toString();
					String new_outlet_opening = new_outlet_opening_et.getText().toString();
					String primary_order = primary_order_et.getText().toString();
					String collection = collection_et.getText().toString();
					String rd = rd_et.getText().toString();
					String pc = pc_et.getText().toString();

					String distri = "";
					String beatstr = "";
					String locationcode = "";
					String dealercode = "";
					String town_id_str = "";


					// Company 241 adds distributor visit and two new-distributor names to the
					// tasks that keep distributor, beat and names; those names compare ignoring
					// case and include two spaces before "with".
					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || status1.equalsIgnoreCase("New Distributor Appointment With Retailing") || status1.equalsIgnoreCase("New Distributor Searching  with Retailing"))
					{
						dealercode = code;
					} else
					{
						dealercode = "";
					}
					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || status1.equalsIgnoreCase("New Distributor Appointment With Retailing") || status1.equalsIgnoreCase("New Distributor Searching  with Retailing"))
					{
						locationcode = l_code;
					} else
					{
						locationcode = "";
					}

					if (stat.equals("1") || status1.equals("RETAILING") || stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("90") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || stat.equals("237") || status1.equalsIgnoreCase("DISTRIBUTER SEARCHING") || stat.equals("4") || status1.equals("INTERVIEW") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || status1.equalsIgnoreCase("New Distributor Appointment With Retailing") || status1.equalsIgnoreCase("New Distributor Searching  with Retailing"))
					{
						town_id_str = town_id;
					} else
					{
						town_id_str = "";
					}

					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || status1.equalsIgnoreCase("New Distributor Appointment With Retailing") || status1.equalsIgnoreCase("New Distributor Searching  with Retailing"))
					{
						distri = d_name;
					} else
					{
						distri = "";
					}
					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || status1.equalsIgnoreCase("New Distributor Appointment With Retailing") || status1.equalsIgnoreCase("New Distributor Searching  with Retailing"))
					{

						beatstr = l_name;
					} else
					{
						beatstr = "";
					}

					if (total_value_str.equals(""))
					{
						total_value_str = "0";
					}

					if (!date_str.equals("") && !date_str.equals(null))
					{
						if ((any_other_task.equals("") || any_other_task.equals(null)) && (stat.equals("1") || status1.equals("RETAILING") || status1.equalsIgnoreCase("retailing visit") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("New Distributor Appointment with Retailing") || status1.equals("NEW DISTRIBUTOR SEARCHING  WITH RETAILING") || status1.equalsIgnoreCase("Others")))
						{
							any_other_task_et.setError("Please Remark");
							Toast.makeText(context, "Please Remark", Toast.LENGTH_LONG).show();
						} else
						{
							Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setCanceledOnTouchOutside(false);
							dialog.setCancelable(false);
							dialog.setContentView(R.layout.dialog);

							s = tmp.toString();
							categories = s;

							int id = dm.getMtp_id();


							if (id != 0)
							{
								int_id = id;
								if (int_id >= 1)
								{
									int_id = int_id + 1;
								}
							} else
							{
								int_id = 1;
							}

							int root_plan_id = int_id;

							String dateorder = Validation.orderId();
							String order_id = dateorder + Constants.getPrefrence(context, "User_id");

							ContentValues insertValues = new ContentValues();
							insertValues.put("Total_cell_value", total_value_str);
							insertValues.put("Total_call", total_call_str);
							insertValues.put("Root_plan_id", root_plan_id);
							insertValues.put("distributor", distri);
							insertValues.put("beat", beatstr);
							insertValues.put("date", date_str);
							insertValues.put("status", stat);
							insertValues.put("DCode", dealercode);
							insertValues.put("LCode", locationcode);
							insertValues.put("c_date", current_date);
							if (companyID.equalsIgnoreCase("252"))
							{
								insertValues.put("town_id", town_id);
								insertValues.put("other_town_name", et_other_town.getText().toString().trim());
							} else
							{
								insertValues.put("town_id", town_id);
							}

							if (assign_url.equalsIgnoreCase("ShowWorkingWith"))
							{
								insertValues.put("working_with", working_With_str);
								insertValues.put("working_town_id", working_town_id);
							} else
							{
								insertValues.put("working_with", "");
								insertValues.put("working_town_id", "");
							}

							insertValues.put("mode", mode_str);
							insertValues.put("fromlocation", from_str);

							insertValues.put("tolocation", to_str);
							insertValues.put("totaldtnce", total_distance_str);
							insertValues.put("sscode", ss_code);
							insertValues.put("mtpday", day);
							insertValues.put("mtpbattery_status", battery_status);
							insertValues.put("mtpgps_status", gps_status);
							insertValues.put("category", categories);
							insertValues.put("dealerssid", dealerssid);
							insertValues.put("dcodeid", dcodeid);
							insertValues.put("statusid", statusid);
							insertValues.put("beatid", beatid);
							insertValues.put("travelimgmode", travelimgmode);
							// Company 241 saves empty sales values whatever the hidden fields
							// hold.
							insertValues.put("pc", "");
							insertValues.put("rd", "");
							insertValues.put("collection11", "");
							insertValues.put("primary_order", "");
							insertValues.put("new_outlet_opening", "");

							insertValues.put("any_other_task", any_other_task);
							insertValues.put("mtp_status", "0");
							insertValues.put("user_id", user_id);
							insertValues.put("order_id", order_id);

							long rowcounted = dm.InsertData("Root_Plan", insertValues, null);

							if (rowcounted > 0)
							{
								syncdata = new GetSyncData(context);
								int status = ConnectionCheck.isConnected(context);
								if (status != NetworkUtils.TYPE_NOT_CONNECTED)
								{
									syncdata.MTPDataSync();
								} else {
									Constants.customToast(Mtp.this, "Please check your Internet", 1);
								}
							}
							dialog.dismiss();
						}
					}
					else
					{
						date_edit_s.setError("Please fill date");
						Toast.makeText(context, "Please fill date", Toast.LENGTH_LONG).show();
					}

				}
				else
					{

					// Any other company: the same sales checks as company 61, followed by the town
					// and working-with checks before the insert.
					current_date = Validation.getDate();

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					if(working_town_id == null || working_town_id.isEmpty() || working_town_id.equalsIgnoreCase("")){
						working_town_id = "0";
					}
					String date_str = date_edit_s.getText().toString();
					day = day_edt_s.getText().toString();

					String from_str = from.getText().toString();
					String to_str = to.getText().toString();
					String total_distance_str = total_distance.getText().toString();
					String total_call_str = total_call_edit.getText().toString();
					String total_value_str = total_sale_value_edit.getText().toString();

					String any_other_task = any_other_task_et.getText().toString();
					String new_outlet_opening = new_outlet_opening_et.getText().toString();
					String primary_order = primary_order_et.getText().toString();
					String collection = collection_et.getText().toString();
					String rd = rd_et.getText().toString();
					String pc = pc_et.getText().toString();

					String distri = "";
					String beatstr = "";
					String locationcode = "";
					String dealercode = "";
					String town_id_str = "";


					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT"))
					{
						dealercode = code;
					} else
					{
						dealercode = "";
					}
					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
					{
						locationcode = l_code;
					} else
					{
						locationcode = "";
					}

					if (stat.equals("1") || status1.equals("RETAILING") || stat.equals("2") || status1.equals("PROSPECTING") || stat.equals("3") || status1.equals("MEETING") || stat.equals("90") || status1.equalsIgnoreCase("DISTRIBUTOR VISIT") || stat.equals("237") || status1.equalsIgnoreCase("DISTRIBUTER SEARCHING") || stat.equals("4") || status1.equals("INTERVIEW") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
					{
						town_id_str = town_id;
					} else
					{
						town_id_str = "";
					}

					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
					{
						distri = d_name;
					} else
					{
						distri = "";
					}
					if (stat.equals("1") || status1.equals("RETAILING") || status1.equals("DISTRIBUTOR VISIT WITH RETAILING"))
					{

						beatstr = l_name;
					} else
					{
						beatstr = "";
					}

					if (total_value_str.equals(""))
					{
						total_value_str = "0";
					}

					if (!date_str.equals("") && !date_str.equals(null))
					{
						if ((pc.equals("") || pc.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							pc_et.setError("Please fill productive call");
							Toast.makeText(context, "Please fill productive call", Toast.LENGTH_LONG).show();

						} else if ((rd.equals("") || rd.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							rd_et.setError("Please fill RD(RV Lakhs)");
							Toast.makeText(context, "Please fill RD(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((collection.equals("") || collection.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							collection_et.setError("Please fill Collection(RV Lakhs)");
							Toast.makeText(context, "Please fill Collection(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((primary_order.equals("") || primary_order.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							primary_order_et.setError("Please fill Primary Order(RV Lakhs)");
							Toast.makeText(context, "Please fill Primary Order(RV Lakhs)", Toast.LENGTH_LONG).show();
						} else if ((new_outlet_opening.equals("") || new_outlet_opening.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							new_outlet_opening_et.setError("Please fill New Outlet Opening");
							Toast.makeText(context, "Please fill New Outlet Opening", Toast.LENGTH_LONG).show();
						} else if ((any_other_task.equals("") || any_other_task.equals(null)) && (stat.equals("1") || status1.equals("RETAILING")))
						{
							any_other_task_et.setError("Please Remark");
							Toast.makeText(context, "Please Remark", Toast.LENGTH_LONG).show();
						} else
						{
							// Company 252 needs a town unless Other is picked, and with Other it
							// needs the typed town name.
							if (companyID.equalsIgnoreCase("252") && !town_name.equalsIgnoreCase("other") && town_id.isEmpty())
							{
								Constants.customToast(context, "Please Select Town First", 1);
								return;
							} else if (companyID.equalsIgnoreCase("252") && town_name.equalsIgnoreCase("other") && (et_other_town.getText().toString().isEmpty() || et_other_town.getText().toString().equalsIgnoreCase("")))
							{
								Constants.customToast(context, "Please Enter Other Town First", 1);
								return;
							} else if (assign_url.equalsIgnoreCase("ShowWorkingWith") && (working_With_str.isEmpty() || working_With_str.equalsIgnoreCase("")))
							{
								Constants.customToast(context, "Please Select Working With First", 1);
								return;
							} else if (assign_url.equalsIgnoreCase("ShowWorkingWith") && (working_town_id.isEmpty() || working_town_id.equalsIgnoreCase("") || working_town_id.equalsIgnoreCase("0")))
							{
								Constants.customToast(context, "Please Select Working Town First", 1);
								return;
							} else
							{
								Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setCanceledOnTouchOutside(false);
								dialog.setCancelable(false);
								dialog.setContentView(R.layout.dialog);

								s = tmp.toString();
								categories = s;

								int id = dm.getMtp_id();


								if (id != 0)
								{
									int_id = id;
									if (int_id >= 1)
									{
										int_id = int_id + 1;
									}
								} else {
									int_id = 1;
								}

								int root_plan_id = int_id;

								String dateorder = Validation.orderId();
								String order_id = dateorder + Constants.getPrefrence(context, "User_id");

								ContentValues insertValues = new ContentValues();
								insertValues.put("Total_cell_value", total_value_str);
								insertValues.put("Total_call", total_call_str);
								insertValues.put("Root_plan_id", root_plan_id);
								insertValues.put("distributor", distri);
								insertValues.put("beat", beatstr);
								insertValues.put("date", date_str);
								insertValues.put("status", stat);
								insertValues.put("DCode", dealercode);
								insertValues.put("LCode", locationcode);
								insertValues.put("c_date", current_date);
								if (companyID.equalsIgnoreCase("252"))
								{
									insertValues.put("town_id", town_id);
									insertValues.put("other_town_name", et_other_town.getText().toString().trim());
								} else
								{
									insertValues.put("town_id", town_id);
								}

								if (assign_url.equalsIgnoreCase("ShowWorkingWith"))
								{
									insertValues.put("working_with", working_With_str);
									insertValues.put("working_town_id", working_town_id);
								} else
								{
									insertValues.put("working_with", "");
									insertValues.put("working_town_id", "");
								}

								insertValues.put("mode", mode_str);
								insertValues.put("fromlocation", from_str);

								insertValues.put("tolocation", to_str);
								insertValues.put("totaldtnce", total_distance_str);
								insertValues.put("sscode", ss_code);
								insertValues.put("mtpday", day);
								insertValues.put("mtpbattery_status", battery_status);
								insertValues.put("mtpgps_status", gps_status);
								insertValues.put("category", categories);
								insertValues.put("dealerssid", dealerssid);
								insertValues.put("dcodeid", dcodeid);
								insertValues.put("statusid", statusid);
								insertValues.put("beatid", beatid);
								insertValues.put("travelimgmode", travelimgmode);
								insertValues.put("pc", pc);
								insertValues.put("rd", rd);
								insertValues.put("collection11", collection);
								insertValues.put("primary_order", primary_order);
								insertValues.put("new_outlet_opening", new_outlet_opening);

								insertValues.put("any_other_task", any_other_task);
								insertValues.put("mtp_status", "0");
								insertValues.put("user_id", user_id);
								insertValues.put("order_id", order_id);

								long rowcounted = dm.InsertData("Root_Plan", insertValues, null);

								if (rowcounted > 0)
								{
									syncdata = new GetSyncData(context);
									int status = ConnectionCheck.isConnected(context);
									if (status != NetworkUtils.TYPE_NOT_CONNECTED)
									{
										syncdata.MTPDataSync();
									} else {
										Constants.customToast(Mtp.this, "Please check your Internet", 1);
									}
								}
								dialog.dismiss();
							}
						}
					} else
						{
						date_edit_s.setError("Please fill date");
						Toast.makeText(context, "Please fill date", Toast.LENGTH_LONG).show();
					}

				}
			}
		});


		// Opens the preview screen with a slide-in animation; this screen stays on the back stack.
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent signup = new Intent(context, Mtp_Preview1.class);
				startActivity(signup);
				overridePendingTransition
						(R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
			}
		});
	}



    /**
     * Loads the town spinner from the user's state towns when TASK_ID is "2", otherwise from all
     * towns, and mirrors the adapter on the working-town spinner when ShowWorkingWith is on. It
     * then attaches a search watcher that re-filters the same kind of list on each keystroke.
     * townNameList and townNameId are replaced together so onItemSelected can index both with one
     * position.
     */
    private void townSpinnerMethod(final String TASK_ID) {

        try {

            // Callers pass the literals "2" or "", and equal string literals are the same interned
            // object, so this identity test picks the state list for "2".
            if (TASK_ID == "2") {
                townNameList = dm.getAllUserStateTownNameListFilter("");
                townNameId = dm.getAllUserStateTownNameListIdFilter("");
                ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                townspin.setAdapter(townNameAdapter);
                if (assign_url.equalsIgnoreCase("ShowWorkingWith")) {
                    working_town_spinner.setAdapter(townNameAdapter);
                }
            } else {
                townNameList = dm.getAllTownNameListFilter("");
                townNameId = dm.getAllTownNameListIdFilter("");
                ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                townspin.setAdapter(townNameAdapter);
                if (assign_url.equalsIgnoreCase("ShowWorkingWith")) {
                    working_town_spinner.setAdapter(townNameAdapter);
                }

                // The returned array is discarded, but the call rebuilds arr_nameddname for the
                // current town_id.
                getDealer(town_id);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        editsearchtown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                try {

                    // The online setting is read again on each keystroke.
                    String urlList = dm.getUrlList("MTP DISTRIBUTOR LIST ONLINE");

                    if (TASK_ID == "2") {
                        townNameList = dm.getAllUserStateTownNameListFilter(cs.toString());
                        townNameId = dm.getAllUserStateTownNameListIdFilter(cs.toString());
                        ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                        townspin.setAdapter(townNameAdapter);
                    } else {

                        if (urlList.equalsIgnoreCase("mtpDistributorListOnline")) {
                            townNameList = dm.getAllTownNameListFilter(cs.toString());
                            townNameId = dm.getAllTownNameListIdFilter(cs.toString());
                            ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                            townspin.setAdapter(townNameAdapter);
                            // In online mode typing also requests distributors for the current
                            // town_id.
                            getDistributorData(town_id);
                        } else {
                            townNameList = dm.getAllTownNameListFilter(cs.toString());
                            townNameId = dm.getAllTownNameListIdFilter(cs.toString());
                            ArrayAdapter<String> townNameAdapter = new ArrayAdapter<String>(Mtp.this, R.layout.deptspinnerrow, R.id.txtDeptName, townNameList);
                            townspin.setAdapter(townNameAdapter);
                            getDealer(town_id);
                        }

                    }
                    if (assign_url.equalsIgnoreCase("ShowWorkingWith")) {
                        // Keeps the working-town spinner on the same filtered list as townspin, so
                        // positions in both index townNameId.
                        working_town_spinner.setAdapter(townspin.getAdapter());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The parameter named userId receives the beat code from the beat listener.
     */
    private void SetTotalCalls(String userId) {
        String totalCallList = dm.getTotalCalls(userId);
        if (totalCallList.equals(""))
            return;
    }

    // Data show
    private void dataShow11(String town_id) {

        // The parameter named town_id receives the distributor code, so beats are listed for that
        // distributor.
        ArrayAdapter<String> beatAdapter = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getLocation(town_id));
        beat.setAdapter(beatAdapter);
        try {
            // When extras exist and a listed beat name contains the saved name beat11, the saved
            // position beat_id is restored, possibly more than once; exceptions are logged and
            // leave the default selection.
            if (b != null) {
                if (arr_beatname != null) {
                    for (String name : arr_beatname) {
                        if (name.contains(beat11)) {
                            beat.setSelection(Integer.valueOf(beat_id));
                        }
                    }
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }
    }

    /**
     * Same as dataShow11 for the online beat table, which getLocationRasna reads in full whatever
     * the argument.
     */
    private void dataShowRasna(String town_id) {

        ArrayAdapter<String> beatAdapter = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getLocationRasna(town_id));
        beat.setAdapter(beatAdapter);
        try {
            if (b != null) {
                if (arr_beatname != null) {
                    for (String name : arr_beatname) {
                        if (name.contains(beat11)) {
                            beat.setSelection(Integer.valueOf(beat_id));
                        }
                    }
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }
    }

    /**
     * Tells the town and working-town spinners apart by view id. Both read townNameId and
     * townNameList at the same position, so those lists must be the ones behind the spinner's
     * current adapter.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        switch (parent.getId()) {


            case R.id.working_town_spinner:
                working_town_id = townNameId.get(position);
                working_town_name = townNameList.get(position);
                break;

            case R.id.townspin:
                town_id = townNameId.get(position);
                town_name = townNameList.get(position);

                // A town named Other, in any case, shows the free-text town field; any other town
                // hides it.
                if (town_name.equalsIgnoreCase("Other")) {
                    header_other_town_tv.setVisibility(View.VISIBLE);
                    et_other_town.setVisibility(View.VISIBLE);
                } else {
                    header_other_town_tv.setVisibility(View.GONE);
                    et_other_town.setVisibility(View.GONE);
                }

                // A town pick loads distributors from the server in online mode, or from the local
                // table through datashow5.
                String urlList = dm.getUrlList("MTP DISTRIBUTOR LIST ONLINE");

                if (urlList.equalsIgnoreCase("mtpDistributorListOnline")) {

                    getDistributorData(town_id);

                } else {

                    datashow5(town_id);

                }
                break;
        }
    }

    /**
     * Shows a progress dialog, asks the server for the distributors of town_id, and on success
     * replaces the local TownDealer table with them before listing them. The dialog is hidden once
     * the reply is handled or the call fails.
     */
    private void getDistributorData(final String town_id) {

        CustomProgressDialog pDialog = new CustomProgressDialog();
        pDialog.showProgress(context);
        final String baseUrl = dm.getBaseUrl();
        final String userId = Constants.getPrefrence(context, "User_id");
        final String cmpId = Constants.getPrefrence(context, "Login_company_id");

        ApiInterface api = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> callApiHomeApiList = api.getDistributorData(userId, cmpId, town_id);
        callApiHomeApiList.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    JsonObject myResponse = response.body();

                    if (myResponse.get("response").getAsBoolean()) {
                        JsonArray getDealDataArray = myResponse.get("get_dealer").getAsJsonArray();
                        if (getDealDataArray.size() > 0) {

                            // The table is cleared only when the reply has rows, so an empty list
                            // keeps the previous distributors.
                            dm.DeleteTownDealer();

                            for (int i = 0; i < getDealDataArray.size(); i++) {

                                String dealHosId = getDealDataArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("id").getAsString();
                                String dealerName = getDealDataArray.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("name").getAsString();
                                String town_id = getDealDataArray.get(i).getAsJsonObject().get("town_id").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("town_id").getAsString();
                                String template_id = getDealDataArray.get(i).getAsJsonObject().get("template_id").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("template_id").getAsString();


                                String address = "";
                                // The address member is optional: a missing key makes get return
                                // null, the call throws, and address stays empty.
                                try {
                                    address = getDealDataArray.get(i).getAsJsonObject().get("address").isJsonNull() ? "" : getDealDataArray.get(i).getAsJsonObject().get("address").getAsString().trim();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                int dealerHospitalId = Integer.valueOf(dealHosId);
                                String dealerHospitalName = dealerName;

                                // Each row stores an empty ss_id and town name, plus the row's own
                                // town_id from the reply.
                                Dealer dh = new Dealer(dealerHospitalId, dealerHospitalName, "");

                                ContentValues cv = new ContentValues();
                                cv.clear();
                                cv.put("id", dh.getID());
                                cv.put("DealerName", dh.getName());
                                cv.put("ss_id", dh.getssid());
                                cv.put("town_name", "");
                                cv.put("town_id", town_id);
                                cv.put("template_id", template_id);
                                cv.put("dealer_address", address);

                                dm.InsertData("TownDealer", cv, "t_id");
                            }
                            pDialog.hideProgress();
                            // The loop's town_id is out of scope here, so this passes the method
                            // parameter; getDealerRasna does not use it.
                            datashowRasna(town_id);
                        } else {
                            pDialog.hideProgress();
                        }
                    } else {
                        pDialog.hideProgress();
                        Constants.customToast(context, "No Data Found", 1);

                    }
                } else {
                    pDialog.hideProgress();
                    Constants.customToast(context, "No Data Found", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
                pDialog.hideProgress();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });

    }


    /**
     * Flattens the dealer list for town_id into its map keys, the distributor names, in list
     * order. The array is sized by the number of maps, so each map must hold one name-to-code
     * entry: [{"A":"11"},{"B":"12"}] gives ["A","B"], and position 1 maps back to code "12" in the
     * distributor listener.
     */
    public String[] getDealer(String town_id) {

        List<Map<String, String>> gradetyp = dm.getAllDealer(town_id);
        Iterator<Map<String, String>> iterator = gradetyp.iterator();
        arr_nameddname = new String[gradetyp.size()];
        int a = 0;
        while (iterator.hasNext()) {
            dealerItemsMap = iterator.next();
            Iterator<Map.Entry<String, String>> entries = ((Map<String, String>) dealerItemsMap).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paperQuestionInf = entry.getKey();
                arr_nameddname[a] = paperQuestionInf;
                a++;
            }

        }

        return arr_nameddname;
    }

    /**
     * Same flattening over the online dealer table; the town_id parameter is not used, so every
     * stored online dealer is listed.
     */
    public String[] getDealerRasna(String town_id) {
        List<Map<String, String>> gradetyp = dm.getAllDealerRasna();
        Iterator<Map<String, String>> iterator = gradetyp.iterator();
        arr_nameddname = new String[gradetyp.size()];
        int a = 0;
        while (iterator.hasNext()) {
            dealerItemsMap = iterator.next();
            Iterator<Map.Entry<String, String>> entries = ((Map<String, String>) dealerItemsMap).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paperQuestionInf = entry.getKey();
                arr_nameddname[a] = paperQuestionInf;
                a++;
            }

        }

        return arr_nameddname;
    }


    /**
     * Same flattening over beats; callers pass the distributor code as town_id, and the result
     * stays in arr_beatname for dataShow11.
     */
    public String[] getLocation(String town_id) {

        List<Map<String, String>> gradetyp = dm.getAllLocation(town_id);
        Iterator<Map<String, String>> iterator = gradetyp.iterator();
        arr_beatname = new String[gradetyp.size()];
        int a = 0;
        while (iterator.hasNext()) {
            locationItemsMap = iterator.next();
            Iterator<Map.Entry<String, String>> entries = ((Map<String, String>) locationItemsMap).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paperQuestionInf = entry.getKey();
                arr_beatname[a] = paperQuestionInf;
                a++;
            }

        }

        return arr_beatname;
    }

    /**
     * Online beat variant; lists every stored online beat regardless of the argument.
     */
    public String[] getLocationRasna(String town_id) {

        List<Map<String, String>> gradetyp = dm.getAllLocationRasna();
        Iterator<Map<String, String>> iterator = gradetyp.iterator();
        arr_beatname = new String[gradetyp.size()];
        int a = 0;
        while (iterator.hasNext()) {
            locationItemsMap = iterator.next();
            Iterator<Map.Entry<String, String>> entries = ((Map<String, String>) locationItemsMap).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paperQuestionInf = entry.getKey();
                arr_beatname[a] = paperQuestionInf;
                a++;
            }

        }
        return arr_beatname;
    }


    /**
     * Each of these three shows a single saved value (status1, distri1 or beat11); the item is
     * added after setAdapter, and ArrayAdapter refreshes its views on add by default.
     */
    public void datashow1() {

        ArrayAdapter<String> status_adapterstatus = new ArrayAdapter<String>(this, R.layout.deptspinnerrow);
        status_adapterstatus.setDropDownViewResource(R.layout.deptspinnerrow);
        status.setAdapter(status_adapterstatus);
        status_adapterstatus.add(status1);

    }

    public void datashow2() {

        ArrayAdapter<String> tradenam = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName);
        tradenam.setDropDownViewResource(R.layout.deptspinnerrow);
        distributor.setAdapter(tradenam);
        tradenam.add(distri1);

    }

    public void datashow3() {

        ArrayAdapter<String> beatAdapter = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName);
        beatAdapter.setDropDownViewResource(R.layout.deptspinnerrow);
        beat.setAdapter(beatAdapter);
        beatAdapter.add(beat11);

    }


    /**
     * Lists distributors for town_id and, when extras exist and a listed name contains the saved
     * name distri1, restores the saved position ssdcode; exceptions such as a missing saved value
     * are logged and leave the default selection.
     */
    public void datashow5(String town_id) {

        ArrayAdapter<String> tradenam = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getDealer(town_id));
        distributor.setAdapter(tradenam);
        try {
            if (b != null) {
                if (arr_nameddname != null) {
                    for (String name : arr_nameddname) {
                        if (name.contains(distri1)) {
                            distributor.setSelection(Integer.valueOf(ssdcode));
                        }
                    }
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }


    }

    /**
     * Online counterpart of datashow5, listing every stored online dealer.
     */
    public void datashowRasna(String town_id) {
        ArrayAdapter<String> tradenam = new ArrayAdapter<String>(this, R.layout.deptspinnerrow, R.id.txtDeptName, getDealerRasna(town_id));
        distributor.setAdapter(tradenam);
        try {
            if (b != null) {
                if (arr_nameddname != null) {
                    for (String name : arr_nameddname) {
                        if (name.contains(distri1)) {
                            distributor.setSelection(Integer.valueOf(ssdcode));
                        }
                    }
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }


    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Goes back to the calendar screen, clearing activities above it, and finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MtpCalender.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Routes the toolbar home button to onBackPressed and returns true for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * On each return to the front, calls Variables.dialogAutomaticDateTime when
     * Variables.isTimeAutomatic returns false, re-reads the MTP constants through a fresh cursor,
     * and refreshes the battery and GPS values saved with the next insert.
     */
    @Override
    public void onResume() {
        super.onResume();
        super.onResume();
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        // Closes the cursor from onCreate or an earlier resume before replacing it.
        if (cur != null) {
            cur.close();
        }
        cur = dm.getMTPConstants();
        if (cur != null && cur.moveToFirst()) {
            do {
                mtpapproverequire = cur.getInt(cur.getColumnIndex("mtpapproverequire"));
                mtpextended = cur.getInt(cur.getColumnIndex("mtpextended"));
                bufferdays = cur.getInt(cur.getColumnIndex("buffurdays"));
            } while (cur.moveToNext());
        }
        battery_status = "" + Constants.getBatteryPercentage(context);
        // "1" when GPS is switched off, "0" when it is on
        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    /**
     * Closes the last constants cursor before the Activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (cur != null) {
            cur.close();
        }
        super.onDestroy();
    }

    /**
     * Tells the user how many buffer days must pass, taken from the bufferdays constant.
     */
    public void showStatus() {
        Toast.makeText(this, "Plz select proper date at least after " + bufferdays + " day(s)", Toast.LENGTH_SHORT).show();
    }

    // working with
    private void workingwithLoadData() {

        // Spinner Drop down elements
        multiTownName = dm.getAllTownNameList();
        // Town ids in the same order as multiTownName, so selection index n reads both.
        multiTownId = dm.getAllTownNameListId();
        // Creating adapter for spinner
        dataAdapterForGrade = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, multiTownName);
        // Drop down layout style
        dataAdapterForGrade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Selected  Option
        multi_town_sp.setAdapter(dataAdapterForGrade, false, new MultiSpinner.MultiSpinnerListener() {

            // Rebuilds the chosen town names and ids from the selection flags, each followed by a
            // comma: flags [true,false,true] over ids ["5","6","7"] give "5,7,". Names become the
            // spinner text, ids go to multi_town_str, and the distributor list is reloaded for
            // them.
            @Override
            public void onItemsSelected(boolean[] selected) {

                StringBuilder stringBuilderName = new StringBuilder();
                StringBuilder stringBuilderId = new StringBuilder();

                boolean[] selected1 = new boolean[dataAdapterForGrade.getCount()];

                for (int n = 0; n < selected.length; n++) {

                    selected1[n] = selected[n];

                    if (selected1[n]) {
                        stringBuilderId.append(multiTownId.get(n)).append(",");
                        stringBuilderName.append(multiTownName.get(n)).append(",");
                    }
                }
                multi_town_sp.setText(String.valueOf(stringBuilderName));
                multi_town_str = String.valueOf(stringBuilderId);
                distributorLoadLoadData(multi_town_str);

            }
        });
    }


    /**
     * Turns a comma-terminated id string into comma-space form for the database filter, so "5,7,"
     * becomes "5, 7", then sets up the distributor multi-select whose picks fill Multi_dis_str and
     * cascade to beats.
     */
    private void distributorLoadLoadData(String s) {
        String a = Arrays.toString(s.split(",")).replaceAll("\\[", "").replaceAll("\\]", "");
        distNameList = dm.getAllUserDistribtorNameListFilter(a);
        distNameId = dm.getAllUserDistributorListIdFilter(a);
        dataAdapterDistrybutorForGrade = new ArrayAdapter<String>(Mtp.this, android.R.layout.simple_spinner_item, distNameList);
        dataAdapterDistrybutorForGrade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        multi_dis_sp.setAdapter(dataAdapterDistrybutorForGrade, false, new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder distId_Builder = new StringBuilder();
                boolean[] selected1;
                selected1 = new boolean[dataAdapterDistrybutorForGrade.getCount()];
                // Only selected positions are copied and appended, so ids and names come out in
                // list order.
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        selected1[i] = selected[i];
                        if (selected1[i] == true) {
                            distId_Builder.append(distNameId.get(i));
                            distId_Builder.append(",");
                            stringBuilder.append(distNameList.get(i));
                            stringBuilder.append(",");
                        }


                    }

                }


                multi_dis_sp.setText(String.valueOf(stringBuilder));
                Multi_dis_str = String.valueOf(distId_Builder);
                BeatLoadData(Multi_dis_str);
            }
        });



    }

    /**
     * Same pattern for beats: the distributor id string is normalised, the beats of those
     * distributors are listed, and picks fill Multi_beat_str.
     */
    private void BeatLoadData(String s) {
        String a = Arrays.toString(s.split(",")).replaceAll("\\[", "").replaceAll("\\]", "");
        beatNameList = dm.getAllUserBeatNameListFilter(a);
        beatNameId = dm.getAllUserBeatNameListIdFilter(a);
        dataAdapterBeatForGrade = new ArrayAdapter<String>(Mtp.this, android.R.layout.simple_spinner_item, beatNameList);
        dataAdapterBeatForGrade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        multi_beat_spin.setAdapter(dataAdapterBeatForGrade, false, new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder beatId_Builder = new StringBuilder();
                boolean[] selected1;
                selected1 = new boolean[dataAdapterBeatForGrade.getCount()];
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        selected1[i] = selected[i];
                        if (selected1[i] == true) {
                            beatId_Builder.append(beatNameId.get(i));
                            beatId_Builder.append(",");
                            stringBuilder.append(beatNameList.get(i));
                            stringBuilder.append(",");
                        }


                    }

                }


                multi_beat_spin.setText(String.valueOf(stringBuilder));
                Multi_beat_str = String.valueOf(beatId_Builder);
            }
        });



    }

    /**
     * The town spinners keep their last values when nothing is selected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Background sync that pushes every pending data set and then marks local tables as sent. It
     * uses the syncdata field, which the OK handler assigns after an insert, and cv, the shared
     * ContentValues.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {

        /**
         * Points the Activity's context field at the given context.
         */
        PostDataAsyncTask(Context context) {
            Mtp.this.context = context;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            // Runs each sync step in order on the background thread, then asks getalldata for the
            // server's reply text.
            try {
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking1();
                syncdata.mobileDetails();
                syncdata.getSyncRetailerReshuffle();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getSyncRetailerMerge();
                syncdata.getRetailerSchemeStatusforannualbonding();
                syncdata.getRetailerSchemeStatusfordiscoveryoutlet();
                syncdata.RetailerNewTableForLatLong();
                syncdata.getSyncISrCallWiseReporting();
                syncdata.getRetailerStock();
                syncdata.getSyncPrimarySale();
                syncdata.getRetailerSchemeStatus();
                syncdata.getDamageArray();
                syncdata.getJuniorChckin();
                syncdata.getMTPApproval();
                syncdata.getJuniorChckOut();
                syncdata.getIsrAttandance();
                syncdata.getMerchandiseCheck();
                syncdata.getRetailerDelete();
                syncdata.getSyncTourPrograme();
                syncdata.checkoutlocation();
                syncdata.complaint();
                syncdata.getEditInformation();
                syncdata.CallWiseReason();
                syncdata.paymentMode();
                syncdata.paymentReceivedRetailerMode();
                syncdata.getCounterSale();
                syncdata.getPaymentCollectionDistributorData();
                syncdata.getPaymentCollectionData();
                syncdata.getRetailerLocation();
                syncdata.getMerchandiseRequirementCheck();
                syncdata.updateUserInformation();
                syncdata.updateLeaveValue();
                syncdata.getSyncBalanceStock();
                syncdata.getSyncCompetitorNewProductLanchReport();
                syncdata.getSyncDailyProspectingReport();
                syncdata.getSyncRetailerComment();
                syncdata.getDailyreporting();
                syncdata.getSyncCompetitivePriceIntelligenceForm();
                syncdata.getSyncFeedbackSuggestionForm();
                syncdata.getSyncPendingClaimForm();
                syncdata.getProductInvestigationReport();
                syncdata.getComplaintReport();
                syncdata.getTravellingExpenseBill();
                syncdata.getDamageArray_Retailer();
                Environment.getExternalStorageDirectory();
                syncdata.SyncShareCount();

                // The reply must be JSON with a response key; the exception paths return "", which
                // onPostExecute cannot parse and only logs.
                String result = syncdata.getalldata();
                return result;
            } catch (NullPointerException e) {
                e.printStackTrace();
                // a toast may only be shown from the UI thread
                runOnUiThread(() -> Toast.makeText(context, "No File Found To Sync.Some data missing.", Toast.LENGTH_LONG).show());


            } catch (Exception e) {
                e.printStackTrace();


            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {


            try {
                // Reply "Y" marks synced rows as sent, deletes last month's sync file and the
                // current one, and posts a notification; "N" deletes the current file with a toast
                // about slow internet; any other value deletes it and reports nothing to sync.
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                if (response.equals("Y")) {

                    String unique_id = jsonObject.getString("unique_id");
                    if (response != null) {
                        // unique_id identifies the synced batch passed to UpdateDataStatus1.
                        dm.UpdateDataStatus1(unique_id);
                    }
                    // Derives last month as yyyyMM by parsing the current month string and
                    // subtracting one month, so January rolls back to December of the year before.
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                    String accMonth2;
                    try {
                        Calendar currentMonth = Calendar.getInstance();
                        SimpleDateFormat sdfCm = new SimpleDateFormat("yyyyMM");
                        String dateCurrentMOnth = sdfCm.format(currentMonth.getTime());
                        java.util.Date fdate = null;
                        try {
                            fdate = df.parse(String.valueOf(dateCurrentMOnth));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        cal.setTime(fdate);
                        cal.add(Calendar.MONTH, -1);
                        accMonth2 = df.format(cal.getTime());


                        try {
                            Date dateF = df.parse(String.valueOf(accMonth2));
                            cal.setTime(dateF);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        // remove last month's sync file
                        File file = new File(Environment
                                .getExternalStorageDirectory() + "/BaseProductData/" + accMonth2 + "sync.txt");
                        // Removes last month's sync file under BaseProductData if it exists.
                        if (file.exists()) {
                            file.delete();

                        }

                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }

                    dm.deleteStatusOfSyncData();

                    // Sets delete_status to 1 on each synced table; cv is cleared first because
                    // other writers share it.
                    cv.clear();
                    cv.put("delete_status", 1);
                    dm.UpdateDataStatus("payment_received_details", cv);
                    dm.UpdateDataStatus("payment_received_retailer", cv);
                    dm.UpdateDataStatus("track_location", cv);
                    dm.UpdateDataStatus("gift_table", cv);
                    dm.UpdateDataStatus("Payment_Collection_Data", cv);
                    dm.UpdateDataStatus("retailerReShuffle", cv);

                    dm.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", cv);
                    dm.UpdateDataStatus("RETAILER_SCHEME_ENROLL", cv);
                    dm.UpdateDataStatus("Payment_Collection_Data_Distributor", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("Root_Plan", cv);
                    dm.UpdateDataStatus("Balance_Stock", cv);
                    dm.UpdateDataStatus("damage_replace_table", cv);
                    dm.UpdateDataStatus("attendance_store_table", cv);
                    dm.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", cv);
                    dm.UpdateDataStatus("retailerTableConditional", cv);
                    dm.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", cv);
                    dm.UpdateDataStatus("editinformation", cv);
                    dm.UpdateDataStatus("mtpjuniordata", cv);
                    dm.UpdateDataStatus("customer_store_table", cv);
                    dm.UpdateDataStatus("shareinformationcount", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("retailerbalancestock1", cv);
                    dm.UpdateDataStatus("ISR_Detail", cv);
                    dm.UpdateDataStatus("check_out", cv);
                    dm.UpdateDataStatus("complaint_table", cv);
                    dm.UpdateDataStatus("juniorusercheckin", cv);
                    dm.UpdateDataStatus("juniorusercheckout", cv);
                    dm.UpdateDataStatus("new_track", cv);
                    dm.UpdateDataStatus("Primary_Sale", cv);
                    dm.UpdateDataStatus("Compittior_Table", cv);
                    dm.UpdateDataStatus("geofancing_timedetails_table", cv);
                    dm.UpdateDataStatus("DailyReportingTable", cv);
                    dm.UpdateDataStatus("Merchandise_TABLE", cv);
                    dm.UpdateDataStatus("Damage_Product", cv);
                    dm.UpdateDataStatus("CounterSale_table", cv);
                    dm.UpdateDataStatus("TotalFulFillment_table", cv);
                    dm.UpdateDataStatus("FlightModeOnOffTable1", cv);
                    dm.UpdateDataStatus("reason", cv);
                    dm.UpdateDataStatus("FulFillmentReportTotal", cv);
                    dm.UpdateDataStatus("comment_data", cv);
                    dm.UpdateDataStatus("competitive_price_intelligence", cv);
                    dm.UpdateDataStatus("feedback_suggestion", cv);
                    dm.UpdateDataStatus("pending_claim", cv);
                    dm.UpdateDataStatus("complaint_report", cv);
                    dm.UpdateDataStatus("travelling_expense_bill", cv);
                    dm.UpdateDataStatus("product_investigation_report", cv);
                    dm.UpdateDataStatus("DAILY_PROSPECTING_WORK", cv);
                    dm.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", cv);

                    // When attendance rows exist they also get daily_status 1.
                    if (dm.getcount("attendance_store_table") > 0) {
                        cv.clear();
                        cv.put("daily_status", 1);
                        dm.UpdateDataStatus("attendance_store_table", cv);
                    }


                    File sd = Environment.getExternalStorageDirectory();
                    File oldFIle = new File(sd, "/BaseProductData/" + "sync.txt");

                    // The notification is posted before the current sync file is deleted.
                    Generate_Notification instance = Generate_Notification.getInstance(context);
                    instance.GenerateNotification();
                    oldFIle.delete();
                    Constants.customToast(context,"SuccessFully Uploaded Data Saved on Server",0);

                } else if (response.equals("N")) {

                    Constants.customToast(context,"Data not Saved on server due to internet speed slow",1);
                    File sd = Environment.getExternalStorageDirectory();
                    File oldFIle = new File(sd, "/BaseProductData/" + "sync.txt");
                    oldFIle.delete();


                } else {

                    File sd = Environment.getExternalStorageDirectory();
                    File oldFIle_1 = new File(sd, "/BaseProductData/" + "sync.txt");
                    oldFIle_1.delete();

                    Toast.makeText(context, "No File To Sync", Toast.LENGTH_LONG).show();
                    Constants.customToast(context,"No File To Sync",2);


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fills the super stockist picker from getAllDealers_ss11, showing csa_name; the selection
     * listener then reads the row _id into ss_code.
     */
    private void getSSSpinnerData() {

        Cursor get_ds_11 = dm.getAllDealers_ss11();

        // the desired columns to be bound
        String[] columns = new String[]{"csa_name", "_id"};


        // the XML defined views which the data will be bound to
        int[] to = new int[]{R.id.txtDeptName};

        // create the adapter using the cursor pointing to the desired data as well as the layout information
        cat_adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, get_ds_11, columns, to, 0);

        superstockist.setAdapter(cat_adapter);

    }

    /**
     * Opens a searchable dialog for picking working-with people; the shared static modelList is
     * cleared each time it opens, so earlier choices do not carry over.
     */
    private void workingWithSpinnerMethod() {
        WorkingWithRecyclerAdapter.modelList.clear();


        // Names and ids come back as parallel lists in the same order.
        workingWithName = dm.getAllWorkingWithNameList();
        workingWithId = dm.getAllWorkingWithIdList();


        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.working_with_search);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wlp);
        dialog.dismiss();
        dialog.show();

        final RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        final EditText id_region_EditText = dialog.findViewById(R.id.searchitems);

        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));


        recyclerView.setAdapter(new WorkingWithRecyclerAdapter(workingWithName, workingWithId));
        final StringBuilder beatNameSB = new StringBuilder();
        final StringBuilder beatIdSB = new StringBuilder();
        // On confirm, walks the full id list in order and looks each id up in modelList; rows
        // found with a non-empty id and name are appended with trailing commas, so ids 4 and 9
        // give "4,9,". modelList is cleared only when the dialog opens, so entries added while
        // filtering remain for this step.
        dialog.findViewById(R.id.textView87).setOnClickListener(view -> {

            for (int i = 0; i < workingWithId.size(); i++) {

                LocationMod locationMod = WorkingWithRecyclerAdapter.modelList.get(workingWithId.get(i));

                if (locationMod != null) {
                    String wwId = locationMod.getId();
                    String wwName = locationMod.getName();
                    if (!wwId.equals("") && !wwName.equals("")) {
                        beatIdSB.append(wwId);
                        beatIdSB.append(",");

                        beatNameSB.append(wwName);
                        beatNameSB.append(",");
                    }
                }


            }
            spinnerWorkingWith.setText(String.valueOf(beatNameSB));
            working_With_str = (String.valueOf(beatIdSB));
            dialog.dismiss();


        });


        // Cancel closes the dialog without changing the saved choice.
        dialog.findViewById(R.id.textView88).setOnClickListener(view -> dialog.dismiss());


        id_region_EditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString();

                // An empty search restores the full list; any other text lists matches from the
                // database.
                if (text.isEmpty()) {
                    recyclerView.setAdapter(new WorkingWithRecyclerAdapter(workingWithName, workingWithId));
                    return;
                }

                List<String> taskNameList = dm.getAllWorkingWithNameListSearch(text);
                List<String> taskIdList = dm.getAllWorkingWithIdListSearch(text);
                recyclerView.setAdapter(new WorkingWithRecyclerAdapter(taskNameList, taskIdList));


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * addDays moves a date by whole days with Calendar, so months and years roll over and a
     * negative count moves back: 3 days after the 30th of a 31-day month is the 2nd of the next
     * month.
     */
    public static class DateUtil {

        public static Date addDays(Date date, int days)
        {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, days);
            return c.getTime();
        }
    }

}
