/*
 * Shows one attendance record for the date passed in the launching intent. onCreate binds the
 * views, reads the user id from preferences and calls attendanceDetailData with that date as both
 * ends of the range. attendanceDetailData reads the endpoint, base URL and company id from the
 * local database and sends the request asynchronously with Retrofit behind a progress dialog,
 * which every response and failure branch dismisses. The callback copies each result record's
 * fields into the labels and loads the record's image with Picasso. Back and the toolbar up arrow
 * both leave by starting the attendance log list and finishing this screen.
 */
package pritalor.msell;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.reports.MyAtteendanceLog;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceLogDetailsActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView imageView;
    TextView tv_date, tv_username, tv_workingStatus, tv_checkIn, tv_checkout, tv_remarks, tv_id, tv_workingHours;
    Picasso picasso;
    ACProgressFlower dialog;
    DataBaseManipulate db;

    ApiInterface apiInterface;
    /**
     * Request inputs for attendanceDetailData; onCreate sets from_date and to_date to the same
     * clicked date, so the query covers one day.
     */
    String url_name = "", base_url = "", company_id = "", userId = "", working_hours="", from_date = "", to_date = "", clickDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_log_details);
        db = new DataBaseManipulate(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("AttendanceLogDetails");
        toolbar.setTitleTextColor(getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);
        tv_date = (TextView) findViewById(R.id.date);
        tv_username = (TextView) findViewById(R.id.tv_user);
        tv_workingStatus = (TextView) findViewById(R.id.tv_working);
        tv_checkIn = (TextView) findViewById(R.id.tv_checkIn_SalesHeadAdapter);
        tv_checkout = (TextView) findViewById(R.id.tv_checkout_SalesHeadAdapter);
        tv_remarks = (TextView) findViewById(R.id.remark);
        tv_id = (TextView) findViewById(R.id.uname);
        imageView = (ImageView) findViewById(R.id.imageView);
        tv_workingHours = (TextView) findViewById(R.id.working_office_tv);
        userId = Constants.getPrefrence(AttendanceLogDetailsActivity.this, "User_id");
        working_hours = Constants.getPrefrence(AttendanceLogDetailsActivity.this, "today_work_hours");

        // getStringExtra gives null if the launching intent carried no "date" extra, and that null
        // is then sent as both range ends.
        clickDate = getIntent().getStringExtra("date");
        from_date = clickDate;
        to_date = clickDate;
        attendanceDetailData(from_date, to_date);

    }

    /**
     * Fetches the attendance rows between the two dates for the stored user and company and fills
     * the labels from them; it returns at once and the work finishes in the Retrofit callback.
     */
    public void attendanceDetailData(String from_date, String to_date) {
        // A new dialog is built on each call and kept in the field so the callback can dismiss it
        // later.
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // Endpoint name, base URL and company id all come from the local database, so they must
        // already be stored when this screen opens.
        url_name = db.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

        String header_token = "";
        String header_content = "";
        try {
            // The saved header token is passed to the API call along with a JSON content type; if
            // reading the preference throws, the token stays empty and the request is still sent.
            header_token = Constants.getPrefrence(AttendanceLogDetailsActivity.this, "HeaderToken");
            header_content = "application/json";
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> retrofitExample = apiInterface.getAttendanceToShow(url_name, header_token, header_content, from_date, "2", to_date, userId, company_id, "");
        // enqueue sends the request in the background; on Android, Retrofit runs these callbacks
        // on the main thread, so they may touch the views directly.
        retrofitExample.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only status 200 is read as data; any other code gets the generic error
                    // toast, and a false "response" flag gets the not-found toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonArray jsonArrayResult = jsonObject.get("result").getAsJsonArray();
                            if (jsonArrayResult != null) {
                                // Every record writes to the same labels, so when several come
                                // back the last one stays on screen; an empty array leaves the
                                // layout's own text and just closes the dialog.
                                for (int i = 0; i < jsonArrayResult.size(); i++) {
                                    // A JSON null becomes an empty string. A missing key makes
                                    // Gson's get return null, the isJsonNull call then throws, and
                                    // the outer catch shows the generic error.
                                    String date = jsonArrayResult.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : jsonArrayResult.get(i).getAsJsonObject().get("date").getAsString();
                                    String fullname = jsonArrayResult.get(i).getAsJsonObject().get("fullname").isJsonNull() ? "" : jsonArrayResult.get(i).getAsJsonObject().get("fullname").getAsString();
                                    String working_status = jsonArrayResult.get(i).getAsJsonObject().get("working_status").isJsonNull() ? "" : jsonArrayResult.get(i).getAsJsonObject().get("working_status").getAsString();
                                    String checkin_time = jsonArrayResult.get(i).getAsJsonObject().get("checkin_time").isJsonNull() ? "" : jsonArrayResult.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    String checkout_time = jsonArrayResult.get(i).getAsJsonObject().get("checkout_time").isJsonNull() ? "" : jsonArrayResult.get(i).getAsJsonObject().get("checkout_time").getAsString();
                                    String remarks = jsonArrayResult.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : jsonArrayResult.get(i).getAsJsonObject().get("remarks").getAsString();
                                    String id = jsonArrayResult.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArrayResult.get(i).getAsJsonObject().get("id").getAsString();
                                    String image = jsonArrayResult.get(i).getAsJsonObject().get("att_image").isJsonNull() ? "" : jsonArrayResult.get(i).getAsJsonObject().get("att_image").getAsString();
                                    // Field values are joined into the HTML unescaped, so any
                                    // markup they hold is rendered.
                                    tv_date.setText(Html.fromHtml("<strong>Date: </strong>" + date));
                                    tv_username.setText(Html.fromHtml("<strong>Name: </strong>" + fullname));
                                    tv_id.setText(Html.fromHtml("<strong>UserId: </strong>" + id));
                                    tv_workingStatus.setText(Html.fromHtml("<strong>WorkingStaus: </strong>" + working_status));
                                    tv_checkIn.setText(Html.fromHtml("<strong>CheckIn: </strong>" + checkin_time));
                                    // An empty checkout time, including one that came back as JSON
                                    // null, is shown as a not-checked-out message instead of a
                                    // blank.
                                    if (checkout_time.equals("")) {
                                        tv_checkout.setText(Html.fromHtml("<strong>CheckOut: </strong>" + "You didn't Checkout"));
                                    } else {
                                        tv_checkout.setText(Html.fromHtml("<strong>CheckOut: </strong>" + checkout_time));
                                    }
                                    tv_remarks.setText(Html.fromHtml("<strong>Remark: </strong>" + remarks));
                                    // Working hours are worked out from the record's own check-in
                                    // and check-out times.
                                    tv_workingHours.setText(Html.fromHtml("<strong>Working Hours: </strong>" + Validation.todayWorkingHours(checkin_time, checkout_time)));
                                    // With no image name the bundled placeholder is shown;
                                    // otherwise the name is appended to Variables.image_url to
                                    // form the address Picasso loads.
                                    if (image.equals("")) {
                                        Picasso.with(AttendanceLogDetailsActivity.this).load(R.drawable.man).into(imageView);
                                    } else {
                                        Picasso.with(AttendanceLogDetailsActivity.this).load(Variables.image_url + image).into(imageView);
                                    }
                                }
                            }
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Constants.customToast(AttendanceLogDetailsActivity.this, "Data not found!", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(AttendanceLogDetailsActivity.this, "Something went wrong!", 1);
                    }
                } catch (Exception e) {
                    // Reached on a null body from a 200 reply or on any parsing error, so the
                    // dialog is still closed on that path.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(AttendanceLogDetailsActivity.this, "Something went wrong!", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Called for network errors or a reply that cannot be read; the dialog is closed
                // and a connection message shown.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(AttendanceLogDetailsActivity.this, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens a new attendance log list and finishes this screen, so it does not return to
        // whatever activity launched it.
        startActivity(new Intent(AttendanceLogDetailsActivity.this, MyAtteendanceLog.class));
        AttendanceLogDetailsActivity.this.finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow takes the same route as Back; returning true marks the navigation
        // as handled.
        onBackPressed();
        return true;
    }
}
