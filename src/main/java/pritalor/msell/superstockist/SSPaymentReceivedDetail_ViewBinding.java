/*
 * Connects the view fields of SSPaymentReceivedDetail to the views in its layout, and later clears
 * them. The constructor looks up each layout id under a root view and stores the typed view in the
 * matching target field. unbind() sets the same fields back to null. The lookups run against views
 * that already exist, so the binding must be created after the activity's content view is set, or
 * the first lookup throws.
 */
package pritalor.msell.superstockist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class SSPaymentReceivedDetail_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null afterwards means the bindings have
   * been cleared.
   */
  private SSPaymentReceivedDetail target;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found.
   */
  public SSPaymentReceivedDetail_ViewBinding(SSPaymentReceivedDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public SSPaymentReceivedDetail_ViewBinding(SSPaymentReceivedDetail target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // under source or the view is not of the given class, so one missing view stops the whole
    // binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The class passed must match the view declared in the layout: several fields with the tv
    // prefix are bound as EditText, while the ones below are bound as TextView.
    target.tvZoneText = Utils.findRequiredViewAsType(source, R.id.tv_zone_text, "field 'tvZoneText'", EditText.class);
    target.tvUsernameText = Utils.findRequiredViewAsType(source, R.id.tv_username_text, "field 'tvUsernameText'", EditText.class);
    target.tvEmpId = Utils.findRequiredViewAsType(source, R.id.tv_emp_id, "field 'tvEmpId'", EditText.class);
    target.tvUserHq = Utils.findRequiredViewAsType(source, R.id.tv_user_hq, "field 'tvUserHq'", EditText.class);
    target.tvUserDesignation = Utils.findRequiredViewAsType(source, R.id.tv_user_designation, "field 'tvUserDesignation'", EditText.class);
    target.spDistributorName = Utils.findRequiredViewAsType(source, R.id.sp_distributor_name, "field 'spDistributorName'", Spinner.class);
    target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tv_distributor_name, "field 'tvDistributorName'", EditText.class);
    target.tvUserTown = Utils.findRequiredViewAsType(source, R.id.tv_user_town, "field 'tvUserTown'", EditText.class);
    target.spPaymentMode = Utils.findRequiredViewAsType(source, R.id.sp_payment_mode, "field 'spPaymentMode'", Spinner.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", EditText.class);
    target.tvDrawnFromBank = Utils.findRequiredViewAsType(source, R.id.tv_drawn_from_bank, "field 'tvDrawnFromBank'", EditText.class);
    target.tvDepositedBank = Utils.findRequiredViewAsType(source, R.id.tv_deposited_bank, "field 'tvDepositedBank'", EditText.class);
    target.tvDepositedDate = Utils.findRequiredViewAsType(source, R.id.tv_deposited_date, "field 'tvDepositedDate'", EditText.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.image_button, "field 'imageButton'", ImageButton.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.tvDrawnBankText = Utils.findRequiredViewAsType(source, R.id.tv_drawn_bank_text, "field 'tvDrawnBankText'", TextView.class);
    target.tvDepositedBankText = Utils.findRequiredViewAsType(source, R.id.tv_deposited_bank_text, "field 'tvDepositedBankText'", TextView.class);
    target.tvDepositedDateText = Utils.findRequiredViewAsType(source, R.id.tv_deposited_date_text, "field 'tvDepositedDateText'", TextView.class);
    target.tvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tvNumberTitle'", TextView.class);
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tvDateTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the views are released, so a second
    // unbind() call hits the null check and throws.
    SSPaymentReceivedDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so no field points
    // at a view after unbinding.
    target.toolbar = null;
    target.tvZoneText = null;
    target.tvUsernameText = null;
    target.tvEmpId = null;
    target.tvUserHq = null;
    target.tvUserDesignation = null;
    target.spDistributorName = null;
    target.tvDistributorName = null;
    target.tvUserTown = null;
    target.spPaymentMode = null;
    target.tvNumber = null;
    target.tvDate = null;
    target.tvAmount = null;
    target.tvDrawnFromBank = null;
    target.tvDepositedBank = null;
    target.tvDepositedDate = null;
    target.imageButton = null;
    target.submitButton = null;
    target.tvDrawnBankText = null;
    target.tvDepositedBankText = null;
    target.tvDepositedDateText = null;
    target.tvNumberTitle = null;
    target.tvDateTitle = null;
  }
}
