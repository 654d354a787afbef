/*
 * Records periodic location track points and defines a background upload task. Each broadcast
 * parses the start and end times kept in the database into today's calendars and posts the
 * notification. It then reads battery level and whether the GPS provider is on, and finds the time
 * of the last track row stored today. A new row goes into "new_track" when no row exists today or
 * the gap exceeds 30 minutes. The inner task runs a fixed chain of GetSyncData uploads, and on a
 * "Y" result it sets delete_status on many tables and deletes the previous month's sync file.
 */
package pritalor.msell.NewTrack4;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class TrackingAlarmReceiver extends BroadcastReceiver {
    private String TAG = this.getClass().getSimpleName();
    Context mCtx;
    DataBaseManipulate dm, dbhelper;
    GetSyncData syncdata;
    GPSTracker gps;
    DataBaseManipulate db;
    /**
     * Working values for the track point being built; each one is overwritten before it is stored,
     * so nothing from an earlier broadcast is written as is.
     */
    String mcc_mnc_cell_id = "", lat = "", lng = "", time = "", date = "", location = "";
    double lati = 0, longi = 0;
    ContentValues cv = new ContentValues();
    /**
     * Time of the last row read from today's tracking cursor; an empty value means no row was
     * found.
     */
    String time1 = "";
    /**
     * gps_status is "1" when the GPS provider is disabled and "0" when it is enabled, which is the
     * reverse of a plain on/off flag.
     */
    private String battery_status = "", gps_status = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Kept in a field so the helpers built below and the inner task share the receiver's
        // context.
        mCtx = context;

        /////// Initialization in Sync-Data and Tracking-Data
        dm = new DataBaseManipulate(mCtx);
        dbhelper = new DataBaseManipulate(mCtx);
        syncdata = new GetSyncData(mCtx);
        gps = new GPSTracker(mCtx);
        db = new DataBaseManipulate(mCtx);

        Calendar starttimecal = Calendar.getInstance();
        Calendar endtimecal = Calendar.getInstance();
        Calendar currenttimecal = Calendar.getInstance();
        // The stored start time must have at least three colon-separated numeric parts; for
        // example "09:30:00" sets today's calendar to 09:30:00.000. Fewer parts or non-digits
        // throw here and end the broadcast before anything is stored.
        String startime = db.checkStarttime();
        String endtime = db.checkEndtime();
        String[] startdate = startime.split(":");
        starttimecal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startdate[0]));
        starttimecal.set(Calendar.MINUTE, Integer.parseInt(startdate[1]));
        starttimecal.set(Calendar.SECOND, Integer.parseInt(startdate[2]));
        starttimecal.set(Calendar.MILLISECOND, 0);

        Generate_Notification.getInstance(mCtx).GenerateNotification();

        // The end time follows the same HH:mm:ss rule as the start time.
        String[] enddate = endtime.split(":");
        endtimecal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(enddate[0]));
        endtimecal.set(Calendar.MINUTE, Integer.parseInt(enddate[1]));
        endtimecal.set(Calendar.SECOND, Integer.parseInt(enddate[2]));
        endtimecal.set(Calendar.MILLISECOND, 0);
        currenttimecal.getTimeInMillis();
        starttimecal.getTimeInMillis();
        endtimecal.getTimeInMillis();

        String start1 = db.checkStarttime();
        String end1 = db.checkEndtime();


        // The battery percentage is turned into a string by concatenation because the row stores
        // every column as text.
        battery_status = Constants.getBatteryPercentage(mCtx) + "";

        LocationManager service = (LocationManager) mCtx.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }

        // Today's date is the key used to fetch only the rows stored today.
        date = Validation.getDate();

        Cursor cursor = dm.getTracking(date);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // The loop keeps overwriting time1, so it ends holding the time of the last row in
                // cursor order, not necessarily the latest time.
                while (cursor.moveToNext()) {
                    cursor.getString(cursor.getColumnIndex("date"));
                    time1 = cursor.getString(cursor.getColumnIndex("time"));
                }
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        String time2 = Validation.getTime();
        // A row with a null time column counts as no previous point.
        if (time1 == null) {
            time1 = "";
        }
        // With no point stored today, the else branch stores one at once, so the first broadcast
        // of each day always records a position.
        if (!time1.equals("")) {

            // The gap is computed by Validation from the last stored time to now; if it returns
            // 45, a point is stored, while a result of exactly 30 is not, because the test is
            // strictly greater.
            long exceed = Validation.getDiffernceMinute(time1, time2);

            // Store a new track point only when the last one is older than 30 minutes
            if (exceed > 30) {


                mcc_mnc_cell_id = Constants.getMcc_Mnc_Lac_CellId(mCtx);
                lati = gps.getLatitude();
                longi = gps.getLongitude();
                location = Constants.showLocationString(lati, longi, mCtx);
                // Date and time are read again so that the row carries the moment of capture
                // rather than the earlier lookup time.
                date = Validation.getDate();
                time = Validation.getTime();

                ContentValues cv_track = new ContentValues();
                cv_track.put("mcc_mnc_cell_id", mcc_mnc_cell_id);
                cv_track.put("lati", String.valueOf(lati));
                cv_track.put("longi", String.valueOf(longi));
                cv_track.put("location", location);
                cv_track.put("date", date);
                cv_track.put("time", time);
                cv_track.put("gps_status", gps_status);
                cv_track.put("battery_status", battery_status);
                // The sync status entry is added only when the insert returns a positive id, so a
                // failed insert leaves it untouched.
                if (dm.InsertData("new_track", cv_track, "id") > 0) {
                    Log.e(TAG, "Data Saved");
                    dm.insertStatusOfSyncData();
                }

            }
        } else {


            mcc_mnc_cell_id = Constants.getMcc_Mnc_Lac_CellId(mCtx);
            lati = gps.getLatitude();
            longi = gps.getLongitude();
            location = Constants.showLocationString(lati, longi, mCtx);
            date = Validation.getDate();
            time = Validation.getTime();

            ContentValues cv_track = new ContentValues();
            cv_track.put("mcc_mnc_cell_id", mcc_mnc_cell_id);
            cv_track.put("lati", String.valueOf(lati));
            cv_track.put("longi", String.valueOf(longi));
            cv_track.put("location", location);
            cv_track.put("date", date);
            cv_track.put("time", time);
            cv_track.put("gps_status", gps_status);
            cv_track.put("battery_status", battery_status);
            if (dm.InsertData("new_track", cv_track, "id") > 0) {
                Log.e(TAG, "Data Saved");
                dm.insertStatusOfSyncData();
            }
        }
    }

    /**
     * Parses both strings with the HH:mm pattern and returns true only when the second is strictly
     * later. For example "09:00" and "09:30" give true, while equal times or text that cannot be
     * parsed give false. Extra trailing text such as seconds is ignored by the parse.
     */
    public static boolean compareTime(String time1, String time2) {
        boolean result = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date1 = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);

            if (date2.after(date1)) {
                System.out.println("To-Time is Greater than From-Time");
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs the uploads off the main thread and passes their combined result string to
     * onPostExecute.
     */
    public class PostDataAsyncTask
            extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... data) {
            // sync stays empty if any call throws, which sends onPostExecute to the no-response
            // branch.
            String sync = "";
            try {
                // The uploads run in this fixed order; an exception in one skips every later call,
                // including getalldata.
                syncdata.getSyncAttandance();

                syncdata.getSyncFireTracking1();

                syncdata.getSyncCreateCustomer();

                syncdata.getSyncCallWiseReporting();

                syncdata.getSyncExpense();

                syncdata.getSyncPrimarySale();

                syncdata.getSyncTourPrograme();

                syncdata.getSyncBalanceStock();

                syncdata.getPaymentCollectionData();

                syncdata.getSyncISRDetail();

                syncdata.checkoutlocation();

                syncdata.complaint();

                syncdata.mobileDetails();

                syncdata.SyncCompititor();

                syncdata.Geo_Fancing_Data();

                syncdata.CallWiseReason();

                syncdata.WritTimeUrlINFile();

                syncdata.getSyncRetailerComment();

                syncdata.getDailyreporting();

                syncdata.getSyncCompetitivePriceIntelligenceForm();

                syncdata.getSyncFeedbackSuggestionForm();

                syncdata.getSyncPendingClaimForm();

                syncdata.getProductInvestigationReport();

                syncdata.getComplaintReport();

                syncdata.getTravellingExpenseBill();

                syncdata.getSyncCompetitorNewProductLanchReport();

                syncdata.getSyncDailyProspectingReport();

                // The returned "Y" or "N" decides whether local rows are marked in onPostExecute.
                sync = syncdata.getalldata();

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sync;
        }

        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(String sync) {
            if (sync.equals("Y")) {
                System.out.println("Alarm Receiver response y------------");
                // The sync status is removed first, then every listed table gets delete_status =
                // 1.
                db.deleteStatusOfSyncData();
                // cv is a shared field, so it is cleared first; this way delete_status is the only
                // value written to every table.
                cv.clear();
                cv.put("delete_status", 1);
                db.UpdateDataStatus("track_location", cv);
                db.UpdateDataStatus("gift_table", cv);
                db.UpdateDataStatus("Payment_Collection_Data", cv);
                db.UpdateDataStatus("daily_report_store_table", cv);
                db.UpdateDataStatus("Root_Plan", cv);
                db.UpdateDataStatus("Balance_Stock", cv);
                db.UpdateDataStatus("new_track", cv);
                db.UpdateDataStatus("damage_replace_table", cv);
                db.UpdateDataStatus("attendance_store_table", cv);
                db.UpdateDataStatus("tempdatastore", cv);
                db.UpdateDataStatus("customer_store_table", cv);
                db.UpdateDataStatus("daily_report_store_table", cv);
                db.UpdateDataStatus("ISR_Detail", cv);
                db.UpdateDataStatus("check_out", cv);
                db.UpdateDataStatus("complaint_table", cv);
                db.UpdateDataStatus("Primary_Sale", cv);
                db.UpdateDataStatus("Compittior_Table", cv);
                db.UpdateDataStatus("geofancing_timedetails_table", cv);

                db.UpdateDataStatus("reason", cv);
                db.UpdateDataStatus("comment_data", cv);
                dm.UpdateDataStatus("competitive_price_intelligence", cv);
                dm.UpdateDataStatus("feedback_suggestion", cv);
                dm.UpdateDataStatus("pending_claim", cv);
                dm.UpdateDataStatus("travelling_expense_bill", cv);
                dm.UpdateDataStatus("complaint_report", cv);
                dm.UpdateDataStatus("product_investigation_report", cv);
                dm.UpdateDataStatus("DAILY_PROSPECTING_WORK", cv);
                dm.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", cv);
                dm.UpdateDataStatus("retailer_location_insert", cv);

                // Delete the previous month's sync file
                SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                try {
                    Calendar now = Calendar.getInstance();
                    String monthly = String.valueOf(new SimpleDateFormat("yyyyMM").format(now.getTime()));
                    Date d = format.parse(monthly);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    cal.add(Calendar.MONTH, -1);
                    String date = format.format(cal.getTime());
                    Date date1 = format.parse(String.valueOf(date));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date1);

                    // The file sits under BaseProductData at the root of external storage, named
                    // by month followed by "sync.txt".
                    File file = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + date + "sync.txt");
                    // A missing file is simply skipped, and the result of delete is not checked.
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (sync.equals("N")) {
                System.out.println("Alarm Receiver response N------------");
            } else {
                System.out.println("Alarm Receiver response No Response------------");
            }
        }
    }
}
