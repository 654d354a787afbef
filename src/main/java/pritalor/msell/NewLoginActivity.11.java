package pritalor.msell;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SimpleHTTPConnection;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    EditText u_name, u_pass;
    Context context;
    boolean networkStatus = true;
    String imei;
    DataBaseManipulate dm;
    ContentValues cv;
    long ss;
    String firstlogin = "";
    Validation v;
    String name;
    private class CheckLogin extends AsyncTask<String, Void, String> {
        private Context context;
        String name = "", pass = "", imei = "";
        private ProgressDialog dialog;

        CheckLogin(Context context, String name, String pass, String imei) {
            this.context = context;
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(NewLoginActivity.this);
            dialog.setMessage("Please wait...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String url = strings[0];
            String Data = SimpleHTTPConnection.sendByGET(url);
            return Data;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (s != null && s.equalsIgnoreCase("TRUE")) {
                    int version_code = Variables.getApplicationVersionCode(context);
                    String version_name = Variables.getApplicationVersionName(context);
                    dialog.dismiss();

                    String urls = Variables.main_url + "update_data_v32.php?imei=" +
                            imei + "&uname=" + name.replace(" ", "%20") + "&pass=" + pass.replace(" ", "%20") + "&v_code=" + version_code + "&v_name=" + version_name.replace(" ", "%20") + "&firstlogin=" + firstlogin;
                    LoadLoginData loadLoginData = new LoadLoginData(context, name, pass, imei);
                    loadLoginData.execute(urls);

                } else {
                    if (networkStatus == false) {
                        dialog.dismiss();
                        Toast.makeText(context, "Internet Connection Problem", Toast.LENGTH_SHORT).show();
                    }
                    if (s.equals("FALSE")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(context, "Please Try Again , Username and Password is Incorrect.", Toast.LENGTH_LONG).show();
                    }
                    if (s.trim().equals("")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(getApplicationContext(), "Internet Speed Slow Please try again later!", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    // Loads the user's data after a successful login
    private class LoadLoginData extends AsyncTask<String, Void, String> {
        private ProgressDialog dialogdata;


        @Override
        protected void onPreExecute() {
            dialogdata.setMessage("Loading Data...");
            dialogdata.show();
            dialogdata.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialogdata.setContentView(R.layout.layout_progress_dialog);
            dialogdata.setCancelable(false);
            super.onPreExecute();
        }


        private void insertDealerss(JSONArray jArray) {

            for (int i = 0; i < jArray.length(); i++) {

                try {
                    JSONObject jObject = jArray.getJSONObject(i);

                    if (jObject != null) {
                        int id = Integer.valueOf(jObject.getString("id"));
                        String name1 = jObject.getString("name");


                        cv.clear();
                        cv.put("ss_id", id);
                        cv.put("ss_name", name1);

                        dm.InsertData("dealer_ss", cv, "ss_id");

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }

    }

    private class CheckLogin1 extends AsyncTask<String, Void, String> {
        private Context context;
        String name = "", pass = "", imei = "";
        private ProgressDialog dialog;

        CheckLogin1(Context context, String name, String pass, String imei) {
            this.context = context;
            dialog = new ProgressDialog(context);
            this.name = name;
            this.pass = pass;
            this.imei = imei;
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Please wait...");
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String url = strings[0];
            String Data = SimpleHTTPConnection.sendByGET(url);
            return Data;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                String url;
                if (s != null && s.equalsIgnoreCase("TRUE")) {
                    int version_code = Variables.getApplicationVersionCode(context);
                    String version_name = Variables.getApplicationVersionName(context);

                    url = Variables.main_url + "update_data_v32.php?imei=" +
                            imei + "&uname=" + name.replace(" ", "%20") + "&pass=" + pass.replace(" ", "%20") + "&v_code=" + version_code + "&v_name=" + version_name.replace(" ", "%20") + "&firstlogin=" + firstlogin;
                    dialog.dismiss();
                    LoadLoginDataUpdate loadLoginData = new LoadLoginDataUpdate(context, name, pass, imei);
                    loadLoginData.execute(url);

                } else {
                    if (networkStatus == false) {
                        dialog.dismiss();
                        Constants.customToast(NewLoginActivity.this, "Internet Connection problem", 2);
                    }
                    if (s.equals("FALSE")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Constants.customToast(NewLoginActivity.this, "Please Try Again Username And Password Is Incorrect.", 1);
                    }
                    if (s.isEmpty()) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Constants.customToast(NewLoginActivity.this, "Internet speed slow please try again", 2);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
