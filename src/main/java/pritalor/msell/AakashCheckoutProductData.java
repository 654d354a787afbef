/*
 * Shows the checkout products stored in the local database as a list with one quantity field each.
 * On submit it writes one row per product into the checkout submission table, and every row
 * carries a shared order id, the time, position, address, cell info, battery level and GPS state.
 * onCreate runs initData, which loads the products through prepareCheckOutProductList, attaches
 * the adapter and wires the submit button. Location callbacks then update the latitude, longitude
 * and address fields that submitCheckOutProduct reads at submit time. The button's check fills
 * productQtyList in product order, and submitCheckOutProduct reads that list by the same
 * positions, so it must run only after that check passes; once every row is inserted it stores the
 * order id and opens the check-out screen.
 */
package pritalor.msell;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.attendancepackage.CheckOutActivity;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import mumayank.com.airlocationlibrary.AirLocation;

import org.json.JSONArray;
import org.json.JSONObject;

public class AakashCheckoutProductData extends AppCompatActivity implements OnMapReadyCallback  {
    Toolbar toolbar;
    public JSONObject parent_object, image_prntObject, imageObject, jsonobj;
    DataBaseManipulate db;
    Context context;
    TextView customTitle;
    private SimpleDateFormat sdf;
    private String battery_status = "";
    private String gps_status = "";
    /**
     * These start at 0 and are overwritten by the AirLocation callback, the camera-idle listener
     * and, when offline, the GPS tracker; whichever wrote last is saved with each submitted row.
     */
    private double latitude = 0, longitude = 0;
    private GPSTracker gps;
    private AirLocation airLocation;
    /**
     * Holds the result of the most recent insert; submitCheckOutProduct checks it again after its
     * loop, together with allRowsInserted.
     */
    long insertStatus;
    Button submit_btn;
    AakashCheckoutProductDataAdapter mAdapter;
    RecyclerView recyclerView;
    /**
     * One map per product row, keyed by database column name; its order is the adapter's position
     * order, which the quantity lookups rely on.
     */
    private ArrayList<HashMap<String, String>> product_list;
    private GoogleMap mMap;
    private LocationManager locationManager;
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    private SupportMapFragment supportMapFragment;
    private String address;
    private ConnectionCheck connectionCheck;
    String locality = "" , country = "";
    int count1 = 0;
    /**
     * Cell identity text from Constants.getMcc_Mnc_Lac_CellId, stored in the mcc column of every
     * submitted row.
     */
    private String check_mcc_mnc_lac_cellId = "";
    String product_qty = "" ;
    /**
     * Quantities typed by the user, one entry per product position, rebuilt on each submit click
     * and read back by submitCheckOutProduct.
     */
    ArrayList productQtyList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aakash_checkout_product_data);

        try {
            // initData is wrapped so that a failure while finding views or loading products is
            // printed rather than crashing; the screen keeps whatever was set up before the
            // failure.
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        permissionCheck();
        // AirLocation reports asynchronously; each success replaces the coordinates and stores the
        // resolved address under the CheckOutLocation preference, while a failure leaves the
        // earlier values untouched.
        airLocation = new AirLocation(this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    address = Constants.getGeoLocationAddress(AakashCheckoutProductData.this, latitude, longitude);
                    Constants.setPrefrence(AakashCheckoutProductData.this, "CheckOutLocation", address);
                }
            }

            @Override
            public void onFailed(AirLocation.LocationFailedEnum locationFailedEnum) {

            }
        });
        // Only builds the camera-idle listener, which reads mMap, the field that onMapReady
        // assigns.
        setCameraLocation();
    }

    private void setCameraLocation() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The map's centre becomes the new position and is reverse-geocoded to a single
                // result; address changes only when both the address line and the country are
                // non-empty, but the preference is written either way.
                LatLng latLng = mMap.getCameraPosition().target;
                latitude = latLng.latitude;
                longitude = latLng.longitude;

                Geocoder geocoder = new Geocoder(AakashCheckoutProductData.this);
                try {
                    List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (addressList != null && addressList.size() > 0) {
                        locality = addressList.get(0).getAddressLine(0);
                        country = addressList.get(0).getCountryName();
                        if (!locality.isEmpty() && !country.isEmpty()) {
                            address = locality + "  " + country;
                        }
                        Constants.setPrefrence(AakashCheckoutProductData.this, "CheckOutLocation", locality + " " + country);
                    }
                } catch (IOException e) {
                    // A geocoder I/O failure is only printed, so address and the preference keep
                    // their earlier values.
                    e.printStackTrace();
                }
            }
        };
    }

    //Permission Check
    public void permissionCheck() {
        // Requests fine and coarse location together; the outcome is not acted on here, and when a
        // rationale is due the request simply continues.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).onSameThread()
                .check();
    }

    //dialogue box to open gps if it's closed
    private void buildAlertMessageNoGps() {
        // Yes opens the system location settings, No closes the dialog and this screen;
        // setCancelable(false) means Back cannot dismiss it without choosing.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The permission request is repeated only when both permissions are missing; with either
        // one granted the map goes on to show the device location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            permissionCheck();

            return;
        }
        mMap.setMyLocationEnabled(true);

        // Marks and centres the current coordinates at zoom 15; they are still 0,0 if no location
        // has been set yet.
        LatLng latLng = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions().position(latLng).title("You are Here !"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
    }

    // Clears the adapter's submission lists and refreshes time, battery and GPS state
    @Override
    protected void onResume() {
        super.onResume();
        // The lists are static and shared by every adapter instance, so they are emptied each time
        // the screen comes back to the front.
        AakashCheckoutProductDataAdapter.submitQtyList.clear();
        AakashCheckoutProductDataAdapter.submitIdList.clear();
        AakashCheckoutProductDataAdapter.submitNameList.clear();
        // context is assigned in initData, which onCreate runs before onResume, so it is set by
        // this point.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        //battery
        battery_status = ""+Constants.getBatteryPercentage(context);

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // gps_status is "1" when the GPS provider is off and "0" when it is on, the same rule
            // initData applies.
            gps_status = "1";
        } else
            gps_status = "0";

    }

    //Initialize Data
    public void initData() {
        jsonobj = new JSONObject();
        parent_object = new JSONObject();
        // context must be assigned before the GPS tracker, the battery reading and the adapter
        // below use it.
        context = this;
        db = new DataBaseManipulate(this);
        gps = new GPSTracker(context);

        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("CheckOut Product");
        this.setSupportActionBar(toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.retailer_list_view);
        submit_btn = (Button) findViewById(R.id.attendance_submit_btn);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("hh:mm:ss");

        battery_status = "" + Constants.getBatteryPercentage(context);

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else
            gps_status = "0";

        // Runs while latitude and longitude are still 0, so without a network connection it seeds
        // them from the GPS tracker.
        getLat_Long_Mcc_Mnc_Lac_Cellid();

        // Here is the submit button//
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so that repeated clicks do not append to the previous attempt's
                // quantities.
                productQtyList.clear();
                // Every product's quantity is read from the adapter, on the screen or scrolled off it.
                for ( int itemPosition  = 0 ; itemPosition < product_list.size() ; itemPosition++ ) {

                    // A position never typed into has no entry, which is stored as an empty
                    // string.
                    product_qty = mAdapter.qtyByPosition.get( itemPosition  );
                    productQtyList.add(product_qty == null ? "" : product_qty);
                }

                // With three products and quantities typed only at positions 0 and 2, the list is
                // ["5", "", "2"], so the toast is shown and nothing is saved; isEmpty covers a
                // screen with no products.
                if ( productQtyList.contains("") || productQtyList.isEmpty()){
                    Constants.customToast(context,"Please Fill All Product Quantity",1);
                }else{
                    submitCheckOutProduct();
                }

            }
        });

        // The same list object is filled here and then handed to the adapter, so the rows loaded
        // are exactly the ones shown and submitted.
        product_list = new ArrayList<>();
        try {
            prepareCheckOutProductList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAdapter = new AakashCheckoutProductDataAdapter(context, product_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Submission reads the typed quantities that the adapter keeps per product; one cached
        // view per product spares rebinding rows scrolled off the screen.
        recyclerView.setItemViewCacheSize(product_list.size());
        mAdapter.notifyDataSetChanged();
    }

    //prepare checkout product list for adapter list
    public void prepareCheckOutProductList() {
        // Cleared first so that a reload replaces the rows instead of duplicating them.
        product_list.clear();
        Cursor cursor = db.getAllCheckOutProductList();


        // A null cursor or one with no rows leaves the list empty, and the submit check then
        // refuses to save.
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    product_list.clear();
                    if (cursor.moveToFirst()) {
                        do {
                            // Every column is read as text by name, and the row's map uses the
                            // same names as keys.
                            String id = cursor.getString(cursor.getColumnIndex("id"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            String company_id = cursor.getString(cursor.getColumnIndex("company_id"));
                            String c1_color_code = cursor.getString(cursor.getColumnIndex("c1_color_code"));
                            String catalog_0_id = cursor.getString(cursor.getColumnIndex("catalog_0_id"));
                            String status = cursor.getString(cursor.getColumnIndex("status"));
                            String created_at = cursor.getString(cursor.getColumnIndex("created_at"));
                            String created_by = cursor.getString(cursor.getColumnIndex("created_by"));
                            String updated_at = cursor.getString(cursor.getColumnIndex("updated_at"));
                            String updated_by = cursor.getString(cursor.getColumnIndex("updated_by"));
                            String catalog_1_sequence = cursor.getString(cursor.getColumnIndex("catalog_1_sequence"));

                            HashMap<String, String> item = new HashMap<String, String>();
                            item.put("id", id);
                            item.put("name", name);
                            item.put("company_id", company_id);
                            item.put("c1_color_code", c1_color_code);
                            item.put("catalog_0_id", catalog_0_id);
                            item.put("status", status);
                            item.put("created_at", created_at);
                            item.put("created_by", created_by);
                            item.put("updated_at", updated_at);
                            item.put("updated_by", updated_by);
                            item.put("catalog_1_sequence", catalog_1_sequence);


                            product_list.add(item);
                        } while (cursor.moveToNext());


                    }
                }

            } catch (Exception e) {
                // An error part-way through keeps the rows already added, and the finally block
                // still closes the cursor.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }

        }
    }

    //Here the data is submitted inside the DB//
    public void submitCheckOutProduct() {

        String user_id = Constants.getPrefrence(context, "User_id");
        // The order id is the current time to the second followed by the user id; each row's
        // unique_id appends the product id to it.
        String order_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + user_id;
        String company_id = db.getCompanyId();
        String Date = Validation.getDate();
        String Time = Validation.getTime();

        JSONArray jsonArray = new JSONArray();
        // Stays true only if every insert returns a positive id without throwing.
        boolean allRowsInserted = true;

        // The same walk as the submit check, with each product paired with its checked quantity.
        for ( int itemPosition  = 0 ; itemPosition < product_list.size() ; itemPosition++ ) {

            String product_id = product_list.get(itemPosition).get("id");
            String product_name = product_list.get(itemPosition).get("name");
            // Relies on the submit click having filled productQtyList for this same product_list,
            // one entry per position in the same order.
            String product_qty = (String) productQtyList.get(itemPosition);

            String unique_id = order_id + product_id;
            // The date and time strings are joined with a single space into the date_time column.
            String dataTime = Date + " " + Time;
            String latString = String.valueOf(latitude);
            String longString = String.valueOf(longitude);
            String add = address;
            String mcc_mnc_lac_cid = check_mcc_mnc_lac_cellId;
            String batteryStatus = battery_status;
            String gpsStatus = gps_status;
            if (product_qty.isEmpty()) {
                // An empty quantity would be saved as "0", although the submit check normally
                // stops empty quantities before this point.
                product_qty = "0";
            }

            try {


                ContentValues contentValues = new ContentValues();

                contentValues.clear();
                contentValues.put("product_id", product_id);
                contentValues.put("unique_id", unique_id);
                contentValues.put("product_name", product_name);
                contentValues.put("order_id", order_id);

                contentValues.put("user_id", user_id);
                contentValues.put("company_id", company_id);
                contentValues.put("date_time", dataTime);
                contentValues.put("latitude", latString);
                contentValues.put("longitude", longString);
                contentValues.put("location", add);
                contentValues.put("mcc", mcc_mnc_lac_cid);
                contentValues.put("battery_status", batteryStatus);
                contentValues.put("gps_status", gpsStatus);
                contentValues.put("delete_status", "0");
                contentValues.put("product_qty", product_qty);

                // insertStatus is overwritten on every row, so a failed row is also recorded in
                // allRowsInserted. It keeps its field value if that insert throws.
                insertStatus = db.InsertData("aakashCheckOutProductSubmissionTable", contentValues, "id");
                if (insertStatus <= 0) {
                    allRowsInserted = false;
                }
            } catch (Exception e) {
                allRowsInserted = false;
                e.printStackTrace();
                System.out.println(e);
            }
        }


        // With no products the loop never runs and insertStatus keeps its previous value, 0 on a
        // first attempt, so the failure toast is shown.
        if (allRowsInserted && insertStatus > 0) {
            Constants.customToast(context, "Product Data Submitted Successfully", 1);
            Intent intent = new Intent(context, CheckOutActivity.class);
            // The status flag and order id go into preferences before the check-out screen opens,
            // and finish() removes this screen from the back stack.
            Constants.setPrefrence(context,"productStatus","yes");
            Constants.setPrefrence(context,"AAkashCheckoutOrderid",order_id);
            startActivity(intent);
            finish();
        } else {
            Constants.customToast(context, "Data not Submitted", 1);
        }
    }

    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        // getting lat ,lng,mcc,mnc,lac,cellid for adding to data base
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
        // The text "false" is only logged here; it is still saved unchanged as the mcc value.
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }

        try {
            int status = ConnectionCheck.isConnected(this);

            // The GPS tracker is consulted only when there is no network connection; otherwise the
            // coordinates are left for the location callbacks to fill.
            if (status == NetworkUtils.TYPE_NOT_CONNECTED) {

                // Any one of the three tracker flags is enough to read coordinates from it; with
                // none set, both coordinates are reset to 0.
                if (gps.canGetLocation || gps.isGPSEnabled || gps.isNetworkEnabled) {
                    // getting GPS coordinates
                    latitude = gps.getLatitude();
                    longitude = gps.getLongitude();
                } else {
                    latitude = 0;
                    longitude = 0;
                }

            }
        } catch (Exception e) {
            // Failures are only printed, leaving the coordinates as they were.
            e.printStackTrace();
        }
    }

}
