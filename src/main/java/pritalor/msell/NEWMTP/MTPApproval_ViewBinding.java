/*
 * Connects an MTPApproval screen to its layout: the constructor looks up the toolbar, month field
 * and report button in a view tree and stores them in the screen's fields, and unbind clears them
 * again.
 */
package pritalor.msell.NEWMTP;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class MTPApproval_ViewBinding implements Unbinder {
  private MTPApproval target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public MTPApproval_ViewBinding(MTPApproval target) {
    this(target, target.getWindow().getDecorView());
  }

  public MTPApproval_ViewBinding(MTPApproval target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.monthEdittext = Utils.findRequiredViewAsType(source, R.id.month_edittext, "field 'monthEdittext'", EditText.class);
    target.reportBtn = Utils.findRequiredViewAsType(source, R.id.report_btn, "field 'reportBtn'", Button.class);
  }

  @Override
  public void unbind() {
    MTPApproval target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.monthEdittext = null;
    target.reportBtn = null;
  }
}
