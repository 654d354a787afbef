package pritalor.msell.Activity;

import pritalor.msell.newcommon.Constants;

/**
 * The merchandise entry that replaces the retailer comment for companies with the
 * MERCHANDISEFORVKC setting. It records items as PromotionalItemActivity does, for the retailer,
 * and under the order id, that the visit menu stores in the COMMENT_* preferences.
 */
public class VKCMerchandiseActivity extends PromotionalItemActivity {

    @Override
    protected String title() {
        return "Merchandise";
    }

    @Override
    protected String retailerId() {
        return Constants.getPrefrence(mCtx, "COMMENT_RETAILERID");
    }

    @Override
    protected String retailerName() {
        return Constants.getPrefrence(mCtx, "COMMENT_RETAILERNAME");
    }

    @Override
    protected String orderId() {
        return Constants.getPrefrence(mCtx, "COMMENT_ORDERID");
    }

    @Override
    protected String activityName() {
        return "Merchandise";
    }
}
