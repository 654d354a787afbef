/*
 * Shows one card per retailer in a RecyclerView. Each row's strings feed the card's text, colours
 * and picture, and three local-database counts for today set the status line. Icon taps open the
 * dialler, maps, MTD, info, graph and previous-booking screens, and hand ids forward through
 * Constants.setPrefrence keys such as RETAILERID and BEATID. Tapping the row either opens
 * Distributor, when a URL-list flag is set, or shows a dialog. In that dialog, "connected" starts
 * order taking and "not connected" collects a reason. The three-dot icon opens a full-screen
 * scheme dialog. Its inner FilterSchemeAdapter records ticked scheme ids in the shared
 * checkIdArray, and the Apply button reads that list to choose the next screen. Static view and
 * reason fields are overwritten each time one of these dialogs is built.
 */
package pritalor.msell.newadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.Activity.MTDActivity1;
import pritalor.msell.Distributor.Distributor;
import pritalor.msell.GraphActivity;
import pritalor.msell.Model.ReasonModel;
import pritalor.msell.NewMainActivity;
import pritalor.msell.PreviousBookingActivity;
import pritalor.msell.R;
import pritalor.msell.SignatureActivity;
import pritalor.msell.WViewImageActivity1;
import pritalor.msell.callWiseReporting.RetailerClass;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * Adapter over a list of per-retailer string maps. Instance fields such as orderValue,
 * daysDifference, contactNumber and order_type are scratch values overwritten on every bind or
 * tap, not per-row state, so read them only right after they are set.
 */
@SuppressWarnings("ALL")
public class RetailerRecyclerAdapter extends RecyclerView.Adapter<RetailerRecyclerAdapter.MyViewHolder> {
    /**
     * Static handles to views of the most recently built scheme dialog. Both showPopup and
     * schemeData reassign them, so they always point at whichever dialog was created last.
     */
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recyclerView;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView filterRecycler2;
    @SuppressLint("StaticFieldLeak")
    public static TextView filterSelectTv;
    /**
     * Reason names in cursor order, rebuilt whenever showInformationDialog runs. The index matches
     * the spinner position, so the spinner listener can look up the name of the chosen row.
     */
    private static List<String> reason_list;
    /**
     * Row id of the reason last picked in the not-contacted spinner. Its text form,
     * reason_type_str, is what gets written into the reason column on submit, and it stays empty
     * until a selection arrives.
     */
    public static int reason_type_int;
    public static String reason_type_str = "";
    public static String reasonStatusType, filterSelect;
    ArrayList<ReasonModel> arrReasonModel;
    String user_id = "";
    /**
     * Reason ids from getAllOutletReasonId, filled by getReasonData. SyncData indexes this list by
     * spinner position, so it must have the same order and length as the label list from
     * getOutletReasonName.
     */
    List<String> reasonId;
    ImageView analysis;
    /**
     * Scheme rows for the scheme dialog. Both lists are recreated on every bind and cleared in
     * schemeData before filling, so they hold only the schemes of the dialog opened last.
     */
    List<FilterSchemeModel> filterOneModelList;
    List<FilterSchemeModel> filterTwoModelList;
    Spinner reason_type_spin;
    ConnectionCheck connectionCheck;
    private String shopLatitude, shopLongitude, contactNumber;
    private String beatId, beat_type_name;
    /**
     * User position passed in at construction, used only as the start point of the maps link. When
     * the caller has no fix, the link starts at 0.0,0.0.
     */
    private double userLatitude = 0.0;
    private double userLongitude = 0.0;
    /**
     * Days since the last visit, kept as text and parsed to an int in onBindViewHolder to pick the
     * name colour band.
     */
    String daysDifference = "";
    String selectedReasonId="",reasonId1="";
    String orderValue = "", schemeName = "", schemeId = "";
    /**
     * Scheme ids ticked in the current scheme dialog, in tick order. schemeData clears it, the
     * FilterSchemeAdapter checkbox listeners add and remove ids, and the Apply button reads the
     * last entry.
     */
    ArrayList<String> checkIdArray = new ArrayList<>();
    /**
     * "1" after the connected choice and "0" after not connected. It is saved as the ORDER_TYPE
     * preference before PreviousBookingActivity starts, and SyncData reuses whatever value the
     * last information dialog left.
     */
    String order_type = "";
    String retailerName = "";
    /**
     * Local database helper created once per adapter. It serves today's status counts, reasons,
     * scheme enrolment rows and feature flags read by name.
     */
    DataBaseManipulate dm;
    Context mCtx;
    private int resource;
    /**
     * Backing rows, held by reference. Each map is keyed by column names such as retailer_id,
     * retailer_name, lat, lng, distance, contactNo and last_visit_date, and every listener reads
     * it again at tap time.
     */
    ArrayList<HashMap<String, String>> mRetailerList;

    /**
     * beatId is kept for the BEATID preference written when a row starts a visit, and the two
     * coordinates form the start of the maps link.
     */
    public RetailerRecyclerAdapter(Context mCtx, ArrayList<HashMap<String, String>> mRetailerList,
                                   String beatId, double userLatitude, double userLongitude) {
        notifyDataSetChanged();
        this.mCtx = mCtx;
        this.mRetailerList = mRetailerList;
        this.dm = new DataBaseManipulate(mCtx);
        this.beatId = beatId;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }


