/*
 * First screen of an outlet checklist, which collects five yes/no answers plus the store name and
 * location. The name and location are prefilled from saved preferences and can be edited. On
 * submit, the answers are checked in a fixed order and the first missing one is reported. Once all
 * are present and the text fields are non-empty, every value is saved to preferences under fixed
 * keys and OutletCheckListStockActivity is started.
 */
package pritalor.msell.Rasna;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class OutletCheckListActivity extends AppCompatActivity {

    Context context;
    DataBaseManipulate db;
    Button submit_btn;

    RadioButton productDisplayRadioButton, productFacingRadioButton, offerRunningInStoreRadioButton, signageAvailableForAllProductRadioButton, visibilityProvidedRadioButton;

    RadioGroup productDisplayRadioGroup, productFacingRadioGroup, offerRunningInStoreRadioGroup, signageAvailableForAllProductsRadioGroup, visibilityProvidedRadioGroup;

    EditText et_store_name, et_store_location;

    String order_id = "";
    String productDisplayString = "";
    String productFacingString = "";
    String offerRunningInStoreString = "";
    String signageAvailableForAllProductSString = "";
    String visibilityProvidedString = "";
    String mRemarks = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_check_list);

        initData();
    }

    /**
     * context must be assigned first, because the toolbar colour, preference reads and toasts
     * below all use it.
     */
    private void initData() {
        context = this;
        db = new DataBaseManipulate(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Outlet Check List");
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);

        // The order id comes from a preference written before this screen opens; an absent key
        // yields whatever Constants.getPrefrence returns.
        order_id = Constants.getPrefrence(context, "outlet_check_list_order_id");

        et_store_location = (EditText) findViewById(R.id.et_store_location);
        et_store_name = (EditText) findViewById(R.id.et_store_name);

        visibilityProvidedRadioGroup = (RadioGroup) findViewById(R.id.visibilityProvidedRadioGroup);
        signageAvailableForAllProductsRadioGroup = (RadioGroup) findViewById(R.id.signageAvailableForAllProductsRadioGroup);
        offerRunningInStoreRadioGroup = (RadioGroup) findViewById(R.id.offerRunningInStoreRadioGroup);
        productFacingRadioGroup = (RadioGroup) findViewById(R.id.productFacingRadioGroup);
        productDisplayRadioGroup = (RadioGroup) findViewById(R.id.productDisplayRadioGroup);

        // Prefills the store fields from preferences; the user may edit them before submitting.
        String retailer_name = Constants.getPrefrence(context, "retailer_name");
        String retailer_location = Constants.getPrefrence(context, "retailer_location");

        et_store_name.setText(retailer_name);
        et_store_location.setText(retailer_location);

        submit_btn = (Button) findViewById(R.id.submit_btn);
        submit_btn.setTextColor(context.getResources().getColor(R.color.WHITE));

        submit_btn.setOnClickListener(view -> {

            // getCheckedRadioButtonId returns -1 when no option in the group is selected.
            int selectedProductDisplayId = productDisplayRadioGroup.getCheckedRadioButtonId();
            int selectedProductFacingId = productFacingRadioGroup.getCheckedRadioButtonId();
            int selectedOfferRunningInStoreId = offerRunningInStoreRadioGroup.getCheckedRadioButtonId();
            int selectedSignageAvailableForAllProductId = signageAvailableForAllProductsRadioGroup.getCheckedRadioButtonId();
            int selectedVisibilityProvidedId = visibilityProvidedRadioGroup.getCheckedRadioButtonId();


            // find the radiobutton by returned id
            visibilityProvidedRadioButton = (RadioButton) findViewById(selectedVisibilityProvidedId);
            // Looking up an id of -1 yields null, so these buttons may be null here; they are only
            // dereferenced in the final else, after every id has been checked.
            signageAvailableForAllProductRadioButton = (RadioButton) findViewById(selectedSignageAvailableForAllProductId);
            offerRunningInStoreRadioButton = (RadioButton) findViewById(selectedOfferRunningInStoreId);
            productDisplayRadioButton = (RadioButton) findViewById(selectedProductDisplayId);
            productFacingRadioButton = (RadioButton) findViewById(selectedProductFacingId);


            // Groups are checked top to bottom and only the first empty one is reported. For
            // example, if nothing is selected at all, only the product display message appears.
            if (selectedProductDisplayId == -1) {
                Constants.customToast(context, "Please Select Product Display Yes Or No", Toast.LENGTH_LONG);


            } else if (selectedProductFacingId == -1) {
                Constants.customToast(context, "Please Select Product Facing Yes Or No", Toast.LENGTH_LONG);


            } else if (selectedOfferRunningInStoreId == -1) {
                Constants.customToast(context, "Please Select Offer Running In Store Yes Or No", Toast.LENGTH_LONG);


            } else if (selectedSignageAvailableForAllProductId == -1) {
                Constants.customToast(context, "Please Select Signage available for all product Yes Or No", Toast.LENGTH_LONG);


            } else if (selectedVisibilityProvidedId == -1) {
                Constants.customToast(context, "Please Select Visibility Available Yes Or No", Toast.LENGTH_LONG);

            } else {

                // get text Button and String value from them
                productDisplayString = productDisplayRadioButton.getText().toString();
                // Stores each selected button's label text, so the saved value is whatever its
                // label reads.
                productFacingString = productFacingRadioButton.getText().toString();
                offerRunningInStoreString = offerRunningInStoreRadioButton.getText().toString();
                signageAvailableForAllProductSString = signageAvailableForAllProductRadioButton.getText().toString();
                visibilityProvidedString = visibilityProvidedRadioButton.getText().toString();

                String retailerName = et_store_name.getText().toString();
                String retailerLocation = et_store_location.getText().toString();


                // An empty store field blocks the save, since the user can clear either prefilled
                // field.
                if (retailerName.isEmpty()) {
                    Constants.customToast(context, "Please Select Retailer name First", Toast.LENGTH_LONG);
                } else if (retailerLocation.isEmpty()) {
                    Constants.customToast(context, "Please Select Retailer Location First", Toast.LENGTH_LONG);
                } else {

                    // The signage answer is saved under "signageAvailableForAllProductString", a
                    // key that differs from the field name; anything reading it must use this
                    // exact key.
                    Constants.setPrefrence(context, "productDisplayString", productDisplayString);
                    Constants.setPrefrence(context, "productFacingString", productFacingString);
                    Constants.setPrefrence(context, "offerRunningInStoreString", offerRunningInStoreString);
                    Constants.setPrefrence(context, "signageAvailableForAllProductString", signageAvailableForAllProductSString);
                    Constants.setPrefrence(context, "visibilityProvidedString", visibilityProvidedString);
                    Constants.setPrefrence(context, "retailerName", retailerName);
                    Constants.setPrefrence(context, "retailerLocation", retailerLocation);

                    // This screen is not finished here, so back navigation returns to the
                    // filled-in form.
                    startActivity(new Intent(context, OutletCheckListStockActivity.class));
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // finish after super keeps the screen closed even if super did not close it.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The result of super is ignored and true is always reported.
        super.onSupportNavigateUp();
        return true;
    }
}
