package pritalor.msell.NEWMTP;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.attendancepackage.WorkingWithRecyclerAdapter;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newadapter.MultiSpinner;
import pritalor.msell.newcommon.Constants;

import org.json.JSONObject;

/**
 * Screen with a distributor multi-select that filters a beat multi-select, a superstockist
 * spinner, a searchable working-with dialog and the upload task for pending sync data.
 */
public class Mtp extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    Spinner  superstockist;
    DataBaseManipulate dm;
    SimpleCursorAdapter cat_adapter;
    Context context;
    private GetSyncData syncdata;
    private ContentValues cv;
    MultiSpinner multi_beat_spin,multi_dis_sp;
    private List<String> distNameList,distNameId;
    private List<String> beatNameList,beatNameId;
    ArrayAdapter<String> dataAdapterDistrybutorForGrade;
    ArrayAdapter<String> dataAdapterBeatForGrade;
    private List<String> workingWithName, workingWithId;
    String s = "";
    String Multi_beat_str="";
    String Multi_dis_str="";
    String working_With_str ="";
    private MultiSpinner spinnerWorkingWith;


    /**
     * Fills the distributor multi-select for the given comma-separated filter ids; choosing
     * distributors then reloads the beats.
     */
    private void distributorLoadLoadData(String s) {
        // Turns an id list like "12,15," into "12, 15" for the filter query: split drops the
        // trailing empty piece, and Arrays.toString joins with ", " inside brackets, which are
        // then stripped. An empty input gives "".
        String a = Arrays.toString(s.split(",")).replaceAll("\\[", "").replaceAll("\\]", "");
        distNameList = dm.getAllUserDistribtorNameListFilter(a);
        distNameId = dm.getAllUserDistributorListIdFilter(a);
        dataAdapterDistrybutorForGrade = new ArrayAdapter<String>(Mtp.this, android.R.layout.simple_spinner_item, distNameList);
        dataAdapterDistrybutorForGrade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        multi_dis_sp.setAdapter(dataAdapterDistrybutorForGrade, false, new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder distId_Builder = new StringBuilder();
                boolean[] selected1;
                // The selection array is indexed in step with distNameList and distNameId; all
                // three must describe the same rows in the same order.
                selected1 = new boolean[dataAdapterDistrybutorForGrade.getCount()];
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        selected1[i] = selected[i];
                        if (selected1[i] == true) {
                            // Ids are appended with a trailing comma, e.g. "12,15,"; BeatLoadData
                            // removes it when building its filter.
                            distId_Builder.append(distNameId.get(i));
                            distId_Builder.append(",");
                            stringBuilder.append(distNameList.get(i));
                            stringBuilder.append(",");
                        }


                    }

                }


                multi_dis_sp.setText(String.valueOf(stringBuilder));
                Multi_dis_str = String.valueOf(distId_Builder);
                // Every change of distributors rebuilds the beat adapter, so the beat choices
                // always come from the distributors picked last.
                BeatLoadData(Multi_dis_str);
            }
        });



    }

    /**
     * Fills the beat multi-select for the given comma-separated distributor ids and stores the
     * chosen beat ids in Multi_beat_str.
     */
    private void BeatLoadData(String s) {
        // Same conversion as in distributorLoadLoadData, e.g. "7,9," becomes "7, 9"; an empty
        // input gives "".
        String a = Arrays.toString(s.split(",")).replaceAll("\\[", "").replaceAll("\\]", "");
        beatNameList = dm.getAllUserBeatNameListFilter(a);
        beatNameId = dm.getAllUserBeatNameListIdFilter(a);
        dataAdapterBeatForGrade = new ArrayAdapter<String>(Mtp.this, android.R.layout.simple_spinner_item, beatNameList);
        dataAdapterBeatForGrade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        multi_beat_spin.setAdapter(dataAdapterBeatForGrade, false, new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder beatId_Builder = new StringBuilder();
                boolean[] selected1;
                // Indexed in step with beatNameList and beatNameId, the same as the distributor
                // selection.
                selected1 = new boolean[dataAdapterBeatForGrade.getCount()];
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        selected1[i] = selected[i];
                        if (selected1[i] == true) {
                            beatId_Builder.append(beatNameId.get(i));
                            beatId_Builder.append(",");
                            stringBuilder.append(beatNameList.get(i));
                            stringBuilder.append(",");
                        }


                    }

                }


                multi_beat_spin.setText(String.valueOf(stringBuilder));
                // Holds beat ids comma-joined with a trailing comma, e.g. "7,9,"; it stays ""
                // until a beat is chosen.
                Multi_beat_str = String.valueOf(beatId_Builder);
            }
        });



    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Uploads all pending sections, then acts on the server's "response": "Y" marks the local rows
     * as sent, "N" keeps them, and any other value means there was nothing to send.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {

        PostDataAsyncTask(Context context) {
            // Sets the activity's own context field, which is the one the toasts and notification
            // in onPostExecute use.
            Mtp.this.context = context;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            // Each section call runs in turn on the background thread, and getalldata is called
            // only after all of them; the first exception stops the rest.
            try {
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking1();
                syncdata.mobileDetails();
                syncdata.getSyncRetailerReshuffle();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getSyncRetailerMerge();
                syncdata.getRetailerSchemeStatusforannualbonding();
                syncdata.getRetailerSchemeStatusfordiscoveryoutlet();
                syncdata.RetailerNewTableForLatLong();
                syncdata.getSyncISrCallWiseReporting();
                syncdata.getRetailerStock();
                syncdata.getSyncPrimarySale();
                syncdata.getRetailerSchemeStatus();
                syncdata.getDamageArray();
                syncdata.getJuniorChckin();
                syncdata.getMTPApproval();
                syncdata.getJuniorChckOut();
                syncdata.getIsrAttandance();
                syncdata.getMerchandiseCheck();
                syncdata.getRetailerDelete();
                syncdata.getSyncTourPrograme();
                syncdata.checkoutlocation();
                syncdata.complaint();
                syncdata.getEditInformation();
                syncdata.CallWiseReason();
                syncdata.paymentMode();
                syncdata.paymentReceivedRetailerMode();
                syncdata.getCounterSale();
                syncdata.getPaymentCollectionDistributorData();
                syncdata.getPaymentCollectionData();
                syncdata.getRetailerLocation();
                syncdata.getMerchandiseRequirementCheck();
                syncdata.updateUserInformation();
                syncdata.updateLeaveValue();
                syncdata.getSyncBalanceStock();
                syncdata.getSyncCompetitorNewProductLanchReport();
                syncdata.getSyncDailyProspectingReport();
                syncdata.getSyncRetailerComment();
                syncdata.getDailyreporting();
                syncdata.getSyncCompetitivePriceIntelligenceForm();
                syncdata.getSyncFeedbackSuggestionForm();
                syncdata.getSyncPendingClaimForm();
                syncdata.getProductInvestigationReport();
                syncdata.getComplaintReport();
                syncdata.getTravellingExpenseBill();
                syncdata.getDamageArray_Retailer();
                Environment.getExternalStorageDirectory();
                syncdata.SyncShareCount();

                // The server reply is expected as JSON holding at least "response", and
                // "unique_id" when response is "Y".
                String result = syncdata.getalldata();
                return result;
            } catch (NullPointerException e) {
                e.printStackTrace();
                // a toast may only be shown from the UI thread
                runOnUiThread(() -> Toast.makeText(context, "No File Found To Sync.Some data missing.", Toast.LENGTH_LONG).show());


            } catch (Exception e) {
                e.printStackTrace();


            }
            // On any failure the result is "", so new JSONObject("") in onPostExecute throws, the
            // outer catch takes it, and no row status is changed and no file is deleted.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {


            try {
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                if (response.equals("Y")) {

                    // getString throws when unique_id is absent, which skips this whole success
                    // branch through the outer catch.
                    String unique_id = jsonObject.getString("unique_id");
                    if (response != null) {
                        dm.UpdateDataStatus1(unique_id);
                    }
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                    String accMonth2;
                    try {
                        Calendar currentMonth = Calendar.getInstance();
                        SimpleDateFormat sdfCm = new SimpleDateFormat("yyyyMM");
                        String dateCurrentMOnth = sdfCm.format(currentMonth.getTime());
                        java.util.Date fdate = null;
                        try {
                            fdate = df.parse(String.valueOf(dateCurrentMOnth));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // If the parse above failed, fdate is null and setTime throws; that
                        // exception is not the one caught below, so it reaches the outermost catch
                        // and the status updates are skipped.
                        cal.setTime(fdate);
                        // Steps back one month from the first day of the current month, so a
                        // January value rolls back to December of the previous year.
                        cal.add(Calendar.MONTH, -1);
                        accMonth2 = df.format(cal.getTime());


                        try {
                            Date dateF = df.parse(String.valueOf(accMonth2));
                            cal.setTime(dateF);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        // remove last month's sync file
                        File file = new File(Environment
                                .getExternalStorageDirectory() + "/BaseProductData/" + accMonth2 + "sync.txt");
                        if (file.exists()) {
                            file.delete();

                        }

                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }

                    // Local rows are flagged only in the "Y" branch, after the server has
                    // confirmed the upload; "N" and other responses leave them as they were.
                    dm.deleteStatusOfSyncData();

                    // cv is a shared field, so it is cleared first to make sure only delete_status
                    // is written to each table below.
                    cv.clear();
                    cv.put("delete_status", 1);
                    dm.UpdateDataStatus("payment_received_details", cv);
                    dm.UpdateDataStatus("payment_received_retailer", cv);
                    dm.UpdateDataStatus("track_location", cv);
                    dm.UpdateDataStatus("gift_table", cv);
                    dm.UpdateDataStatus("Payment_Collection_Data", cv);
                    dm.UpdateDataStatus("retailerReShuffle", cv);

                    dm.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", cv);
                    dm.UpdateDataStatus("RETAILER_SCHEME_ENROLL", cv);
                    dm.UpdateDataStatus("Payment_Collection_Data_Distributor", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("Root_Plan", cv);
                    dm.UpdateDataStatus("Balance_Stock", cv);
                    dm.UpdateDataStatus("damage_replace_table", cv);
                    dm.UpdateDataStatus("attendance_store_table", cv);
                    dm.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", cv);
                    dm.UpdateDataStatus("retailerTableConditional", cv);
                    dm.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", cv);
                    dm.UpdateDataStatus("editinformation", cv);
                    dm.UpdateDataStatus("mtpjuniordata", cv);
                    dm.UpdateDataStatus("customer_store_table", cv);
                    dm.UpdateDataStatus("shareinformationcount", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("retailerbalancestock1", cv);
                    dm.UpdateDataStatus("ISR_Detail", cv);
                    dm.UpdateDataStatus("check_out", cv);
                    dm.UpdateDataStatus("complaint_table", cv);
                    dm.UpdateDataStatus("juniorusercheckin", cv);
                    dm.UpdateDataStatus("juniorusercheckout", cv);
                    dm.UpdateDataStatus("new_track", cv);
                    dm.UpdateDataStatus("Primary_Sale", cv);
                    dm.UpdateDataStatus("Compittior_Table", cv);
                    dm.UpdateDataStatus("geofancing_timedetails_table", cv);
                    dm.UpdateDataStatus("DailyReportingTable", cv);
                    dm.UpdateDataStatus("Merchandise_TABLE", cv);
                    dm.UpdateDataStatus("Damage_Product", cv);
                    dm.UpdateDataStatus("CounterSale_table", cv);
                    dm.UpdateDataStatus("TotalFulFillment_table", cv);
                    dm.UpdateDataStatus("FlightModeOnOffTable1", cv);
                    dm.UpdateDataStatus("reason", cv);
                    dm.UpdateDataStatus("FulFillmentReportTotal", cv);
                    dm.UpdateDataStatus("comment_data", cv);
                    dm.UpdateDataStatus("competitive_price_intelligence", cv);
                    dm.UpdateDataStatus("feedback_suggestion", cv);
                    dm.UpdateDataStatus("pending_claim", cv);
                    dm.UpdateDataStatus("complaint_report", cv);
                    dm.UpdateDataStatus("travelling_expense_bill", cv);
                    dm.UpdateDataStatus("product_investigation_report", cv);
                    dm.UpdateDataStatus("DAILY_PROSPECTING_WORK", cv);
                    dm.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", cv);

                    // daily_status is set only when the attendance table has rows.
                    if (dm.getcount("attendance_store_table") > 0) {
                        // Cleared again so this update writes daily_status alone, without the
                        // delete_status set above.
                        cv.clear();
                        cv.put("daily_status", 1);
                        dm.UpdateDataStatus("attendance_store_table", cv);
                    }


                    File sd = Environment.getExternalStorageDirectory();
                    File oldFIle = new File(sd, "/BaseProductData/" + "sync.txt");

                    Generate_Notification instance = Generate_Notification.getInstance(context);
                    instance.GenerateNotification();
                    // sync.txt is deleted on "Y", "N" and any other reply alike, so the next sync
                    // starts from a new file.
                    oldFIle.delete();
                    Constants.customToast(context,"SuccessFully Uploaded Data Saved on Server",0);

                } else if (response.equals("N")) {

                    // On "N" the rows keep their status, so the same data is included again the
                    // next time this task runs.
                    Constants.customToast(context,"Data not Saved on server due to internet speed slow",1);
                    File sd = Environment.getExternalStorageDirectory();
                    File oldFIle = new File(sd, "/BaseProductData/" + "sync.txt");
                    oldFIle.delete();


                } else {

                    File sd = Environment.getExternalStorageDirectory();
                    File oldFIle_1 = new File(sd, "/BaseProductData/" + "sync.txt");
                    oldFIle_1.delete();

                    Toast.makeText(context, "No File To Sync", Toast.LENGTH_LONG).show();
                    Constants.customToast(context,"No File To Sync",2);


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void getSSSpinnerData() {

        // CursorAdapter needs an "_id" column in the cursor. With one target view, only csa_name
        // is shown in each row.
        Cursor get_ds_11 = dm.getAllDealers_ss11();

        // the desired columns to be bound
        String[] columns = new String[]{"csa_name", "_id"};


        // the XML defined views which the data will be bound to
        int[] to = new int[]{R.id.txtDeptName};

        // create the adapter using the cursor pointing to the desired data as well as the layout information
        cat_adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, get_ds_11, columns, to, 0);

        superstockist.setAdapter(cat_adapter);

    }

    /**
     * Opens the working-with picker; confirming stores the chosen names in the spinner text and
     * their ids in working_With_str.
     */
    private void workingWithSpinnerMethod() {
        // modelList is static, so it is cleared to keep ticks from an earlier dialog out of this
        // one.
        WorkingWithRecyclerAdapter.modelList.clear();


        workingWithName = dm.getAllWorkingWithNameList();
        workingWithId = dm.getAllWorkingWithIdList();


        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.working_with_search);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wlp);
        dialog.dismiss();
        dialog.show();

        final RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        final EditText id_region_EditText = dialog.findViewById(R.id.searchitems);

        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));


        recyclerView.setAdapter(new WorkingWithRecyclerAdapter(workingWithName, workingWithId));
        final StringBuilder beatNameSB = new StringBuilder();
        final StringBuilder beatIdSB = new StringBuilder();
        dialog.findViewById(R.id.textView87).setOnClickListener(view -> {

            for (int i = 0; i < workingWithId.size(); i++) {

                // modelList is keyed by id, so walking the full id list, not the current search
                // result, still picks up items ticked while the list was filtered.
                LocationMod locationMod = WorkingWithRecyclerAdapter.modelList.get(workingWithId.get(i));

                if (locationMod != null) {
                    String wwId = locationMod.getId();
                    String wwName = locationMod.getName();
                    // Entries with an empty id or name are left out; the result is comma-joined
                    // with a trailing comma, or "" if nothing was picked.
                    if (!wwId.equals("") && !wwName.equals("")) {
                        beatIdSB.append(wwId);
                        beatIdSB.append(",");

                        beatNameSB.append(wwName);
                        beatNameSB.append(",");
                    }
                }


            }
            spinnerWorkingWith.setText(String.valueOf(beatNameSB));
            working_With_str = (String.valueOf(beatIdSB));
            dialog.dismiss();


        });


        dialog.findViewById(R.id.textView88).setOnClickListener(view -> dialog.dismiss());


        id_region_EditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString();

                // An empty search brings back the full list loaded when the dialog opened.
                if (text.isEmpty()) {
                    recyclerView.setAdapter(new WorkingWithRecyclerAdapter(workingWithName, workingWithId));
                    return;
                }

                // Names and ids come from two separate queries and are paired by position, so both
                // must return rows in the same order.
                List<String> taskNameList = dm.getAllWorkingWithNameListSearch(text);
                List<String> taskIdList = dm.getAllWorkingWithIdListSearch(text);
                recyclerView.setAdapter(new WorkingWithRecyclerAdapter(taskNameList, taskIdList));


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public static class DateUtil {

        /**
         * A negative days value moves backward; Calendar carries over month and year ends, e.g.
         * day 30 of a 31-day month plus 3 gives day 2 of the next month.
         */
        public static Date addDays(Date date, int days)
        {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, days);
            return c.getTime();
        }
    }


}
