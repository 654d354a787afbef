/*
 * Shows each retailer model as a row with name, shop name, mobile number and a checkbox, and keeps
 * each tick on the row's model rather than on the view. getView rebinds text, checked state and
 * the checkbox tag for every position, including recycled rows. getAllCheckedData later reads
 * those flags across the whole list. Because state lives on the models, ticks survive scrolling
 * and view reuse.
 */
package pritalor.msell.newRetailerReport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import pritalor.msell.R;

public class NewRetailerRetailerWiseAdapter extends BaseAdapter {

    ArrayList<NewRetailerRetailerWiseModel> arrmodel = new ArrayList<NewRetailerRetailerWiseModel>();
    NewRetailerRetailerWiseAdapter.ViewHolder viewholder;
    Context context;
    /**
     * Sized to the list length once at construction; later growth of the list does not resize it.
     */
    String[] attendance_status;
    HashMap<String,NewRetailerRetailerWiseModel> arrhashmap;
    String approvalvar = "approval";
    String rejectedvar = "rejected";

    public NewRetailerRetailerWiseAdapter(final ArrayList<NewRetailerRetailerWiseModel> arrmodel, Context context) {
        this.arrmodel = arrmodel;
        this.context = context;
        attendance_status = new String[arrmodel.size()];
        arrhashmap = new HashMap<String, NewRetailerRetailerWiseModel>();
    }


    @Override
    public int getCount() {
        return arrmodel.size();
    }

    @Override
    public Object getItem(int position) {
        return arrmodel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewholder = new NewRetailerRetailerWiseAdapter.ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_newretailerretailerwise, null);

            viewholder.mRetailerNameTextView = (TextView) convertView.findViewById(R.id.retailername_value_tv);
            viewholder.mRetailerShopNameTextView = (TextView) convertView.findViewById(R.id.retailershop_name_value_tv);
            viewholder.mRetailerMobileNumberTextView = (TextView) convertView.findViewById(R.id.retailermobile_value_tv);
            viewholder.mCheckbox = (CheckBox) convertView.findViewById(R.id.retailer_selection_chk);
            // the checkbox's tag holds the row's model, so its state is kept on the model
            viewholder.mCheckbox.setOnClickListener(new View.OnClickListener() {
                // The model is taken from the tag at click time, so the listener created with a
                // recycled view updates whichever row that view currently shows.
                @Override
                public void onClick(View view) {
                    CheckBox cb = (CheckBox) view;
                    NewRetailerRetailerWiseModel contact = (NewRetailerRetailerWiseModel) cb.getTag();
                    if (cb.isChecked()) {
                        contact.setFirstChecked(true);
                    } else {
                        contact.setFirstChecked(false);
                    }

                }
            });
            convertView.setTag(viewholder);
        } else {
            viewholder = (NewRetailerRetailerWiseAdapter.ViewHolder) convertView.getTag();
        }
        viewholder.mRetailerNameTextView.setText(arrmodel.get(position).getRetailerName());
        viewholder.mRetailerMobileNumberTextView.setText(arrmodel.get(position).getMobileNo());
        viewholder.mRetailerShopNameTextView.setText(arrmodel.get(position).getRetailershopname());
        // The checked state is set before the tag is updated. setChecked does not fire an
        // OnClickListener, so the stale tag cannot be written during the rebind.
        viewholder.mCheckbox.setChecked(arrmodel.get(position).isFirstChecked());
        viewholder.mCheckbox.setTag(arrmodel.get(position));

        return convertView;
    }
    /**
     * Walks arrmodel in order and returns a new list of the models whose flag is set, or an empty
     * list if none are. With three rows where positions 0 and 2 are ticked, it returns those two
     * models in that order.
     */
    public ArrayList<NewRetailerRetailerWiseModel> getAllCheckedData()
    {
        ArrayList<NewRetailerRetailerWiseModel> selectedObj = new ArrayList<NewRetailerRetailerWiseModel>();
        for (NewRetailerRetailerWiseModel model : arrmodel)
        {
            if (model.isFirstChecked())
            {
                selectedObj.add(model);
            }
        }
        return selectedObj;
    }
   public class ViewHolder {
       TextView mRetailerNameTextView,mRetailerShopNameTextView,mRetailerMobileNumberTextView,mStatusTextView;
       CheckBox mCheckbox;
   }
}
