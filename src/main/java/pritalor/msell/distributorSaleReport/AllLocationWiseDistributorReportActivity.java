/*
 * Lists locations with their sale values for one distributor and salesman over a date range, all
 * taken from the launching Intent. onCreate reads the extras, initData binds the views and copies
 * the extras into preferences, and markAttendance checks connectivity before calling
 * locationForDealerIdForUserIdWithTotalSalesShow. That method's Retrofit callback turns each
 * result object into a LocationWiseDistReportModel, rebuilds the adapter that the search box
 * filters, and shows the sum of sales. Back reopens SalemanWiseDistReport with the distributor and
 * the dates.
 */
package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllLocationWiseDistributorReportActivity extends AppCompatActivity {

	Context context;
	ConnectionDetector mConnectionDetector;

	ArrayList<LocationWiseDistReportModel> arrmodel;
	ListView mAllLocationListview;

	String userId;
	JSONArray user;
	LocationWiseDistReportAdapter adapter;

	/**
	 * Set from the Intent in onCreate. The dates come from the keys "fromDate" and "todate", and
	 * any absent extra leaves its field null.
	 */
	String userUrl, distId, salemanId, fromdate, todate;

	TextView header__final_value_textView;

	EditText searchEt;
	DataBaseManipulate db;

	private LinearLayout totalLayout;
	private TextView tvTotalValue;
	/**
	 * Starts at 0.0 and grows by every non-empty sale in the response.
	 */
	private Double totalValue = 0.0;

	private ApiInterface apiInterface;
	private ACProgressFlower dialog;
	private String url_name = "", base_url = "", company_id = "";
	String filterName = "";
	TextView filterNameTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main_dist);

		// The extras are read before initData because initData writes them to preferences.
		distId = getIntent().getStringExtra("DistId");
		salemanId = getIntent().getStringExtra("salemanId");
		fromdate = getIntent().getStringExtra("fromDate");
		todate = getIntent().getStringExtra("todate");
		filterName = getIntent().getStringExtra("filterName");
		initData();
		markAttendance();

		searchEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Typing filters the list once a response has created adapter.
				if (adapter != null) {
					adapter.getFilter().filter(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

	}

	public void initData() {
		context = this;
		db = new DataBaseManipulate(this);
		Toolbar mToolBar = findViewById(R.id.toolbar);
		((TextView) findViewById(R.id.custom_title)).setText(R.string.all_location);
		mToolBar.setTitle("");
		setSupportActionBar(mToolBar);
		userId = Constants.getPrefrence(context, "User_id");
		mAllLocationListview = findViewById(R.id.main_listView);
		arrmodel = new ArrayList<>();
		mConnectionDetector = new ConnectionDetector(context);
		searchEt = findViewById(R.id.search_edittext);
		searchEt.setVisibility(View.VISIBLE);
		totalLayout = findViewById(R.id.total_layout);
		tvTotalValue = findViewById(R.id.total_sale_textView);
		totalLayout.setVisibility(View.VISIBLE);
		header__final_value_textView = findViewById(R.id.header__final_value_textView);
		company_id = db.getCompanyId();

		// The values are stored as given under "f_date", "t_date", "DistId", "salemanId" and
		// "filterName", including any nulls.
		Constants.setPrefrence(context, "f_date", fromdate);
		Constants.setPrefrence(context, "t_date", todate);
		Constants.setPrefrence(context, "DistId", distId);
		Constants.setPrefrence(context, "salemanId", salemanId);
		Constants.setPrefrence(context, "filterName", filterName);

		// The extra header column shows only for company id "44", the only case in which rows
		// carry a schemeSale value.
		if (company_id.equals("44")) {
			header__final_value_textView.setVisibility(View.VISIBLE);

		} else {
			header__final_value_textView.setVisibility(View.GONE);
		}
	}

	public void markAttendance() {
		mConnectionDetector = new ConnectionDetector(context);
		boolean isInternetPresent = mConnectionDetector.isConnectingToInternet();

		if (isInternetPresent) {
			try {
				// The argument order here is from date, to date, distributor, salesman.
				locationForDealerIdForUserIdWithTotalSalesShow(fromdate, todate, distId, salemanId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes this activity. SalemanWiseDistReport is then started with
		// "fromdate", "toDate", "DistId" and a "status" of "back_pressed".
		super.onBackPressed();
		Intent Intent = new Intent(context, SalemanWiseDistReport.class);
		Intent.putExtra("fromdate", fromdate);
		Intent.putExtra("toDate", todate);
		Intent.putExtra("DistId", distId);
		Intent.putExtra("status", "back_pressed");
		startActivity(Intent);
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	public void locationForDealerIdForUserIdWithTotalSalesShow(String f_date, String t_date, String dist_id, String salesman_id) {

		// The dialog is shown before the asynchronous call; each callback branch dismisses it.
		dialog = new ACProgressFlower.Builder(context)
				.direction(ACProgressConstant.DIRECT_CLOCKWISE)
				.themeColor(Color.WHITE)
				.fadeColor(Color.DKGRAY).build();
		dialog.show();

		final String user_id = Constants.getPrefrence(context, "User_id");
		// The endpoint path is stored under the key "LIST_ALL_LOCATIONS_FOR_DEALER_".
		url_name = db.getUrlList("LIST_ALL_LOCATIONS_FOR_DEALER_");
		base_url = db.getBaseUrl();
		company_id = db.getCompanyId();
		final retrofit2.Call<JsonObject> callRetrofit;
		apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
		// The API method takes the user id first, in a different order from this method's
		// parameters.
		callRetrofit = apiInterface.getlocationForDealerIdForUserIdWithTotalSalesShow(url_name, user_id, f_date, t_date, dist_id, salesman_id, company_id);
		callRetrofit.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				try {
					if (response.code() == 200) {
						JsonObject jsonObject = response.body();
						if (jsonObject.get("response").getAsBoolean()) {
							JsonArray jsonArray_users = jsonObject.get("result").getAsJsonArray();
							if (jsonArray_users != null) {
								// Clearing before the loop makes each response replace the rows
								// instead of appending to them.
								arrmodel.clear();
								db.Alldelete("user_table");
								for (int i = 0; i < jsonArray_users.size(); i++) {
									String litre;
									// litre has its own try: a missing key, a JSON null or a
									// non-string value gives "" without failing the row. A present
									// value is trimmed.
									try {
										if (!jsonArray_users.get(i).getAsJsonObject().get("litre").isJsonNull()) {
											litre = jsonArray_users.get(i).getAsJsonObject().get("litre").getAsString().trim();
										} else {
											litre = "";
										}
									} catch (Exception e) {
										e.printStackTrace();
										litre = "";
									}

									String locationId;
									// Unlike litre, a missing location_id, location_name or sale
									// key throws. The outer catch then skips the whole response.
									if (jsonArray_users.get(i).getAsJsonObject().get("location_id").isJsonNull()) {
										locationId = "";
									} else {
										locationId = jsonArray_users.get(i).getAsJsonObject().get("location_id").getAsString();
									}

									String locatinName;
									if (jsonArray_users.get(i).getAsJsonObject().get("location_name").isJsonNull()) {
										locatinName = "";
									} else {
										locatinName = jsonArray_users.get(i).getAsJsonObject().get("location_name").getAsString();
									}

									String sale;
									if (jsonArray_users.get(i).getAsJsonObject().get("sale").isJsonNull()) {
										sale = "";
									} else {
										sale = jsonArray_users.get(i).getAsJsonObject().get("sale").getAsString();
									}

									String schemeSale = "";
									// schemeSale is read only for company id "44"; for every other
									// company the row gets "".
									if (company_id.equals("44")) {
										if (!jsonArray_users.get(i).getAsJsonObject().get("schemeSale").isJsonNull()) {
											schemeSale = jsonArray_users.get(i).getAsJsonObject().get("schemeSale").getAsString();
										}
									}

									// A numeric sale such as "250.75" adds 250.75 to totalValue. A
									// non-numeric one throws, and no rows are shown because the
									// adapter is built after the loop.
									if (!sale.equals("")) {
										totalValue = totalValue + Double.parseDouble(sale);
									}

									LocationWiseDistReportModel assignOrderModel;
									if (company_id.equals("44")) {
										// "##,##,##0" groups by three digits, taken from the last
										// separator, and drops the fraction with half-even
										// rounding: 1234567.5 shows as "1,234,568".
										assignOrderModel = new LocationWiseDistReportModel(locationId, locatinName, sale.equals("") ? "" : new DecimalFormat("##,##,##0").format(Double.parseDouble(sale)), litre);
										assignOrderModel.setSchemeValue(schemeSale);
									} else {
										assignOrderModel = new LocationWiseDistReportModel(locationId, locatinName, sale.equals("") ? "" : new DecimalFormat("##,##,##0").format(Double.parseDouble(sale)), litre);
										assignOrderModel.setSchemeValue(schemeSale);
									}
									arrmodel.add(assignOrderModel);
								}
							}
							// A new adapter is built on every success, so later typing in the
							// search box filters this data.
							adapter = new LocationWiseDistReportAdapter(arrmodel, context);
							mAllLocationListview.setAdapter(adapter);
							adapter.notifyDataSetChanged();
							// The total keeps up to two decimals without grouping: 1500.456 shows
							// as "1500.46".
							tvTotalValue.setText(new DecimalFormat("#.##").format(totalValue));
							dialog.dismiss();
						} else {
							dialog.dismiss();
							// A false "response" flag keeps the previous list and shows "Data not
							// found !".
							Constants.customToast(context, "Data not found !", 2);
						}
					} else {
						dialog.dismiss();
						Constants.customToast(context, "Something went wrong !", 1);
					}
				} catch (Exception e) {
					// A null body, a missing field or a bad number lands here; the dialog is
					// dismissed and a generic toast is shown.
					e.printStackTrace();
					dialog.dismiss();
					Constants.customToast(context, "Something went wrong !", 1);
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// Transport failures cancel the call, dismiss the dialog and ask the user to check
				// the connection.
				call.cancel();
				dialog.dismiss();
				Constants.customToast(context, "Please check your Internet", 1);
			}
		});
	}
}
