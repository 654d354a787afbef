/*
 * Lists the stored notifications in a single column, lets the user share or delete each one, and
 * on a tap marks it read on the server before opening a details screen. onCreate builds the
 * request queue and GPS tracker before initialize, because initialize reads coordinates from the
 * tracker and writes a tracking row for opening this screen. notificationResponse then fills the
 * shared arrayList from a cursor and attaches NotificationAdapter. The adapter's click handlers
 * call back into setDeleteMessage and setUpdateStatus, which send Volley requests and, on success,
 * either remove the row or start NotificationDetailsActivity. The toolbar arrow and the back key
 * both pick the destination dashboard from the is_junior column.
 */
package pritalor.msell.Notification;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.NotificationDetailsActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;


/**
 * Activity state is shared by onCreate, initialize, the adapter callbacks and the Volley handlers;
 * arrayList is the same list object the adapter renders, so any removal from it must be followed
 * by notify calls on notificationAdapter.
 */
public class NotificationLayoutActivity extends Activity {
    Context context;
    TextView header_text;
    ImageView iv_allData_12;
    /**
     * These are filled in initialize for the tracking row; the date and time here are fields,
     * separate from the per-row locals of the same names in notificationResponse.
     */
    String mcc_mnc_cell_id = "", date = "", time = "";
    RecyclerView mAllDataListview;
    DataBaseManipulate db;
    DataBaseManipulate dm;
    NotificationLayoutAdapter adapter;
    ConnectionDetector cd;
    RequestQueue requestQueue;
    Util u;
    ArrayList<NotificationLayoutModel> arrayList;
    /**
     * These are read once from gpsTracker in initialize; lang holds the longitude.
     */
    double lat, lang;
    String location;
    /**
     * gps_status is "1" when the GPS provider is disabled and "0" when it is enabled;
     * battery_status is the battery percentage turned into a string.
     */
    private String battery_status = "", gps_status = "";
    GPSTracker gpsTracker;
    NotificationAdapter notificationAdapter;
    /**
     * Passed through ApiClient.toServer as the target of the mark-as-read POST in setUpdateStatus.
     */
    String updateUrl = "http://app.example/public/api/notification_update";

    String deleteUrl = "http://app.example/public/api/circulardelete_v23.php ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notificationlayoutactivity);

