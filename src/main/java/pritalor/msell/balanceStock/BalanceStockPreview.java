/*
 * Shows the stock lines saved under one balance order in the local Balance_Stock table, and lets
 * the user edit, submit or discard them. onCreate reads the order id from the "Balance_order_Id"
 * preference and prepareListData fills parallel lists that share one index per row. setAdapter
 * binds those lists to the ListView and setTotalValue fills the total views. Tapping a row opens
 * showDialog, which recomputes the line value from the product's dealer rates, writes it back by
 * row id and relaunches this screen. Submitting sets delete_status "0" on the order's rows, then
 * either offers to attach a gallery or camera image (handled in onActivityResult) or starts a full
 * sync, before returning to Distributor; backing out asks first and deletes the order's rows.
 */
package pritalor.msell.balanceStock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.SubModuleModel;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one order's rows in memory only between onCreate and the next relaunch; every edit goes
 * straight to the database, and the screen is rebuilt to show it.
 */
public class BalanceStockPreview extends AppCompatActivity {
    /**
     * Product ids, names, cases, values and manufacture dates are parallel lists indexed by list
     * position. They are static so getActivityarray can read them without an instance, and each
     * onCreate replaces them with new empty lists.
     */
    private static ArrayList<String> prod_idarray;
    private static ArrayList<String> prod_namearray;
    private static ArrayList<String> prod_qtyarray;
    private static ArrayList<String> prod_valuearray;
    private static ArrayList<String> manufacter_array;
    BalanceProductPreviewAdapter mDamageProductAdapter;
    Context mCtx;
    String r_id;
    TextView mBalanceTotalTextView, mRetailerTextView, mBalancePieceTextView;
    ListView mDamagePreviewListView;
    Button mSubmitButton, mAddMoreDamageButton;
    private DataBaseManipulate dm;
    private String prod_pcs_str, current_orderid = "", enter_qty = "", total_value;
    /**
     * Pieces per row, filled in the same prepareListData loop as the static lists, so it stays
     * index-aligned with them even though it is an instance field.
     */
    private ArrayList<String> prod_pcs_array;
    /**
     * Inputs of the currently open edit dialog, shared by its two text watchers and its yes
     * handler; each showDialog call rebinds them to the new dialog's views.
     */
    private EditText prod_qty, prod_pcs, prod_value;
    private String value_str = "", prod_qty_str = "";
    private TextView mBalanceValueTextView;
    private String retailer_id = "", mcc_mnc_lac_cellId = "", r_name = "";
    /**
     * Database "id" of each displayed row, in list order; showDialog uses it to update exactly the
     * tapped row.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    private ArrayList<SubModuleModel> drawerModuleList;
    private String order_key;
    private DecimalFormat df = new DecimalFormat("#.#");
    /**
     * Target file for the attached image, created by Camera_On or by the gallery branch of
     * onActivityResult; its path survives activity recreation through onSaveInstanceState.
     */
    File image1;
    String orderid;
    File dir;
    /**
     * Reused by the edit dialog's yes handler, which clears it before filling each update.
     */
    ContentValues cv;
    String retailerId = "";
    String stockCheckStatus = "";
    Bundle settingsBundle = new Bundle();
    ApiInterface apiInterface;
    String checkStatus = "", company_id = "";
    private String postPath = "";
    /**
     * Key passed to dm.getUrlList in onCreate; the string it returns is compared in the non-"213"
     * submit path.
     */
    String assignCode = "MANTRAHERBALPROCESS";
    String assignUrl = "";

    GetSyncData getSyncData;
    Bitmap thumbnail;
    String Tag;

