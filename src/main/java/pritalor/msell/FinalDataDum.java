/*
 * Gson model for one product line: product name, cases, case rate and total value, each read from
 * the snake_case JSON key in its SerializedName and kept as a String.
 */
package pritalor.msell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalDataDum {
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Expose only matters when Gson is built to exclude fields without it; SerializedName maps the
     * JSON key either way.
     */
    @SerializedName("product_name")
    @Expose
    private String productName;

    public String getCases() {
        return cases;
    }

    public void setCases(String cases) {
        this.cases = cases;
    }

    @SerializedName("cases")
    @Expose
    private String cases;


    public String getCaseRate() {
        return caseRate;
    }

    public void setCaseRate(String caseRate) {
        this.caseRate = caseRate;
    }

    @SerializedName("case_rate")
    @Expose
    private String caseRate;

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    @SerializedName("total_value")
    @Expose
    private String totalValue;
}
