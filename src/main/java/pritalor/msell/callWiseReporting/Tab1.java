/*
 * Fragment whose view is the tab layout, inflated without attaching to the container, because the
 * fragment manager attaches it.
 */
package pritalor.msell.callWiseReporting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import pritalor.msell.R;

public class Tab1 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tab, container, false);
	}

}
