/*
 * Renders one card per follow-up section, with a heading made from the section name and one nested
 * block per row listing that row's field names and values. FollowUpActivity supplies the section
 * map and the ordered title list. onBindViewHolder uses the position to pick a title from
 * tittleList, finds the map entry with that name, and inflates child views for its rows.
 */
package pritalor.msell.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pritalor.msell.R;

public class FollowUpAdapter extends RecyclerView.Adapter<FollowUpAdapter.Holder> {

    Context context;
    HashMap<String, ArrayList<HashMap<String, String>>> followUpList;
    ArrayList<String> tittleList;
    /**
     * Stores the caller's map and list by reference, so later changes made by the activity are
     * what the adapter reads.
     */
    public FollowUpAdapter(Context context, HashMap<String, ArrayList<HashMap<String, String>>> followUpList,ArrayList<String> tittleList) {
        this.context = context;
        this.followUpList = followUpList;
        this.tittleList = tittleList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.follow_up_adapter,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Scans every entry for the one whose key matches the title at this position, ignoring
        // case; the activity adds titles straight from the map keys, so one entry matches.
        for(Map.Entry<String, ArrayList<HashMap<String, String>>> entry : followUpList.entrySet()) {
            String key = entry.getKey();
            if(tittleList.get(position).equalsIgnoreCase(key)){
                String tittleSTr = tittleList.get(position).replace("_"," ");
                // Turns underscores into spaces and capitalises only the first letter, e.g.
                // "NEXT_visit" becomes "Next visit"; the name must be non-empty for substring(0,
                // 1).
                String finalTittle = tittleSTr.substring(0, 1).toUpperCase() + tittleSTr.substring(1).toLowerCase();
                holder.headingTv.setText(finalTittle);
                ArrayList<HashMap<String, String>> followUpInner = entry.getValue();
                for (int count = 0; count < followUpInner.size(); count++) {

                    LayoutInflater  inflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View  dynamicLay = inflater.inflate(R.layout.follow_up_adapter_child_view, null);

                    LinearLayout addLayout = (LinearLayout) dynamicLay.findViewById(R.id.addField);
                    // Each row gets its own container, inserted at its index so rows appear in
                    // list order.
                    holder.layoutAddOn.addView(dynamicLay, count);
                    int count2=0;
                    // Fields appear in HashMap iteration order, not in the server's select order.
                    for (Map.Entry<String, String> entry2 : followUpInner.get(count).entrySet()) {

                        LayoutInflater  inflater2 = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View  childView = inflater2.inflate(R.layout.follow_up_adapter_child_view_another, null);
                        TextView value = (TextView) childView.findViewById(R.id.dateText);
                        TextView tittle = (TextView) childView.findViewById(R.id.heading);
                        String tittleSTr2 = entry2.getKey().replace("_"," ");
                        String finalTittle2 = tittleSTr2.substring(0, 1).toUpperCase() + tittleSTr2.substring(1).toLowerCase();
                        tittle.setText(finalTittle2);
                        value.setText(entry2.getValue());

                        addLayout.addView(childView,count2);
                        count2++;
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // One item per section, matching the size of tittleList as the activity builds them.
        return followUpList.size();
    }

    /**
     * Holds the section heading and the container that receives the row views.
     */
    public class Holder extends RecyclerView.ViewHolder{
        LinearLayout layoutAddOn;
        TextView headingTv;
        public Holder(View itemView) {
            super(itemView);
            layoutAddOn = (LinearLayout) itemView.findViewById(R.id.layoutAddOn);
            headingTv = (TextView) itemView.findViewById(R.id.heading_tv);
        }
    }
}
