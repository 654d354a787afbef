/*
 * Shows the up to three images stored for one order, fetched from a server and displayed in three
 * image views that open a full-size viewer when tapped. onCreate reads the intent extras, binds
 * the views and starts getPrimarySchemeData, which builds a Retrofit client from values kept in
 * the local database and sends the request asynchronously. The response callback writes the image
 * names into the image1–image3 fields and loads them with Picasso. The click listeners read those
 * same fields, so until a successful response arrives every tap only shows a toast.
 */
package pritalor.msell.Rasna;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.WViewImageActivity1;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyReportingDisplayImageRasna extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView socail_rv;
    GridLayoutManager layoutManager;
    DataBaseManipulate db;
    ImageView socialImage1,socialImage2,socialImage3;

    ApiInterface apiInterface;
    private ACProgressFlower dialog;

/**
 * These default to empty strings; image1 to image3 are shared by the response callback and the
 * click listeners and stay "" until a response fills them.
 */
String company_id = "";
String url_name = "";
String base_url = "";
String order_id = "";
String from_date = "";
String to_date = "";
String user_id = "";
String image1 = "";
String image2 = "";
String image3 = "";

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reporting_display_image_rasna);
        toolbar = findViewById(R.id.toolbar);
TextView tv_toolbar_title = findViewById(R.id.custom_title);
        tv_toolbar_title.setText(R.string.daily_reporting_rep);
        socialImage1 = findViewById(R.id.socialImage1);
        socialImage2 = findViewById(R.id.socialImage2);
        socialImage3 = findViewById(R.id.socialImage3);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        socail_rv = findViewById(R.id.social_rv);
        db = new DataBaseManipulate(this);

        // Of these extras, only order_id is sent in the request below; getStringExtra returns null
        // for any extra the caller did not put.
        if(getIntent() != null){
        order_id = getIntent().getStringExtra("order_id");
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        user_id = getIntent().getStringExtra("user_id");

        }

        // The request starts only after the image views are bound, because the callback loads
        // images straight into them.
        getPrimarySchemeData();

        socialImage1.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // The name is "" both before the response arrives and when the server sent JSON null for
        // it.
        if (TextUtils.isEmpty(image1) || image1.equalsIgnoreCase("")) {
        Constants.customToast(DailyReportingDisplayImageRasna.this, "You Don't have any Image", 1);

        } else {
        Intent i = new Intent(DailyReportingDisplayImageRasna.this, WViewImageActivity1.class);
        // The viewer receives the bare image name, without the Variables.image_url prefix used for
        // the thumbnail.
        i.putExtra("product_img_path", image1);
        startActivity(i);
        }
        }
        });

        socialImage2.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        if (TextUtils.isEmpty(image2) || image2.equalsIgnoreCase("")) {
        Constants.customToast(DailyReportingDisplayImageRasna.this, "You don't have any image", 1);

        } else {
        Intent i = new Intent(DailyReportingDisplayImageRasna.this, WViewImageActivity1.class);
        i.putExtra("product_img_path", image2);
        startActivity(i);
        }
        }
        });

        socialImage3.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        if (TextUtils.isEmpty(image3) || image3.equalsIgnoreCase("")) {
        Constants.customToast(DailyReportingDisplayImageRasna.this, "You don't have any image", 1);

        } else {
        Intent i = new Intent(DailyReportingDisplayImageRasna.this, WViewImageActivity1.class);
        i.putExtra("product_img_path", image3);
        startActivity(i);
        }
        }
        });

        }

