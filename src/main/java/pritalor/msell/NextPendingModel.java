package pritalor.msell;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer for one order's next pending step: the order itself (dealer, order id,
 * date, next step) and its product rows.
 */
public class NextPendingModel {
    @SerializedName("main_data")
    private FinalDatum mainData;
    @SerializedName("final_data")
    private List<FinalDataDum> finalData;

    public FinalDatum getMainData() {
        return mainData;
    }

    public List<FinalDataDum> getFinalData() {
        return finalData;
    }
}
