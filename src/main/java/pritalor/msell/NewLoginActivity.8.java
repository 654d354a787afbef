package pritalor.msell;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SimpleHTTPConnection;
import pritalor.msell.newcommon.Variables;

public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    Context context ;
    String name;
    long ss;
    boolean networkStatus = true;

    private class CheckLoginforlivedata extends AsyncTask<String, Void, String> {
        String name = "", pass = "", imei = "";
        private Context context;
        CheckLoginforlivedata(Context context, String name, String pass, String imei) {
            this.context = context;
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... urls) {
            String result = SimpleHTTPConnection.sendByGET(urls[0]);
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            try {
                if (result != null && result.equalsIgnoreCase("TRUE")) {
                    int verCode = Variables.getApplicationVersionCode(this.context);
                    String verName = Variables.getApplicationVersionName(this.context);
                    String url = Variables.main_url + "update_data_v32.php?imei=" + this.imei + "&uname=" + this.name.replace(" ", "%20") + "&pass=" + this.pass.replace(" ", "%20") + "&v_code=" + verCode + "&v_name=" + verName.replace(" ", "%20") + "&firstlogin=" + NewLoginActivity.this.firstlogin;
                    new LoadLoginDataLivedata(this.context, this.name, this.pass, this.imei).execute(url);
                } else {
                    if (!NewLoginActivity.this.networkStatus) {
                        Constants.customToast(NewLoginActivity.this, "Internet Connection problem", 2);
                    }
                    if (result.equals("FALSE")) {
                        Constants.customToast(NewLoginActivity.this, "Please Try Again Username And Password Is Incorrect.", 1);
                    }
                    if (result.isEmpty()) {
                        Constants.customToast(NewLoginActivity.this, "Internet speed slow please try again", 2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }private class LoadLoginDataUpdate extends AsyncTask<String, Void, String> {
        String name = "", pass = "", imei = "";
        private Context context;
        private ProgressDialog dialogdata;
        LoadLoginDataUpdate(Context context, String name, String pass, String imei) {
            this.context = context;
            this.dialogdata = new ProgressDialog(this.context);
            this.dialogdata.setCancelable(false);
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }
        @Override
        protected String doInBackground(String... urls) {
            String result = SimpleHTTPConnection.sendByGET(urls[0]);
            return result;
        }
    }
    private class LoadLoginDataLivedata extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // Rethrows any throwable without having to declare it.
        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    String imei;
    String firstlogin = "";


}
