/*
 * Shows a received notification's text and, when its "image" extra is "Y", loads the picture at
 * the "path" extra through Picasso. Pressing OK sets delete_status to 1 on the notification table
 * row whose id is the "dataid" extra. When a network is connected, the OK button also sends a
 * circulardelete request with the user id and notification id through Json_Response2. For image
 * notifications this request is fired without waiting; for others it is sent only if the local
 * update returns a positive value, and the handler waits for it. Offline, only the local row is
 * marked.
 */
package pritalor.msell.Notification;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import pritalor.msell.JSON.Json_Response2;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

public class Notifications_Activity extends Activity {

    TextView shownotification;
    Button oknotification;
    /**
     * Taken from the "dataid" extra; it is both the key for the local update and the c_id sent to
     * the server.
     */
    String getdataId = null;
    String image;
    DataBaseManipulate db;
    ImageView NotificationImage;
    String image_path = "";
    /**
     * Each Picasso target is added here and removed in onBitmapLoaded or onBitmapFailed.
     */
    final Set<Target> protectedFromGarbageCollectorTargets = new HashSet<>();

    Util util;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.notifications_act);

        shownotification = (TextView) findViewById(R.id.textnotification);
        oknotification = (Button) findViewById(R.id.okbuttonnotification);
        NotificationImage = (ImageView) findViewById(R.id.NotificationImage);
        db = new DataBaseManipulate(getBaseContext());
        util = new Util(getBaseContext());



        Bundle dataBundle = getIntent().getExtras();
        if (dataBundle != null) {
            // Any exception here, such as a missing "image" extra leaving image null, is caught
            // and ignored, and the screen keeps the layout's defaults.
            try {
                String data1 = dataBundle.getString("data");
                getdataId = dataBundle.getString("dataid");
                image = dataBundle.getString("image");

                // Only an exact "Y" loads an image here, while the OK handler compares "Y" without
                // regard to case.
                if (image.equals("Y")) {

                    System.out.println("Ddata : " + data1);

                    image_path = dataBundle.getString("path");
                    shownotification.setText(data1);
                    loadNotificationImage(image_path);
                } else {
                    System.out.println("Ddata : " + data1);
                    shownotification.setText(data1);
                }
            }catch (Exception e)
            {

            }

        }



        oknotification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // Online means there is an active network that reports being connected.
                if (netInfo != null && netInfo.isConnected()) {

                    // With no id or image extra, OK does nothing while online and the screen stays
                    // open.
                    if (getdataId != null && image != null) {
                        if (image.equalsIgnoreCase("Y")) {
                            ContentValues cv = new ContentValues();
                            cv.put("delete_status", 1);
                            db.UpdateData("notification", cv, "id", getdataId);
                            String main_url = Variables.main_url;
                            String user_id = Constants.getPrefrence(Notifications_Activity.this, "User_id");
                            // For example, user id 7 and notification id 42 give main_url followed
                            // by "circulardelete_v23_new.php?user_id=7&c_id=42".
                            String circularUrl = main_url + "circulardelete_v23_new.php?user_id=" + user_id + "&" + "c_id=" + getdataId;
                            Json_Response2 jr2 = new Json_Response2();
                            // The request task runs in the background; the screen closes
                            // without waiting for it.
                            jr2.new getResponseTask().execute(circularUrl);
                            finish();
                        } else {
                            ContentValues cv = new ContentValues();
                            cv.put("delete_status", 1);
                            // The server request below is sent only when UpdateData returns a
                            // value above zero.
                            long s = db.UpdateData("notification", cv, "id", getdataId);
                            if (s > 0) {
                                String main_url = Variables.main_url;
                                String user_id = Constants.getPrefrence(Notifications_Activity.this, "User_id");
                                String circularUrl = main_url + "circulardelete_v23_new.php?user_id=" + user_id + "&" + "c_id=" + getdataId;
                                Log.v("circularUrl", circularUrl);
                                Json_Response2 jr2 = new Json_Response2();
                                try {
                                    // get() waits for the request before the screen closes;
                                    // interruption or failure is only printed, and finish still
                                    // runs.
                                    jr2.new getResponseTask().execute(circularUrl).get();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                }
                            }
                            Log.w("delete after ok", "" + s);

                            finish();
                        }
                    }
                } else {
                    // Offline, the row is only marked locally and no request reaches the server.
                    ContentValues cv = new ContentValues();
                    cv.put("delete_status", 1);
                    db.UpdateData("notification", cv, "id", getdataId);
                    finish();
                }
            }
        });
    }


    /**
     * imagePath is passed straight to Picasso as the image source.
     */
    public void loadNotificationImage(String imagePath) {
        BitmapTarget target = new BitmapTarget();
        // Picasso holds targets weakly, so keep a reference until loading ends
        protectedFromGarbageCollectorTargets.add(target);
        Picasso.with(this).load(imagePath).into(target);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling closes the screen, so this toast appears as it closes.
        Toast.makeText(getBaseContext(), "Please Press Ok button", Toast.LENGTH_LONG).show();
    }

    /**
     * Receives Picasso's callbacks for one load; the image view is made visible only after a
     * bitmap arrives.
     */
    class BitmapTarget implements Target {
        public BitmapTarget() {
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            Log.e("General_notification", "onBitmapLoaded");
            NotificationImage.setVisibility(View.VISIBLE);
            NotificationImage.setImageBitmap(bitmap);
            // Removing the finished target stops the set from keeping targets that no longer need
            // to be held.
            protectedFromGarbageCollectorTargets.remove(this);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            Log.e("General_notification", "onBitmapFailed");
            // On failure the image view is left as the layout has it, and the target is released
            // the same way.
            protectedFromGarbageCollectorTargets.remove(this);

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            Log.e("General_notification", "onPrepareLoad");
        }

    }

}