    /**
     * Every row uses dsr_new_layout; the adapter has a single view type.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dsr_new_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Fresh empty lists on each bind. schemeData clears and refills filterOneModelList later,
        // so these only have to exist before the three-dot icon is tapped.
        filterOneModelList = new ArrayList<>();
        filterTwoModelList = new ArrayList<>();
        Log.d("resPonseData", new Gson().toJson(mRetailerList));
        // created_at and created_by are shown as they arrive. A missing key is concatenated as the
        // text null.
        holder.created_at_text.setText(mCtx.getResources().getString(R.string.created_at) + " : " + mRetailerList.get(position).get("created_at") + " " + mCtx.getResources().getString(R.string.created_by) + " : " + mRetailerList.get(position).get("created_by"));
        String net_order_value = mRetailerList.get(position).get("last_sale_amt");
        holder.address_tv.setText(mRetailerList.get(position).get("address"));
        // An empty or missing last_sale_amt shows "0". Any other value is passed through
        // Constants.numberFormat before display.
        if (TextUtils.isEmpty(net_order_value)) {
            orderValue = "0";
        } else {
            orderValue = Constants.numberFormat(mRetailerList.get(position).get("last_sale_amt"));
        }
        holder.orderValue.setText(orderValue);
        holder.totalSKU.setText(mRetailerList.get(position).get("sku_count"));

        String lastvisitdate = mRetailerList.get(position).get("last_visit_date");
        // Colour the retailer name by the number of days since the last visit
        try {
            // A null or empty date is treated like "Not Visited Yet". "Visited Today" maps to 0 and
            // "Not Visited Yet" to 1000.
            if (lastvisitdate != null && !TextUtils.isEmpty(lastvisitdate)) {
                if (lastvisitdate.equalsIgnoreCase("Visited Today")) {
                    daysDifference = "0";
                } else if (lastvisitdate != null && !TextUtils.isEmpty(lastvisitdate) && lastvisitdate.equalsIgnoreCase("Not Visited Yet")) {
                    daysDifference = "1000";
                } else {
                    // For any other text, the first space-separated token is taken as the day
                    // count. For example, "12 days" gives "12", which falls in the colorPrimary
                    // band.
                    String[] separated = mRetailerList.get(position).get("last_visit_date").split(" ");
                    for (int i = 0; i < separated.length; i++) {
                        daysDifference = "" + separated[0];
                    }
                }
            } else {
                daysDifference = "1000";
            }
            // A first token that is not an integer throws NumberFormatException. The catch below
            // then skips colouring, and the name keeps whatever colour the view already had.
            int fistdays = Integer.parseInt(daysDifference);

            // The bands are: 1–14 colorPrimary, 15–29 productive_calls, 30–999 full_red, and 0
            // colorGreen. Everything else falls to full_blue, including 1000 ("Not Visited Yet")
            // and negatives.
            if (fistdays > 0 && fistdays < 15)
                holder.retailer_name.setTextColor(ContextCompat.getColor(mCtx, R.color.colorPrimary));
            else if (fistdays >= 15 && fistdays < 30)
                holder.retailer_name.setTextColor(ContextCompat.getColor(mCtx, R.color.productive_calls));
            else if (fistdays >= 30 && fistdays < 1000)
                holder.retailer_name.setTextColor(ContextCompat.getColor(mCtx, R.color.full_red));
            else if (fistdays == 0)
                holder.retailer_name.setTextColor(ContextCompat.getColor(mCtx, R.color.colorGreen));
            else
                holder.retailer_name.setTextColor(ContextCompat.getColor(mCtx, R.color.full_blue));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null date is displayed as "No Order book Yet". Only that text sets the size to 15;
        // other values keep the view's current size.
        if (lastvisitdate == null)
            lastvisitdate = "No Order book Yet";
        if (lastvisitdate != null && lastvisitdate.equalsIgnoreCase("No Order book Yet")) {
            holder.last_visit_date.setText(lastvisitdate);
            holder.last_visit_date.setTextSize(15);
        } else {
            holder.last_visit_date.setText(lastvisitdate);
        }
        // The picture URL is Variables.image_url followed by image_name. no_image is shown while
        // loading and again if loading fails.
        Picasso.with(mCtx)
                .load(Variables.image_url + mRetailerList.get(position).get("image_name"))
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(holder.retailer_image);
        // Three cursors are queried for today's date and this retailer. Only their counts are
        // used, and all three are closed in the finally block below.
        Cursor isProductiveData = dm.RetailercountWithProductive(Validation.getDate(), mRetailerList.get(position).get("retailer_id"));
        Cursor checkNonProductiveData = dm.RetailercountWithNonProductiveProductive(Validation.getDate(), mRetailerList.get(position).get("retailer_id"));

        Cursor notContactedData = dm.NotContactedCount(Validation.getDate(), mRetailerList.get(position).get("retailer_id"));
        String distance = mRetailerList.get(position).get("distance");
        String full_text = mRetailerList.get(position).get("verify_status");
        // A missing or empty distance becomes "0.0". This string is what the row tap passes on as
        // RETAILER_DISTANCE.
        String finalStr_distance = distance == null || distance.isEmpty() ? "0.0" : distance;
        String retailerName = "";

        if (full_text == null) {
            retailerName = "";
        } else {
            retailerName = full_text;
        }
        // verify_status "1" adds the verified icon to the right of the name, and any other value
        // clears it. Both branches show an underlined 1-based number before the name, so position
        // 0 named "Shop" reads "1.Shop".
        if (retailerName.equals("1")) {
            int resource = R.drawable.ic_verified;

            Drawable img = mCtx.getResources().getDrawable(resource);
            holder.retailer_name.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            holder.retailer_name.setText(Html.fromHtml("<u>" + (position + 1) + "." + mRetailerList.get(position).get("retailer_name") + "</u>"));
        } else {
            holder.retailer_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.retailer_name.setText(Html.fromHtml("<u>" + (position + 1) + "." + mRetailerList.get(position).get("retailer_name") + "</u>"));
        }

        double str_distance = 0.0;

        // A distance that will not parse shows a toast and keeps 0.0, which then takes the green
        // branch below.
        try {
            str_distance = Double.parseDouble(finalStr_distance);
        } catch (Exception e) {
            Toast.makeText(mCtx, "InAppropriate Distance", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // Distances below 0.90 km get a green pin, and 0.90 or more a red one. The text shows the
        // raw distance string, not the parsed value. For example, a null distance parses as 0.0
        // and gets a green pin, but reads "null Km".
        if (str_distance < 0.90) {
            int resource = R.drawable.ic_placeholder_green;
            Drawable img = mCtx.getResources().getDrawable(resource);
            holder.distance_text.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

            holder.distance_text.setText(mCtx.getResources().getString(R.string.Distance_beat) + " : " + mRetailerList.get(position).get("distance") + " Km"
                    + "  " + Html.fromHtml(" <u>" + mCtx.getResources().getString(R.string.outlet_type) + " : " + mRetailerList.get(position).get("outlet_type") + "</u>"));
        } else {
            int resource = R.drawable.ic_placeholder_red;
            Drawable img = mCtx.getResources().getDrawable(resource);
            holder.distance_text.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

            holder.distance_text.setText(Html.fromHtml(mCtx.getResources().getString(R.string.Distance_beat) + " : " + mRetailerList.get(position).get("distance") + " Km"
                    + "  " + Html.fromHtml(" <u>" + mCtx.getResources().getString(R.string.outlet_type) + ": " + mRetailerList.get(position).get("outlet_type") + "</u>")));
        }
        // Non-productive is checked first, then productive, otherwise not visited. Either kind of
        // visit turns the name green, overriding the recency colour set above. A not-contacted
        // record then replaces the status text and colour whatever came before.
        try {
            if (checkNonProductiveData.getCount() > 0) {
                holder.today_status_tv.setText(mCtx.getResources().getString(R.string.today_status) + " : " + mCtx.getResources().getString(R.string.non_productive));
                holder.today_status_tv.setTextColor(ContextCompat.getColor(mCtx, R.color.darkgreen));
                holder.retailer_name.setTextColor(ContextCompat.getColor(mCtx, R.color.colorGreen));

            } else if (isProductiveData.getCount() > 0) {
                holder.today_status_tv.setText(mCtx.getResources().getString(R.string.today_status) + " : " + mCtx.getResources().getString(R.string.productive));
                holder.today_status_tv.setTextColor(ContextCompat.getColor(mCtx, R.color.colorGreen));
                holder.retailer_name.setTextColor(ContextCompat.getColor(mCtx, R.color.colorGreen));

            } else {
                holder.today_status_tv.setText(mCtx.getResources().getString(R.string.today_status) + " : " + mCtx.getResources().getString(R.string.not_visited));
                holder.today_status_tv.setTextColor(ContextCompat.getColor(mCtx, R.color.black));
            }
            if (notContactedData.getCount() > 0) {
                holder.today_status_tv.setText(mCtx.getResources().getString(R.string.today_status) + " : " + mCtx.getResources().getString(R.string.not_contacted));
                holder.today_status_tv.setTextColor(ContextCompat.getColor(mCtx, R.color.orange));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isProductiveData != null)
                isProductiveData.close();

            if (checkNonProductiveData != null)
                checkNonProductiveData.close();

            if (notContactedData != null)
                notContactedData.close();
        }

        // ACTION_DIAL only opens the dialler with the number filled in, as "tel: " plus contactNo,
        // so no call permission is needed.
        holder.iv_call_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactNumber = mRetailerList.get(position).get("contactNo");
                callAction(contactNumber);
            }
        });

        // Opens the scheme dialog for this retailer and stores its id under the retailer_id
        // preference.
        holder.iv_dot_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schemeData(mRetailerList.get(position).get("retailer_id"));
                Constants.setPrefrence(mCtx, "retailer_id", mRetailerList.get(position).get("retailer_id"));
            }
        });

        // The MTD screen gets the id and name as extras, and the name is also saved as
        // RETAILERNAME.
        holder.iv_mtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, MTDActivity1.class);
                intent.putExtra("retailer_id", mRetailerList.get(position).get("retailer_id"));
                intent.putExtra("retailer_name", mRetailerList.get(position).get("retailer_name"));
                Constants.setPrefrence(mCtx, "RETAILERNAME", mRetailerList.get(position).get("retailer_name"));
                mCtx.startActivity(intent);
            }
        });

        // Info sets call_type "0" and stores both outlet category ids. The three previous-booking
        // taps below set call_type "1" instead.
        holder.iv_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String categoryId = mRetailerList.get(position).get("outlet_category_id");  /* getting the category_id from retailerList*/
                String categoryTypeId = mRetailerList.get(position).get("outlet_category_type_id");  /* getting the category_type_id from retailerList*/

