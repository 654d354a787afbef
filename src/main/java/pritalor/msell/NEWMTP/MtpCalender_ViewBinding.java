/*
 * Connects five MtpCalender fields to the views with matching ids: toolbar, calendar view,
 * floating action button, event list and bottom sheet. unbind clears them again. The one-argument
 * constructor looks them up from the window decor view, and a missing or wrongly typed view makes
 * findRequiredViewAsType throw at bind time. unbind works only once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package pritalor.msell.NEWMTP;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pritalor.msell.R;

public class MtpCalender_ViewBinding implements Unbinder {
  private MtpCalender target;

  public MtpCalender_ViewBinding(MtpCalender target) {
    this(target, target.getWindow().getDecorView());
  }

  public MtpCalender_ViewBinding(MtpCalender target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    target.listEvent = Utils.findRequiredViewAsType(source, R.id.list_event, "field 'listEvent'", ListView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MtpCalender target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.calendarView = null;
    target.floatingActionButton = null;
    target.listEvent = null;
    target.bottomSheet = null;
  }
}
