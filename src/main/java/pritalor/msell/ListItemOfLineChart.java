/*
 * Lists, for each date from the first of the current month to today, the target and the achieved
 * sale value read from the local database. prepareListDataLineChart builds the date range from
 * Validation.getDate and reads the target rows for it. For each target date it reads the sales
 * rows and stores one date/target/achiement map per target row. onCreate then binds those maps to
 * three labels per row through a SimpleAdapter.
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

public class ListItemOfLineChart extends AppCompatActivity{
    DataBaseManipulate db;
    Context context;
    List<Map<String, String>> list = new ArrayList<>();
    Map<String, String> map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_line_chart);
        context=this;
        db=new DataBaseManipulate(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Monthly Summary");
        setSupportActionBar(toolbar);
        // The list is filled before the adapter is built, so the adapter sees every row from the
        // start.
        prepareListDataLineChart();
        // The keys date, target and achiement bind in order to label1, label2 and label3.
        SimpleAdapter simpleAdapter=new SimpleAdapter(this,list, R.layout.listoflinechart,new String[]{"date","target","achiement"},new int[]{R.id.label1,R.id.label2,R.id.label3});
        ListView lst=(ListView)findViewById(R.id.mobile_list);
        lst.setAdapter(simpleAdapter);
    }

    private void prepareListDataLineChart() {
        String date= Validation.getDate();
        // The date string is split on dashes into year, month and day, so it must have three
        // dash-separated parts.
        String[] strDate=date.split("-");
        String Year=strDate[0];
        String Mouth=strDate[1];
        String Day=strDate[2];
        int todat_date=Integer.parseInt(Day);
        String end_date=Validation.getDate();
        String[] end_array=end_date.split("-");
        int earlier_date=Integer.parseInt(end_array[2]);
        // This always equals 1; for example, with today on day 17 it is 17 - 16 = 1, so start_date
        // is the year and month followed by "-01".
        int value_set=todat_date-(todat_date-1);
        String start_date=Year+"-"+Mouth+"-0"+value_set;

       // The target rows span from the first of the month up to today's date.
       Cursor cursor2=db.getUserInformationmtp1(start_date,date);
       if(cursor2.getCount()>0) {
           if (cursor2.moveToFirst()) {
               do {
                   String total_value1 = cursor2.getString(cursor2.getColumnIndex("m_id"));
                   String date1 = cursor2.getString(cursor2.getColumnIndex("date"));
                   // A null or empty target is shown as "0.0".
                   if (total_value1 == null || total_value1.equals(""))
                   {
                       total_value1 = "0.0";
                       }
                             map = new HashMap<String, String>();
                            map.put("date", date1);
                             map.put("target", total_value1);
                             // Sales are looked up separately for each target date.
                             Cursor cursor = db.getTemp(date1);
                             if(cursor!=null) {
                                 if (cursor.getCount() > 0) {
                                     if (cursor.moveToFirst()) {
                                         do {
                                             String sale_value = cursor.getString(cursor.getColumnIndex("sale_value"));
                                             String last_date = cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
                                             // When a date has several sales rows, each one
                                             // overwrites achiement, so the last row's value is
                                             // shown.
                                             map.put("achiement", sale_value);
                                         } while (cursor.moveToNext());
                                     }
                                 } else {
                                       // A date with no sales rows shows "0" as its achievement.
                                       map.put("achiement", "0");
                                 }
                                 cursor.close();
                             }
                            // Exactly one map is added per target row, whether or not sales were
                            // found.
                            list.add(map);
                        } while (cursor2.moveToNext());
                    }

           }
       cursor2.close();
    }

}
