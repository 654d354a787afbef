package pritalor.msell;
import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cc.cloudist.acplibrary.ACProgressFlower;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hsalf.smilerating.SmileRating;
import java.text.SimpleDateFormat;
import java.util.Date;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener{

    /**
     * mCtx and db are static so the static getRetailersData can reach them. Every dialog, toast
     * and preference read here dereferences mCtx, so both must be set before these methods run.
     */
    public static Context mCtx;
    public static DataBaseManipulate db;
    /**
     * ratingValue stays "" until a smiley is chosen. The OK button uses that to refuse, and the
     * value is sent with the feedback.
     */
    String ratingValue="";
    String company_id="";
    private ApiInterface apiInterface;

    /**
     * Shows a rating dialog that ignores back presses and outside touches. It closes only through
     * OK after a rating or through LATER.
     */
    public void rateUs(String item) {
        final Dialog dialog = new Dialog(mCtx, R.style.BottomSheetDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_rate_us);
        // The existing window attributes are copied first so that only width, height and gravity
        // change and the rest of the theme's window settings survive.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView title_icon=(ImageView)dialog.findViewById(R.id.title_icon);
        TextView text_dialog=(TextView) dialog.findViewById(R.id.text_dialog);
        SmileRating smileRating = (SmileRating)dialog.findViewById(R.id.smileyRating);
        Button btncancel=(Button)dialog.findViewById(R.id.btn_cancel);
        Button btnok=(Button)dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.rateus));
        text_dialog.setText("Please Rate Us");
        btncancel.setText("LATER");
        btnok.setText("OK");
        // This listener only logs the face. The value that gets submitted comes from the rating
        // listener below.
        smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
            @Override
            public void onSmileySelected(int smiley, boolean reselected) {
                switch (smiley) {
                    case SmileRating.TERRIBLE:
                        Log.d("SmileRating","TERRIBLE");
                        break;
                    case SmileRating.BAD:
                        Log.d("SmileRating","BAD");
                        break;
                    case SmileRating.OKAY:
                        Log.d("SmileRating","OKAY");
                        break;
                    case SmileRating.GOOD:
                        Log.d("SmileRating","GOOD");
                        break;
                    case SmileRating.GREAT:
                        Log.d("SmileRating","GREAT");
                        break;
                }
            }
        });
        smileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
            @Override
            public void onRatingSelected(int level, boolean reselected) {
                // A later pick overwrites an earlier one, so reselecting simply replaces the
                // stored level.
                ratingValue=String.valueOf(level);

            }
        });

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_id= Constants.getPrefrence(mCtx,"User_id");
                // An empty value means no smiley has been picked yet. The dialog stays open and
                // only a toast is shown.
                if(!ratingValue.equalsIgnoreCase("")) {
                    Constants.customToast(mCtx, "Thank You For Your Rating", 1);
                    // The feedback is enqueued asynchronously with type "1". The store page opens
                    // at once, without waiting for the server's reply.
                    submitFeedBack(user_id,"1");

                    try {
                        // ACTION_VIEW on the web listing URL lets the system choose between a
                        // store app and a browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pritalor.msell")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pritalor.msell")));
                    }
                    dialog.dismiss();
                }else {
                    Constants.customToast(mCtx, "Please Give Rate First", 1);

                }
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.getPrefrence(mCtx,"User_id");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fine location is asked for first. Background location is only considered once fine location
     * is granted.
     */
    private void checkPermission1(){
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // From Android 11 (R) on, background location is reached through the app's
                    // settings screen rather than the runtime dialog. Below R, nothing more is
                    // asked once fine location is granted.
                    askPermissionForBackgroundUsage();
                }
            }
        } else {
            askForLocationPermission();
        }
    }

    private void askForLocationPermission(){
        // The rationale flag is true after an earlier denial. In that case an explanation comes
        // first, and CANCEL leaves the permission ungranted without asking again. Otherwise the
        // system prompt is requested directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)){
            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                    .setTitle("Permission Needed!")
                    .setMessage("Location Permission Needed!")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(NewMainActivity.this,
                                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                        }
                    })
                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .create();
            alertDialog.show();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        }
    }

    /**
     * The dialog cannot be cancelled and has only OK, so the user can only leave it by going to
     * the settings screen.
     */
    private void askPermissionForBackgroundUsage() {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                .setTitle("Permission Needed!")
                .setCancelable(false)
                .setMessage("Background Location Permission Needed for your live tracking by allowing this permission your location will be tracked when application is not in foreground!, tap \"Allow all time in the next screen\"")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Opens this app's details page in system settings, addressed by the
                        // "package:" URI, where location can be set to allow all the time.
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:"
                                + NewMainActivity.mCtx.getPackageName()));
                        // NEW_TASK lets the intent start from mCtx, which is typed as a plain
                        // Context. NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen
                        // out of the back stack and the recents list once the user leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        NewMainActivity.mCtx.startActivity(intent);
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Sends the current ratingValue with the date, time and a unique id. The reply only produces a
     * toast.
     */
    public void submitFeedBack(String userId,String feedbackType){
        String saveDate= Validation.getDate();
        String saveTime=Validation.getTime();

        // unique_id is a 14-digit yyyyMMddHHmmss stamp of the local time followed by the user id.
        // Two submissions by the same user within the same second produce the same id.
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyyMMddHHmmss");
        String timest = dateFormater.format(new Date());
        String unique_id=timest+Constants.getPrefrence(mCtx,"User_id");

        try{
            // The endpoint path comes from the database under "UPLOADRATING" and the base URL
            // separately. The surrounding catch only covers building and enqueuing the call;
            // network outcomes arrive in the callback.
            String url= db.getUrlList("UPLOADRATING");

            ApiInterface apiService= ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            apiInterface=apiService;
            apiInterface.submitFeedbackData(url,userId,company_id,saveDate,saveTime,feedbackType,unique_id,ratingValue)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Any code other than 200 produces no message. A 200 body is expected
                            // to hold both "response" and "message".
                            if (response.code() == 200) {
                                JsonObject jsonObject = response.body();
                                Boolean status = jsonObject.get("response").getAsBoolean();
                                String message = jsonObject.get("message").getAsString();
                                // A true status shows the server message as toast type 0, and
                                // false shows it as type 1.
                                if (status) {

                                    Constants.customToast(mCtx, message, 0);
                                } else {
                                    Constants.customToast(mCtx, message, 1);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Log error here since request failed
                            call.cancel();
                            t.printStackTrace();

                        }
                    });



        }catch( Exception e){
            e.printStackTrace();
        }

    }

    private boolean checkLocationPermission1() {
        return (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }



    /**
     * Downloads the retailer list for the stored user id and the database company id, then
     * replaces the local retailer rows. It depends on mCtx and db already being set.
     */
    public static void getRetailersData() {
        Constants.getPrefrence(mCtx, "user_name");
        Constants.getPrefrence(mCtx, "password11");
        Variables.getApplicationVersionCode(mCtx);
        Variables.getApplicationVersionName(mCtx);
        Constants.getPrefrence(mCtx, "imei");
        String userId = Constants.getPrefrence(mCtx, "User_id");
        String companyId = db.getCompanyId();
        String baseUrl  = db.getBaseUrl();
        String url = db.getUrlList("RETAILERLISTDATA");
        Constants.getPrefrence(mCtx, "login_token");
        // The progress dialog stays up until the request ends. Every branch of onResponse and
        // onFailure dismisses it.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(100)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();

        ApiInterface apiService= ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        apiService.getAllRetailers(url,userId, companyId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int errorcode=response.code();
                    if (errorcode == 200){
                        JsonObject jsonObject = response.body();
                        boolean status=jsonObject.get("response").getAsBoolean();
                        if (!status){
                            dialog.dismiss();
                            Constants.customToast(mCtx,"Data not found",1);
                        }else {
                            JsonArray jsonArray =jsonObject.getAsJsonArray("data");
                            try {
                                // An empty "data" array leaves the stored retailers untouched, but
                                // the success toast below is still shown.
                                if (jsonArray.size()==0 || jsonArray==null){
                                } else {
                                    // Replace the stored retailers with the downloaded list
                                    db.deleteAllCustomer();
                                    // The stored retailers are deleted before any insert. If an
                                    // object fails partway through, only the rows inserted so far
                                    // remain, and the catch then reports "Data not found" to the
                                    // user.
                                    for(int i=0;i<jsonArray.size();i++){
                                        // Every retailer object must carry every key read here. A
                                        // JSON null becomes "", but a missing key makes get()
                                        // return null and the call after it throws. That ends the
                                        // loop and falls into the catch below.
                                        String retailerId = jsonArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                        String retailerName = jsonArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                        String locationId = jsonArray.get(i).getAsJsonObject().get("location_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("location_id").getAsString();
                                        String beatName = jsonArray.get(i).getAsJsonObject().get("beat_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("beat_name").getAsString();
                                        String address = jsonArray.get(i).getAsJsonObject().get("address").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("address").getAsString();
                                        String email = jsonArray.get(i).getAsJsonObject().get("email").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("email").getAsString();
                                        String landline = jsonArray.get(i).getAsJsonObject().get("landline").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("landline").getAsString();
                                        String lat = jsonArray.get(i).getAsJsonObject().get("lat").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lat").getAsString();
                                        String lng = jsonArray.get(i).getAsJsonObject().get("lng").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lng").getAsString();;
                                        // A null or empty lat or lng is stored as "0.00" and any
                                        // other value is kept as sent. For example, lat "" gives
                                        // "0.00" and lat "28.61" gives "28.61".
                                        String lats=!lat.isEmpty() ?(jsonArray.get(i).getAsJsonObject().get("lat").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lat").getAsString()):"0.00";
                                        String lngs= !lng.isEmpty() ?(jsonArray.get(i).getAsJsonObject().get("lng").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lng").getAsString()):"0.00";
                                        String contactperson = jsonArray.get(i).getAsJsonObject().get("contact_per_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_per_name").getAsString();
                                        String tin_no = jsonArray.get(i).getAsJsonObject().get("tin_no").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("tin_no").getAsString();
                                        String seq_id = jsonArray.get(i).getAsJsonObject().get("seq_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("seq_id").getAsString();
                                        String last_amt = jsonArray.get(i).getAsJsonObject().get("last_amt").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_amt").getAsString();
                                        String last_date = jsonArray.get(i).getAsJsonObject().get("last_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_date").getAsString();
                                        String outstanding = jsonArray.get(i).getAsJsonObject().get("outstanding").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outstanding").getAsString();
                                        String created_at = jsonArray.get(i).getAsJsonObject().get("created_at").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("created_at").getAsString();
                                        String created_by = jsonArray.get(i).getAsJsonObject().get("created_by").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("created_by").getAsString();
                                        String last_visit_date = jsonArray.get(i).getAsJsonObject().get("last_visit_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_visit_date").getAsString();
                                        String created_by_designation = jsonArray.get(i).getAsJsonObject().get("created_by_designation").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("created_by_designation").getAsString();
                                        String verify_status = jsonArray.get(i).getAsJsonObject().get("verify_status").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("verify_status").getAsString();
                                        String scheme_from_date = jsonArray.get(i).getAsJsonObject().get("scheme_from_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("scheme_from_date").getAsString();
                                        String scheme_to_date = jsonArray.get(i).getAsJsonObject().get("scheme_to_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("scheme_to_date").getAsString();
                                        String scheme_plan_name = jsonArray.get(i).getAsJsonObject().get("scheme_plan_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("scheme_plan_name").getAsString();
                                        String image_name = jsonArray.get(i).getAsJsonObject().get("image_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("image_name").getAsString();
                                        String last_sale_amt = jsonArray.get(i).getAsJsonObject().get("last_sale_amt").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_sale_amt").getAsString();;
                                        String sku_count = jsonArray.get(i).getAsJsonObject().get("sku_count").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("sku_count").getAsString();
                                        String outlet_type = jsonArray.get(i).getAsJsonObject().get("outlet_type").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outlet_type").getAsString();
                                        String outlet_category = jsonArray.get(i).getAsJsonObject().get("outlet_category").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outlet_category").getAsString();
                                        String dealer_name = jsonArray.get(i).getAsJsonObject().get("dealer_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                        String outlet_category_id=jsonArray.get(i).getAsJsonObject().get("outlet_category_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outlet_category_id").getAsString();
                                        String outlet_category_type_id=jsonArray.get(i).getAsJsonObject().get("outlet_category_type_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outlet_category_type_id").getAsString();

                                        //Retailer phone update data
                                        String phone_update_at= jsonArray.get(i).getAsJsonObject().get("phone_update_at").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("phone_update_at").getAsString();
                                        String phone_update_by= jsonArray.get(i).getAsJsonObject().get("phone_update_by").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("phone_update_by").getAsString();

                                        // Several column names differ from the JSON keys:
                                        // retailer_id goes to c_code, landline to contactno,
                                        // seq_id to seq_no, tin_no to tin, and phone_update_at/by
                                        // to phone_updated_at/by. d_id is always blank,
                                        // delete_retailer_status is always "1", and
                                        // current_time/current_date hold the download moment.
                                        ContentValues cv = new ContentValues();
                                        cv.clear();
                                        cv.put("c_code", retailerId);
                                        cv.put("c_name", retailerName);
                                        cv.put("l_id",locationId);
                                        cv.put("d_id", "");
                                        cv.put("address", address);
                                        cv.put("email",email);
                                        cv.put("address",address);
                                        cv.put("lat",lats);
                                        cv.put("lng",lngs);
                                        cv.put("current_time",Validation.getTime());
                                        cv.put("current_date",Validation.getDate());
                                        cv.put("l_name",beatName);
                                        cv.put("delete_retailer_status", "1");
                                        cv.put("contactno",landline);
                                        cv.put("contactperson", contactperson);
                                        cv.put("tin", tin_no);
                                        cv.put("seq_no", seq_id);
                                        cv.put("last_amt", last_amt);
                                        cv.put("last_date", last_date);
                                        cv.put("outstanding", outstanding);
                                        cv.put("created_at", created_at);
                                        cv.put("created_by", created_by);
                                        cv.put("last_visit_date",last_visit_date);
                                        cv.put("created_designation", created_by_designation);
                                        cv.put("verify_status", verify_status);
                                        cv.put("scheme_from_date", scheme_from_date);
                                        cv.put("scheme_to_date", scheme_to_date);
                                        cv.put("scheme_plan_name", scheme_plan_name);
                                        cv.put("image_name", image_name);
                                        cv.put("sku_count", sku_count);
                                        cv.put("last_sale_amt", last_sale_amt);
                                        cv.put("dealer_name", dealer_name);
                                        cv.put("outlet_type", outlet_type);
                                        cv.put("outlet_category", outlet_category);
                                        cv.put("outlet_category_id", outlet_category_id);
                                        cv.put("outlet_category_type_id", outlet_category_type_id);

                                        //Insert Retailer phone update field
                                        cv.put("phone_updated_at", phone_update_at);
                                        cv.put("phone_updated_by", phone_update_by);
                                        // Rows go into "retailer_data_insert". The returned id is
                                        // only logged.
                                        long id=db.InsertData("retailer_data_insert",cv,"id");
                                        Log.d("insertingcount",String.valueOf(id));
                                    }
                                }
                                dialog.dismiss();
                                Constants.customToast(mCtx,"Data Successfully get",1);
                            }catch (Exception e1){
                                // A failure while storing the list is reported as missing data
                                e1.printStackTrace();
                                dialog.dismiss();
                                Constants.customToast(mCtx,"Data not found",1);
                            }
                        }
                    }  else {
                        dialog.dismiss();
                        // A non-200 reply is appended to the log with its status code, the method
                        // name and the local date and time.
                        String date=Validation.getDate()+" "+Validation.getTime();
                        String errorLog=errorcode+" NewMainActivity GetRetailerData "+date;
                        Constants.appendLog(errorLog);
                        Constants.customToast(mCtx,"Something went wrong",1);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    dialog.dismiss();
                    // The line of the innermost stack frame is logged with the message, so the log
                    // shows where the failure happened.
                    long line=e.getStackTrace()[0].getLineNumber();
                    String date=Validation.getDate()+" "+Validation.getTime();
                    String errorLog="Line Number: "+line+": "+e.getMessage()+" NewMainActivity GetRetailer "+date;
                    Constants.appendLog(errorLog);
                    Constants.customToast(mCtx,"Something went wrong",1);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // onFailure covers requests that got no usable response, which the user is told to
                // treat as a connection problem.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx,"Please check your Internet",1);
            }
        });
    }

    /**
     * With both checked permissions granted, handleLocationUpdates runs. With only coarse location
     * granted, background location is requested alone. Otherwise both are requested together under
     * code 101.
     */
    private void requestLocationPermission(){
        // fineLocationPermission holds the coarse location check and coarseLocationPermission
        // holds the background location check.
        boolean fineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (fineLocationPermission) {
            if (coarseLocationPermission){
                handleLocationUpdates();
            }else {
                // Request background location permission
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        101);
            }

        } else {
            // Request both coarse and background location permissions
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    },
                    101);
        }
    }


}
