/*
 * Shows a list of retailers as cards and starts the field actions for each one: calling, map
 * directions, month-to-date and analysis screens, scheme enrollment toggles, and starting a visit.
 * onBindViewHolder fills each card from a RetailerFilterModel.Result, reads the device position
 * through GPSTracker and picks a distance badge. It wires every click to an Intent, a PopupMenu or
 * a Dialog. Taps on a card go to showInformationDialog, which either opens the Retailer screen or
 * records a non-contact reason; SyncData asks for confirmation when the user is far from the
 * outlet. Choices flow between screens through Constants preferences and a few static reason
 * fields shared by both dialogs.
 */
package pritalor.msell.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pritalor.msell.Activity.MTDActivity1;
import pritalor.msell.Distributor.Distributor;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.GraphActivity;
import pritalor.msell.Model.RetailerFilter.RetailerFilterModel;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.RetailerClass;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * RecyclerView adapter whose mutable fields (GPS position, db, contact and shop coordinates) are
 * overwritten during binding and clicks, so they hold the values from the most recent bind or tap
 * rather than per-row values.
 */
public class RetailerFilterAdapter extends RecyclerView.Adapter<RetailerFilterAdapter.Holder> {
    /**
     * Backing list, indexed directly by adapter position; its size is the item count.
     */
    List<RetailerFilterModel.Result> mRetailerList;
    Context mCtx;
    /**
     * Recreated on every bind and then used by the popup menu and the information dialog, so those
     * need at least one row bound first.
     */
    DataBaseManipulate db;
    /**
     * Static, so showInformationDialog and the static SyncData share it; each dialog replaces it
     * with a new list of reason names in cursor order, matching the spinner positions.
     */
    private static List<String> reason_list;
    /**
     * Set by the reason spinner in either dialog to the selected row id as text; the submit button
     * in showInformationDialog stores it as the reason column.
     */
    public static String reason_type_str = "";
    public static int reason_type_int;
    /**
     * Name of the last selected reason, taken from reason_list at the spinner position.
     */
    public static String reasonStatusType;
    /**
     * Set from the row's landline just before dialling.
     */
    private String contactNumber;
    private String shopLatitude;
    private String shopLongitude;
    /**
     * Device position used for the distance text; reset to 0.0 when GPSTracker cannot get a
     * location.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private GPSTracker gps;
    private DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Starts from the constructor arguments but every bind overwrites it with the GPSTracker
     * position, or 0.0, so the map button uses the latest bound position as the directions start.
     */
    private double userLatitude = 0.0;
    private double userLongitude = 0.0;
    /**
     * Beat passed in by the caller; written to the BEATID preference when a visit starts.
     */
    private String beatId;
    /**
     * Forwarded together with beatId to the BEATTYPE preference and to SyncData.
     */
    private String beat_type_name;


    /**
     * Keeps the context, which must be an Activity for the transition calls in the dialogs, and
     * the list that is used as given.
     */
    public RetailerFilterAdapter(Context mCtx, List<RetailerFilterModel.Result> mRetailerList, String beatId, double lat, double lng) {

        this.mCtx = mCtx;
        this.beatId = beatId;
        this.userLatitude = lat;
        this.userLongitude = lng;

        this.mRetailerList = mRetailerList;
    }

