/*
 * Lists complaints in a ListView and, when a row's name is tapped, opens a dialog that shows that
 * complaint's stage on a three-step progress bar and loads its history from the server. getView
 * binds each ComplaintStatusModel to a row and, on a click, stores the complaint id in juniorMtpId
 * and the stage in status11. showStatus then builds the dialog and calls mtpJunior, which starts
 * MTPJuniorAsyncTask. The task downloads JSON in the background and, back on the UI thread, fills
 * the dialog's list through ComplaintStatusDataListAdapter. juniorMtpId, status11 and
 * mSchemeListView are shared fields, so the click handler must set them before showStatus and the
 * task read them.
 */
package pritalor.msell.allcomplaint;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.kofigyan.stateprogressbar.StateProgressBar;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintStatusAdapter extends BaseAdapter {
    private Context mCtx;
    private List<ComplaintStatusModel> mListData1;
    /**
     * Overwritten on every getView call, so it only holds the row bound most recently, not the row
     * that was clicked.
     */
    private ComplaintStatusModel mtpJuniorModel;
    private ComplaintStatusDatamodel mComplaintStatusdataModel;
    private ComplaintStatusDataListAdapter mtpJuniorAdapter1;
    private JSONArray user;
    private ArrayList<ComplaintStatusDatamodel> mMtpJuniorListData1;
    private ConnectionDetector mConnectionDetector;
    private String userUrl;
    /**
     * Stage text of the tapped complaint, compared in showStatus against the three step labels.
     */
    private String status11;
    /**
     * List inside the dialog opened last; the task sets its adapter here once the reply arrives.
     */
    private ListView mSchemeListView;
    /**
     * Keeps the caller's list by reference; getCount and getItem read it directly, so later
     * changes to that list show up after notifyDataSetChanged.
     */
    ComplaintStatusAdapter(Context ctx,
                ArrayList<ComplaintStatusModel> usersMtpJuniorList) {
        this.mCtx = ctx;
        this.mListData1 = usersMtpJuniorList;
    }
    @Override
    public int getCount() {
        return mListData1.size();
    }
    @Override
    public Object getItem(int position) {
        return mListData1.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }
    /**
     * Caches the four TextViews in the row's tag so a recycled row skips the findViewById lookups.
     */
    class ViewHolder  {
        TextView name,date,complaintid,type;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        mtpJuniorModel = (ComplaintStatusModel) getItem(position);
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mCtx);
            // Inflated with a null parent, so the row root's layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.complaitlist, null);
            holder.date = (TextView) convertView.findViewById(R.id.complaint_date);
            holder.name = (TextView) convertView.findViewById(R.id.complaint_junior_name);
            holder.complaintid = (TextView) convertView.findViewById(R.id.complaint_junior_complaintid);
            holder.type = (TextView) convertView.findViewById(R.id.complaint_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mtpJuniorModel.getDealerretailername());
        holder.date.setText(mtpJuniorModel.getDate());
        // The personid value is what the row shows as the complaint id.
        holder.complaintid.setText(mtpJuniorModel.getPersonid());
        holder.type.setText(mtpJuniorModel.getType());
        // Only the name view reacts to taps; a new listener per bind captures this row's position.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item again by position instead of using mtpJuniorModel, because by
                // click time that field holds whichever row was bound last.
                juniorMtpId = ((ComplaintStatusModel) getItem(position)).getPersonid();
                Constants.getPrefrence(mCtx, "crntdate");
                // A null id ignores the tap and opens no dialog.
                if (juniorMtpId != null) {
                    // The stage comes from ComplaintStatus.getType for the same position, so that
                    // list must line up with this adapter's list.
                    status11 = ComplaintStatus.getType(position);
                    showStatus();
                }
            }
        });
        return convertView;
    }
    private void showStatus(){
        final Dialog dialog = new Dialog(mCtx,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schemedialog);
        // Labels for the three steps, in the same order as state numbers ONE to THREE.
        String[] description = new String[]{"INITIATE", "ON PROGRESS", "CLOSED"};
        // Copies the window's current attributes and widens only the width, height and gravity, so
        // the dialog spans the screen and sits centred.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        StateProgressBar progressBar= (StateProgressBar) dialog.findViewById(R.id.complaint_progress);
        progressBar.setVisibility(View.VISIBLE);
        // For example "ON PROGRESS" selects step TWO; a value matching none of the three labels
        // leaves the bar at its default step.
        if(status11.equals("INITIATE")){
            progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
        }
        if(status11.equals("ON PROGRESS")){
            progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
        }
        if(status11.equals("CLOSED")){
            progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
        }
        // Maximum set to three so it matches the three description labels.
        progressBar.setMaxStateNumber(StateProgressBar.StateNumber.THREE);
        progressBar.setStateDescriptionData(description);
        // Kept in a field so onPostExecute can attach the history adapter after the network reply.
        mSchemeListView=(ListView) dialog.findViewById(R.id.schemeList);
        // The fetch starts before dialog.show, and its result fills the list later.
        mtpJunior();
        Button button = (Button) dialog.findViewById(R.id.scheme_cancel_btn);
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private String juniorMtpId;
    /**
     * Sends the history request for juniorMtpId; when there is no connection no request is made
     * and the dialog's list stays empty without a message.
     */
    private void mtpJunior() {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                // For example id 42 gives main_url followed by
                // "complaint_history.php?complaint_id=42".
                userUrl = Variables.main_url + "complaint_history.php?complaint_id=" + juniorMtpId;

                MTPJuniorAsyncTask task = new MTPJuniorAsyncTask();
                task.execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread; only doInBackground runs off it.
     */
    private class MTPJuniorAsyncTask extends
            AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner cannot be cancelled or touched away, so the user waits until the reply
            // is handled.
            pDialog = new ProgressDialog(mCtx);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();
            // Uses the userUrl field, which mtpJunior also passed as the task argument.
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // Dismissed first so the spinner closes even when parsing fails below.
            pDialog.dismiss();
            try {
                // Expects an object whose "result" array holds items with "date", "complaint_id"
                // and "msg" keys.
                user = json.getJSONArray("result");
                mMtpJuniorListData1 = new ArrayList<ComplaintStatusDatamodel>();
                if(user != null){
                    for (int i = 0; i < user.length(); i++) {
                        JSONObject c = user.getJSONObject(i);
                        mComplaintStatusdataModel = new ComplaintStatusDatamodel();
                        // getString throws JSONException when a key is missing, which leaves the
                        // loop and shows the toast; rows parsed before that are not shown, because
                        // the adapter is only set after the loop.
                        String dates = c.getString("date");
                        c.getString("complaint_id");
                        String message = c.getString("msg");
                        mComplaintStatusdataModel.setDate(dates);
                        mComplaintStatusdataModel.setText(message);
                        mMtpJuniorListData1.add(mComplaintStatusdataModel);
                    }
                    // A new adapter is built on each reply, replacing any list shown before.
                    mtpJuniorAdapter1 = new ComplaintStatusDataListAdapter(mCtx,
                            mMtpJuniorListData1);
                    mSchemeListView.setAdapter(mtpJuniorAdapter1);
                } else {
                    Toast.makeText(mCtx, "No Complaint", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(mCtx, "No Complaint", Toast.LENGTH_LONG).show();
            }
        }
    }
}
