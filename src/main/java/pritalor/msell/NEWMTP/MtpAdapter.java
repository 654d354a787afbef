/*
 * Feeds a list view with one row per MtpDetails. Each row shows date, task, town, two formatted
 * figures and an optional name header. getView inflates a fresh row for each position, fills it
 * from the item, and attaches click listeners that open a dialog with the full date, task or town
 * text. The list is held by reference, so changes to it appear once the owner notifies the
 * adapter.
 */
package pritalor.msell.NEWMTP;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

public class MtpAdapter extends BaseAdapter {

    private Context context;
    private int resource;
    private ArrayList<MtpDetails> mtpDetails;

    public MtpAdapter(Context context, int resource, ArrayList<MtpDetails> mtpDetails) {
        this.context = context;
        this.resource = resource;
        this.mtpDetails = mtpDetails;
    }

    @Override
    public int getCount() {
        return mtpDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return mtpDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // A new row is inflated every time and the recycled view passed in is ignored. Inflating
        // with a null parent means the layout params of the layout's root are not applied.
        view = layoutInflater.inflate(resource, null, false);
        final MtpDetails mtp = (MtpDetails) getItem(position);


        TextView date = (TextView) view.findViewById(R.id.event_date);
        TextView task = (TextView) view.findViewById(R.id.event_task);
        TextView town = (TextView) view.findViewById(R.id.event_town);
        TextView pc = (TextView) view.findViewById(R.id.event_pc);
        TextView rv = (TextView) view.findViewById(R.id.event_rv);
        TextView dealerName = view.findViewById(R.id.header_not_visited_tv);
        TextView nonVisitedTV = view.findViewById(R.id.nonVisitedTv);

        // pc and rv go through Constants.numberFormat before display; date1 and date2 hold these
        // figures, not dates.
        String date1 = Constants.numberFormat(mtp.getPc());
        String date2 = Constants.numberFormat(mtp.getRv());
        String dealer_name = mtp.getDealerName();
        String ss_name = mtp.getSuperStockistName();

        // The distributor name takes priority over the super stockist name. Example: dealer "" and
        // SS "North Depot" shows "SS Name" over "North Depot"; if both are empty, the header and
        // value are hidden. Both names must be non-null, since isEmpty is called on them.
        if (!dealer_name.isEmpty()) {
            dealerName.setVisibility(View.VISIBLE);
            nonVisitedTV.setVisibility(View.VISIBLE);
            dealerName.setText("Distributor Name");
            nonVisitedTV.setText(dealer_name);
        } else if (!ss_name.isEmpty()) {
            dealerName.setVisibility(View.VISIBLE);
            nonVisitedTV.setVisibility(View.VISIBLE);
            dealerName.setText("SS Name");
            nonVisitedTV.setText(ss_name);
        } else {
            dealerName.setVisibility(View.GONE);
            nonVisitedTV.setVisibility(View.GONE);
        }

        date.setText(mtp.getDate());
        task.setText(mtp.getTask());
        town.setText(mtp.getTown());
        pc.setText(date1);
        rv.setText(date2);

        // Tapping the date opens a dialog with the row's full date text, and touching outside
        // closes it; task and town below follow the same pattern.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check only decides whether a dialog opens; the row text above was set
                // either way.
                if (mtp.getDate() != null) {
                    final Dialog dialog1 = new Dialog(context);
                    dialog1.setCanceledOnTouchOutside(true);
                    dialog1.setContentView(R.layout.layout_text23);
                    TextView txt = dialog1.findViewById(R.id.groupview_tv);
                    txt.setText(mtp.getDate());
                    LinearLayout relativeLayout = dialog1.findViewById(R.id.listItemContainer);
                    // The dialog container is forced to white.
                    relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog1.show();
                }
            }
        });

        // Opens the same kind of dialog for the task text.
        task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mtp.getTask() != null) {
                    final Dialog dialog2 = new Dialog(context);
                    dialog2.setCanceledOnTouchOutside(true);
                    dialog2.setContentView(R.layout.layout_text23);
                    TextView txt = dialog2.findViewById(R.id.groupview_tv);
                    txt.setText(mtp.getTask());
                    LinearLayout relativeLayout = dialog2.findViewById(R.id.listItemContainer);
                    relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog2.show();
                }
            }
        });

        // Opens the same kind of dialog for the town text.
        town.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mtp.getTown() != null) {
                    final Dialog dialog3 = new Dialog(context);
                    dialog3.setCanceledOnTouchOutside(true);
                    dialog3.setContentView(R.layout.layout_text23);
                    TextView txt = dialog3.findViewById(R.id.groupview_tv);
                    txt.setText(mtp.getTown());
                    LinearLayout relativeLayout = dialog3.findViewById(R.id.listItemContainer);
                    relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog3.show();
                }
            }
        });

        return view;
    }
}
