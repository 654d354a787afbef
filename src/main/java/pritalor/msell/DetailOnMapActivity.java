/*
 * Shows team members at their last known positions on a Google map, with each marker drawn from
 * the member's photo and name. onCreate reads a MapReportModel list from the intent and keeps rows
 * whose coordinates parse to nonzero numbers in two parallel lists: listLatLong for positions and
 * mapArrayList for name, time, image, id and mobile. It then prefetches every kept photo and
 * requests the map once all fetches have finished. onMapReady turns each entry into a marker via
 * createCustomMarker and fits the camera to the points. The two lists must stay index-aligned,
 * because marker i takes its position from one and its label from the other.
 */
package pritalor.msell;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ComponentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiInterface;

public class DetailOnMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private List<LatLng> listLatLong;
    private ArrayList<MapReportModel> trackingMapArrayList;
    Context mCtx;
    private ApiInterface apiInterface;
    private ProgressDialog dialog;
    ArrayList<HashMap<String, String>> mapArrayList;
    Button button;
    Uri resource;
    private  String url_name = "";
    private String base_url = "";
    private String company_id = "";
    private DataBaseManipulate dm;
    ArrayList<MapReportModel> attendanceReportList;
    MapReportModel mAttendanceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_team1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = (TextView) findViewById(R.id.custom_title);
        mTitle.setText(R.string.team_in_field);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        mCtx = this;

        listLatLong = new ArrayList<>();
        mapArrayList = new ArrayList<>();


        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);


        if (getIntent() != null) {
            // If the extra is missing this is null, and the for-each below throws
            // NullPointerException. The outer catch takes it, so the map is never requested.
            attendanceReportList = (ArrayList<MapReportModel>) getIntent().getSerializableExtra("detailArrayList1");
            // One try covers the whole loop. A row whose coordinates are null or not numeric is
            // logged and skipped.
            try {
                for (MapReportModel obj : attendanceReportList) {

                    HashMap<String, String> map = new HashMap<>();

                    String lat = obj.getLat();
                    String lng = obj.getLng();
                    String time = obj.getCheckout();
                    String userName = obj.getName();
                    String base64String = obj.getImage();
                    String userId = obj.getId();
                    String mobileNumber = obj.getMobile();

                    Double latVal;
                    Double lngVal;
                    try {
                        latVal = Double.parseDouble(lat);
                        lngVal = Double.parseDouble(lng);
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }

                    // A zero latitude or longitude drops the row. For example, lat "28.6" with lng
                    // "0" parses fine but adds nothing to either list.
                    if (latVal != null && latVal != 0.0 && lngVal != null && lngVal != 0.0) {


                        // Both lists are appended in the same step, which keeps them
                        // index-aligned.
                        listLatLong.add(new LatLng(latVal, lngVal));
                        map.put("name", userName);
                        map.put("time", time);
                        map.put("image", base64String);
                        map.put("id", userId);
                        map.put("mobile", mobileNumber);
                        mapArrayList.add(map);
                    }
                }

                // The map is set up once every member's picture is in Picasso's memory cache, so the
                // marker snapshots can show them instead of the placeholder.
                final int[] pending = {mapArrayList.size()};
                // With no kept rows, no fetch callback would ever fire, so the map is requested
                // here; otherwise the last callback to finish requests it. The counter sits in a
                // one-element array because the anonymous callbacks may only capture effectively
                // final locals.
                if (pending[0] == 0) {
                    mapFragment.getMapAsync(this);
                }
                for (HashMap<String, String> member : mapArrayList) {
                    // The photo URL is Variables.image_url followed by the row's image value.
                    // onMapReady builds the same string again, so the two must match for the
                    // cached photo to be found.
                    Picasso.with(mCtx).load(Uri.parse(Variables.image_url + member.get("image"))).fetch(new Callback() {
                        @Override
                        public void onSuccess() {
                            if (--pending[0] == 0) mapFragment.getMapAsync(DetailOnMapActivity.this);
                        }

                        @Override
                        public void onError() {
                            // A failed fetch also counts down, so one missing photo cannot hold
                            // back the map; that marker falls back to the placeholder.
                            if (--pending[0] == 0) mapFragment.getMapAsync(DetailOnMapActivity.this);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMapReady(final GoogleMap mMap) {
        // x numbers the marker titles from 1 and rises only when a marker's options were built, so
        // a row whose bitmap failed leaves no gap in the numbering.
        int x = 0;


        PolylineOptions options = new PolylineOptions();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();


        for (int i = 0; i < listLatLong.size(); i++) {
            try {
                Map<Marker, ComponentActivity.ExtraData> map = new HashMap<>();
                ComponentActivity.ExtraData data = new ComponentActivity.ExtraData();
                MarkerOptions markerOption = new MarkerOptions()
                        .position(listLatLong.get(i))
                        .icon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(this, Uri.parse(Variables.image_url+mapArrayList.get(i).get("image")), mapArrayList.get(i).get("name"))));
                x = x + 1;
                // Place a marker and add in map.
                Marker marker = mMap.addMarker(markerOption.title(x + "." + mapArrayList.get(i).get("name")).snippet("Last Location Time :" + mapArrayList.get(i).get("time")));
                map.put(marker, data);


            } catch (Exception e) {
                e.printStackTrace();
            }


            // This sits outside the try, so the camera bounds still cover a point whose marker
            // could not be made.
            builder.include(listLatLong.get(i));
        }

        // Zooming the map on markers location.
        if (!listLatLong.isEmpty()) {
            // Fits all points with 200 px padding, then animates over 1000 ms to zoom level 10
            // around the resulting centre, replacing the zoom the fit chose.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(10.0f), 1000, null);
        }

    }


    /**
     * Renders the marker layout to a bitmap. It loads the photo into the circular image view, sets
     * the name, measures and lays out the view against the screen size, and draws it onto an
     * ARGB_8888 canvas of its measured size. The context is cast to Activity to read display
     * metrics, so any other context throws ClassCastException.
     */
    public static Bitmap createCustomMarker(Context context, Uri resource, String _name) throws Exception {

        View marker = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker, null);

        CircleImageView markerImage = (CircleImageView) marker.findViewById(R.id.user_dp);

        // A photo already in Picasso's memory cache is set at once; otherwise the no_image
        // placeholder is drawn, because the view is drawn right away.
        Picasso.with(context).load(resource).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(markerImage);

        TextView txt_name = (TextView) marker.findViewById(R.id.name);
        txt_name.setText(_name);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        marker.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after finish, so this exit animation replaces the default
        // one.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow follows the same path as the back key, animation included.
        onBackPressed();
        return true;
    }
}
