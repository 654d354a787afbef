/*
 * Binds the form views of the Max variant of the travelling-expense screen from the layout into
 * activity fields by resource id, and later clears them. The ids match those of the standard
 * travelling-expense binder. However, distance, fare, DA and telephone expense are looked up as
 * TextView rather than EditText, so the layout may supply plain text views for them. The
 * one-argument constructor searches the window decor view, and the two-argument one does the
 * actual work. The private target field links binding to the single allowed unbind.
 */
package pritalor.msell.TravellingExpense;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class TravellingExpenseMaxActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is non-null until unbind, which sets it to null to mark the
     * bindings as cleared.
     */
    private TravellingExpenseMaxActivity target;

    /**
     * Uses the decor view as the search root, so this must run after the activity's layout is in
     * place or the first lookup fails.
     */
    public TravellingExpenseMaxActivity_ViewBinding(TravellingExpenseMaxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up in order under source and cast to the stated class. Per ButterKnife's
     * Utils, an absent id or wrong type throws IllegalStateException with the quoted field name,
     * leaving earlier fields set and later ones unset.
     */
    public TravellingExpenseMaxActivity_ViewBinding(TravellingExpenseMaxActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
        target.spDepatureTown = Utils.findRequiredViewAsType(source, R.id.sp_depature_town, "field 'spDepatureTown'", Spinner.class);
        target.etDepatureTime = Utils.findRequiredViewAsType(source, R.id.et_depature_time, "field 'etDepatureTime'", EditText.class);
        target.spArrivalTown = Utils.findRequiredViewAsType(source, R.id.sp_arrival_town, "field 'spArrivalTown'", Spinner.class);
        target.etArrivalTime = Utils.findRequiredViewAsType(source, R.id.et_arrival_time, "field 'etArrivalTime'", EditText.class);
        target.spModeOfTravel = Utils.findRequiredViewAsType(source, R.id.sp_mode_of_travel, "field 'spModeOfTravel'", Spinner.class);
        // Unlike the standard binder, this and the fare and DA lookups only require a TextView, so
        // a non-editable view in the layout passes the type check.
        target.etDistance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'etDistance'", TextView.class);
        target.etFare = Utils.findRequiredViewAsType(source, R.id.et_fare, "field 'etFare'", TextView.class);
        target.etDa = Utils.findRequiredViewAsType(source, R.id.et_da, "field 'etDa'", TextView.class);
        target.etHotel = Utils.findRequiredViewAsType(source, R.id.et_hotel, "field 'etHotel'", EditText.class);
        target.et_stationary = Utils.findRequiredViewAsType(source, R.id.et_stationary, "field 'et_stationary'", EditText.class);
        target.etPostage = Utils.findRequiredViewAsType(source, R.id.et_postage, "field 'etPostage'", EditText.class);
        // The telephone expense view is also checked only as a TextView here, while the
        // neighbouring postage and conveyance lookups still require EditText.
        target.etTelephoneExpense = Utils.findRequiredViewAsType(source, R.id.et_telephone_expense, "field 'etTelephoneExpense'", TextView.class);
        target.etConveyance = Utils.findRequiredViewAsType(source, R.id.et_conveyance, "field 'etConveyance'", EditText.class);
        target.etMisc = Utils.findRequiredViewAsType(source, R.id.et_misc, "field 'etMisc'", EditText.class);
        target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", EditText.class);
        target.remark_fill = Utils.findRequiredViewAsType(source, R.id.remark_fill, "field 'remark_fill'", EditText.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
        target.linear_stationary = Utils.findRequiredViewAsType(source, R.id.linear_stationary, "field 'linear_stationary'", LinearLayout.class);
        // The image field names do not match the id numbering: image_1 is image_daily_expense,
        // image_2 is image_daily_expense2 and image_3 is image_daily_expense3.
        target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense, "field 'image_1'", ImageButton.class);
        target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense2, "field 'image_2'", ImageButton.class);
        target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense3, "field 'image_3'", ImageButton.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local so the fields can still be nulled after this.target is
        // cleared.
        TravellingExpenseMaxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call fails the null check above and throws,
        // so unbind must be called exactly once.
        this.target = null;

        // Every bound view field is set to null, so activity code running after unbind must not
        // use any of them.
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
