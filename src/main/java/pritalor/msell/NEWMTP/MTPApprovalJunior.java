package pritalor.msell.NEWMTP;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

/**
 * Lists the juniors whose tour plans for the month in the "crntdate" preference wait for the
 * user's approval. Tapping a junior opens MTPJuniorDataActivity (through MtpJuniorAdapter), which
 * comes back here after a decision.
 */
public class MTPApprovalJunior extends AppCompatActivity {

    private Context mCtx;
    private ListView mMtpJuniorListView;
    private TextView mMonthTextView;
    private String userUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtp_approval_junior);
        mCtx = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("MTP Approval");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mMonthTextView = findViewById(R.id.mtp_approval_month);
        mMtpJuniorListView = findViewById(R.id.mtp_junior_listview);

        String month = Constants.getPrefrence(mCtx, "crntdate");
        mMonthTextView.setText(month);
        if (new ConnectionDetector(mCtx).isConnectingToInternet()) {
            userUrl = Variables.main_url + "mtp_approval_user_list.php" + "?userid="
                    + Constants.getPrefrence(mCtx, "User_id") + "&month=" + month;
            new MTPJuniorAsyncTask().execute(userUrl);
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Reads a "result" array of person_id and person_fullname, as the daily expense approval list
     * does, and leaves out entries with an empty or "null" id.
     */
    private class MTPJuniorAsyncTask extends AsyncTask<String, String, JSONObject> {
        private ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            pDialog = new ACProgressFlower.Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            return new JSONParser().getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            ArrayList<MtpJuniorModel> juniors = new ArrayList<>();
            try {
                if (json != null) {
                    JSONArray user = json.getJSONArray("result");
                    for (int i = 0; i < user.length(); i++) {
                        JSONObject c = user.getJSONObject(i);
                        String id = c.getString("person_id");
                        if (!id.isEmpty() && !id.equals("null")) {
                            MtpJuniorModel model = new MtpJuniorModel();
                            model.setId(id);
                            model.setName(c.getString("person_fullname"));
                            juniors.add(model);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mMtpJuniorListView.setAdapter(new MtpJuniorAdapter(mCtx, juniors));
            if (juniors.isEmpty()) {
                Toast.makeText(mCtx, "No Records Found !!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
