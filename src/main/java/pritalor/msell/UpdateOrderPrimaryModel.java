package pritalor.msell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of primaryOrderList: the primary orders booked in a date range, each with its products.
 */
public class UpdateOrderPrimaryModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /** One booked primary order. */
    public static class Datum {
        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("sale_date")
        @Expose
        private String saleDate;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("product_details")
        @Expose
        private List<ProductDetail> productDetails = null;

        public String getOrderId() {
            return orderId;
        }

        public String getSaleDate() {
            return saleDate;
        }

        public String getUserName() {
            return userName;
        }

        public List<ProductDetail> getProductDetails() {
            return productDetails;
        }
    }

    /** One product line of a booked primary order. */
    public static class ProductDetail {
        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("product_id")
        @Expose
        private String productId;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("case_rate")
        @Expose
        private String caseRate;
        @SerializedName("case")
        @Expose
        private String _case;

        public String getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getCaseRate() {
            return caseRate;
        }

        public String getCase() {
            return _case;
        }

        public void setCaseRate(String caseRate) {
            this.caseRate = caseRate;
        }

        public void setCase(String _case) {
            this._case = _case;
        }
    }
}
