package pritalor.msell.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of LeaveBalanceStock: the user's balance for each leave type.
 */
public class LeaveBalanceModel {
    @SerializedName("response")
    @Expose
    private boolean response;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public boolean getResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * One leave type and the days left in it.
     */
    public static class Datum {
        @SerializedName("leave_type_id")
        @Expose
        private String leaveTypeId;
        @SerializedName("leave_type_name")
        @Expose
        private String leaveTypeName;
        @SerializedName("balance")
        @Expose
        private String balance;

        public String getLeaveTypeId() {
            return leaveTypeId;
        }

        public void setLeaveTypeId(String leaveTypeId) {
            this.leaveTypeId = leaveTypeId;
        }

        public String getLeaveTypeName() {
            return leaveTypeName;
        }

        public void setLeaveTypeName(String leaveTypeName) {
            this.leaveTypeName = leaveTypeName;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
