package pritalor.msell.trademeeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One general trade meeting as the report lists it: who held it, when, and the SO, ASM, RSM and
 * sales head present.
 */
public class GeneralTradingMeetingModel {

    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("cur_date")
    @Expose
    private String cur_date;
    @SerializedName("cur_time")
    @Expose
    private String cur_time;
    @SerializedName("so_name")
    @Expose
    private String so_name;
    @SerializedName("asm_name")
    @Expose
    private String asm_name;
    @SerializedName("rsm_name")
    @Expose
    private String rsm_name;
    @SerializedName("sales_head")
    @Expose
    private String sales_head;

    public String getUser_name() {
        return user_name;
    }

    public String getCur_date() {
        return cur_date;
    }

    public String getCur_time() {
        return cur_time;
    }

    public String getSo_name() {
        return so_name;
    }

    public String getAsm_name() {
        return asm_name;
    }

    public String getRsm_name() {
        return rsm_name;
    }

    public String getSales_head() {
        return sales_head;
    }
}
