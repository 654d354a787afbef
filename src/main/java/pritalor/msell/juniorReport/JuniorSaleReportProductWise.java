/*
 * Fetches a product-wise sales summary for one user from the server and shows it in a filterable
 * list. onCreate reads the date, range, beat and retailer extras and, when online, calls
 * beatProductWiseDataToShow, which shows a progress dialog, chooses the endpoint name and sends
 * the request through Retrofit. A 200 reply whose response flag is true is turned row by row into
 * JuniorSaleReportProductModel objects, which a new JuniorSaleProductReportAdapter then lists. The
 * search box, toggled by the glass icon, filters that adapter once it exists, and every branch of
 * the callback dismisses the dialog.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JuniorSaleReportProductWise extends AppCompatActivity {
    ListView report_listview;
    ArrayList<JuniorSaleReportProductModel> mJuniorSaleReportModelArrayList;
    JuniorSaleProductReportAdapter mAdapter;
    Context mContext;
    DataBaseManipulate db;
    EditText filterData;
    TextView txtglass,finalValue;
    String selectedId;
    JSONObject json;
    ConnectionDetector cd;
    ACProgressFlower dialog;
    /**
     * Formats to at most two decimals without trailing zeros: 7.129 becomes 7.13 and 2.0 becomes
     * 2.
     */
    DecimalFormat df = new DecimalFormat("#.##");
    private DataBaseManipulate dm;

    String date = "";
    String retailer_id = "";
    String beat_id = "";
    private ApiInterface apiInterface;
    private String userID , url_name = "", base_url = "", company_id = "";
    String from_date = "", to_date = "";
    /**
     * count is 0 while the search box is hidden and 1 while it is shown; c_qty is a field, so it
     * holds the last row's formatted case quantity until the next row sets it.
     */
    int count=0;String c_qty="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junior_sales_report_product_wise);
        initData();
        // The extras are read after initData and passed to the request as they are, including null
        // for a missing one.
        userID = getIntent().getStringExtra("user_id");
        date = getIntent().getStringExtra("user_Date");
        retailer_id = getIntent().getStringExtra("retailer_id");
        beat_id = getIntent().getStringExtra("beat_id");
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(mContext, "Please Connect to Internet !!" , Toast.LENGTH_LONG).show();
        } else {
            try {
                beatProductWiseDataToShow(date, from_date, to_date, beat_id, retailer_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initData()
    {
        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView custom_title = findViewById(R.id.custom_title);
        custom_title.setText(R.string.product_sales_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        report_listview = findViewById(R.id.report_listview);
        finalValue = findViewById(R.id.final_value);
        finalValue.setVisibility(View.GONE);
        db = new DataBaseManipulate(mContext);
        db.getCompanyId();
        mJuniorSaleReportModelArrayList = new ArrayList<>();
        cd = new ConnectionDetector(mContext);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);

        //click on glass
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips between showing the search box with a close icon and hiding it
                // with a search icon; hiding it does not clear the text or the filter already
                // applied.
                if (count==0)
                {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count=1;
                }else
                {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count=0;
                }
            }
        });
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Typing filters the list once a response has created mAdapter.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same exit as back.
        onBackPressed();
        return true;
    }

    public void beatProductWiseDataToShow(String user_Date, String fromDate, String toDate, String beatId, String retailerId) {
        dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // A ReportCallType of 138 uses a fixed endpoint name; any other value looks the name up
        // under JUNIOR_PRODUCT_WISE_SALE in the local URL list. The same level string is also sent
        // as a request parameter.
        String level = Constants.getPrefrence(mContext, "ReportCallType");
        if (level.equals("138")) {
            url_name = "junior_product_wise_capture_data";
        }
        else
        {
            url_name=db.getUrlList("JUNIOR_PRODUCT_WISE_SALE");
        }
        // A new Retrofit client is built on each call from the base URL stored in the local
        // database, so a changed base URL takes effect on the next request.
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        // Arguments go by position to getProductWiseDataShow, so their order here must match its
        // parameter list.
        Call<JsonObject> userCall = apiInterface.getProductWiseDataShow(url_name, user_Date, fromDate, toDate, userID, beatId, retailerId,level,company_id);
        // enqueue runs the request off the UI thread, and Retrofit on Android delivers these
        // callbacks on the main thread, which lets them touch the list and dialog directly.
        userCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only status 200 counts as a reply; any other code, even another 2xx, shows
                    // the generic error.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A missing response key throws here and ends in the catch below with the
                        // generic error.
                        boolean responseStatus = jsonObject.get("response").getAsBoolean();

                        if (responseStatus) {
                            JsonArray jsonMain = jsonObject.get("result").getAsJsonArray();
                            if (jsonMain != null) {
                                // The list is cleared before refilling so repeated calls do not
                                // stack rows; the local user_table is also emptied, though this
                                // method writes nothing back to it.
                                mJuniorSaleReportModelArrayList.clear();
                                db.Alldelete("user_table");
                                for (int i = 0; i < jsonMain.size(); i++){
                                    String product_id = "";
                                    String product_name = "";
                                    String product_qty = "";
                                    String sale_value = "";
                                    String final_value = "";
                                    String case_qty = "";
                                    String litre_qty = "";
                                    String weight_qty = "";

                                    // A JSON null becomes an empty string, but an absent key makes
                                    // get return null, so the call throws and the whole response
                                    // falls to the catch below; only litre has its own try and
                                    // falls back to empty.
                                    if (jsonMain.get(i).getAsJsonObject().get("product_id").isJsonNull()) {
                                        product_id = "";
                                    } else {
                                        product_id = jsonMain.get(i).getAsJsonObject().get("product_id").getAsString();
                                    }
                                    if (jsonMain.get(i).getAsJsonObject().get("product_name").isJsonNull()) {
                                        product_name = "";
                                    } else {
                                        product_name = jsonMain.get(i).getAsJsonObject().get("product_name").getAsString();
                                    }
                                    if (jsonMain.get(i).getAsJsonObject().get("qty").isJsonNull()) {
                                        product_qty = "";
                                    } else {
                                        product_qty = jsonMain.get(i).getAsJsonObject().get("qty").getAsString();
                                    }
                                    if (jsonMain.get(i).getAsJsonObject().get("sale").isJsonNull()) {
                                        sale_value = "";
                                    } else {
                                        sale_value = jsonMain.get(i).getAsJsonObject().get("sale").getAsString();
                                    }
                                    if (jsonMain.get(i).getAsJsonObject().get("final_value").isJsonNull()) {
                                        final_value = "";
                                    } else {
                                        final_value = jsonMain.get(i).getAsJsonObject().get("final_value").getAsString();
                                    }  if (jsonMain.get(i).getAsJsonObject().get("weight_qty").isJsonNull()) {
                                        weight_qty = "";
                                    } else {
                                        weight_qty = jsonMain.get(i).getAsJsonObject().get("weight_qty").getAsString();
                                    }
                                    if (jsonMain.get(i).getAsJsonObject().get("case_qty").isJsonNull()) {
                                        case_qty = "";
                                    } else {
                                        case_qty = jsonMain.get(i).getAsJsonObject().get("case_qty").getAsString();
                                    }
                                    try {
                                        if (jsonMain.get(i).getAsJsonObject().get("litre").isJsonNull()) {
                                            litre_qty = "";
                                        } else {
                                            litre_qty = jsonMain.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        }
                                    } catch (Exception e) {e.printStackTrace();litre_qty = "";}

                                    // An empty case quantity is treated as 0.0 so parsing cannot
                                    // fail on it; a non-numeric value still throws
                                    // NumberFormatException and ends the response in the catch
                                    // without a new adapter.
                                    if (TextUtils.isEmpty(case_qty)&&case_qty.equalsIgnoreCase("")) {case_qty = "0.0";}
                                    double d = Double.parseDouble(case_qty);
                                    // case_qty is never empty at this point, so c_qty is set on
                                    // every row: 12.5 stays 12.5 and an empty value becomes 0.
                                    if(!TextUtils.isEmpty(case_qty)&&!case_qty.equalsIgnoreCase("")){ c_qty = df.format(d);}
                                    String qty_value=String.valueOf(c_qty);

                                    // The model gets the formatted case quantity, while quantity,
                                    // sale, final value, weight and litre keep the server text.
                                    JuniorSaleReportProductModel mJuniorSaleReportModel = new JuniorSaleReportProductModel();
                                    mJuniorSaleReportModel.setId(product_id);
                                    mJuniorSaleReportModel.setName(product_name);
                                    mJuniorSaleReportModel.setQty(product_qty);
                                    mJuniorSaleReportModel.setSale_value(sale_value);
                                    mJuniorSaleReportModel.setFinal_price(final_value);
                                    mJuniorSaleReportModel.setWeight_Qty(weight_qty);
                                    mJuniorSaleReportModel.setCase_qty(qty_value);
                                    mJuniorSaleReportModel.setLitreQty(litre_qty);
                                    mJuniorSaleReportModelArrayList.add(mJuniorSaleReportModel);
                                }
                            }
                            // A new adapter replaces any earlier one, so text already typed in the
                            // search box is not applied to this list until the text changes again.
                            mAdapter = new JuniorSaleProductReportAdapter(mContext,mJuniorSaleReportModelArrayList);
                            report_listview.setAdapter(mAdapter);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            // A false response leaves the list and adapter as they were.
                            Constants.customToast(mContext, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mContext, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mContext, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a transport failure the dialog is closed and the user is told to check the
                // connection; nothing is retried.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });
    }
}
