/*
 * Holds one fulfillment record as Gson maps it from JSON, using the SerializedName keys, and
 * carries it through Intents as a Parcelable. The adapter reads the names, ids, dates and product
 * list for display and filtering. The Parcel constructor and writeToParcel must handle the fields
 * in the same order: seven strings first, then the two lists. CREATOR rebuilds instances on the
 * receiving side.
 */
package pritalor.msell.FullFillmentReport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FullFillmentReportModelNew implements Parcelable{
    @SerializedName("retailer_id")
    @Expose
    private String retailer_id;
    @SerializedName("retailer_name")
    @Expose
    private String retailer_name;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("order_date")
    @Expose
    private String order_date;
    @SerializedName("dealer_name")
    @Expose
    private String dealer_name;
    /**
     * Products of this fulfillment, passed as the "data" extra to the details screen; null until
     * Gson or the Parcel constructor fills it.
     */
    @SerializedName("details")
    @Expose
    private List<FullFillMentProductDetail> productDetails = null;
    /**
     * Per-order records of who placed each order, under the "order_by_details" key.
     */
    @SerializedName("order_by_details")
    @Expose
    private List<FullFillMentProductDetailOrderByDetails> detailsOrderByDetails = null;

    /**
     * Shown as the fulfilled-by name and searched by the adapter's text filter.
     */
    @SerializedName("user_name")
    @Expose
    private String user_name;

    /**
     * Gson fills fields through this no-argument constructor, leaving absent keys null.
     */
    public FullFillmentReportModelNew() {
    }

    protected FullFillmentReportModelNew(Parcel in) {

        // Read in the same order as writeToParcel writes
        retailer_id = (String) in.readValue(String.class.getClassLoader());
        // readValue pairs with writeValue, so a null string written out comes back as null.
        retailer_name = (String) in.readValue(String.class.getClassLoader());
        orderId = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        order_date = (String) in.readValue(String.class.getClassLoader());
        dealer_name = (String) in.readValue(String.class.getClassLoader());
        user_name = (String) in.readValue(String.class.getClassLoader());
        // readList adds into the list it is given, so a new ArrayList has to exist before each
        // read.
        productDetails = new ArrayList<>();
        in.readList(productDetails, FullFillMentProductDetail.class.getClassLoader());
        detailsOrderByDetails = new ArrayList<>();
        in.readList(detailsOrderByDetails, FullFillMentProductDetailOrderByDetails.class.getClassLoader());
    }

    public String getRetailer_name() {
        return retailer_name;
    }

    public void setRetailer_name(String retailer_name) {
        this.retailer_name = retailer_name;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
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

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public List<FullFillMentProductDetail> getProductDetails() {
        return productDetails;
    }

    public List<FullFillMentProductDetailOrderByDetails> getDetailsOrderByDetails() {
        return detailsOrderByDetails;
    }

    public void setProductDetails(List<FullFillMentProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    public void setDetailsOrderByDetails(List<FullFillMentProductDetailOrderByDetails> detailsOrderByDetails) {
        this.detailsOrderByDetails = detailsOrderByDetails;
    }

    /**
     * Rebuilds instances from a Parcel, for example when the receiving screen reads a parcelable
     * list extra.
     */
    public static final Creator<FullFillmentReportModelNew> CREATOR = new Creator<FullFillmentReportModelNew>() {
        @Override
        public FullFillmentReportModelNew createFromParcel(Parcel in) {
            return new FullFillmentReportModelNew(in);
        }

        @Override
        public FullFillmentReportModelNew[] newArray(int size) {
            return new FullFillmentReportModelNew[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    /**
     * Adding a field means writing it here and reading it in the constructor at the same position;
     * otherwise every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(retailer_id);
        dest.writeValue(retailer_name);
        dest.writeValue(orderId);
        dest.writeValue(date);
        dest.writeValue(order_date);
        dest.writeValue(dealer_name);
        dest.writeValue(user_name);
        dest.writeList(productDetails);
        dest.writeList(detailsOrderByDetails);
    }
}