                Intent intent = new Intent(mCtx, RetailerClass.class);
                Constants.setPrefrence(mCtx, "RETAILERID",  mRetailerList.get(position).get("retailer_id"));
                intent.putExtra("retailer_id",  mRetailerList.get(position).get("retailer_id"));
                Constants.setPrefrence(mCtx, "call_type", "0");
                Constants.setPrefrence(mCtx, "outlet_category_id", categoryId);
                Constants.setPrefrence(mCtx, "outlet_category_type_id", categoryTypeId);
                mCtx.startActivity(intent);
            }
        });

        // The shop's lat and lng are read when the icon is tapped, not when the row is bound.
        holder.iv_map_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopLatitude = mRetailerList.get(position).get("lat");
                shopLongitude = mRetailerList.get(position).get("lng");
                // Null or non-numeric lat/lng shows a toast and opens no map.
                double lat;
                double lng;
                try {
                    lat = Double.parseDouble(shopLatitude);
                    lng = Double.parseDouble(shopLongitude);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mCtx, "Location Not Available", Toast.LENGTH_SHORT).show();
                    return;
                }
                navigateRetailerOnMap(userLatitude, userLongitude, lat, lng);
            }
        });

        // Empty text, "na" and the two bare retailer_image paths all count as no image. Otherwise
        // the relative image_name, not the full URL, goes to WViewImageActivity1.
        holder.retailer_image.setOnClickListener((view) -> {
            String imageUrl = mRetailerList.get(position).get("image_name");
            if (imageUrl == null) {
                imageUrl = "";
            }

            if (imageUrl.equals("") || imageUrl.equalsIgnoreCase("na") || imageUrl == null || imageUrl.equals("retailer_image/ .jpg") || imageUrl.equals("retailer_image/")) {
                ToastMessage.getInstance(mCtx).showSmallMessage("No Image Available !!");
            } else {
                Intent intent = new Intent(mCtx, WViewImageActivity1.class);
                intent.putExtra("product_img_path", imageUrl);
                mCtx.startActivity(intent);
            }
        });
        // The name is captured at bind time. The analysis tap sends this bound value as
        // RETAILERS_NAME, together with the id read at tap time.
        String retailers_name = mRetailerList.get(position).get("retailer_name");
        
        holder.analysis.setOnClickListener((view) -> {
            Intent intent = new Intent(mCtx, GraphActivity.class);
            String retailers_id = mRetailerList.get(position).get("retailer_id");
            String retailers_name1 = mRetailerList.get(position).get("retailer_name");


            intent.putExtra("RETAILERS_NAME", retailers_name);
            intent.putExtra("r_id", retailers_id);
            mCtx.startActivity(intent);

        });

        // A row tap with an empty retailer_id does nothing. Otherwise the URL-list flag decides
        // between Distributor and the connected/not-connected dialog.
        holder.retailer_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String retailers_id = mRetailerList.get(position).get("retailer_id");

                String retailers_name = mRetailerList.get(position).get("retailer_name");
                String addres = mRetailerList.get(position).get("address");
                String stockStatus = Constants.getPrefrence(mCtx, "current_stock");
                String checkStatus = Constants.getPrefrence(mCtx, "CHECKSTATUS");
                String mantraHerbalProcess = dm.getUrlList("MANTRAHERBALPROCESS");
                if (!retailers_id.isEmpty()) {
                    String companyId = "",personId="";
                    companyId = dm.getCompanyId();
                    personId = dm.getPersonRoleId();
                    // When getUrlList returns "mantraHerbalProcess", the row goes straight to
                    // Distributor with mantra_module_id "2" and the retailer, beat and address in
                    // preferences, and no dialog is shown.
                    if (mantraHerbalProcess.equalsIgnoreCase("mantraHerbalProcess")) {
                        Intent intent = new Intent(mCtx, Distributor.class);
                        intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                        Constants.setPrefrence(mCtx, "mantra_module_id", "2");
                        Constants.setPrefrence(mCtx, "RETAILERID", retailers_id);
                        Constants.setPrefrence(mCtx, "RETAILERNAME", retailers_name);
                        Constants.setPrefrence(mCtx, "BEATID", beatId);
                        Constants.setPrefrence(mCtx, "BEATTYPE", beat_type_name);
                        Constants.setPrefrence(mCtx, "retailer_location",addres);
                        Constants.setPrefrence(mCtx, "retailer_name",retailers_name);
                        mCtx.startActivity(intent);
                    } else {
                        // The outlet category type is saved as Retailer_tye before the dialog
                        // opens, so screens started from it can read it.
                        Constants.setPrefrence(mCtx, "Retailer_tye", mRetailerList.get(position).get("outlet_category_type_id"));
                        showInformationDialog(retailers_id, retailers_name, finalStr_distance, addres, mCtx, mRetailerList.get(position).get("contactNo"));
                    }
                }

            }
        });

        // Last visit date, order value and SKU count all open PreviousBookingActivity the same
        // way, with RETAILERID stored and call_type "1".
        holder.last_visit_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, PreviousBookingActivity.class);
                Constants.setPrefrence(mCtx, "RETAILERID", mRetailerList.get(position).get("retailer_id"));
                intent.putExtra("retailer_id", mRetailerList.get(position).get("retailer_id"));
                intent.putExtra("RETAILER_NAME", mRetailerList.get(position).get("retailer_name"));
                Constants.setPrefrence(mCtx, "call_type", "1");

                mCtx.startActivity(intent);

            }
        });

        holder.orderValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, PreviousBookingActivity.class);
                Constants.setPrefrence(mCtx, "RETAILERID", mRetailerList.get(position).get("retailer_id"));
                intent.putExtra("retailer_id", mRetailerList.get(position).get("retailer_id"));
                intent.putExtra("RETAILER_NAME", mRetailerList.get(position).get("retailer_name"));
                Constants.setPrefrence(mCtx, "call_type", "1");

                mCtx.startActivity(intent);

            }
        });
        holder.totalSKU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, PreviousBookingActivity.class);
                Constants.setPrefrence(mCtx, "RETAILERID", mRetailerList.get(position).get("retailer_id"));
                intent.putExtra("retailer_id", mRetailerList.get(position).get("retailer_id"));
                intent.putExtra("RETAILER_NAME", mRetailerList.get(position).get("retailer_name"));
                Constants.setPrefrence(mCtx, "call_type", "1");

                mCtx.startActivity(intent);

            }
        });
    }

    /**
     * Builds a Google Maps directions URL, for example saddr=12.5,77.1&daddr=12.6,77.2.
     * ACTION_VIEW lets the system choose a maps app or a browser to open it.
     */
    private void navigateRetailerOnMap(double userlatitude,
                                       double userlongitude,
                                       double shoplatitude,
                                       double shoplongitude) {

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?" + "saddr="
                        + userlatitude + "," + userlongitude + "&daddr="
                        + shoplatitude + "," + shoplongitude));
        mCtx.startActivity(intent);

    }


    /**
     * The URI keeps a space after "tel:", and a null number is concatenated as the text null.
     */
    private void callAction(String contactNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + contactNumber));
        mCtx.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mRetailerList.size();
    }

    /**
     * Inflates retailer_item_menu, then sets each of its three scheme items checked from this
     * retailer's stored enrolment status and attaches a handler that inserts a status row. It also
     * builds a scheme dialog from layout_filter, which reassigns the static recyclerView,
     * filterRecycler2 and filterSelectTv fields.
     */
    public void showPopup(View v, String retailer_id) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(mCtx, R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(ctw, v);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.retailer_item_menu, menu.getMenu());
        menu.show();
        MenuItem vps_scheme_item = menu.getMenu().findItem(R.id.vps_scheme);
        MenuItem annual_bonding_item = menu.getMenu().findItem(R.id.annual_bonding);
        MenuItem discovery_outlet_item = menu.getMenu().findItem(R.id.discovery_outlet);

        Dialog dialog = new Dialog(mCtx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.layout_filter);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.filterRecycler1);
        filterRecycler2 = (RecyclerView) dialog.findViewById(R.id.filterRecycler2);
        ImageView backBtn = (ImageView) dialog.findViewById(R.id.backBtn);
        TextView totalText = (TextView) dialog.findViewById(R.id.totalOutletsTv);
        totalText.setText("Scheme");
        filterSelectTv = (TextView) dialog.findViewById(R.id.filterSelectTv);
        try {

            // An item is checked only when the stored status is exactly "1"; null or any other
            // value leaves it unchecked.
            if (dm.getRetailerSchemeEnrollStatus(retailer_id) != null && dm.getRetailerSchemeEnrollStatus(retailer_id).equals("1")) {
                vps_scheme_item.setChecked(true);
            } else {
                vps_scheme_item.setChecked(false);
            }
            if (dm.getRetailerSchemeEnrollStatuSforannualbonding(retailer_id) != null && dm.getRetailerSchemeEnrollStatuSforannualbonding(retailer_id).equals("1")) {
                annual_bonding_item.setChecked(true);
            } else {
                annual_bonding_item.setChecked(false);
            }
            if (dm.getRetailerSchemeEnrollStatuSfordiscoveryOutlet(retailer_id) != null && dm.getRetailerSchemeEnrollStatuSfordiscoveryOutlet(retailer_id).equals("1")) {
                discovery_outlet_item.setChecked(true);
            } else {
                discovery_outlet_item.setChecked(false);
            }


            // Tapping a checked item inserts status "0" and makes the item non-checkable. Tapping
            // an unchecked one inserts status "1" and makes it checkable. Each orderId is
            // Validation.orderId() plus a per-scheme suffix: "1" for VPS, "2" for annual bonding
            // and "3" for discovery outlet.
            vps_scheme_item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    if (vps_scheme_item.isChecked()) {

                        ContentValues cv = new ContentValues();
                        cv.put("retailer_id", retailer_id);
                        cv.put("status", "0");
                        cv.put("battery_status", RetailerWithBeat.battery_status);
                        cv.put("gps_status", RetailerWithBeat.gps_status);
                        cv.put("date", Validation.getDate());
                        cv.put("time", Validation.getTime());
                        String orderidtimes = Validation.orderId() + "1";
                        cv.put("orderId", orderidtimes);
                        // A positive result from InsertData counts as success. Only then is sync
                        // marked pending with insertStatusOfSyncData and the checkable flag
                        // changed.
                        long status = dm.InsertData("RETAILER_SCHEME_ENROLL", cv, "retailer_id");
                        if (status > 0) {
                            vps_scheme_item.setCheckable(false);
                            dm.insertStatusOfSyncData();
                            Toast.makeText(mCtx, "VPS Scheme Applied Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("retailer_id", retailer_id);
                        cv.put("status", "1");
                        cv.put("battery_status", RetailerWithBeat.battery_status);
                        cv.put("gps_status", RetailerWithBeat.gps_status);
                        cv.put("date", Validation.getDate());
                        cv.put("time", Validation.getTime());
                        String orderidtimes = Validation.orderId() + "1";
                        cv.put("orderId", orderidtimes);
                        long status = dm.InsertData("RETAILER_SCHEME_ENROLL", cv, "retailer_id");
                        if (status > 0) {
                            vps_scheme_item.setCheckable(true);
                            dm.insertStatusOfSyncData();
                            Toast.makeText(mCtx, "VPS Scheme Applied Successfully", Toast.LENGTH_SHORT).show();
                        }

                    }
                    // Returning true consumes the click, so no further menu handling runs.
                    return true;
                }
            });
            annual_bonding_item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (annual_bonding_item.isChecked()) {
                        ContentValues cv = new ContentValues();
                        cv.put("retailer_id", retailer_id);
                        cv.put("status", "0");
                        cv.put("battery_status", RetailerWithBeat.battery_status);
                        cv.put("gps_status", RetailerWithBeat.gps_status);
                        cv.put("date", Validation.getDate());
                        cv.put("time", Validation.getTime());
                        String orderidtimes = Validation.orderId() + "2";
                        cv.put("orderId", orderidtimes);
                        long status = dm.InsertData("RETAILER_SCHEME_ANNUAL_BONDING", cv, "retailer_id");
                        if (status > 0) {
                            annual_bonding_item.setCheckable(false);
                            dm.insertStatusOfSyncData();
                            Toast.makeText(mCtx, "Annual Bonding Applied Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("retailer_id", retailer_id);
                        cv.put("status", "1");
                        cv.put("battery_status", RetailerWithBeat.battery_status);
                        cv.put("gps_status", RetailerWithBeat.gps_status);
                        cv.put("date", Validation.getDate());
                        cv.put("time", Validation.getTime());
                        String orderidtimes = Validation.orderId() + "2";
                        cv.put("orderId", orderidtimes);
                        long status = dm.InsertData("RETAILER_SCHEME_ANNUAL_BONDING", cv, "retailer_id");
                        if (status > 0) {
                            annual_bonding_item.setCheckable(true);
                            dm.insertStatusOfSyncData();
                            Toast.makeText(mCtx, "Annual Bonding Applied Successfully", Toast.LENGTH_SHORT).show();
                        }

                    }
                    return true;
                }
            });
            discovery_outlet_item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (discovery_outlet_item.isChecked()) {
                        ContentValues cv = new ContentValues();
                        cv.put("retailer_id", retailer_id);
                        cv.put("status", "0");
                        cv.put("battery_status", RetailerWithBeat.battery_status);
                        cv.put("gps_status", RetailerWithBeat.gps_status);
                        cv.put("date", Validation.getDate());
                        cv.put("time", Validation.getTime());
                        String orderidtimes = Validation.orderId() + "3";
                        cv.put("orderId", orderidtimes);
                        long status = dm.InsertData("RETAILER_SCHEME_DISCOVERY_OUTLET", cv, "retailer_id");
                        if (status > 0) {
                            discovery_outlet_item.setCheckable(false);
                            dm.insertStatusOfSyncData();
                            Toast.makeText(mCtx, "Discovery Outlet Applied Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("retailer_id", retailer_id);
                        cv.put("status", "1");
                        cv.put("battery_status", RetailerWithBeat.battery_status);
                        cv.put("gps_status", RetailerWithBeat.gps_status);
                        cv.put("date", Validation.getDate());
                        cv.put("time", Validation.getTime());
                        String orderidtimes = Validation.orderId() + "3";
                        cv.put("orderId", orderidtimes);
                        // In this branch, checkable is set to true before the insert and whatever
                        // its result, unlike the other two unchecked branches.
                        discovery_outlet_item.setCheckable(true);
                        long status = dm.InsertData("RETAILER_SCHEME_DISCOVERY_OUTLET", cv, "retailer_id");
                        if (status > 0) {
                            dm.insertStatusOfSyncData();
                            Toast.makeText(mCtx, "Discovery Outlet Applied Successfully", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a full-width dialog with connected and not-connected radio buttons. The reason spinner
     * stays hidden until not connected is chosen. The retailer's distance is stored as
     * RETAILER_DISTANCE before anything else happens.
     */
    private void showInformationDialog(String retailerid, String retailer_name,
                                       String distance, String retailer_location,
                                       Context mCxt, String contactNo) {

        RadioGroup radioGroup;
        Constants.setPrefrence(mCtx, "RETAILER_DISTANCE", distance);
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogwithradiobutton);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView titleicon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txttitle = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        radioGroup = dialog.findViewById(R.id.radio_gp_dialog);
        EditText txtMessage = (EditText) dialog.findViewById(R.id.reason_edit);
        LinearLayout edittext_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_edittext);
        LinearLayout bttn_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_buttons);

        Button submit_btn = dialog.findViewById(R.id.submit_btn);
        reason_type_spin = (Spinner) dialog.findViewById(R.id.reason_type_spin);
        SimpleCursorAdapter dataAdapter;

        arrReasonModel = new ArrayList<>();

        Spinner reason_type_spin = (Spinner) dialog.findViewById(R.id.reason_type_spin);
        // The cursor backs the spinner adapter, so it must stay open while the dialog lives, and
        // the dismiss listener closes it. SimpleCursorAdapter needs the _id column, and the
        // spinner's item id is that _id.
        Cursor cursorId = dm.getAllNonContacted();
        reason_list = new ArrayList<String>();
        reason_list.clear();
        reason_list = new ArrayList<String>();
        reason_list.clear();
        dataAdapter = new SimpleCursorAdapter(mCtx, R.layout.deptspinnerrow, cursorId,
                new String[]{"name", "_id"},
                new int[]{R.id.txtDeptName}, 0);
        reason_type_spin.setAdapter(dataAdapter);
        dialog.setOnDismissListener(d -> cursorId.close());

        // Names are copied in cursor order, so a spinner position indexes reason_list directly.
        if (cursorId.moveToFirst()) {
            do {
                reason_list.add(cursorId.getString(cursorId.getColumnIndex("name")));
            } while (cursorId.moveToNext());
        }

        reason_type_spin.setVisibility(View.GONE);

        int resource = R.drawable.ic_information;
        titleicon.setImageDrawable(ContextCompat.getDrawable(mCtx, resource));
        txttitle.setText(R.string.dialog_information);
        // Connected goes straight to booking once the contact number has at least 10 characters.
        // Not connected shows the reason spinner and replaces the submit handler.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.connected:
                        edittext_layout.setVisibility(View.GONE);
                        reason_type_spin.setVisibility(View.VISIBLE);
                        bttn_layout.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        // order_type is set before the contact-number check, so it stays "1" even
                        // when the check stops the flow.
                        order_type = "1";
                        // A number under 10 characters stops here after the dialog is already
                        // dismissed, so the row must be tapped again to retry. A null contactNo
                        // stops here too.
                        if (contactNo == null || contactNo.length() < 10) {
                            Constants.customToast(mCtx, "Please Update 10 Digit Mobile Number on This Retailer ", 1);

                            return;
                        }
                        Intent intent = new Intent(mCtx, PreviousBookingActivity.class);
                        intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                        Constants.setPrefrence(mCtx, "RETAILERID", retailerid);
                        Constants.setPrefrence(mCtx, "RETAILERNAME", retailer_name);
                        Constants.setPrefrence(mCtx, "RETAILER_NAME", retailer_name);
                        Constants.setPrefrence(mCtx, "BEATID", beatId);
                        Constants.setPrefrence(mCtx, "BEATTYPE", beat_type_name);
                        Constants.setPrefrence(mCtx, "ORDER_TYPE", order_type);
                        Constants.setPrefrence(mCtx, "retailer_location",retailer_location);
                        Constants.setPrefrence(mCtx, "retailer_name",retailer_name);
                        // The new order id is the current time as 14 digits, from year to seconds,
                        // taken from the device clock.
                        String currentTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        String new_orderId = currentTime;
                        Log.e("RetailerAdapter", "new_" + new_orderId);
                        // The same id is saved under two keys, New_OrderId456 and new_orderid.
                        Constants.setPrefrence(mCtx, "New_OrderId456", new_orderId);
                        Constants.setPrefrence(mCtx, "new_orderid", new_orderId);
                        mCtx.startActivity(intent);
                        ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                        break;

                    case R.id.notconnected:

                        String currentTime1 = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        String new_orderId1 = currentTime1;

                        // This timestamp is saved as call_reason_orderid, and the submit handler
                        // at the end of this method reads it.
                        Constants.setPrefrence(mCtx, "call_reason_orderid", new_orderId1);
                        order_type = "0";
                        // When the TakeOrderDistanceRestriction flag is present, or the contact
                        // number is short or null, the dialog is dismissed with a toast. The
                        // spinner and buttons appear only in the remaining case.
                        String outletOrder = dm.getUrlName("TakeOrderDistanceRestriction");
                        if (outletOrder.equalsIgnoreCase("TakeOrderDistanceRestriction")) {
                            dialog.dismiss();
                            Constants.customToast(mCtx, "You are not allow to take order from home", 1);
                        } else if (contactNo == null || contactNo.length() < 10) {
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Please Update 10 Digit Mobile Number on This Retailer ", 1);
                        } else {
                            reason_type_spin.setVisibility(View.VISIBLE);
                            edittext_layout.setVisibility(View.GONE);
                            bttn_layout.setVisibility(View.VISIBLE);
                        }

                        // This replaces the submit listener set at the end of this method. Once
                        // not connected has been picked, Submit stores the reason id in
                        // preferences and opens PreviousBookingActivity instead of inserting a
                        // reason row.
                        submit_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mCxt, PreviousBookingActivity.class);
                                intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                                Constants.setPrefrence(mCxt, "RETAILERID", retailerid);
                                Constants.setPrefrence(mCxt, "RETAILERNAME", retailer_name);
                                Constants.setPrefrence(mCxt, "RETAILER_NAME", retailer_name);
                                Constants.setPrefrence(mCxt, "BEATID", beatId);
                                Constants.setPrefrence(mCxt, "BEATTYPE", beat_type_name);
                                Constants.setPrefrence(mCxt, "Outlet_reason_type", reasonId1);
                                Constants.setPrefrence(mCxt, "ORDER_TYPE", order_type);
                                String currentTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                                String new_orderId = currentTime;
                                Log.e("RetailerAdapter", "new_" + new_orderId);
                                Constants.setPrefrence(mCxt, "New_OrderId456", new_orderId);
                                Constants.setPrefrence(mCxt, "new_orderid", new_orderId);
                                mCxt.startActivity(intent);
                                ((Activity) mCxt).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                dialog.dismiss();
                            }
                        });
                        // The chosen item's id is the cursor's _id, which becomes reason_type_int,
                        // reasonId1 and reason_type_str. reasonStatusType takes the name at the
                        // same position.
                        reason_type_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                                reason_type_int = (int) reason_type_spin.getSelectedItemId();
                                reasonId1 = String.valueOf(reason_type_int);

                                reason_type_str = "" + reason_type_int;
                                reasonStatusType = reason_list.get(selectedItemPosition);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        break;
                }
            }
        });

        // Submit stores the not-contacted reason and returns to the dashboard
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Battery level is stored as text, and GPS status is "1" when the GPS provider is
                // off and "0" when it is on.
                String battery_status = "" + Constants.getBatteryPercentage(mCtx);
                LocationManager locationManager = (LocationManager) mCtx.getSystemService(Context.LOCATION_SERVICE);
                String gps_status1 = !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "1" : "0";
                // This is the id saved when not connected was picked, or an earlier stored value
                // if it has not been picked in this dialog.
                String call_reason_orderid = Constants.getPrefrence(mCtx, "call_reason_orderid");
                ContentValues cv = new ContentValues();
                cv.clear();
                cv.put("dealer_id", Constants.getPrefrence(mCtx, "DEALERID"));
                cv.put("location_id", Constants.getPrefrence(mCtx, "BEATID"));
                cv.put("call_reason_orderid", call_reason_orderid);
                cv.put("retailer_id", retailerid);
                cv.put("reason", reason_type_str);
                cv.put("date", Validation.getDate());
                cv.put("time", Validation.getTime());
                cv.put("gps_status", gps_status1);
                cv.put("battery_status", battery_status);

                // A positive insert into the reason table marks sync pending, closes the dialog
                // and sends the user to a dashboard. A failed insert leaves the dialog open and
                // sets an error on the reason text field.
                long status = dm.InsertData("reason", cv, "id");
                if (status > 0) {
                    cv.clear();
                    dm.insertStatusOfSyncData();
                    dialog.dismiss();
                    Cursor userInformation = dm.getUserInformation();
                    if (userInformation.getCount() > 0) {
                        userInformation.moveToFirst();
                        // is_junior "0" opens NewMainActivity, and any other value opens
                        // SeniorDashBoardActivity. With no user row, no screen opens.
                        if (userInformation.getString(userInformation.getColumnIndex("is_junior")).equals("0")) {
                            userInformation.close();
                            mCtx.startActivity(new Intent(mCtx, NewMainActivity.class));
                        } else {
                            userInformation.close();
                            mCtx.startActivity(new Intent(mCtx, SeniorDashBoardActivity.class));
                        }
                    } else {
                        userInformation.close();
                    }
                } else {
                    txtMessage.setError("Fill Reason");
                }
            }
        });

        dialog.show();
    }

    /**
     * Shows a dialog that cannot be cancelled with the your_location_seems message. Yes hides both
     * buttons and reveals the reason spinner and submit. Submit saves the retailer, beat, selected
     * reason id and a new order id, then opens PreviousBookingActivity. No simply dismisses.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void SyncData(String retailerid, String retailer_name, Context mCxt, String beatId, String beat_type_name) {
        final Dialog dialog = new Dialog(mCxt, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog1);
        DataBaseManipulate dm = new DataBaseManipulate(mCxt);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView titleicon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txttitle = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.reason_type_spin1);
        Button submit_btn = (Button) dialog.findViewById(R.id.submitBtn);
        reason_list = new ArrayList<String>();
        reason_list.clear();
        reason_list = new ArrayList<String>();
        reason_list.clear();
        // The shared reason_type_spin field must point at this dialog's spinner before
        // getReasonData runs, because that method fills whatever spinner the field currently
        // holds.
        reason_type_spin = (Spinner) dialog.findViewById(R.id.reason_type_spin1);
        arrReasonModel = new ArrayList<ReasonModel>();
        getReasonData();

        reason_type_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                      // The position indexes the reasonId list filled by getReasonData, so the
                      // label and id queries must return rows in the same order.
                      selectedReasonId = reasonId.get(selectedItemPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button Ok_btn = (Button) dialog.findViewById(R.id.Ok_btn);
        titleicon.setImageDrawable(mCxt.getResources().getDrawable(R.drawable.new_syncronize));
        txttitle.setText(R.string.alert);
        txt_dialog.setText(R.string.your_location_seems);
        btn_cancel.setText(R.string.no);
        Ok_btn.setText(R.string.yes);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mCxt, PreviousBookingActivity.class);
                intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                Constants.setPrefrence(mCxt, "RETAILERID", retailerid);
                Constants.setPrefrence(mCxt, "RETAILERNAME", retailer_name);
                Constants.setPrefrence(mCxt, "RETAILER_NAME", retailer_name);
                Constants.setPrefrence(mCxt, "BEATID", beatId);
                Constants.setPrefrence(mCxt, "BEATTYPE", beat_type_name);
                Constants.setPrefrence(mCxt, "Outlet_reason_type", selectedReasonId);
                // order_type is whatever the last information dialog left, or empty if none has
                // run.
                Constants.setPrefrence(mCxt, "ORDER_TYPE", order_type);
                String currentTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String new_orderId = currentTime;
                Log.e("RetailerAdapter", "new_" + new_orderId);
                Constants.setPrefrence(mCxt, "New_OrderId456", new_orderId);
                Constants.setPrefrence(mCxt, "new_orderid", new_orderId);
                mCxt.startActivity(intent);
                ((Activity) mCxt).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                dialog.dismiss();
            }
        });
        Ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                submit_btn.setVisibility(View.VISIBLE);
                btn_cancel.setVisibility(View.GONE);
                Ok_btn.setVisibility(View.GONE);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Loads the reason labels and ids with two separate queries and puts the labels into
     * reason_type_spin. The caller must assign that field first, because a null spinner would
     * throw here.
     */
    @SuppressLint("Range")
    public void getReasonData() {
        List<String> labels;
        labels = dm.getOutletReasonName();
        reasonId = dm.getAllOutletReasonId();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reason_type_spin.setAdapter(dataAdapter);
    }
    /**
     * Clears the scheme lists and the ticked ids, then fills a full-screen dialog from the
     * "loginScheme" rows. The dialog is shown only when at least one scheme exists, and Apply
     * chooses the next screen from the ticked ids.
     */
    @SuppressLint("RtlHardcoded")
    public void schemeData(String retailer_id) {
        filterOneModelList.clear();
        filterTwoModelList.clear();
        checkIdArray.clear();
        Dialog dialog = new Dialog(mCtx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.layout_filter);

        recyclerView = (RecyclerView) dialog.findViewById(R.id.filterRecycler1);
        filterRecycler2 = (RecyclerView) dialog.findViewById(R.id.filterRecycler2);
        TextView header = dialog.findViewById(R.id.header);
        header.setText("Scheme");
        ImageView backBtn = (ImageView) dialog.findViewById(R.id.backBtn);
        TextView totalText = (TextView) dialog.findViewById(R.id.totalOutletsTv);
        totalText.setText("Scheme");
        filterSelectTv = (TextView) dialog.findViewById(R.id.filterSelectTv);

        Cursor schemeCursor = dm.getRetailerSpecialScheme("loginScheme");
        if (schemeCursor.getCount() > 0) {
            if (schemeCursor.moveToFirst()) {
                do {
                    String scheme_Id = schemeCursor.getString(schemeCursor.getColumnIndex("scheme_id"));
                    String scheme_Name = schemeCursor.getString(schemeCursor.getColumnIndex("scheme_name"));
                    FilterSchemeModel filterSchemeModel = new FilterSchemeModel();
                    filterSchemeModel.setId(scheme_Id);
                    filterSchemeModel.setName(scheme_Name);
                    filterOneModelList.add(filterSchemeModel);
                    // A new adapter and layout manager are set on each loop pass. Because every
                    // adapter shares filterOneModelList, the one left after the last pass shows
                    // all the rows.
                    FilterSchemeAdapter filterSchemeAdapter = new FilterSchemeAdapter(mCtx, filterOneModelList);
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    recyclerView.setAdapter(filterSchemeAdapter);
                    filterSchemeAdapter.notifyDataSetChanged();
                    recyclerView.setHasFixedSize(true);
                }
                while (schemeCursor.moveToNext());
            }
            // With no scheme rows nothing is shown, and the Apply handler below is attached to a
            // dialog that never appears.
            dialog.show();
        }
        schemeCursor.close();
        Button applyBtn = (Button) dialog.findViewById(R.id.applyBtn);
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id of the last scheme box still ticked in this dialog decides the route;
                // with none ticked it is empty. An id of "5" routes to the signature screen.
                String checkid = checkIdArray.isEmpty() ? "" : checkIdArray.get(checkIdArray.size() - 1);
                if (checkid.equalsIgnoreCase("5")) {
                    Intent intent = new Intent(mCtx, SignatureActivity.class);
                    intent.putExtra("checkid", checkid);
                    intent.putExtra("retailer_id", retailer_id);
                    mCtx.startActivity(intent);
                    ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                } else {
                    // Any other id, including the empty one, opens RetailerWithBeat with the same
                    // checkid and retailer_id extras.
                    Intent intent = new Intent(mCtx, RetailerWithBeat.class);
                    intent.putExtra("checkid", checkid);
                    intent.putExtra("retailer_id", retailer_id);
                    mCtx.startActivity(intent);
                    ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            }
        });
    }

    /**
     * Inner, non-static adapter, so its checkbox listeners can write the enclosing adapter's
     * checkIdArray directly. Each row is a checkbox labelled with the scheme name.
     */
    public class FilterSchemeAdapter extends RecyclerView.Adapter<FilterSchemeAdapter.Holder> {
        Context context;

        List<FilterSchemeModel> filterSchemeModelList;
        String checkId;


        public FilterSchemeAdapter(Context context, List<FilterSchemeModel> filterSchemeModelList) {
            this.filterSchemeModelList = filterSchemeModelList;
            this.context = context;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_recycler_2, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final FilterSchemeModel filterSchemeModel = filterSchemeModelList.get(position);
            holder.radioBtn.setText(filterSchemeModel.getName());

            // A tick appends the id and saves it as the checkedId preference. An untick removes
            // the first matching id. For example, ticking 2, then ticking 5, then unticking 2
            // leaves [5], so Apply routes to the signature screen.
            holder.radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (buttonView.isChecked()) {
                        checkId = filterSchemeModel.getId();
                        Constants.setPrefrence(context, "checkedId", checkId);
                        checkIdArray.add(checkId);
                    } else {
                        checkId = filterSchemeModel.getId();
                        checkIdArray.remove(checkId);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return filterSchemeModelList.size();
        }

        /**
         * Looks up the checkbox once per inflated row; the row's text comes from setText on that
         * checkbox.
         */
        public class Holder extends RecyclerView.ViewHolder {
            CheckBox radioBtn;
            TextView filterTv;

            public Holder(View itemView) {
                super(itemView);
                radioBtn = (CheckBox) itemView.findViewById(R.id.radioBtn);
            }
        }


    }

    /**
     * Plain id/name pair filled from the scheme_id and scheme_name columns in schemeData.
     */
    public class FilterSchemeModel {
        String name, id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Looks up every row view once per inflated layout, so onBindViewHolder only sets values and
     * listeners on views it already holds.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView retailer_name, created_at_text, last_visit_date, today_status_tv;
        private TextView distance_text;
        private CircleImageView retailer_image;
        private ImageView iv_call_icon, iv_information, iv_map_icon,
                iv_mtd;
        TextView orderValue,totalSKU;
        ArrayList<ReasonModel> arrReasonModel;
        private ImageButton iv_dot_three;
        private LinearLayout retailer_ll;
        ImageView analysis;
        private TextView address_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            retailer_ll = itemView.findViewById(R.id.retailer_ll);
            retailer_name = (TextView) itemView.findViewById(R.id.dsrlistview_text);
            created_at_text = (TextView) itemView.findViewById(R.id.created_at_text);
            last_visit_date = (TextView) itemView.findViewById(R.id.last_visit_date);
            today_status_tv = (TextView) itemView.findViewById(R.id.today_status_tv);
            iv_call_icon = itemView.findViewById(R.id.iv_call_icon);
            iv_information = itemView.findViewById(R.id.iv_information);
            distance_text = (TextView) itemView.findViewById(R.id.distance_text);
            iv_map_icon = itemView.findViewById(R.id.iv_map_icon);
            iv_mtd = itemView.findViewById(R.id.iv_mtd);
            iv_dot_three = itemView.findViewById(R.id.iv_dot_three);
            retailer_image = itemView.findViewById(R.id.retailer_image);
            analysis = itemView.findViewById(R.id.analysis);
            orderValue = itemView.findViewById(R.id.orderValue);
            totalSKU = itemView.findViewById(R.id.totalSKU);
            address_tv = itemView.findViewById(R.id.addresTv);
            arrReasonModel = new ArrayList<>();

        }
    }

}
