/*
 * Holds one primary-sales order as read from JSON by Gson under the snake_case keys given in
 * @SerializedName, with the order's product lines in productDetails. It also implements Parcelable
 * so a model can travel inside an Intent. writeToParcel writes the six string fields with
 * writeValue and then the product list with writeList. The Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order. Totals and litres are kept as strings, as they
 * are shown.
 */
package pritalor.msell.primarysalesreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PrimarySalesModel implements Parcelable {

    @SerializedName("dealer_name")
    @Expose
    private String dealerName;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("total_sale_value")
    @Expose
    private String totalSaleValue;
    @SerializedName("litre")
    @Expose
    private String litre;
    /**
     * This stays null when the JSON has no product_details key or when the no-argument constructor
     * is used, but the Parcel constructor always replaces it with a list.
     */
    @SerializedName("product_details")
    @Expose
    private List<ProductDetail> productDetails = null;

    protected PrimarySalesModel(Parcel in) {
        // readValue returns null for a value that writeValue wrote as null, so null fields survive
        // the round trip.
        dealerName = (String) in.readValue(String.class.getClassLoader());
        userName = (String) in.readValue(String.class.getClassLoader());
        orderId = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        totalSaleValue = (String) in.readValue(String.class.getClassLoader());
        litre = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so one must be present first
        productDetails = new ArrayList<>();
        in.readList(productDetails, ProductDetail.class.getClassLoader());
    }

    public static final Creator<PrimarySalesModel> CREATOR = new Creator<PrimarySalesModel>() {
        @Override
        public PrimarySalesModel createFromParcel(Parcel in) {
            return new PrimarySalesModel(in);
        }

        @Override
        public PrimarySalesModel[] newArray(int size) {
            return new PrimarySalesModel[size];
        }
    };

    /**
     * Lets Gson or callers create an empty model in which every field starts null.
     */
    public PrimarySalesModel() {

    }


    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalSaleValue() {
        return totalSaleValue;
    }

    public void setTotalSaleValue(String totalSaleValue) {
        this.totalSaleValue = totalSaleValue;
    }


    public String getLitre() {
        return litre;
    }

    public void setLitre(String litre) {
        this.litre = litre;
    }

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. Because all six
        // fields are strings, swapping two lines would silently swap their values on the other
        // side.
        dest.writeValue(dealerName);
        dest.writeValue(userName);
        dest.writeValue(orderId);
        dest.writeValue(date);
        dest.writeValue(totalSaleValue);
        dest.writeValue(litre);
        // Each ProductDetail must be writable by Parcel.writeValue, for example as a Parcelable. A
        // null list is written as a marker, and readList then leaves the new list empty.
        dest.writeList(productDetails);
    }
}
