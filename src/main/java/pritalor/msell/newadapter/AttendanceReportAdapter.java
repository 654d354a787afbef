package pritalor.msell.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.attendancepackage.AttendanceReportModel;

/**
 * Rows of the attendance reports: date, name, working status, check-in and check-out times and
 * remarks. The search box filters the rows whose name, date or status holds the typed text,
 * ignoring case; an empty text shows them all.
 */
public class AttendanceReportAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final ArrayList<AttendanceReportModel> allRows;
    private ArrayList<AttendanceReportModel> rows;

    public AttendanceReportAdapter(Context context, ArrayList<AttendanceReportModel> attendanceReportList) {
        this.context = context;
        this.allRows = attendanceReportList;
        this.rows = attendanceReportList;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.attendance_report_row, parent, false);
        }
        AttendanceReportModel row = rows.get(position);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(row.getDate());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(row.getName());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(row.getStatus());
        ((TextView) convertView.findViewById(R.id.tv_checkin)).setText(row.getCheckin());
        ((TextView) convertView.findViewById(R.id.tv_checkout)).setText(row.getCheckout());
        ((TextView) convertView.findViewById(R.id.tv_remarks)).setText(row.getRemarks());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
                ArrayList<AttendanceReportModel> found = new ArrayList<>();
                for (AttendanceReportModel row : allRows) {
                    if (query.isEmpty() || contains(row.getName(), query) || contains(row.getDate(), query)
                            || contains(row.getStatus(), query)) {
                        found.add(row);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                rows = (ArrayList<AttendanceReportModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }
}
