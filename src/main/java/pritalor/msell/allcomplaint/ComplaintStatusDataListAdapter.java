/*
 * Shows one complaint's history entries, each a message and its date, as the rows of the list
 * inside the status dialog. It reads the list handed to its constructor by reference and binds
 * each ComplaintStatusDatamodel through a ViewHolder cached in the row's tag.
 */
package pritalor.msell.allcomplaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;

public class ComplaintStatusDataListAdapter extends BaseAdapter {
    private Context mCtx;
    private List<ComplaintStatusDatamodel> mListData1;
    private ComplaintStatusDatamodel mtpJuniorModel;
    ComplaintStatusDataListAdapter(Context ctx,
                                        ArrayList<ComplaintStatusDatamodel> usersMtpJuniorList) {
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
        return position;
    }
    /**
     * Caches the message and date views so a recycled row skips findViewById.
     */
    class ViewHolder  {
        TextView name,date;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;

        // Overwritten on each call; only valid for the row being bound.
        mtpJuniorModel = (ComplaintStatusDatamodel) getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mCtx);
            // Inflated with a null parent, so the row root's layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.coml, null);

            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.msg_tv);
            holder.date = (TextView) convertView.findViewById(R.id.dat);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The view named name shows the history message text.
        holder.name.setText(mtpJuniorModel.getText());
        holder.date.setText(mtpJuniorModel.getDate());

        return convertView;
    }
}
