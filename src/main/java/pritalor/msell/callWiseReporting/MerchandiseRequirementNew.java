package pritalor.msell.callWiseReporting;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

/**
 * Promotional items requested for the current retailer's outlet: the merchandise screen with a
 * remarks box, whose entries go to Merchandise_REQUIREMTENT_TABLE. The title is the sub-module
 * name passed as "sub_mode_name", when there is one.
 */
public class MerchandiseRequirementNew extends MerchandiseActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("sub_mode_name");
        toolbar.setTitle(TextUtils.isEmpty(title) ? "Promotional Item" : title);
        mRemarksEditText.setVisibility(View.VISIBLE);
    }

    @Override
    String table() {
        return "Merchandise_REQUIREMTENT_TABLE";
    }

    @Override
    void putExtraColumns(ContentValues cv) {
        cv.put("remarks", mRemarksEditText.getText().toString());
    }
}
