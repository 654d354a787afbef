package pritalor.msell.retailerstockreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Third layer of the retailer stock report: the stock of one product at one retailer.
 */
public class ThirdLayerModel implements Parcelable {

    public static final Creator<ThirdLayerModel> CREATOR = new Creator<ThirdLayerModel>() {
        @Override
        public ThirdLayerModel createFromParcel(Parcel in) {
            return new ThirdLayerModel(in);
        }

        @Override
        public ThirdLayerModel[] newArray(int size) {
            return new ThirdLayerModel[size];
        }
    };
    @SerializedName("retailer_id")
    @Expose
    private String retailerId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("stock_qty")
    @Expose
    private String stockQty;

    public ThirdLayerModel() {
    }

    protected ThirdLayerModel(Parcel in) {
        // Read in the order writeToParcel writes.
        retailerId = in.readString();
        productName = in.readString();
        stockQty = in.readString();
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStockQty() {
        return stockQty;
    }

    public void setStockQty(String stockQty) {
        this.stockQty = stockQty;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(retailerId);
        dest.writeString(productName);
        dest.writeString(stockQty);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
