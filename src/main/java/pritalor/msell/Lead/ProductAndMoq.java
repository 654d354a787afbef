package pritalor.msell.Lead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product a lead asks for, with its quantity, specification, value, notes and number of boxes.
 */
public class ProductAndMoq {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("specification")
    @Expose
    private String specification;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("no_of_boxes")
    @Expose
    private String noOfBoxes;

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSpecification() {
        return specification;
    }

    public String getValue() {
        return value;
    }

    public String getNotes() {
        return notes;
    }

    public String getNoOfBoxes() {
        return noOfBoxes;
    }
}