    /**
     * The order of steps matters: the order id is read before prepareListData, the lists are
     * filled before setAdapter, and the total views are found before setTotalValue runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balanacestockpreview);
        mCtx = BalanceStockPreview.this;
        dm = new DataBaseManipulate(BalanceStockPreview.this);
        // Looked up once per onCreate and used later only by the submit handler.
        assignUrl = dm.getUrlList(assignCode);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = findViewById(R.id.custom_title);
        // This local shadows the company_id field for the title choice below; the field itself is
        // assigned from the same call further down.
        String company_id = dm.getCompanyId();
        String submodule_name = Constants.getPrefrence(BalanceStockPreview.this, "abc_name");
        // The title depends on both the company id and the "abc_name" preference; any combination
        // other than these two falls back to the generic stock-in-hand preview title.
        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213") && submodule_name.equalsIgnoreCase("Opening Stock")) {
            custom_title.setText("Opening Stock Preview");
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        } else if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213") && submodule_name.equalsIgnoreCase("Stock In Hand")) {
            custom_title.setText("Closing Stock Preview");
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        } else {
            custom_title.setText(R.string.stock_in_hand_preview);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }
        getSyncData = new GetSyncData(mCtx);
        // Each branch above calls setSupportActionBar, and this line depends on that to get a
        // support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // New list instances here discard rows that an earlier instance left in the static lists,
        // so prepareListData starts from empty.
        prod_idarray = new ArrayList<>();
        prod_namearray = new ArrayList<>();
        prod_qtyarray = new ArrayList<>();
        prod_valuearray = new ArrayList<>();
        manufacter_array = new ArrayList<>();
        retailerId = Constants.getPrefrence(mCtx, "RETAILERID");
        company_id = dm.getCompanyId();
        prod_pcs_array = new ArrayList<>();
        order_key = getIntent().getStringExtra("order_key");
        autoIncrementIdArray = new ArrayList<>();
        checkStatus = Constants.getPrefrence(mCtx, "CHECKSTATUS");
        cv = new ContentValues();
        // Restores the image path stored by onSaveInstanceState, so a camera result delivered to a
        // recreated activity can still find the file the camera wrote.
        if (savedInstanceState != null && savedInstanceState.getString("image1") != null) {
            image1 = new File(savedInstanceState.getString("image1"));
        }
        // Every query, update and delete on this screen is keyed by this order id.
        orderid = Constants.getPrefrence(mCtx, "Balance_order_Id");
        mBalanceTotalTextView = (TextView) findViewById(R.id.balanceStock_preview_qty);
        mRetailerTextView = (TextView) findViewById(R.id.retailer_balance_stock_preview_tv);
        mDamagePreviewListView = (ListView) findViewById(R.id.balancestock_product_mainlistview);
        mBalancePieceTextView = (TextView) findViewById(R.id.balanceStock_preview_piece);
        mBalanceValueTextView = (TextView) findViewById(R.id.balanceStock_preview_value);
        // prepareListData also sets r_name, so it must run before the retailer text is set; with
        // no rows, r_name stays "" and the list is empty.
        prepareListData(orderid);
        setAdapter();
        mRetailerTextView.setText(r_name);
        mSubmitButton = (Button) findViewById(R.id.balance_bookorder);
        mAddMoreDamageButton = (Button) findViewById(R.id.damage_addmore);
        setTotalValue();
        mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // position indexes all the parallel lists, which works because prepareListData
                // appends to every one of them in the same loop iteration.
                String prodId = prod_idarray.get(position);
                String prodName = (String) mDamagePreviewListView.getItemAtPosition(position);
                Cursor cursor = dm.getProductRate(prodId);
                // Both rates default to "0" when the product has no rate row; when several rows
                // come back, the loop keeps the last row's rates.
                String caseRate = "0", pieceRate = "0";
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            caseRate = cursor.getString(cursor.getColumnIndex("dealer_rate"));
                            pieceRate = cursor.getString(cursor.getColumnIndex("dealer_pcs_rate"));
                        }
                        while (cursor.moveToNext());
                    }
                }
                cursor.close();
                String caseValue = prod_qtyarray.get(position);
                String pieceValue = prod_pcs_array.get(position);
                String value = prod_valuearray.get(position);
                // The row's current cases, pieces and value prefill the dialog, and the database
                // id tells the dialog which row to update.
                showDialog(prodId, prodName, caseRate, pieceRate, caseValue, pieceValue, value, autoIncrementIdArray.get(position));
            }
        });
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The variable holds the Login_company_id preference; "213" selects the path that
                // offers an image before leaving, and every other value syncs right away.
                String submidulename = Constants.getPrefrence(BalanceStockPreview.this, "Login_company_id");
                if (submidulename.equalsIgnoreCase("213")) {
                    ContentValues values = new ContentValues();
                    values.put("delete_status", "0");
                    // Both the update result and the order's row count must be positive; an order
                    // with no rows shows "Please Add Item" and returns before any prompt.
                    long d = dm.UpdateData("Balance_Stock", values, "balance_order_id", orderid);
                    int count = dm.getOrderCount("Balance_Stock", orderid, "balance_order_id");
                    if (count > 0 && d > 0) {
                        dm.insertStatusOfSyncData();
                        checkStatus = "Available";
                        String submoduleid = Constants.getPrefrence(mCtx, "Submodule_id");
                    } else {
                        Constants.customToast(BalanceStockPreview.this, "Please Add Item", 2);
                        return;
                    }

                    // In this branch the image prompt is shown only after a successful update.
                    // syncAllData is called only in the other branch.
                    new AlertDialog.Builder(BalanceStockPreview.this)
                            .setTitle("Alert")
                            .setMessage("Do you want to Pick image")
                            .setPositiveButton(R.string.yes, (dialog, whichButton) -> {
                                dialog.dismiss();
                                // Choosing yes leaves this screen open; the submission toast and
                                // the move to Distributor happen in onActivityResult once an image
                                // comes back.
                                pickFile();
                            })
                            .setNegativeButton(R.string.no, (dialog, whichButton) -> {
                                // Choosing no finishes the submission without an image: the toast
                                // text depends on whether the "Submodule_id" preference equals
                                // "75", and that preference is cleared either way.
                                String submoduleid = Constants.getPrefrence(mCtx, "Submodule_id");
                                if (submoduleid.equalsIgnoreCase("75")) {
                                    Constants.customToast(BalanceStockPreview.this, "Opening Stock Submitted", 0);
                                    Constants.clearpreference(mCtx, "Submodule_id");
                                } else {
                                    Constants.customToast(BalanceStockPreview.this, "Stock In Hand Submitted", 0);
                                    Constants.clearpreference(mCtx, "Submodule_id");
                                }
                                dialog.dismiss();

                                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                                // Distributor in the task; finish also closes this screen when no
                                // Distributor instance sits below it.
                                Intent intent = new Intent(mCtx, Distributor.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(
                                        R.anim.animation_enter_from_right,
                                        R.anim.animation_leave_out_to_left
                                );
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else {
                    ContentValues values = new ContentValues();
                    values.put("delete_status", "0");
                    long d = dm.UpdateData("Balance_Stock", values, "balance_order_id", orderid);
                    int count = dm.getOrderCount("Balance_Stock", orderid, "balance_order_id");
                    // Same update and non-empty check as the other branch, but here success is
                    // followed straight away by the toast, a full sync and navigation, with no
                    // image prompt.
                    if (count > 0 && d > 0) {
                        dm.insertStatusOfSyncData();
                        checkStatus = "Available";
                        String submoduleid = Constants.getPrefrence(mCtx, "Submodule_id");
                        if (submoduleid.equalsIgnoreCase("75")) {
                            Constants.customToast(BalanceStockPreview.this, "Opening Stock Submitted", 0);
                            Constants.clearpreference(mCtx, "Submodule_id");
                        } else {
                            Constants.customToast(BalanceStockPreview.this, "Stock In Hand Submitted", 0);
                            Constants.clearpreference(mCtx, "Submodule_id");
                        }
                        // Runs only after the rows are marked with delete_status "0" and the sync
                        // status is inserted, so the sync sees the submitted order.
                        getSyncData.syncAllData();

                        if (assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
                            Intent intent = new Intent(mCtx, Distributor.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                        } else {
                            Intent intent = new Intent(mCtx, Distributor.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                        }
                    } else {
                        Constants.customToast(BalanceStockPreview.this, "Please Add Item", 2);
                    }
                }
            }
        });
        mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish drops this preview, so returning later creates a new instance that
                // reloads the order's rows and totals.
                Intent intent = new Intent(mCtx, BalanceStock.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });
    }

    private void pickFile() {
        // The click handler matches options by their label text, so any change to a label must
        // also be made in the comparisons below.
        final CharSequence[] options = {"Choose from Gallery", "Camera"};
        AlertDialog.Builder builder = new AlertDialog.Builder(BalanceStockPreview.this);
        builder.setTitle("Select Image!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Choose from Gallery")) {
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    // The chosen image comes back to onActivityResult under PICK_IMAGE_REQUEST.
                    startActivityForResult(Intent.createChooser(i, "Select File"), PICK_IMAGE_REQUEST);
                } else if (options[item].equals("Camera")) {
                    Camera_On();
                }
            }
        });
        builder.show();
    }

    /**
     * Resolves a content Uri to a file path by reading the MediaStore DATA column of the first
     * row. The cursor is left for the activity to manage rather than closed here; an empty cursor
     * makes getString throw, which the gallery branch of onActivityResult catches as a
     * RuntimeException.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        startManagingCursor(cursor);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * A missing source returns without error, leaving destFile as it was created, which is empty
     * when it came from createTempFile.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            return;
        }

        // try-with-resources closes both channels even when the transfer throws; transferFrom
        // copies source.size() bytes starting at position 0.
        try (FileChannel source = new FileInputStream(sourceFile).getChannel();
             FileChannel destination = new FileOutputStream(destFile).getChannel()) {
            destination.transferFrom(source, 0, source.size());
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera does nothing here, so the user stays on the preview with
        // the rows already marked as submitted.
        if (resultCode == RESULT_OK) {

            if (requestCode == PICK_IMAGE_REQUEST) {
                // The gallery branch reads the picked Uri's DATA path once here for postPath and
                // again through getPath for the copy below.
                Uri resultUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = mCtx.getContentResolver().query(resultUri,
                        filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                postPath = cursor.getString(columnIndex);
                cursor.close();
                thumbnail = BitmapFactory.decodeFile(postPath);
                // Gallery images are copied into their own folder under the public Pictures
                // directory; mkdirs creates it the first time.
                File folder = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "mSellImages");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                Calendar calendar = Calendar.getInstance();
                // A 14-digit timestamp with a 24-hour hour field is the file prefix;
                // createTempFile appends a random number, so two picks in the same second still
                // get distinct files.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String datetime = dateFormat.format(calendar.getTime());
                try {
                    image1 = File.createTempFile(datetime, ".jpg", folder);
                    File f = new File(getPath(data.getData()));
                    copyFile(f, image1);
                } catch (IOException | RuntimeException e) {
                    // A failed copy is reported, and the row update below does not run.
                    e.printStackTrace();
                    Constants.customToast(BalanceStockPreview.this, "Unable to save image", 2);
                    return;
                }
                Log.w("path of image from gallery......******************.........", postPath + "");
                ContentValues values = new ContentValues();
                values.clear();
                // Every row of the order gets the copy's path and image_status "0", because the
                // update is keyed by balance_order_id.
                values.put("image", image1.toString());
                values.put("image_status", "0");
                long i = dm.UpdateData("Balance_Stock", values, "balance_order_id", orderid);
                // The toast appears only when the update changed rows, but this branch moves to
                // Distributor either way.
                if (i > 0) {
                    String submoduleid = Constants.getPrefrence(mCtx, "Submodule_id");
                    if (submoduleid.equalsIgnoreCase("75")) {
                        Constants.customToast(BalanceStockPreview.this, "Opening Stock Submitted", 0);
                        Constants.clearpreference(mCtx, "Submodule_id");
                    } else {
                        Constants.customToast(BalanceStockPreview.this, "Stock In Hand Submitted", 0);
                        Constants.clearpreference(mCtx, "Submodule_id");
                    }
                }
                Intent intent = new Intent(mCtx, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

            } else if (requestCode == REQUEST_CAMERA) {
                // image1 is the file Camera_On created and handed to the camera through
                // EXTRA_OUTPUT, possibly restored from saved state if the activity was recreated.
                File imgFile = new File(image1.toString());
                postPath = image1.toString();
                thumbnail = BitmapFactory.decodeFile(postPath);


                ContentValues values = new ContentValues();
                values.clear();
                values.put("image", image1.toString());
                values.put("image_status", "0");
                long i = dm.UpdateData("Balance_Stock", values, "balance_order_id", orderid);

                // Unlike the gallery branch, the camera branch leaves this screen only when the
                // image update changed at least one row.
                if (i > 0) {
                    String submoduleid = Constants.getPrefrence(mCtx, "Submodule_id");
                    if (submoduleid.equalsIgnoreCase("75")) {
                        Constants.customToast(BalanceStockPreview.this, "Opening Stock Submitted", 0);
                        Constants.clearpreference(mCtx, "Submodule_id");
                    } else {
                        Constants.customToast(BalanceStockPreview.this, "Stock In Hand Submitted", 0);
                        Constants.clearpreference(mCtx, "Submodule_id");
                    }

                    Intent intent = new Intent(mCtx, Distributor.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            }

        }


    }

    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private static final int REQUEST_CAMERA = 1, PICK_IMAGE_REQUEST = 2;

    /**
     * Creates an empty temp file, then asks a camera app to write the photo into it. On API 30 and
     * above no storage permission check is made; below that, a missing permission is only
     * requested and the camera does not open until the user picks Camera again. A device without a
     * camera feature gets neither a camera nor a message.
     */
    public void Camera_On() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (mCtx.getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Calendar calendar = Calendar.getInstance();
                    // hh is the 12-hour field, unlike the gallery branch; the random suffix from
                    // createTempFile still keeps the file names distinct.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
                    String datetime = dateFormat.format(calendar.getTime());
                    image1 = File.createTempFile(datetime, ".jpg", dir);
                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        // The write grant lets the camera app write into image1 through the
                        // content Uri below.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The authority must match a FileProvider declared for this package with a
                        // path that covers the chosen directory, otherwise getUriForFile throws
                        // IllegalArgumentException, which the catch below reports.
                        Uri photoURI = FileProvider.getUriForFile(mCtx, mCtx.getPackageName() + ".provider", image1);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                    } else {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    startActivityForResult(cameraIntent, REQUEST_CAMERA);
                }
            } else {
                boolean result = new MarshMallowPermission((Activity) mCtx).checkPermissionForExternalStorage();
                if (result == false) {
                    new MarshMallowPermission((Activity) mCtx).requestPermissionForExternalStorage();
                } else {
                    if (mCtx.getPackageManager().hasSystemFeature(
                            PackageManager.FEATURE_CAMERA)) {
                        dir = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
                        String datetime = dateFormat.format(calendar.getTime());
                        image1 = File.createTempFile(datetime, ".jpg", dir);
                        Intent cameraIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri photoURI = FileProvider.getUriForFile(mCtx, mCtx.getPackageName() + ".provider", image1);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                        } else {
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                        }
                        startActivityForResult(cameraIntent, REQUEST_CAMERA);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure to create the file, build the Uri or start the camera ends with the
            // "Unable to open camera" toast, and image1 may already point at a new empty file.
            e.printStackTrace();
            Constants.customToast(mCtx, "Unable to open camera", 2);
        }

    }

    /**
     * Fills three total views from three separate database helpers for the current order. The
     * value view shows the last total_value row, or "0" when there are none. The cases and pieces
     * views are set only when their helper returns a non-empty string, and otherwise keep their
     * layout text.
     */
    public void setTotalValue() {
        String value = dm.getbalanceTotalsome(orderid);
        Cursor cursor = dm.getbalanceTotal(orderid);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Setting the text inside the loop means the view ends up showing the last
                    // row's total_value.
                    total_value = cursor.getString(cursor.getColumnIndex("total_value"));
                    mBalanceValueTextView.setText(total_value);
                } while (cursor.moveToNext());
            }
        } else {
            mBalanceValueTextView.setText("0");
        }
        cursor.close();

        if (value != null && !value.isEmpty()) {
            double val = Double.valueOf(value);
            mBalanceTotalTextView.setText(value);
        } else {
            value = "0";

        }
        // The pieces total comes from a different helper than the cases total and is checked
        // independently.
        String value1 = dm.getbalanceTotalsome11(orderid);
        if (value1 != null && !value1.isEmpty()) {
            double val = Double.valueOf(value);
            mBalancePieceTextView.setText(value1);
        }
    }

    /**
     * Passes the list instances themselves, with orderid and the row ids, so the adapter reads the
     * same data the click handler indexes by position.
     */
    private void setAdapter() {
        mDamageProductAdapter = new BalanceProductPreviewAdapter(mCtx, prod_idarray, prod_namearray, prod_qtyarray, prod_pcs_array, prod_valuearray, manufacter_array, orderid, autoIncrementIdArray);
        mDamagePreviewListView.setAdapter(mDamageProductAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it goes through the same discard confirmation as the up
        // arrow.
        cancel_Dialog();
    }

    public void cancel_Dialog() {
        // The dialog cannot be cancelled by touching outside or by the back key, so only its two
        // buttons close it.
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams layoutParameter = new WindowManager.LayoutParams();
        layoutParameter.copyFrom(dialog.getWindow().getAttributes());
        layoutParameter.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParameter.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParameter.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParameter);

        ImageView actionbar = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView h = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView s = (TextView) dialog.findViewById(R.id.text_dialog);
        final Button no = (Button) dialog.findViewById(R.id.btn_cancel);
        Button yes = (Button) dialog.findViewById(R.id.Ok_btn);


        actionbar.setImageResource(android.R.drawable.ic_dialog_alert);
        h.setText(R.string.cancel);
        s.setText(R.string.do_you_want_cancel);
        no.setText(R.string.no);
        yes.setText(R.string.yes);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes deletes the order's rows only when some exist, then returns to Distributor
                // whether or not anything was deleted.
                int count = dm.getOrderCount("Balance_Stock", orderid, "balance_order_id");
                if (count > 0) {
                    dm.deleteBalanceStock("Balance_Stock", orderid, "false");
                }
                dialog.dismiss();
                Intent intent = new Intent(BalanceStockPreview.this, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Returning true consumes the up action, so leaving happens only through the confirmation
     * dialog.
     */
    public boolean onSupportNavigateUp() {
        cancel_Dialog();
        return true;
    }

    /**
     * Opens an editor for one row prefilled with its cases, pieces and value. The value field is
     * recomputed as caseRate × cases + pieceRate × pieces whenever either quantity changes, and
     * yes writes all three back to the row whose database id is autoincrement_id.
     */
    private void showDialog(String prodId, String prod_name, final String caseRate, final String pieceRate, String case_value, String piece_value, String value, final int autoincrement_id) {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialoglist);

        WindowManager.LayoutParams layoutParameter = new WindowManager.LayoutParams();
        layoutParameter.copyFrom(dialog.getWindow().getAttributes());
        layoutParameter.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParameter.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParameter.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParameter);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_pcs = (EditText) dialog.findViewById(R.id.edit_pcs);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        // The value field is read-only; it changes only through the text watchers below.
        prod_value.setEnabled(false);
        Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button no = (Button) dialog.findViewById(R.id.btn_no);


        text.setText(prod_name);
        prod_qty.setText(case_value);
        prod_value.setText(value);
        prod_pcs.setText(piece_value);


        // With caseRate "120", pieceRate "10", 2 cases and 3 pieces, the value is 240 + 30 and
        // shows as "270.00". Clearing the cases leaves only the pieces part ("30.00"), and
        // clearing both empties the value.
        prod_qty.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {


                try {
                    String valStr = s
                            .toString();
                    if (!valStr.equals("")) {
                        // A quantity that does not parse, such as a lone ".", throws
                        // NumberFormatException; the catch below logs it and the value field keeps
                        // its previous text.
                        Double casePriceVal = 0.0, pieceTotPriceVal = 0.0;
                        String pcsStr = prod_pcs
                                .getText().toString();
                        if (!pcsStr.isEmpty() || !pcsStr
                                .equals("")) {
                            pieceTotPriceVal = Double.valueOf(pieceRate)
                                    * Double.valueOf(pcsStr);
                        }
                        casePriceVal = Double.valueOf(caseRate)
                                * Double.valueOf(valStr);
                        Double update = casePriceVal + pieceTotPriceVal;
                        prod_value.setText(String.format("%.2f", update));
                    } else {
                        String pcsStr = prod_pcs
                                .getText().toString();
                        if (!pcsStr.isEmpty() || !pcsStr
                                .equals("")) {
                            Double pieceUpdate = Double.valueOf(pieceRate) *
                                    Double.valueOf(pcsStr);
                            prod_value.setText(String.format("%.2f", pieceUpdate));
                        } else {
                            prod_value.setText("");
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void beforeTextChanged(
                    CharSequence s, int start, int count,
                    int after) {
                // skip
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {

            }
        });
        prod_pcs.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {


                // Mirrors the cases watcher from the pieces field with the same formula. Here a
                // parse failure is swallowed silently and the previous value stays.
                try {
                    String valStr = "";

                    valStr = prod_pcs
                            .getText().toString();
                    if (!valStr.isEmpty()) {
                        Double casePriceVal = 0.0, pieceTotPriceVal = 0.0;
                        String pcsStr = prod_qty
                                .getText().toString();
                        if (!pcsStr.isEmpty() || !pcsStr
                                .equals("")) {
                            casePriceVal = Double.valueOf(caseRate)
                                    * Double.valueOf(pcsStr);
                        }
                        pieceTotPriceVal = Double.valueOf(pieceRate)
                                * Double.valueOf(valStr);
                        Double update = casePriceVal + pieceTotPriceVal;
                        prod_value.setText(String.format("%.2f", update));
                    } else {
                        valStr = prod_qty
                                .getText().toString();
                        if (!valStr.isEmpty() || !valStr
                                .equals("")) {
                            Double pieceUpdate = Double.valueOf(caseRate) *
                                    Double.valueOf(valStr);
                            prod_value.setText(String.format("%.2f", pieceUpdate));
                        } else {
                            prod_value.setText("");
                        }


                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The inputs are read from the dialog fields at click time, not from the values
                // the dialog was opened with.
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                prod_pcs_str = prod_pcs.getText().toString();

                // At least one of cases or pieces must be neither empty nor "0", and a value must
                // be present. For example, cases "0" with pieces "" is rejected, while cases ""
                // with pieces "4" is accepted and stored with balance_cases "0".
                if ((!prod_qty_str.equals("") && !prod_qty_str.equals("0")) || (!prod_pcs_str.equals("") && !prod_pcs_str.equals("0"))) {
                    if (!value_str.equals("")) {
                        System.out.println(value_str + " \n " + prod_qty_str);
                        cv.clear();
                        // Empty inputs are stored as "0" so the row never holds blank quantities.
                        cv.put("balance_cases", prod_qty_str.isEmpty() ? "0" : prod_qty_str);
                        cv.put("balance_pieces", prod_pcs_str.isEmpty() ? "0" : prod_pcs_str);
                        cv.put("value_str", value_str.isEmpty() ? "0" : value_str);

                        // Updates a single row matched on its "id" column, not the whole order.
                        long a = dm.updateProductDetail("Balance_Stock", cv, autoincrement_id, "id");
                        if (a > 0) {
                            // With the default launch mode, CLEAR_TOP finishes this instance and
                            // starts a new one, whose onCreate reloads the lists and totals from
                            // the database.
                            Intent intent = new Intent(mCtx, BalanceStockPreview.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                        // The dialog closes even when the update changed no rows; in that case the
                        // screen is not relaunched and shows the old figures.
                        dialog.dismiss();
                    } else {
                        Constants.customToast(BalanceStockPreview.this, "Please Fill Quantity !!", 2);
                    }
                } else {
                    Constants.customToast(BalanceStockPreview.this, "Please Fill Quantity !!", 2);
                }
            }
        });

        // if button is clicked, close the custom dialog

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Appends one entry per row to each parallel list in the same iteration, which keeps every
     * list's index pointing at the same row. With no rows, the lists stay empty.
     */
    private void prepareListData(String orderid) {

        Cursor cursor = dm.getAllbalnceProduct1(orderid);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndex("balance_product_name"));
                    String qty = cursor.getString(cursor
                            .getColumnIndex("balance_cases"));
                    String pcs = cursor.getString(cursor
                            .getColumnIndex("balance_pieces"));
                    String mrp = cursor.getString(cursor
                            .getColumnIndex("balance_mrp"));
                    String manfacter = cursor.getString(cursor.getColumnIndex("balance_manuf_date"));
                    String product_return_id = cursor.getString(cursor.getColumnIndex("balance_product_code_"));
                    // The dealer name and id are overwritten on every row, so after the loop they
                    // hold the last row's values.
                    r_name = cursor.getString(cursor.getColumnIndex("balance_dealer_name"));
                    r_id = cursor.getString(cursor.getColumnIndex("balance_dealer_id"));
                    String value = cursor.getString(cursor.getColumnIndex("value_str"));
                    // This is the database key that showDialog later passes to
                    // updateProductDetail.
                    int autoincrement_id = cursor.getInt(cursor.getColumnIndex("id"));
                    autoIncrementIdArray.add(autoincrement_id);
                    prod_namearray.add(name);
                    prod_qtyarray.add(qty);
                    prod_pcs_array.add(pcs);
                    prod_valuearray.add(value);
                    prod_idarray.add(product_return_id);
                    manufacter_array.add(manfacter);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
    }

    /**
     * Reads the static id list of the most recently created instance; a position outside the list
     * throws IndexOutOfBoundsException.
     */
    public static String getActivityarray(int pos) {
        return prod_idarray.get(pos);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the dialog from Variables.dialogAutomaticDateTime reappears
        // each time the screen returns while automatic time is off.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is saved; onCreate rebuilds the File from it when the activity is
        // recreated.
        if (image1 != null) {
            outState.putString("image1", image1.getPath());
        }
    }

    /**
     * Fetches current stock for a tag and the logged-in company, then writes each returned
     * quantity into local stock by product id. The endpoint comes from
     * dm.getUrlList("AVAILABLESTOCK") and the base URL from dm.getBaseUrl; the call is
     * asynchronous, so results land after this method returns.
     */
    public void checkData(String tag) {
        String url = dm.getUrlList("AVAILABLESTOCK");
        String baseUrlJar = dm.getBaseUrl();
        company_id = Constants.getPrefrence(mCtx, "Login_company_id");
        apiInterface = ApiClient.getBaseClient(baseUrlJar).create(ApiInterface.class);
        // Gson's get returns null for a missing member, so a reply without "response",
        // "openingStatus" or any per-item field throws inside the try and ends in the "Something
        // went wrong !" toast.
        apiInterface.getCurrentStock(url, tag, company_id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean res = jsonObject.get("response").getAsBoolean();
                        String closedStatus = jsonObject.get("openingStatus").getAsString();
                        // Stored before the response flag is checked, so even a reply whose
                        // "response" is false updates CHECKSTATUS.
                        Constants.setPrefrence(mCtx, "CHECKSTATUS", closedStatus);
                        if (res) {
                            JsonArray dataArray = jsonObject.get("data").getAsJsonArray();
                            if (dataArray != null) {
                                // refreshStock runs before any update, so if an item fails partway
                                // through, the earlier items stay updated and the rest are
                                // skipped.
                                dm.refreshStock();
                                for (int i = 0; i < dataArray.size(); i++) {
                                    String retailer_name = dataArray.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    String product_name = dataArray.get(i).getAsJsonObject().get("product_name").getAsString();
                                    String quantity = dataArray.get(i).getAsJsonObject().get("quantity").getAsString();
                                    String rate = dataArray.get(i).getAsJsonObject().get("rate").getAsString();
                                    String total_stock = dataArray.get(i).getAsJsonObject().get("total_stock").getAsString();
                                    String product_id = dataArray.get(i).getAsJsonObject().get("product_id").getAsString();
                                    String category_id = dataArray.get(i).getAsJsonObject().get("category_id").getAsString();
                                    // Only quantity and product_id reach the database; the other
                                    // parsed fields are read but not stored.
                                    dm.updateStock(quantity, product_id);

                                }
                            }
                        } else {
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    // Also covers a body that is not the expected JSON shape.
                    e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached when the request cannot complete at all, for example with no network; a
                // non-200 reply goes to onResponse instead.
                call.cancel();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

}
