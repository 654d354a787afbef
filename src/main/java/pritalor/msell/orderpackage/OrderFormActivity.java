package pritalor.msell.orderpackage;

import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order form of a customer met in the field: the customer's name, contact number, email and
 * address, a product and its number of units. Submit sends it to the server with the place,
 * battery and GPS state of the entry.
 */
public class OrderFormActivity extends AppCompatActivity {

    Context mContext;
    DataBaseManipulate db;
    EditText customerName, contactNo, emailId, address, units;
    Spinner mProductSpinner;
    ArrayList<String> productIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form);
        mContext = this;
        db = new DataBaseManipulate(mContext);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Order Form");
        setSupportActionBar(toolbar);

        customerName = findViewById(R.id.customer_name_et);
        contactNo = findViewById(R.id.customer_contact_no_et);
        emailId = findViewById(R.id.customer_email_et);
        address = findViewById(R.id.customer_address_et);
        units = findViewById(R.id.number_of_unit_et);
        mProductSpinner = findViewById(R.id.order_form_product_spin);
        ArrayList<String> productNames = new ArrayList<>();
        Cursor cursor = db.getAddProduct();
        while (cursor.moveToNext()) {
            productIds.add(cursor.getString(cursor.getColumnIndex("p_code")));
            productNames.add(cursor.getString(cursor.getColumnIndex("p_name")));
        }
        cursor.close();
        mProductSpinner.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, productNames));

        findViewById(R.id.order_form_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        if (TextUtils.isEmpty(customerName.getText().toString().trim())) {
            customerName.setError("Enter the customer name");
            return;
        }
        if (TextUtils.isEmpty(units.getText().toString().trim()) || mProductSpinner.getSelectedItemPosition() < 0) {
            Toast.makeText(mContext, "Please choose a product and its units", Toast.LENGTH_SHORT).show();
            return;
        }
        GPSTracker gps = new GPSTracker(mContext);
        double lat = gps.getLatitude();
        double lng = gps.getLongitude();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String userId = Constants.getPrefrence(mContext, "User_id");
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        apiInterface.getOrderFormdetails(db.getUrlList("ORDERFORM"), userId, db.getCompanyId(),
                customerName.getText().toString(), contactNo.getText().toString(), emailId.getText().toString(),
                address.getText().toString(), productIds.get(mProductSpinner.getSelectedItemPosition()),
                String.valueOf(lat), String.valueOf(lng), Constants.getMcc_Mnc_Lac_CellId(mContext),
                Constants.showLocationString(lat, lng, mContext), units.getText().toString(),
                String.valueOf(Constants.getBatteryPercentage(mContext)),
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "1" : "0", userId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject body = response.body();
                        if (body != null && body.has("response") && body.get("response").getAsBoolean()) {
                            Toast.makeText(mContext, "Order submitted successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "Order not submitted", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(mContext, "Server error", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
