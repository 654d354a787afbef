/*
 * Collects a competitor's new-product-launch report from a form and stores it as one row in a
 * local table, along with the device's coordinates, address text, cell identifier, battery level,
 * GPS state, date, time and user id. onCreate binds the inputs and attaches a text watcher, so the
 * submit button is enabled only while four required fields hold text. It also attaches date
 * pickers to two date fields and starts fused location updates, which keep check_in_lat,
 * check_in_long and the address label current. onResume refreshes the battery and GPS status that
 * a later submit reads. Submit inserts the row through DataBaseManipulate; on success it records a
 * sync status and returns to Forms, and onDestroy stops the location updates.
 */
package pritalor.msell.DailyProspectingWork;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pritalor.msell.R;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class CompeitorNewProductLaunchReport extends AppCompatActivity
		implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

	Context mContext;
	/**
	 * Shared by both date pickers: each picked date is written here, and the next dialog opens on
	 * it. It starts at the current date.
	 */
	Calendar myCalendar;
	/**
	 * Shows the address resolved from the latest location fix, or a single space when the fix is
	 * null.
	 */
	TextView address_com_new_product;

	DataBaseManipulate dm;
	/**
	 * Form inputs; on submit, each one's text is copied as-is into the column with the same name
	 * minus the "_et" suffix.
	 */
	EditText town_area_et,launch_date_et,product_and_brand_name_et,sddcsacf_et,marketed_by_et,address_et,town_et,
			district_et,state_et,pincode_et,weight_et,nature_of_inner_packaging_et,nature_of_outer_packaging_et,
			brand_et,weight_pricing_et,mrp_et,being_sold_to_consumer_et,before_trade_scheme_et,trade_scheme_et,
			after_trade_scheme_et,units_per_case_bag_et,net_cost_price_to_retailer_et,retailer_margin_per_unit_et,
			consumer_scheme_et,must_enclose_if_any_et,must_enclose_cash_memo_et,must_enclose_cash_memo_date_et,
			advertising_support_et,pop_material_send_sample_et,outlet_covered_et,samples_must_send_et,comments_et;
	/**
	 * Used only in onCreate, to decide whether the Google API client must be built to prompt for
	 * location settings.
	 */
	LocationManager locationManager;

