package pritalor.msell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Beat-name list for a ListView, one row per BeatNewModalClass. The list is the caller's own, so
 * a row position indexes it directly.
 */
public class BeatNewListAdapter extends BaseAdapter {
    private Context _context;
    private ArrayList<BeatNewModalClass> _beat_list;

    public BeatNewListAdapter(Context context, ArrayList<BeatNewModalClass> beatList) {
        this._context = context;
        this._beat_list = beatList;
    }

    @Override
    public int getCount() {
        return _beat_list.size();
    }

    @Override
    public Object getItem(int i) {
        return _beat_list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(_context).inflate(R.layout.common_adapter_list, parent, false);
        }
        TextView beat_name = view.findViewById(R.id.listview_text);
        beat_name.setText(_beat_list.get(pos).getBeat_name());
        return view;
    }
}
