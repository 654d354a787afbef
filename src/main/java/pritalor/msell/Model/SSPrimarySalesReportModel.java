/*
 * Holds one order row of a sales report: dealer name, user name, order id, date, cases and total
 * sale value, plus the product lines as a list of ProductDetail. The Gson annotations map each
 * field to its JSON key. For Android Parcel transfer, writeToParcel writes the six strings and
 * then the list, and the Parcel constructor reads them back in that same order.
 */
package pritalor.msell.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SSPrimarySalesReportModel implements Parcelable  {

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
    @SerializedName("cases")
    @Expose
    private String cases;
    @SerializedName("total_sale_value")
    @Expose
    private String totalSaleValue;

    /**
     * A public no-argument constructor for building the object and then filling it through
     * setters.
     */
    public SSPrimarySalesReportModel() {
    }

    /**
     * Starts as null, and it stays null after Gson parsing if the JSON has no "product_details"
     * key. Callers must check for null before iterating.
     */
    @SerializedName("product_details")
    @Expose
    private List<ProductDetail> productDetails = null;

    /**
     * Reads the fields in the order writeToParcel wrote them. After this constructor the list is
     * never null: a null list that was written comes back as an empty one.
     */
    protected SSPrimarySalesReportModel(Parcel in) {
        dealerName = (String) in.readValue(String.class.getClassLoader());
        userName = (String) in.readValue(String.class.getClassLoader());
        orderId = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        cases = (String) in.readValue(String.class.getClassLoader());
        totalSaleValue = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so one must be created first
        productDetails = new ArrayList<>();
        in.readList(productDetails, ProductDetail.class.getClassLoader());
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

    /**
     * Cases arrive as a string from JSON, so summing them requires parsing first.
     */
    public String getCases() {
        return cases;
    }

    public void setCases(String cases) {
        this.cases = cases;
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

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    /**
     * Stores the given list reference itself, so later changes made through the caller's list show
     * up here.
     */
    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * The six strings go first and the list goes last, which matches the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dealerName);
        dest.writeValue(userName);
        dest.writeValue(orderId);
        dest.writeValue(date);
        dest.writeValue(cases);
        dest.writeValue(totalSaleValue);
        // Each element is written as a Parcelable value. On reading, ProductDetail's class loader
        // is used to find its CREATOR and rebuild it.
        dest.writeList(productDetails);
    }
    /**
     * Required for Parcelable, so that Android can rebuild reports and arrays of reports from a
     * Parcel.
     */
    public static final Parcelable.Creator<SSPrimarySalesReportModel> CREATOR = new Creator<SSPrimarySalesReportModel>() {
        @Override
        public SSPrimarySalesReportModel createFromParcel(Parcel in) {
            return new SSPrimarySalesReportModel(in);
        }

        @Override
        public SSPrimarySalesReportModel[] newArray(int size) {
            return new SSPrimarySalesReportModel[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
