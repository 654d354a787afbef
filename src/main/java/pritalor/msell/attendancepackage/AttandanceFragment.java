/*
 * Fragment that only inflates the attendance layout as its view, without attaching it to the
 * container, and adds no behaviour of its own.
 */
package pritalor.msell.attendancepackage;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pritalor.msell.R;

public class AttandanceFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View rootView = inflater.inflate(R.layout.attendance, container, false);
		return rootView;
	}
}
