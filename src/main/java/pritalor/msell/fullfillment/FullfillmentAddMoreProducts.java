/*
 * Lists catalogue products that are not yet in an order's fulfillment list, so the user can enter
 * fulfillment quantities for extra items, then reopens FullfillmentDetailsActivity with the
 * result. initData reads the order, retailer and date extras and the current list from the intent.
 * prepareListData then builds the add-more rows from a database cursor, skipping product ids
 * already in the order, and the search box swaps in adapters over filtered views of those rows.
 * Submit appends every row that has a fulfillment quantity to the received list. A confirmed back
 * sends a copy taken before any append. The order and retailer extras pass through unchanged both
 * ways.
 */
package pritalor.msell.fullfillment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

/**
 * Screen for adding catalogue products that are not yet in an order's fulfillment list. It returns
 * to FullfillmentDetailsActivity with the combined list on submit, or with the list as received on
 * a confirmed back press, and closes.
 */
public class FullfillmentAddMoreProducts extends AppCompatActivity {
    private RecyclerView fullfillment_recycler;
    Context mCtx;
    private FullFillmentAddMoreRecyclerAdapter fullFillmentRecyclerItem;
    /**
     * Rows offered for adding. prepareListData builds this list once and it is not replaced, so
     * filtered adapters and submit all work on the same model objects.
     */
    private ArrayList<FullFillmentAddMoreModel> mFullFillmentArrayList;
    private Button submit_btn;
    /**
     * The list received in the intent extra; submit appends the new rows to it and sends it back.
     */
    private ArrayList<FullfillmentModel> mFullFillmentArrayList1;
    /**
     * A shallow copy made right after list1 is received, so rows appended on submit never reach
     * it; the back dialog sends this list.
     */
    private ArrayList<FullfillmentModel> mFullFillmentArrayList2;
    private EditText search_et;
    private DataBaseManipulate dm;
    /**
     * Product ids already in the received list. prepareListData fills it and uses it to keep those
     * products out of the add-more rows.
     */
    Set<String> set;
    /**
     * Case base price for each product code on every database row, including products already in
     * the order. Submit looks new rows up here, and a code with no entry gives null.
     */
    private final HashMap<String, String> caseRates = new HashMap<>();


