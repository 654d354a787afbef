package pritalor.msell;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.ISRrole;
import pritalor.msell.newcommon.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that copies the server's login payload into the local database, one table per JSON
 * array. Every insert method reads rows in order and stops at the first row that throws. Rows
 * already written stay in place, and the rest of that array is skipped. The other arrays are not
 * affected. The failure Toast needs a thread with a Looper, so these methods are meant to run on
 * the UI thread.
 */
public class NewLoginActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Shared by most insert methods as a scratch row. Each method clears it before filling it, so
     * no column from an earlier row or an earlier table leaks into the next insert.
     */
    ContentValues cv;

    DataBaseManipulate dm;
    /**
     * Kept as a field rather than a local so the catch block in insertProduct can still see it. It
     * holds the id of the last product whose "id" was read, which is the row that failed, or an
     * empty string if the first read failed.
     */
    String prod_id = "";

    /**
     * Copies retailer rows into retailer_data_insert. Each row needs all fifteen keys; getString
     * throws on a missing key, which ends the import at that row. The JSON "loc_name" goes to
     * column l_name, and "contact_no" and "contact_person" go to contactno and contactperson.
     */
    public void insertRetailerTargetBeat(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String c_code = event.getString("id");
                    String c_name = event.getString("name");
                    String l_id = event.getString("location_id");
                    String loc_name = event.getString("loc_name");
                    String address = event.getString("address");
                    String email = event.getString("email");
                    String contact_no = event.getString("contact_no");
                    String lat = event.getString("lat");
                    String lng = event.getString("lng");
                    String contact_person = event.getString("contact_person");
                    String tin = event.getString("tin");
                    String last_amt = event.getString("last_amt");
                    String last_date = event.getString("last_date");
                    String outstanding = event.getString("outstanding");
                    String achieved = event.getString("achieved");

                    // Clears the shared row so the column set matches this table only.
                    cv.clear();
                    cv.put("c_code", c_code);
                    cv.put("c_name", c_name);
                    cv.put("l_id", l_id);
                    cv.put("address", address);
                    cv.put("email", email);
                    cv.put("address", address);
                    cv.put("lat", lat);
                    cv.put("lng", lng);
                    cv.put("l_name", loc_name);
                    cv.put("contactno", contact_no);
                    cv.put("contactperson", contact_person);
                    cv.put("tin", tin);
                    cv.put("last_amt", last_amt);
                    cv.put("last_date", last_date);
                    cv.put("outstanding", outstanding);
                    cv.put("achieved", achieved);
                    dm.InsertData("retailer_data_insert", cv, "id");
                }
            }
        } catch (Exception e) {
            // A failure here shows a prompt to log in again, because the retailer table is left
            // holding only the rows before the failing one.
            Log.e("LoginActivity", "catch in retailer beat");
            Toast.makeText(getApplicationContext(), "Record not found for Retailer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies classification rows. JSON "id" and "name" become class_id and class_name.
     */
    public void insertClassification(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");

                    cv.clear();
                    cv.put("class_id", id);
                    cv.put("class_name", name);
                    dm.InsertData("classification_data_insert", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in classification");
            Toast.makeText(getApplicationContext(), "Record not found for Classification, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores one recommended quantity per product id, along with the "from_date" to "to_date"
     * range taken from the server as given.
     */
    public void insertRecommendedSKU(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String quantity = event.getString("quantity");
                    String fromDate = event.getString("from_date");
                    String toDate = event.getString("to_date");

                    cv.clear();
                    cv.put("p_id", id);
                    cv.put("quantity", quantity);
                    cv.put("fromDate", fromDate);
                    cv.put("toDate", toDate);
                    dm.InsertData("RecommendedSKU", cv, null);
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in classification");
            Toast.makeText(getApplicationContext(), "Record not found for Classification, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies town id and name pairs into town_name_list.
     */
    public void insertTownName(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");

                    cv.clear();
                    cv.put("town_id", id);
                    cv.put("town_name", name);
                    dm.InsertData("town_name_list", cv, null);
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in classification");
            Toast.makeText(getApplicationContext(), "Record not found for Classification, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores percentage scheme slabs. Each row carries its own "value" to "value_to" range and
     * "scheme_per", all kept as strings.
     */
    public void insertSchemeValue(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String scheme_name = event.getString("scheme_name");
                    String start_date = event.getString("start_date");
                    String end_date = event.getString("end_date");
                    String value = event.getString("value");
                    String value_to = event.getString("value_to");
                    String scheme_per = event.getString("scheme_per");

                    cv.clear();
                    cv.put("scheme_name", scheme_name);
                    cv.put("start_date", start_date);
                    cv.put("end_date", end_date);
                    cv.put("value", value);
                    cv.put("value_to", value_to);
                    cv.put("scheme_per", scheme_per);
                    dm.InsertData("percentscheme", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in scheme value");
            Toast.makeText(getApplicationContext(), "Record not found for RetailerScheme, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies the ISR and dealer pairing. JSON "id" goes to isr_id, and "isr_dealer_id" and
     * "isr_dealer_name" go to dealerisr_id and dealerisr_name.
     */
    public void insertisrnamedetail(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String isr_name = event.getString("isr_name");
                    String dealerisr_id = event.getString("isr_dealer_id");
                    String dealerisr_name = event.getString("isr_dealer_name");

                    cv.clear();
                    cv.put("isr_id", id);
                    cv.put("isrname", isr_name);
                    cv.put("dealerisr_id", dealerisr_id);
                    cv.put("dealerisr_name", dealerisr_name);
                    dm.InsertData("isruserdata", cv, null);
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in isr name");
            Toast.makeText(getApplicationContext(), "Record not found for Retailer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Reads the same JSON keys as insertisrnamedetail but writes them to junioruserdata under j_
     * and d_ column names.
     */
    public void insertmanualuserlist(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String isr_name = event.getString("isr_name");
                    String dealerisr_id = event.getString("isr_dealer_id");
                    String dealerisr_name = event.getString("isr_dealer_name");

                    cv.clear();
                    cv.put("j_id", id);
                    cv.put("j_name", isr_name);
                    cv.put("d_id", dealerisr_id);
                    cv.put("d_name", dealerisr_name);
                    dm.InsertData("junioruserdata", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in manual user list");
            Toast.makeText(getApplicationContext(), "Record not found for Retailer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores stock per dealer and product pair. The JSON key "qty" goes to column stock_qty.
     */
    public void insertstock(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String dealer_id = event.getString("dealer_id");
                    String product_id = event.getString("product_id");
                    String stock_qty = event.getString("qty");

                    cv.clear();
                    cv.put("d_id", dealer_id);
                    cv.put("p_id", product_id);
                    cv.put("stock_qty", stock_qty);
                    dm.InsertData("product_stock", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in stock");
            Toast.makeText(getApplicationContext(), "Record not found for  Stock, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies gift id and name pairs into gift.
     */
    public void insertgift(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");

                    cv.clear();
                    cv.put("g_id", id);
                    cv.put("g_name", name);
                    dm.InsertData("gift", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in gift");
            Toast.makeText(getApplicationContext(), "Record not found for  Stock, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Each product is written twice, once to Product_table and once to
     * product_data_insert_sale_table, using different column names for the same values. If the
     * first insert succeeds and the second throws, the product exists only in Product_table.
     */
    public void insertProduct(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    // Assigned before the other keys are read, so the catch block can report the
                    // id even when a later key is missing.
                    prod_id = event.getString("id");
                    String category_id = event.getString("category");
                    String category_name = event.getString("category_name");
                    String classification_id = event.getString("classification_id");
                    String classification_name = event.getString("classification_name");
                    String name = event.getString("name");
                    String base_price = event.getString("base_price");
                    String dealer_rate = event.getString("dealer_rate");
                    String mrp = event.getString("mrp");
                    String unit = event.getString("unit");
                    String focus = event.getString("focus");
                    String tax = event.getString("tax");
                    String focus_target = event.getString("focus_target");
                    String pcs_mrp = event.getString("pcs_mrp");
                    String dealer_pcs_rate = event.getString("dealer_pcs_rate");
                    String product_image=event.getString("product_image");
                    // fails on a non-numeric id and ends the import
                    int i1 = Integer.valueOf(prod_id);
                    // This local shadows the shared field, so the product rows never touch the
                    // field's contents.
                    ContentValues cv = new ContentValues();
                    cv.put("ProductId1", prod_id);
                    cv.put("ProductName", name);
                    cv.put("ProductValue", base_price);
                    cv.put("ProductcategoryId", category_id);
                    cv.put("ProductMrp", mrp);
                    cv.put("focus_target", focus_target);
                    // Product_table always gets scheme "10" and scheme_qty "1", whatever the
                    // server sends.
                    cv.put("scheme", "10");
                    cv.put("scheme_qty", "1");
                    cv.put("ProductMrp", mrp);
                    cv.put("focus", focus);
                    cv.put("classificationid", classification_id);
                    cv.put("producttax", tax);
                    cv.put("dealer_rate", dealer_rate);
                    cv.put("pcs_mrp", pcs_mrp);
                    cv.put("dealer_pcs_rate", dealer_pcs_rate);
                    cv.put("product_image",product_image);
                    dm.InsertData("Product_table", cv, "ProductId");
                    // Clears the row before it is refilled with the sale table's column names.
                    // Otherwise the Product_table columns would be inserted into the second table
                    // too.
                    cv.clear();
                    cv.put("p_code", prod_id);
                    cv.put("p_name", name);
                    cv.put("p_value",base_price);
                    cv.put("categoryid",category_id);
                    cv.put("casevalue","1");
                    cv.put("prefpreference_id","1");
                    cv.put("mrp",mrp);
                    cv.put("scheme","10");
                    cv.put("focus_target",focus_target);
                    cv.put("focus",focus);
                    // The sale table always gets scheme_qty "2", casevalue "1" and
                    // prefpreference_id "1".
                    cv.put("scheme_qty","2");
                    cv.put("tax",tax);
                    cv.put("classification_id",classification_id);
                    cv.put("classification_name",classification_name);
                    // Joins the trimmed names with a slash. For example, classification "Snacks "
                    // and category " Chips" become "Snacks/Chips". A missing key would already
                    // have thrown before this line runs.
                    cv.put("categoryname", classification_name.trim()+ "/"+category_name.trim());
                    cv.put("dealer_rate",dealer_rate);
                    cv.put("pcs_mrp",pcs_mrp);
                    cv.put("dealer_pcs_rate",dealer_pcs_rate);
                    cv.put("product_other_image",product_image);
                    dm.InsertData("product_data_insert_sale_table", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in product");
            // Adds prod_id to the message so the user sees which product stopped the import.
            Toast.makeText(getApplicationContext(), "Record not found for Product, Please login again" + prod_id, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies product categories. This is the only insert method that trims every value before
     * storing it.
     */
    public void insertProductCatagory(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String category_id = event.getString("id");
                    String category_name = event.getString("name");
                    String classification_name = event.getString("classification_name");
                    String classification_id = event.getString("classification_id");

                    cv.clear();
                    cv.put("category_id", category_id.trim());
                    cv.put("category_name", category_name.trim());
                    cv.put("classification_id", classification_id.trim());
                    cv.put("classification_name", classification_name.trim());
                    dm.InsertData("product_category_table", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in product category");
            Toast.makeText(getApplicationContext(), "Record not found for Product Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies damage product categories into damageproduct_category_table without trimming.
     */
    public void insertDamgeProductCatagory(JSONArray jsonarraysubcat) {

        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String category_id = event.getString("id");
                    String category_name = event.getString("name");

                    cv.clear();
                    cv.put("category_id", category_id);
                    cv.put("category_name", category_name);
                    dm.InsertData("damageproduct_category_table", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in damage product category");
            Toast.makeText(getApplicationContext(), "Record not found for  Damege Product Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes the server id straight into the "id" column, and stores the JSON key
     * "catalog_product" as p_name.
     */
    public void insertDamaegProduct(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("catalog_product");
                    String rate = event.getString("rate");

                    cv.clear();
                    cv.put("id", id);
                    cv.put("p_name", name);
                    cv.put("rate", rate);
                    dm.InsertData("damageproduct_data_insert_sale_table", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in damage product");
            Toast.makeText(getApplicationContext(), "Record not found for Product, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores ISR rows. It needs a Context only to write the preference.
     */
    public void insertISR(JSONArray jsonarray,Context context) {

        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject event = jsonarray.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");
                    // Fails on a non-numeric id. This happens before the preference and the row
                    // are written, so a bad row changes neither of them.
                    int i1 = Integer.valueOf(id);
                    ISRrole event1 = new ISRrole(i1, name);

                    cv.clear();
                    cv.put("id", event1.getID());

                    // The preference is overwritten on every row. After the loop it holds the id
                    // of the last row processed.
                    Constants.setPrefrence(context, "isr_id", id);
                    cv.put("DealerName", event1.getName());
                    dm.InsertData("ISR", cv, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in isr");
            Toast.makeText(getApplicationContext(), "Record not found for ISR, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores outlet categories using a fresh ContentValues per row. A failure shows a Toast but
     * logs nothing.
     */
    public void insertOutlets_category(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject event = jsonarray.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("outlet_category");
                    ContentValues values = new ContentValues();
                    values.put("code", id);
                    values.put("name", name);

                    dm.InsertData("outlet_category", values, "id");
                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for outlet categories, Please login again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each outlet type is written to both OutletTypeTable and outlets.
     */
    public void insertOutlets(JSONArray jsonarray) {
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject event = jsonarray.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("outlet_type");
                    // Parsed before either insert, so a non-numeric id leaves both tables without
                    // that row.
                    int i1 = Integer.valueOf(id);
                    ContentValues values = new ContentValues();
                    values.put("OutletTypeid1", id);
                    values.put("OutletTypeName", name);

                    dm.InsertData("OutletTypeTable", values, "OutletTypeid");
                    // Clears the row so outlets does not also receive the OutletTypeTable columns.
                    values.clear();
                    values.put("id", i1);
                    values.put("outlet_names", name);
                    // In this table the id is stored as the parsed int, while OutletTypeTable
                    // receives the original string.
                    dm.InsertData("outlets", values, "table_id");
                }
            }

        } catch (Exception e) {
            Log.e("LoginActivity", "catch in outlets");
            Toast.makeText(getApplicationContext(), "Record not found for outlet, Please login again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores task id and name pairs. On failure the Toast text refers to MTP.
     */
    public void inserttaskoftheday(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");
                    ContentValues values = new ContentValues();

                    values.clear();
                    values.put("task_id", id);
                    values.put("name", name);
                    dm.InsertData("task_of_the_day", values, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in mtp");
            Toast.makeText(getApplicationContext(), "Record not found for MTP, Please login again", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * The JSON key "total_sale" is stored in column m_id and "date" in column date. The variable
     * names id and name refer to those values.
     */
    public void insertmtp(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {

                    String id = event.getString("total_sale");
                    String name = event.getString("date");
                    String today = event.getString("today");
                    String today_id = event.getString("today_id");
                    String rd = event.getString("rd");

                    ContentValues values = new ContentValues();

                    values.clear();

                    values.put("m_id", id);
                    values.put("date", name);
                    values.put("today", today);
                    values.put("today_id", today_id);
                    values.put("rd", rd);

                    dm.InsertData("mtpdata", values, "id");
                }
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "catch in mtp");
            Toast.makeText(getApplicationContext(), "Record not found for MTP, Please login again", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Stores leave types with their "leave_value".
     */
    public void insertLeave(JSONArray jsonarraysubcat) {
        try {
            for (int i = 0; i < jsonarraysubcat.length(); i++) {
                JSONObject event = jsonarraysubcat.getJSONObject(i);
                if (event != null) {
                    String id = event.getString("id");
                    String name = event.getString("name");
                    String leave_value = event.getString("leave_value");
                    ContentValues values = new ContentValues();

                    values.clear();
                    values.put("leave_id", id);
                    values.put("leave_name", name);
                    values.put("leave_value", leave_value);
                    dm.InsertData("leavetype", values, "id");
                }
            }
        } catch (Exception e) {
            // A failure here is only logged. No message is shown to the user, and the rows before
            // the failing one stay stored.
            Log.e("LoginActivity", "catch in leave");
          }
    }

}
