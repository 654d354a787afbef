package pritalor.msell;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer listing the orders of one status between two dates.
 */
public class OrderModel {
    @SerializedName("response")
    private boolean response;
    @SerializedName("final_data")
    private List<FinalDatum> finalData;

    public List<FinalDatum> getFinalData() {
        return finalData;
    }
}
