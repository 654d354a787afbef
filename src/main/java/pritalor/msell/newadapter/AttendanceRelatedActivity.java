package pritalor.msell.newadapter;

import android.os.Bundle;
import android.widget.TextView;

import pritalor.msell.R;
import pritalor.msell.tools.Tools;

/**
 * The attendance menu (module 53): the sub-modules of the module held in the "module_id"
 * preference, as the tools screen lists them, under the attendance title. A tap goes through
 * SubModuleListAdapter, which opens attendance for sub-module 84.
 */
public class AttendanceRelatedActivity extends Tools {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.custom_title)).setText(R.string.attendance);
    }
}
