/*
 * Shows the detail rows of the DSR summary report for one user, beat and dealer. onCreate reads
 * those three ids from the launching intent and the date range from stored preferences, then
 * getDSRDetail sends one asynchronous Retrofit request to the base URL kept in the local database.
 * A non-cancelable progress dialog covers the screen while the call runs, and each outcome branch
 * dismisses it. On success each entry of finalProductDetails becomes a DSRSummeryDetailModel, and
 * the list is bound to the ListView through a new adapter.
 */
package pritalor.msell.reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DSRSummeryDetatil extends AppCompatActivity {
    ListView mListView;
    DSRSummeryDetailAdapter mAdapter;
    Context mCxt;
    private DataBaseManipulate dm;
    DSRSummeryDetailModel dsrSummeryDetailModel;
    /**
     * Holds the parsed rows; getDSRDetail creates it anew per request and hands it to the adapter
     * by reference.
     */
    ArrayList<DSRSummeryDetailModel> noAttendanceReportList;
    String user_id = "";
    String beat_id = "";
    String dealer_id = "";
    String from_date = "";
    String to_date = "";


    private ApiInterface apiInterface;
    private ProgressDialog dialog;
    /**
     * url_name names the endpoint passed to getDSRSummeryShow; base_url and company_id come from
     * the local database on each request.
     */
    private String url_name = "", base_url = "", company_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_s_r_summery_detatil);

        Toolbar t = (Toolbar) findViewById(R.id.toolbar);
        t.setTitle(R.string.dsr_summery_report);
        setSupportActionBar(t);

        mCxt = this;
        dm = new DataBaseManipulate(this);
        mListView = (ListView) findViewById(R.id.attendance_listview);

        if (getIntent() != null) {
            // Each extra is read with toString(), so the caller may store the ids as numbers or
            // strings; a missing key makes get() return null and this line throws.
            user_id = getIntent().getExtras().get("user_id").toString();
            beat_id = getIntent().getExtras().get("beat_id").toString();
            dealer_id = getIntent().getExtras().get("dealer_id").toString();
        }

        // The date range is not taken from the intent, so the launching screen must have stored
        // dsr_from_date and dsr_to_date beforehand.
        from_date = Constants.getPrefrence(mCxt, "dsr_from_date");
        to_date = Constants.getPrefrence(mCxt, "dsr_to_date");

        getDSRDetail(user_id, beat_id, dealer_id);
    }

    private void getDSRDetail(String user_id, String beat_id, String dealer_id) {

        // The dialog cannot be cancelled by the user, so every branch of the callback below has to
        // dismiss it or the screen stays blocked.
        dialog = new ProgressDialog(mCxt, R.style.DialogSlideAnim);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        url_name = "juniorSaleDetailsReport";
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        noAttendanceReportList = new ArrayList<>();
        // A Retrofit client is built for the stored base URL on every call.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // Argument order differs from this method's own parameters: endpoint, from date, to date,
        // user, dealer, beat, then company.
        Call<JsonObject> call = apiInterface.getDSRSummeryShow(url_name, from_date, to_date, user_id, dealer_id, beat_id, company_id);
        // enqueue returns at once; on Android, Retrofit delivers onResponse and onFailure on the
        // main thread, so the UI changes inside them are allowed.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is treated as success; any other code, including other 2xx
                    // codes, shows the generic error toast.
                    if (response.code() == 200) {
                        JsonObject object = response.body();
                        // A false response flag means no data and shows the not-found toast; a
                        // null body or a missing response key throws and lands in the catch block.
                        if (object.get("response").getAsBoolean()) {
                            JsonArray details_array = object.get("finalProductDetails").getAsJsonArray();

                            if (details_array != null) {
                                noAttendanceReportList.clear();
                                for (int i = 0; i < details_array.size(); i++) {
                                    // A JSON null becomes an empty string; a key absent from the
                                    // entry makes get() return null, so isJsonNull throws and the
                                    // whole list is abandoned through the catch block.
                                    String sku_name = details_array.get(i).getAsJsonObject().get("sku_name").isJsonNull() ? "" : details_array.get(i).getAsJsonObject().get("sku_name").getAsString();
                                    String final_product_type = details_array.get(i).getAsJsonObject().get("final_product_type").isJsonNull() ? "" : details_array.get(i).getAsJsonObject().get("final_product_type").getAsString();

                                    String quantity_per_case = details_array.get(i).getAsJsonObject().get("quantity_per_case").isJsonNull() ? "" : details_array.get(i).getAsJsonObject().get("quantity_per_case").getAsString();
                                    // The key is read exactly as spelled here,
                                    // quantiy_per_other_type.
                                    String quantity_per_other_type = details_array.get(i).getAsJsonObject().get("quantiy_per_other_type").isJsonNull() ? "" : details_array.get(i).getAsJsonObject().get("quantiy_per_other_type").getAsString();
                                    String product_quantity = details_array.get(i).getAsJsonObject().get("product_quantity").isJsonNull() ? "" : details_array.get(i).getAsJsonObject().get("product_quantity").getAsString();
                                    // getAsString turns a numeric JSON value into its text, so
                                    // 150.5 in the response is stored as "150.5".
                                    String total_sale_value = details_array.get(i).getAsJsonObject().get("totalSaleValue").isJsonNull() ? "" : details_array.get(i).getAsJsonObject().get("totalSaleValue").getAsString();
                                    String total_sale_value_with_scheme = details_array.get(i).getAsJsonObject().get("totalSaleValueWithScheme").isJsonNull() ? "" : details_array.get(i).getAsJsonObject().get("totalSaleValueWithScheme").getAsString();
                                    String finalQty = details_array.get(i).getAsJsonObject().get("finalQty").isJsonNull() ? "" : details_array.get(i).getAsJsonObject().get("finalQty").getAsString();

                                    DSRSummeryDetailModel dSRSummeryDetailModel = new DSRSummeryDetailModel(sku_name, final_product_type, quantity_per_case,
                                            quantity_per_other_type, product_quantity, total_sale_value, total_sale_value_with_scheme, finalQty);
                                    noAttendanceReportList.add(dSRSummeryDetailModel);
                                }
                            }

                            // A new adapter is set on each successful response, so the rows shown
                            // are exactly the ones parsed in this pass.
                            mAdapter = new DSRSummeryDetailAdapter(mCxt, noAttendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            // The list is made visible only here, after a successful parse.
                            mListView.setVisibility(View.VISIBLE);
                            dialog.dismiss();

                        }else {
                            dialog.dismiss();
                            Constants.customToast(mCxt,"Data not found !",2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCxt, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCxt, "Something went wrong !", 1);

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // onFailure covers cases where no HTTP response arrived at all, such as no network
                // or a timeout.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCxt, "Please check your Internet", 1);

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
