/*
 * Backs a searchable list of team members. It keeps the full list and a shown list, which start as
 * the same list; ItemFilter builds a new list of members whose name or mobile contains the search
 * text, ignoring case, and publishResults swaps it in. Each row shows name, role, mobile, version
 * and colour-coded attendance and sale statuses, and loads the profile photo through Picasso.
 * Tapping the photo opens an image viewer, the name opens a calendar view, the message icon opens
 * a dialog that sends through the hosting TotalTeamDetail activity, and the mobile number opens
 * the dialer.
 */
package pritalor.msell.newadapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.TotalTeamDetail;
import pritalor.msell.WViewImageActivity1;
import pritalor.msell.modelpackage.TotalTeamModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.oneview.OneViewCalenderViewActivity;

public class UserTotalTeamRecyclerAdapter extends BaseAdapter implements Filterable {

    /**
     * Full list that every filter pass searches, so a new search is run against all members and
     * not only the current matches.
     */
    ArrayList<TotalTeamModel> mUserTotalTeamArrayList;
    Context mCtx;
    Dialog mDialog;
    /**
     * Members currently shown; getCount, getItem and getView all read this list.
     */
    private List<TotalTeamModel> mFilterListData;
    String user_id = "";

    private int resource;

    public UserTotalTeamRecyclerAdapter(Context mCtx, ArrayList<TotalTeamModel> mUserTotalTeamArrayList) {

        this.mUserTotalTeamArrayList = mUserTotalTeamArrayList;
        this.mCtx = mCtx;
        mFilterListData = mUserTotalTeamArrayList;
        this.user_id = user_id;

    }

