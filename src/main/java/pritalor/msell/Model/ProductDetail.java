/*
 * Carries one product line of a sales record, holding name, piece and case rate, piece and case
 * quantity, total sale value and weight data. The Gson annotations map each field to a JSON key.
 * The class can also be sent through an Android Parcel: writeToParcel and the Parcel constructor
 * move the same eight fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package pritalor.msell.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail implements Parcelable {

    /**
     * The JSON key "product_name" fills productName. Expose matters only when Gson is built to
     * skip fields without it.
     */
    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("rate")
    @Expose
    private String rate;

    @SerializedName("case_rate")
    @Expose
    private String case_rate;

    /**
     * The quantity is boxed, so a JSON body without this key leaves it null instead of 0. Unboxing
     * a null into an int throws.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    @SerializedName("case_quantity")
    @Expose
    private Integer case_quantity;

    @SerializedName("total_sale_value")
    @Expose
    private String totalSaleValue;
    @SerializedName("weight_qty")
    @Expose
    private String weightQty;
    @SerializedName("weight_rate")
    @Expose
    private String weightRate;

    public Integer getCase_quantity() {
        return case_quantity;
    }

    public void setCase_quantity(Integer case_quantity) {
        this.case_quantity = case_quantity;
    }

    public String getCase_rate() {
        return case_rate;
    }

    public void setCase_rate(String case_rate) {
        this.case_rate = case_rate;
    }

    /**
     * Reads the values in the same order writeToParcel wrote them. readValue restores nulls, so an
     * absent quantity comes back as null rather than 0.
     */
    protected ProductDetail(Parcel in) {
        productName = (String) in.readValue(String.class.getClassLoader());
        rate = (String) in.readValue(String.class.getClassLoader());
        case_rate = (String) in.readValue(String.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        case_quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        totalSaleValue = (String) in.readValue(String.class.getClassLoader());
        weightQty = (String) in.readValue(String.class.getClassLoader());
        weightRate = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * A public no-argument constructor for building instances that are filled through setters.
     */
    public ProductDetail() {
    }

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

    public String getWeightQty() {
        return weightQty;
    }

    public void setWeightQty(String weightQty) {
        this.weightQty = weightQty;
    }

    public String getWeightRate() {
        return weightRate;
    }

    public void setWeightRate(String weightRate) {
        this.weightRate = weightRate;
    }

    /**
     * Writing order must match the Parcel constructor exactly. Inserting a field in only one place
     * shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productName);
        dest.writeValue(rate);
        dest.writeValue(case_rate);
        dest.writeValue(quantity);
        dest.writeValue(case_quantity);
        dest.writeValue(totalSaleValue);
        dest.writeValue(weightQty);
        dest.writeValue(weightRate);
    }

    /**
     * Android finds this static field by name to rebuild objects from a Parcel, for example inside
     * a parcelled list.
     */
    public static final Parcelable.Creator<ProductDetail> CREATOR = new Parcelable.Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
