/*
 * Carries one product line of a retailer's order, with a numeric fulfilled quantity and sale
 * value, and can travel through an Android Parcel, for example inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the same eight fields in the same order,
 * because a Parcel stores values by position, not by name.
 */
package pritalor.msell.reports;

import android.os.Parcel;
import android.os.Parcelable;

public class DistRetModel implements Parcelable {

    String productName, productId, orderedQuan,retailerId, retailerName;
    /**
     * Stored as primitives, so they read 0 and 0.0 when never set, and they travel through the
     * Parcel as an int and a double.
     */
    int fulfilledQuan;
    double saleValue;
    /**
     * No constructor that takes field values sets this; it stays null until setTotalAmount is
     * called or the object is rebuilt from a Parcel.
     */
    String totalAmount;

    /**
     * saleValue is unboxed into a primitive field, so passing a null Double throws
     * NullPointerException.
     */
    public DistRetModel(String retailerId, String productId, String productName, String orderedQuan, int fulfilledQuan, Double saleValue) {
        this.retailerId = retailerId;
        this.retailerName = retailerName;
        this.productName = productName;
        this.productId = productId;
        this.orderedQuan = orderedQuan;
        this.fulfilledQuan = fulfilledQuan;
        this.saleValue = saleValue;

    }

    /**
     * Reads in exactly the order writeToParcel writes: retailerId, retailerName, productName,
     * productId, orderedQuan, fulfilledQuan, saleValue, totalAmount.
     */
    public DistRetModel(Parcel in) {
        retailerId = in.readString();
        retailerName = in.readString();
        productName = in.readString();
        productId = in.readString();
        orderedQuan = in.readString();
        fulfilledQuan = in.readInt();
        saleValue = in.readDouble();
        totalAmount = in.readString();
    }

    /**
     * Used by the Parcelable framework to rebuild single instances and arrays; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<DistRetModel> CREATOR = new Creator<DistRetModel>() {
        @Override
        public DistRetModel createFromParcel(Parcel in) {
            return new DistRetModel(in);
        }

        @Override
        public DistRetModel[] newArray(int size) {
            return new DistRetModel[size];
        }
    };

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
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

    public String getOrderedQuan() {
        return orderedQuan;
    }

    public void setOrderedQuan(String orderedQuan) {
        this.orderedQuan = orderedQuan;
    }

    public int getFulfilledQuan() {
        return fulfilledQuan;
    }

    public void setFulfilledQuan(int fulfilledQuan) {
        this.fulfilledQuan = fulfilledQuan;
    }

    public double getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(double saleValue) {
        this.saleValue = saleValue;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Sets only the product name and id; the numbers stay 0 and the other strings stay null.
     */
    public DistRetModel(String productName, String productId) {
        this.productName = productName;
        this.productId = productId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(retailerId);
        dest.writeString(retailerName);
        dest.writeString(productName);
        dest.writeString(productId);
        dest.writeString(orderedQuan);
        dest.writeInt(fulfilledQuan);
        dest.writeDouble(saleValue);
        dest.writeString(totalAmount);
    }
}