    private ItemFilter itemFilter = new ItemFilter();

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    @Override
    public int getCount() {
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mFilterListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, so one member can get different ids after a
        // search.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // A new row is inflated on every call, ignoring convertView, so no colour or listener
        // carries over from another row.
        View view1 = LayoutInflater.from(mCtx).inflate(R.layout.total_teamlist, null);

        final TotalTeamModel userTeamModel = mFilterListData.get(i);

        CircleImageView attendance_image = view1.findViewById(R.id.attendance_imageitem_txtview);
        TextView attendanceStatusTextView = view1.findViewById(R.id.team_attendance_status);
        TextView saleStatusTextView = view1.findViewById(R.id.team_sale_status);
        TextView userMobile = view1.findViewById(R.id.team_user_mobile);
        ImageView messages = view1.findViewById(R.id.attendance_mtp_beat);
        TextView teamVersion = view1.findViewById(R.id.team_version);

        TextView user_name_textview = view1.findViewById(R.id.attendance_usernamelistitem_txtview);

        attendanceStatusTextView.setText(Html.fromHtml(userTeamModel.getAtt_status()));
        saleStatusTextView.setText(Html.fromHtml(userTeamModel.getSale_status()));
        userMobile.setText(userTeamModel.getMobile());
        user_name_textview.setText(userTeamModel.getUser_name() + "\n" + userTeamModel.getRole_name());
        teamVersion.setText(Html.fromHtml(userTeamModel.getVersionName()));

        String attStatus = userTeamModel.getAtt_status();
        // The colour is chosen from the raw status string, so only the exact words NO and YES, in
        // any case, are coloured; any other value, such as one wrapped in HTML tags, keeps the
        // layout's colour.
        if (attStatus.equalsIgnoreCase("NO")) {
            attendanceStatusTextView.setTextColor(Color.RED);
        } else if (attStatus.equalsIgnoreCase("YES")) {
            attendanceStatusTextView.setTextColor(Color.GREEN);
        }

        String saleStatus = userTeamModel.getSale_status();
        if (saleStatus.equalsIgnoreCase("NO")) {
            saleStatusTextView.setTextColor(Color.RED);
        } else if (saleStatus.equalsIgnoreCase("YES")) {
            saleStatusTextView.setTextColor(Color.GREEN);
        }

        // The photo is loaded only for a non-empty path, joined to Variables.image_url; otherwise
        // the image from the layout stays.
        if (userTeamModel.getProfile_image() != null && !userTeamModel.getProfile_image().isEmpty()) {
            Picasso.with(mCtx)
                    .load(Variables.image_url + userTeamModel.getProfile_image())
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(attendance_image);
        }

        attendance_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String profile_img = userTeamModel.getProfile_image();
                // A null path becomes empty here. An empty path, "na" in any case and the literal
                // "null" all count as no image.
                profile_img = profile_img == null ? "" : profile_img;

                if (profile_img.equals("") || profile_img.equalsIgnoreCase("na") || profile_img == null || profile_img.equals("null")) {
                    ToastMessage.getInstance(mCtx).showSmallMessage("No Image Available !!");
                } else {
                    String image_url_thumbnail = Variables.image_url;
                    Intent intent = new Intent(mCtx, WViewImageActivity1.class);
                    // The viewer is given the relative path, not the joined URL.
                    intent.putExtra("product_img_path", profile_img);
                    mCtx.startActivity(intent);
                }
            }
        });

        // Captured per row so each click handler opens the member shown in that row.
        final String userId = mFilterListData.get(i).getUserID();
        final String userNameText = mFilterListData.get(i).getUser_name();
        final String designation = mFilterListData.get(i).getRole_name();
        user_name_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, OneViewCalenderViewActivity.class);
                intent.putExtra("Junior_id", userId);
                intent.putExtra("junior_name", userNameText);
                // The preference is written before the activity starts, so it is already set when
                // that activity is created.
                Constants.setPrefrence(mCtx, "one_view_data", "3");
                intent.putExtra("junior_desig", designation);
                mCtx.startActivity(intent);
            }
        });

        messages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String usrID = userTeamModel.getUserID();
                    requestAddRemarksProductiveDialog(mCtx, usrID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        userMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does
                // not place the call.
                intent.setData(Uri.parse("tel:" + userTeamModel.getMobile()));
                mCtx.startActivity(intent);
            }
        });

        return view1;
    }


    /**
     * Each call replaces mDialog, so the dialog's buttons close whichever dialog was opened last.
     * The context must be a TotalTeamDetail activity, because sending casts it to that type.
     */
    private void requestAddRemarksProductiveDialog(final Context context, final String userIDD) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_message_send);
        mDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        // Dims the screen behind the dialog by half and stretches the dialog to the full window
        // width.
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        final EditText mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        Button mDialogAddButton = (Button) mDialog.findViewById(R.id.addremarks_btn);     //Dialog Add button and onclick listener
        Button mDialogExitButton = (Button) mDialog.findViewById(R.id.addexit_btn);        //Dialog exit button and onclick listener
        mDialog.show();

        mDialogAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = mDialogRemarksEditText.getText().toString();
                // Any non-empty text is sent, including text made only of spaces, and the dialog
                // closes only after a send.
                if (!message.equals("") && message != null && !message.isEmpty()) {
                    ((TotalTeamDetail) context).sendMessageJunior(userIDD, message);
                    mDialog.dismiss();
                } else {
                    Constants.customToast(context, "please enter message", 1);
                }
            }
        });
        mDialogExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Matches members by name or mobile, ignoring case, and replaces the shown list with the
     * matches.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // An empty search text matches every member, since every string contains the empty
            // string.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<TotalTeamModel> list = mUserTotalTeamArrayList;

            int count = list.size();
            final ArrayList<TotalTeamModel> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getUser_name();
                String mobile = list.get(i).getMobile();

                TotalTeamModel userCallReportModel = list.get(i);
                // For example, "ram" matches a member named Ramesh, and "98" matches any mobile
                // containing those digits.
                if (filterableString.toLowerCase().contains(filterString) || mobile.toLowerCase().contains(filterString)) {

                    userCallReportModel.getAtt_status();
                    userCallReportModel.getMobile();
                    userCallReportModel.getProfile_image();
                    userCallReportModel.getRole_name();
                    userCallReportModel.getSale_status();
                    userCallReportModel.getUserID();
                    userCallReportModel.getVersionName();

                    userCallReportModel.getAtt_status();


                    nlist.add(userCallReportModel);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread, so the shown list is swapped and redrawn there
            // and never from the filtering thread.
            mFilterListData = (List<TotalTeamModel>) results.values;
            notifyDataSetChanged();
        }
    }

}
