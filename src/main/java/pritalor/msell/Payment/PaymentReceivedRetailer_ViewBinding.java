/*
 * Binds the views of the payment screen's layout to the fields of a PaymentReceivedRetailer
 * activity, and clears them again on unbind. The constructor looks up each view by id under a
 * source view and stores it directly on the target, so those target fields must be reachable from
 * this package. Unbind nulls every field the constructor set, along with the stored target, which
 * makes a second unbind fail.
 */
package pritalor.msell.Payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

// @formatter:off
public class PaymentReceivedRetailer_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private PaymentReceivedRetailer target;

  /**
   * Uses the activity's window decor view as the search root, so the activity's content view must
   * already be set when this runs or the lookups will not find their views.
   */
  public PaymentReceivedRetailer_ViewBinding(PaymentReceivedRetailer target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of a different class, makes the call throw
   * with the quoted field description in its message. Binding then stops at that field, and fields
   * bound before it stay set.
   */
  public PaymentReceivedRetailer_ViewBinding(PaymentReceivedRetailer target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvZoneText = Utils.findRequiredViewAsType(source, R.id.tv_zone_text, "field 'tvZoneText'", EditText.class);
    target.tvUsernameText = Utils.findRequiredViewAsType(source, R.id.tv_username_text, "field 'tvUsernameText'", EditText.class);
    target.tvEmpId = Utils.findRequiredViewAsType(source, R.id.tv_emp_id, "field 'tvEmpId'", EditText.class);
    target.tvUserHq = Utils.findRequiredViewAsType(source, R.id.tv_user_hq, "field 'tvUserHq'", EditText.class);
    target.tvUserDesignation = Utils.findRequiredViewAsType(source, R.id.tv_user_designation, "field 'tvUserDesignation'", EditText.class);
    target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tv_distributor_text, "field 'tvDistributorName'", EditText.class);
    target.tvBeatName = Utils.findRequiredViewAsType(source, R.id.tv_beat_text, "field 'tvBeatName'", EditText.class);
    target.tvRetailerName = Utils.findRequiredViewAsType(source, R.id.tv_retailer_text, "field 'tvRetailerName'", EditText.class);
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
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the member, so the views can still be nulled
    // after this binding has dropped its target.
    PaymentReceivedRetailer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released with the window even if the activity
    // object itself lives on.
    target.toolbar = null;
    target.tvZoneText = null;
    target.tvUsernameText = null;
    target.tvEmpId = null;
    target.tvUserHq = null;
    target.tvUserDesignation = null;
    target.tvDistributorName = null;
    target.tvBeatName = null;
    target.tvRetailerName = null;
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
  }
}
