/*
 * Connects the view fields of a BTWTravellingExpense screen to the views in its layout and clears
 * them again. One constructor takes the activity's window decor view as the root and hands off to
 * the other, which looks up each view by id and assigns it to the matching target field. unbind
 * drops the stored target and sets every bound field back to null, and it may run only once per
 * binding.
 */
package pritalor.msell;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BTWTravellingExpense_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null here is how a second unbind is
   * detected.
   */
  private BTWTravellingExpense target;

  @UiThread
  public BTWTravellingExpense_ViewBinding(BTWTravellingExpense target) {
    // Uses the whole window as the search root, so every bound id must be present in the
    // activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains all the ids listed below, such as an inflated
   * layout.
   */
  @UiThread
  public BTWTravellingExpense_ViewBinding(BTWTravellingExpense target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or the view is not of the
    // given class; the quoted name is used in that error message.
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
    target.etPostage = Utils.findRequiredViewAsType(source, R.id.et_postage, "field 'etPostage'", EditText.class);
    target.etTelephoneExpense = Utils.findRequiredViewAsType(source, R.id.et_telephone_expense, "field 'etTelephoneExpense'", EditText.class);
    target.etConveyance = Utils.findRequiredViewAsType(source, R.id.et_conveyance, "field 'etConveyance'", EditText.class);
    target.etMisc = Utils.findRequiredViewAsType(source, R.id.et_misc, "field 'etMisc'", EditText.class);
    target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", EditText.class);
    target.remark_fill = Utils.findRequiredViewAsType(source, R.id.remark_fill, "field 'remark_fill'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    // The three image buttons map to the three image_daily_expense ids in order, so image_1 is
    // R.id.image_daily_expense.
    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense, "field 'image_1'", ImageButton.class);
    target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense2, "field 'image_2'", ImageButton.class);
    target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_daily_expense3, "field 'image_3'", ImageButton.class);
    target.sp_class_type = Utils.findRequiredViewAsType(source, R.id.sp_class_type, "field 'sp_class_type'", Spinner.class);
    target.sp_class_type_details = Utils.findRequiredViewAsType(source, R.id.sp_class_type_details, "field 'sp_class_type_details'", Spinner.class);
    target.tv_class_type_details = Utils.findRequiredViewAsType(source, R.id.tv_class_type_details, "field 'tv_class_type_details'", TextView.class);
    target.et_bill_amount = Utils.findRequiredViewAsType(source, R.id.et_bill_amount, "field 'et_bill_amount'", EditText.class);
    target.tv_bill_amount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tv_bill_amount'", TextView.class);
    // These two town buttons are bound as TextView, so the layout views may be any TextView
    // subclass.
    target.departure_town_btn = Utils.findRequiredViewAsType(source, R.id.departure_town_btn, "field 'departure_town_btn'", TextView.class);
    target.arrival_town_btn = Utils.findRequiredViewAsType(source, R.id.arrival_town_btn, "field 'arrival_town_btn'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version so the fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BTWTravellingExpense target = this.target;
    // Guards against a second call; the target is nulled next, so the check fails from the second
    // unbind on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here; a field added there needs a matching
    // line here.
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
    target.etPostage = null;
    target.etTelephoneExpense = null;
    target.etConveyance = null;
    target.etMisc = null;
    target.etTotal = null;
    target.remark_fill = null;
    target.submitButton = null;
    target.image_1 = null;
    target.image_2 = null;
    target.image_3 = null;
    target.sp_class_type = null;
    target.sp_class_type_details = null;
    target.tv_class_type_details = null;
    target.et_bill_amount = null;
    target.tv_bill_amount = null;
    target.departure_town_btn = null;
    target.arrival_town_btn = null;
  }
}
