/*
 * Backs a ListView with a list of MeetingsList entries, showing each entry's name and submission
 * time in a list_meetings row. The list is held by reference, so a caller that changes it must
 * call notifyDataSetChanged for the view to refresh.
 */
package pritalor.msell.salesactionplanmeeting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pritalor.msell.R;

public class MeetingsAdapter extends BaseAdapter {

    /**
     * Stored as given, not copied, and read again on every getCount and getView call.
     */
    private List<MeetingsList> meetingsListList;
    private Context mContext;

    public MeetingsAdapter(Context mContext, List<MeetingsList> meetingsListList) {

        this.mContext = mContext;
        this.meetingsListList = meetingsListList;
    }

    @Override
    public int getCount() {
        return meetingsListList.size();
    }

    @Override
    public Object getItem(int i) {
        return meetingsListList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflate only when the ListView has no recycled row to hand back; attachToRoot is false
        // because the ListView adds the row itself.
        if (view == null) {

            LayoutInflater layoutInflater = LayoutInflater.from(mContext);

            view = layoutInflater.inflate(R.layout.list_meetings, viewGroup, false);

        }

        // Bind on every call so recycled rows show the current item
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView submission_time = (TextView) view.findViewById(R.id.submission_time);

        MeetingsList meetingsList = meetingsListList.get(i);
        name.setText(meetingsList.getName());
        submission_time.setText(meetingsList.getSubmissionTime());

        return view;
    }
}