        cd = new ConnectionDetector(getApplicationContext());
        arrayList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        dm = new DataBaseManipulate(getApplicationContext());
        // The queue must exist before any adapter click reaches setUpdateStatus or
        // setDeleteMessage, since both add their request to it.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Created before initialize because initialize reads latitude and longitude from this
        // tracker; running initialize first would dereference a null field.
        gpsTracker = new GPSTracker(this);
        toolbar.setTitle(R.string.user_notification);
        // initialize assigns context, the DataBaseManipulate instances and mAllDataListview, which
        // the navigation listener and notificationResponse both use, so it must run before them.
        initialize();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user row the cursor is just closed and the arrow does nothing.
                Cursor cur = db.getUserInformation();
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    // An is_junior of "0" leads to NewMainActivity; any other value leads to
                    // SeniorDashBoardActivity, after GenerateNotification has been called.
                    if (cur.getString(cur.getColumnIndex("is_junior")).equals("0")) {
                        cur.close();

                        Intent i = new Intent(context, NewMainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clears History of Activity
                        startActivity(i);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        // Finishing removes this screen, so going back from the dashboard does not
                        // return here.
                        finish();
                    } else {
                        cur.close();
                        Intent p = new Intent(context, SeniorDashBoardActivity.class);
                        p.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Generate_Notification.getInstance(getApplicationContext()).GenerateNotification();
                        startActivity(p);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    }
                } else {
                    cur.close();
                }
            }
        });
        // Runs last, after initialize has bound mAllDataListview and set context, which the
        // adapter constructor receives.
        notificationResponse();
    }

    /*
     ------------------------------------------------------------------
              fetch notification in cursor and show in recycle view
     ------------------------------------------------------------------
     */
    private void notificationResponse() {

        // UpdateAllNotificationFlag is called before the query, and the rows listed are those
        // getNotificationtocheck2 returns, in cursor order.
        db.UpdateAllNotificationFlag();
        ContentValues flag1 = new ContentValues();
        flag1.put("flag", 1);
        Cursor c = db.getNotificationtocheck2();
        // A null cursor leaves the list without an adapter; an empty cursor still attaches an
        // adapter over the empty list.
        if (c != null) {
            if (c.moveToFirst()) {

                do {
                    String nid, msg, title, date, time, flag, status_type, image_path, delete_status, imageName;
                    Bitmap bitmap;
                    nid = c.getString(c.getColumnIndex("id"));
                    msg = c.getString(c.getColumnIndex("msg"));
                    title = c.getString(c.getColumnIndex("title"));
                    date = c.getString(c.getColumnIndex("date"));
                    time = c.getString(c.getColumnIndex("time"));
                    flag = c.getString(c.getColumnIndex("flag"));
                    status_type = c.getString(c.getColumnIndex("status_type"));
                    image_path = c.getString(c.getColumnIndex("image_path"));
                    delete_status = c.getString(c.getColumnIndex("delete_status"));
                    bitmap = null;
                    // imageName is the text after the last slash, so "/sdcard/a/pic.png" gives
                    // "pic.png"; with no slash, lastIndexOf returns -1 and the whole path is kept.
                    imageName = image_path != null ? image_path.substring(image_path.lastIndexOf("/") + 1) : "";
                    // A bitmap is decoded only when the path is non-empty and the file exists;
                    // otherwise bitmap stays null.
                    if (image_path != null && !image_path.isEmpty()) {
                        File imgFile = new File(image_path);
                        if (imgFile.exists()) {
                            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        }


                    } else {
                        // A null path is turned into an empty string, so the model and the
                        // adapter's checks see "" rather than null.
                        image_path = "";
                    }


                    // The constructor takes time before date and status_type last, an order that
                    // differs from the order the columns are read.
                    NotificationLayoutModel notificationLayoutModel = new NotificationLayoutModel(nid, title, msg, time, date, flag, bitmap, delete_status, imageName, image_path, status_type);
                    arrayList.add(notificationLayoutModel);
                } while (c.moveToNext());
            }
            // The adapter gets this same arrayList instance, so removals made later in
            // setDeleteMessage change what it shows.
            notificationAdapter = new NotificationAdapter(arrayList, context);
            mAllDataListview.setAdapter(notificationAdapter);
            notificationAdapter.notifyDataSetChanged();
            c.close();
        }

    }

    public void shareImageAndTextData(String imageName, String path, String sub, String des) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        // FileProvider turns the path into a content URI under the authority packageName +
        // ".provider"; if the file is outside the paths that provider is configured for,
        // getUriForFile throws IllegalArgumentException.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
        // Grants the receiving app read access to that content URI, which it could not open
        // otherwise.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // For sub "Meeting" and des "At 5" the text is "Title:Meeting", a newline, then
        // "Message:At 5".
        share.putExtra(Intent.EXTRA_TEXT, "Title:" + sub + "\n" + "Message:" + des);
        // The share goes only to WhatsApp; without that package a toast is shown and no intent is
        // sent.
        if (isPackageInstalled("com.whatsapp", context))
        {
        share.setPackage("com.whatsapp");
        context.startActivity(Intent.createChooser(share, "Share Image"));}
        else{
            Toast.makeText(context,"Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the same Title/Message text as plain text, aimed at WhatsApp through setPackage.
     */
    public void shareTextData(String sub, String des) {
        Intent email = new Intent(android.content.Intent.ACTION_SEND);
        email.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        String data = "Title:" + sub + "\n" + "Message:" + des;
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        email.setPackage("com.whatsapp");
        email.putExtra(android.content.Intent.EXTRA_TEXT, data);
        context.startActivity(Intent.createChooser(email, "Share with"));
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException; GET_ACTIVITIES only changes which details are loaded, not the result.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*
    --------------------------------------------------------------------------
         initialize
    --------------------------------------------------------------------------
     */
    public void initialize() {
        // context is this activity, which the adapter's casts of context to
        // NotificationLayoutActivity depend on.
        context = this;
        db = new DataBaseManipulate(this);
        u = new Util(context);

        cd = new ConnectionDetector(context);
        dm = new DataBaseManipulate(context);
        // This replaces the list made in onCreate; notificationResponse fills this one.
        arrayList = new ArrayList<>();

        mAllDataListview = findViewById(R.id.lv_allData_NotificationLayoutActivity);
        // A staggered grid with a single span gives one vertical column.
        mAllDataListview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        lat = gpsTracker.getLatitude();
        lang = gpsTracker.getLongitude();
        mcc_mnc_cell_id = Constants.getMcc_Mnc_Lac_CellId(context);
        battery_status = Constants.getBatteryPercentage(NotificationLayoutActivity.this) + "";
        LocationManager statusCheck = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // isProviderEnabled reports only whether the GPS provider is switched on, not whether a
        // position fix exists.
        boolean status = statusCheck.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!status) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
        location = Constants.showLocationString(lat, lang, context);
        date = Validation.getDate();
        time = Validation.getTime();
        // Record a tracking entry for opening the notification screen
        ContentValues cv1 = new ContentValues();
        cv1.put("mcc_mnc_cell_id", mcc_mnc_cell_id);
        cv1.put("lati", String.valueOf(lat));
        cv1.put("longi", String.valueOf(lang));
        cv1.put("location", location);
        cv1.put("date", date);
        cv1.put("time", time);
        cv1.put("gps_status", gps_status);
        cv1.put("battery_status", battery_status);
        // noti_status is fixed at 1 for rows written here.
        cv1.put("noti_status", 1);
        // Only a result above zero leads to insertStatusOfSyncData; zero or below skips it.
        long result = dm.InsertData("new_track", cv1, "id");
        if (result > 0) {
            dm.insertStatusOfSyncData();
        }

    }

    /**
     * Follows the same logic as the toolbar listener; with no user row the back key does nothing,
     * because super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        Cursor cur = db.getUserInformation();
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            if (cur.getString(cur.getColumnIndex("is_junior")).equals("0")) {
                cur.close();
                Intent i = new Intent(context, NewMainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clears History of Activity
                startActivity(i);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();
            } else {
                cur.close();
                Intent p = new Intent(context, SeniorDashBoardActivity.class);
                p.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Generate_Notification.getInstance(getApplicationContext()).GenerateNotification();
                startActivity(p);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();
            }
        } else {
            cur.close();
        }
    }

    /*
    --------------------------------------------------------------------------
         Adapter for the notification recycle view
    --------------------------------------------------------------------------
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
        /**
         * These fields shadow the activity's arrayList, context, dm, requestQueue and deleteUrl,
         * so inside the adapter those names mean the adapter's own copies.
         */
        ArrayList<NotificationLayoutModel> arrayList;
        Context context;
        DataBaseManipulate dm;
        NotificationLayoutAdapter.ViewHolder viewHolder;
        RequestQueue requestQueue;
        String deleteUrl = "http://app.example/demo_api/webservices/circulardelete_v23.php";

        public NotificationAdapter(ArrayList<NotificationLayoutModel> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public NotificationAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the layout params of the row's root in XML are
            // not resolved against the RecyclerView.
            View view1 = LayoutInflater.from(context).inflate(R.layout.layout_notificationadapter, null);
            Holder viewHolder = new Holder(view1);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final Holder holderholder, final int position) {
            // The number shown is one-based, so position 0 displays as "1 :- " followed by the
            // title.
            int pos = position + 1;
            dm = new DataBaseManipulate(context);
            String status_color = (arrayList.get(position).getStatus_color());
            // "Hold" gives a gray strip and "READ" a white one, ignoring case; any other value
            // leaves the background as it is.
            if (status_color.equalsIgnoreCase("Hold")) {
                holderholder.linear_status_color.setBackgroundColor(Color.GRAY);
            } else if (status_color.equalsIgnoreCase("READ")) {
                holderholder.linear_status_color.setBackgroundColor(Color.WHITE);

            }

            holderholder.mTimeTextview.setText(arrayList.get(position).getTime());

            holderholder.mTitleTextview.setText(pos + " :- " + arrayList.get(position).getTitle());
            holderholder.mDateTextview.setText(arrayList.get(position).getDate());
            // The image view is shown only for a non-empty path; the bitmap set may be null if the
            // file was missing when the list was built.
            if (arrayList.get(position).getImage_path() != null && !arrayList.get(position).getImage_path().isEmpty()) {
                holderholder.mAllDataImageview.setVisibility(View.VISIBLE);
                holderholder.mAllDataImageview.setImageBitmap(arrayList.get(position).getBitmap());
            } else {
                holderholder.mAllDataImageview.setVisibility(View.GONE);
            }

            // The listener keeps the position passed in at bind time, so it stays right only while
            // rows are rebound after each removal.
            holderholder.mDeleteDataImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NotificationLayoutActivity) context).setDeleteMessage(arrayList.get(position).getId(), position);

                }
            });
            holderholder.mShareDataImageview.setOnClickListener(new View.OnClickListener()

            {
                @Override
                public void onClick(View view) {

                    // A non-empty image path sends the file and text together; otherwise only the
                    // text is shared.
                    if (arrayList.get(position).getImage_path() != null && !arrayList.get(position).getImage_path().isEmpty()) {

                        NotificationLayoutActivity.this.shareImageAndTextData(arrayList.get(position).getImageName1(), arrayList.get(position).getImage_path(), arrayList.get(position).getTitle(), arrayList.get(position).getMsg());

                    } else {
                        NotificationLayoutActivity.this.shareTextData(arrayList.get(position).getTitle(), arrayList.get(position).getMsg());
                    }


                }


            });


            holderholder.mMessageTextview.setText(arrayList.get(position).getMsg());
            if (arrayList.get(position).getFlag().equals("0")) {

            }
            // A tap calls GenerateNotification and asks the activity to mark this circular read;
            // the details screen opens only after that request succeeds.
            holderholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Generate_Notification.getInstance(context).GenerateNotification();
                    ((NotificationLayoutActivity) context).setUpdateStatus(arrayList.get(position).getMsg(), arrayList.get(position).getTitle(), arrayList.get(position).getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it drops right after setDeleteMessage removes
            // an item.
            return arrayList.size();
        }

        /*
        --------------------------------------------------------------------------
             Holder Class for Recycle view
        --------------------------------------------------------------------------
         */
        public class Holder extends RecyclerView.ViewHolder {
            /**
             * Views are looked up once per holder, so onBindViewHolder does not search for them on
             * every bind.
             */
            TextView mTitleTextview, mDateTextview, mMessageTextview, mTimeTextview;
            LinearLayout linear_status_color;
            ImageView mDeleteDataImageview, mShareDataImageview, mAllDataImageview;
            CardView mBackgroundColor;

            public Holder(View itemView) {
                super(itemView);
                mTitleTextview = (TextView) itemView.findViewById(R.id.tv_title_NotificationAdapter);
                mDateTextview = (TextView) itemView.findViewById(R.id.tv_datetime_NotificationAdapter);
                mMessageTextview = (TextView) itemView.findViewById(R.id.tv_message_NotificationAdapter);
                mTimeTextview = (TextView) itemView.findViewById(R.id.tv_time_NotificationAdapter);
                linear_status_color = (LinearLayout) itemView.findViewById(R.id.linear_status_color);
                mShareDataImageview = (ImageView) itemView.findViewById(R.id.iv_shareData_NotificationAdapter);
                mDeleteDataImageview = (ImageView) itemView.findViewById(R.id.iv_delete_NotificationAdapter);
                mAllDataImageview = (ImageView) itemView.findViewById(R.id.iv_allData_12);
                mBackgroundColor = (CardView) itemView.findViewById(R.id.cardlist_item);

            }
        }
    }


    /*
      ---------------------------------------------------------------------------
                mark a circular as read and open its details
      ---------------------------------------------------------------------------------
       */
    public void setUpdateStatus(final String mes, final String title, final String cid) {
        dm.getCompanyId();
        StringRequest stringRequest = null;
        // POSTs company_id and circular_id; any successful response, whatever its body, opens
        // NotificationDetailsActivity with the extras "mes" and "title".
        stringRequest = new StringRequest(Request.Method.POST,
                pritalor.msell.restapi.ApiClient.toServer(updateUrl),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        Intent intent = new Intent(getApplicationContext(), NotificationDetailsActivity.class);
                        intent.putExtra("mes", mes);
                        intent.putExtra("title", title);
                        Generate_Notification.getInstance(context).GenerateNotification();
                        startActivity(intent);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a toast appears, and the details screen is not opened.
                        Toast.makeText(context, "Unable to open notification", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("company_id", dm.getCompanyId());
                params.put("circular_id", cid);
                return params;
            }
        };

        // The request runs asynchronously, and its listeners are called back on the main thread.
        requestQueue.add(stringRequest);
    }

    /*
     ---------------------------------------------------------------------------
              delete a circular on the server and remove it from the list
      ---------------------------------------------------------------------------------
       */
    public void setDeleteMessage(final String cid, final int position) {
        // The user id comes from preferences under the key "User_id".
        String user_id = Constants.getPrefrence(getApplicationContext(), "User_id");
        // user_id and cid go into the query string as given, with no URL encoding.
        String url = "http://app.example/demo_api/webservices/circulardelete_v23.php?user_id=" + user_id + "&c_id=" + cid + "";
        dm.getCompanyId();
        StringRequest stringRequest = null;
        stringRequest = new StringRequest(Request.Method.GET,
                pritalor.msell.restapi.ApiClient.toServer(url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only a body equal to "Y", in any case, removes the notification; any
                        // other body leaves storage and the list unchanged.
                        if (response.equalsIgnoreCase("Y")) {
                            db.deleteNotification(cid);
                            // Removal is by the position captured at bind time, so the list and
                            // the adapter must still match that index.
                            arrayList.remove(position);
                            notificationAdapter.notifyItemRemoved(position);
                            // Later rows are rebound so their one-based numbers and click
                            // positions shift; removing position 1 of 4 makes the old third and
                            // fourth rows show "2 :-" and "3 :-".
                            notificationAdapter.notifyItemRangeChanged(position, arrayList.size());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed delete only shows a toast, and the row stays in the list.
                        Toast.makeText(context, "Unable to delete notification", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // For a GET, Volley sends no body, so the values travel in the URL built above
                // rather than in this map.
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };

        // The delete runs asynchronously, so the list changes only once the response arrives.
        requestQueue.add(stringRequest);
    }

}
