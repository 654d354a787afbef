/*
 * Shows the report sub-modules stored for the module id kept in preferences, with a search field
 * that filters that list and a bottom bar of modules. onCreate wires the views and reads
 * "module_id", then builds the sub-module list with prepareDataList and the bottom bar with
 * prepareDataList2, both from the local database. The search field is filled either by typing or
 * by a voice recognition result, and its watcher uses the adapter and list that prepareDataList
 * sets. Bottom-bar navigation and the back key choose the next screen from the user row's
 * is_junior flag. Several branches write preference keys before starting another screen.
 */
package pritalor.msell.reports;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.SubModuleListAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SubModuleModel;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.retailerpackage.Dealer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class ReportsActivity extends AppCompatActivity  {

	private Context mCtx;

	private ArrayList<SubModuleModel> drawerModuleList;

	private RecyclerView module_recycler;
	SubModuleListAdapter adapter;
	/**
	 * Parent id whose sub-modules are listed; the empty default is replaced in onCreate before
	 * prepareDataList queries with it.
	 */
	String module_id="";

	TextView txtglass;
	EditText search_et;
	ImageView speak;

	/**
	 * Search toggle state: 0 while the search field is hidden, 1 while it is shown; each tap on
	 * txtglass flips it.
	 */
	int count1=0;
	private SpeechRecognizer speechRecognizer;
	private static final int RecordAudioRequestCode = 1;
	/**
	 * Request code passed with the voice recognition intent; onActivityResult handles only results
	 * that carry it.
	 */
	private static final int REQUEST_CODE = 100;
	DataBaseManipulate dm;
	/**
	 * Incremented once per row loaded by prepareDataList2 and used as the bottom grid's column
	 * count, so all items sit in one row.
	 */
	int count=0;

	RecyclerView recyclerViewNavigation;
	ArrayList<BottomNavModel> bottomNavModuleList;

	NewBottomMenueAdapter newBottomMenueAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submodule1);

		mCtx = this;
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		TextView custom_title = (TextView) findViewById(R.id.custom_title);
		custom_title.setText(R.string.report);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		dm = new DataBaseManipulate(mCtx);
		module_recycler = (RecyclerView) findViewById(R.id.module_recycler);
		search_et = (EditText) findViewById(R.id.search_et);
		// Starts hidden to match count1 = 0.
		search_et.setVisibility(View.GONE);
		txtglass = (TextView) findViewById(R.id.txtglass);
		txtglass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// First tap shows the field with a close icon, the next hides it again with the
				// search icon, and so on.
				if(count1 == 0)
				{
					txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
					search_et.setVisibility(View.VISIBLE);
					count1 = 1;
				}
				else
				{
					txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
					search_et.setVisibility(View.GONE);
					count1 = 0;
				}

			}
		});
		speak =  findViewById(R.id.search_btn);
		speak.setImageResource(R.drawable.ic_baseline_mic_24);
		speak.setOnClickListener(this::speakButtonClicked);

		recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);

		// Must be read before prepareDataList runs, since that query uses this id.
		module_id =Constants.getPrefrence(mCtx,"module_id");


		// This single-column manager is replaced by a LinearLayoutManager when prepareDataList
		// sets the adapter.
		module_recycler.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
		prepareDataList();
		prepareDataList2();

		getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

		speak.setEnabled(true);
		search_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filtering runs only when there are at least two entries; with zero or one the
				// list is left as it is.
				if(drawerModuleList.size()>1)
				{
					adapter.getFilter().filter(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				speak.setEnabled(true);
			}
		});

		final BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
		bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {

				// Tapping the item that is already selected does nothing; only a change of item
				// navigates.
				int old = bottomNavigationView.getSelectedItemId();
				int newId = item.getItemId();

				if (old != newId) {
					switch (item.getItemId()) {
						case R.id.home:
							// A user row with is_junior "0" opens NewMainActivity and any other
							// value opens SeniorDashBoardActivity; with no user row nothing is
							// started.
							Cursor user = dm.getUserInformation();
							if (user.getCount() > 0) {
								user.moveToFirst();
								String is_junior = user.getString(user.getColumnIndex("is_junior"));
								if (is_junior.equals("0")) {
									user.close();
									Intent intent = new Intent(mCtx, NewMainActivity.class);
									ReportsActivity.this.startActivity(intent);
									ReportsActivity.this.overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
									break;

								} else {
									user.close();
									Intent intent = new Intent(mCtx, SeniorDashBoardActivity.class);
									ReportsActivity.this.startActivity(intent);
									ReportsActivity.this.overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
								}
							} else {
								user.close();
							}
							break;


						// Clears custom_date and sets module_id to "3", then checks whether the
						// stored retailer has an order booked today.
						case R.id.outletvisit:
							Constants.setPrefrence(mCtx, "custom_date", "");
							Constants.setPrefrence(mCtx, "module_id", "3");

							String retailerid = Constants.getPrefrence(mCtx, "RETAILERID");
							Cursor cursor1 =dm.checkCurrentDayOrder(retailerid,Validation.getDate());
							if(cursor1.moveToFirst())
							{
								String dealerid = "",beatid="";
								// Keeps the last row's ids: if rows hold dealers A then B, B is
								// the dealer stored.
								do {
									dealerid = cursor1.getString(cursor1.getColumnIndex("temp_pro_dealerid"));
									beatid = cursor1.getString(cursor1.getColumnIndex("temp_pro_beatid"));
								}while (cursor1.moveToNext());
								cursor1.close();

								// Written to preferences before RetailerWithBeat starts.
								Constants.setPrefrence(mCtx,"DEALERID",dealerid);
								Constants.setPrefrence(mCtx,"BEATID",beatid);
								Intent in = new Intent(mCtx,
										RetailerWithBeat.class);
								mCtx.startActivity(in);
								Constants.setPrefrence(mCtx, "HOME_TO_RETAILER_ACTIVITY", "TRUE");

							}
							else {
								// With no order today the flow starts at Dealer and clears the two
								// retailer-related keys.
								Intent in = new Intent(mCtx, Dealer.class);
								mCtx.startActivity(in);
								Constants.setPrefrence(mCtx, "HOME_TO_BEAT_ACTIVITY", "");
								Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", "");
							}
							break;
						case  R.id.team_report_menu:
							Constants.setPrefrence(mCtx, "custom_date", "");
							// The same screen is started again with module_id "10", and the new
							// instance reads that id in onCreate, so it lists that module's
							// sub-modules.
							Constants.setPrefrence(mCtx, "module_id", "10");
							Intent intent = new Intent(mCtx, ReportsActivity.class);
							mCtx.startActivity(intent);
							break;
						case R.id.share_app:
							// Share copies a store link built from the package name to the
							// clipboard rather than opening a share sheet.
							ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							ClipData clip = ClipData.newPlainText("label", "https://play.google.com/store/apps/details?id=" + getPackageName());
							Toast.makeText(mCtx,"Link copied please paste on preferred sharing application",Toast.LENGTH_LONG).show();
							clipboard.setPrimaryClip(clip);
							break;
					}
				}
				// Returning true marks the tapped item as selected in every case.
				return true;
			}
		});


	}
	/**
	 * Loads the rows for app-module group "1" into BottomNavModel entries with empty icons,
	 * counting them in count, then binds the bottom grid.
	 */
	private void prepareDataList2() {
		bottomNavModuleList = new ArrayList<>();
		bottomNavModuleList.clear();

		Cursor cursor = dm.getAllAppModule3("1");
		// An empty cursor skips the loop and leaves an empty list, with count still 0.
		if(cursor.getCount()>0 && cursor.moveToFirst())
		{
			do {
				String module_id = cursor.getString(cursor.getColumnIndex("module_id"));
				String module_name = cursor.getString(cursor.getColumnIndex("module_name"));
				String module_icon ="";

				BottomNavModel bottomNavModel = new BottomNavModel();
				bottomNavModel.setModule_id(module_id);
				bottomNavModel.setModule_name(module_name);
				bottomNavModel.setModule_icon(module_icon);
				bottomNavModuleList.add(bottomNavModel);
				count++;
			}while (cursor.moveToNext());
		}

		if (cursor!=null){
			cursor.close();
		}
		setBottomListViewAdapter();
	}

	private void setBottomListViewAdapter(){

		newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx,bottomNavModuleList,"reports");
		// GridLayoutManager needs a span count of at least 1, so with 0 rows one column is used;
		// with 4 rows the grid gets 4 columns. The cache size equal to the list size keeps every
		// item's view.
		recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(),Math.max(1, count)));
		recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
		recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
	}

	public void speakButtonClicked(View v)
	{
		startVoiceRecognitionActivity();
	}
	/**
	 * Asks for free-form speech input. When no activity handles the intent,
	 * ActivityNotFoundException is caught and a toast is shown instead.
	 */
	private void startVoiceRecognitionActivity()
	{
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
		try {
			startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mCtx, "Recognizer not present", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and cancelled results go straight to super.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK)
		{
			// Put the best recognition match into the search field
			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (!matches.isEmpty())
			{
				// setText fires search_et's TextWatcher, so the spoken text filters the list just
				// as typed text does.
				String text = matches.get(0);
				search_et.setText(text);
				speak.setEnabled(true);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Reads the sub-modules of module_id into SubModuleModel entries and binds them to
	 * module_recycler.
	 */
	private void prepareDataList() {
		drawerModuleList = new ArrayList<>();
		drawerModuleList.clear();

		Cursor cursor = dm.getAllSubModuleAppModule(module_id);
		if(cursor.getCount()>0 && cursor.moveToFirst())
		{
			do {
				String module_id = cursor.getString(cursor.getColumnIndex("sub_module_id"));
				String module_name = cursor.getString(cursor.getColumnIndex("sub_module_name"));
				String module_icon = cursor.getString(cursor.getColumnIndex("sub_module_icon_image"));


				// A column holding the literal text "null" is treated as having no icon.
				if(module_icon.equals("null"))
				{
					module_icon = "";
				}
				SubModuleModel sentModuleModel = new SubModuleModel();
				sentModuleModel.setSub_module_id(module_id);
				sentModuleModel.setSub_module_name(module_name);
				sentModuleModel.setSub_module_icon(module_icon);
				drawerModuleList.add(sentModuleModel);
			}while (cursor.moveToNext());
		}

		if (cursor!=null){
			cursor.close();
		}
		setDrawerListViewAdapter();
	}

	private void setDrawerListViewAdapter(){

		// The adapter gets the whole list; the search narrows it only through the adapter's
		// filter.
		adapter  = new SubModuleListAdapter(mCtx,drawerModuleList);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
		module_recycler.setLayoutManager(linearLayoutManager);
		module_recycler.setAdapter(adapter);
		module_recycler.setItemViewCacheSize(drawerModuleList.size());
	}

	@Override
	public void onBackPressed() {
		Cursor user = dm.getUserInformation();
		if (user.getCount() > 0)
		{
			user.moveToFirst();
			String is_junior = user.getString(user.getColumnIndex("is_junior"));
			if(is_junior.equals("0"))
			{
				user.close();
				Intent intent = new Intent(mCtx, NewMainActivity.class);
				this.startActivity(intent);
				overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
			}
			else
			{
				user.close();
				Intent intent = new Intent(mCtx, SeniorDashBoardActivity.class);
				this.startActivity(intent);
				overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
			}
		}
		else
		{
			user.close();
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The toolbar Up button behaves exactly like the back key.
		onBackPressed();
		return true;
	}




}
