/*
 * Fills a sales summary list from four parallel string lists indexed by position: date, target,
 * sale and total calls. Rows reuse recycled views through a holder stored in the view's tag.
 * Tapping a row's graph layout stores two preference values.
 */
package pritalor.msell.newadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

public class ListViewAdapter extends BaseAdapter {
    Activity context;
    ArrayList<String> title;
    ArrayList<String> description;

    ArrayList<String> title1;
    ArrayList<String> description1;


    public ListViewAdapter(Activity context, ArrayList<String> title, ArrayList<String> description, ArrayList<String> title1, ArrayList<String> description1) {
        super();
        this.context = context;
        this.title = title;
        this.description = description;

        this.title1 = title1;
        this.description1 = description1;
    }


    @Override
    public int getCount() {


        // Only the title list sets the count, so the other three lists must be at least as long,
        // or get throws.
        return title.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = context.getLayoutInflater();

        // A fresh row is inflated only when no recycled view is offered. Otherwise the holder
        // cached in the tag supplies the views without repeated lookups.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.listitem_row, null);


            holder = new ViewHolder();

            holder.DateTextView = (TextView) convertView.findViewById(R.id.date_text);

            holder.TargetTextView = (TextView) convertView.findViewById(R.id.target_text);

            holder.SaleTextView = (TextView) convertView.findViewById(R.id.sale_text);
            holder.TotalCallTextView = (TextView) convertView.findViewById(R.id.total_call_text);

            holder.mDateDSRLayout = (LinearLayout) convertView.findViewById(R.id.salegraph_linearlayout);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        DecimalFormat df = new DecimalFormat("##,##,##0");

        holder.DateTextView.setText(title.get(position));
        // A null target shows as "0.0"; any other value is shown unchanged.
        if (description.get(position) == null) {
            holder.TargetTextView.setText("0.0");
        } else {
            holder.TargetTextView.setText(description.get(position));

        }


        // The sale string must parse as a float, or parsing throws. The pattern groups the integer
        // part in threes and rounds away the decimals, so "1500.6" shows as "1,501".
        holder.SaleTextView.setText(String.valueOf(df.format(Float.parseFloat(title1.get(position)))));
        holder.TotalCallTextView.setText(description1.get(position));

        holder.mDateDSRLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the custom date and sets the module id preference to "10"; nothing else
                // happens on this tap.
                Constants.setPrefrence(context,"custom_date","");
                Constants.setPrefrence(context,"module_id","10");

            }
        });

        return convertView;
    }

    private class ViewHolder {

        TextView DateTextView;
        TextView TargetTextView;
        TextView TotalCallTextView;
        TextView SaleTextView;
        public LinearLayout mDateDSRLayout;

    }


}
