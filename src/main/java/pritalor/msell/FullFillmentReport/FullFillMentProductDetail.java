/*
 * Holds one product line of a fulfillment report. Gson fills it from the JSON keys named in the
 * SerializedName annotations, and it is passed between Android components as a Parcelable. All
 * nine values are kept as strings, including quantities, rates and ids, so callers must parse them
 * themselves. writeToParcel and the Parcel constructor must list the fields in the same order,
 * because a Parcel is read back by position, not by name.
 */
package pritalor.msell.FullFillmentReport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FullFillMentProductDetail implements Parcelable {

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("total_sale_value")
    @Expose
    private String totalSaleValue;

    /**
     * Gson matches the JSON key spelled in the annotation, not the field name, so this key string
     * must stay exactly as the server sends it.
     */
    @SerializedName("product_fullfiment_qty")
    @Expose
    private String product_fullfillment_qty;
    @SerializedName("product_rate")
    @Expose
    private String product_rate;
    @SerializedName("order_id")
    @Expose
    private String order_id;

    @SerializedName("product_qty")
    @Expose
    private String product_qty;
    @SerializedName("product_case_qty")
    @Expose
    private String product_case_qty;
    @SerializedName("product_case_fullfillment_qty")
    @Expose
    private String product_case_fullfillment_qty;

    /**
     * Reads values in the same order writeToParcel writes them: name, rate, fulfillment qty, sale
     * value, id, order id, qty, case qty, case fulfillment qty. A new field must go at the same
     * position in both methods, or every later value shifts into the wrong field.
     */
    protected FullFillMentProductDetail(Parcel in) {
        productName = (String) in.readValue(String.class.getClassLoader());
        product_rate = (String) in.readValue(String.class.getClassLoader());
        // readValue uses the type tag stored in the parcel, so a String written by writeValue
        // comes back as a String whichever class loader is passed.
        product_fullfillment_qty = (String) in.readValue(Integer.class.getClassLoader());
        totalSaleValue = (String) in.readValue(String.class.getClassLoader());
        productId = (String) in.readValue(String.class.getClassLoader());

        order_id = (String) in.readValue(String.class.getClassLoader());
        product_qty = (String) in.readValue(String.class.getClassLoader());
        product_case_qty = (String) in.readValue(String.class.getClassLoader());
        product_case_fullfillment_qty = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Creates an empty instance with every field null until a setter or Gson fills it.
     */
    public FullFillMentProductDetail() {

    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;

    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;

    }


    public String getTotalSaleValue() {
        return totalSaleValue;
    }

    public void setTotalSaleValue(String totalSaleValue) {
        this.totalSaleValue = totalSaleValue;
    }





    /**
     * Returning 0 means the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts null, so fields missing from the JSON come back as null after the
        // round trip.
        dest.writeValue(productName);
        dest.writeValue(product_rate);
        dest.writeValue(product_fullfillment_qty);
        dest.writeValue(totalSaleValue);
        dest.writeValue(productId);

        dest.writeValue(order_id);
        dest.writeValue(product_qty);
        dest.writeValue(product_case_qty);
        dest.writeValue(product_case_fullfillment_qty);
    }

    /**
     * Parcelable requires this static CREATOR, which Android uses to rebuild single instances and
     * arrays when unparceling.
     */
    public static final Creator<FullFillMentProductDetail> CREATOR = new Creator<FullFillMentProductDetail>() {
        @Override
        public FullFillMentProductDetail createFromParcel(Parcel in) {
            return new FullFillMentProductDetail(in);
        }

        @Override
        public FullFillMentProductDetail[] newArray(int size) {
            return new FullFillMentProductDetail[size];
        }
    };

    public String getProduct_fullfillment_qty() {
        return product_fullfillment_qty;
    }

    public void setProduct_fullfillment_qty(String product_fullfillment_qty) {
        this.product_fullfillment_qty = product_fullfillment_qty;
    }

    public String getProduct_rate() {
        return product_rate;
    }

    public void setProduct_rate(String product_rate) {
        this.product_rate = product_rate;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_qty() {
        return product_qty;
    }

    public void setProduct_qty(String product_qty) {
        this.product_qty = product_qty;
    }

    public String getProduct_case_qty() {
        return product_case_qty;
    }

    public void setProduct_case_qty(String product_case_qty) {
        this.product_case_qty = product_case_qty;
    }

    public String getProduct_case_fullfillment_qty() {
        return product_case_fullfillment_qty;
    }

    public void setProduct_case_fullfillment_qty(String product_case_fullfillment_qty) {
        this.product_case_fullfillment_qty = product_case_fullfillment_qty;
    }

}
