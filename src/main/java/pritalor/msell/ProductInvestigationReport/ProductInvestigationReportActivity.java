/*
 * Collects a product investigation report through many text fields: the product's brand and pack,
 * where it was bought, the manufacturer's and stockist's addresses and contacts, turnover and a
 * free comment. onCreate binds the views, runs initialize for context, toolbar, database helper
 * and identifiers, then starts location tracking, whose callback keeps latitude, longitude and a
 * readable address current and shows the address on screen. Text watchers mark bad email fields
 * and wipe mobile numbers with a wrong first digit while the user types. The submit button leads
 * through onClick to validateAndSubmitData, which checks required fields and emails in order,
 * saves one row together with location, time and device data, and returns to the main screen once
 * the save succeeds.
 */
package pritalor.msell.ProductInvestigationReport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

/**
 * Implements View.OnClickListener so that onClick can serve the submit button, the only view
 * registered with it in initialize.
 */
public class ProductInvestigationReportActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Not bound by ButterKnife. initialize finds it by id, so it stays null until initialize has
     * run, and the location callback writes the current address into it.
     */
    TextView address_product_investigation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_brand_product)
    EditText etBrandProduct;
    @BindView(R.id.et_pack_sizes)
    EditText etPackSizes;
    @BindView(R.id.et_product_purchased_from)
    EditText etProductPurchasedFrom;
    @BindView(R.id.et_product_purchased_town)
    EditText etProductPurchasedTown;
    @BindView(R.id.et_product_purchased_district)
    EditText etProductPurchasedDistrict;
    @BindView(R.id.et_product_purchased_state)
    EditText etProductPurchasedState;
    @BindView(R.id.et_product_purchased_phone_no)
    EditText etProductPurchasedPhoneNo;
    @BindView(R.id.et_product_purchased_fax)
    EditText etProductPurchasedFax;
    @BindView(R.id.et_product_purchased_email)
    EditText etProductPurchasedEmail;
    @BindView(R.id.et_names_of_other_towns)
    EditText etNamesOfOtherTowns;
    @BindView(R.id.et_manufactures_detail_address)
    EditText etManufacturesDetailAddress;
    @BindView(R.id.et_manufactures_address_town)
    EditText etManufacturesAddressTown;
    @BindView(R.id.et_manufactures_address_district)
    EditText etManufacturesAddressDistrict;
    @BindView(R.id.et_manufactures_address_state)
    EditText etManufacturesAddressState;
    @BindView(R.id.et_godown_phone_no)
    EditText etGodownPhoneNo;
    @BindView(R.id.et_godown_mobile_no)
    EditText etGodownMobileNo;
    @BindView(R.id.et_godown_fax_no)
    EditText etGodownFaxNo;
    @BindView(R.id.et_godown_email)
    EditText etGodownEmail;
    @BindView(R.id.et_office_phone_no)
    EditText etOfficePhoneNo;
    @BindView(R.id.et_office_mobile_no)
    EditText etOfficeMobileNo;
    @BindView(R.id.et_office_fax_no)
    EditText etOfficeFaxNo;
    @BindView(R.id.et_office_email)
    EditText etOfficeEmail;
    @BindView(R.id.et_residence_phone_no)
    EditText etResidencePhoneNo;
    @BindView(R.id.et_residence_mobile_no)
    EditText etResidenceMobileNo;
    @BindView(R.id.et_residence_fax_no)
    EditText etResidenceFaxNo;
    @BindView(R.id.et_residence_email)
    EditText etResidenceEmail;
    @BindView(R.id.et_stockiest_detail_address)
    EditText etStockiestDetailAddress;
    @BindView(R.id.et_stockiest_address_town)
    EditText etStockiestAddressTown;
    @BindView(R.id.et_stockiest_address_district)
    EditText etStockiestAddressDistrict;
    @BindView(R.id.et_stockiest_address_state)
    EditText etStockiestAddressState;
    @BindView(R.id.et_stockiest_godown_phone_no)
    EditText etStockiestGodownPhoneNo;
    @BindView(R.id.et_stockiest_godown_mobile_no)
    EditText etStockiestGodownMobileNo;
    @BindView(R.id.et_stockiest_godown_fax_no)
    EditText etStockiestGodownFaxNo;
    @BindView(R.id.et_stockiest_godown_email)
    EditText etStockiestGodownEmail;
    @BindView(R.id.et_stockiest_office_phone_no)
    EditText etStockiestOfficePhoneNo;
    @BindView(R.id.et_stockiest_office_mobile_no)
    EditText etStockiestOfficeMobileNo;
    @BindView(R.id.et_stockiest_office_fax_no)
    EditText etStockiestOfficeFaxNo;
    @BindView(R.id.et_stockiest_office_email)
    EditText etStockiestOfficeEmail;
    @BindView(R.id.et_stockiest_residence_phone_no)
    EditText etStockiestResidencePhoneNo;
    @BindView(R.id.et_stockiest_residence_mobile_no)
    EditText etStockiestResidenceMobileNo;
    @BindView(R.id.et_stockiest_residence_fax_no)
    EditText etStockiestResidenceFaxNo;
    @BindView(R.id.et_stockiest_residence_email)
    EditText etStockiestResidenceEmail;
    @BindView(R.id.et_estimated_monthly_turn_over)
    EditText etEstimatedMonthlyTurnOver;
    @BindView(R.id.et_any_other_comment)
    EditText etAnyOtherComment;
    @BindView(R.id.submit_button)
    Button submitButton;
    /**
     * Built by createLocationRequest. It must exist before startLocationUpdates hands it to the
     * fused client.
     */
    LocationRequest locationRequest;
    /**
     * Result of the database save. Only a value above zero counts as success in
     * validateAndSubmitData.
     */
    private int insert_status;
    private String user_id;
    /**
     * Trimmed copies of the form fields. validateAndSubmitData fills them just before validating,
     * so they hold the text of the last submit attempt.
     */
    private String product_purchased_phone_no, product_purchased_district, product_purchased_fax, product_purchased_state, product_purchased_email, other_town_estimated_sales, product_purchased_from, product_purchased_town, brand_product, pack_size, manufacture_godown_phone, manufacture_godown_mobile, manufacture_godown_fax, manufacture_godown_email, manufacture_godown_office_phone, manufacture_godown_office_mobile, manufacture_godown_office_fax, manufacture_godown_office_email, manufacture_godown_residence_phone, manufacture_godown_residence_mobile, manufacture_godown_residence_fax;
    private String manufacture_godown_residence_email, manufacture_state, manufacture_district, manufacture_town, manufacture_detail, details_stockiest, stockiest_town, stockiest_district, stockiest_state, stockiest_godown_phone, stockiest_godown_mobile, stockiest_godown_fax, stockiest_godown_email, stockiest_office_phone, stockiest_office_mobile, stockiest_office_fax, stockiest_office_email, stockiest_residence_phone, stockiest_residence_mobile, stockiest_residence_fax, stockiest_residence_email, estimated_monthly_turnover, any_other_comment;
    /**
     * mcc_mnc is read once in initialize. geo_address stays null until the location callback gets
     * its first non-null location.
     */
    private String mcc_mnc, geo_address;
    /**
     * Both stay 0.0 until a location arrives. A null location in a callback batch resets them to
     * 0.0.
     */
    private double latitude, longitude;

    //Context Declaration......
    Context context;

    //Class Declaration......
    private DataBaseManipulate dataBaseManipulate;
    private GPSTracker gpsTracker;
    /**
     * Date and time are taken once in initialize, so a saved report carries the time the screen
     * was opened, not the time of submit. order_id is Constants.orderId() with the user id
     * appended.
     */
    private String curr_date, curr_time, order_id, unique_id;
    /**
     * Both start empty and are refreshed in every onResume, so a save uses the values from the
     * latest resume.
     */
    private String battery_status = "", gps_status = "";

    /**
     * Both are created in getLatLongAddress. onDestroy checks them for null because the try block
     * there can fail before they are set.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_investigation_report);
        // Binding must come before initialize, which uses the bound toolbar and submitButton.
        ButterKnife.bind(this);
        initialize();
        // Must follow initialize, because the location code reads context and the address TextView
        // that initialize sets.
        getLatLongAddress();

        // Checks the purchase email after every edit with isEmailValid. On failure it shows an
        // error on the field and keeps focus there.
        etProductPurchasedEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field fails this test too, so clearing the text leaves the error
                // showing, although submit accepts an empty email.
                if (isEmailValid(s.toString()) && s.length() > 0) {

                } else {
                    etProductPurchasedEmail.setError("Please enter valid email address");
                    etProductPurchasedEmail.requestFocus();
                }
            }
        });

        // Same live check for the manufacturer godown email, with its own message.
        etGodownEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEmailValid(s.toString()) && s.length() > 0) {

                } else {
                    etGodownEmail.setError("Please enter valid godown email address");
                    etGodownEmail.requestFocus();
                }
            }
        });

        // Same live check for the residence email. The office email has no watcher and is checked
        // only on submit.
        etResidenceEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEmailValid(s.toString()) && s.length() > 0) {

                } else {
                    etResidenceEmail.setError("Please enter valid residence email address");
                    etResidenceEmail.requestFocus();
                }
            }
        });

        // Same live check for the stockist godown email.
        etStockiestGodownEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEmailValid(s.toString()) && s.length() > 0) {

                } else {
                    etStockiestGodownEmail.setError("Please enter valid stockiest godown email address");
                    etStockiestGodownEmail.requestFocus();
                }
            }
        });

        // Same live check for the stockist office email.
        etStockiestOfficeEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEmailValid(s.toString()) && s.length() > 0) {

                } else {
                    etStockiestOfficeEmail.setError("Please enter valid stockiest office email address");
                    etStockiestOfficeEmail.requestFocus();
                }
            }
        });

        // Same live check for the stockist residence email.
        etStockiestResidenceEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEmailValid(s.toString()) && s.length() > 0) {

                } else {
                    etStockiestResidenceEmail.setError("Please enter valid stockiest residence email address");
                    etStockiestResidenceEmail.requestFocus();
                }
            }
        });

        // Accepts a godown mobile number only if its first digit is 6, 7, 8 or 9. For example,
        // typing "5" shows a toast and wipes the field, while "98" passes. Only the first
        // character is tested, not the length.
        etGodownMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string1 = s.toString();
                // Wiping the field calls this watcher again with an empty string. This test skips
                // empty text, so the reset does not toast again or loop.
                if (!string1.isEmpty() || !string1.equals("")) {
                    if (!string1.startsWith("9") && !string1.startsWith("8") && !string1.startsWith("7") && !string1.startsWith("6")) {
                        Toast.makeText(getApplicationContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        etGodownMobileNo.setText("");
                    }
                }
            }
        });
        // Same first-digit rule for the office mobile number.
        etOfficeMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string1 = s.toString();
                if (!string1.isEmpty() || !string1.equals("")) {
                    if (!string1.startsWith("9") && !string1.startsWith("8") && !string1.startsWith("7") && !string1.startsWith("6")) {
                        Toast.makeText(getApplicationContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        etOfficeMobileNo.setText("");
                    }
                }
            }
        });
        // Same first-digit rule for the residence mobile number.
        etResidenceMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string1 = s.toString();
                if (!string1.isEmpty() || !string1.equals("")) {
                    if (!string1.startsWith("9") && !string1.startsWith("8") && !string1.startsWith("7") && !string1.startsWith("6")) {
                        Toast.makeText(getApplicationContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        etResidenceMobileNo.setText("");
                    }
                }
            }
        });
        // Same first-digit rule for the stockist godown mobile number.
        etStockiestGodownMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string1 = s.toString();
                if (!string1.isEmpty() || !string1.equals("")) {
                    if (!string1.startsWith("9") && !string1.startsWith("8") && !string1.startsWith("7") && !string1.startsWith("6")) {
                        Toast.makeText(getApplicationContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        etStockiestGodownMobileNo.setText("");
                    }
                }
            }
        });
        // Same first-digit rule for the stockist office mobile number.
        etStockiestOfficeMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string1 = s.toString();
                if (!string1.isEmpty() || !string1.equals("")) {
                    if (!string1.startsWith("9") && !string1.startsWith("8") && !string1.startsWith("7") && !string1.startsWith("6")) {
                        Toast.makeText(getApplicationContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        etStockiestOfficeMobileNo.setText("");
                    }
                }
            }
        });
        // Same first-digit rule for the stockist residence mobile number.
        etStockiestResidenceMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string1 = s.toString();
                if (!string1.isEmpty() || !string1.equals("")) {
                    if (!string1.startsWith("9") && !string1.startsWith("8") && !string1.startsWith("7") && !string1.startsWith("6")) {
                        Toast.makeText(getApplicationContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        etStockiestResidenceMobileNo.setText("");
                    }
                }
            }
        });
    }

    /**
     * Sets up the fused location client and the callback that stores coordinates and the address,
     * then asks for the last location, builds the request and starts updates once the settings
     * check completes.
     */
    private void getLatLongAddress() {
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Every location in a batch overwrites the previous one, so the last entry
                    // decides the stored values. A null entry blanks the address view but leaves
                    // geo_address at its earlier value.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            latitude = 0.0;
                            longitude = 0.0;
                            address_product_investigation.setText(" ");
                            continue;
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();

                            // The text from Constants.showLocationString is kept in geo_address
                            // for the saved report and is also shown on screen.
                            geo_address = Constants.showLocationString(latitude, longitude, context);
                            address_product_investigation.setText(geo_address);
                        }
                    }
                }
            };
            // createLocationRequest must run before checkForNewLocation. That check's completion
            // listener starts updates with locationRequest, which would otherwise still be null.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the context used by the location code, configures the toolbar, creates the GPS tracker
     * and database helper, and takes the date, time, network codes and identifiers stored with the
     * report.
     */
    private void initialize() {
        context = ProductInvestigationReportActivity.this;
        toolbar.setTitle(getResources().getString(R.string.product_investigation_report));
        toolbar.setTitleTextColor(getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);

        address_product_investigation = (TextView) findViewById(R.id.address_product_investigation);
        gpsTracker = new GPSTracker(this);
        dataBaseManipulate = new DataBaseManipulate(this);
        submitButton.setOnClickListener(this);

        curr_date = Validation.getDate();
        curr_time = Validation.getTime();
        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(this);

        // The user id comes from the "User_id" preference and is appended to order_id. unique_id
        // is a separate Constants.orderId() call.
        user_id = Constants.getPrefrence(this, "User_id");
        order_id = Constants.orderId() + user_id;
        unique_id = Constants.orderId();
    }

    /**
     * Adds nothing to the default behaviour. The toolbar home item routes through it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar home arrow goes back and closes this screen.
            case android.R.id.home:
                onBackPressed();
                this.finish();
                break;
            default:
                break;
        }
        // The superclass result is returned for every item, the home item included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the submit button is registered, so this is the one case handled.
            case R.id.submit_button:
                validateAndSubmitData();
                break;
        }
    }

    /**
     * Reads every field into its trimmed copy, checks the required fields and then the emails,
     * stopping at the first failure, and saves only when all checks pass.
     */
    private void validateAndSubmitData() {
        brand_product = etBrandProduct.getText().toString().trim();
        pack_size = etPackSizes.getText().toString().trim();
        product_purchased_from = etProductPurchasedFrom.getText().toString().trim();
        product_purchased_town = etProductPurchasedTown.getText().toString().trim();
        product_purchased_district = etProductPurchasedDistrict.getText().toString().trim();
        product_purchased_state = etProductPurchasedState.getText().toString().trim();
        product_purchased_phone_no = etProductPurchasedPhoneNo.getText().toString().trim();
        product_purchased_fax = etProductPurchasedFax.getText().toString().trim();
        product_purchased_email = etProductPurchasedEmail.getText().toString().trim();
        other_town_estimated_sales = etNamesOfOtherTowns.getText().toString().trim();
        manufacture_detail = etManufacturesDetailAddress.getText().toString().trim();
        manufacture_town = etManufacturesAddressTown.getText().toString().trim();
        manufacture_district = etManufacturesAddressDistrict.getText().toString().trim();
        manufacture_state = etManufacturesAddressState.getText().toString().trim();
        manufacture_godown_phone = etGodownPhoneNo.getText().toString().trim();
        manufacture_godown_mobile = etGodownMobileNo.getText().toString().trim();
        manufacture_godown_fax = etGodownFaxNo.getText().toString().trim();
        manufacture_godown_email = etGodownEmail.getText().toString().trim();
        manufacture_godown_office_phone = etOfficePhoneNo.getText().toString().trim();
        manufacture_godown_office_mobile = etOfficeMobileNo.getText().toString().trim();
        manufacture_godown_office_fax = etOfficeFaxNo.getText().toString().trim();
        manufacture_godown_office_email = etOfficeEmail.getText().toString().trim();
        manufacture_godown_residence_phone = etResidencePhoneNo.getText().toString().trim();
        manufacture_godown_residence_mobile = etResidenceMobileNo.getText().toString().trim();
        manufacture_godown_residence_fax = etResidenceFaxNo.getText().toString().trim();
        manufacture_godown_residence_email = etResidenceEmail.getText().toString().trim();
        details_stockiest = etStockiestDetailAddress.getText().toString().trim();
        stockiest_town = etStockiestAddressTown.getText().toString().trim();
        stockiest_district = etStockiestAddressDistrict.getText().toString().trim();
        stockiest_state = etStockiestAddressState.getText().toString().trim();
        stockiest_godown_phone = etStockiestGodownPhoneNo.getText().toString().trim();
        stockiest_godown_mobile = etStockiestGodownMobileNo.getText().toString().trim();
        stockiest_godown_fax = etStockiestGodownFaxNo.getText().toString().trim();
        stockiest_godown_email = etStockiestGodownEmail.getText().toString().trim();
        stockiest_office_phone = etStockiestOfficePhoneNo.getText().toString().trim();
        stockiest_office_mobile = etStockiestOfficeMobileNo.getText().toString().trim();
        stockiest_office_fax = etStockiestOfficeFaxNo.getText().toString().trim();
        stockiest_office_email = etStockiestOfficeEmail.getText().toString().trim();
        stockiest_residence_phone = etStockiestResidencePhoneNo.getText().toString().trim();
        stockiest_residence_mobile = etStockiestResidenceMobileNo.getText().toString().trim();
        stockiest_residence_fax = etStockiestResidenceFaxNo.getText().toString().trim();
        stockiest_residence_email = etStockiestResidenceEmail.getText().toString().trim();
        estimated_monthly_turnover = etEstimatedMonthlyTurnOver.getText().toString().trim();
        any_other_comment = etAnyOtherComment.getText().toString().trim();

        // Brand, pack size, retailer name, town, district and state are required, checked in that
        // order. Each tap reports only the first missing one with a toast. Every other field may
        // be empty.
        if (brand_product.isEmpty()) {
            Constants.customToast(this, "Enter brand & product !", 2);
        } else if (pack_size.isEmpty()) {
            Constants.customToast(this, "Enter pack size !", 2);
        } else if (product_purchased_from.isEmpty()) {
            Constants.customToast(this, "Enter product purchased from(Retailer's Name) !", 2);
        } else if (product_purchased_town.isEmpty()) {
            Constants.customToast(this, "Enter product purchased town !", 2);
        } else if (product_purchased_district.isEmpty()) {
            Constants.customToast(this, "Enter product purchased district !", 2);
        } else if (product_purchased_state.isEmpty()) {
            Constants.customToast(this, "Enter product purchased state !", 2);
        } else if (!isEmailValid(etProductPurchasedEmail.getText().toString()) && !etProductPurchasedEmail.getText().toString().equals("")) {
            etProductPurchasedEmail.setError("Please select valid email address");
        } else if (!isEmailValid(etGodownEmail.getText().toString()) && !etGodownEmail.getText().toString().equals("")) {
            etGodownEmail.setError("Please select valid godown email address");
        } else if (!isEmailValid(etOfficeEmail.getText().toString()) && !etOfficeEmail.getText().toString().equals("")) {
            etOfficeEmail.setError("Please select valid office email address");
        } else if (!isEmailValid(etResidenceEmail.getText().toString()) && !etResidenceEmail.getText().toString().equals("")) {
            etResidenceEmail.setError("Please select valid residence email address");
        } else if (!isEmailValid(etStockiestGodownEmail.getText().toString()) && !etStockiestGodownEmail.getText().toString().equals("")) {
            etStockiestGodownEmail.setError("Please select valid stockiest godown  address");
        } else if (!isEmailValid(etStockiestOfficeEmail.getText().toString()) && !etStockiestOfficeEmail.getText().toString().equals("")) {
            etStockiestOfficeEmail.setError("Please select valid stockiest office address");
        } else if (!isEmailValid(etStockiestResidenceEmail.getText().toString()) && !etStockiestResidenceEmail.getText().toString().equals("")) {
            etStockiestResidenceEmail.setError("Please select valid stockiest residence address");
        } else {
            // One row holds every form value plus location, address, network codes, date, time,
            // both ids, user, battery and GPS status. The last argument labels the row as this
            // report type.
            insert_status = dataBaseManipulate.saveProductInvestigationReport(brand_product, pack_size, product_purchased_from, product_purchased_town, product_purchased_district, product_purchased_state, product_purchased_phone_no, product_purchased_fax, product_purchased_email
                    , other_town_estimated_sales, manufacture_detail, manufacture_town, manufacture_district, manufacture_state, manufacture_godown_phone, manufacture_godown_mobile, manufacture_godown_fax, manufacture_godown_email, manufacture_godown_office_phone, manufacture_godown_office_mobile,
                    manufacture_godown_office_fax, manufacture_godown_office_email, manufacture_godown_residence_phone, manufacture_godown_residence_mobile, manufacture_godown_residence_fax, manufacture_godown_residence_email, details_stockiest, stockiest_town, stockiest_district, stockiest_state,
                    stockiest_godown_phone, stockiest_godown_mobile, stockiest_godown_fax, stockiest_godown_email, stockiest_office_phone, stockiest_office_mobile, stockiest_office_fax, stockiest_office_email, stockiest_residence_phone, stockiest_residence_mobile, stockiest_residence_fax, stockiest_residence_email, estimated_monthly_turnover, any_other_comment, latitude, longitude, geo_address, mcc_mnc, curr_date, curr_time, order_id, unique_id, user_id, battery_status, gps_status, "Product Investigation Report");
            // With a zero or negative result, nothing is shown and the form stays filled.
            if (insert_status > 0) {
                dataBaseManipulate.insertStatusOfSyncData();
                Constants.customToast(this, "Data submitted successfully !", 0);
                // Opens the main screen and finishes this one, so going back does not return to
                // the submitted form.
                startActivity(new Intent(ProductInvestigationReportActivity.this, NewMainActivity.class));
                finish();
            }
        }
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;

        // The pattern is compiled again on every call, which includes every keystroke in the
        // watched email fields.
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * Runs on every return to the screen, so battery and GPS status reflect the latest resume
     * before a submit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // When the device clock is not set to automatic, a dialog from Variables is shown about
        // it.
        if (!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }

        // The battery percentage is stored as text by concatenating it to an empty string.
        battery_status = "" + Constants.getBatteryPercentage(this);
        LocationManager lm = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // "1" marks GPS as switched off
        if (!gps_enabled) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    /**
     * Asks for high-accuracy updates about every 10,000 ms and accepts them as often as every
     * 5,000 ms.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Queries the last known location only when fine or coarse location permission is granted.
     * Without either, nothing is requested.
     */
    @SuppressLint("MissingPermission")
    public void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
        ) {

            fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful()) {
                    }
                }
            });
        }
    }

    /**
     * Checks location settings with a builder that has no location requests added. The listener
     * starts updates on completion, whether the check succeeded or failed.
     */
    @SuppressLint("RestrictedApi")
    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    /**
     * Starts updates only if fine or coarse permission is granted. It requests none itself, so
     * without permission latitude and longitude stay 0.0.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
        ) {
            // Uses the main looper, so the callback runs on the UI thread and can set the address
            // TextView directly.
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback,
                    Looper.getMainLooper());
        }
    }

    /**
     * Removes the location callback before the activity is destroyed, so no further updates write
     * into this screen's fields and views.
     */
    @Override
    protected void onDestroy() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
