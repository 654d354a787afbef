/*
 * Lists saved route plans in a grid and, when one is tapped, loads that plan's full record and
 * hands it to the Mtp screen. onCreate sets up the toolbar and the Util and DataBaseManipulate
 * helpers, fills the grid through LoadGrid, then attaches the click listener, so db must exist
 * before LoadGrid runs. The tap handler finds the plan id from the tapped cell's text and reads
 * the matching plan's columns into the activity's fields. It then copies those fields into a
 * Bundle, starts Mtp and finishes this screen. The grid cursor stays open while the adapter uses
 * it and is closed in onDestroy.
 */
package pritalor.msell.NEWMTP;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Util;
import pritalor.msell.writeExternalStorage.SDCardLocation;

public class Mtp_Preview1 extends AppCompatActivity {

	public static GridView grid_root_plan_priview;
	Context context;

	/**
	 * Plan id parsed from the Root_plan_id of the tapped row; sent as the int extra "pos".
	 */
	int planId = 0;
	/**
	 * Holders for one plan record, written by the tap handler and read back when the Bundle is
	 * built.
	 */
	String pos, date, status, distri, beat, tot_call, tot_sale_val, lcode, dcode;
	/**
	 * Starts as " " so cat still has a non-null value when no plan row is read.
	 */
	String cat = " ", sscode;
	private String rd, pc, collection, new_outlet, primary_ord, any_task, town_id;
	DataBaseManipulate db;

	Util util;
	Bundle savedBundle = null;
	/**
	 * Cursor backing the grid adapter, kept so onDestroy can close it.
	 */
	private Cursor gridCursor;

	String sfrom, sto, stotaldistnce, day;

