/*
 * Shows daily report entries in a RecyclerView, one row per DailyReportingModel, and narrows them
 * by user name through the Filter that getFilter returns. Two list references are kept: mListData
 * is the full source that filtering scans, and mFilterListData is what getItemCount and the click
 * handlers read. Both start as the same list, and publishResults swaps in a new filtered list
 * before refreshing. Binding a row fills its text views, loads up to three images for certain work
 * statuses, and wires taps to dial, message, detail dialogs or an image screen.
 */
package pritalor.msell.dailyreporting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.Rasna.DailyReportingDisplayImageRasna;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

public class DailyReportingAdapter extends RecyclerView.Adapter<DailyReportingAdapter.ViewHolder> implements Filterable {

    Context mCtx;
    private List<DailyReportingModel> mListData;
    private List<DailyReportingModel> mFilterListData;
    /**
     * One filter instance is created with the adapter and handed out by every getFilter call.
     */
    private DailyReportingAdapter.ItemFilter itemFilter = new DailyReportingAdapter.ItemFilter();
    /**
     * Read only by getItemCount, where both branches return the same count.
     */
    boolean showShimmer = true;
    DailyReportingModel dailyReportingModel, mDistryviewModel;
    DataBaseManipulate db;

    /**
     * company_id is refreshed from the database on every bind. working_status and order_id are
     * overwritten on each row tap, so these fields hold the most recent values, not per-row ones.
     */
    String company_id = "",working_status = "",image1 = "",image2 = "",image3 = "",order_id = "";

