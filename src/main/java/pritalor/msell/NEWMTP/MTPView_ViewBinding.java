/*
 * Connects MTPView's toolbar and webView fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package pritalor.msell.NEWMTP;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class MTPView_ViewBinding implements Unbinder {
  private MTPView target;

  public MTPView_ViewBinding(MTPView target) {
    this(target, target.getWindow().getDecorView());
  }

  public MTPView_ViewBinding(MTPView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MTPView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