    private String order_id = "";
    private String retailer_id = "";
    private String retailer_name = "";
    private String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullfillment_addmore_products);
        initData();
    }

    /**
     * Init all the veriable and data
     */
    public void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.Fullfillment_Add_Products);
        setSupportActionBar(toolbar);
        mCtx = this;
        fullfillment_recycler = (RecyclerView) findViewById(R.id.fullfillment_recycler);
        dm = new DataBaseManipulate(mCtx);
        if (getIntent() != null) {
            order_id = getIntent().getStringExtra("order_id");
            retailer_id = getIntent().getStringExtra("retailer_id");
            retailer_name = getIntent().getStringExtra("retailer_name");
            date = getIntent().getStringExtra("date");
            // The cast assumes the extra holds an ArrayList of FullfillmentModel. prepareListData
            // iterates it, so it must be set before that call.
            mFullFillmentArrayList1 = (ArrayList<FullfillmentModel>) getIntent().getSerializableExtra("fullfillment_details");
            mFullFillmentArrayList2 = new ArrayList<>(mFullFillmentArrayList1);
        }
        // The set must exist before prepareListData, which fills it.
        set = new HashSet<>();

        // Builds mFullFillmentArrayList, which the adapter and the cache size below both need.
        prepareListData();
        fullFillmentRecyclerItem = new FullFillmentAddMoreRecyclerAdapter(mCtx, mFullFillmentArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
        fullfillment_recycler.setLayoutManager(linearLayoutManager);
        fullfillment_recycler.setAdapter(fullFillmentRecyclerItem);
        // Keeps as many off-screen item views as there are rows instead of returning them to the
        // recycled pool.
        fullfillment_recycler.setItemViewCacheSize(mFullFillmentArrayList.size());
        search_et = (EditText) findViewById(R.id.search_product_et);
        submit_btn = (Button) findViewById(R.id.submit_btn);

        /**
         * Filter the product list by the search text
         */
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke builds a new adapter. The match is a case-insensitive substring
                // test on the product name, so typing "ug" keeps "Sugar 1kg" and drops "Tea".
                String text = search_et.getText().toString();
                if (search_et.getText().toString().length() > 0) {
                    // The filtered list holds the same model objects as the full list, so changes
                    // made to a model through a filtered view are still seen by submit.
                    ArrayList<FullFillmentAddMoreModel> filterList = new ArrayList<>();

                    for (int index = 0; index < mFullFillmentArrayList.size(); index++) {
                        if (mFullFillmentArrayList.get(index).getProduct_name().toLowerCase().contains(text.toLowerCase())) {
                            filterList.add(mFullFillmentArrayList.get(index));
                        }
                    }

                    fullfillment_recycler.setVisibility(View.VISIBLE);
                    fullFillmentRecyclerItem = new FullFillmentAddMoreRecyclerAdapter(mCtx, filterList);
                    fullfillment_recycler.setAdapter(fullFillmentRecyclerItem);
                } else {
                    fullfillment_recycler.setVisibility(View.VISIBLE);
                    fullFillmentRecyclerItem = new FullFillmentAddMoreRecyclerAdapter(mCtx, mFullFillmentArrayList);
                    fullfillment_recycler.setAdapter(fullFillmentRecyclerItem);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks the full list, not the current filtered view, so rows hidden by a search
                // are still submitted if they have a quantity.
                for (FullFillmentAddMoreModel fullFillmentModel : mFullFillmentArrayList) {
                    String product_id = fullFillmentModel.getProduct_id();
                    String product_name = fullFillmentModel.getProduct_name();
                    String rate = fullFillmentModel.getRate();
                    String quantity = fullFillmentModel.getQuantity();
                    String fullfillment_qty = fullFillmentModel.getFullfillment_qty();
                    String value = fullFillmentModel.getValue();

                    // A row whose fulfillment quantity is null or empty is skipped. Any other
                    // text, including "0", is added.
                    if (fullfillment_qty == null) {
                        fullfillment_qty = "";
                    }
                    if (fullfillment_qty.equals("") && fullfillment_qty.isEmpty()) {
                        continue;
                    } else {
                        FullfillmentModel fullfillmentModel = new FullfillmentModel();
                        fullfillmentModel.setProduct_id(product_id);
                        fullfillmentModel.setProduct_name(product_name);
                        fullfillmentModel.setQuantity(quantity);
                        fullfillmentModel.setRate(rate);
                        // The case rate comes from the catalogue map and the case quantity starts
                        // at "0". Quantity, rate and value are copied from the row as they stand.
                        fullfillmentModel.setCase_rate(caseRates.get(product_id));
                        fullfillmentModel.setCase_qty("0");
                        fullfillmentModel.setFullfillment_qty(fullfillment_qty);
                        fullfillmentModel.setValue(value);
                        fullfillmentModel.setOrder_id(order_id);
                        // New rows go after the existing ones, in cursor order.
                        mFullFillmentArrayList1.add(fullfillmentModel);
                    }
                }
                // Starts the details screen with the combined list and the same order extras, then
                // finishes this screen.
                Intent intent = new Intent(mCtx, FullfillmentDetailsActivity.class);
                intent.putExtra("fullfillment_details", mFullFillmentArrayList1);
                intent.putExtra("order_id", order_id);
                intent.putExtra("retailer_id", retailer_id);
                intent.putExtra("retailer_name", retailer_name);
                intent.putExtra("date", date);
                startActivity(intent);
                finish();

            }
        });

    }


    public void prepareListData() {
        for (FullfillmentModel fullfillmentModel : mFullFillmentArrayList1) {
            String product_id = fullfillmentModel.getProduct_id();
            set.add(product_id);
        }
        // The new list is cleared right after it is created, so it starts empty on every call.
        mFullFillmentArrayList = new ArrayList<>();
        mFullFillmentArrayList.clear();
        Cursor c = dm.getAddProduct();
        // An empty cursor leaves the list empty, and the screen shows no rows.
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String productCode = c.getString(c
                            .getColumnIndex("p_code"));
                    String p_name = c.getString(c
                            .getColumnIndex("p_name"));
                    String p_value = c.getString(c
                            .getColumnIndex("p_value"));
                    // The case rate is stored before the membership test, so products already in
                    // the order still get an entry.
                    caseRates.put(productCode, c.getString(c.getColumnIndex("case_base_price")));
                    // Products whose code is already in the order are left out. Only id, name and
                    // rate are set on the rows added here.
                    if (!set.contains(productCode)) {
                        FullFillmentAddMoreModel fullFillmentModel = new FullFillmentAddMoreModel();
                        fullFillmentModel.setProduct_id(productCode);
                        fullFillmentModel.setProduct_name(p_name);
                        fullFillmentModel.setRate(p_value);
                        mFullFillmentArrayList.add(fullFillmentModel);
                    }
                } while (c.moveToNext());
            }
            if (c != null) c.close();
        }

    }


    /**
     * Back does not leave directly; it asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        backDialog();
    }

    public void backDialog() {

        // The dialog cannot be closed by touching outside it or by the back key, so only its two
        // buttons close it.
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        // Copies the window's current attributes, then makes the dialog full width and centred.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button ok_btn = (Button) dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.man));
        txt_dialog_title.setText("Cancel");
        text_dialog.setText("Do you really want to back without submit data ?");
        btn_cancel.setText("No");
        ok_btn.setText("Yes");
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes opens the details screen with mFullFillmentArrayList2 and the same order and
                // retailer extras, and closes this screen.
                dialog.dismiss();
                Intent intent = new Intent(mCtx, FullfillmentDetailsActivity.class);
                intent.putExtra("fullfillment_details",mFullFillmentArrayList2);
                intent.putExtra("order_id", order_id);
                intent.putExtra("retailer_id", retailer_id);
                intent.putExtra("retailer_name", retailer_name);
                intent.putExtra("date", date);
                startActivity(intent);
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the dialog and stays on this screen.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
