/*
 * Shows one retailer's stored record from the local database and lets the user edit contact
 * person, number, email and GST number one field at a time; each save writes retailer_data_insert,
 * then a retailer_location_insert snapshot, then calls insertStatusOfSyncData. Location edits go
 * through an OTP: the edit button requests a code, the six-box dialog submits it through
 * getVerificationOtp, and a positive reply opens sharedatadialog. When the stored OTP id is "2", a
 * number change is instead confirmed by a server PIN through checkOTP, orderSubmitMessage and
 * checkRetailer. onResume refreshes the battery and GPS values copied into the field-save
 * snapshots.
 */
package pritalor.msell.callWiseReporting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.CustomProgressDialog;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.createRetailer.RetailerLocation;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerInformationFragment extends Fragment{
    /**
     * Editable retailer fields. Each one is enabled by its edit icon and disabled again by its
     * save icon, which then validates the text and persists it.
     */
    EditText mContactPersonEditText,mContactNumberEditText,mRetailerTinTextView,mEmailEditText;
    TextView mRetailerNameTextView,mRetailerAddressTextView,
                mBalanceTextView,mLastDateTextView,mLastPAymentAmountTextView;
    private TextView retailerLatTextView,retailerLongTextView,retailer_geo_add;
    Spinner outlet_sp,customer_type;
    private Button get_location,orderSubmitBtn,orderCancelBtn;
    Button edit_location_data_btn,ok_btn;
    /**
     * Icons come in pairs: contact_edit1/contact_save1, contact_number1/contact_number_save1,
     * email_feed1/email_save1 and gst_no_feed/gst_no_save. Tapping one hides it and shows its
     * partner, so only one of each pair is visible after a tap.
     */
    ImageView contact_number1,gst_no_feed,gst_no_save,contact_edit1,contact_save1,contact_number_save1,email_feed1,email_save1;
    /**
     * Filled only in onActivityResult from the coordinates returned by RetailerLocation.
     */
    private double check_in_lat,check_in_long;
    /**
     * userPin holds the PIN typed into the orderSubmitMessage dialog and is reset to "" when that
     * dialog is cancelled.
     */
    private String  geo_address,userPin="";
    Context mCtx;
    private Intent intent;
    /**
     * orderDialog and orderTimer are created in orderSubmitMessage; orderTimer2 captures them when
     * it starts so it can dismiss the dialog later.
     */
    private Dialog orderDialog;
    /**
     * Of these, only outletcode is assigned in this class, by the outlet spinner listener.
     */
    int d_code,l_code,bankcode,outletcode;
    private EditText orderPinEt;
    private TextView orderTimer;
    TextView headerRetailerName,headerOutletCategory,headerOutletType;
    public ArrayList<String> customTypeNameList = new ArrayList<>();
    ArrayList<LocationMod> customerTypeIdList = new ArrayList<>();
    /**
     * Request code sent with PERMISSIONS_SELFIE when permissions are requested before opening
     * RetailerLocation.
     */
    private static final int REQUEST_LOCATION  =123;

    /**
     * code and code1 are lookup keys for db.getUrlName and db.getUrlList, and url_code and
     * url_code1 hold the results. contactperson, contactno, email and tin keep the last loaded or
     * saved values so invalid edits can be reverted. myData and outletid11 hold the spinner
     * selections. retailerid_ is the generated id sent with OTP requests.
     */
    String latitude="",longitude="",myData,tin="",contactperson,contactno,email,code="RETAILEREDITLOCATIONVIEWSTATUS",code1="RetailerEditOnlyOnce",url_code="",url_code1="",dealer_id,beat_id,retailer_id,user_id,retailerid_,date="",time="",outletid11="",phone_updated_at="";
    /**
     * resultStatus comes from the RetailerLocation result. battery_status and gps_status are set
     * in onResume and stay "" until it first runs.
     */
    private String resultStatus="",battery_status="",gps_status="";
    DataBaseManipulate db;
    Cursor cursor;
    /**
     * Copied from the number field in upadateOrderPin so that checkOTP and checkRetailer send the
     * same number, even if the field changes between the two requests.
     */
    private String customerNumber = "";
    private GPSTracker gps;
    /**
     * Requested together with REQUEST_LOCATION on API 23 and above, just before RetailerLocation
     * is started from sharedatadialog.
     */
    private static String[] PERMISSIONS_SELFIE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Inflates the layout, reads the ids, wires every listener, then fills the fields from the
     * retailer cursor and then the payment cursor. The number TextWatcher is attached only after
     * the stored number has been set. Because of that, loading the record does not trigger the
     * prefix check or the remote duplicate lookup.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.retailerinformation, container, false);

        // mCtx is the host activity. Most dialogs, toasts and network callbacks below use it, so
        // it must be set before any of them run.
        mCtx = getActivity();
        // retailer_id from preferences is the key for every local read and write in this fragment,
        // and for the sync snapshot rows.
        dealer_id = Constants.getPrefrence(getActivity(),"DEALERID");
        beat_id = Constants.getPrefrence(getActivity(),"BEATID");
        retailer_id = Constants.getPrefrence(getActivity(),"RETAILERID");
        // This DataBaseManipulate instance is shared by the listeners. checkMobileExistOrNot,
        // getVerificationOtp and getRetailerData create their own instances.
        db = new DataBaseManipulate(getActivity());
        gps  = new GPSTracker(getActivity());
        mContactPersonEditText = (EditText)view.findViewById(R.id.et_contactPerson_RetailerInformationFragment);
        mContactNumberEditText = (EditText)view.findViewById(R.id.et_contactNumber_RetailerInformationFragment);
        mEmailEditText =(EditText)view.findViewById(R.id.et_email_RetailerInformationFragment);
        mRetailerNameTextView = (TextView)view.findViewById(R.id.retailer_name_tv);
        contact_number_save1 = (ImageView)view.findViewById(R.id.contact_number_save1);
        edit_location_data_btn = (Button) view.findViewById(R.id.edit_location_data_btn);
        ok_btn = (Button) view.findViewById(R.id.ok_btn);

        headerRetailerName = (TextView)view.findViewById(R.id.headerRetailerName);
        headerOutletCategory = (TextView)view.findViewById(R.id.headerOutletCategory);
        headerOutletType = (TextView)view.findViewById(R.id.headerOutletType);

        // A department_id of "39" relabels the three header captions; other values keep the
        // layout's text.
        if (Constants.getPrefrence(mCtx, "department_id").equalsIgnoreCase("39")) {
            headerRetailerName.setText("Chemist Name");
            headerOutletCategory.setText("Chemist Category");
            headerOutletType.setText("Chemist Type");
        }

        // url_code must equal "RETAILEREDITLOCATIONVIEWSTATUS" (any case) for sharedatadialog to
        // open RetailerLocation. url_code1 equal to "retailerEditOnlyOnce" switches on the
        // one-time edit behaviour.
        url_code= db.getUrlName(code);
        url_code1= db.getUrlList(code1);
        // A non-empty value here means an earlier phone update time is stored for this retailer.
        phone_updated_at = db.getPhoneUpdatedAt(retailer_id);

        String  Login_company_id = Constants.getPrefrence(mCtx, "Login_company_id");

        // Example: url_code1 is "RetailerEditOnlyOnce" and phone_updated_at holds a timestamp, so
        // the edit button is hidden. If either condition fails, the button is shown.
        if (!TextUtils.isEmpty(phone_updated_at) && url_code1.equalsIgnoreCase("retailerEditOnlyOnce")) {
            edit_location_data_btn.setVisibility(View.GONE);
        } else {
            edit_location_data_btn.setVisibility(View.VISIBLE);

        }

        // On a brand new fragment resultStatus is still "", so this only takes effect when this
        // instance already received "DONE" from RetailerLocation and its view is being rebuilt.
        if(resultStatus.equals("DONE")) {
            edit_location_data_btn.setVisibility(View.GONE);
            ok_btn.setVisibility(View.VISIBLE);
        }
        email_save1 = (ImageView)view.findViewById(R.id.email_save1);
        email_feed1 = (ImageView)view.findViewById(R.id.email_feed1);
        gst_no_feed = (ImageView)view.findViewById(R.id.gst_no_feed);
        gst_no_save = (ImageView)view.findViewById(R.id.gst_no_save);
        contact_number1 = (ImageView)view.findViewById(R.id.contact_number1);
        contact_edit1 =(ImageView)view.findViewById(R.id.contact_edit1);
        contact_save1=(ImageView)view.findViewById(R.id.contact_save1);
        customer_type= (Spinner)view.findViewById(R.id.customer);
        outlet_sp= (Spinner)view.findViewById(R.id.cust_outlet_sp);
        user_id= Constants.getPrefrence(mCtx, "User_id");
        // A 14-digit timestamp in yyyyMMddHHmmss form followed by the user id. It is built once
        // per view creation and sent as the id in getVerificationOtp.
        retailerid_ =  new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + user_id;

        // The adapters are set before the listeners are attached. A Spinner reports its initial
        // selection after layout, so the listeners below still run once for the first row.
        setAllSpinner();

        // The selected category feeds myData. For company "213" it also rebuilds the outlet type
        // list from that selection.
        customer_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With a SimpleCursorAdapter, the selected item id is the row's _id column value.
                // myData keeps it as a string and sends it as customer_type.
                long id_id= customer_type.getSelectedItemId();
                myData = String.valueOf(id_id);
                String category_type_id = Constants.getPrefrence(mCtx,"outlet_category_type_id");
                String company_id = db.getCompanyId();

                // Only a company id of exactly "213" (any case) replaces the outlet type adapter.
                // For any other company, the list built in setAllSpinner stays.
                if (!TextUtils.isEmpty(company_id)) {
                    if (company_id.equalsIgnoreCase("213")) {
                        getRasnaResult(category_type_id, myData);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                long id_id= customer_type.getSelectedItemId();
                myData = String.valueOf(id_id);

                Constants.getPrefrence(mCtx,"outlet_category_type_id");
            }
        });
        // The outlet type selection is stored for the location bundle and the No-branch snapshot
        // in sharedatadialog.
        outlet_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The long _id is narrowed to int and then turned into text. For example, _id 7
                // gives outletcode 7 and outletid11 "7".
                long outletid=outlet_sp.getSelectedItemId();
                outletcode= (int) outletid;
                outletid11 = "" + outletcode;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRetailerAddressTextView = (TextView)view.findViewById(R.id.retailer_address_tv);
        mRetailerTinTextView = (EditText)view.findViewById(R.id.retailer_tin_tv);
        mBalanceTextView = (TextView)view.findViewById(R.id.retailer_balance_tv);
        mLastDateTextView = (TextView)view.findViewById(R.id.retailer_paymentdate_tv);
        mLastPAymentAmountTextView = (TextView)view.findViewById(R.id.retailer_lastpaymentamount_tv);
        retailerLatTextView = (TextView)view.findViewById(R.id.retailer_latitude_tv);
        retailerLongTextView = (TextView)view.findViewById(R.id.retailer_longitude_tv);
        retailer_geo_add = (TextView)view.findViewById(R.id.retailer_geo_address_tv);
        // Captured once when the view is created. checkOTP and checkRetailer send this date and
        // time, not the time of the request.
        date = Validation.getDate();
        time = Validation.getTime();

        // Starts the location edit flow. The OTP dialog opens first, and then a code request is
        // sent with an empty OTP.
        edit_location_data_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flow runs only when the RETAILERNUMBERWITHOTP lookup equals its own key (any
                // case). Otherwise the tap does nothing.
                String retailerNumberWithOtp = db.getUrlList("RETAILERNUMBERWITHOTP");

                if (retailerNumberWithOtp.equalsIgnoreCase("RETAILERNUMBERWITHOTP")) {
                    enterOtpDialog();
                    // An empty otpText makes getVerificationOtp only show the server message. It
                    // does not check any response flag.
                    getVerificationOtp("");
                }
            }
        });

        // ok_btn becomes visible only after RetailerLocation returns "DONE", and it leads to
        // RetailerWithBeat.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCtx.startActivity(new Intent(mCtx, RetailerWithBeat.class));
            }
        });

        // Each edit icon swaps to its save icon, enables its field and raises the keyboard on it
        // through showFocus.
        contact_edit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contact_edit1.setVisibility(View.GONE);
                contact_save1.setVisibility(View.VISIBLE);
                mContactPersonEditText.setEnabled(true);
                showFocus(mContactPersonEditText);
            }
        });
        contact_number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contact_number1.setVisibility(View.GONE);
                contact_number_save1.setVisibility(View.VISIBLE);
                mContactNumberEditText.setEnabled(true);
                showFocus(mContactNumberEditText);
            }
        });
        email_feed1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                email_feed1.setVisibility(View.GONE);
                email_save1.setVisibility(View.VISIBLE);
                mEmailEditText.setEnabled(true);
                showFocus(mEmailEditText);
            }
        });
        gst_no_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gst_no_feed.setVisibility(View.GONE);
                gst_no_save.setVisibility(View.VISIBLE);
                mRetailerTinTextView.setEnabled(true);
                showFocus(mRetailerTinTextView);
            }
        });
        // Saves the contact person. The field is disabled and the icons are swapped back before
        // validation, so a rejected value also leaves edit mode.
        contact_save1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contact_edit1.setVisibility(View.VISIBLE);
                contact_save1.setVisibility(View.GONE);
                mContactPersonEditText.setEnabled(false);

                // trim() never returns null, so only the emptiness test decides. For example, "  "
                // is rejected and " Ravi " is saved as "Ravi".
                if (!mContactPersonEditText.getText().toString().trim().isEmpty() && mContactPersonEditText.getText().toString().trim() != null) {


                    // The first write changes only the contactperson column of the retailer's
                    // retailer_data_insert row.
                    ContentValues contentValues1 = new ContentValues();
                    contentValues1.put("contactperson", mContactPersonEditText.getText().toString().trim());
                    db.UpdateDataStatus11("retailer_data_insert", contentValues1, retailer_id);


                    // The snapshot holds every current field, the shown coordinates and the device
                    // status, so saving one field records the whole screen state.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("contactperson", mContactPersonEditText.getText().toString().trim());
                    contentValues.put("retailer_id", retailer_id);
                    contentValues.put("new_lat", retailerLatTextView.getText().toString().trim());
                    contentValues.put("new_long", retailerLongTextView.getText().toString().trim());
                    contentValues.put("email", mEmailEditText.getText().toString().trim());
                    contentValues.put("contactno", mContactNumberEditText.getText().toString().trim());
                    contentValues.put("mccMncLacCellId", Constants.getMcc_Mnc_Lac_CellId(getActivity()));

                    contentValues.put("battery_status", battery_status);
                    contentValues.put("gps_status", gps_status);


                    // Update first, keyed by retailer id. If no row changed, a new row is inserted
                    // instead. Either success calls insertStatusOfSyncData.
                    if (db.UpdateDataStatusByRetailerId("retailer_location_insert", contentValues, retailer_id) > 0) {
                        Toast.makeText(getActivity(), "Contact Person changed successfully", Toast.LENGTH_SHORT).show();
                        db.insertStatusOfSyncData();

                    } else {
                        // InsertData's result is checked against 0. When it is not above 0, no
                        // toast appears and no sync status is recorded.
                        long yesno = db.InsertData("retailer_location_insert", contentValues, "id");
                        if (yesno > 0) {
                            Toast.makeText(getActivity(), "Contact Person changed successfully", Toast.LENGTH_SHORT).show();
                            db.insertStatusOfSyncData();
                        }
                    }
                }else
                {
                    // An empty name reverts the field to the value loaded from the database.
                    Toast.makeText(mCtx,"Please fill contact person name!",Toast.LENGTH_SHORT).show();
                    mContactPersonEditText.setText(contactperson);
                }
            }
        });
        // Saves the contact number after checking that it has exactly 10 characters. Depending on
        // the OTP id, the number is either written locally straight away or sent for server
        // confirmation.
        contact_number_save1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contact_number1.setVisibility(View.VISIBLE);
                contact_number_save1.setVisibility(View.GONE);
                mContactNumberEditText.setEnabled(false);
                // "9876543210" passes. "98765" fails, shows the 10-digit toast and restores
                // contactno. The TextWatcher has already cleared numbers that do not start with 6
                // to 9.
                if (!mContactNumberEditText.getText().toString().trim().isEmpty() && mContactNumberEditText.getText().toString().trim().length() == 10) {
                    // OTP id "2" means the new number has to be verified first
                    if (db.getRetailerOTPId().equals("2")) {
                        // On this path nothing is written locally here. The number is stored only
                        // after checkRetailer gets a positive server reply.
                        upadateOrderPin();
                    } else {
                        // The direct path changes only the contactno column of
                        // retailer_data_insert, then writes a full snapshot.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("contactno", mContactNumberEditText.getText().toString().trim());

                        if (db.UpdateDataStatus11("retailer_data_insert", contentValues, retailer_id) > 0) {
                            Toast.makeText(getActivity(), "Contact Number changed successfully", Toast.LENGTH_SHORT).show();
                        }

                        // Same snapshot shape and update-or-insert rule as the contact person
                        // save.
                        ContentValues contentValues11 = new ContentValues();
                        contentValues11.put("contactperson", mContactPersonEditText.getText().toString().trim());
                        contentValues11.put("retailer_id", retailer_id);
                        contentValues11.put("new_lat", retailerLatTextView.getText().toString().trim());
                        contentValues11.put("new_long", retailerLongTextView.getText().toString().trim());
                        contentValues11.put("email", mEmailEditText.getText().toString().trim());
                        contentValues11.put("contactno", mContactNumberEditText.getText().toString().trim());
                        contentValues11.put("mccMncLacCellId", Constants.getMcc_Mnc_Lac_CellId(getActivity()));

                        contentValues11.put("battery_status", battery_status);
                        contentValues11.put("gps_status", gps_status);


                        if (db.UpdateDataStatusByRetailerId("retailer_location_insert", contentValues11, retailer_id) > 0) {
                            Toast.makeText(getActivity(), "Contact Number changed successfully", Toast.LENGTH_SHORT).show();
                            db.insertStatusOfSyncData();

                        } else {
                            long yesno = db.InsertData("retailer_location_insert", contentValues11, "id");
                            if (yesno > 0) {
                                Toast.makeText(getActivity(), "Contact Number changed successfully", Toast.LENGTH_SHORT).show();
                                db.insertStatusOfSyncData();
                            }
                        }

                    }
                }
                else{
                    Toast.makeText(mCtx,"Contact No. must have 10 digits!",Toast.LENGTH_SHORT).show();
                    mContactNumberEditText.setText(contactno);
                }
            }
        });
        // Saves the email. Any non-empty trimmed text is accepted; empty input restores the loaded
        // email.
        email_save1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                email_feed1.setVisibility(View.VISIBLE);
                email_save1.setVisibility(View.GONE);
                mEmailEditText.setEnabled(false);

                // The field is already disabled at this point, so a rejected edit leaves the field
                // read-only and showing the loaded value.
                if(mEmailEditText.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(mCtx,"Please fill email id!",Toast.LENGTH_SHORT).show();
                    mEmailEditText.setText(email);
                }else
                {
                    ContentValues contentValues =new ContentValues();
                    contentValues.put("email",mEmailEditText.getText().toString().trim());
                    if(db.UpdateDataStatus11("retailer_data_insert",contentValues,retailer_id)>0)
                    {
                        Toast.makeText(getActivity(),"Email changed successfully",Toast.LENGTH_SHORT).show();
                    }

                    // Same snapshot shape and update-or-insert rule as the contact person save.
                    ContentValues contentValues21= new ContentValues();
                    contentValues21.put("contactperson", mContactPersonEditText.getText().toString().trim());
                    contentValues21.put("retailer_id", retailer_id);
                    contentValues21.put("new_lat", retailerLatTextView.getText().toString().trim());
                    contentValues21.put("new_long", retailerLongTextView.getText().toString().trim());
                    contentValues21.put("email", mEmailEditText.getText().toString().trim());
                    contentValues21.put("contactno", mContactNumberEditText.getText().toString().trim());
                    contentValues21.put("mccMncLacCellId", Constants.getMcc_Mnc_Lac_CellId(getActivity()));

                    contentValues21.put("battery_status", battery_status);
                    contentValues21.put("gps_status", gps_status);


                    if(db.UpdateDataStatusByRetailerId("retailer_location_insert", contentValues21, retailer_id)>0)
                    {
                        Toast.makeText(getActivity(),"Email changed successfully",Toast.LENGTH_SHORT).show();
                        db.insertStatusOfSyncData();

                    }else{
                        long yesno =db.InsertData("retailer_location_insert", contentValues21,"id");
                        if(yesno>0)
                        {
                            Toast.makeText(getActivity(),"Email changed successfully",Toast.LENGTH_SHORT).show();
                            db.insertStatusOfSyncData();
                        }
                    }
                }
            }
        });
        // Saves the GST number. Empty input restores the last saved tin; otherwise the value goes
        // to retailer_data_insert and a snapshot.
        gst_no_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gst_no_feed.setVisibility(View.VISIBLE);
                gst_no_save.setVisibility(View.GONE);
                mRetailerTinTextView.setEnabled(false);

                if(mRetailerTinTextView.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(mCtx,"Please fill GST No!",Toast.LENGTH_SHORT).show();
                    mRetailerTinTextView.setText(tin);
                }else
                {
                    ContentValues contentValues =new ContentValues();
                    contentValues.put("tin",mRetailerTinTextView.getText().toString().trim());
                    // Unlike the other fields, tin is updated as soon as a save is accepted. The
                    // No branch of sharedatadialog stores this saved value.
                    tin = mRetailerTinTextView.getText().toString().trim();
                    if(db.UpdateDataStatus11("retailer_data_insert",contentValues,retailer_id)>0)
                    {
                        Toast.makeText(getActivity(),"Gst No changed successfully",Toast.LENGTH_SHORT).show();
                    }

                    // Same snapshot shape as the other saves, plus the tin column.
                    ContentValues contentValues31= new ContentValues();
                    contentValues31.put("contactperson", mContactPersonEditText.getText().toString().trim());
                    contentValues31.put("retailer_id", retailer_id);
                    contentValues31.put("new_lat", retailerLatTextView.getText().toString().trim());
                    contentValues31.put("new_long", retailerLongTextView.getText().toString().trim());
                    contentValues31.put("email", mEmailEditText.getText().toString().trim());
                    contentValues31.put("contactno", mContactNumberEditText.getText().toString().trim());
                    contentValues31.put("mccMncLacCellId", Constants.getMcc_Mnc_Lac_CellId(getActivity()));

                    contentValues31.put("battery_status", battery_status);
                    contentValues31.put("gps_status", gps_status);

                    // This is the only field save whose snapshot also carries tin.
                    contentValues31.put("tin",mRetailerTinTextView.getText().toString().trim());

                    if(db.UpdateDataStatusByRetailerId("retailer_location_insert", contentValues31, retailer_id)>0)
                    {
                        Toast.makeText(getActivity(),"Gst No changed successfully",Toast.LENGTH_SHORT).show();
                        db.insertStatusOfSyncData();

                    }else{
                        long yesno =db.InsertData("retailer_location_insert", contentValues31,"id");
                        if(yesno>0)
                        {
                            Toast.makeText(getActivity(),"Gst No changed successfully",Toast.LENGTH_SHORT).show();
                            db.insertStatusOfSyncData();
                        }
                    }
                }
            }
        });

        // Every row is walked, so if several rows come back, the last one decides the displayed
        // fields and the revert values.
        Cursor cursor = db.getRetailerInformation(retailer_id);
        // With no rows, the fields keep their layout defaults and the revert values stay null.
        if(cursor.getCount()>0) {
            if (cursor.moveToFirst()) {
                do {

                    String retailername      = cursor.getString(cursor.getColumnIndex("c_name"));
                    String retaileraddress   = cursor.getString(cursor.getColumnIndex("address"));
                    String retaileraddress2  = cursor.getString(cursor.getColumnIndex("geo_add"));
                    email                    = cursor.getString(cursor.getColumnIndex("email"));
                    contactno                = cursor.getString(cursor.getColumnIndex("contactno"));
                    contactperson            = cursor.getString(cursor.getColumnIndex("contactperson"));
                    String outlet_sp12              = cursor.getString(cursor.getColumnIndex("cust_number"));
                    tin                      = cursor.getString(cursor.getColumnIndex("tin"));
                    String lastpaymentdate         = cursor.getString(cursor.getColumnIndex("last_date"));
                    String lastpaymentamount       = cursor.getString(cursor.getColumnIndex("last_amt"));
                    String outstandingbalance      = cursor.getString(cursor.getColumnIndex("outstanding"));
                    String retailerlatitude        = cursor.getString(cursor.getColumnIndex("lat"));
                    String retailerlongitude       = cursor.getString(cursor.getColumnIndex("lng"));


                    mRetailerNameTextView.setText(retailername);
                    mContactNumberEditText.setText(contactno);
                    mEmailEditText.setText(email);
                    mContactPersonEditText.setText(contactperson);
                    mRetailerAddressTextView.setText(retaileraddress);
                    mRetailerTinTextView.setText(tin);
                    mLastDateTextView.setText(lastpaymentdate);
                    mBalanceTextView.setText(outstandingbalance);
                    mLastPAymentAmountTextView.setText(lastpaymentamount);

                    // Double.valueOf cannot parse "null" or "", so those and "0" become "0.0". For
                    // example, "null" becomes "0.0" and "28.6" stays "28.6".
                    retailerlatitude = retailerlatitude.equals("null") ||
                            retailerlatitude.equals("0") || retailerlatitude.equals("")? "0.0" :retailerlatitude;//if null then set 0 value
                    retailerlongitude = retailerlongitude.equals("null") || retailerlongitude.equals("0")
                            || retailerlongitude.equals("") ? "0.0" : retailerlongitude;

                    // The address is resolved from the normalized coordinates, not taken from the
                    // stored geo_add column.
                    retailer_geo_add.setText(Constants.getGeoLocationAddress(getActivity(),
                            Double.valueOf(retailerlatitude),
                            Double.valueOf(retailerlongitude)));

                    // These text views later feed the snapshot coordinates and the
                    // Double.parseDouble calls in sharedatadialog, which rely on this normalized
                    // text.
                    retailerLatTextView.setText(retailerlatitude);
                    retailerLongTextView.setText(retailerlongitude);
                } while (cursor.moveToNext());

            }
        }
        cursor.close();

        // Payment collection rows come after the retailer row, so they overwrite the last payment
        // amount and date shown from it.
        Cursor cursor2 = db.getRetailerPaymentCollection(retailer_id);
        if(cursor2!=null) {
        if (cursor2.getCount()>0) {
            if (cursor2.moveToFirst()) {
                do {

                    String amount2 = cursor2.getString(cursor2.getColumnIndex("amount2"));
                    String lastdate = cursor2.getString(cursor2.getColumnIndex("date2"));


                    // As in the retailer cursor, the last row returned decides what is displayed.
                    mLastPAymentAmountTextView.setText(amount2);
                    mLastDateTextView.setText(lastdate);
                } while (cursor2.moveToNext());

            }
        }
        }
        cursor2.close();

        if(cursor2!=null)
        cursor2.close();

        // Validates the number as it is typed. Attaching it here, after the fields are filled,
        // keeps the initial load from triggering it.
        mContactNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String mobileNo = editable.toString();

                // The first test alone decides, because any non-empty string passes it.
                if (!mobileNo.isEmpty() || !mobileNo.equals("")) {

                    // Example: typing "5" shows the toast and clears the field. Clearing calls
                    // afterTextChanged again with "", which skips this block.
                    if (!mobileNo.startsWith("9") && !mobileNo.startsWith("8")
                            && !mobileNo.startsWith("7") && !mobileNo.startsWith("6")) {
                        Constants.customToast(mCtx, "Please enter a valid mobile number", 1);
                        mContactNumberEditText.setText("");
                    }

                    // The remote duplicate check runs whenever the text reaches exactly 10
                    // characters, as long as the CREATERETAILERRESTRICTION lookup equals its own
                    // key (any case).
                    String createRetailerRestriction = db.getUrlList("CREATERETAILERRESTRICTION");
                    if (mobileNo.length() == 10 && createRetailerRestriction.equalsIgnoreCase("createRetailerRestriction")) {
                        checkMobileExistOrNot(mobileNo);
                    }
                }
            }
        });


        return view;
    }

    /**
     * Asks the server whether the number already belongs to a retailer. A positive reply with
     * retailer_data opens the warning dialog; every other outcome shows a toast. Each branch hides
     * the progress dialog.
     */
    private void checkMobileExistOrNot(String mobileNo) {

        CustomProgressDialog progressDialog = new CustomProgressDialog();
        progressDialog.showProgress(mCtx);

        DataBaseManipulate db = new DataBaseManipulate(mCtx);
        String baseUrl = db.getBaseUrl();
        String company_id = db.getCompanyId();
        ApiInterface apiService = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        // The request mode is check_retailer_no, sent with the typed number and the company id
        // from the local database.
        Call<JsonObject> responseBodyCall = apiService.checkRetailerNo("check_retailer_no", mobileNo, company_id);

        responseBodyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                // Only HTTP 200 is parsed. Any other status shows "No Data Found".
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();
                    Boolean responseFlag = jsonObject.get("response").getAsBoolean();
                    boolean isSuccess = responseFlag;

                    if (isSuccess) {

                        JsonObject retailerDataObject = jsonObject.get("retailer_data").getAsJsonObject();

                        if (retailerDataObject != null) {

                            JsonObject dataObject = retailerDataObject.getAsJsonObject();

                            // The dialog shows the landline value of the matching retailer record,
                            // not the number that was typed.
                            String landline = dataObject.get("landline").getAsString();

                            try {
                                progressDialog.hideProgress();
                                // The progress dialog is hidden before the warning appears. If
                                // building the dialog throws, the catch still hides progress and
                                // shows a toast.
                                showWarningDialog(landline);

                            } catch (Exception e) {
                                progressDialog.hideProgress();
                                e.printStackTrace();
                                Constants.customToast(mCtx, "Error in Retailer Warning Dialog", 1);
                            }

                        } else {
                            progressDialog.hideProgress();
                            Constants.customToast(mCtx, "No Data Found", 1);
                        }

                    } else {
                        progressDialog.hideProgress();
                        Constants.customToast(mCtx, "No Data Found", 1);
                    }

                } else {
                    progressDialog.hideProgress();
                    Constants.customToast(mCtx, "No Data Found", 1);
                }
            }

            // Network errors and unparsable replies end here; the progress is hidden and an
            // internet toast is shown.
            @Override
            public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                call.cancel();
                t.printStackTrace();
                progressDialog.hideProgress();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Shows the duplicate-number notice. It can only be closed with its button, and that button
     * also empties the number field.
     */
    private void showWarningDialog(String mobileNo) {

        Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_label_editor);
        // Touching outside and the back key are both disabled, so the Proceed button is the only
        // way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView imageView = dialog.findViewById(R.id.imageIcon);
        TextView title = dialog.findViewById(R.id.textTitle);
        TextView message = dialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = dialog.findViewById(R.id.buttonYes);

        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_call));
        title.setText("Information");
        buttonYes.setText("Proceed");
        // mobileNo here is whatever string the caller passed in; checkMobileExistOrNot passes the
        // landline value.
        message.setText("Your Mobile No " + mobileNo + " Already Exist");

        // Clearing the field runs the number TextWatcher with "", which returns without doing
        // anything.
        buttonYes.setOnClickListener(view -> {
            dialog.dismiss();
            mContactNumberEditText.setText("");
        });

        dialog.show();
    }

    /**
     * Builds a six-box OTP entry dialog. The back key can close it, but touching outside cannot.
     * It submits through getVerificationOtp and can ask for a new code.
     */
    private void enterOtpDialog() {

        Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Because the dialog can be cancelled, the user may close it without submitting, and then
        // the location flow stops here.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.fill_otp_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);


        EditText otp_one = dialog.findViewById(R.id.otp_one);
        EditText otp_two = dialog.findViewById(R.id.otp_two);
        EditText otp_three = dialog.findViewById(R.id.otp_three);
        EditText otp_four = dialog.findViewById(R.id.otp_four);
        EditText otp_five = dialog.findViewById(R.id.otp_five);
        EditText otp_six = dialog.findViewById(R.id.otp_six);
        Button otpSubmit = dialog.findViewById(R.id.otpSubmit);
        TextView resendOtp = dialog.findViewById(R.id.resendOtp);


        // Focus moves to the next box once a box holds one character. Boxes two to six move back
        // when they are emptied, so deleting steps backwards.
        otp_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otp_one.getText().toString().length() == 1) {
                    otp_two.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Box two: one character moves focus to box three, and an empty box moves it back to box
        // one.
        otp_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String otpNo = otp_two.getText().toString();
                if (otpNo.length() == 1) {
                    otp_three.requestFocus();
                } else if (otpNo.length() == 0) {
                    otp_one.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otp_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String otpNo = otp_three.getText().toString();
                if (otpNo.length() == 1) {
                    otp_four.requestFocus();
                } else if (otpNo.length() == 0) {
                    otp_two.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otp_four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String otpNo = otp_four.getText().toString();
                if (otpNo.length() == 1) {
                    otp_five.requestFocus();
                } else if (otpNo.length() == 0) {
                    otp_three.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otp_five.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String otpNo = otp_five.getText().toString();
                if (otpNo.length() == 1) {
                    otp_six.requestFocus();
                } else if (otpNo.length() == 0) {
                    otp_four.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The last box only moves focus backwards; it has no next box.
        otp_six.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String otpNo = otp_six.getText().toString();
                if (otpNo.length() == 0) {
                    otp_five.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Submit joins the six boxes in order and sends the result for verification.
        otpSubmit.setOnClickListener(v -> {
            String otp_one_txt = otp_one.getText().toString().trim();
            String otp_two_txt = otp_two.getText().toString().trim();
            String otp_three_txt = otp_three.getText().toString().trim();
            String otp_four_txt = otp_four.getText().toString().trim();
            String otp_five_txt = otp_five.getText().toString().trim();
            String otp_six_txt = otp_six.getText().toString().trim();

            // Only a total length of exactly 6 is submitted. For example, "12345" with one box
            // empty is ignored and the dialog stays open.
            String otpText = otp_one_txt + otp_two_txt + otp_three_txt + otp_four_txt + otp_five_txt + otp_six_txt;
            if (otpText.length() == 6) {
                // The dialog is dismissed before the request, so a wrong code means starting again
                // from the edit button.
                dialog.dismiss();
                getVerificationOtp(otpText);
            }
        });

        // Resend sends an empty OTP, which asks for a new code, then locks the link for 30
        // seconds.
        resendOtp.setOnClickListener(v -> {
            getVerificationOtp("");
            // Ticks every 1000 ms for 30000 ms. The label counts down from about 30 and is
            // re-enabled in onFinish.
            CountDownTimer timer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long l) {
                    resendOtp.setEnabled(false);
                    resendOtp.setTextColor(Color.DKGRAY);
                    resendOtp.setText("Resend OTP again in " + (l / 1000));
                }

                @Override
                public void onFinish() {
                    resendOtp.setEnabled(true);
                    resendOtp.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    resendOtp.setText("Resend OTP");
                }
            };
            timer.start();
        });

        dialog.show();

    }

    /**
     * Posts retailer_check_otp_rasna. An empty otpText requests a code; a six-digit otpText asks
     * the server to verify it. A verified code opens sharedatadialog.
     */
    private void getVerificationOtp(String otpText) {

         CustomProgressDialog progressDialog = new CustomProgressDialog();
        progressDialog.showProgress(mCtx);

        DataBaseManipulate db = new DataBaseManipulate(mCtx);
        String baseUrl = db.getBaseUrl();
        String company_id = db.getCompanyId();

        // The number and name are read from the screen when the call is made, so an unsaved edit
        // in the number field is what gets sent.
        String mobileNo = mContactNumberEditText.getText().toString().trim();
        String retailerName = mRetailerNameTextView.getText().toString().trim();

        ApiInterface apiService = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        // The id sent is the generated retailerid_, not retailer_id, and the date and time are
        // taken fresh at this moment.
        Call<JsonObject> responseBodyCall = apiService.getVerificationOtp("retailer_check_otp_rasna"
                , retailerid_
                , mobileNo
                , Validation.getDate() + " " + Validation.getTime()
                , retailerName
                , user_id
                , company_id
                , otpText);

        responseBodyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                // For any HTTP 200 reply, the server's message is shown; non-200 replies show a
                // generic toast.
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();
                    String message = jsonObject.get("message").getAsString();
                    // an empty OTP only requests a new code
                    if (!otpText.isEmpty()) {
                        String resFlag = jsonObject.get("response_flag").getAsString();
                        // Verification counts as passed when response_flag is "true" (any case) or
                        // "1". For example, "TRUE" and "1" pass and "0" does not.
                        if ("true".equalsIgnoreCase(resFlag) || "1".equals(resFlag)) {
                            sharedatadialog();
                        }


                    }
                    // This toast shows for both requests and verifications, whether they passed or
                    // failed.
                    Constants.customToast(mCtx, message, 1);

                } else {
                    Constants.customToast(mCtx, "Something went wrong", 1);
                }

                progressDialog.hideProgress();
            }

            // On failure the call is cancelled and the progress is hidden, and the user must
            // restart from the edit button.
            @Override
            public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                call.cancel();
                t.printStackTrace();
                progressDialog.hideProgress();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Reads the lat and lng columns of the rows for ids into the latitude and longitude fields.
     */
    private void getRetailerData(String ids) {
        DataBaseManipulate db = new DataBaseManipulate(mCtx);
        Cursor cursor = db.getRetailerData(ids);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    latitude = cursor.getString(cursor.getColumnIndex("lat"));
                    longitude = cursor.getString(cursor.getColumnIndex("lng"));
                } while (cursor.moveToLast());
            }
            cursor.close();
        }
    }

    /**
     * Asks for storage, camera and location permissions. The answer arrives asynchronously through
     * the activity.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_SELFIE, REQUEST_LOCATION);
    }

    /**
     * Closes the PIN dialog after five minutes. It captures orderDialog and orderTimer when it
     * starts, so a later reassignment does not change which dialog it closes.
     */
    private void orderTimer2()
    {
        final Dialog timerDialog = orderDialog;
        final TextView timerView = orderTimer;
        // 300000 ms is five minutes, with ticks every 1000 ms. onTick is empty, so the timer text
        // does not change during the countdown.
        new CountDownTimer(300000, 1000) { // adjust the milli seconds here

            @Override
            public void onTick(long millisUntilFinished) {
            }

            // When time runs out, the timer text is cleared and the captured dialog is dismissed,
            // even if the user has already closed it.
            public void onFinish() {
                timerView.setText("");
                timerDialog.dismiss();
            }
        }.start();
    }

    /**
     * Gives an enabled field focus and asks for the soft keyboard without forcing it.
     */
    public void showFocus(EditText edittxt){
        edittxt.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request, so the keyboard may stay hidden, for example if a
        // hardware keyboard is attached.
        imgr.showSoftInput(edittxt, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Receives the RetailerLocation result started from sharedatadialog and shows the returned
     * address and coordinates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 200 with RESULT_OK is handled; cancelled or other results leave the
        // screen unchanged.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();

            geo_address = extras.getString("add");
            check_in_lat = extras.getDouble("lat");
            check_in_long = extras.getDouble("lng");
            // resultStatus is kept in the field, so the check in onCreateView sees it if the view
            // is rebuilt later.
            resultStatus = extras.getString("resultStatus");

            retailer_geo_add.setText(geo_address);
            retailerLatTextView.setText(String.valueOf(check_in_lat));
            retailerLongTextView.setText(String.valueOf(check_in_long));

            // "DONE" swaps the edit button for ok_btn, which leads on to RetailerWithBeat.
            if(resultStatus.equals("DONE")) {
                edit_location_data_btn.setVisibility(View.GONE);
                ok_btn.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Captures the typed number and starts server confirmation only if it has exactly 10
     * characters.
     */
    private void upadateOrderPin() {

        customerNumber = mContactNumberEditText.getText().toString().trim();

            // The save handler has already checked the length, so on that path this branch always
            // goes to checkOTP.
            if (customerNumber.length() == 10) {
                checkOTP();
            } else {
                Constants.customToast(mCtx, "Please fill 10 digit mobile no.", 1);
            }

    }


    /**
     * First VERIFY_RETAILER call, sent with an empty mpin. A positive response opens the PIN
     * dialog; a negative one restores the previous number.
     */
    private void checkOTP () {

        // The one-element array is effectively final, so the anonymous callback can dismiss the
        // dialog.
        final ProgressDialog[] loading = {new ProgressDialog(mCtx, R.style.DialogSlideAnim)};
        loading[0].setCancelable(false);
        loading[0].setMessage(mCtx.getResources().getString(R.string.loading_dialog_msg));
        loading[0].show();

        try {
            String user_id = Constants.getPrefrence(mCtx, "User_id");
            String login_company_id = db.getCompanyId();

            String baseUrl = db.getBaseUrl();

            // All values are sent as multipart form parts with the customerNumber captured in
            // upadateOrderPin.
            RequestBody mobile1 = RequestBody.create(MediaType.parse("multipart/form-data"), customerNumber);
            RequestBody retailer_name = RequestBody.create(MediaType.parse("multipart/form-data"), mRetailerNameTextView.getText().toString());
            RequestBody retailer_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody user_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
            RequestBody login_company_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), login_company_id);
            // Uses the date and time captured when the view was created.
            RequestBody date2 = RequestBody.create(MediaType.parse("multipart/form-data"), date + " " + time);
            // The empty PIN distinguishes this first step from checkRetailer, which sends the PIN
            // the user typed.
            RequestBody mpin = RequestBody.create(MediaType.parse("multipart/form-data"), "");

            // The request mode string comes from the local lookup for VERIFY_RETAILER and is sent
            // as the first argument.
            String request_mode = db.getUrlList("VERIFY_RETAILER");

            ApiInterface apiService =
                    ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
            Call<JsonObject> checkOTPCall = apiService.getVerifyRetailer(request_mode, retailer_id1, retailer_name, mobile1, mpin, date2, user_id1, login_company_id1);
            checkOTPCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        Boolean response2 = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").getAsString();
                        // A positive response shows the server message and opens the PIN dialog.
                        if (response2) {
                            loading[0].dismiss();
                            Constants.customToast(mCtx, message, 0);
                            orderSubmitMessage();
                        } else {
                            // A negative response reverts the number field to the value loaded
                            // from the database, so the rejected number is not kept on screen.
                            Constants.customToast(mCtx, message, 1);
                            mContactNumberEditText.setText(contactno);
                            loading[0].dismiss();
                        }

                    } else {
                        loading[0].dismiss();
                    }
                    // Every branch ends here with another dismiss. Dismissing an already dismissed
                    // ProgressDialog does nothing.
                    loading[0].dismiss();

                }

                // On failure the number field is left as typed, and nothing is written locally.
                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    call.cancel();
                    loading[0].dismiss();
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            loading[0].show();
        }


    }


    /**
     * Builds the PIN entry dialog, shows it and starts the five-minute auto-close. Submit passes
     * the PIN to checkRetailer; cancel discards it.
     */
    private void orderSubmitMessage() {

        orderDialog = new Dialog(mCtx);
        orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDialog.setContentView(R.layout.dialog_order_submit);
        orderDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(orderDialog.getWindow().getAttributes());
        // Dims the screen behind the dialog by half and adds the blur-behind flag.
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        orderDialog.getWindow().setAttributes(lp);
        orderDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        orderPinEt = orderDialog.findViewById(R.id.order_no);
        orderTimer = orderDialog.findViewById(R.id.order_timer);
        orderSubmitBtn = orderDialog.findViewById(R.id.order_submit_btn);
        orderCancelBtn = orderDialog.findViewById(R.id.order_cancel_btn);


        orderDialog.show();
        // The timer starts only after the dialog is shown and orderTimer is assigned, because
        // orderTimer2 captures both fields.
        orderTimer2();

        orderSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty PIN is ignored and the dialog stays open. Otherwise the dialog closes
                // before the request is sent.
                if (!orderPinEt.getText().toString().trim().isEmpty()) {
                    userPin = orderPinEt.getText().toString().trim();
                    orderDialog.dismiss();
                    checkRetailer(userPin);
                }
            }
        });

        // Cancel clears userPin and closes the dialog. The number field keeps the unconfirmed
        // number, but nothing is stored.
        orderCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPin = "";
                orderDialog.dismiss();

            }
        });
    }

    /**
     * Second VERIFY_RETAILER call, sent with the typed PIN. A positive response writes the number
     * from the field into retailer_data_insert.
     */
    private void checkRetailer(String userPin) {

        final ProgressDialog[] loading = {new ProgressDialog(mCtx, R.style.DialogSlideAnim)};
        loading[0].setCancelable(false);
        loading[0].setMessage(mCtx.getResources().getString(R.string.loading_dialog_msg));
        loading[0].show();
        try {
            String user_id = Constants.getPrefrence(mCtx, "User_id");
            String login_company_id = db.getCompanyId();

            RequestBody retailer_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
            RequestBody retailer_name = RequestBody.create(MediaType.parse("multipart/form-data"), mRetailerNameTextView.getText().toString());
            // Uses the parameter, which shadows the userPin field and carries the same value.
            RequestBody mpin = RequestBody.create(MediaType.parse("multipart/form-data"), userPin);
            RequestBody user_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
            RequestBody login_company_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), login_company_id);
            // The number sent is the customerNumber captured in upadateOrderPin.
            RequestBody mobile = RequestBody.create(MediaType.parse("multipart/form-data"), customerNumber);
            RequestBody date2 = RequestBody.create(MediaType.parse("multipart/form-data"), date + " " + time);

            String baseUrl = db.getBaseUrl();

            String request_mode = db.getUrlList("VERIFY_RETAILER");
            ApiInterface apiService = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
            Call<JsonObject> checkOTPCall = apiService.getVerifyRetailer(request_mode, retailer_id1, retailer_name, mobile, mpin, date2, user_id1, login_company_id1);
            checkOTPCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        Boolean response2 = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").getAsString();
                        // The local save happens only after the server confirms. This path does
                        // not write a retailer_location_insert snapshot or call
                        // insertStatusOfSyncData.
                        if (response2){
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("contactno", mContactNumberEditText.getText().toString().trim());

                            // The server message is shown only when the local update changes at
                            // least one row.
                            if (db.UpdateDataStatus11("retailer_data_insert", contentValues, retailer_id) > 0) {
                                Constants.customToast(mCtx, message, 0);
                            }
                            loading[0].dismiss();
                        } else {
                            Constants.customToast(mCtx, message, 1);
                            loading[0].dismiss();
                        }

                    } else {
                        loading[0].dismiss();
                    }
                    // As in checkOTP, a final dismiss follows every branch and has no effect if
                    // the dialog is already closed.
                    loading[0].dismiss();

                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    call.cancel();
                    loading[0].dismiss();
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            loading[0].show();
        }


    }

    /**
     * Runs on every return to the fragment. It checks the date and time settings and refreshes the
     * battery and GPS values used in the snapshots.
     */
    @Override
    public void onResume() {
        super.onResume();

        // If automatic date and time is off, a dialog about it is shown.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }

        // The percentage is stored as text, for example 57 becomes "57".
        int bt = Constants.getBatteryPercentage(mCtx);
        battery_status = bt + "";

        // Only the GPS provider is checked; network-based location does not affect gps_status.
        LocationManager locationManager = (LocationManager) mCtx.getSystemService(Context.LOCATION_SERVICE );
        boolean isProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // "1" marks GPS as switched off
        if (!isProvider) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }

    }

    /**
     * Fills both spinners from the local tables. With no stored preference, each list shows every
     * row; otherwise it shows only rows for the stored id.
     */
    private void setAllSpinner() {


        // Both ids come from preferences; outlet_type is the same key that the category listener
        // passes to getRasnaResult.
        String outlet_category_id= Constants.getPrefrence(getContext(),"outlet_category_id");
        String outlet_type= Constants.getPrefrence(getContext(),"outlet_category_type_id");
        // TextUtils.isEmpty already covers null and "", and the || short-circuits, so the later
        // tests never change the outcome.
        if((TextUtils.isEmpty(outlet_category_id))||(outlet_category_id.equalsIgnoreCase(""))||(outlet_category_id ==null))
        {
            Cursor cursor1=db.getAllOutletCategories();
            // Only "name" is bound, because a single target view is given. The _id column still
            // supplies getSelectedItemId.
            SimpleCursorAdapter myCursorAdapter = new SimpleCursorAdapter(getContext(), R.layout.deptspinnerrow,
                    cursor1, new String[]{"name", "_id"},
                    new int[]{R.id.txtDeptName}, 0);


            customer_type.setAdapter(myCursorAdapter);
        }else
        {
            Cursor cursor1=db.getAllOutletCategories1(outlet_category_id);
            SimpleCursorAdapter myCursorAdapter = new SimpleCursorAdapter(getContext(), R.layout.deptspinnerrow,
                    cursor1, new String[]{"name", "_id"},
                    new int[]{R.id.txtDeptName}, 0);
            customer_type.setAdapter(myCursorAdapter);
        }


        // The same rule applies to outlet types: an empty preference lists all of them, and a set
        // one filters by it.
        if((TextUtils.isEmpty(outlet_type))||(outlet_type.equalsIgnoreCase(""))||(outlet_type ==null))
        {
            Cursor cursor2=db.getAllOutletTypes();
            SimpleCursorAdapter myCursorAdapter1 = new SimpleCursorAdapter(getContext(), R.layout.deptspinnerrow,
                    cursor2, new String[]{"OutletTypeName", "_id"},
                    new int[]{R.id.txtDeptName}, 0);
            outlet_sp.setAdapter(myCursorAdapter1);
        }else
        {
            Cursor cursor2=db.getAllOutletTypes1(outlet_type);
            SimpleCursorAdapter myCursorAdapter1 = new SimpleCursorAdapter(getContext(), R.layout.deptspinnerrow,
                    cursor2, new String[]{"OutletTypeName", "_id"},
                    new int[]{R.id.txtDeptName}, 0);
            outlet_sp.setAdapter(myCursorAdapter1);
        }



    }

    /**
     * Replaces the outlet type adapter with the rows returned by getAllOutletTypeRasna for the
     * selected category id. Both branches run the same query.
     */
    public void getRasnaResult(String category, String outlet_type) {

        // The current adapter is kept so its cursor can be released after the swap.
        SimpleCursorAdapter oldAdapter = outlet_sp.getAdapter() instanceof SimpleCursorAdapter ? (SimpleCursorAdapter) outlet_sp.getAdapter() : null;
        // As in setAllSpinner, TextUtils.isEmpty decides on its own.
        if((TextUtils.isEmpty(category))||(category.equalsIgnoreCase(""))||(category ==null))
        {
            Cursor cursor1=db.getAllOutletTypeRasna(outlet_type);
            SimpleCursorAdapter myCursorAdapter = new SimpleCursorAdapter(getContext(), R.layout.deptspinnerrow,
                    cursor1, new String[]{"OutletTypeName", "_id"},
                    new int[]{R.id.txtDeptName}, 0);

            outlet_sp.setAdapter(myCursorAdapter);
        }else
        {
            Cursor cursor1 = db.getAllOutletTypeRasna(outlet_type);
            SimpleCursorAdapter myCursorAdapter1 = new SimpleCursorAdapter(getContext(), R.layout.deptspinnerrow,
                    cursor1, new String[]{"OutletTypeName", "_id"},
                    new int[]{R.id.txtDeptName}, 0);

            outlet_sp.setAdapter(myCursorAdapter1);
        }
        // changeCursor(null) closes the old cursor. It runs after setAdapter, so the spinner never
        // shows a closed cursor.
        if (oldAdapter != null) {
            oldAdapter.changeCursor(null);
        }
    }

    /**
     * Shown after a verified OTP. Yes opens RetailerLocation when allowed, or a warning when not.
     * No saves the current screen values directly, records a phone update time and navigates away.
     */
    public void sharedatadialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled or closed by an outside tap, so Yes or No must be chosen.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.click_image_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width is 90% of the screen, for example 1080 px gives 972 px.
        layoutParams.width = (int) (metrics.widthPixels * 0.9);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView imageIcon = dialog.findViewById(R.id.title_icon);
        TextView title = dialog.findViewById(R.id.txt_dialog_title);
        TextView message = dialog.findViewById(R.id.text_dialog);
        Button btn_no = dialog.findViewById(R.id.btn_cancel);
        Button btn_yes = dialog.findViewById(R.id.Ok_btn);

        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_icon));
        title.setText("Share Data");
        message.setText("Do you want to Update Location ?");
        btn_no.setText("No");
        btn_yes.setText("Yes");

        // Dismisses first, then, on API 23 and above, requests permissions before deciding where
        // to go.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The request is asynchronous, so RetailerLocation may start before the user has
                // answered the permission prompt.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermission();
                }

                // Opening RetailerLocation needs the RETAILEREDITLOCATIONVIEWSTATUS lookup loaded
                // in onCreateView to equal its own key.
                if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("RETAILEREDITLOCATIONVIEWSTATUS")) {
                    Intent intent = new Intent(mCtx, RetailerLocation.class);
                    Bundle bundle = new Bundle();
                    // A field showing the literal text "null", or nothing, is sent as "". Any
                    // other text is passed on as shown.
                    bundle.putString("contactPerson", !(mContactPersonEditText.getText().toString().equals("null")) && !(mContactPersonEditText.getText().toString().equals("")) ? mContactPersonEditText.getText().toString() : "");
                    bundle.putString("contactEmail", !(mEmailEditText.getText().toString().equals("null")) && !(mEmailEditText.getText().toString().equals("")) ? mEmailEditText.getText().toString() : "");
                    bundle.putString("contactNumber", !(mContactNumberEditText.getText().toString().equals("null")) && !(mContactNumberEditText.getText().toString().equals("")) ? mContactNumberEditText.getText().toString() : "");
                    bundle.putString("retailerId", retailer_id);
                    bundle.putString("outletId", outletid11);
                    bundle.putString("customer_type", myData);
                    bundle.putString("beat_id", beat_id);
                    bundle.putString("tin", !(mRetailerTinTextView.getText().toString().equals("null")) && !(mRetailerTinTextView.getText().toString().equals("")) ? mRetailerTinTextView.getText().toString() : "");
                    intent.putExtras(bundle);
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult under code 200.
                    startActivityForResult(intent, 200);
                } else {
                    // The no-argument overload shows the "not allowed to edit location" warning.
                    showWarningDialog();
                }

            }
        });

        // No saves the screen as it stands: a new snapshot row, then the retailer row, then
        // navigation.
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // This path always inserts a new row. It does not try an update first like the
                // field saves, and it carries no battery or GPS status.
                ContentValues contentValues = new ContentValues();
                contentValues.put("retailer_id", retailer_id);
                contentValues.put("new_lat", retailerLatTextView.getText().toString());
                contentValues.put("new_long", retailerLongTextView.getText().toString());
                contentValues.put("contactperson", !(mContactPersonEditText.getText().toString().equals("null")) && !(mContactPersonEditText.getText().toString().equals("")) ? mContactPersonEditText.getText().toString() : "");
                contentValues.put("email", !(mEmailEditText.getText().toString().equals("null")) && !(mEmailEditText.getText().toString().equals("")) ? mEmailEditText.getText().toString() : "");
                contentValues.put("contactno", !(mContactNumberEditText.getText().toString().equals("null")) && !(mContactNumberEditText.getText().toString().equals("")) ? mContactNumberEditText.getText().toString() : "");
                contentValues.put("mccMncLacCellId", Constants.getMcc_Mnc_Lac_CellId(mCtx));

                // Parsing cannot fail on loaded data, because the text views hold the normalized
                // "0.0" or values from the database or RetailerLocation.
                contentValues.put("geo_add", Constants.getGeoLocationAddress(mCtx, Double.parseDouble(retailerLatTextView.getText().toString()), Double.parseDouble(retailerLongTextView.getText().toString())));
                contentValues.put("outlet_id", outletid11);
                contentValues.put("customer_type", myData);
                // tin is the last saved GST number, so an unsaved edit on screen is not what gets
                // stored here.
                contentValues.put("tin", tin);
                // Records when and by whom this update was made, using the current date and time.
                contentValues.put("phone_updated_at", Validation.getDate() + " " + Validation.getTime());
                contentValues.put("phone_updated_by", Constants.getPrefrence(mCtx, "User_id"));
                // The retailer row is updated and navigation happens only when the snapshot insert
                // returns an id above 0.
                long yesno = db.InsertData("retailer_location_insert", contentValues, "id");
                if(yesno>0)
                    {
                db.insertStatusOfSyncData();

                // Writes the shown coordinates, the address and the contact fields back to the
                // retailer's own row.
                ContentValues contentValues1 = new ContentValues();
                contentValues1.put("lat", retailerLatTextView.getText().toString());
                contentValues1.put("lng", retailerLongTextView.getText().toString());
                contentValues1.put("contactperson", !(mContactPersonEditText.getText().toString().equals("null")) && !(mContactPersonEditText.getText().toString().equals("")) ? mContactPersonEditText.getText().toString() : "");
                contentValues1.put("email", !(mEmailEditText.getText().toString().equals("null")) && !(mEmailEditText.getText().toString().equals("")) ? mEmailEditText.getText().toString() : "");
                contentValues1.put("contactno", !(mContactNumberEditText.getText().toString().equals("null")) && !(mContactNumberEditText.getText().toString().equals("")) ? mContactNumberEditText.getText().toString() : "");
                contentValues1.put("geo_add", Constants.getGeoLocationAddress(mCtx, Double.parseDouble(retailerLatTextView.getText().toString()), Double.parseDouble(retailerLongTextView.getText().toString())));
                contentValues1.put("tin", tin);

                // If no row is updated, the dialog stays closed and the screen stays put without a
                // toast.
                if (db.UpdateDataStatusReatailerLatLngWithValues("retailer_data_insert", contentValues1, retailer_id) > 0) {
                    if (url_code1.equalsIgnoreCase("retailerEditOnlyOnce")) {
                        // In one-time edit mode, deleteAllCustomer runs before leaving. The next
                        // screen then depends on whether is_Junior is "0".
                        db.deleteAllCustomer();

                        // is_Junior "0" goes to NewMainActivity, and any other value goes to
                        // SeniorDashBoardActivity.
                        if (Constants.getPrefrence(mCtx, "is_Junior").equalsIgnoreCase("0")) {
                            Constants.customToast(mCtx, "Data updated !!", 0);
                            mCtx.startActivity(new Intent(mCtx, NewMainActivity.class));
                        } else {
                            Constants.customToast(mCtx, "Data updated !!", 0);
                            mCtx.startActivity(new Intent(mCtx, SeniorDashBoardActivity.class));
                        }

                    } else {
                        // Outside one-time edit mode, the user returns to RetailerWithBeat after
                        // the toast.
                        Log.e("RetailertionFragment", "Data updated !!");
                        Constants.customToast(mCtx, "Data updated !!", 0);

                        mCtx.startActivity(new Intent(mCtx, RetailerWithBeat.class));
                    }
                }
            }
                    }
        });

        dialog.show();
    }

    /**
     * Shows a warning that location editing is not allowed; its only button closes it.
     */
    private void showWarningDialog() {

        Dialog dialog = new Dialog(getContext(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_label_editor);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView imageView = dialog.findViewById(R.id.imageIcon);
        TextView title = dialog.findViewById(R.id.textTitle);
        TextView message = dialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = dialog.findViewById(R.id.buttonYes);

        imageView.setImageDrawable(getResources().getDrawable(R.drawable.baseline_warning_24));
        title.setText("Warning");
        message.setText("You are not allowed to edit location");
        buttonYes.setText("OK");

        buttonYes.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

}
