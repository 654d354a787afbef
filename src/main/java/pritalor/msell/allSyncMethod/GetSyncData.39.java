package pritalor.msell.allSyncMethod;

import android.content.Context;
import android.os.AsyncTask;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Runs the image and file uploads; the static context is shared by every instance and must be set
 * before the task runs, since the company check reads preferences through it.
 */
public class GetSyncData {

    private static Context context;

    /**
     * Holds the line of the top stack frame of the latest caught exception; each catch overwrites
     * it before logging.
     */
    long currentLine;

    /**
     * Non-static inner task, so each instance keeps a reference to its enclosing GetSyncData.
     */
    public class GetImageResponseTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... params) {

            try {
                attendanceImageSYNC();
            } catch (Exception ex) {
                // This is the line where the exception was thrown, which may be inside the called
                // method rather than here.
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                // The log entry reads "Line Number: <n>: <message> GetSyncData <date> <time>".
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                SendingLImage();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                distributorDamageImageSYNC();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                retailerDamageImageSYNC();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                dealerPaymentImageSYNC();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {

                // The id is compared ignoring case. When it equals "252", only the AIPL expense
                // images are sent. Otherwise expense and daily prospecting images are sent, and an
                // exception in expenseImageSYNC skips the prospecting upload because both share
                // this try.
                if (Constants.getPrefrence(context, "Login_company_id").equalsIgnoreCase("252")) {
                    aiplExpenseImageSYNC();
                } else {
                    expenseImageSYNC();

                    getSyncDailyProspectingImage();
                }

            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                sendingEditImagesImageSYNC();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                sendingCallwiseReportigImageSYNC();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                uploadPdf();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                sendingSyncRetailerImageSYNC();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                sendingDailyReportingImage();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                retailerCommentImageSync();
            } catch (Exception ex) {
                currentLine = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String time = Validation.getDate() + " " + Validation.getTime();
                String result=ex.getMessage();
                String inFileName = "Line Number: "+currentLine+":"+" "+result+" "+"GetSyncData"+" "+time;
                Constants.appendLog(inFileName);
            }

            try {
                // The next three steps only print their stack trace and write nothing to the log
                // file.
                checkOutImageSync();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                meetingProspectFormImageSync();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                BalanceStockImageSync();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // These two calls have no try, so an exception from either leaves doInBackground
            // without reaching the return.
            SendingmerchandiseRequirementImage();

            SendingDealermerchandiseRequirementImage();

            // The result is never read, because onPostExecute does nothing with it.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
        }

    }

}
