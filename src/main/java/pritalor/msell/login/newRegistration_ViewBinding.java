/*
 * Binds the registration activity's view fields and clears them again. The constructors look up
 * each view by id under a root view, check its type and assign it to the matching field. unbind
 * nulls every field and can run only once per binding.
 */
package pritalor.msell.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class newRegistration_ViewBinding implements Unbinder {
  private newRegistration target;

  public newRegistration_ViewBinding(newRegistration target) {
    // The window's decor view is used as the root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public newRegistration_ViewBinding(newRegistration target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type; the quoted field
    // name is included in that error.
    target.first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'first_name'", EditText.class);
    target.middle_name = Utils.findRequiredViewAsType(source, R.id.et_middle_name, "field 'middle_name'", EditText.class);
    target.last_name = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'last_name'", EditText.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", EditText.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
    target.user_designation = Utils.findRequiredViewAsType(source, R.id.user_designation, "field 'user_designation'", EditText.class);
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
    target.user_contact = Utils.findRequiredViewAsType(source, R.id.user_contact, "field 'user_contact'", EditText.class);
    target.user_address = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'user_address'", EditText.class);
    target.no_of_users = Utils.findRequiredViewAsType(source, R.id.no_of_users, "field 'no_of_users'", EditText.class);
    target.company_type = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'company_type'", EditText.class);
    target.submit_button1 = Utils.findRequiredViewAsType(source, R.id.submit_button1, "field 'submit_button1'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    newRegistration target = this.target;
    // A second unbind call fails here, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.first_name = null;
    target.middle_name = null;
    target.last_name = null;
    target.company_name = null;
    target.user_name = null;
    target.user_password = null;
    target.user_designation = null;
    target.user_email = null;
    target.user_contact = null;
    target.user_address = null;
    target.no_of_users = null;
    target.company_type = null;
    target.submit_button1 = null;
    target.toolbar = null;
  }
}
