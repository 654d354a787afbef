/*
 * Shows attendance records in a list, building each row from several parallel string lists read at
 * the same position. The row count comes from the date list, so every other list must hold at
 * least as many entries. Only the remark list may be null; then the remark view keeps whatever
 * text it already shows.
 */
package pritalor.msell.attendancepackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class Att_Adapter extends BaseAdapter{

	private Context _context;
	  private ArrayList<String> _date_list;
	  private ArrayList<String>_workSts_list;
	  private ArrayList<String> _time_list;
	  private ArrayList<String> _remark_list;
	  private ArrayList<String> _working_with_list;
	  /**
	   * Distance strings, shown in the trackdistanc view.
	   */
	  private ArrayList<String> Distance;


		/**
		 * The arguments come in the order time, distance, work status, which differs from the
		 * field order, so callers must pass them in exactly this order.
		 */
		public Att_Adapter(Context context, ArrayList<String> date_list,ArrayList<String> time_list,ArrayList<String>distt_list,
						   ArrayList<String> workSt, ArrayList<String> remark_list, ArrayList<String> working_with_list) {

			_context =context;
			_date_list = date_list;
			_time_list = time_list;
			_workSts_list = workSt;
			_remark_list = remark_list;
			_working_with_list = working_with_list;
			Distance = distt_list;

		}

		@Override
		public int getCount() {
			// Only the date list sets the row count.
			return _date_list.size();
		}

		@Override
		public Object getItem(int position) {
			return _date_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewPlaceHolder _vh = null;
			if (convertView == null) {
				_vh = new ViewPlaceHolder();
				LayoutInflater mInflater =(LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflating with the parent and false gives the row the parent's layout params
				// without attaching it.
				convertView = mInflater.inflate(R.layout.att_adapter, parent, false);
				convertView.setTag(_vh);

			}
			else
			{
				_vh = (ViewPlaceHolder)convertView.getTag();
			}

			// The views are looked up again on each bind and written into the holder, so recycled
			// rows still get valid references.
			_vh.date =	(TextView)convertView.findViewById(R.id.att_list_date);
			_vh.distt = (TextView)convertView.findViewById(R.id.trackdistanc);
			_vh.time =  (TextView)convertView.findViewById(R.id.att_list_time);
			_vh.work_status = (TextView) convertView.findViewById(R.id.att_list_work_sts);
			_vh.remark = (TextView) convertView.findViewById(R.id.att_list_remark);
			_vh.working_with = (TextView) convertView.findViewById(R.id.att_list_working_with);

			_vh.date.setText( _date_list.get(position));
			_vh.time.setText( _time_list.get(position));
			_vh.work_status.setText(_workSts_list.get(position));
			_vh.working_with.setText(_working_with_list.get(position));
			_vh.distt.setText(Distance.get(position));

			if (_remark_list != null)
			_vh.remark.setText(_remark_list.get(position));

			return convertView;
		}

		/**
		 * Static so it holds no reference to the adapter.
		 */
		public static class ViewPlaceHolder {
			TextView date,time,work_status,remark,working_with,distt;
		}
	}
