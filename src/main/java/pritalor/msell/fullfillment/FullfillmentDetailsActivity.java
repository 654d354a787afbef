/*
 * Shows the product lines of one order passed in through the intent, and lets the user enter an
 * invoice number, pick a challan date and attach an optional photo before posting everything as
 * one multipart request. initData reads the intent extras, binds the product list and bottom menu,
 * and wires the buttons. pickFile leads either to Camera_On or to a gallery chooser, and
 * onActivityResult records the chosen file in image1 and its source in imageStatus. On submit, the
 * URL looked up for assignCode selects submitRasnaData or submitData. Both build a JSON array from
 * mFullFillmentArrayList, check the inputs, shrink the photo, enqueue a Retrofit call and, when
 * the server reports success, open Distributor.
 */
package pritalor.msell.fullfillment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.R;
import pritalor.msell.superstockist.DealerFullFillmentRecyclerItem;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The image fields are shared across callbacks: the picker callbacks write image1 and imageStatus,
 * and the submit methods read them later, so the photo in use is always the last one picked or
 * captured.
 */
@SuppressLint("Registered")
public class FullfillmentDetailsActivity extends AppCompatActivity {
    private RecyclerView fullfillment_recycler;
    /**
     * Received as a serialized extra. The same list instance goes to the adapter, to the add-more
     * screen and to the submit loops, so the rows sent are whatever the list holds at submit time.
     */
    private ArrayList<FullfillmentModel> mFullFillmentArrayList;
    private DealerFullFillmentRecyclerItem fullFillmentRecyclerItem;
    private Button add_more_btn, submit_btn;
    private EditText invoice_no_edittext, from_date;
    private DataBaseManipulate dm;
    Context mCtx;
    /**
     * These defaults are replaced by getStringExtra in initData, which returns null when an extra
     * is absent. All four values are sent as form fields on submit.
     */
    private String order_id = "", retailer_id = "", retailer_name = "", date = "";
    private TextView cameraTv;
    /**
     * Null until a photo is chosen. Any non-null value selects the image branch in both submit
     * methods. Camera_On assigns it before the camera app returns, and nothing resets it to null.
     */
    File image1;
    /**
     * Filesystem path read from the MediaStore DATA column of a gallery pick. It is used only to
     * check that the picked image decodes.
     */
    private String postPath = "";
    private boolean isImageGet = false;
    /**
     * Holds the 640x960 scaled copy made just before upload.
     */
    Bitmap imageBitmap = null;
    File _shrinkImageFile = null;
    /**
     * Multipart image part. It is assigned only in the image branches, so it is still null
     * whenever image1 is null.
     */
    MultipartBody.Part image_source = null;
    /**
     * Key passed to the local URL table. The URL it returns decides which submit method runs.
     */
    String assignCode = "PARTIALFULLFILLMENTDATA";
    String assignUrl = "";
    File dir;