public void getPrimarySchemeData() {

        // The dialog is shown before the request; the response and failure branches dismiss it.
        dialog = new ACProgressFlower.Builder(this)
        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
        .themeColor(Color.WHITE)
        .fadeColor(Color.DKGRAY)
        .bgColor(Color.WHITE)
        .build();
        dialog.show();

        // The endpoint path is read from the database under the key "DAILY_REPORTING_IMAGES", and
        // the base URL from the same database, so a new client is built on every call.
        company_id = db.getCompanyId();
        url_name = db.getUrlList("DAILY_REPORTING_IMAGES");
        base_url = db.getBaseUrl();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getDailyReportingRasnaImage(url_name,order_id);

        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so views can be updated directly.
        call.enqueue(new Callback<JsonObject>() {
@Override
public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {

        // Only HTTP 200 is parsed; any other status shows "Something went wrong !".
        if (response.code() == 200) {

JsonObject jsonObject = response.body();
        // The body must have a boolean "response" and an object "data"; if either is missing or
        // has another type, an exception is thrown and handled by the catch below.
        boolean response_status = jsonObject.get("response").getAsBoolean();
        String str_response = String.valueOf(response_status);
        JsonObject jsonObjects = jsonObject.get("data").getAsJsonObject();

        // Example: {"response":true,"data":{}} has zero data entries, so it takes this branch and
        // shows "Data not found".
        if (str_response.equalsIgnoreCase("false") || (jsonObjects.size() == 0)) {
        dialog.dismiss();
        Constants.customToast(DailyReportingDisplayImageRasna.this, "Data not found", 1);

        } else if (response_status) {

        if (jsonObjects.size() != 0 && jsonObjects != null) {

// Each image_name key must be present in data; a JSON null becomes "", and any other value is
// trimmed, so " a.jpg " becomes "a.jpg".
image1 = jsonObjects.getAsJsonObject().get("image_name1").isJsonNull() ? "" : jsonObjects.getAsJsonObject().get("image_name1").getAsString().trim();
image2 = jsonObjects.getAsJsonObject().get("image_name2").isJsonNull() ? "" : jsonObjects.getAsJsonObject().get("image_name2").getAsString().trim();
image3 = jsonObjects.getAsJsonObject().get("image_name3").isJsonNull() ? "" : jsonObjects.getAsJsonObject().get("image_name3").getAsString().trim();

// An empty name shows the no_image placeholder; otherwise the URL is Variables.image_url followed
// by the name.
if(image1.equals("")){
        Picasso.with(DailyReportingDisplayImageRasna.this)
        .load(R.drawable.no_image)
        .into(socialImage1);
        }else {
        Picasso.with(DailyReportingDisplayImageRasna.this)
        .load((Variables.image_url + image1))
        .into(socialImage1);
        }

            if(image2.equals("")){
                Picasso.with(DailyReportingDisplayImageRasna.this)
                        .load(R.drawable.no_image)
                        .into(socialImage2);
            }else {
                Picasso.with(DailyReportingDisplayImageRasna.this)
                        .load((Variables.image_url + image2))
                        .into(socialImage2);
            }

            if(image3.equals("")){
                Picasso.with(DailyReportingDisplayImageRasna.this)
                        .load(R.drawable.no_image)
                        .into(socialImage3);
            }else {
                Picasso.with(DailyReportingDisplayImageRasna.this)
                        .load((Variables.image_url + image3))
                        .into(socialImage3);
            }


        } else {
        dialog.dismiss();
        Constants.customToast(DailyReportingDisplayImageRasna.this, "Data not found !", 2);
        }

        // The dialog closes once the loads are queued; Picasso keeps loading the images afterward.
        dialog.dismiss();

        } else {
        dialog.dismiss();
        Constants.customToast(DailyReportingDisplayImageRasna.this, "No Data Found", 1);
        }

        } else {
        dialog.dismiss();
        Constants.customToast(DailyReportingDisplayImageRasna.this, "Something went wrong !", 1);
        }

        } catch (Exception e) {
        e.printStackTrace();
        dialog.dismiss();
        Constants.customToast(DailyReportingDisplayImageRasna.this, "Something went wrong !", 1);
        }

        }

@Override
public void onFailure(Call<JsonObject> call, Throwable t) {
        // This runs on network or conversion failures, where no HTTP response was parsed.
        call.cancel();
        dialog.dismiss();
        Constants.customToast(DailyReportingDisplayImageRasna.this, "Please check your Internet", 1);

        }
        });
        }

@Override
public void onBackPressed() {
        // finish is called after the default back handling closes the activity.
        super.onBackPressed();
        finish();
        }

@Override
public boolean onSupportNavigateUp() {
        // The toolbar's up arrow is routed through the same back handling.
        onBackPressed();
        return true;
        }

}
