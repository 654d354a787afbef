package pritalor.msell.meetingorderbookingreport;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import pritalor.msell.FirstLayerModel;
import pritalor.msell.marketreport.MarketReportOne;

/**
 * The meetings booked in a date range, one row per kind of meeting with its count, a page at a
 * time as MarketReportOne loads its pages. A row opens MOBReportDetails with its meetings.
 */
public class MeetingOrderBookingReport extends MarketReportOne {

    private final ArrayList<FirstLayerModel> rows = new ArrayList<>();

    @Override
    protected String title() {
        return "Meeting Order Booking Report";
    }

    @Override
    protected String urlName() {
        return "MEETINGORDERBOOKINGREPORT";
    }

    @Override
    protected void clearRows() {
        rows.clear();
    }

    @Override
    protected RecyclerView.Adapter<?> addRows(JsonArray result) {
        for (JsonElement row : result) {
            rows.add(new Gson().fromJson(row, FirstLayerModel.class));
        }
        return new MeetingOrderBookingAdapter(mCtx, rows);
    }
}