    public DailyReportingAdapter(Context mCtx, List<DailyReportingModel> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
        // Both fields point at the same list object, so until the first filter result is published
        // the adapter shows every item.
        this.mFilterListData = mListData;

    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    @Override
    public DailyReportingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_reporting_adapter, parent, false);
        return new DailyReportingAdapter.ViewHolder(view);
    }

    /**
     * mName and mNo are shared by every row and click handler. Each parse of a name string
     * overwrites them.
     */
    String mName = "";
    String mNo = "";

    @Override
    public void onBindViewHolder(DailyReportingAdapter.ViewHolder holder, int position) {
        dailyReportingModel = mListData.get(position);
        // Both lists are indexed by the same adapter position, and the rest of the bind reads only
        // from mDistryviewModel.
        mDistryviewModel = mFilterListData.get(position);

        // A new DataBaseManipulate is created on each bind to read the company id that the row tap
        // checks later.
        db = new DataBaseManipulate(mCtx);
        company_id = db.getCompanyId();

        // Names are stored as "name\nnumber"
        if (mDistryviewModel.getDealer_name() != null && !mDistryviewModel.getDealer_name().isEmpty()) {
            String mUserId = mDistryviewModel.getDealer_name();
            String[] parts = mUserId.split("\n");
            // Each pass assigns the same values. For "A\n123", mName becomes "A" and mNo becomes
            // "123". Without a newline, mNo becomes "". Only mName is shown here.
            for (int i = 0; i < parts.length; i++) {
                mName = parts[0];
                mNo = parts.length > 1 ? parts[1] : "";
            }
            holder.dailyReporting_dealerName_tv.setText(mName);
        } else {
            holder.dailyReporting_dealerName_tv.setText("");
        }

        // Each text field falls back to an empty string so that a recycled row does not keep text
        // from the item it showed before.
        if (mDistryviewModel.getUser_name() != null && !mDistryviewModel.getUser_name().isEmpty()) {
            holder.dailyReporting_userName_tv.setText(mDistryviewModel.getUser_name());
        } else {
            holder.dailyReporting_userName_tv.setText("");
        }

        if (mDistryviewModel.getWork_status_name() != null && !mDistryviewModel.getWork_status_name().isEmpty()) {
            holder.dailyReporting_wStatusName_tv.setText(mDistryviewModel.getWork_status_name());
        } else {
            holder.dailyReporting_wStatusName_tv.setText("");
        }

        if (mDistryviewModel.getWdate() != null && !mDistryviewModel.getWdate().isEmpty()) {
            holder.dailyReporting_date_tv.setText(mDistryviewModel.getWdate());
        } else {
            holder.dailyReporting_date_tv.setText("");
        }

        if (mDistryviewModel.getWorking_with() != null && !mDistryviewModel.getWorking_with().isEmpty()) {
            holder.dailyReporting_wStatus_tv.setText(mDistryviewModel.getWorking_with());
        } else {
            holder.dailyReporting_wStatus_tv.setText("");
        }

        if (mDistryviewModel.getRemarks() != null && !mDistryviewModel.getRemarks().isEmpty()) {
            holder.dailyReporting_remarks_tv.setText(mDistryviewModel.getRemarks());
        } else {
            holder.dailyReporting_remarks_tv.setText("");
        }



        // The match is exact and case-sensitive against six status names. Any other status, or a
        // null one, hides the image strip.
        if (mDistryviewModel.getWork_status_name() != null && (
                mDistryviewModel.getWork_status_name().equals("PROMOTIONAL-ACTIVITY") ||
                mDistryviewModel.getWork_status_name().equals("DISTRIBUTOR STOCK TAKING") ||
                mDistryviewModel.getWork_status_name().equals("TEAM MEETING") ||
                mDistryviewModel.getWork_status_name().equals("DISPLAY") ||
                mDistryviewModel.getWork_status_name().equals("HO RO CFA VISIT") ||
                mDistryviewModel.getWork_status_name().equals("MARKET VISIT"))){

            holder.imageLayout.setVisibility(View.VISIBLE);


            // The image URL is Variables.image_url with the stored file name appended to it.
            if (mDistryviewModel.getImage_name1() != null && !mDistryviewModel.getImage_name1().isEmpty()) {
                Glide.with(mCtx)
                        .load(Variables.image_url+mDistryviewModel.getImage_name1())
                        .into(holder.imageDr1);
            } else {
                // Clearing matters because holders are recycled: without it, an empty slot would
                // keep the image loaded for an earlier row.
                Glide.with(mCtx).clear(holder.imageDr1);
            }

            if (mDistryviewModel.getImage_name2() != null && !mDistryviewModel.getImage_name2().isEmpty()) {
                Glide.with(mCtx)
                        .load(Variables.image_url+mDistryviewModel.getImage_name2())
                        .into(holder.imageDr2);
            } else {
                Glide.with(mCtx).clear(holder.imageDr2);
            }

            if (mDistryviewModel.getImage_name3() != null && !mDistryviewModel.getImage_name3().isEmpty()) {
                Glide.with(mCtx)
                        .load(Variables.image_url+mDistryviewModel.getImage_name3())
                        .into(holder.imageDr3);
            } else {
                Glide.with(mCtx).clear(holder.imageDr3);
            }
        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }



        // The phone number comes from the second line of the user name, not from the dealer name
        // shown on the row.
        holder.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so the handler reads whatever item sits
                // at that index in mFilterListData when it is tapped.
                String mUserId = mFilterListData.get(position).getUser_name();
                String[] parts = mUserId.split("\n");
                for (int i = 0; i < parts.length; i++) {
                    mName = parts[0];
                    mNo = parts.length > 1 ? parts[1] : "";
                }
                String phone = mNo;
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + phone));
                mCtx.startActivity(phoneIntent);

            }
        });


        holder.whatsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mUserId = mFilterListData.get(position).getUser_name();
                String[] parts = mUserId.split("\n");
                for (int i = 0; i < parts.length; i++) {
                    mName = parts[0];
                    mNo = parts.length > 1 ? parts[1] : "";
                }
                // An smsto URI with ACTION_SENDTO opens a message screen for the number parsed
                // from the user name's second line.
                Uri uri = Uri.parse("smsto:" + mNo);
                Intent whatssappIntent = new Intent(Intent.ACTION_SENDTO, uri);
                // The intent is limited to one app package, so it resolves only when that app is
                // installed.
                whatssappIntent.setPackage("com.whatsapp");
                mCtx.startActivity(whatssappIntent);
            }
        });

        holder.dailyReporting_wStatusName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null field opens nothing. An empty string still opens a dialog with blank
                // text. The same rule applies to the date, working-with and remarks dialogs below.
                if (mFilterListData.get(position).getWork_status_name() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupView_item_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupView_item_tv.setText(mFilterListData.get(position).getWork_status_name());
                    LinearLayout containerLayout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    containerLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.dailyReporting_date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterListData.get(position).getWdate() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupView_item_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupView_item_tv.setText(mFilterListData.get(position).getWdate());
                    LinearLayout containerLayout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    containerLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.dailyReporting_wStatus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterListData.get(position).getWorking_with() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupView_item_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupView_item_tv.setText(mFilterListData.get(position).getWorking_with());
                    LinearLayout containerLayout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    containerLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.dailyReporting_remarks_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterListData.get(position).getRemarks() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupView_item_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupView_item_tv.setText(mFilterListData.get(position).getRemarks());
                    LinearLayout containerLayout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    containerLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // The whole-row tap does something only for one company and the DISPLAY status. For any
        // other row it has no effect.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                working_status = mFilterListData.get(position).getWork_status_name();
                order_id = mFilterListData.get(position).getOrder_id();

                // User id and date range are read from saved preferences at tap time, not from the
                // row.
                String user_id =  Constants.getPrefrence(mCtx, "User_id");
                String f_date = Constants.getPrefrence(mCtx, "f_date");
                String t_date = Constants.getPrefrence(mCtx, "t_date");


                // Both checks must pass: the company id equals "213" and the work status equals
                // "DISPLAY", ignoring case. The emptiness checks come first so that no comparison
                // runs on empty values.
                if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213") &&
                        !TextUtils.isEmpty(working_status) && working_status.equalsIgnoreCase("DISPLAY")){

                    Intent intent = new Intent(mCtx, DailyReportingDisplayImageRasna.class);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("from_date", f_date);
                    intent.putExtra("to_date", t_date);
                    intent.putExtra("user_id", user_id);
                    mCtx.startActivity(intent);

                }


            }
        });



    }

    @Override
    public int getItemCount() {
        // The count always follows the current filtered list, so a filter that keeps nothing
        // leaves the list empty.
        if (!showShimmer) {
            return mFilterListData.size();
        } else {
            return mFilterListData.size();
        }
    }

    /**
     * Looks up every row view once when the holder is created, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dailyReporting_dealerName_tv, dailyReporting_userName_tv,
                dailyReporting_date_tv, dailyReporting_wStatus_tv, dailyReporting_remarks_tv, dailyReporting_wStatusName_tv;
        ImageView whatsBtn, callBtn, imageDr1, imageDr2, imageDr3;
        LinearLayout linearLayout, imageLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            dailyReporting_dealerName_tv = (TextView) itemView.findViewById(R.id.dailyReporting_dealerName_tv);
            dailyReporting_userName_tv = (TextView) itemView.findViewById(R.id.dailyReporting_userName_tv);
            dailyReporting_date_tv = (TextView) itemView.findViewById(R.id.dailyReporting_date_tv);
            dailyReporting_wStatusName_tv = (TextView) itemView.findViewById(R.id.dailyReporting_wStatusName_tv);
            dailyReporting_wStatus_tv = (TextView) itemView.findViewById(R.id.dailyReporting_wStatus_tv);
            dailyReporting_remarks_tv = (TextView) itemView.findViewById(R.id.dailyReporting_remarks_tv);
            whatsBtn = (ImageView) itemView.findViewById(R.id.whatsBtn);
            callBtn = (ImageView) itemView.findViewById(R.id.callBtn);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.linearLayout);
            imageLayout = (LinearLayout)itemView.findViewById(R.id.image_layout);
            imageDr1 = (ImageView)itemView.findViewById(R.id.image_dr1);
            imageDr2 = (ImageView)itemView.findViewById(R.id.image_dr2);
            imageDr3 = (ImageView)itemView.findViewById(R.id.image_dr3);


        }
    }

    /**
     * Performs case-insensitive substring matching on user name over the full list, then publishes
     * the matches as the new displayed list.
     */
    private class ItemFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lower-casing both sides makes the match case-insensitive. An empty constraint is
            // contained in every name, so every item is kept.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            List<DailyReportingModel> list = mListData;
            int count = list.size();
            // A fresh list is built rather than editing mListData, so the full source is left
            // intact for the next search.
            final ArrayList<DailyReportingModel> nlist = new ArrayList<DailyReportingModel>(count);
            String filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getUser_name();
                DailyReportingModel mViewModel = list.get(i);

                if (filterableString.toLowerCase().contains(filterString)) {

                    nlist.add(mViewModel);
                }
            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filtered list replaces the displayed one, and notifyDataSetChanged redraws all
            // rows because positions may all have shifted.
            mFilterListData = (List<DailyReportingModel>) results.values;
            notifyDataSetChanged();
        }
    }

}
