/*
 * Finds each travelling-expense form view in the activity's layout by resource id and stores it in
 * the matching activity field, then clears those fields again on request. Binding happens entirely
 * in the two-argument constructor: the one-argument form only picks the window's decor view as the
 * search root. The private target reference is the shared state between binding and unbinding. It
 * is non-null from construction until unbind runs, which makes unbind a one-shot call.
 */
package pritalor.msell.TravellingExpense;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class TravellingExpenseActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binder fills; unbind sets it to null and uses that null as
     * the marker that the bindings are already gone.
     */
    private TravellingExpenseActivity target;

    /**
     * Searches the whole window decor view, so the activity's content layout must already be set;
     * otherwise the first required lookup fails.
     */
    public TravellingExpenseActivity_ViewBinding(TravellingExpenseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view by id under source and casts it to the given class. In
     * ButterKnife's Utils, a missing id or a mismatched type throws IllegalStateException naming
     * the quoted field. A failure part-way leaves the fields above it already assigned and those
     * below it untouched.
     */
    public TravellingExpenseActivity_ViewBinding(TravellingExpenseActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
        target.spDepatureTown = Utils.findRequiredViewAsType(source, R.id.sp_depature_town, "field 'spDepatureTown'", Spinner.class);
        target.etDepatureTime = Utils.findRequiredViewAsType(source, R.id.et_depature_time, "field 'etDepatureTime'", EditText.class);
        target.spArrivalTown = Utils.findRequiredViewAsType(source, R.id.sp_arrival_town, "field 'spArrivalTown'", Spinner.class);
        target.etArrivalTime = Utils.findRequiredViewAsType(source, R.id.et_arrival_time, "field 'etArrivalTime'", EditText.class);
        target.spModeOfTravel = Utils.findRequiredViewAsType(source, R.id.sp_mode_of_travel, "field 'spModeOfTravel'", Spinner.class);
        target.etDistance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'etDistance'", EditText.class);
        target.etFare = Utils.findRequiredViewAsType(source, R.id.et_fare, "field 'etFare'", EditText.class);
        target.etDa = Utils.findRequiredViewAsType(source, R.id.et_da, "field 'etDa'", EditText.class);
        target.etHotel = Utils.findRequiredViewAsType(source, R.id.et_hotel, "field 'etHotel'", EditText.class);
        target.et_stationary = Utils.findRequiredViewAsType(source, R.id.et_stationary, "field 'et_stationary'", EditText.class);
        target.etPostage = Utils.findRequiredViewAsType(source, R.id.et_postage, "field 'etPostage'", EditText.class);
        target.etTelephoneExpense = Utils.findRequiredViewAsType(source, R.id.et_telephone_expense, "field 'etTelephoneExpense'", EditText.class);
        target.etConveyance = Utils.findRequiredViewAsType(source, R.id.et_conveyance, "field 'etConveyance'", EditText.class);
        target.etMisc = Utils.findRequiredViewAsType(source, R.id.et_misc, "field 'etMisc'", EditText.class);
        target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", EditText.class);
        target.remark_fill = Utils.findRequiredViewAsType(source, R.id.remark_fill, "field 'remark_fill'", EditText.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
        target.linear_stationary = Utils.findRequiredViewAsType(source, R.id.linear_stationary, "field 'linear_stationary'", LinearLayout.class);
        // The image fields map to ids whose numbering differs: image_1 uses image_daily_expense,
        // image_2 uses image_daily_expense2 and image_3 uses image_daily_expense3.
        target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense, "field 'image_1'", ImageButton.class);
        target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense2, "field 'image_2'", ImageButton.class);
        target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense3, "field 'image_3'", ImageButton.class);
    }

    @Override
    public void unbind() {
        // Copies the reference to a local first, so the fields can still be cleared after
        // this.target is nulled.
        TravellingExpenseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a second unbind call hit the check above
        // and throw, instead of repeating the work.
        this.target = null;

        // After this block every bound view field on the activity is null, so activity code that
        // runs later must not dereference them.
        target.toolbar = null;
        target.etDate = null;
        target.spDepatureTown = null;
        target.etDepatureTime = null;
        target.spArrivalTown = null;
        target.etArrivalTime = null;
        target.spModeOfTravel = null;
        target.etDistance = null;
        target.etFare = null;
        target.etDa = null;
        target.etHotel = null;
        target.et_stationary = null;
        target.etPostage = null;
        target.etTelephoneExpense = null;
        target.etConveyance = null;
        target.etMisc = null;
        target.etTotal = null;
        target.remark_fill = null;
        target.submitButton = null;
        target.linear_stationary = null;
        target.image_1 = null;
        target.image_2 = null;
        target.image_3 = null;
    }
}