GPSTracker gps;
	/**
	 * Assigned inside the try block of getLat_Long_Mcc_Mnc_Lac_Cellid, so both this and the
	 * callback can still be null if that setup threw; onDestroy checks for that.
	 */
	private FusedLocationProviderClient fusedLocationClient;
	private LocationCallback locationCallback;
	/**
	 * Built by createLocationRequest. It exists before startLocationUpdates runs, because that
	 * method is only reached from the settings task completion, which is registered after
	 * createLocationRequest has returned.
	 */
	LocationRequest locationRequest;
	/**
	 * Built lazily by enableGPS, and only when GPS was off when the screen was created; otherwise
	 * it stays null.
	 */
	private GoogleApiClient mGoogleApiClient;

	Button mSubmitButton;
	/**
	 * Latest coordinates from the location callback. They stay 0.0 until the first fix arrives, so
	 * a submit before then stores 0.0/0.0 and an address string computed from those values.
	 */
	private double check_in_lat, check_in_long;
	/**
	 * Holds whatever Constants.getMcc_Mnc_Lac_CellId returned, including the literal "false",
	 * which is treated as no SIM card and is still saved with the row.
	 */
	private String check_mcc_mnc_lac_cellId="";
	private String user_id;
	private String location="";
	/**
	 * Produces a four-digit year, two-digit month and two-digit day joined by dashes; a picker
	 * month index of 0 is stored in Calendar.MONTH as 0 and printed as "01".
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Both are set in onResume and read on submit; gps_status is "1" when the GPS provider is
	 * disabled and "0" when it is enabled.
	 */
	private String battery_status="",gps_status="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compeiteitor_new_product_launch);
		mContext = this;
		dm = new DataBaseManipulate(this);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.com_new_pro_lunch);
		setSupportActionBar(toolbar);

		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// When GPS is off, enableGPS connects a Google API client whose onConnected asks the
		// system to show the location-settings resolution dialog.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

			enableGPS();
		}

		address_com_new_product=(TextView)findViewById(R.id.address_com_new_product);


		myCalendar = Calendar.getInstance();

		town_area_et=(EditText)findViewById(R.id.town_area_et);

		launch_date_et=(EditText)findViewById(R.id.launch_date_et);
		// The field cannot be focused, so no keyboard opens; its text is only set through the date
		// picker wired in initDate.
		launch_date_et.setFocusable(false);

		product_and_brand_name_et=(EditText)findViewById(R.id.product_and_brand_name_et);

		sddcsacf_et=(EditText)findViewById(R.id.sddcsacf_et);

		marketed_by_et=(EditText)findViewById(R.id.marketed_by_et);

		address_et=(EditText)findViewById(R.id.address_et);

		town_et=(EditText)findViewById(R.id.town_et);

		district_et=(EditText)findViewById(R.id.district_et);

		state_et=(EditText)findViewById(R.id.state_et);

		pincode_et=(EditText)findViewById(R.id.pincode_et);

		weight_et=(EditText)findViewById(R.id.weight_et);

		nature_of_inner_packaging_et=(EditText)findViewById(R.id.nature_of_inner_packaging_et);

		nature_of_outer_packaging_et=(EditText)findViewById(R.id.nature_of_outer_packaging_et);

		brand_et=(EditText)findViewById(R.id.brand_et);

		weight_pricing_et=(EditText)findViewById(R.id.weight_pricing_et);

		mrp_et=(EditText)findViewById(R.id.mrp_et);

		being_sold_to_consumer_et=(EditText)findViewById(R.id.being_sold_to_consumer_et);

		before_trade_scheme_et=(EditText)findViewById(R.id.before_trade_scheme_et);

		trade_scheme_et=(EditText)findViewById(R.id.trade_scheme_et);

		after_trade_scheme_et=(EditText)findViewById(R.id.after_trade_scheme_et);

		units_per_case_bag_et=(EditText)findViewById(R.id.units_per_case_bag_et);

		net_cost_price_to_retailer_et=(EditText)findViewById(R.id.net_cost_price_to_retailer_et);

		retailer_margin_per_unit_et=(EditText)findViewById(R.id.retailer_margin_per_unit_et);

		consumer_scheme_et=(EditText)findViewById(R.id.consumer_scheme_et);

		must_enclose_if_any_et=(EditText)findViewById(R.id.must_enclose_if_any_et);

		must_enclose_cash_memo_et=(EditText)findViewById(R.id.must_enclose_cash_memo_et);

		must_enclose_cash_memo_date_et =(EditText)findViewById(R.id.must_enclose_cash_memo_date_et);

		advertising_support_et=(EditText)findViewById(R.id.advertising_support_et);

		pop_material_send_sample_et=(EditText)findViewById(R.id.pop_material_send_sample_et);

		outlet_covered_et=(EditText)findViewById(R.id.outlet_covered_et);

		samples_must_send_et=(EditText)findViewById(R.id.samples_must_send_et);

		comments_et=(EditText)findViewById(R.id.comments_et);

		mSubmitButton=(Button)findViewById(R.id.submit_btn);






		// Only these four fields are watched, matching the four checked by
		// checkFieldsForEmptyValues; every other input is optional for submitting.
		town_area_et.addTextChangedListener(mTextWatcher);
		launch_date_et.addTextChangedListener(mTextWatcher);
		product_and_brand_name_et.addTextChangedListener(mTextWatcher);
		marketed_by_et.addTextChangedListener(mTextWatcher);



		initDate();
		// Must run after mSubmitButton is bound. Since all fields start empty, the button starts
		// disabled.
		checkFieldsForEmptyValues();

		// creating GPS Class object
		gps = new GPSTracker(mContext);

		// Starts the asynchronous location flow; the coordinates used by submit arrive later
		// through the callback.
		getLat_Long_Mcc_Mnc_Lac_Cellid();


		mSubmitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The address string is recomputed from the latest coordinates at click time, not
				// copied from the label.
				location= Constants.showLocationString(check_in_lat, check_in_long,mContext);
				user_id= Constants.getPrefrence(CompeitorNewProductLaunchReport.this, "User_id");

				String town_area_st=town_area_et.getText().toString();
				String launch_date_st=launch_date_et.getText().toString();
				String product_and_brand_name_st=product_and_brand_name_et.getText().toString();
				String sddcsacf_st=sddcsacf_et.getText().toString();
				String marketed_by_st=marketed_by_et.getText().toString();
				String address_st=address_et.getText().toString();
				String town_st=town_et.getText().toString();
				String district_st=district_et.getText().toString();
				String state_st=state_et.getText().toString();
				String pincode_st=pincode_et.getText().toString();
				String weight_st=weight_et.getText().toString();
				String nature_of_inner_packaging_st=nature_of_inner_packaging_et.getText().toString();
				String nature_of_outer_packaging_st=nature_of_outer_packaging_et.getText().toString();
				String brand_st=brand_et.getText().toString();
				String weight_pricing_st=weight_pricing_et.getText().toString();
				String mrp_st=mrp_et.getText().toString();
				String being_sold_to_consumer_st=being_sold_to_consumer_et.getText().toString();
				String before_trade_scheme_st=before_trade_scheme_et.getText().toString();
				String trade_scheme_st=trade_scheme_et.getText().toString();
				String after_trade_scheme_st=after_trade_scheme_et.getText().toString();
				String units_per_case_bag_st=units_per_case_bag_et.getText().toString();
				String net_cost_price_to_retailer_st=net_cost_price_to_retailer_et.getText().toString();
				String retailer_margin_per_unit_st=retailer_margin_per_unit_et.getText().toString();
				String consumer_scheme_st=consumer_scheme_et.getText().toString();
				String must_enclose_if_any_st=must_enclose_if_any_et.getText().toString();
				String must_enclose_cash_memo_st=must_enclose_cash_memo_et.getText().toString();
				String must_enclose_cash_memo_date_st=must_enclose_cash_memo_date_et.getText().toString();
				String advertising_support_st=advertising_support_et.getText().toString();
				String pop_material_send_sample_st=pop_material_send_sample_et.getText().toString();
				String outlet_covered_st=outlet_covered_et.getText().toString();
				String samples_must_send_st=samples_must_send_et.getText().toString();
				String comments_st=comments_et.getText().toString();


				// Keys are column names of COMPETITION_NEW_PRODUCT_LAUNCH_REPORT. Form text is
				// stored as strings, while latitude and longitude are stored as doubles.
				ContentValues values = new ContentValues();
				values.put("town_area",town_area_st);
				values.put("launch_date",launch_date_st);
				values.put("product_and_brand_name",product_and_brand_name_st);
				values.put("sddcsacf",sddcsacf_st);
				values.put("marketed_by",marketed_by_st);
				values.put("address",address_st);
				values.put("town",town_st);
				values.put("district",district_st);
				values.put("state",state_st);
				values.put("pincode",pincode_st);
				values.put("weight",weight_st);
				values.put("nature_of_inner_packaging",nature_of_inner_packaging_st);
				values.put("nature_of_outer_packaging",nature_of_outer_packaging_st);
				values.put("brand",brand_st);
				values.put("weight_pricing",weight_pricing_st);
				values.put("mrp",mrp_st);
				values.put("being_sold_to_consumer",being_sold_to_consumer_st);
				values.put("before_trade_scheme",before_trade_scheme_st);
				values.put("trade_scheme",trade_scheme_st);
				values.put("after_trade_scheme",after_trade_scheme_st);
				values.put("units_per_case_bag",units_per_case_bag_st);
				values.put("net_cost_price_to_retailer",net_cost_price_to_retailer_st);
				values.put("retailer_margin_per_unit",retailer_margin_per_unit_st);
				values.put("consumer_scheme",consumer_scheme_st);
				values.put("must_enclose_if_any",must_enclose_if_any_st);
				values.put("must_enclose_cash_memo",must_enclose_cash_memo_st);
				values.put("must_enclose_cash_memo_date",must_enclose_cash_memo_date_st);
				values.put("advertising_support",advertising_support_st);
				values.put("pop_material_send_sample",pop_material_send_sample_st);
				values.put("outlet_covered",outlet_covered_st);
				values.put("samples_must_send",samples_must_send_st);
				values.put("comments",comments_st);
				values.put("orderid", Validation.orderId());
				values.put("latitude",check_in_lat);
				values.put("longitude",check_in_long);
				values.put("location",location);
				values.put("mcc_mnc_lac_cellid",check_mcc_mnc_lac_cellId);
				values.put("battery_status",battery_status);
				values.put("gps_status",gps_status);
				values.put("cur_date",Validation.getDate());
				values.put("cur_time",Validation.getTime());
				values.put("user_id",user_id);
				values.put("activity_name","Competitor New Product Launch Report");
				// InsertData returns a long, and only a value above zero is treated as a saved
				// row.
				long result=dm.InsertData("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", values, "id");

				// On success the sync status is recorded, Forms is opened with the slide-out
				// animation, and this screen closes. Otherwise the screen stays open with the
				// inputs intact, so the user can retry.
				if (result>0){
					dm.insertStatusOfSyncData();
					Intent intent = new Intent(mContext, Forms.class);
					startActivity(intent);
					overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
					finish();
					Constants.customToast(CompeitorNewProductLaunchReport.this,"Competitor's New Launch Report Submitted Successfully!", Toast.LENGTH_SHORT);
				}else  {
					Constants.customToast(CompeitorNewProductLaunchReport.this,"Data not saved !!", Toast.LENGTH_LONG);

				}
			}

		});
	}


	/**
	 * Wires two independent pickers. Each listener writes the chosen day into the shared
	 * myCalendar and formats it into its own field.
	 */
	private void initDate() {
		final DatePickerDialog.OnDateSetListener launch_date = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				// The picker's month is zero-based, like Calendar.MONTH, so it is passed through
				// without adjustment.
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


				// Setting the text fires mTextWatcher, which re-runs the empty-field check and
				// enables submit if this was the last required field left empty.
				launch_date_et.setText(sdf.format(myCalendar.getTime()));
			}

		};


		launch_date_et.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog opens on the date currently held in myCalendar: today at first,
				// afterwards whatever was last picked in either dialog.
				new DatePickerDialog(CompeitorNewProductLaunchReport.this, launch_date, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		final DatePickerDialog.OnDateSetListener cash_memo_date = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


				// This field is not watched, so picking a cash memo date never changes the submit
				// button's state.
				must_enclose_cash_memo_date_et.setText(sdf.format(myCalendar.getTime()));
			}

		};


		must_enclose_cash_memo_date_et.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(CompeitorNewProductLaunchReport.this, cash_memo_date, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Writes "6" under the "module_id" preference before returning to Forms.
		Constants.setPrefrence(mContext, "module_id", "6");
		startActivity(new Intent(mContext, Forms.class));

		// Finishing removes this screen from the back stack; the transition uses the same
		// animation pair as a successful submit.
		finish();
		super.overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

	private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
		check_mcc_mnc_lac_cellId=Constants.getMcc_Mnc_Lac_CellId(mContext);
		// A "false" result only prints a message; the flow still continues to request location.
		if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
			System.out.println("no sim card");
		}


		try{

			// Any exception during setup is printed and swallowed, in which case no updates start
			// and the coordinates remain 0.0.
			fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);

			locationCallback=new LocationCallback(){

				@Override
				public void onLocationResult(LocationResult locationResult) {
					// Every location in a batch overwrites the coordinates in turn, so the last
					// one in the batch is the one kept.
					for (Location location : locationResult.getLocations()) {
						if (location == null) {
							check_in_lat = 0.0;
							check_in_long = 0.0;
							address_com_new_product.setText(" ");

						} else {
							check_in_lat = location.getLatitude();
							check_in_long = location.getLongitude();
							String address=Constants.showLocationString(check_in_lat,check_in_long,mContext);
							address_com_new_product.setText(address);

						}

					}
				}
			};
			// Order matters: query the last known location, build the request, then run the
			// settings check whose completion starts the periodic updates.
			getLastLocation();
			createLocationRequest();
			checkForNewLocation();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	private void enableGPS() {

		// The null check keeps the client from being built twice; enableAutoManage ties its
		// connection to this activity's lifecycle.
		if (mGoogleApiClient == null) {
			mGoogleApiClient = new GoogleApiClient.Builder(this)
					.addApi(LocationServices.API)
					.enableAutoManage(this, this)
					.addConnectionCallbacks(this)
					.useDefaultAccount()
					.addOnConnectionFailedListener(this).build();
			mGoogleApiClient.connect();
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
		// Asks for high-accuracy location settings; setAlwaysShow(true) makes the resolution
		// dialog show without a "never" option.
		Log.i("Attendance", "GoogleApiClient connected");
		LocationRequest mLocationRequest = new LocationRequest().setPriority(
				LocationRequest.PRIORITY_HIGH_ACCURACY);

		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(mLocationRequest);
		builder.setAlwaysShow(true);
		LocationServices.SettingsApi
				.checkLocationSettings(mGoogleApiClient, builder.build())
				.setResultCallback(
						new ResultCallback<LocationSettingsResult>() {

							@Override
							public void onResult(
									LocationSettingsResult result) {
								final Status status = result.getStatus();
								// Only RESOLUTION_REQUIRED opens the system dialog, using request
								// code 101; every other status code is left alone.
								if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
									try {
										// Show the dialog by calling
										// startResolutionForResult(),
										status.startResolutionForResult(CompeitorNewProductLaunchReport.this, 101);
									} catch (IntentSender.SendIntentException e) {
										// Ignore the error.
									}
								}
							}

						});

	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	/**
	 * Connection failure and suspension are both ignored, so the settings prompt simply does not
	 * appear.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	/**
	 * Only afterTextChanged does work; it re-checks the required fields once each edit has been
	 * applied.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// re-check the required fields after every edit
			checkFieldsForEmptyValues();

		}
	};

	/**
	 * A field counts as empty only when its text is exactly ""; text made only of spaces counts as
	 * filled.
	 */
	private void checkFieldsForEmptyValues() {
		String town_area_st=town_area_et.getText().toString();
		String launch_date_st=launch_date_et.getText().toString();
		String product_and_brand_name_st=product_and_brand_name_et.getText().toString();
		String marketed_by_st=marketed_by_et.getText().toString();


		if(town_area_st.equals("")|| launch_date_st.equals("")||product_and_brand_name_st.equals("")||
				marketed_by_st.equals("")){
			// Both the enabled and clickable flags are toggled together, so a disabled button
			// ignores taps.
			mSubmitButton.setEnabled(false);
			mSubmitButton.setClickable(false);
		}else{
			mSubmitButton.setEnabled(true);
			mSubmitButton.setClickable(true);
		}

	}



	@Override
	protected void onResume() {
		// Runs each time the screen returns, including after the settings screen opened from
		// buildAlertMessageNoGps, so battery and GPS status reflect the state at the latest
		// resume.
		super.onResume();

		// The automatic date/time dialog is shown when needed, but the rest of this method runs
		// regardless.
		if (!Variables.isTimeAutomatic(mContext)){
			Variables.dialogAutomaticDateTime(mContext);
		}
		gpsEnabledCheck();
		// Concatenating with "" turns the numeric battery percentage into the string stored on
		// submit.
		battery_status= ""+Constants.getBatteryPercentage(mContext);
		LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if(!gps_enabled) {
			gps_status="1";
		}else {
			gps_status="0";
		}

	}

	@Override
	protected void onDestroy() {
		// Stops updates that were registered on the main looper, so the callback no longer writes
		// to this activity's label after it is destroyed.
		if (fusedLocationClient != null && locationCallback != null) {
			fusedLocationClient.removeLocationUpdates(locationCallback);
		}
		super.onDestroy();
	}

	private void gpsEnabledCheck() {
		final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
		// Only a disabled GPS provider shows the prompt; an enabled one leaves the screen as is.
		if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
			buildAlertMessageNoGps();
		}
	}
	private void buildAlertMessageNoGps() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog cannot be dismissed by tapping outside it. "Yes" opens the system location
		// settings, while "No" closes the dialog and finishes this screen.
		builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
						finish();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/*************** Location Update *****************************/


	public void createLocationRequest(){
		// Asks for high-accuracy fixes every 10000 ms and accepts them no faster than once per
		// 5000 ms.
		locationRequest=LocationRequest.create();
		locationRequest.setInterval(10000);
		locationRequest.setFastestInterval(5000);
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}


	public void getLastLocation() {
		// Returns without querying when neither fine nor coarse location permission is granted; no
		// permission is requested anywhere in this class.
		if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext,
				Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		fusedLocationClient.getLastLocation()
				.addOnCompleteListener(
						new OnCompleteListener<Location>() {
							@Override
							public void onComplete(Task<Location> task) {
								task.isSuccessful();
							}
						});
	}

	public void checkForNewLocation(){
		// No location requests are added to this settings check, and startLocationUpdates runs on
		// completion whether the task succeeded or failed.
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

		Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(mContext).checkLocationSettings(builder.build());
		task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
			@Override
			public void onComplete(Task<LocationSettingsResponse> task) {
				startLocationUpdates();
			}
		});

	}

	private void startLocationUpdates() {
		// Without fine or coarse permission no updates are registered, leaving the coordinates at
		// 0.0 for any submit.
		if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext,
				Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		// Delivering results on the main looper lets the callback set the address label's text
		// directly.
		fusedLocationClient.requestLocationUpdates(locationRequest,
				locationCallback,
				Looper.getMainLooper());
	}
}
