/*
 * Connects the input widgets of a product investigation report form to fields on its activity, and
 * later disconnects them. Each constructor looks up one view per resource id under a root view and
 * stores it in the matching activity field. This means the activity must declare those fields
 * where this package can assign them. unbind reverses the work exactly once, setting to null every
 * field the constructor filled. A binding is made after the activity's layout is in place and is
 * unbound when the views are no longer needed.
 */
package pritalor.msell.ProductInvestigationReport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

/**
 * Holds the bound activity so that unbind can reach the same fields later; each instance is
 * single-use, since unbind works only once.
 */
public class ProductInvestigationReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null afterwards, which is how unbind detects a
   * repeated call.
   */
  private ProductInvestigationReportActivity target;

  /**
   * Uses the window's decor view as the root, so the search covers the whole window; the
   * activity's content view must already be set, or the first lookup throws because the toolbar id
   * is not found.
   */
  public ProductInvestigationReportActivity_ViewBinding(
      ProductInvestigationReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can be the root, as long as every id below exists somewhere inside it. Lookups run
   * top to bottom. If one throws, the fields assigned before it stay set, the rest stay untouched,
   * and the caller never receives this object to unbind.
   */
  public ProductInvestigationReportActivity_ViewBinding(ProductInvestigationReportActivity target,
                                                        View source) {
    // Stored before any lookup so that a fully built binding always has its target for unbind.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or if the view is not the given class; the
    // quoted text names the field in that exception message, so keep it in step when renaming a
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Every field from here through the any-other-comment field is an EditText; a layout change
    // that swaps one of these widgets for another type breaks binding at runtime, not at build
    // time.
    target.etBrandProduct = Utils.findRequiredViewAsType(source, R.id.et_brand_product, "field 'etBrandProduct'", EditText.class);
    target.etPackSizes = Utils.findRequiredViewAsType(source, R.id.et_pack_sizes, "field 'etPackSizes'", EditText.class);
    target.etProductPurchasedFrom = Utils.findRequiredViewAsType(source, R.id.et_product_purchased_from, "field 'etProductPurchasedFrom'", EditText.class);
    target.etProductPurchasedTown = Utils.findRequiredViewAsType(source, R.id.et_product_purchased_town, "field 'etProductPurchasedTown'", EditText.class);
    target.etProductPurchasedDistrict = Utils.findRequiredViewAsType(source, R.id.et_product_purchased_district, "field 'etProductPurchasedDistrict'", EditText.class);
    target.etProductPurchasedState = Utils.findRequiredViewAsType(source, R.id.et_product_purchased_state, "field 'etProductPurchasedState'", EditText.class);
    target.etProductPurchasedPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_product_purchased_phone_no, "field 'etProductPurchasedPhoneNo'", EditText.class);
    target.etProductPurchasedFax = Utils.findRequiredViewAsType(source, R.id.et_product_purchased_fax, "field 'etProductPurchasedFax'", EditText.class);
    target.etProductPurchasedEmail = Utils.findRequiredViewAsType(source, R.id.et_product_purchased_email, "field 'etProductPurchasedEmail'", EditText.class);
    target.etNamesOfOtherTowns = Utils.findRequiredViewAsType(source, R.id.et_names_of_other_towns, "field 'etNamesOfOtherTowns'", EditText.class);
    // The manufacturer block follows a fixed pattern: a detail address, town, district and state,
    // then godown, office and residence contacts, each with phone, mobile, fax and email.
    target.etManufacturesDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_manufactures_detail_address, "field 'etManufacturesDetailAddress'", EditText.class);
    target.etManufacturesAddressTown = Utils.findRequiredViewAsType(source, R.id.et_manufactures_address_town, "field 'etManufacturesAddressTown'", EditText.class);
    target.etManufacturesAddressDistrict = Utils.findRequiredViewAsType(source, R.id.et_manufactures_address_district, "field 'etManufacturesAddressDistrict'", EditText.class);
    target.etManufacturesAddressState = Utils.findRequiredViewAsType(source, R.id.et_manufactures_address_state, "field 'etManufacturesAddressState'", EditText.class);
    target.etGodownPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_godown_phone_no, "field 'etGodownPhoneNo'", EditText.class);
    target.etGodownMobileNo = Utils.findRequiredViewAsType(source, R.id.et_godown_mobile_no, "field 'etGodownMobileNo'", EditText.class);
    target.etGodownFaxNo = Utils.findRequiredViewAsType(source, R.id.et_godown_fax_no, "field 'etGodownFaxNo'", EditText.class);
    target.etGodownEmail = Utils.findRequiredViewAsType(source, R.id.et_godown_email, "field 'etGodownEmail'", EditText.class);
    target.etOfficePhoneNo = Utils.findRequiredViewAsType(source, R.id.et_office_phone_no, "field 'etOfficePhoneNo'", EditText.class);
    target.etOfficeMobileNo = Utils.findRequiredViewAsType(source, R.id.et_office_mobile_no, "field 'etOfficeMobileNo'", EditText.class);
    target.etOfficeFaxNo = Utils.findRequiredViewAsType(source, R.id.et_office_fax_no, "field 'etOfficeFaxNo'", EditText.class);
    target.etOfficeEmail = Utils.findRequiredViewAsType(source, R.id.et_office_email, "field 'etOfficeEmail'", EditText.class);
    target.etResidencePhoneNo = Utils.findRequiredViewAsType(source, R.id.et_residence_phone_no, "field 'etResidencePhoneNo'", EditText.class);
    target.etResidenceMobileNo = Utils.findRequiredViewAsType(source, R.id.et_residence_mobile_no, "field 'etResidenceMobileNo'", EditText.class);
    target.etResidenceFaxNo = Utils.findRequiredViewAsType(source, R.id.et_residence_fax_no, "field 'etResidenceFaxNo'", EditText.class);
    target.etResidenceEmail = Utils.findRequiredViewAsType(source, R.id.et_residence_email, "field 'etResidenceEmail'", EditText.class);
    // The stockiest block repeats the manufacturer pattern field for field, with ids prefixed the
    // same way, so a new contact kind should be added to both blocks and to unbind.
    target.etStockiestDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_stockiest_detail_address, "field 'etStockiestDetailAddress'", EditText.class);
    target.etStockiestAddressTown = Utils.findRequiredViewAsType(source, R.id.et_stockiest_address_town, "field 'etStockiestAddressTown'", EditText.class);
    target.etStockiestAddressDistrict = Utils.findRequiredViewAsType(source, R.id.et_stockiest_address_district, "field 'etStockiestAddressDistrict'", EditText.class);
    target.etStockiestAddressState = Utils.findRequiredViewAsType(source, R.id.et_stockiest_address_state, "field 'etStockiestAddressState'", EditText.class);
    target.etStockiestGodownPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_stockiest_godown_phone_no, "field 'etStockiestGodownPhoneNo'", EditText.class);
    target.etStockiestGodownMobileNo = Utils.findRequiredViewAsType(source, R.id.et_stockiest_godown_mobile_no, "field 'etStockiestGodownMobileNo'", EditText.class);
    target.etStockiestGodownFaxNo = Utils.findRequiredViewAsType(source, R.id.et_stockiest_godown_fax_no, "field 'etStockiestGodownFaxNo'", EditText.class);
    target.etStockiestGodownEmail = Utils.findRequiredViewAsType(source, R.id.et_stockiest_godown_email, "field 'etStockiestGodownEmail'", EditText.class);
    target.etStockiestOfficePhoneNo = Utils.findRequiredViewAsType(source, R.id.et_stockiest_office_phone_no, "field 'etStockiestOfficePhoneNo'", EditText.class);
    target.etStockiestOfficeMobileNo = Utils.findRequiredViewAsType(source, R.id.et_stockiest_office_mobile_no, "field 'etStockiestOfficeMobileNo'", EditText.class);
    target.etStockiestOfficeFaxNo = Utils.findRequiredViewAsType(source, R.id.et_stockiest_office_fax_no, "field 'etStockiestOfficeFaxNo'", EditText.class);
    target.etStockiestOfficeEmail = Utils.findRequiredViewAsType(source, R.id.et_stockiest_office_email, "field 'etStockiestOfficeEmail'", EditText.class);
    target.etStockiestResidencePhoneNo = Utils.findRequiredViewAsType(source, R.id.et_stockiest_residence_phone_no, "field 'etStockiestResidencePhoneNo'", EditText.class);
    target.etStockiestResidenceMobileNo = Utils.findRequiredViewAsType(source, R.id.et_stockiest_residence_mobile_no, "field 'etStockiestResidenceMobileNo'", EditText.class);
    target.etStockiestResidenceFaxNo = Utils.findRequiredViewAsType(source, R.id.et_stockiest_residence_fax_no, "field 'etStockiestResidenceFaxNo'", EditText.class);
    target.etStockiestResidenceEmail = Utils.findRequiredViewAsType(source, R.id.et_stockiest_residence_email, "field 'etStockiestResidenceEmail'", EditText.class);
    target.etEstimatedMonthlyTurnOver = Utils.findRequiredViewAsType(source, R.id.et_estimated_monthly_turn_over, "field 'etEstimatedMonthlyTurnOver'", EditText.class);
    target.etAnyOtherComment = Utils.findRequiredViewAsType(source, R.id.et_any_other_comment, "field 'etAnyOtherComment'", EditText.class);
    // The submit control is typed as a plain Button; it is the last lookup, so it stays null if
    // any earlier lookup fails.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the local still reaches the
    // activity.
    ProductInvestigationReportActivity target = this.target;
    // A second call, after target was cleared, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding no longer references the activity, even if nulling the fields
    // below were interrupted.
    this.target = null;

    // Each field the constructor assigned is nulled here, in the same order, so the activity drops
    // its references to the views. Any activity code that reads these fields after unbind sees
    // null. Adding a binding in the constructor needs a matching line in this list.
    target.toolbar = null;
    target.etBrandProduct = null;
    target.etPackSizes = null;
    target.etProductPurchasedFrom = null;
    target.etProductPurchasedTown = null;
    target.etProductPurchasedDistrict = null;
    target.etProductPurchasedState = null;
    target.etProductPurchasedPhoneNo = null;
    target.etProductPurchasedFax = null;
    target.etProductPurchasedEmail = null;
    target.etNamesOfOtherTowns = null;
    target.etManufacturesDetailAddress = null;
    target.etManufacturesAddressTown = null;
    target.etManufacturesAddressDistrict = null;
    target.etManufacturesAddressState = null;
    target.etGodownPhoneNo = null;
    target.etGodownMobileNo = null;
    target.etGodownFaxNo = null;
    target.etGodownEmail = null;
    target.etOfficePhoneNo = null;
    target.etOfficeMobileNo = null;
    target.etOfficeFaxNo = null;
    target.etOfficeEmail = null;
    target.etResidencePhoneNo = null;
    target.etResidenceMobileNo = null;
    target.etResidenceFaxNo = null;
    target.etResidenceEmail = null;
    target.etStockiestDetailAddress = null;
    target.etStockiestAddressTown = null;
    target.etStockiestAddressDistrict = null;
    target.etStockiestAddressState = null;
    target.etStockiestGodownPhoneNo = null;
    target.etStockiestGodownMobileNo = null;
    target.etStockiestGodownFaxNo = null;
    target.etStockiestGodownEmail = null;
    target.etStockiestOfficePhoneNo = null;
    target.etStockiestOfficeMobileNo = null;
    target.etStockiestOfficeFaxNo = null;
    target.etStockiestOfficeEmail = null;
    target.etStockiestResidencePhoneNo = null;
    target.etStockiestResidenceMobileNo = null;
    target.etStockiestResidenceFaxNo = null;
    target.etStockiestResidenceEmail = null;
    target.etEstimatedMonthlyTurnOver = null;
    // The last EditText cleared; submitButton follows, which completes the same set of fields that
    // the two-argument constructor fills.
    target.etAnyOtherComment = null;
    target.submitButton = null;
  }
}
