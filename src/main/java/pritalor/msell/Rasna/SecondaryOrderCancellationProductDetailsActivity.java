/*
 * Loads the products of the order passed in the launching intent and shows them in a
 * SecondaryOrderCancellationProductAdapter list. initData wires the views, reads the intent's
 * order_id and date, and calls getData. getData fetches the order details from the server and
 * turns each product entry into an OrderStatusActivityProductModel. It then builds a new adapter
 * and swaps a loading shimmer for either the list or a no-data image. A search icon shows or hides
 * a text box, and its text is passed to the adapter's filter.
 */
package pritalor.msell.Rasna;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondaryOrderCancellationProductDetailsActivity extends AppCompatActivity {

    ApiInterface apiInterface;
    RecyclerView retailerListView;
    private LinearLayoutManager linearLayoutManager;
    ArrayList<OrderStatusActivityProductModel> mArrayList;
    SecondaryOrderCancellationProductAdapter mAdapter;
    Toolbar toolbar;
    ACProgressFlower dialog;
    DataBaseManipulate dm;
    Context context;
    TextView filterNameTv, txtglass;
    /**
     * Tracks the search box toggle: 0 when the box is hidden, 1 when it is shown.
     */
    int count = 0;
    /**
     * url_name is set to a fixed endpoint name in getData. company_id and base_url are read from
     * the local database there.
     */
    String base_url = "", url_name = "", company_id = "", from_date = "", to_date = "", current_month = "", order_id = "";
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    ImageView nodatafound;
    EditText filterData;
    String filterName = "";
    ShimmerFrameLayout shimmerFrameLayout;
    String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_order_cancellation_product_details);

        initData();
    }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout.
     */
    private void initData() {

        dm = new DataBaseManipulate(this);
        context = this;

        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        // The search box starts hidden and only the txtglass toggle shows it.
        filterData.setVisibility(View.GONE);


        mArrayList = new ArrayList<>();

        retailerListView = findViewById(R.id.retailer_list_view);
        linearLayoutManager = new LinearLayoutManager(context);

        toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.custom_title);
        title.setText("Canceled Sec Order");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        filterNameTv = findViewById(R.id.filterNameTv);
        shimmerFrameLayout = findViewById(R.id.shimmer);

        // Both dates are set to today's date from Validation.
        from_date = Validation.getDate();
        to_date = Validation.getDate();

        nodatafound = findViewById(R.id.nodatafound);


        // The activity that starts this screen must supply both extras. getStringExtra returns
        // null for a missing key, and that null is sent to the server unchanged.
        order_id = getIntent().getStringExtra("order_id");
        date = getIntent().getStringExtra("date");
        // This try only covers errors raised while building and enqueuing the request. Errors in
        // the response are handled inside the callback.
        try {
            getData(order_id, date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap shows the box with a close icon and sets count to 1, and the
                // second tap reverses this. Hiding the box leaves its text and the current filter
                // applied.
                if (count == 0) {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                } else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count = 0;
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

    public void getData(String order_id, String date) {

        // The shimmer stays visible until one of the callback branches below stops and hides it.
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        shimmerFrameLayout.startShimmer();

        String user_id = Constants.getPrefrence(context, "User_id");

        url_name = "order_details_behalf_of_order";

        base_url = dm.getBaseUrl();

        company_id = dm.getCompanyId();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        // The server receives the values in this order: endpoint name, order id, company id, date.
        Call<JsonObject> call = apiInterface.getOrderStatusProductData(url_name, order_id, company_id, date);

        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {

                    int code = response.code();

                    if (code == 200) {

                        JsonObject jsonObject = response.body();

                        boolean status = jsonObject.get("response").getAsBoolean();

                        if (status) {

                            JsonArray jsonArray = jsonObject.get("secondarySalesData").getAsJsonArray();

                            // An empty array goes to the "Data Not Found" branch.
                            if (jsonArray.size() != 0 && jsonArray != null) {

                                // Each successful response gets a fresh list, so the adapter built
                                // below never shares a list with an earlier one.
                                mArrayList = new ArrayList<>();

                                mArrayList.clear();


                                for (int i = 0; i < jsonArray.size(); i++) {

                                    // Every field follows the same rule: JSON null becomes "". A
                                    // missing key makes get return null, which throws and falls
                                    // into the catch block.
                                    String secondary_sale = jsonArray.get(i).getAsJsonObject().get("secondary_sale").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("secondary_sale").getAsString();

                                    String quantity = jsonArray.get(i).getAsJsonObject().get("quantity").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("quantity").getAsString();

                                    // weight_qty is stored on the model, but the adapter rows do
                                    // not display it.
                                    String weight_qty = jsonArray.get(i).getAsJsonObject().get("weight_qty").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("weight_qty").getAsString();

                                    String case_qty = jsonArray.get(i).getAsJsonObject().get("case_qty").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("case_qty").getAsString();

                                    String product_id = jsonArray.get(i).getAsJsonObject().get("product_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("product_id").getAsString();

                                    String product_name = jsonArray.get(i).getAsJsonObject().get("product_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("product_name").getAsString();

                                    // This local order_id shadows the method parameter and holds
                                    // the value from each product entry.
                                    String order_id = jsonArray.get(i).getAsJsonObject().get("order_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("order_id").getAsString();

                                    String retailer_id = jsonArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("retailer_id").getAsString();


                                    OrderStatusActivityProductModel model = new OrderStatusActivityProductModel();

                                    model.setSecondary_sale(secondary_sale);
                                    model.setQuantity(quantity);
                                    model.setWeight_qty(weight_qty);
                                    model.setCase_qty(case_qty);
                                    model.setProduct_id(product_id);
                                    model.setProduct_name(product_name);
                                    model.setOrder_id(order_id);
                                    model.setRetailer_id(retailer_id);

                                    mArrayList.add(model);

                                }


                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.GONE);
                                retailerListView.setVisibility(View.VISIBLE);

                                // A new adapter replaces any earlier one, so text already in the
                                // search box is not applied to it until the text changes again.
                                mAdapter = new SecondaryOrderCancellationProductAdapter(context, mArrayList);
                                retailerListView.setLayoutManager(linearLayoutManager);
                                retailerListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Each failure branch hides the list and shows the no-data image,
                                // but each has its own toast: an empty array, a false "response"
                                // and a status other than 200 each show different text.
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                retailerListView.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.VISIBLE);
                                Constants.customToast(context, "Data Not Found", Toast.LENGTH_LONG);
                            }
                        } else {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            retailerListView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            Constants.customToast(context, "No Data Found", Toast.LENGTH_LONG);

                        }
                    } else {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        retailerListView.setVisibility(View.GONE);
                        nodatafound.setVisibility(View.VISIBLE);
                        Constants.customToast(context, "Something went wrong", Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    retailerListView.setVisibility(View.GONE);
                    nodatafound.setVisibility(View.VISIBLE);
                    Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable error) {

                // Runs on network failure. Only the shimmer is stopped and hidden, and the list
                // and no-data image keep the visibility they had.
                call.cancel();

                shimmerFrameLayout.stopShimmer();

                shimmerFrameLayout.setVisibility(View.GONE);

                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });

    }

}
