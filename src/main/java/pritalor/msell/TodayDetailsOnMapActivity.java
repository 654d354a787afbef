/*
 * Shows the current user's tracked points both as map markers and as a list. onCreate reads the
 * "ActivityName" extra to choose the source: CheckOutActivityWithDSR.modelArrayList for
 * "CheckOutDsr", and CheckOutActivity.modelArrayList otherwise. It copies the usable points into
 * two lists kept index for index, with coordinates in listLatLong and string details in
 * mapArrayList. Once Picasso's prefetch of the profile picture finishes, successfully or not, the
 * map is requested. onMapReady then draws one marker per point using a bitmap from
 * createCustomMarker and fits the camera. Back and up navigation return to whichever check-out
 * screen supplied the points.
 */
package pritalor.msell;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.attendancepackage.CheckOutActivity;
import pritalor.msell.attendancepackage.CheckOutActivityWithDSR;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiInterface;

public class TodayDetailsOnMapActivity extends AppCompatActivity implements OnMapReadyCallback {



    private DataBaseManipulate dm;
    /**
     * Coordinates in the same order as mapArrayList. onMapReady reads both lists by the same
     * index, so entries must always be added to the two together.
     */
    private List<LatLng> listLatLong;
    private ArrayList<CheckOutLatLngModel> trackingMapArrayList;
    Context mCtx;
    ArrayList<HashMap<String, String>> mapArrayList;
    Uri resource;
    private ProgressDialog dialog;
    Button button;
    ArrayList<CheckOutLatLngModel> attendanceReportList;
    CheckOutLatLngModel mAttendanceModel;
    private String url_name="",base_url="",company_id="";
    private ApiInterface apiInterface;
    ListView data_recycler;
    TodayDetailsOnMapAdapter oneViewMapAdapter;
    /**
     * Read from preferences in onCreate; every marker uses this same picture and name.
     */
    String profileImage = "", userName = "";
    /**
     * Selects both the source list in onCreate and the screen that back navigation returns to.
     */
    String activityName="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_details_on_map);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        TextView toolbar_title=findViewById(R.id.custom_title);
        toolbar.setTitle("Route Details");
        setSupportActionBar(toolbar);
        mCtx=TodayDetailsOnMapActivity.this;

        profileImage = Constants.getPrefrence(TodayDetailsOnMapActivity.this, "ProfileImage");
        userName = Constants.getPrefrence(mCtx, "UserName");

