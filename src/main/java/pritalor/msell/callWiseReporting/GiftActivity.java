/*
 * Lets the user enter quantities for each gift stored in the local database, save them against the
 * current order and retailer, and then finish the visit record. One read-only name field and one
 * numeric quantity field are built per gift, and three parallel lists (name fields, quantity
 * fields, gift ids) stay aligned by index. Tapping OK saves every filled row through addGifts and
 * then asks whether to take a photo. Either answer ends in submitData: "No" calls it directly, and
 * "Yes" reaches it through onActivityResult after the camera returns. Location and cell
 * identifiers are read once at creation and reused by submitData and the geofence insert.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.geoFancing.Geo_Fance;
import pritalor.msell.modelpackage.ViewId;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.DrawView;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;

public class GiftActivity extends Activity {
    private LinearLayout llayout;
    /**
     * timeStamp is set only in getOutputMediaFile; the image record and the image name saved by
     * submitData are both built from it.
     */
    private String order_id = "", retailer_id = "", qnty = "", timeStamp = "", mcc_mnc_lac_cellId = "", gift_Id = "",beat_id="";
    private GPSTracker gps;
    /**
     * These stay at 0.0 when the GPS tracker cannot supply a location, and are then saved that
     * way.
     */
    double latitude = 0.0, longitude = 0.0;
    private DataBaseManipulate db;
    private Uri fileUri;
    private ContentValues cv;
    private int quant;
    private EditText ed_giftname, ed_qty;
    /**
     * ShowallGifts fills these lists in the same iteration, so index i in each one refers to the
     * same gift; the OK handler reads them by that shared index.
     */
    private List<EditText> allEds_giftname, allEds_qty;
    private List<String> giftidList;
    /**
     * Becomes true after the first OK tap, so a later tap skips the save loop and does not add the
     * same gifts again, but still reopens the photo dialog.
     */
    private boolean giftsSaved = false;
    private DrawView drawView;
    private Context mContext;
    private TextView header_text;
    private Util u;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.giftlist);
        // initData must run first: ShowallGifts needs db and the three lists, and
        // getLatLongAndMccMncLac needs gps.
        initData();
        ShowallGifts();
        getLatLongAndMccMncLac();
        findViewById(R.id.customer_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard sits in the loop condition, so a repeated tap runs zero iterations.
                for (int i = 0; !giftsSaved && i < allEds_giftname.size(); i++) {
                    // The name text is what ShowallGifts displayed, so it includes the numbering
                    // prefix, for example "1 ~  Pen" rather than "Pen".
                    String gname = allEds_giftname.get(i).getText().toString();
                    qnty = allEds_qty.get(i).getText().toString();
                    String gid = giftidList.get(i);
                    // Rows with an empty quantity are skipped. parseInt turns "12" into 12; a
                    // value beyond the int range throws NumberFormatException, which nothing in
                    // this handler catches.
                    if (!qnty.equals("") && !gname.equals("")) {
                        quant = Integer.parseInt(qnty);
                        db.addGifts(gname, gid, quant, retailer_id, order_id);
                    }
                }
                // Set even when no row had a quantity, so nothing is saved on later taps either.
                giftsSaved = true;
                try {
                    final Dialog alert_dialog = new Dialog(mContext, R.style.DialogSlideAnim);
                    alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog cannot be dismissed by touching outside it or by pressing back,
                    // so the user must pick Yes or No.
                    alert_dialog.setCanceledOnTouchOutside(false);
                    alert_dialog.setCancelable(false);
                    alert_dialog.setContentView(R.layout.dialog);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // The dialog's current window attributes are copied first, so only width,
                    // height and gravity change.
                    layoutParams.copyFrom(alert_dialog.getWindow().getAttributes());
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    alert_dialog.getWindow().setAttributes(layoutParams);
                    ImageView img_dialog = (ImageView) alert_dialog.findViewById(R.id.title_icon);
                    TextView txt_dialog_title = (TextView) alert_dialog.findViewById(R.id.txt_dialog_title);
                    TextView text_dialog = (TextView) alert_dialog.findViewById(R.id.text_dialog);
                    final Button btn_cancel = (Button) alert_dialog.findViewById(R.id.btn_cancel);
                    final Button btn_ok = (Button) alert_dialog.findViewById(R.id.Ok_btn);
                    img_dialog.setImageDrawable(getResources().getDrawable(R.drawable.cameraicon));
                    txt_dialog_title.setText("Capture Image");
                    text_dialog.setText("Do you want to capture image ?");
                    btn_cancel.setText("No");
                    btn_ok.setText("Yes");
                    // "Yes" only launches the camera; submission waits for onActivityResult.
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alert_dialog.dismiss();
                            Camera_On();
                        }
                    });
                    // "No" submits immediately and writes no image record.
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alert_dialog.dismiss();
                            submitData();
                        }
                    });
                    alert_dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Nothing happens on a device without a camera feature, so the user stays on this screen with
     * no submission. The image row is written as soon as the capture activity is launched, before
     * any result comes back.
     */
    public void Camera_On() {
        try {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // getOutputMediaFile also sets timeStamp, which callwise_img_insert below and
                // submitData later use.
                fileUri = getOutputMediaFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // Request code 100 is the value onActivityResult checks for.
                startActivityForResult(intent, 100);
                db.callwise_img_insert(retailer_id, fileUri.getPath().toString(), beat_id, timeStamp, u.imei(), Validation.getDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        try {
            if (reqCode == 100 && resCode == RESULT_OK) {
                // When EXTRA_OUTPUT is given, camera apps commonly return null data. In that case
                // the code submits only if getImgCount returns at least one row.
                if (data == null) {
                    Cursor imgCursor = db.getImgCount();
                    int imgCount = imgCursor.getCount();
                    imgCursor.close();
                    if (imgCount > 0) {
                        try {
                            submitData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        submitData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a URI for an empty JPEG in a BaseProductAllImage folder under the public Pictures
     * directory. The file is named by a 14-digit yyyyMMddHHmmss stamp.
     */
    private Uri getOutputMediaFile() {
        File mediaFile = null;
        try {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
            // Two captures within the same second get the same name; the existence check then
            // skips creation and the same file is reused.
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * Chooses between two ways of saving, based on the BOOKING_ORDER_TYPE preference. For
     * NONPRODUCTIVE it inserts a new tempdatastore row with empty product fields and
     * booked_order_type "false". Otherwise it updates the existing row for order_id with location,
     * time and image name, and sets booked_order_type "true". On success both branches mark sync
     * data, remember the retailer as the recent one, try the geofence insert and return to
     * NewMainActivity; on failure they show a toast and stay here.
     */
    public void submitData() {
        if (Constants.getPrefrence(GiftActivity.this, "BOOKING_ORDER_TYPE").equalsIgnoreCase("NONPRODUCTIVE")) {
            String imgName = timeStamp + ".jpg";
            // cv is shared with push_geofancing_notification, so it is cleared before each use to
            // keep columns from one table out of the other.
            cv.clear();
            cv.put("temp_pro_child_name", "");
            cv.put("temp_pro_qty", "");
            cv.put("temp_pro_total_value", "");
            cv.put("temp_pro_child_id", "");
            cv.put("temp_pro_order_id", order_id);
            cv.put("temp_pro_dealerid", Constants.getPrefrence(GiftActivity.this, "DEALERID"));
            cv.put("temp_pro_beatid", Constants.getPrefrence(GiftActivity.this, "BEATID"));
            cv.put("temp_pro_retailerid", Constants.getPrefrence(GiftActivity.this, "RETAILERID"));
            cv.put("retailer_name", Constants.getPrefrence(GiftActivity.this, "RETAILERNAME"));
            cv.put("temp_pro_latitude", latitude);
            cv.put("temp_pro_longitude", longitude);
            cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
            cv.put("temp_pro_current_date", Validation.getDate());
            cv.put("temp_pro_current_time", Validation.getTime());
            cv.put("temp_pro_imagename", imgName);
            cv.put("booked_order_type", "false");
            cv.put("temp_pro_orderstatus", "done");
            // A result above 0 is treated as a successful insert.
            long ins = db.InsertData("tempdatastore", cv, "id");
            if (ins > 0) {
                db.insertStatusOfSyncData();
                Constants.setPrefrence(GiftActivity.this, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(GiftActivity.this, "RETAILERID"));
                ToastMessage.getInstance(GiftActivity.this).showSmallMessage("Order Booked Successfully");
                ToastMessage.getInstance(GiftActivity.this).showSmallMessage("Gift Add Successfully");
                push_geofancing_notification();
                startActivity(new Intent(GiftActivity.this, NewMainActivity.class));
                finish();
                // The transition override comes right after finish so the exit uses these
                // animations.
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                ToastMessage.getInstance(GiftActivity.this).showSmallMessage("Some Problem In Submitting Gift !!");
            }
        } else {
            String imgName = timeStamp + ".jpg";
            cv.clear();
            cv.put("temp_pro_latitude", latitude);
            cv.put("temp_pro_longitude", longitude);
            cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
            cv.put("temp_pro_current_date", Validation.getDate());
            cv.put("temp_pro_current_time", Validation.getTime());
            cv.put("retailer_name", Constants.getPrefrence(GiftActivity.this, "RETAILERNAME"));
            cv.put("temp_pro_imagename", imgName);
            cv.put("booked_order_type", "true");
            // The row is selected by order_id together with the "done" status argument; a result
            // above 0 counts as success.
            long ins = db.UpdateOrderLocationData("tempdatastore", cv, order_id, "done");
            if (ins > 0) {
                db.insertStatusOfSyncData();
                ToastMessage.getInstance(GiftActivity.this).showSmallMessage("Gift Add Successfully");
                Constants.setPrefrence(GiftActivity.this, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(GiftActivity.this, "RETAILERID"));
                push_geofancing_notification();
                startActivity(new Intent(GiftActivity.this, NewMainActivity.class));
                finish();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                ToastMessage.getInstance(GiftActivity.this).showSmallMessage("Some Problem In Submitting Gift !!");
            }
        }
    }

    @Override
    public void onBackPressed() {
        ToastMessage.getInstance(mContext).showSmallMessage("Please Submit Gift First !!");
    }

    /**
     * For each gift name from getAllGift, looks up its id and adds a numbered, disabled name field
     * followed by a quantity field to the gift_main layout.
     */
    private void ShowallGifts() {
        try {
            String[] str = db.getAllGift();
            for (int i = 0; i < str.length; i++) {
                String gift = str[i];
                // Reset on each pass so a failed or empty lookup stores "" rather than the
                // previous gift's id.
                gift_Id = "";
                try {
                    Cursor giftCursor = db.check_gift_code(gift);
                    if (giftCursor != null && giftCursor.moveToFirst()) {
                        do {
                            // If several rows match, the id from the last row is kept.
                            gift_Id = giftCursor.getString(giftCursor.getColumnIndex("gift_id"));
                        } while (giftCursor.moveToNext());
                    }
                    if (giftCursor != null) {
                        giftCursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ed_giftname = new EditText(GiftActivity.this);
                ed_qty = new EditText(GiftActivity.this);
                ed_qty.setHint("quantity");
                ViewId viewid = new ViewId();
                // View.generateViewId exists from API 17, which is the first level above
                // JELLY_BEAN; older devices use ViewId instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    ed_giftname.setId(View.generateViewId());
                    ed_qty.setId(View.generateViewId());
                } else {
                    ed_giftname.setId(viewid.getUniqueId());
                    ed_qty.setId(viewid.getUniqueId());
                }
                drawView = new DrawView(mContext);
                drawView.setBackgroundResource(R.drawable.gradieant_background1);
                drawView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                drawView.setPadding(10, 0, 10, 0);
                // These three adds happen together so the lists stay index-aligned for the save
                // loop.
                allEds_giftname.add(ed_giftname);
                allEds_qty.add(ed_qty);
                giftidList.add(gift_Id);
                ed_giftname.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ed_giftname.setBackgroundColor(Color.parseColor("#ffab91"));
                ed_giftname.setTextColor(Color.parseColor("#FFFFFF"));

                ed_qty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ed_qty.setHintTextColor(Color.parseColor("#F7BE81"));
                ed_qty.setTextColor(Color.parseColor("#f5db6103"));
                ed_qty.setPadding(13, 13, 13, 13);
                // The number input type limits the on-screen keyboard to digits, which the
                // parseInt in the OK handler depends on.
                ed_qty.setInputType(InputType.TYPE_CLASS_NUMBER);

                // The name field is display-only; its text, including the numbering, is read back
                // when saving.
                ed_giftname.setFocusable(false);
                ed_giftname.setEnabled(false);
                ed_giftname.setText((i + 1) + " ~  " + gift);
                llayout.addView(ed_giftname);
                llayout.addView(ed_qty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops GPS updates started by the GPSTracker created in initData.
        super.onDestroy();
        if (gps != null) {
            gps.stopUsingGPS();
            Log.d("Stopppppp", "gps");
        }
    }

    private void initData() {
        mContext = GiftActivity.this;
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText("Gift");
        Intent in = getIntent();
        // order_id comes from the CURRENT_ORDERID intent extra; submitData uses it as the order
        // key both when inserting and when updating.
        order_id = in.getStringExtra("CURRENT_ORDERID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        beat_id = Constants.getPrefrence(mContext,"BEATID");
        gps = new GPSTracker(mContext);
        u = new Util(mContext);
        cv = new ContentValues();
        db = new DataBaseManipulate(mContext);
        llayout = (LinearLayout) findViewById(R.id.gift_main);
        allEds_giftname = new ArrayList<>();
        allEds_qty = new ArrayList<>();
        giftidList = new ArrayList<>();
    }

    private void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
            // The string "false" signals that no SIM is present. A toast is shown, but the value
            // is still kept and later saved with the record.
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
            }
            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
            } else {
                latitude = 0.0;
                longitude = 0.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* setup Push Geo fence notification */
    private void push_geofancing_notification() {
        // The insert runs only when checkRetailerLat_Long returns 0 or less for this retailer. The
        // row stores the current position under role 1. On success the Geo_Fance timer is stopped,
        // and after a 1000 ms delay its data is rebuilt, which picks up the new row.
        int check = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));
        if (check <= 0) {
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            long insert = db.InsertData("geo_fancing_table", cv, "id");
            if (insert > 0) {
                Geo_Fance.getInstance(mContext).stoptimertask();
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Geo_Fance.getInstance(mContext).prepareLatLongData();
                    }
                }, 1000);
            }
        }
    }
}
