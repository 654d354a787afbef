/*
 * Shows distributors with their sale values for the date range that the launching Intent supplies.
 * The values come from a server endpoint whose path and base URL are read from the local database.
 * onCreate binds the views through initData and reads the dates. markAttendance then checks
 * connectivity and calls dealerWithTotalSalesShow, whose Retrofit callback refills arrmodel,
 * rebuilds the adapter that the search box filters, and writes the summed sales. Tapping a row
 * opens SalemanWiseDistReport for that distributor with the same dates, and an inner AsyncTask can
 * parse a similar result with org.json into the same list and total fields.
 */
package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllDistributorWiseReport extends AppCompatActivity implements AdapterView.OnItemClickListener {

	Context context;
	ConnectionDetector mConnectionDetector;
	/**
	 * Rows behind the list; created empty in initData and cleared then refilled on each successful
	 * response. onItemClick reads it by list position.
	 */
	ArrayList<DistributorWiseReportModel> arrmodel;
	ListView mAllDistributorListView;
	TextView header__final_value_textView;

	/**
	 * userUrl is only read by AttendanceAsyncTask and starts as an empty string.
	 */
	String userId, userUrl = "";
	JSONArray user;
	DistributorWiseReportAdapter adapter;
	// flag 1 for show List 0 for not show list
	int flag = 1;
	EditText searchEt;
	/**
	 * Set from the "fromDate" and "toDate" Intent extras; they are sent with the request and
	 * passed on to the next screen. They are null if an extra is absent.
	 */
	String fromDate = "", toDate = "";
	DataBaseManipulate db;
	String fromDateBack = "", toDateBack = "";

	/**
	 * Never changed in this class, so the summary header is shown, and "YES" is what every adapter
	 * built here receives.
	 */
	String adapterType = "YES";
	private LinearLayout totalLayout;
	private TextView tvTotalValue;
	/**
	 * Starts at 0.0 and grows by every non-empty sale parsed.
	 */
	private Double totalValue = 0.0;

	private ApiInterface apiInterface;
	/**
	 * Replaced by a new dialog on each dealerWithTotalSalesShow call; every branch of the callback
	 * dismisses it.
	 */
	private ACProgressFlower dialog;
	private String url_name = "", base_url = "", company_id = "";

	private DataBaseManipulate dm;
	TextView header_name_mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main_dist);
		// Must run first: it sets context, db and the view fields that markAttendance and the
		// search listener use.
		initData();
		fromDate = getIntent().getStringExtra("fromDate");
		toDate = getIntent().getStringExtra("toDate");
		// The dates must be read before this call because the request is built from them.
		markAttendance();
		mAllDistributorListView.setOnItemClickListener(this);
		header_name_mobile.setVisibility(View.VISIBLE);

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

	public void markAttendance() {
		// Replaces the detector made in initData with a fresh one for this check.
		mConnectionDetector = new ConnectionDetector(context);
		boolean isInternetPresent = mConnectionDetector.isConnectingToInternet();

		// Without a connection only a long toast is shown, and the list stays empty.
		if (isInternetPresent) {
			try {
				dealerWithTotalSalesShow(fromDate, toDate);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
		}
	}

	public void initData() {
		// context must be set before the database, preferences and ConnectionDetector calls below,
		// which all take it.
		context = this;
		db = new DataBaseManipulate(this);
		Toolbar mToolBar = findViewById(R.id.toolbar);
		mToolBar.setTitle(R.string.all_distributor);
		setSupportActionBar(mToolBar);

		userId = Constants.getPrefrence(context, "User_id");
		mConnectionDetector = new ConnectionDetector(context);
		TextView summary_textView = findViewById(R.id.header_value_textView);
		mAllDistributorListView = findViewById(R.id.main_listView);
		header_name_mobile = findViewById(R.id.header_name_mobile);

		searchEt = findViewById(R.id.search_edittext);
		searchEt.setVisibility(View.VISIBLE);
		header__final_value_textView = findViewById(R.id.header__final_value_textView);
		company_id = db.getCompanyId();
		// The extra header column is shown only when the company id equals "44", the same case in
		// which parsing reads schemeSale.
		if (company_id.equals("44")) {
			header__final_value_textView.setVisibility(View.VISIBLE);
		} else {
			header__final_value_textView.setVisibility(View.GONE);
		}
		if (adapterType.equals("YES")) {
			summary_textView.setVisibility(View.VISIBLE);
		} else {
			summary_textView.setVisibility(View.GONE);
		}
		arrmodel = new ArrayList<>();
		totalLayout = findViewById(R.id.total_layout);
		tvTotalValue = findViewById(R.id.total_sale_textView);
		totalLayout.setVisibility(View.VISIBLE);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the distributor id and dates under the keys "DistId", "fromdate" and "toDate".
		// finish() then removes this screen after the next one starts.
		String value = arrmodel.get(position).getDistId();
		Intent i = new Intent(context, SalemanWiseDistReport.class);
		i.putExtra("DistId", value);
		i.putExtra("fromdate", fromDate);
		i.putExtra("toDate", toDate);
		startActivity(i);
		overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back opens DistributorSaleReport explicitly and does not call super, so this activity is
		// finished here instead.
		Intent distribtorSaleActivity = new Intent(context, DistributorSaleReport.class);
		startActivity(distribtorSaleActivity);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The toolbar Up arrow takes the same path as Back; returning true marks it handled.
		onBackPressed();
		return true;
	}

	/**
	 * Shows the progress dialog and returns at once. The list, the total and the dialog dismissal
	 * all happen later in the Retrofit callback.
	 */
	public void dealerWithTotalSalesShow(String from_date, String to_date) {
		dialog = new ACProgressFlower.Builder(context)
				.direction(ACProgressConstant.DIRECT_CLOCKWISE)
				.themeColor(Color.WHITE)
				.fadeColor(Color.DKGRAY).build();
		dialog.show();

		final String user_id = Constants.getPrefrence(context, "User_id");
		// The endpoint path is stored under the key "LIST_ALL_DEALER_WITH_SALE" and is resolved
		// against the stored base URL.
		url_name = db.getUrlList("LIST_ALL_DEALER_WITH_SALE");
		base_url = db.getBaseUrl();
		company_id = db.getCompanyId();
		final retrofit2.Call<JsonObject> callRetrofit;
		apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
		callRetrofit = apiInterface.getDealerWithTotalSalesShow(url_name, from_date, to_date, user_id, company_id);
		callRetrofit.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				try {
					// Only HTTP 200 is parsed; any other code shows "Something went wrong !".
					if (response.code() == 200) {
						JsonObject jsonObject = response.body();
						// A false "response" flag shows "Data not found !" and leaves the current
						// list as it was. A null body or a missing flag throws, and the catch
						// below handles it.
						if (jsonObject.get("response").getAsBoolean()) {
							JsonArray jsonArray_users = jsonObject.get("result").getAsJsonArray();
							if (jsonArray_users != null) {
								// Clearing first makes each response replace the rows instead of
								// appending to them.
								arrmodel.clear();
								db.Alldelete("user_table");
								for (int i = 0; i < jsonArray_users.size(); i++) {
									String dealerId;
									// A JSON null becomes "". A key missing from the object makes
									// get return null, so isJsonNull throws and the whole response
									// goes to the catch.
									if (jsonArray_users.get(i).getAsJsonObject().get("dealerid").isJsonNull()) {
										dealerId = "";
									} else {
										dealerId = jsonArray_users.get(i).getAsJsonObject().get("dealerid").getAsString();
									}

									String dname;
									if (jsonArray_users.get(i).getAsJsonObject().get("dname").isJsonNull()) {
										dname = "";
									} else {
										dname = jsonArray_users.get(i).getAsJsonObject().get("dname").getAsString();
									}

									String sale;
									if (jsonArray_users.get(i).getAsJsonObject().get("sale").isJsonNull()) {
										sale = "";
									} else {
										sale = jsonArray_users.get(i).getAsJsonObject().get("sale").getAsString();
									}

									String mobile;
									if (jsonArray_users.get(i).getAsJsonObject().get("other_numbers").isJsonNull()) {
										mobile = "";
									} else {
										mobile = jsonArray_users.get(i).getAsJsonObject().get("other_numbers").getAsString();
									}

									String pending_value = "";
									// schemeSale is read only for company id "44". If the key is
									// missing there, the row throws like any other absent field.
									if (company_id.equals("44")) {
										if (!jsonArray_users.get(i).getAsJsonObject().get("schemeSale").isJsonNull()) {
											pending_value = jsonArray_users.get(i).getAsJsonObject().get("schemeSale").getAsString();
										}
									}

									// sale must parse as a number: "1500.5" adds 1500.5 to the
									// total. "abc" throws NumberFormatException, and because the
									// adapter is built after the loop, none of the rows parsed so
									// far are shown.
									if (!sale.equals("")) {
										totalValue = totalValue + Double.parseDouble(sale);
									}
									DistributorWiseReportModel assignOrderModel = new DistributorWiseReportModel();
									assignOrderModel.setDistId(dealerId);
									assignOrderModel.setDistMobile(mobile);

									if (company_id.equals("44")) {
										// The pattern has no fraction digits, so the sale is
										// rounded to a whole number: 1234.6 is shown as 1,235. The
										// row is parsed as a double, like the total.
										assignOrderModel.setDisttotalValue(sale.equals("") ? "" : new DecimalFormat("##,##,##0").format(Double.parseDouble(sale)));
									} else {
										assignOrderModel.setDisttotalValue(sale.equals("") ? "" : new DecimalFormat("##,##,##0").format(Double.parseDouble(sale)));
									}
									assignOrderModel.setDistName(dname);
									arrmodel.add(assignOrderModel);
								}
							}
							// A new adapter is built on every success, so the search listener
							// filters the latest data from then on.
							adapter = new DistributorWiseReportAdapter(arrmodel, context, adapterType, "");
							mAllDistributorListView.setAdapter(adapter);
							adapter.notifyDataSetChanged();
							// "#.##" keeps up to two decimals and has no grouping: 12345.678 shows
							// as "12345.68" and 1500.0 shows as "1500".
							tvTotalValue.setText(String.valueOf(new DecimalFormat("#.##").format(totalValue)));
							dialog.dismiss();
						} else {
							dialog.dismiss();
							Constants.customToast(context, "Data not found !", 2);
						}
					} else {
						dialog.dismiss();
						Constants.customToast(context, "Something went wrong !", 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					dialog.dismiss();
					Constants.customToast(context, "Something went wrong !", 1);
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// Runs on transport errors or an unreadable body; cancel and dismiss leave no
				// dialog on screen.
				call.cancel();
				dialog.dismiss();
				Constants.customToast(context, "Please check your Internet", 1);
			}
		});
	}

	/**
	 * Loads userUrl through JSONParser on a background thread, then builds rows on the UI thread
	 * into the same arrmodel, adapter and totalValue fields.
	 */
	private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {
		private ACProgressFlower pDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ACProgressFlower.Builder(context)
					.direction(ACProgressConstant.DIRECT_CLOCKWISE)
					.themeColor(Color.WHITE)
					.fadeColor(Color.DKGRAY).build();
			pDialog.show();
		}
		@Override
		protected JSONObject doInBackground(String... params) {
			JSONParser jParser = new JSONParser();
			JSONObject json = jParser.getJSONFromUrl(userUrl);
			return json;
		}
		@Override
		protected void onPostExecute(JSONObject json) {
			pDialog.dismiss();
			try {
				if (!json.isNull("result")) {
					user = json.getJSONArray("result");
					if (user != null) {
						for (int i = 0; i < user.length(); i++) {
							JSONObject c = user.getJSONObject(i);
							String dealerId = c.getString("dealerid");
							// flag is overwritten on each row, so only the last row decides it. If
							// that row's dealerid is null, the list is cleared below.
							if (c.isNull("dealerid")) {
								flag = 0;
							} else {
								flag = 1;
							}
							String dname = c.getString("dname");
							String sale = c.getString("sale");
							if (!sale.equals("")) {
								totalValue = totalValue + Double.parseDouble(sale);
							}
							// The row value is parsed as a float and grouped with the same
							// "##,##,##0" pattern, which rounds to a whole number.
							DistributorWiseReportModel assignOrderModel = new DistributorWiseReportModel(dealerId, dname, new DecimalFormat("##,##,##0").format(Float.parseFloat(sale)), "", "");
							arrmodel.add(assignOrderModel);
						}
						// Clearing removes the rows, but the sales already added to totalValue
						// stay in the displayed total.
						if (flag == 0) {
							arrmodel.clear();
						}
						adapter = new DistributorWiseReportAdapter(arrmodel, context, adapterType, "");
						mAllDistributorListView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
						tvTotalValue.setText(String.valueOf(new DecimalFormat("#.##").format(totalValue)));
					}
				} else {
					// A result that is absent or null only logs "Fail", and the list is left
					// unchanged.
					Log.e("Distr", "Fail");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
