/*
 * Binds each view field of a PaymentReceivedDetail to its widget in the inflated layout, and later
 * detaches them. The two-argument constructor looks up each id under the given root view, checks
 * its type and writes it into the target's field. The one-argument form uses the activity window's
 * decor view as that root. unbind can succeed only once after construction: it drops its own
 * reference to the target first and then nulls every field it set, so a second call throws.
 */
package pritalor.msell.Payment;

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

public class PaymentReceivedDetail_ViewBinding implements Unbinder {
    private PaymentReceivedDetail target;

    /**
     * The decor view is the root of the whole window, so every id in the activity's content layout
     * can be found beneath it.
     */
    public PaymentReceivedDetail_ViewBinding(PaymentReceivedDetail target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view is not of the given class;
     * the quoted string names the field in that error, so one missing widget stops the whole
     * binding.
     */
    public PaymentReceivedDetail_ViewBinding(PaymentReceivedDetail target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvZoneText = Utils.findRequiredViewAsType(source, R.id.tv_zone_text, "field 'tvZoneText'", EditText.class);
        target.tvUsernameText = Utils.findRequiredViewAsType(source, R.id.tv_username_text, "field 'tvUsernameText'", EditText.class);
        target.tvEmpId = Utils.findRequiredViewAsType(source, R.id.tv_emp_id, "field 'tvEmpId'", EditText.class);
        target.tvUserHq = Utils.findRequiredViewAsType(source, R.id.tv_user_hq, "field 'tvUserHq'", EditText.class);
        target.tvUserDesignation = Utils.findRequiredViewAsType(source, R.id.tv_user_designation, "field 'tvUserDesignation'", EditText.class);
        // The distributor has two bindings, a Spinner and an EditText, under different ids, so the
        // layout must contain both.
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
        // The target is copied to a local before the member is cleared, so the field resets below
        // can still reach the activity.
        PaymentReceivedDetail target = this.target;
        // A null target can only mean unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the old view hierarchy be released even while the activity
        // object lives on.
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
