/*
 * Lists, for each stored day from the first of the current month to today, that day's target and
 * achieved sale value. prepareListDataLineChart fills list with one map per row from the local
 * database, and onCreate then hands list to a SimpleAdapter that shows the date, target and
 * achiement keys in three labels.
 */
package pritalor.msell;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Validation;

public class BarChartFragmentShow extends AppCompatActivity {
    DataBaseManipulate db;
    Context context;
    Map<String, String> map;
    /**
     * Filled once in onCreate before the adapter is made; each map holds the keys date, target and
     * achiement.
     */
    List<Map<String, String>> list = new ArrayList<Map<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_line_chart);
        context = this;
        db = new DataBaseManipulate(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Monthly Summary");
        setSupportActionBar(toolbar);
        prepareListDataLineChart();

        SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
                R.layout.listoflinechart,
                new String[]{"date", "target", "achiement"}, new int[]{R.id.label1, R.id.label2, R.id.label3});

        ListView androidListView = (ListView) findViewById(R.id.mobile_list);
        androidListView.setAdapter(simpleAdapter);
    }

    private void prepareListDataLineChart() {
        String date = Validation.getDate();
        // The split assumes getDate returns year, month and day separated by dashes; the parts are
        // taken by position in that order.
        String[] current_date = date.split("-");
        String day = current_date[2];
        String month = current_date[1];
        String year = current_date[0];
        int day_cog = Integer.parseInt(day);
        Validation.getDate();
        Integer.parseInt(current_date[2]);
        // first day of the current month
        String start_value = year + "-" + month + "-0" + (day_cog - (day_cog - 1));

        // start_value ends in "01" because day_cog - (day_cog - 1) is 1 for any day, so the query
        // spans that date up to today's date.
        Cursor cursor = db.getUserInformationmtp1(start_value, date);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String target = cursor.getString(cursor.getColumnIndex("m_id"));
                String lineDate = cursor.getString(cursor.getColumnIndex("date"));
                // The target comes from the m_id column; a null or empty one is shown as 0.0.
                if (target == null || target.equals("")) {
                    target = "0.0";
                }
                map = new HashMap<String, String>();
                map.put("date", lineDate);
                map.put("target", target);
                Cursor cursor1 = db.getTemp(lineDate);
                if (cursor1 != null) {
                    if (cursor1.getCount() > 0) {
                        if (cursor1.moveToFirst()) {
                            // If several rows share the date, each overwrites achiement, so the
                            // last row's sale_value is shown; a date with no rows shows 0, and a
                            // null cursor leaves the key unset.
                            do {
                                String achiement = cursor1.getString(cursor1.getColumnIndex("sale_value"));
                                cursor1.getString(cursor1.getColumnIndex("temp_pro_current_date"));
                                map.put("achiement", achiement);


                            } while (cursor1.moveToNext());
                        }
                    } else {
                        map.put("achiement", "0");
                    }
                    cursor1.close();
                }
                list.add(map);

            } while (cursor.moveToNext());
        }
        cursor.close();

    }
}