    @Override
    public RetailerFilterAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        //inflate the layout
        view = LayoutInflater.from(mCtx).inflate(R.layout.dsr_new_layout, null);
        return new RetailerFilterAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final RetailerFilterAdapter.Holder holder, int position) {
        final RetailerFilterModel.Result result = mRetailerList.get(position);

        // A new tracker per bind reads the current position each time a card is shown.
        gps = new GPSTracker(mCtx);

        db = new DataBaseManipulate(mCtx);


        // Image URL is the shared base from Variables plus the row's image name; both placeholder
        // and error fall back to no_image.
        Picasso.with(mCtx).load(Variables.image_url + result.getImageName()).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.retailer_image);

        String Verifystatus = result.getVerifyStatus();

        // A null status is treated as not verified, so the equals check below cannot see null.
        if (Verifystatus == null) {
            Verifystatus = "";
        }

        // Only status "1" adds the verified icon to the right of the name; both branches show the
        // same underlined, 1-based text, e.g. position 0 gives "1.<name>".
        if (Verifystatus.equals("1")) {
            int delivery_status_id = R.drawable.ic_verified;
            Drawable done_img = mCtx.getResources().getDrawable(delivery_status_id);
            holder.retailer_name.setCompoundDrawablesWithIntrinsicBounds(null, null, done_img, null);
            holder.retailer_name.setText(Html.fromHtml("<u>" + (position + 1) + "." + result.getRetailerName() + "</u>"));
        } else {
            holder.retailer_name.setText(Html.fromHtml("<u>" + (position + 1) + "." + result.getRetailerName() + "</u>"));
        }

        final String retailer_name = result.getRetailerName();
        holder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, GraphActivity.class);
                intent.putExtra("RETAILER_NAME", retailer_name);
                mCtx.startActivity(intent);
            }
        });
        holder.addresTv.setText(result.getAddress());

        // Store coordinates are parsed here only to be turned back into strings for the distance
        // helper.
        double storeload = Double.parseDouble(result.getLat());
        double storelong = Double.parseDouble(result.getLng());

        // Both pairs are updated together; with no fix every value becomes 0.0 and the distance is
        // measured from 0,0.
        if (gps.canGetLocation()) {
            latitude = gps.getLatitude(); // returns latitude
            longitude = gps.getLongitude(); // returns longitude
            userLatitude = gps.getLatitude();
            userLongitude = gps.getLongitude();
        } else {
            // can't get location
            latitude = 0.0;
            longitude = 0.0;
            userLatitude = 0.0;
            userLongitude = 0.0;
        }

        // The helper takes all four coordinates as strings and returns the distance in kilometres
        // as text.
        String str_distance = Constants.retailerdistance(String.valueOf(storeload), String.valueOf(storelong), String.valueOf(latitude), String.valueOf(longitude));

        // A missing distance becomes "0.0", which counts as near in both the badge below and the
        // visit check in the dialog.
        if (str_distance == null || str_distance.isEmpty()) {
            str_distance = "0.0";
        }

        // Under 0.9 km shows a green pin, otherwise a red one; for example "0.45" is green and
        // "1.2" is red. The text is the same "<label> : <distance> Km" in both cases.
        if (Double.valueOf(str_distance) < 0.9) {
            int distance_icon = R.drawable.ic_placeholder_green;
            Drawable distance_img = mCtx.getResources().getDrawable(distance_icon);
            holder.distance_text.setCompoundDrawablesWithIntrinsicBounds(distance_img, null, null, null);
            holder.distance_text.setText(mCtx.getResources().getString(R.string.Distance_beat) + " : " + str_distance + " Km");

        } else {
            int distance_icon = R.drawable.ic_placeholder_red;
            Drawable distance_img = mCtx.getResources().getDrawable(distance_icon);
            holder.distance_text.setCompoundDrawablesWithIntrinsicBounds(distance_img, null, null, null);
            String Distance1 = mCtx.getResources().getString(R.string.Distance_beat);
            holder.distance_text.setText(Html.fromHtml(Distance1 + " : " + str_distance + " Km"));
        }

        // A null date is replaced by the placeholder sentence, which then takes the first branch.
        String lastvisitdate = result.getLastVisitDate();

        if (lastvisitdate == null) {
            lastvisitdate = "No Order book Yet";
        }

        // The placeholder is shown as-is with a fixed text size of 15.
        if ((lastvisitdate != null) && (lastvisitdate.equalsIgnoreCase("No Order book Yet"))) {

            holder.last_visit_date.setText(lastvisitdate);
            holder.last_visit_date.setTextSize(15);
        } else {
            String rubrics_date = lastvisitdate;
            Date Date = null;
            // Server dates in yyyy-MM-dd are reformatted to dd-MMM-yyyy; a string that fails to
            // parse leaves Date null and is shown unchanged.
            SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date = sdfSource.parse(rubrics_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdfDestination = new SimpleDateFormat("dd-MMM-yyyy");
            String dateString = Date != null ? sdfDestination.format(Date) : rubrics_date;
            holder.last_visit_date.setText(dateString);
        }

        // Tapping the date and tapping the information icon both open RetailerClass for this
        // retailer, differing only in the call_type preference: "1" here and "0" for the icon.
        holder.last_visit_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx, RetailerClass.class);
                Constants.setPrefrence(mCtx, "RETAILERID", result.getRetailerId());
                intent.putExtra("retailer_id", result.getRetailerId());
                Constants.setPrefrence(mCtx, "call_type", "1");
                mCtx.startActivity(intent);

            }
        });

        holder.iv_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx, RetailerClass.class);
                Constants.setPrefrence(mCtx, "RETAILERID", result.getRetailerId());
                intent.putExtra("retailer_id", result.getRetailerId());
                Constants.setPrefrence(mCtx, "call_type", "0");
                mCtx.startActivity(intent);

            }
        });

        // Uses the landline field as the number handed to the dialler.
        holder.iv_call_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactNumber = result.getLandline();
                callAction(contactNumber);

            }
        });

        holder.iv_map_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shop coordinates are read at tap time from this row's result and stored in the
                // shared fields before parsing.
                shopLatitude = result.getLat();
                shopLongitude = result.getLng();

                // Null or non-numeric lat/lng shows a toast and opens no map.
                double shopLat;
                double shopLong;
                try {
                    shopLat = Double.parseDouble(shopLatitude);
                    shopLong = Double.parseDouble(shopLongitude);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mCtx, "Location Not Available", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The start point is the adapter's user position from the latest bind, which is
                // 0,0 when no location was available.
                navigateRetailerOnMap(userLatitude, userLongitude, shopLat, shopLong);

            }
        });


        // Opens month-to-date data, passing id and name as extras and also saving the name in the
        // RETAILERNAME preference.
        holder.iv_mtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, MTDActivity1.class);

                intent.putExtra("retailer_id", result.getRetailerId());
                intent.putExtra("retailer_Name", result.getRetailerName());
                String retailer_name = result.getRetailerName();
                Constants.setPrefrence(mCtx, "RETAILERNAME", retailer_name);

                mCtx.startActivity(intent);

            }
        });

        // The three-dot button opens the scheme menu for this retailer id.
        holder.iv_dot_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view, result.getRetailerId());
            }
        });
        holder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, GraphActivity.class);
                intent.putExtra("RETAILER_NAME", retailer_name);
                mCtx.startActivity(intent);
            }
        });
        // Created-at and created-by values are placed into one line between the two localized
        // labels.
        holder.created_at_text.setText(mCtx.getResources().getString(R.string.created_at) + " : " + result.getCreatedAt() + " " + mCtx.getResources().getString(R.string.created_by) + " : " + result.getCreatedBy());

        // The distance computed for this row is captured so the tap uses this card's value and not
        // one from a later bind.
        final String finalStr_distance = str_distance;
        holder.retailer_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Id and name are read at tap time from the captured result.
                final String retailer_id = result.getRetailerId();
                final String retailer_name = result.getRetailerName();
                Constants.getPrefrence(mCtx, "current_stock");
                Constants.getPrefrence(mCtx, "CHECKSTATUS");


                // An empty retailer id makes the card tap do nothing.
                if (!retailer_id.isEmpty()) {

                    // For company id "62" the visit goes straight to the Distributor screen with
                    // retailer and beat preferences set, skipping the connected/not-connected
                    // dialog.
                    if (db.getCompanyId().equals("62")) {
                        Intent intent = new Intent(mCtx, Distributor.class);
                        intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                        Constants.setPrefrence(mCtx, "mantra_module_id", "2");
                        Constants.setPrefrence(mCtx, "RETAILERID", retailer_id);
                        Constants.setPrefrence(mCtx, "RETAILERNAME", retailer_name);
                        Constants.setPrefrence(mCtx, "BEATID", beatId);
                        Constants.setPrefrence(mCtx, "BEATTYPE", beat_type_name);
                        mCtx.startActivity(intent);
                    } else {
                                // Other companies first choose between connected and not connected
                                // in the information dialog.
                                showInformationDialog(retailer_id, retailer_name, finalStr_distance, mCtx);

                    }

                }
            }
        });


    }

    /**
     * Caches the card's child views so onBindViewHolder does not search the layout on every bind.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private CircleImageView retailer_image;
        private TextView retailer_name, distance_text, today_status_tv, last_visit_date, created_at_text,
                orderValue, totalSKU, addresTv;
        private ImageView iv_call_icon, iv_information, iv_map_icon, iv_mtd;
        private LinearLayout retailer_ll;
        private ImageButton iv_dot_three;
        ImageView analysis;


        /**
         * Each field maps to one view id in dsr_new_layout.
         */
        public Holder(View itemView) {
            super(itemView);

            retailer_ll = itemView.findViewById(R.id.retailer_ll);
            retailer_name = itemView.findViewById(R.id.dsrlistview_text);
            addresTv = itemView.findViewById(R.id.addresTv);
            created_at_text = itemView.findViewById(R.id.created_at_text);
            last_visit_date = itemView.findViewById(R.id.last_visit_date);
            today_status_tv = itemView.findViewById(R.id.today_status_tv);
            iv_call_icon = itemView.findViewById(R.id.iv_call_icon);
            iv_information = itemView.findViewById(R.id.iv_information);
            distance_text = itemView.findViewById(R.id.distance_text);
            iv_map_icon = itemView.findViewById(R.id.iv_map_icon);
            iv_mtd = itemView.findViewById(R.id.iv_mtd);
            iv_dot_three = itemView.findViewById(R.id.iv_dot_three);
            retailer_image = itemView.findViewById(R.id.retailer_image);
            analysis = itemView.findViewById(R.id.analysis);
            orderValue = itemView.findViewById(R.id.orderValue);
            totalSKU = itemView.findViewById(R.id.totalSKU);

        }

    }

    /**
     * ACTION_DIAL opens the dialler with the number filled in; the user still places the call.
     */
    private void callAction(String contactNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + contactNumber));
        mCtx.startActivity(intent);
    }

    /**
     * Builds a Google Maps directions URL with saddr as the start and daddr as the destination,
     * each as "lat,lng", and opens it with ACTION_VIEW.
     */
    private void navigateRetailerOnMap(double sourcelat, double sourcelong, double destlat, double deslong) {

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=" + sourcelat + "," + sourcelong + "&daddr=" + destlat + "," + deslong + ""));
        mCtx.startActivity(intent);

    }

    /**
     * Shows the retailer menu themed with PopupMenu, then sets each scheme item's check mark from
     * the database and attaches handlers that write an enrollment row when the item is tapped.
     */
    public void showPopup(View v, String retaierId) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(mCtx, R.style.PopupMenu);

        PopupMenu popup = new PopupMenu(contextThemeWrapper, v);
        popup.getMenuInflater().inflate(R.menu.retailer_item_menu, popup.getMenu());
        popup.show();
        // The three items map one-to-one to the three tables used below: RETAILER_SCHEME_ENROLL,
        // RETAILER_SCHEME_ANNUAL_BONDING and RETAILER_SCHEME_DISCOVERY_OUTLET.
        final MenuItem vps_scheme_item = popup.getMenu().findItem(R.id.vps_scheme);
        final MenuItem annual_bonding_item = popup.getMenu().findItem(R.id.annual_bonding);
        final MenuItem discovery_outlet_item = popup.getMenu().findItem(R.id.discovery_outlet);

        // The menu is already visible, so a failure in this block leaves the items without stored
        // state or handlers.
        try {

            // The check mark is set only when the stored status is exactly "1"; null or any other
            // value leaves it unchecked.
            if (db.getRetailerSchemeEnrollStatus(retaierId) != null && db.getRetailerSchemeEnrollStatus(retaierId).equals("1")) {
                vps_scheme_item.setChecked(true);

            } else {
                vps_scheme_item.setChecked(false);

            }

            if (db.getRetailerSchemeEnrollStatuSforannualbonding(retaierId) != null && db.getRetailerSchemeEnrollStatuSforannualbonding(retaierId).equals("1")) {
                annual_bonding_item.setChecked(true);

            } else {
                annual_bonding_item.setChecked(false);
            }

            if (db.getRetailerSchemeEnrollStatuSfordiscoveryOutlet(retaierId) != null && db.getRetailerSchemeEnrollStatuSfordiscoveryOutlet(retaierId).equals("1")) {
                discovery_outlet_item.setChecked(true);

            } else {
                discovery_outlet_item.setChecked(false);
            }

            // Each tap writes a row whose status is the opposite of the current check mark,
            // together with battery, GPS, date and time values.
            vps_scheme_item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {


                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    long colId;
                    // Checked means enrolled, so a tap writes status "0" and unchecked writes "1".
                    if (vps_scheme_item.isChecked()) {
                        ContentValues values1 = new ContentValues();
                        values1.put("retailer_id", retaierId);
                        values1.put("status", "0");
                        // Battery and GPS values come from static fields of RetailerWithBeat as
                        // they stand when the item is tapped.
                        values1.put("battery_status", RetailerWithBeat.battery_status);
                        values1.put("gps_status", RetailerWithBeat.gps_status);
                        values1.put("date", Validation.getDate());
                        values1.put("time", Validation.getTime());
                        // The order id gets a one-digit suffix per scheme, "1" here, "2" for
                        // annual bonding and "3" for discovery outlet, so the three tables can
                        // share the same base id.
                        values1.put("orderId", Validation.orderId() + "1");
                        colId = db.InsertData("RETAILER_SCHEME_ENROLL", values1, "retailer_id");
                        // A positive return from InsertData is treated as success; only then do
                        // the checkable flag and the toast change.
                        if (colId > 0) {
                            // The check mark is not toggled here; the checkable flag is switched
                            // and the toast text is the same for both statuses.
                            vps_scheme_item.setCheckable(false);
                            Toast.makeText(mCtx, "VPS Scheme Applied Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ContentValues values1 = new ContentValues();
                        values1.put("retailer_id", retaierId);
                        values1.put("status", "1");
                        values1.put("battery_status", RetailerWithBeat.battery_status);
                        values1.put("gps_status", RetailerWithBeat.gps_status);
                        values1.put("date", Validation.getDate());
                        values1.put("time", Validation.getTime());
                        values1.put("orderId", Validation.orderId() + "1");
                        colId = db.InsertData("RETAILER_SCHEME_ENROLL", values1, "retailer_id");
                        if (colId > 0) {
                            vps_scheme_item.setCheckable(true);
                            Toast.makeText(mCtx, "VPS Scheme Applied Successfully", Toast.LENGTH_SHORT).show();
                        }
                    }

                    return true;
                }
            });

            // Same flow as the VPS item, writing to the annual bonding table with order suffix
            // "2".
            annual_bonding_item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    long colId;
                    if (annual_bonding_item.isChecked()) {
                        ContentValues values1 = new ContentValues();
                        values1.put("retailer_id", retaierId);
                        values1.put("status", "0");
                        values1.put("battery_status", RetailerWithBeat.battery_status);
                        values1.put("gps_status", RetailerWithBeat.gps_status);
                        values1.put("date", Validation.getDate());
                        values1.put("time", Validation.getTime());
                        values1.put("orderId", Validation.orderId() + "2");
                        colId = db.InsertData("RETAILER_SCHEME_ANNUAL_BONDING", values1, "retailer_id");
                        if (colId > 0) {
                            annual_bonding_item.setCheckable(false);
                            Toast.makeText(mCtx, "Annual Bonding Applied Successfully", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        ContentValues values1 = new ContentValues();
                        values1.put("retailer_id", retaierId);
                        values1.put("status", "1");
                        values1.put("battery_status", RetailerWithBeat.battery_status);
                        values1.put("gps_status", RetailerWithBeat.gps_status);
                        values1.put("date", Validation.getDate());
                        values1.put("time", Validation.getTime());
                        values1.put("orderId", Validation.orderId() + "2");
                        colId = db.InsertData("RETAILER_SCHEME_ANNUAL_BONDING", values1, "retailer_id");
                        if (colId > 0) {
                            annual_bonding_item.setCheckable(true);
                            Toast.makeText(mCtx, "Annual Bonding Applied Successfully", Toast.LENGTH_SHORT).show();

                        }
                    }
                    return true;
                }
            });

            // Same flow again for the discovery outlet table with order suffix "3".
            discovery_outlet_item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    long colId;
                    if (discovery_outlet_item.isChecked()) {
                        ContentValues values1 = new ContentValues();
                        values1.put("retailer_id", retaierId);
                        values1.put("status", "0");
                        values1.put("battery_status", RetailerWithBeat.battery_status);
                        values1.put("gps_status", RetailerWithBeat.gps_status);
                        values1.put("date", Validation.getDate());
                        values1.put("time", Validation.getTime());
                        values1.put("orderId", Validation.orderId() + "3");
                        colId = db.InsertData("RETAILER_SCHEME_DISCOVERY_OUTLET", values1, "retailer_id");
                        if (colId > 0) {
                            discovery_outlet_item.setCheckable(false);
                            Toast.makeText(mCtx, "Discovery Outlet Applied Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ContentValues values1 = new ContentValues();
                        values1.put("retailer_id", retaierId);
                        values1.put("status", "1");
                        values1.put("battery_status", RetailerWithBeat.battery_status);
                        values1.put("gps_status", RetailerWithBeat.gps_status);
                        values1.put("date", Validation.getDate());
                        values1.put("time", Validation.getTime());
                        values1.put("orderId", Validation.orderId() + "3");
                        // Unlike the other two items, checkable is restored before the insert, so
                        // it changes whether or not the insert succeeds.
                        discovery_outlet_item.setCheckable(true);
                        colId = db.InsertData("RETAILER_SCHEME_DISCOVERY_OUTLET", values1, "retailer_id");
                        if (colId > 0) {
                            Toast.makeText(mCtx, "Discovery Outlet Applied Successfully", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            // Any failure while reading statuses or wiring handlers is only logged.
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-width, centred dialog with connected and not-connected options; connected
     * either starts an order or defers to SyncData by distance, and not-connected reveals a reason
     * spinner whose submit stores a row in the reason table.
     */
    private void showInformationDialog(final String retailer_id, final String retailer_name, final String distance, final Context mCxt) {


        // Uses the adapter context for views, while mCxt is passed through to SyncData.
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogwithradiobutton);

        // Copies the window's current attributes first so only width, height and gravity change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        final EditText txtMessage = (EditText) dialog.findViewById(R.id.reason_edit);
        final LinearLayout edittext_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_edittext);
        final LinearLayout bttn_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_buttons);
        Button submit_btn = (Button) dialog.findViewById(R.id.submit_btn);
        final Spinner reason_type_spin = (Spinner) dialog.findViewById(R.id.reason_type_spin);

        // The non-contacted reasons cursor drives both the spinner and reason_list; it stays open
        // while the dialog is visible because SimpleCursorAdapter reads from it.
        Cursor shop = db.getAllNonContacted();
        reason_list = new ArrayList<>();
        reason_list.clear();

        // create a data source
        SimpleCursorAdapter ArrayAdapter = new SimpleCursorAdapter(mCtx, R.layout.deptspinnerrow, shop, new String[]{"name", "_id"}, new int[]{R.id.txtDeptName}, 0);
        // Closing the cursor on dismiss ties its lifetime to the dialog, whichever path dismisses
        // it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                shop.close();
            }
        });
        reason_type_spin.setAdapter(ArrayAdapter);
        // Copies the names into reason_list in cursor order so a spinner position indexes the
        // matching name; an empty cursor leaves the list empty.
        if (shop.moveToFirst()) {
            do {
                reason_list.add(shop.getString(shop.getColumnIndex("name")));

            } while (shop.moveToNext());
        }
        // when item selected
        reason_type_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The row id comes from the cursor's _id column, which SimpleCursorAdapter
                // requires, and is stored as both int and string in the shared statics.
                reason_type_int = (int) reason_type_spin.getSelectedItemId();
                reason_type_str = reason_type_int + "";
                reasonStatusType = reason_list.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // The spinner stays hidden until not-connected is chosen.
        reason_type_spin.setVisibility(View.GONE);

        title_icon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.ic_information));
        txt_dialog_title.setText(R.string.dialog_information);
        RadioGroup radiogrp = (RadioGroup) dialog.findViewById(R.id.radio_gp_dialog);
        radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Connected hides the reason controls and closes the dialog before deciding where
                // to go.
                if (checkedId == R.id.connected) {

                    edittext_layout.setVisibility(View.GONE);
                    reason_type_spin.setVisibility(View.GONE);
                    bttn_layout.setVisibility(View.GONE);
                    dialog.dismiss();


                    // Under 0.1 km the order screen opens directly; for example "0.05" opens it
                    // and "0.3" goes to SyncData. A distance parsed from "0.0", the fallback for a
                    // missing value, also counts as near.
                    if (Double.valueOf(distance) < 0.1) {
                        Intent intent = new Intent(mCtx, Retailer.class);
                        intent.putExtra("ACTIVITY_TAG", "retailer_activity");

                        Constants.setPrefrence(mCtx, "RETAILERID", retailer_id);
                        Constants.setPrefrence(mCtx, "RETAILERNAME", retailer_name);
                        Constants.setPrefrence(mCtx, "BEATID", beatId);
                        Constants.setPrefrence(mCtx, "BEATTYPE", beat_type_name);

                        // A fresh yyyyMMddHHmmss timestamp becomes the new order id and is saved
                        // under two preference keys that the order flow reads.
                        String inputDateStr1 = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        Log.e("RetailerAdapter","new_"+inputDateStr1);
                        Constants.setPrefrence(mCtx,"New_OrderId456",inputDateStr1);
                        Constants.setPrefrence(mCtx,"new_orderid",inputDateStr1);

                        // The transition call casts mCtx to Activity, so this adapter must be
                        // built with an Activity context.
                        mCtx.startActivity(intent);
                        ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    } else {

                        // Far from the outlet, a confirmation dialog decides whether to continue
                        // to the order screen.
                        SyncData(retailer_id, retailer_name, mCxt, beatId, beat_type_name);

                    }

                } else if (checkedId == R.id.notconnected) {

                    // The not-connected branch stamps a new reason order id at selection time;
                    // submit reads it back from preferences.
                    String inputDateStr1 = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

                    Constants.setPrefrence(mCtx, "call_reason_orderid", inputDateStr1);
                    reason_type_spin.setVisibility(View.VISIBLE);
                    edittext_layout.setVisibility(View.GONE);
                    bttn_layout.setVisibility(View.VISIBLE);

                }
            }
        });

        // Collects battery and GPS state, inserts a reason row for this retailer and, on success,
        // returns to a home screen chosen from the user record.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int batteryLevelPercentage = Constants.getBatteryPercentage(mCtx);
                String battery_level = batteryLevelPercentage + "";
                String gps_status;
                final LocationManager manager = (LocationManager) mCtx.getSystemService(Context.LOCATION_SERVICE);
                // GPS status is stored as "0" when the GPS provider is enabled and "1" when it is
                // not.
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    gps_status = "0";
                } else {
                    gps_status = "1";
                }

                // Dealer, beat and order id come from preferences set elsewhere, so they reflect
                // the last values written there.
                String call_orderId = Constants.getPrefrence(mCtx, "call_reason_orderid");
                ContentValues values = new ContentValues();
                values.clear();
                values.put("dealer_id", Constants.getPrefrence(mCtx, "DEALERID"));
                values.put("location_id", Constants.getPrefrence(mCtx, "BEATID"));

                values.put("call_reason_orderid", call_orderId);
                values.put("retailer_id", retailer_id);
                // The reason stored is the id from the last spinner selection in either dialog,
                // since reason_type_str is static.
                values.put("reason", reason_type_str);

                values.put("date", Validation.getDate());
                values.put("time", Validation.getTime());
                values.put("gps_status", gps_status);
                values.put("battery_status", battery_level);
                // A positive result is treated as success; anything else marks the message field
                // with an error and keeps the dialog open.
                long val = db.InsertData("reason", values, "id");
                if (val > 0) {
                    values.clear();
                    dialog.dismiss();
                    Cursor cursor = db.getUserInformation();
                    // With no user row the cursor is just closed and no screen opens; otherwise
                    // is_junior "0" goes to NewMainActivity and any other value to
                    // SeniorDashBoardActivity.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        if (cursor.getString(cursor.getColumnIndex("is_junior")).equals("0")) {
                            cursor.close();
                            mCtx.startActivity(new Intent(mCtx, NewMainActivity.class));
                        } else {
                            cursor.close();
                            mCtx.startActivity(new Intent(mCtx, SeniorDashBoardActivity.class));
                        }
                    } else {
                        cursor.close();
                    }
                } else {
                    txtMessage.setError("Fill Reason");
                }
            }
        });


        dialog.show();
    }

    /**
     * Static, so it uses its own database helper and takes every value it needs as parameters;
     * mCxt must be an Activity for the transition. It warns that the user is far away, reveals a
     * reason spinner on Yes, and opens the order screen on submit.
     */
    public static void SyncData(String retailer_id, String retailer_name, Context mCxt, String beatId, String beat_type_name) {
        final Dialog dialog = new Dialog(mCxt, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog can only close through its buttons, which is what guarantees the dismiss
        // listener closes the cursor.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog1);
        DataBaseManipulate db = new DataBaseManipulate(mCxt);


        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);


        final Spinner reason_type_spin = (Spinner) dialog.findViewById(R.id.reason_type_spin1);
        Button submitBtnSpin = dialog.findViewById(R.id.submitBtn);

        // Same cursor and reason_list setup as in showInformationDialog; this replaces the shared
        // static list.
        Cursor shop = db.getAllNonContacted();
        reason_list = new ArrayList<>();
        reason_list.clear();

        // create a data source
        SimpleCursorAdapter ArrayAdapter = new SimpleCursorAdapter(mCxt, R.layout.deptspinnerrow, shop, new String[]{"name", "_id"}, new int[]{R.id.txtDeptName}, 0);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                shop.close();
            }
        });
        reason_type_spin.setAdapter(ArrayAdapter);
        if (shop.moveToFirst()) {
            do {
                reason_list.add(shop.getString(shop.getColumnIndex("name")));

            } while (shop.moveToNext());
        }
        // when item selected
        reason_type_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Updates the same static reason fields as the information dialog's spinner.
                reason_type_int = (int) reason_type_spin.getSelectedItemId();
                reason_type_str = reason_type_int + "";
                reasonStatusType = reason_list.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnOK = (Button) dialog.findViewById(R.id.Ok_btn);
        // The layout's generic buttons are relabelled here as No and Yes for this confirmation.
        title_icon.setImageDrawable(mCxt.getResources().getDrawable(R.drawable.new_syncronize));
        txt_dialog_title.setText("Alert");
        text_dialog.setText("You location seems far away from outlet location, you still want to book order");
        btnCancel.setText("No");
        btnOK.setText("Yes");

        // Starts the order screen with the same preferences and fresh order id as the near path in
        // showInformationDialog, then dismisses, which closes the cursor.
        submitBtnSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCxt, Retailer.class);
                intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                Constants.setPrefrence(mCxt, "RETAILERID", retailer_id);
                Constants.setPrefrence(mCxt, "RETAILERNAME", retailer_name);
                Constants.setPrefrence(mCxt, "BEATID", beatId);
                Constants.setPrefrence(mCxt, "BEATTYPE", beat_type_name);
                String inputDateStr1 = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                Log.e("RetailerAdapter","new_"+inputDateStr1);
                Constants.setPrefrence(mCxt,"New_OrderId456",inputDateStr1);
                Constants.setPrefrence(mCxt,"new_orderid",inputDateStr1);

                mCxt.startActivity(intent);
                ((Activity) mCxt).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                dialog.dismiss();
            }
        });


        // Yes swaps the two buttons for the spinner and its submit button instead of opening the
        // order screen directly.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason_type_spin.setVisibility(View.VISIBLE);
                submitBtnSpin.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnOK.setVisibility(View.GONE);
            }
        });
        // No dismisses without saving anything or opening a screen.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason_type_spin.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return mRetailerList.size();
    }


}
