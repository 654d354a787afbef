/*
 * Connects the complaint report screen's views to fields of ComplaintReportActivity, and later
 * clears them. Either constructor looks up each view by its layout id under a root view, casts it
 * to the field's declared type and stores it directly in the activity's fields. unbind then sets
 * every one of those fields, and the stored target, to null. Binding must happen after the
 * activity's layout is in place, and unbind may be called only once per instance.
 */
package pritalor.msell.allcomplaint;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class ComplaintReportActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views. The constructor sets it and unbind sets it to
     * null, so a null value means the bindings were already cleared.
     */
    private ComplaintReportActivity target;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * window, not only inside the content layout.
     */
    public ComplaintReportActivity_ViewBinding(ComplaintReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root searched for each id. Each lookup throws an exception if the id
     * is missing under source or the view is not of the given class, and the quoted text names the
     * field in that error. A layout missing any one of these views therefore stops the whole
     * binding rather than leaving a single field null.
     */
    public ComplaintReportActivity_ViewBinding(ComplaintReportActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etComplaintProduct = Utils.findRequiredViewAsType(source, R.id.et_complaint_product, "field 'etComplaintProduct'", EditText.class);
        target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
        // The distributor, retailer and consumer radio buttons are bound one by one, separately
        // from the RadioGroup that is bound further down.
        target.rbDistributor = Utils.findRequiredViewAsType(source, R.id.rb_distributor, "field 'rbDistributor'", RadioButton.class);
        target.rbRetailer = Utils.findRequiredViewAsType(source, R.id.rb_retailer, "field 'rbRetailer'", RadioButton.class);
        target.rbConsumer = Utils.findRequiredViewAsType(source, R.id.rb_consumer, "field 'rbConsumer'", RadioButton.class);
        target.natureOfComplaint = Utils.findRequiredViewAsType(source, R.id.nature_of_complaint, "field 'natureOfComplaint'", EditText.class);
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.rbCantSay = Utils.findRequiredViewAsType(source, R.id.rb_cant_say, "field 'rbCantSay'", RadioButton.class);
        target.heading1 = Utils.findRequiredViewAsType(source, R.id.heading1, "field 'heading1'", TextView.class);
        target.etQuantityLying = Utils.findRequiredViewAsType(source, R.id.et_quantity_lying, "field 'etQuantityLying'", EditText.class);
        target.heading2 = Utils.findRequiredViewAsType(source, R.id.heading2, "field 'heading2'", TextView.class);
        target.etComplaintWithRetailer = Utils.findRequiredViewAsType(source, R.id.et_complaint_with_retailer, "field 'etComplaintWithRetailer'", EditText.class);
        target.etWithComplaint = Utils.findRequiredViewAsType(source, R.id.et_with_complaint, "field 'etWithComplaint'", EditText.class);
        target.etCasesRv = Utils.findRequiredViewAsType(source, R.id.et_cases_rv, "field 'etCasesRv'", EditText.class);
        target.etPackersSlip = Utils.findRequiredViewAsType(source, R.id.et_packers_slip, "field 'etPackersSlip'", EditText.class);
        target.etBillNo = Utils.findRequiredViewAsType(source, R.id.et_bill_no, "field 'etBillNo'", EditText.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
        target.etAmountOfBill = Utils.findRequiredViewAsType(source, R.id.et_amount_of_bill, "field 'etAmountOfBill'", EditText.class);
        target.etProductDispatched = Utils.findRequiredViewAsType(source, R.id.et_product_dispatched, "field 'etProductDispatched'", EditText.class);
        target.etManufacturingUnit = Utils.findRequiredViewAsType(source, R.id.et_manufacturing_unit, "field 'etManufacturingUnit'", EditText.class);
        target.etSampleEnclosed = Utils.findRequiredViewAsType(source, R.id.et_sample_enclosed, "field 'etSampleEnclosed'", EditText.class);
        target.etConcernedSuperDistributorAddress = Utils.findRequiredViewAsType(source, R.id.et_concerned_super_distributor_address, "field 'etConcernedSuperDistributorAddress'", EditText.class);
        target.etConcernedRetailerAddress = Utils.findRequiredViewAsType(source, R.id.et_concerned_retailer_address, "field 'etConcernedRetailerAddress'", EditText.class);
        target.etConcernedConsumerAdress = Utils.findRequiredViewAsType(source, R.id.et_concerned_consumer_adress, "field 'etConcernedConsumerAdress'", EditText.class);
        target.etActionTakenAny = Utils.findRequiredViewAsType(source, R.id.et_action_taken_any, "field 'etActionTakenAny'", EditText.class);
        target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", EditText.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
        // Both RadioGroups are bound as well as their individual radio buttons, so the activity
        // can read either a group's checked id or the state of a single button.
        target.RGComplaint = Utils.findRequiredViewAsType(source, R.id.RG_complaint, "field 'RGComplaint'", RadioGroup.class);
        target.RGAgreeType = Utils.findRequiredViewAsType(source, R.id.RG_agree_type, "field 'RGAgreeType'", RadioGroup.class);
        // These three fields are TextViews, not EditTexts, even though they share the et prefix
        // with the address inputs above.
        target.etConcernedSuperDistributorAddressText = Utils.findRequiredViewAsType(source, R.id.et_concerned_super_distributor_address_text, "field 'etConcernedSuperDistributorAddressText'", TextView.class);
        target.etConcernedRetailerAddressText = Utils.findRequiredViewAsType(source, R.id.et_concerned_retailer_address_text, "field 'etConcernedRetailerAddressText'", TextView.class);
        target.etConcernedConsumerAdressText = Utils.findRequiredViewAsType(source, R.id.et_concerned_consumer_adress_text, "field 'etConcernedConsumerAdressText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any view is released. A
        // second call then finds null and throws IllegalStateException instead of running again.
        ComplaintReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to its views. After unbind,
        // any use of these fields in the activity sees null.
        target.toolbar = null;
        target.etComplaintProduct = null;
        target.etSize = null;
        target.rbDistributor = null;
        target.rbRetailer = null;
        target.rbConsumer = null;
        target.natureOfComplaint = null;
        target.rbYes = null;
        target.rbNo = null;
        target.rbCantSay = null;
        target.heading1 = null;
        target.etQuantityLying = null;
        target.heading2 = null;
        target.etComplaintWithRetailer = null;
        target.etWithComplaint = null;
        target.etCasesRv = null;
        target.etPackersSlip = null;
        target.etBillNo = null;
        target.etDate = null;
        target.etAmountOfBill = null;
        target.etProductDispatched = null;
        target.etManufacturingUnit = null;
        target.etSampleEnclosed = null;
        target.etConcernedSuperDistributorAddress = null;
        target.etConcernedRetailerAddress = null;
        target.etConcernedConsumerAdress = null;
        target.etActionTakenAny = null;
        target.etComments = null;
        target.submitButton = null;
        target.RGComplaint = null;
        target.RGAgreeType = null;
        target.etConcernedSuperDistributorAddressText = null;
        target.etConcernedRetailerAddressText = null;
        target.etConcernedConsumerAdressText = null;
    }
}
