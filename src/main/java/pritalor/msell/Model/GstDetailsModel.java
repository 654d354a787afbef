package pritalor.msell.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of gst_api_details: whether the GST number was found and, if so, the outlet
 * registered under it.
 */
public class GstDetailsModel {
    @SerializedName("response")
    @Expose
    private boolean response;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The outlet registered under the GST number.
     */
    public static class Data {
        @SerializedName("outlet_name")
        @Expose
        private String outletName;
        @SerializedName("contact_name")
        @Expose
        private String contactName;
        @SerializedName("owner_name")
        @Expose
        private String ownerName;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("pin_code")
        @Expose
        private String pinCode;

        public String getOutletName() {
            return outletName;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPinCode() {
            return pinCode;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }
    }
}
