/*
 * Binds the travelling-expense activity's view fields to views in its layout and clears them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor finds each id under the given root with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of the wrong type and names
 * the field in its message. unbind nulls each field it set and the stored target, so a second call
 * throws IllegalStateException.
 */
package pritalor.msell.Schwabe;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

public class SchwabeTravellingExpenseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SchwabeTravellingExpenseActivity target;

  @UiThread
  public SchwabeTravellingExpenseActivity_ViewBinding(SchwabeTravellingExpenseActivity target) {
    // The decor view covers the whole window, so this constructor must run after the activity has
    // set its content view. Otherwise the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchwabeTravellingExpenseActivity_ViewBinding(SchwabeTravellingExpenseActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the error message. Because the fields are assigned directly,
    // they cannot be private in the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.spDepatureTown = Utils.findRequiredViewAsType(source, R.id.sp_depature_town, "field 'spDepatureTown'", Spinner.class);
    target.etDepatureTime = Utils.findRequiredViewAsType(source, R.id.et_depature_time, "field 'etDepatureTime'", EditText.class);
    target.spArrivalTown = Utils.findRequiredViewAsType(source, R.id.sp_arrival_town, "field 'spArrivalTown'", Spinner.class);
    target.etArrivalTime = Utils.findRequiredViewAsType(source, R.id.et_arrival_time, "field 'etArrivalTime'", EditText.class);
    target.spModeOfTravel = Utils.findRequiredViewAsType(source, R.id.sp_mode_of_travel, "field 'spModeOfTravel'", Spinner.class);
    target.to_town_spinner = Utils.findRequiredViewAsType(source, R.id.to_town_spinner, "field 'to_town_spinner'", Spinner.class);
    target.from_town_spinner = Utils.findRequiredViewAsType(source, R.id.from_town_spinner, "field 'from_town_spinner'", Spinner.class);
    target.to_town_tv = Utils.findRequiredViewAsType(source, R.id.to_town_tv, "field 'to_town_tv'", TextView.class);
    target.from_town_tv = Utils.findRequiredViewAsType(source, R.id.from_town_tv, "field 'from_town_tv'", TextView.class);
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
    // The field names here differ from the layout ids: image_1 maps to image_daily_expense, and so
    // on. Renaming either side means updating this line too.
    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense, "field 'image_1'", ImageButton.class);
    target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense2, "field 'image_2'", ImageButton.class);
    target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense3, "field 'image_3'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SchwabeTravellingExpenseActivity target = this.target;
    // Guards against a second call once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind call hits the guard
    // above.
    this.target = null;

    // After this, any activity code that touches these fields sees null, so unbind belongs at
    // teardown.
    target.toolbar = null;
    target.etDate = null;
    target.spDepatureTown = null;
    target.etDepatureTime = null;
    target.spArrivalTown = null;
    target.etArrivalTime = null;
    target.spModeOfTravel = null;
    target.to_town_spinner = null;
    target.from_town_spinner = null;
    target.to_town_tv = null;
    target.from_town_tv = null;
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
