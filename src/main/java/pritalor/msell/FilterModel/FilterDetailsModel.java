package pritalor.msell.FilterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of filterDetails: the retailer filters the user may pick from in the beat screen.
 */
public class FilterDetailsModel {
    @SerializedName("response")
    @Expose
    private boolean response;
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public boolean getResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * One filter: its id, its name and the id of the filter it sits under ("0" at the top level).
     */
    public static class Result {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("filter_id")
        @Expose
        private String filterId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFilterId() {
            return filterId;
        }

        public void setFilterId(String filterId) {
            this.filterId = filterId;
        }
    }
}
