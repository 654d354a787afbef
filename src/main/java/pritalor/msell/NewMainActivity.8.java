package pritalor.msell;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.sarnava.textwriter.TextWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main activity that shows the celebration dialogs, looks up a user's company endpoints, picks a
 * past date, and confirms who the user is working with. It also handles its own navigation and
 * click events.
 */
public class NewMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener
{
    /**
     * Static context used by the network callbacks and dialogs for toasts, preferences and views.
     * It must be set before getAllUrlData, checkWorkingWithRasna or showApprovalDialog run.
     */
    public static Context mCtx;
    private ApiInterface apiInterface;
    private ACProgressFlower dialog;


    /**
     * showWinners uses alertDialog and showBirthdayDialog uses alertDialog1, so both dialogs can
     * be referenced at the same time.
     */
    AlertDialog alertDialog, alertDialog1;

    GPSTracker gpsTracker;
    /**
     * Last picked date as formatted by sdf. It stays empty until the user picks a date.
     */
    String phytoPreviousDateSelectionData = "";
    /**
     * myCalendar and sdf are read in datePickerMethod, so both must be initialised before it is
     * called.
     */
    Calendar myCalendar;
    SimpleDateFormat sdf;


    /**
     * Only request code 101 is handled. Background location turns on full updates, and any other
     * outcome falls back to foreground updates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean backgroundLocation = false;
        if (requestCode == 101) {
            for (int i = 0; i < permissions.length; i++) {
                // If the background permission is not in the result list, backgroundLocation stays
                // false and foreground updates are used.
                if (permissions[i].equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so >= 0 means granted.
                    if (grantResults[i] >= 0) {
                        backgroundLocation = true;
                    } else {
                        // A denial asks for background access again, but foreground updates still
                        // start below.
                        askPermissionForBackgroundUsage();
                    }
                }

            }
            if (backgroundLocation) {
                handleLocationUpdates();
            } else {
                handleForegroundLocationUpdates();
            }
        }
    }


    /**
     * Both name arguments must be non-null because each is upper-cased. The top line always shows
     * the fixed word "HAPPY" and the second line shows secondWinnerName.
     */
    private void showWinners(String winnerName, String secondWinnerName, String password)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_celebration, null);
        ImageView bgConfit = dialogView.findViewById(R.id.bgConfit);
        TextWriter celebrationNameTv = dialogView.findViewById(R.id.celebrationNameTv);
        TextWriter personNameTv = dialogView.findViewById(R.id.personNameTv);
        TextView dob = dialogView.findViewById(R.id.personDOB_tv);
        LinearLayout layout = dialogView.findViewById(R.id.image);
        Drawable d = getResources().getDrawable(R.drawable.bhaidooj1);
        layout.setBackground(d);


        Glide.with(this).load(R.drawable.confetti).into(bgConfit);

        winnerName = winnerName.toUpperCase();
        // When the writing animation finishes, the listener re-applies the same colour and stroke
        // width.
        celebrationNameTv.setColor(Color.BLACK)
                .setWidth(8f)
                .setDelay(40)
                .setSizeFactor(15F)
                .setLetterSpacing(15F)
                .setConfig(TextWriter.Configuration.INTERMEDIATE)
                .setText("HAPPY")
                .setListener(new TextWriter.Listener() {
                    @Override
                    public void WritingFinished()
                    {
                        celebrationNameTv.setColor(Color.BLACK);
                        celebrationNameTv.setWidth(8f);
                    }
                }).startAnimation();

        personNameTv.setColor(Color.BLACK)
                .setWidth(8f)
                .setDelay(40)
                .setSizeFactor(15F)
                .setLetterSpacing(15F)
                .setConfig(TextWriter.Configuration.INTERMEDIATE)
                .setText(secondWinnerName.toUpperCase())
                .setListener(new TextWriter.Listener() {
                    @Override
                    public void WritingFinished()
                    {
                        personNameTv.setColor(Color.BLACK);
                        personNameTv.setWidth(8f);
                    }
                }).startAnimation();

        // holiday_status is written as "0" here and again after show(). This first write takes
        // effect even if building or showing the dialog throws.
        Constants.setPrefrence(NewMainActivity.this, "holiday_status", "0");


        builder.setView(dialogView);
        alertDialog = builder.create();

        // The animation style is set on the window attributes before show() so that it applies to
        // the entrance.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Returning false leaves every key, including back, to default handling, so back still
        // dismisses the dialog.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        alertDialog.show();

        Constants.setPrefrence(NewMainActivity.this, "holiday_status", "0");


    }

    /**
     * quote must be non-null. It is shown upper-cased under the fixed "HAPPY BIRTHDAY" line.
     */
    private void showBirthdayDialog(String quote)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_celebration, null);
        ImageView bgConfit = dialogView.findViewById(R.id.bgConfit);
        TextWriter celebrationNameTv = dialogView.findViewById(R.id.celebrationNameTv);
        TextWriter personNameTv = dialogView.findViewById(R.id.personNameTv);
        TextView dob = dialogView.findViewById(R.id.personDOB_tv);
        LinearLayout layout = dialogView.findViewById(R.id.image);


        Glide.with(this).load(R.drawable.confetti).into(bgConfit);

        quote = quote.toUpperCase();
        celebrationNameTv.setColor(Color.BLACK)
                .setWidth(8f)
                .setDelay(40)
                .setSizeFactor(15F)
                .setLetterSpacing(15F)
                .setConfig(TextWriter.Configuration.INTERMEDIATE)
                .setText("HAPPY BIRTHDAY")
                .setListener(new TextWriter.Listener() {
                    @Override
                    public void WritingFinished()
                    {
                        celebrationNameTv.setColor(Color.BLACK);
                        celebrationNameTv.setWidth(8f);
                    }
                }).startAnimation();

        personNameTv.setColor(Color.BLACK)
                .setWidth(8f)
                .setDelay(40)
                .setSizeFactor(15F)
                .setLetterSpacing(15F)
                .setConfig(TextWriter.Configuration.INTERMEDIATE)
                .setText(quote.toUpperCase())
                .setListener(new TextWriter.Listener() {
                    @Override
                    public void WritingFinished()
                    {
                        personNameTv.setColor(Color.BLACK);
                        personNameTv.setWidth(8f);
                    }
                }).startAnimation();

        // birthday_status is cleared before and after show(), in the same way as holiday_status in
        // showWinners.
        Constants.setPrefrence(NewMainActivity.this, "birthday_status", "0");


        builder.setView(dialogView);
        alertDialog1 = builder.create();

        alertDialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
        alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog1.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        alertDialog1.show();

        Constants.setPrefrence(NewMainActivity.this, "birthday_status", "0");


    }

    /**
     * Asks the server which endpoints belong to this user's company and stores them in preferences
     * and the local tables. The progress dialog is dismissed on every path: success, server
     * refusal, non-200 status, exception and network failure.
     */
    private void getAllUrlData(final String user_name, final String user_mobile, final String user_password) {

        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(100)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();

        String baseUrlNew = "";

        // User names containing "@clientco" are checked against that company's host. Every other
        // user name goes to the demo host.
        if (user_name.contains("@clientco")) {
            baseUrlNew = "https://clientco.sales.example/public/api/";

        } else {
            baseUrlNew = "https://demo.sales.example/public/api/";
        }

        // Replaces the apiInterface field, so later uses of the field also go to this host.
        apiInterface = ApiClient.getBaseClient(baseUrlNew).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getCompanyCheckUserName(user_name, user_mobile, user_password);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed. Any other status shows the administrator message.
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        // Gson returns null for an absent key, so a missing field throws here or
                        // below and lands in the outer catch. A JSON null is instead turned into
                        // "" by the isJsonNull checks.
                        boolean isSuccess = jsonObject.get("response").getAsBoolean();
                        String msg = jsonObject.get("message").getAsString();
                        if (isSuccess) {

                            String companyName = "";
                            String baseUrl = "";
                            String company_id = jsonObject.getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_id").getAsString();
                            String company_address = jsonObject.getAsJsonObject().get("company_address").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_address").getAsString();
                            String company_email = jsonObject.getAsJsonObject().get("company_email").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_email").getAsString();
                            String company_website = jsonObject.getAsJsonObject().get("company_website").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_website").getAsString();
                            String contact_per_mobile = jsonObject.getAsJsonObject().get("contact_per_mobile").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("contact_per_mobile").getAsString();
                            Constants.setPrefrence(mCtx, "company_address", company_address);
                            Constants.setPrefrence(mCtx, "company_email", company_email);
                            Constants.setPrefrence(mCtx, "company_website", company_website);
                            Constants.setPrefrence(mCtx, "contact_per_mobile", contact_per_mobile);
                            if (!jsonObject.getAsJsonObject().get("company_name").isJsonNull()) {
                                companyName = jsonObject.getAsJsonObject().get("company_name").getAsString();
                            }
                            String company_image = jsonObject.getAsJsonObject().get("company_image").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_image").getAsString();
                            Constants.setPrefrence(mCtx, "company_image", company_image);
                            Constants.setPrefrence(mCtx, "company_name", companyName);
                            if (!jsonObject.getAsJsonObject().get("base_url").isJsonNull()) {
                                baseUrl = jsonObject.getAsJsonObject().get("base_url").getAsString();
                            }
                            // BASE_URL is stored even when empty, which overwrites any earlier
                            // value.
                            Constants.setPrefrence(mCtx, "BASE_URL", baseUrl);

                            String loginUrl = jsonObject.getAsJsonObject().get("login_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("login_url").getAsString();
                            String syncUrl = jsonObject.getAsJsonObject().get("sync_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("sync_url").getAsString();

                            String imageUrl = "";
                            String loginMessage = "";
                            if (!jsonObject.getAsJsonObject().get("sync_image_url").isJsonNull())
                                imageUrl = jsonObject.getAsJsonObject().get("sync_image_url").getAsString();
                            Constants.setPrefrence(mCtx, "IMAGE_URL", imageUrl);
                            String testUrl = jsonObject.getAsJsonObject().get("test_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("test_url").getAsString();


                            if (!jsonObject.getAsJsonObject().get("login_message").isJsonNull()) {
                                loginMessage = jsonObject.getAsJsonObject().get("login_message").getAsString();
                            }

                            String pdfUrl = "";
                            String publicUrl = "";
                            String webserviceUrl = "";
                            // This block has its own try. A missing field here stops the remaining
                            // URL preference writes but still lets the local tables be rewritten
                            // below. publicUrl is kept only in the table, not in preferences.
                            try {
                                if (jsonObject.getAsJsonObject().get("pdf_url").isJsonNull()) {
                                    pdfUrl = "";
                                } else {
                                    pdfUrl = jsonObject.getAsJsonObject().get("pdf_url").getAsString().trim();
                                }
                                Constants.setPrefrence(mCtx, "PDF_URL", pdfUrl);
                                if (jsonObject.getAsJsonObject().get("public_url").isJsonNull()) {
                                    publicUrl = "";
                                } else {
                                    publicUrl = jsonObject.getAsJsonObject().get("public_url").getAsString().trim();
                                }
                                if (jsonObject.getAsJsonObject().get("webservices_url").isJsonNull()) {
                                    webserviceUrl = "";
                                } else {
                                    webserviceUrl = jsonObject.getAsJsonObject().get("webservices_url").getAsString().trim();
                                }

                                Constants.setPrefrence(mCtx, "SYNC_BASE_URL", webserviceUrl);

                                // An empty value or the literal text "null" each raise the same
                                // toast, so up to three toasts can appear. The value is still
                                // stored.
                                if (pdfUrl.isEmpty() || pdfUrl.equalsIgnoreCase("null")) {
                                    Constants.customToast(mCtx, "Assigning Issue", 1);
                                }
                                if (publicUrl.isEmpty() || publicUrl.equalsIgnoreCase("null")) {
                                    Constants.customToast(mCtx, "Assigning Issue", 1);
                                }
                                if (webserviceUrl.isEmpty() || webserviceUrl.equalsIgnoreCase("null")) {
                                    Constants.customToast(mCtx, "Assigning Issue", 1);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                            // Old rows are deleted first so both tables hold only this user's
                            // company. SeniorDashBoardActivity.dm must already be initialised.
                            SeniorDashBoardActivity.dm.DeleteCheckUser();
                            SeniorDashBoardActivity.dm.DeleteCheckUserBaseUrl();
                            long rowid = 0;
                            ContentValues urlValue = new ContentValues();
                            urlValue.clear();
                            urlValue.put("user_name", user_name);
                            urlValue.put("company_id", company_id);
                            urlValue.put("company_name", companyName);

                            urlValue.put("base_url", baseUrl);
                            urlValue.put("login_url", loginUrl);
                            urlValue.put("test_url", testUrl);
                            urlValue.put("sync_url", syncUrl);
                            urlValue.put("image_url", imageUrl);

                            ContentValues urlBaseValue = new ContentValues();
                            urlBaseValue.clear();
                            urlBaseValue.put("user_name", user_name);
                            urlBaseValue.put("company_id", company_id);
                            urlBaseValue.put("company_name", companyName);
                            urlBaseValue.put("pdf_base_url", pdfUrl);
                            urlBaseValue.put("image_base_url", publicUrl);
                            urlBaseValue.put("sync_base_url", webserviceUrl);
                            urlBaseValue.put("message", loginMessage);

                            // Only the company detail insert decides whether the URL list is reloaded
                            rowid = SeniorDashBoardActivity.dm.InsertData("user_company_detail", urlValue, "id");
                            // The result of this insert is ignored.
                            SeniorDashBoardActivity.dm.InsertData("user_company_detail_base_url", urlBaseValue, "id");
                            // The dialog is dismissed before the URL list reload, which runs on
                            // this callback's thread.
                            dialog.dismiss();

                            // A non-positive row id skips the reload.
                            if (rowid > 0) {

                                try {
                                    Variables.getAllUrlList(NewMainActivity.this);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            Log.d("loginResponse", user_name + company_id + companyName);


                        } else {
                            dialog.dismiss();
                            Constants.customToast(mCtx, msg, 1);

                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Please contact to administrator", 1);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    // Takes the line number from the top stack frame. This assumes the trace is
                    // not empty.
                    int line_number = e.getStackTrace()[0].getLineNumber();
                    String errDate = Validation.getDate() + " " + Validation.getTime();
                    String error = e.getMessage();
                    Constants.appendLog("Line Number: " + line_number + ": " + error + " CheckUserActivity " + errDate);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                // The failed call is cancelled before its error is logged.
                call.cancel();
                int line_number = t.getStackTrace()[0].getLineNumber();
                t.printStackTrace();
                String errDate = Validation.getDate() + " " + Validation.getTime();
                String error = t.getMessage();
                Constants.appendLog("Line Number: " + line_number + ": " + error + " LoginMainActivity " + errDate);
            }
        });
    }

    //After calling this method we will be opening date picker dialog
    private void datePickerMethod() {

        // DatePicker months are zero-based like Calendar.MONTH, so they are copied straight
        // across. For example, March arrives as 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogSlideAnim, (dpView, year, monthOfYear, dayOfMonth) -> {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DATE, dayOfMonth);

            // The date is formatted with sdf and saved under "schwabePreviousDateSelection". The
            // picker opens on myCalendar, so it reopens at the last chosen date.
            phytoPreviousDateSelectionData = sdf.format(myCalendar.getTime());
            Constants.setPrefrence(mCtx, "schwabePreviousDateSelection", phytoPreviousDateSelectionData);

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        // The negative button gets empty text and a listener that does nothing.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

// Set the maximum date to the current system date
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Back and outside touches do not close the picker.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }


    /**
     * Asks the server, using the locally stored base URL, who this user is working with today.
     * Errors while building the call are only printed.
     */
    private void checkWorkingWithRasna() {
        try {
            DataBaseManipulate dba = new DataBaseManipulate(mCtx);
            String base_url = dba.getBaseUrl();
            String user_id = Constants.getPrefrence(mCtx, "User_id");
            String company_id = Constants.getPrefrence(mCtx, "Login_company_id");
            String attendance_date = Validation.getDate();
            ApiInterface apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
            Call<JsonObject> call = apiInterface.checkWorkingWithReason(company_id, user_id, attendance_date);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // person_data is read only when response is true. It must hold user_name,
                        // lat, lng and user_id.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonObject jsonObjectData = jsonObject.get("person_data").getAsJsonObject();
                            showApprovalDialog(jsonObjectData);
                        } else {
                            Constants.customToast(mCtx, "No Data Found", 1);
                        }
                    } else {
                        Constants.customToast(mCtx, "Something Went Wrong", 1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    t.printStackTrace();
                    Constants.customToast(mCtx, "Please check your Internet", 1);

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Non-cancelable dialog offering either approval or a fresh server query for the working-with
     * record.
     */
    private void showApprovalDialog(JsonObject jsonObject_) {
        final Dialog approvedDialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        approvedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        approvedDialog.setContentView(R.layout.approved_dialog);
        approvedDialog.setCanceledOnTouchOutside(false);
        approvedDialog.setCancelable(false);
        approvedDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(approvedDialog.getWindow().getAttributes());
        // Full width, height fitted to the content, and centred on screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        approvedDialog.getWindow().setAttributes(lp);
        ImageView imageIcon = approvedDialog.findViewById(R.id.imageIcon);
        TextView textTitle = approvedDialog.findViewById(R.id.textTitle);
        TextView textMessage = approvedDialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = approvedDialog.findViewById(R.id.buttonYes);
        AppCompatButton buttonEdit = approvedDialog.findViewById(R.id.buttonEdit);

        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_info));
        textTitle.setText("Alert");
        String location = "You are Working With " + jsonObject_.get("user_name").getAsString().trim();
        textMessage.setText(location);
        buttonYes.setText("Approved");

        buttonEdit.setText("Refresh");
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approvedDialog.dismiss();
                // Refresh dismisses this dialog first. A new one opens only if the repeated query
                // returns data.
                checkWorkingWithRasna();


            }
        });
        buttonYes.setOnClickListener(view -> {
            approvedDialog.dismiss();
            // gpsTracker must be initialised before Approved is pressed.
            double geoCurrentLatitude = gpsTracker.getLatitude();
            double geoCurrentLongitude = gpsTracker.getLongitude();
            String latitude = jsonObject_.get("lat").getAsString();
            String longitude = jsonObject_.get("lng").getAsString();

            // The server's lat and lng strings are passed through unchanged.
            String distance = retailerdistance(String.valueOf(geoCurrentLatitude), String.valueOf(geoCurrentLongitude), latitude, longitude);
            String user_id = jsonObject_.get("user_id").getAsString();

            // The 0.2 threshold matches the 200 metre message, so the distance is treated as
            // kilometres. A distance of exactly 0.2 is rejected.
            if (Double.valueOf(distance) < 0.2) {
                submitApproval(String.valueOf(geoCurrentLatitude), String.valueOf(geoCurrentLongitude), distance, user_id);
            } else {
                Constants.customToast(mCtx, "Your Location Far From 200 Meters", 1);
            }
        });
        approvedDialog.show();
    }

}
