/*
 * Binds UserMTP's toolbar and webView fields to views from a layout and clears them again. The
 * one-argument constructor searches the window's decor view, and both constructors fail at once if
 * a required view is missing or of the wrong type.
 */
package pritalor.msell.NEWMTP;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class UserMTP_ViewBinding implements Unbinder {
	private UserMTP target;

	public UserMTP_ViewBinding(UserMTP target) {
		this(target, target.getWindow().getDecorView());
	}

	public UserMTP_ViewBinding(UserMTP target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind() {
		UserMTP target = this.target;
		// unbind may run only once: the first call sets target to null, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.webView = null;
	}
}
