/*
 * Lists dealers from the local database with a live name filter and leaves row taps to
 * DealerAdapter. Dealer names and ids live in two static lists filled in step by index.
 * DealerAdapter uses getDealerId and getDealerName to map a tapped position back to an id.
 * initData must run first because it creates the database helper, the lists and the view
 * references everything else uses. Back and up navigation return to one of two dashboards, chosen
 * by the stored user's is_junior value.
 */
package pritalor.msell.callWiseReporting;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class DealerActivity extends AppCompatActivity {

	private DataBaseManipulate db;
	private Context mContext;

	private ListView listview;

	private DealerAdapter dealer_adapter;

	/**
	 * Parallel to Dealer_idarray, so index i in both lists describes the same dealer; both lists
	 * are replaced with new ones on each onCreate.
	 */
	public static ArrayList<String> Dealer_namearray;

	public static ArrayList<String> Dealer_idarray;

	String d_name;
	String d_id;
	LinearLayout mSearchLinearLayout;
	EditText filterdealer;
	private TextView info_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_wise_dealer_);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);


		initData();
		String name = "name";
		Log.d("Yourtag", name);
		ImageView search_imageview = (ImageView) findViewById(R.id.search_imageview);

		search_imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterdealer.setVisibility(View.VISIBLE);

			}
		});

		// Loads all dealers before the empty check below. That check runs only once, here, so
		// later filtering that yields no rows does not switch info_text back on.
		prepareListData("");

		filterdealer.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

				try {
					String text = s.toString();

					// Every keystroke queries the database again and builds a new adapter over the
					// refreshed list.
					prepareListData(text);
					setDealers();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		if (Dealer_namearray.size() == 0) {
			info_text.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		} else {
			info_text.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			setDealers();
		}

	}

	private void prepareListData(String filter_testdata) {

		// get all data from sqlite
		Dealer_namearray.clear();
		// Both lists are cleared and then appended together in one loop, which keeps ids and names
		// aligned by position.
		Dealer_idarray.clear();

		Cursor c = db.getAllsearchDealers(filter_testdata);

		int size = c.getCount();

		if (size > 0) {

			if (c.moveToFirst()) {
				do {
					d_id = c.getString(c.getColumnIndex("_id"));
					d_name = c.getString(c
							.getColumnIndex("DealerName"));

					Dealer_namearray.add(d_name);
					Dealer_idarray.add(d_id);

				} while (c.moveToNext());

			}

		}

		if (c != null) {
			c.close();
		}

	}

	@Override
	public void onBackPressed() {
		Intent intent;
		// Only the first user row is read. With no row, the cursor is closed and the back press
		// does nothing, so this screen stays open.
		Cursor cursor = db.getUserInformation();

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			String isJuniour = cursor.getString(cursor
					.getColumnIndex("is_junior"));

			// "0" leads to NewMainActivity and any other value to SeniorDashBoardActivity; either
			// way CLEAR_TOP is set and this activity finishes.
			if (isJuniour.equals("0")) {
				cursor.close();
				intent = new Intent(mContext, NewMainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.exit_animation_enter_from_right,
					R.anim.exit_animation_leave_to_right);
				finish();
			} else {

				cursor.close();

				intent = new Intent(mContext, SeniorDashBoardActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.exit_animation_enter_from_right,
					R.anim.exit_animation_leave_to_right);
				finish();

			}

		} else {
			cursor.close();
		}

	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	/**
	 * The position refers to the currently filtered list, the same indexing the adapter uses.
	 */
	public static String getDealerId(int position) {

		return Dealer_idarray.get(position);
	}

	public static String getDealerName(int position) {

		return Dealer_namearray.get(position);
	}

	private void initData() {
		mContext = this;

		db = new DataBaseManipulate(DealerActivity.this);

		Dealer_namearray = new ArrayList<String>();

		Dealer_idarray = new ArrayList<String>();

		filterdealer = (EditText) findViewById(R.id.editdealer);

		mSearchLinearLayout = (LinearLayout) findViewById(R.id.search);
		listview = (ListView) findViewById(R.id.dealerlistview);
		this.info_text = (TextView) findViewById(R.id.dealerinfoText);
		// Only logs; navigation is handled by the click listener DealerAdapter attaches to each
		// row's layout.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Log.e("position", "" + position);
			}
		});

	}

	private void setDealers() {

		// Adding items to listview

		listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

		// Overrides the call just above, so the list ends up blocking focus for its descendants.
		listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		dealer_adapter = new DealerAdapter(mContext, Dealer_namearray);

		listview.setAdapter(dealer_adapter);

		dealer_adapter.notifyDataSetChanged();
	}

}
