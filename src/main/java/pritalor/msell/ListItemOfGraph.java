/*
 * Shows the sale value of each category for one date, passed in the intent extra date, with the
 * overall total in a list footer. Category rows come from getTemp1 and the total from
 * getTotalValueFromDate, both for that date. Each category row becomes a name/total map that a
 * SimpleAdapter binds to two labels.
 */
package pritalor.msell;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pritalor.msell.databaseFiles.DataBaseManipulate;

public class ListItemOfGraph extends AppCompatActivity {
    DataBaseManipulate db;
    Context context;
    List<Map<String, String>> list = new ArrayList<>();
    Map<String, String> map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.listviewofgraph);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context=this;
        db=new DataBaseManipulate(this);
        Intent intent=getIntent();
        Bundle extras=intent.getExtras();
        // The launching intent must carry extras, because getExtras is dereferenced directly; the
        // date string is shown as is in both the text view and the toolbar title.
        String date=extras.getString("date");
        TextView tv=(TextView)findViewById(R.id.date11);
        tv.setText(date);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Sale Data: "+date);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Both cursors are opened before either is read, and each is closed after its loop.
        Cursor cursor = db.getTemp1(date);
        Cursor cursor1=db.getTotalValueFromDate(date);
        if(cursor!=null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String sale_value = cursor.getString(cursor.getColumnIndex("sale_value"));
                        String category_name = cursor.getString(cursor.getColumnIndex("category_name"));
                        // A new map is made for each row, so every list entry keeps its own name
                        // and total.
                        map = new HashMap<String, String>();
                        map.put("name", category_name);
                        map.put("total", sale_value);
                        list.add(map);
                    } while (cursor.moveToNext());
                }
            }
        }
        cursor.close();
        String total1="";
        if(cursor1!=null) {
            if (cursor1.getCount() > 0) {
                if (cursor1.moveToFirst()) {
                    // The loop overwrites total1 on each row, so only the last row's total_value
                    // is shown; with no rows the footer shows an empty string.
                    do {
                        String tSV = cursor1.getString(cursor1.getColumnIndex("total_value"));
                        total1 = tSV;
                    } while (cursor1.moveToNext());
                }
            }
        }
        cursor1.close();

        // The keys name and total bind in order to label1 and label2 of each row layout.
        SimpleAdapter simpleAdapter=new SimpleAdapter(this,list, R.layout.listofgraph,new String[]{"name","total"},new int[]{R.id.label1,R.id.label2});
        ListView lst=(ListView)findViewById(R.id.mobile_list);
        lst.setAdapter(simpleAdapter);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated without a parent and added to the list, and its tsv label holds
        // the total read above.
        View header1 = inflater.inflate(R.layout.footer, null, false);
        lst.addFooterView(header1);
        TextView textView=(TextView)header1.findViewById(R.id.tsv);
        textView.setText(total1);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