    /**
     * Carries the date chosen in the picker from the listener into the formatted text of the date
     * field.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Selects which field the date listener fills. Only the value 0 is ever set and handled.
     */
    private int p;
    /**
     * Locale.US keeps the digits ASCII on any device locale, so the challan date always reaches
     * the server as zero-padded year-month-day.
     */
    private SimpleDateFormat sdf;
    /**
     * Either "camera" or "gallery", set in onActivityResult. submitData re-encodes a gallery image
     * to a PNG copy before shrinking; a camera file is shrunk where it lies.
     */
    private String imageStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullfillment_details);
        // Created before initData so that the date listener wired there can format as soon as a
        // date is picked.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        initData();
    }

    /**
     * Order matters here: mCtx, dm and recyclerViewNavigation must be set before prepareDataList2,
     * because it queries dm and gives mCtx and the recycler to the bottom menu adapter.
     */
    public void initData() {
        Toolbar tb = findViewById(R.id.toolbar);
        tb.setTitle(R.string.Fullfillment_Product);
        setSupportActionBar(tb);

        mCtx = FullfillmentDetailsActivity.this;
        dm = new DataBaseManipulate(this);
        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
        prepareDataList2();
        fullfillment_recycler = findViewById(R.id.fullfillment_recycler);
        add_more_btn = findViewById(R.id.add_more_btn);
        // When the company id stored in preferences equals "213", the add-more button is hidden
        // for that company.
        if (Constants.getPrefrence(mCtx, "Login_company_id").equalsIgnoreCase("213")) {
            add_more_btn.setVisibility(View.GONE);
        }
        // Read once here, so a change in the URL table after the screen opens does not affect
        // which submit path runs.
        assignUrl = dm.getUrlList(assignCode);
        submit_btn = findViewById(R.id.submit_btn);
        invoice_no_edittext = findViewById(R.id.invoice_no_edittext);
        from_date = findViewById(R.id.from_date_edittext);
        cameraTv = findViewById(R.id.cameraTv);

        if (getIntent() != null) {
            order_id = getIntent().getStringExtra("order_id");
            retailer_id = getIntent().getStringExtra("retailer_id");
            retailer_name = getIntent().getStringExtra("retailer_name");
            date = getIntent().getStringExtra("date");
            // The unchecked cast assumes the caller put an ArrayList of FullfillmentModel under
            // this key. The caller must supply this extra, because size() is called on the list a
            // few lines below.
            mFullFillmentArrayList = (ArrayList<FullfillmentModel>) getIntent().getSerializableExtra("fullfillment_details");
        }

        fullFillmentRecyclerItem = new DealerFullFillmentRecyclerItem(mCtx, mFullFillmentArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
        fullfillment_recycler.setLayoutManager(linearLayoutManager);
        fullfillment_recycler.setAdapter(fullFillmentRecyclerItem);
        // Sets the off-screen view cache to the row count, so rows scrolled out of view are kept
        // instead of being recycled and rebound.
        fullfillment_recycler.setItemViewCacheSize(mFullFillmentArrayList.size());

        // Hands the same order extras and the current list to FullfillmentAddMoreProducts. This
        // activity is not finished, so it stays on the back stack underneath.
        add_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mCtx, FullfillmentAddMoreProducts.class);
                i.putExtra("order_id", order_id);
                i.putExtra("retailer_id", retailer_id);
                i.putExtra("retailer_name", retailer_name);
                i.putExtra("date", date);
                i.putExtra("fullfillment_details", mFullFillmentArrayList);
                startActivity(i);
            }
        });
        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFile();
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the URL stored for PARTIALFULLFILLMENTDATA is exactly
                // "partial_fullfilment_data" (ignoring case), the partial path runs; any other
                // value, including an empty one, uses the FULFILMENT endpoint.
                if (assignUrl.equalsIgnoreCase("partial_fullfilment_data")) {
                    submitRasnaData();
                } else {
                    submitData();
                }
            }
        });

        // Runs last, once from_date has been found above.
        initDate();
    }


    @SuppressLint("SetTextI18n")
    private void initDate() {

        // A single listener is shared by every dialog that the date field opens, and it writes
        // into the myCalendar field rather than a local one.
        final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int
                    monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (p == 0) {
                    from_date.setText(sdf.format(myCalendar.getTime()));
                }
            }
        };

        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                p = 0;
                // A fresh Calendar means the dialog always opens on today, not on the previously
                // picked date.
                Calendar c = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(mCtx, odsl,
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                // Caps the picker at now minus one second, so today is the latest day that can be
                // chosen and every later day is disabled.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                dialog.show();

            }
        });
    }

    /**
     * Offers gallery, camera or cancel. Choices are matched by their label text, so each label and
     * its comparison must change together.
     */
    private void pickFile() {
        final CharSequence[] options = {"Choose from Gallery", "Camera", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setTitle("Select Image!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 2 marks the gallery result in onActivityResult.
                    startActivityForResult(Intent.createChooser(intent, "Select File"), 2);

                } else if (options[item].equals("Camera")) {
                    // Camera_On uses request code 100 for its result.
                    Camera_On();

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }

        });
        builder.show();
    }


    /**
     * Posts to the endpoint stored under FULFILMENT. The checks run in order (invoice number, then
     * products), and the first one that fails shows a toast and sends nothing. With a photo, the
     * file is shrunk to a 640x960 JPEG before upload; without one, image_source is still null. Any
     * exception not caught further down lands in the outer catch, which logs it, so no request is
     * sent.
     */
    private void submitData() {
        try {

            String imagePath = "";
            JsonArray ss = new JsonArray();
            // Each row is converted on its own, and a row whose getters throw is logged and
            // skipped. The array can therefore hold fewer entries than the list.
            for (FullfillmentModel details : mFullFillmentArrayList) {
                JsonObject jsonObject = new JsonObject();
                try {

                    jsonObject.addProperty("product_id", details.getProduct_id());
                    jsonObject.addProperty("product_name", details.getProduct_name());
                    jsonObject.addProperty("order_id", details.getOrder_id());
                    jsonObject.addProperty("product_rate", details.getRate());
                    jsonObject.addProperty("product_value", details.getValue());
                    jsonObject.addProperty("product_fullfillment_qty", details.getFullfillment_qty());
                    jsonObject.addProperty("product_qty", details.getQuantity());
                    ss.add(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Built up front but shown only after a call is enqueued, so a failed check shows a
            // toast with no dialog.
            final ProgressDialog progress = new ProgressDialog(mCtx, R.style.DialogSlideAnim);
            progress.setCancelable(false);
            progress.setMessage(mCtx.getResources().getString(R.string.loading_dialog_msg));

            String invoice_no_str = invoice_no_edittext.getText().toString();
            String user_id_str = Constants.getPrefrence(mCtx, "User_id");

            if (invoice_no_str.isEmpty()) {
                Constants.customToast(mCtx, "Please fill Invoice/Refrence no.", 1);
            } else if (!(ss.size() > 0)) {
                Constants.customToast(mCtx, "Please Fill Some Product First", 1);

            } else if (image1 != null) {
                // A gallery pick is decoded through the content resolver and rewritten as a PNG in
                // the app-specific Pictures/BaseProductAllImage folder. A camera capture is used
                // at the path Camera_On created.
                if (imageStatus.equalsIgnoreCase("gallery")) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(image1));
                    if (bitmap != null)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);

                    File dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The user id preference must parse as an int. If it does not,
                    // NumberFormatException goes to the outer catch and nothing is sent.
                    String fileName = Constants.generateUniqueId(Integer.parseInt(user_id_str));
                    File fileImageName = new File(dir, "/" + fileName + ".png");
                    FileOutputStream fileOutputStream;
                    try {
                        fileOutputStream = new FileOutputStream(fileImageName);

                        if (bitmap != null)
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                        // If opening or writing the PNG throws an IOException, it is logged and
                        // imagePath keeps its empty value.
                        imagePath = dir.getAbsolutePath() + File.separator + fileName + ".png";
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    imagePath = image1.toString();
                }


                // The shrink step overwrites the same file: decode it, scale it, re-encode it as
                // JPEG at quality 50, then wrap it as the image_source part.
                final File fileSource = new File(imagePath);
                _shrinkImageFile = new File(fileSource.getAbsolutePath());

                try {
                    // Scales to exactly 640x960 and ignores the source shape. For example, a
                    // 3000x4000 photo (3:4) becomes 640x960 (2:3). If the file does not decode,
                    // decodeFile returns null and createScaledBitmap throws; that is not a
                    // FileNotFoundException, so the outer catch logs it and no request is sent.
                    imageBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(_shrinkImageFile.getPath()), 640, 960, false);
                    FileOutputStream shrinkStream = new FileOutputStream(_shrinkImageFile);
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, shrinkStream);
                    shrinkStream.close();
                    image_source = MultipartBody.Part.createFormData("image_source", _shrinkImageFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), _shrinkImageFile));

                } catch (FileNotFoundException e) {
                    // When the shrunk copy cannot be written, the file is attached as it stands.
                    image_source = MultipartBody.Part.createFormData("image_source", _shrinkImageFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), _shrinkImageFile));
                }

                // Each text field becomes its own part. They are passed to
                // getFullfillmentSubmitData in a fixed order below.
                RequestBody Retailer_id = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
                RequestBody Retailer_name = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_name);
                RequestBody Order_id = RequestBody.create(MediaType.parse("multipart/form-data"), order_id);
                // Submission date and time come from Validation at send time. They are separate
                // from the order date taken from the intent and from the challan date picked on
                // screen.
                RequestBody Current_date = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getDate());
                RequestBody Current_time = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getTime());
                RequestBody Order_date = RequestBody.create(MediaType.parse("multipart/form-data"), date);
                RequestBody Invoice_no = RequestBody.create(MediaType.parse("multipart/form-data"), invoice_no_str);
                RequestBody User_id = RequestBody.create(MediaType.parse("multipart/form-data"), user_id_str);
                // Sent as typed, so it is empty if no date was picked; nothing checks it.
                RequestBody Chalan_date = RequestBody.create(MediaType.parse("multipart/form-data"), from_date.getText().toString());
                // The product rows travel as one JSON text part.
                RequestBody Product_array = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(ss));
                // The endpoint path, base URL and company id all come from the local database
                // through dm.
                String fullFillmentUrl = dm.getUrlList("FULFILMENT");
                String base_url = dm.getBaseUrl();

                String company_id_str = dm.getCompanyId();

                RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), company_id_str);
                Call<JsonObject> call = ApiClient.getBaseClient(base_url).create(ApiInterface.class).getFullfillmentSubmitData(fullFillmentUrl, Retailer_id, Retailer_name, Order_id, Current_date, Current_time,
                        Order_date, Chalan_date, Invoice_no, User_id, company_id, Product_array, image_source);

                // Shown just before enqueueing. The dialog cannot be cancelled, so only the
                // callbacks close it.
                progress.show();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only HTTP 200 is parsed. Its body must hold a boolean "response" and a
                        // string "message".
                        if (response.code() == 200) {

                            JsonObject jsonObject = response.body();

                            Boolean status = jsonObject.get("response").getAsBoolean();
                            String message = jsonObject.get("message").getAsString();

                            if (status) {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                                Intent intent = new Intent(mCtx, Distributor.class);
                                // Stores module_id "2" before opening Distributor.
                                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                                // Distributor instance in the task.
                                Constants.setPrefrence(mCtx, "module_id", "2");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                            } else {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                                progress.dismiss();
                            }
                        } else {
                            progress.dismiss();
                        }
                        // Runs on every path through onResponse, including after navigating to
                        // Distributor.
                        progress.dismiss();


                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On a network or conversion failure, only the dialog closes and the error
                        // is logged. No toast is shown, and the user's inputs stay on screen for
                        // another try.
                        progress.dismiss();
                        call.cancel();
                        t.printStackTrace();
                    }
                });

            } else {
                // The no-image branch builds the same fields and call as the image branch, passing
                // image_source while it is still null.
                RequestBody Retailer_id = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
                RequestBody Retailer_name = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_name);
                RequestBody Order_id = RequestBody.create(MediaType.parse("multipart/form-data"), order_id);
                RequestBody Current_date = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getDate());
                RequestBody Current_time = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getTime());
                RequestBody Order_date = RequestBody.create(MediaType.parse("multipart/form-data"), date);
                RequestBody Invoice_no = RequestBody.create(MediaType.parse("multipart/form-data"), invoice_no_str);
                RequestBody User_id = RequestBody.create(MediaType.parse("multipart/form-data"), user_id_str);
                RequestBody Chalan_date = RequestBody.create(MediaType.parse("multipart/form-data"), from_date.getText().toString());
                RequestBody Product_array = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(ss));

                String fullFillmentUrl = dm.getUrlList("FULFILMENT");
                String base_url = dm.getBaseUrl();

                String company_id_str = dm.getCompanyId();

                RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), company_id_str);
                Call<JsonObject> call = ApiClient.getBaseClient(base_url).create(ApiInterface.class).getFullfillmentSubmitData(fullFillmentUrl, Retailer_id, Retailer_name, Order_id, Current_date, Current_time,
                        Order_date, Chalan_date, Invoice_no, User_id, company_id, Product_array, image_source);

                progress.show();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Handled the same way as the image branch's response.
                        if (response.code() == 200) {

                            JsonObject jsonObject = response.body();

                            Boolean status = jsonObject.get("response").getAsBoolean();
                            String message = jsonObject.get("message").getAsString();

                            if (status) {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                                Intent intent = new Intent(mCtx, Distributor.class);
                                Constants.setPrefrence(mCtx, "module_id", "2");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                            } else {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                                progress.dismiss();
                            }
                        } else {
                            progress.dismiss();
                        }
                        progress.dismiss();


                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progress.dismiss();
                        call.cancel();
                        t.printStackTrace();
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from submitData in three ways: the endpoint path is the fixed text
     * "partial_fullfilment_data", gallery images are not re-encoded to PNG first, and a write
     * failure sends an empty image part.
     */
    private void submitRasnaData() {
        try {

            JsonArray ss = new JsonArray();
            for (FullfillmentModel details : mFullFillmentArrayList) {
                JsonObject jsonObject = new JsonObject();
                try {

                    jsonObject.addProperty("product_id", details.getProduct_id());
                    jsonObject.addProperty("product_name", details.getProduct_name());
                    jsonObject.addProperty("order_id", details.getOrder_id());
                    jsonObject.addProperty("product_rate", details.getRate());
                    jsonObject.addProperty("product_value", details.getValue());
                    jsonObject.addProperty("product_fullfillment_qty", details.getFullfillment_qty());
                    jsonObject.addProperty("product_qty", details.getQuantity());
                    ss.add(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final ProgressDialog progress = new ProgressDialog(mCtx, R.style.DialogSlideAnim);
            progress.setCancelable(false);
            progress.setMessage(mCtx.getResources().getString(R.string.loading_dialog_msg));

            String invoice_no_str = invoice_no_edittext.getText().toString();
            String user_id_str = Constants.getPrefrence(mCtx, "User_id");

            if (invoice_no_str.isEmpty()) {
                Constants.customToast(mCtx, "Please fill Invoice/Refrence no.", 1);
            } else if (!(ss.size() > 0)) {
                Constants.customToast(mCtx, "Please Fill Some Product First", 1);

            } else if (image1 != null) {
                try {
                    // image1 is used whatever imageStatus says, so a gallery copy in mSellImages
                    // is shrunk in place just like a camera file.
                    final File fileSource = new File(image1.toString());
                    _shrinkImageFile = new File(fileSource.getAbsolutePath());
                    imageBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(_shrinkImageFile.getPath()), 640, 960, false);
                    FileOutputStream shrinkStream = new FileOutputStream(_shrinkImageFile);
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, shrinkStream);
                    shrinkStream.close();
                    image_source = MultipartBody.Part.createFormData("image_source", _shrinkImageFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), _shrinkImageFile));
                } catch (FileNotFoundException e) {
                    // When the shrunk file cannot be opened for writing, the part is sent with an
                    // empty file name and an empty body.
                    image_source = MultipartBody.Part.createFormData("image_source", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                    e.printStackTrace();
                }

                RequestBody Retailer_id = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
                RequestBody Retailer_name = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_name);
                RequestBody Order_id = RequestBody.create(MediaType.parse("multipart/form-data"), order_id);
                RequestBody Current_date = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getDate());
                RequestBody Current_time = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getTime());
                RequestBody Order_date = RequestBody.create(MediaType.parse("multipart/form-data"), date);
                RequestBody Invoice_no = RequestBody.create(MediaType.parse("multipart/form-data"), invoice_no_str);
                RequestBody User_id = RequestBody.create(MediaType.parse("multipart/form-data"), user_id_str);
                RequestBody Chalan_date = RequestBody.create(MediaType.parse("multipart/form-data"), from_date.getText().toString());
                RequestBody Product_array = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(ss));
                String base_url = dm.getBaseUrl();

                String company_id_str = dm.getCompanyId();

                RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), company_id_str);
                // The path is passed directly here instead of being read from the URL table.
                Call<JsonObject> call = ApiClient.getBaseClient(base_url).create(ApiInterface.class).getFullfillmentSubmitData("partial_fullfilment_data", Retailer_id, Retailer_name, Order_id, Current_date, Current_time,
                        Order_date, Chalan_date, Invoice_no, User_id, company_id, Product_array, image_source);

                progress.show();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {

                            JsonObject jsonObject = response.body();

                            Boolean status = jsonObject.get("response").getAsBoolean();
                            String message = jsonObject.get("message").getAsString();

                            if (status) {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                                Intent intent = new Intent(mCtx, Distributor.class);
                                Constants.setPrefrence(mCtx, "module_id", "2");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                            } else {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                                progress.dismiss();
                            }
                        } else {
                            progress.dismiss();
                        }
                        progress.dismiss();


                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progress.dismiss();
                        call.cancel();
                        t.printStackTrace();
                    }
                });

            } else {
                // With no photo, image_source has never been assigned and goes into the call as
                // null.
                RequestBody Retailer_id = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_id);
                RequestBody Retailer_name = RequestBody.create(MediaType.parse("multipart/form-data"), retailer_name);
                RequestBody Order_id = RequestBody.create(MediaType.parse("multipart/form-data"), order_id);
                RequestBody Current_date = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getDate());
                RequestBody Current_time = RequestBody.create(MediaType.parse("multipart/form-data"), Validation.getTime());
                RequestBody Order_date = RequestBody.create(MediaType.parse("multipart/form-data"), date);
                RequestBody Invoice_no = RequestBody.create(MediaType.parse("multipart/form-data"), invoice_no_str);
                RequestBody User_id = RequestBody.create(MediaType.parse("multipart/form-data"), user_id_str);
                RequestBody Chalan_date = RequestBody.create(MediaType.parse("multipart/form-data"), from_date.getText().toString());
                RequestBody Product_array = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(ss));

                String base_url = dm.getBaseUrl();

                String company_id_str = dm.getCompanyId();

                RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), company_id_str);
                // Same fixed path as the image branch; the response handling below matches too.
                Call<JsonObject> call = ApiClient.getBaseClient(base_url).create(ApiInterface.class).getFullfillmentSubmitData("partial_fullfilment_data", Retailer_id, Retailer_name, Order_id, Current_date, Current_time,
                        Order_date, Chalan_date, Invoice_no, User_id, company_id, Product_array, image_source);

                progress.show();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {

                            JsonObject jsonObject = response.body();

                            Boolean status = jsonObject.get("response").getAsBoolean();
                            String message = jsonObject.get("message").getAsString();

                            if (status) {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                                Intent intent = new Intent(mCtx, Distributor.class);
                                Constants.setPrefrence(mCtx, "module_id", "2");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                            } else {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                                progress.dismiss();
                            }
                        } else {
                            progress.dismiss();
                        }
                        progress.dismiss();


                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progress.dismiss();
                        call.cancel();
                        t.printStackTrace();
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        backDialog();
    }

    /**
     * The dialog cannot be cancelled and ignores outside touches, so only its two buttons close
     * it.
     */
    public void backDialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every existing window setting; only width and
        // gravity change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        @SuppressLint("CutPasteId") final ImageView _Dialog_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        final TextView _Dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        final TextView _Dialog_txt = (TextView) dialog.findViewById(R.id.text_dialog);
        final Button _btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        final Button _btn_yes = (Button) dialog.findViewById(R.id.Ok_btn);

        _Dialog_icon.setImageDrawable(getResources().getDrawable(R.drawable.man));
        _Dialog_title.setText(mCtx.getResources().getString(R.string.cancel));
        _Dialog_txt.setText(mCtx.getResources().getString(R.string.do_you_want_to_back_without_submit_data));
        _btn_cancel.setText(mCtx.getResources().getString(R.string.no));
        _btn_yes.setText(mCtx.getResources().getString(R.string.yes));

        _btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Yes discards the entered invoice number, date and photo, starts
                // FullfillmentActivity and finishes this screen.
                Intent intent = new Intent(mCtx, FullfillmentActivity.class);
                startActivity(intent);
                finish();
            }
        });
        _btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same confirmation. super's result is still
        // returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    ArrayList<BottomNavModel> bottomNavModuleList;
    /**
     * Counts the rows added in prepareDataList2 and sets the grid's span count. Only its field
     * initializer resets it, so it matches the list size only while prepareDataList2 runs once per
     * instance.
     */
    int count = 0;

    /**
     * Builds one bottom menu entry per module row that dm.getAllAppModule3("1") returns, reading
     * the module_id, module_name and module_icon_image columns, then binds the adapter.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();


        Cursor cursor = dm.getAllAppModule3("1");
        // An empty cursor leaves the list empty with count at 0, and the span count then becomes
        // 1.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    String module_id = (cursor.getString(cursor.getColumnIndex("module_id")));
                    String module_name = (cursor.getString(cursor.getColumnIndex("module_name")));
                    String module_icon = (cursor.getString(cursor.getColumnIndex("module_icon_image")));

                    BottomNavModel bottomNavModel = new BottomNavModel();
                    bottomNavModel.setModule_id(module_id);
                    bottomNavModel.setModule_name(module_name);
                    bottomNavModel.setModule_icon(module_icon);


                    bottomNavModuleList.add(bottomNavModel);
                    count++;
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            // Closed here, once its rows have been copied into the models.
            cursor.close();
        }

        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList,"");
        // The span count equals the number of modules, so all of them sit in one row.
        // GridLayoutManager rejects a span count below 1, so it is 1 with no module rows.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // Keeps every menu cell in the cache, so no cell is rebound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    /**
     * Creates an empty timestamp-named JPEG in public Pictures/MSELL/MARKET_REPORT and asks the
     * camera app to write into it. On API 30 and above, no storage permission is checked. Below
     * that, a missing permission only triggers the request and returns without opening the camera,
     * so the user must tap again.
     */
    public void Camera_On() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A device without a camera gets no feedback; nothing happens.
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" +
                            "MSELL" + "/" + "MARKET_REPORT");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Calendar c = Calendar.getInstance();
                    // The pattern uses hh, a 12-hour hour, so a morning and an evening capture can
                    // share a prefix. createTempFile adds random digits, which keeps the file
                    // names apart.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
                    String formattedDate = df.format(c.getTime());
                    // image1 points at this empty file from here on, even if the capture is
                    // cancelled later.
                    image1 = File.createTempFile(formattedDate, ".jpg", dir);
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The authority package name plus ".provider" must match a FileProvider
                        // declared for this app, and that provider must cover this folder. If it
                        // does not, getUriForFile throws IllegalArgumentException, which is caught
                        // below.
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", image1));
                    } else {
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    // Code 100 is matched in onActivityResult.
                    startActivityForResult(intent2, 100);//Open camera intent
                }
            } else if (!new MarshMallowPermission(this).checkPermissionForExternalStorage()) {
                new MarshMallowPermission(this).requestPermissionForExternalStorage();
            } else {
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" +
                            "MSELL" + "/" + "MARKET_REPORT");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Calendar c = Calendar.getInstance();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
                    String formattedDate = df.format(c.getTime());
                    image1 = File.createTempFile(formattedDate, ".jpg", dir);
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From API 21 on, the output is passed as a content URI; older versions get a
                    // plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", image1));
                    } else {
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    startActivityForResult(intent2, 100);//Open camera intent
                }
            }
        } catch (Exception e) {
            // Any failure here (temp file creation, URI building, starting the camera) is logged,
            // and the camera does not open.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the bitmap is decoded with rotation handling only to confirm the file
        // holds an image and is not kept. Request code 100 with any other result falls to the else
        // branch and does nothing there.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {
                Uri imageUri = Uri.fromFile(new File(image1.getAbsolutePath()));
                imageStatus = "camera";
                Bitmap bitmap = Constants.handleRotationBitmap(this, imageUri);
                if (bitmap != null) {
                    isImageGet = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The result code is not checked for the gallery. On a cancelled pick data is
                // null, data.getData() throws, and the outer catch logs it, so the previous image1
                // stays.
                if (requestCode == 2) {
                    Uri selectedImage = data.getData();
                    imageStatus = "gallery";
                    // Asks the resolver for the DATA column, which holds the picked image's
                    // filesystem path.
                    String[] filePath = {MediaStore.Images.Media.DATA};

                    Cursor c = mCtx.getContentResolver().query(selectedImage, filePath,
                            null, null, null);
                    c.moveToFirst();

                    int columnIndex = c.getColumnIndex(filePath[0]);
                    postPath = c.getString(columnIndex);


                    // The picked image is copied into public Pictures/mSellImages, and the copy
                    // becomes image1.
                    final String externalStorageDirectoryPath = "" + Environment.getExternalStoragePublicDirectory(Environment
                            .DIRECTORY_PICTURES) + "/" + "mSellImages";
                    final File appDirectory = new File(externalStorageDirectoryPath);
                    if (!appDirectory.exists()) {
                        appDirectory.mkdirs();
                    }


                    Calendar c_image = Calendar.getInstance();
                    // Uses a 24-hour hour (HH), unlike the camera's file name; createTempFile
                    // appends random digits to the name.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
                    String newPicFile = s.format(c_image.getTime());
                    try {
                        image1 = File.createTempFile(newPicFile, ".jpg", appDirectory);
                        // getPath resolves the same URI again, this time through an
                        // activity-managed cursor.
                        File source = new File(getPath(data.getData()));
                        // copyFile returns silently when the source is missing, so image1 can be
                        // left as an empty file.
                        copyFile(source, image1);

                    } catch (IOException e) {


                        // The cursor is closed before rethrowing. The outer catch then logs the
                        // RuntimeException, and image1 keeps whatever createTempFile returned.
                        c.close();
                        throw new RuntimeException(e);
                    }

                    c.close();
                    // Decodes the original at postPath only to confirm it is an image.
                    if (BitmapFactory.decodeFile(postPath) != null) {
                        isImageGet = true;
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the DATA path for the URI. The cursor is activity-managed, so the activity closes it
     * with its own lifecycle. getColumnIndexOrThrow throws IllegalArgumentException if the
     * provider has no DATA column.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        startManagingCursor(cursor);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Copies the whole file through NIO channels. try-with-resources closes both channels even
     * when the transfer throws, and FileOutputStream truncates the destination first.
     */
    @SuppressLint("NewApi")
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            return;
        }

        try (FileChannel source = new FileInputStream(sourceFile).getChannel();
             FileChannel destination = new FileOutputStream(destFile).getChannel()) {
            // Transfers source.size() bytes starting at position 0 of the destination.
            destination.transferFrom(source, 0, source.size());
        }


    }

}
