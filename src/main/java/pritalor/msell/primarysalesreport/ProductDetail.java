/*
 * Holds one product line of a sales report. Gson fills it from JSON keys named in the
 * @SerializedName annotations, and Android passes it between components as a Parcelable.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR rebuilds each instance through that constructor.
 */
package pritalor.msell.primarysalesreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when it unparcels the object; both
     * methods only delegate to the Parcel constructor or allocate an array.
     */
    public final static Parcelable.Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        public ProductDetail[] newArray(int size) {
            return (new ProductDetail[size]);
        }

    }
            ;

    /**
     * Reads must follow the exact order of writeToParcel: name, rate, quantity, total, id, litre.
     * Reordering either side assigns values to the wrong fields, or fails on the casts.
     */
    protected ProductDetail(Parcel in) {
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.rate = ((String) in.readValue((String.class.getClassLoader())));
        // readValue keeps nulls, so a quantity that was null when written comes back as null
        // rather than zero.
        this.quantity = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.totalSaleValue = ((String) in.readValue((String.class.getClassLoader())));
        this.productId = ((String) in.readValue((String.class.getClassLoader())));
        this.litreQty = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * The no-argument constructor lets Gson create an instance before it sets the fields from
     * JSON.
     */
    public ProductDetail() {
    }

    /**
     * JSON key "litre" maps to litreQty. Its place here does not matter for parcelling, where
     * litreQty is last.
     */
    @SerializedName("litre")
    @Expose
    private String litreQty;


    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("rate")
    @Expose
    private String rate;
    /**
     * Boxed Integer, so it is null when the key is missing or null in the JSON.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("total_sale_value")
    @Expose
    private String totalSaleValue;
    @SerializedName("product_id")
    @Expose
    private String productId;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getTotalSaleValue() {
        return totalSaleValue;
    }

    public void setTotalSaleValue(String totalSaleValue) {
        this.totalSaleValue = totalSaleValue;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public String getLitreQty() {
        return litreQty;
    }

    public void setLitreQty(String litreQty) {
        this.litreQty = litreQty;
    }

    /**
     * Order here is the contract with the Parcel constructor; a new field must be added at the
     * same position in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productName);
        dest.writeValue(rate);
        dest.writeValue(quantity);
        dest.writeValue(totalSaleValue);
        dest.writeValue(productId);
        dest.writeValue(litreQty);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
