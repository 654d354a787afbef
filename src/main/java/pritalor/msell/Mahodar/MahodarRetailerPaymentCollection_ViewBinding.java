/*
 * Binds the views of the payment collection screen to fields of its activity and clears them
 * again. The constructor looks up each layout id under a root view, casts it to the field's type
 * and assigns it. unbind nulls the same fields and can run once per binding, since a second call
 * throws. Binding and unbinding cover the same fields, so a field added to one list must be added
 * to the other.
 */
package pritalor.msell.Mahodar;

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

public class MahodarRetailerPaymentCollection_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, which marks this binding
   * as cleared.
   */
  private MahodarRetailerPaymentCollection target;

  public MahodarRetailerPaymentCollection_ViewBinding(MahodarRetailerPaymentCollection target) {
    // Uses the window's decor view as the search root, so every id under the activity's content,
    // toolbar included, can be found; the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MahodarRetailerPaymentCollection_ViewBinding(MahodarRetailerPaymentCollection target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    MahodarRetailerPaymentCollection target = this.target;
    // A second unbind reaches this check with a null reference and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view lets the activity drop its references to the old view tree.
    target.toolbar = null;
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