	TextView header_text;
	int root_plan_id;
	String mode, travelimgmode;
	String dealerssid, dcodeid, statusid, beatid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_plan_preview);
		context = this;
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("MTP Preview");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		util = new Util(context);
		db = new DataBaseManipulate(context);

		grid_root_plan_priview = (GridView) findViewById(R.id.grid_root_plan_preview);
		LoadGrid();

		try {

			grid_root_plan_priview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					try {

						// In LoadGrid, mtp_sn is bound to the "date" column, so the lookup key is
						// the tapped row's date text.
						TextView mtp_sn = (TextView) view.findViewById(R.id.mtp_sn);
						String queryval=mtp_sn.getText().toString();
						// The String overload of getRootPlan1 turns that text into a Root_plan_id;
						// the int overload below fetches the full plan.
						Cursor cursor = db.getRootPlan1(queryval);
						if (cursor != null && cursor.moveToFirst()) {
							pos = cursor.getString(cursor.getColumnIndex("Root_plan_id"));
						}
						if (cursor != null) cursor.close();
						// If no row matched, pos is still null or holds an earlier value, and
						// parseInt on null throws NumberFormatException; the catch below takes it
						// and the Intent is still sent with whatever the fields already hold.
						planId = Integer.parseInt(pos);

						Cursor cursor1 = db.getRootPlan1(planId);

						if (cursor1.getCount() != 0) {

							if (cursor1.moveToFirst()) {
								// Each row overwrites the same fields, so with several rows only
								// the last row's values reach the Bundle.
								do {

									date = cursor1.getString(cursor1.getColumnIndex("date"));

									status = cursor1.getString(cursor1.getColumnIndex("status"));

									distri = cursor1.getString(cursor1.getColumnIndex("distributor"));

									beat = cursor1.getString(cursor1.getColumnIndex("beat"));
									tot_call = cursor1.getString(cursor1.getColumnIndex("Total_call"));
									tot_sale_val = cursor1.getString(cursor1.getColumnIndex("Total_cell_value"));

									dcode = cursor1.getString(cursor1.getColumnIndex("DCode"));
									lcode = cursor1.getString(cursor1.getColumnIndex("LCode"));
									cat = cursor1.getString(cursor1.getColumnIndex("category"));
									root_plan_id = cursor1.getInt(cursor1.getColumnIndex("Root_plan_id"));
									mode = cursor1.getString(cursor1.getColumnIndex("mode"));

									sscode = cursor1.getString(cursor1.getColumnIndex("sscode"));
									town_id = cursor1.getString(cursor1.getColumnIndex("town_id"));

									dealerssid = cursor1.getString(cursor1.getColumnIndex("dealerssid"));
									dcodeid = cursor1.getString(cursor1.getColumnIndex("dcodeid"));
									statusid = cursor1.getString(cursor1.getColumnIndex("statusid"));
									beatid = cursor1.getString(cursor1.getColumnIndex("beatid"));
									travelimgmode = cursor1.getString(cursor1.getColumnIndex("travelimgmode"));

									day = cursor1.getString(cursor1.getColumnIndex("mtpday"));
									sfrom = cursor1.getString(cursor1.getColumnIndex("fromlocation"));
									sto = cursor1.getString(cursor1.getColumnIndex("tolocation"));
									stotaldistnce = cursor1.getString(cursor1.getColumnIndex("totaldtnce"));
									pc = cursor1.getString(cursor1.getColumnIndex("pc"));
									rd = cursor1.getString(cursor1.getColumnIndex("rd"));
									collection = cursor1
											.getString(cursor1.getColumnIndex("collection11"));
									primary_ord = cursor1
											.getString(cursor1.getColumnIndex("primary_order"));
									new_outlet = cursor1
											.getString(cursor1.getColumnIndex("new_outlet_opening"));
									any_task = cursor1.getString(cursor1.getColumnIndex("any_other_task"));
								}
								while (cursor1.moveToNext());
							}

						}
						cursor1.close();

					} catch (Exception e) {
						// Failures are only printed; control falls through to launching Mtp.
						e.printStackTrace();
					}

					Intent i = new Intent(context, Mtp.class);
					Bundle bundle = new Bundle();
					// The "" + prefix turns a null into the text "null", e.g. a missing date
					// arrives as "null"; the keys from cat on are put as they are and may be null.
					bundle.putString("date", "" + date);
					// root_plan_id is an int, so e.g. 7 is sent as the string "7".
					bundle.putString("Root_plan_id", "" + root_plan_id);
					bundle.putString("status", "" + status);
					bundle.putString("distri", "" + distri);
					bundle.putString("beat", "" + beat);
					bundle.putString("tot_call", "" + tot_call);
					bundle.putString("tot_sale_val", "" + tot_sale_val);
					bundle.putString("dcode", "" + dcode);
					bundle.putString("lcode", "" + lcode);
					bundle.putString("cat", cat);

					bundle.putString("mode", mode);
					bundle.putString("sscode", sscode);
					bundle.putString("town_id", town_id);

					bundle.putString("dealerssid", dealerssid);
					bundle.putString("dcodeid", dcodeid);
					bundle.putString("statusid", statusid);
					bundle.putString("beatid", beatid);
					bundle.putString("travelimgmode", travelimgmode);
					// pos carries the plan id from the first lookup as an int, separate from the
					// Root_plan_id string read from the row.
					bundle.putInt("pos", planId);

					bundle.putString("sfrom", sfrom);
					bundle.putString("sto", sto);
					bundle.putString("stotaldistnce", stotaldistnce);
					bundle.putString("day", day);
					bundle.putString("pc", pc);
					bundle.putString("rd", rd);
					bundle.putString("collection", collection);
					bundle.putString("primary_ord", primary_ord);
					bundle.putString("new_outlet", new_outlet);
					bundle.putString("any_task", any_task);

					i.putExtras(bundle);
					startActivity(i);
					overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
					// finish takes this preview off the back stack, so leaving Mtp does not return
					// here.
					finish();

				}
			});

		} catch (Exception e) {
			// Only covers setting the listener; exceptions raised during a tap are handled inside
			// the handler.
			SDCardLocation.SD(e);
		}
	}

	public void LoadGrid() {
		try {
			Cursor cursor = db.select_Root_Plan();
			gridCursor = cursor;
			// Columns pair by position with the view ids below: date to mtp_sn, distributor to
			// mtp_dis, beat to mtp_beat and pc to mtp_totelcalls.
			String[] from = {"date", "distributor", "beat", "pc"};

			int[] to = {R.id.mtp_sn, R.id.mtp_dis, R.id.mtp_beat,
					R.id.mtp_totelcalls};

			// Flag 0 registers no content observer, so the grid does not refresh when the table
			// changes; CursorAdapter also needs an _id column, otherwise construction throws into
			// the catch.
			SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(this,
					R.layout.root_plan_preview1, cursor, from, to, 0);

			grid_root_plan_priview.setAdapter(cursorAdapter);

		} catch (Exception e) {
			SDCardLocation.SD(e);
			Toast.makeText(context, "Load Grid Eror=" + e, Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onDestroy() {
		// Closed here and not in LoadGrid because the adapter reads from this cursor for as long
		// as the grid is shown.
		if (gridCursor != null) gridCursor.close();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back always opens MtpCalender as a new activity and finishes this one, instead of
		// returning to the screen below.
		Intent i = new Intent(Mtp_Preview1.this, MtpCalender.class);
		startActivity(i);
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
		finish();
	}

}
