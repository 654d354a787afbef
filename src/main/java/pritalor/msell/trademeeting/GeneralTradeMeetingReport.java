package pritalor.msell.trademeeting;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.marketreport.MarketReportOne;

/**
 * The general trade meetings held in a date range, a page at a time, as MarketReportOne loads
 * its pages.
 */
public class GeneralTradeMeetingReport extends MarketReportOne {

    private final List<GeneralTradingMeetingModel> rows = new ArrayList<>();

    @Override
    protected String title() {
        return "General Trade Meeting Report";
    }

    @Override
    protected String urlName() {
        return "GENERALTRADEMEETINGPAGINATION";
    }

    @Override
    protected void clearRows() {
        rows.clear();
    }

    @Override
    protected RecyclerView.Adapter<?> addRows(JsonArray result) {
        for (JsonElement row : result) {
            rows.add(new Gson().fromJson(row, GeneralTradingMeetingModel.class));
        }
        return new GeneralTradeMeetingAdapter(mCtx, rows);
    }
}