        data_recycler=findViewById(R.id.data_recycler);
        listLatLong = new ArrayList<>();
        mapArrayList = new ArrayList<>();
        // Declared final so the Picasso callbacks below can request the map from it.
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // A getter that returns null makes its toString throw. The exception lands in the outer
        // catch, which stops filling the lists and skips both the map request and the adapter.
        try {

            if (getIntent() != null) {
                // A missing extra leaves activityName null, which TextUtils.isEmpty treats as
                // empty, so the CheckOutActivity list is used.
                activityName = getIntent().getStringExtra("ActivityName");
            }
            if (!TextUtils.isEmpty(activityName) && activityName.equalsIgnoreCase("CheckOutDsr")) {

                for (int i=0;i<CheckOutActivityWithDSR.modelArrayList.size();i++)
                {
                    // All eight values are read as strings; only latitude and longitude are parsed
                    // as numbers below.
                    String lat= CheckOutActivityWithDSR.modelArrayList.get(i).getLatitude().toString();
                    String lng=CheckOutActivityWithDSR.modelArrayList.get(i).getLongitude().toString();
                    String track_time=CheckOutActivityWithDSR.modelArrayList.get(i).getTrack_time().toString();
                    String track_address=CheckOutActivityWithDSR.modelArrayList.get(i).getTrack_address().toString();
                    String battery_status=CheckOutActivityWithDSR.modelArrayList.get(i).getBattery_status().toString();
                    String gps_status=CheckOutActivityWithDSR.modelArrayList.get(i).getGps_status().toString();
                    String track_module=CheckOutActivityWithDSR.modelArrayList.get(i).getStatus().toString();
                    String track_date=CheckOutActivityWithDSR.modelArrayList.get(i).getTrack_date().toString();
                    // A point with a non-numeric coordinate is logged and skipped.
                    Double latt;
                    Double longitude;
                    try {
                        latt = Double.parseDouble(lat);
                        longitude = Double.parseDouble(lng);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        continue;
                    }

                    // A point with a coordinate of exactly 0.0 is dropped, for example latitude
                    // 0.0 with longitude 77.5, so neither list gets an entry for it.
                    if(latt!=null && latt!=0.0 && longitude!=null && longitude!=0.0){

                        listLatLong.add(new LatLng(latt,longitude));
                        HashMap<String, String> markerMap = new HashMap<>();
                        // String.valueOf on the parsed value normalises the text, so "12" is
                        // stored as "12.0", and marker titles show that form.
                        markerMap.put("latitude", String.valueOf(latt));
                        markerMap.put("longitude", String.valueOf(longitude));
                        markerMap.put("track_time", track_time);
                        markerMap.put("track_address", track_address);
                        markerMap.put("battery_status", battery_status);
                        markerMap.put("gps_status", gps_status);
                        // The point's status is stored under the "module" key, which the adapter
                        // shows in module_tv.
                        markerMap.put("module", track_module);
                        markerMap.put("track_date", track_date);
                        mapArrayList.add(markerMap);
                    }
                }

            } else {
                // The same parsing and filtering as the branch above, applied to the
                // CheckOutActivity list.
                for (int i=0;i<CheckOutActivity.modelArrayList.size();i++)
                {
                    String lat= CheckOutActivity.modelArrayList.get(i).getLatitude().toString();
                    String lng=CheckOutActivity.modelArrayList.get(i).getLongitude().toString();
                    String track_time=CheckOutActivity.modelArrayList.get(i).getTrack_time().toString();
                    String track_address=CheckOutActivity.modelArrayList.get(i).getTrack_address().toString();
                    String battery_status=CheckOutActivity.modelArrayList.get(i).getBattery_status().toString();
                    String gps_status=CheckOutActivity.modelArrayList.get(i).getGps_status().toString();
                    String track_module=CheckOutActivity.modelArrayList.get(i).getStatus().toString();
                    String track_date=CheckOutActivity.modelArrayList.get(i).getTrack_date().toString();
                    Double latt;
                    Double longitude;
                    try {
                        latt = Double.parseDouble(lat);
                        longitude = Double.parseDouble(lng);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        continue;
                    }

                    if(latt!=null && latt!=0.0 && longitude!=null && longitude!=0.0){

                        listLatLong.add(new LatLng(latt,longitude));
                        HashMap<String, String> markerMap = new HashMap<>();
                        markerMap.put("latitude", String.valueOf(latt));
                        markerMap.put("longitude", String.valueOf(longitude));
                        markerMap.put("track_time", track_time);
                        markerMap.put("track_address", track_address);
                        markerMap.put("battery_status", battery_status);
                        markerMap.put("gps_status", gps_status);
                        markerMap.put("module", track_module);
                        markerMap.put("track_date", track_date);
                        mapArrayList.add(markerMap);
                    }
                }
            }

            // The map and the adapter are set up only after both lists are complete.
            // The map is set up once the profile picture is in Picasso's memory cache, so the
            // marker snapshot can show it instead of the placeholder.
            Picasso.with(mCtx).load(Uri.parse(Variables.image_url + profileImage)).fetch(new Callback() {
                @Override
                public void onSuccess() {
                    // Because the map is requested in both callbacks, it still loads when the
                    // picture can't be fetched; the markers then show the placeholder.
                    mapFragment.getMapAsync(TodayDetailsOnMapActivity.this);
                }

                @Override
                public void onError() {
                    mapFragment.getMapAsync(TodayDetailsOnMapActivity.this);
                }
            });
            // The adapter holds the same mapArrayList reference, which is fully built by this
            // point.
            oneViewMapAdapter = new TodayDetailsOnMapAdapter(mCtx, mapArrayList);
            data_recycler.setAdapter(oneViewMapAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread once the map is ready. The markers and camera depend on listLatLong
     * and mapArrayList already being complete.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        PolylineOptions polylineOptions = new PolylineOptions();
        MarkerOptions markerOptions = null;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int count = 0;
        for (int i = 0; i < listLatLong.size(); i++) {
            try {
                HashMap<String, String> markerMap = new HashMap<>();
                markerOptions = new MarkerOptions();
                // A new bitmap is rendered for each point, all with the same picture and name.
                markerOptions.position(listLatLong.get(i)).icon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(TodayDetailsOnMapActivity.this, Uri.parse(Variables.image_url + profileImage), userName)));
                // count starts from 1, so the first marker's title reads like "1.12.97 , 77.5".
                count = count + 1;
                markerOptions.title(count + "." + mapArrayList.get(i).get("latitude") + " , " + mapArrayList.get(i).get("longitude"));
                markerOptions.snippet("Location:" + mapArrayList.get(i).get("track_address") + " Time: " + mapArrayList.get(i).get("track_time"));
                googleMap.addMarker(markerOptions);
            } catch (Exception e) {
                // A failure while building one marker is logged, and only that marker is skipped;
                // the loop goes on.
                e.printStackTrace();
            }
            // Kept outside the try, so a point whose marker failed is still part of the camera
            // bounds.
            builder.include(listLatLong.get(i));
        }
        // The camera frames every point, using 200 px padding, and then zooms to level 10. With
        // no points, the camera is never moved.
        if (!listLatLong.isEmpty()) {
            LatLngBounds bounds = builder.build();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
            // zoomTo keeps the centre set by the bounds step and only changes the level. It
            // animates over 1000 ms with no completion callback.
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(10), 1000, null);
        }
    }

    //renders the marker layout with the user's picture and name into a bitmap
    public static Bitmap createCustomMarker(Context context, Uri resource, String _name) throws Exception {
        // The context must be an Activity because the window manager is read through a cast below.
        // Any failure propagates to the caller, and onMapReady catches it per marker.
        View marker = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.today_details_marker, null);
        CircleImageView markerImage = (CircleImageView) marker.findViewById(R.id.user_dp);

        // If the image is not yet cached, into() loads it asynchronously, and the no_image
        // placeholder is what gets drawn into the bitmap below.
        Picasso.with(context).load(resource).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(markerImage);
        TextView txt_name = (TextView) marker.findViewById(R.id.name);
        txt_name.setText(_name);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        marker.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The view is measured and laid out with the screen's pixel dimensions, and the bitmap
        // takes its size from the resulting measured width and height.
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();
        // ARGB_8888 keeps an alpha channel, so areas the layout does not paint stay transparent on
        // the map.
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The check-out screen that matches
        // activityName is then started with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities
        // above an existing instance of it in the task.
        super.onBackPressed();
        if (!TextUtils.isEmpty(activityName) && activityName.equalsIgnoreCase("CheckOutDsr")) {
            Intent mIntent = new Intent(mCtx, CheckOutActivityWithDSR.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        } else {
            Intent mIntent = new Intent(mCtx, CheckOutActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back logic.
        onBackPressed();
        return true;
    }
}
