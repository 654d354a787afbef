/*
 * Fills each view field of CompetitivePriceIntelligence by id from a root view and clears them
 * again on unbind. Each lookup is required and type-checked, and it fails with a message naming
 * the field when the view is missing or of another type. The one-argument constructor uses the
 * activity window's decor view as the root. address_cpi is not handled here, because the activity
 * finds it itself.
 */
package pritalor.msell.DailyProspectingWork;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pritalor.msell.R;

/**
 * ButterKnife binding object for one activity instance; keeping target is what lets unbind detect
 * a second call.
 */
public class CompetitivePriceIntelligence_ViewBinding implements Unbinder {
  private CompetitivePriceIntelligence target;

  /**
   * Delegates to the two-argument constructor with the whole window as the search root, so any
   * view in the content layout can be found.
   */
  @UiThread
  public CompetitivePriceIntelligence_ViewBinding(CompetitivePriceIntelligence target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitivePriceIntelligence_ViewBinding(CompetitivePriceIntelligence target, View source) {
    this.target = target;

    // These assignments happen inside ButterKnife.bind in onCreate, before initialize runs, which
    // relies on toolbar, the date field and submitBtn being set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.brandEt = Utils.findRequiredViewAsType(source, R.id.brand_et, "field 'brandEt'", EditText.class);
    target.weightPricingEt = Utils.findRequiredViewAsType(source, R.id.weight_pricing_et, "field 'weightPricingEt'", EditText.class);
    target.mrpEt = Utils.findRequiredViewAsType(source, R.id.mrp_et, "field 'mrpEt'", EditText.class);
    target.beingSoldToConsumerEt = Utils.findRequiredViewAsType(source, R.id.being_sold_to_consumer_et, "field 'beingSoldToConsumerEt'", EditText.class);
    target.beforeTradeSchemeEt = Utils.findRequiredViewAsType(source, R.id.before_trade_scheme_et, "field 'beforeTradeSchemeEt'", EditText.class);
    target.tradeSchemeEt = Utils.findRequiredViewAsType(source, R.id.trade_scheme_et, "field 'tradeSchemeEt'", EditText.class);
    target.afterTradeSchemeEt = Utils.findRequiredViewAsType(source, R.id.after_trade_scheme_et, "field 'afterTradeSchemeEt'", EditText.class);
    target.unitsPerCaseBagEt = Utils.findRequiredViewAsType(source, R.id.units_per_case_bag_et, "field 'unitsPerCaseBagEt'", EditText.class);
    target.netCostPriceToRetailerEt = Utils.findRequiredViewAsType(source, R.id.net_cost_price_to_retailer_et, "field 'netCostPriceToRetailerEt'", EditText.class);
    target.retailerMarginPerUnitEt = Utils.findRequiredViewAsType(source, R.id.retailer_margin_per_unit_et, "field 'retailerMarginPerUnitEt'", EditText.class);
    target.consumerSchemeEt = Utils.findRequiredViewAsType(source, R.id.consumer_scheme_et, "field 'consumerSchemeEt'", EditText.class);
    target.mustEncloseCashMemoEt = Utils.findRequiredViewAsType(source, R.id.must_enclose_cash_memo_et, "field 'mustEncloseCashMemoEt'", EditText.class);
    target.mustEncloseCashMemoDateEt = Utils.findRequiredViewAsType(source, R.id.must_enclose_cash_memo_date_et, "field 'mustEncloseCashMemoDateEt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  /**
   * Can be called only once: target is cleared first, so a second call throws
   * IllegalStateException. Afterwards all fifteen bound fields on the activity are null.
   */
  @Override
  public void unbind() {
    CompetitivePriceIntelligence target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.brandEt = null;
    target.weightPricingEt = null;
    target.mrpEt = null;
    target.beingSoldToConsumerEt = null;
    target.beforeTradeSchemeEt = null;
    target.tradeSchemeEt = null;
    target.afterTradeSchemeEt = null;
    target.unitsPerCaseBagEt = null;
    target.netCostPriceToRetailerEt = null;
    target.retailerMarginPerUnitEt = null;
    target.consumerSchemeEt = null;
    target.mustEncloseCashMemoEt = null;
    target.mustEncloseCashMemoDateEt = null;
    target.submitBtn = null;
  }
}
