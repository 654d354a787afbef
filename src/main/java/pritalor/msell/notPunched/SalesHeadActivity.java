/*
 * Lists sales-head notification records stored in the local database. onCreate first calls
 * onSetParamter to create the list, the database helper and the ListView reference, and only then
 * runs the query. It turns each row into a SalesHeadNotificationModel, closes the cursor and hands
 * the list to SalesHeadAdapter.
 */
package pritalor.msell.notPunched;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.services.SalesHeadNotificationModel;

public class SalesHeadActivity extends Activity {

    ListView mDataListView;
    Context context;
    ArrayList<SalesHeadNotificationModel> arrSalesModel;
    SalesHeadAdapter adapter;
    DataBaseManipulate dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview78);
        onSetParamter();
        // A null or empty cursor skips the loop, and the adapter is still set with an empty list.
        Cursor cursor = dm.getSalesheadNotifiData();
        if(cursor != null && cursor.getCount()>0)
        {
            // A fresh cursor sits before its first row, so moveToNext visits each row exactly
            // once.
            while (cursor.moveToNext())
            {
                String fullName = cursor.getString(cursor.getColumnIndex("SalesHeadNotifiFullName"));
                String EmpCode = cursor.getString(cursor.getColumnIndex("SalesHeadNotifiEmpCode"));
                String RoleName = cursor.getString(cursor.getColumnIndex("SalesHeadNotifiRoleName"));
                String Senior = cursor.getString(cursor.getColumnIndex("SalesHeadNotifiSenior"));
                String Mobile = cursor.getString(cursor.getColumnIndex("SalesHeadNotifiMobile"));
                String salesHead = cursor.getString(cursor.getColumnIndex("SalesHeadNotifiSalesHead"));
                String CheckIn = cursor.getString(cursor.getColumnIndex("SalesHeadNotifiCheckIn"));
                String CheckOut = cursor.getString(cursor.getColumnIndex("SalesHeadNotifiCheckOut"));
                String Date = cursor.getString(cursor.getColumnIndex("SalesHeadNotifiDate"));

                // Mobile is passed before Senior, and empty strings fill the sixth and eleventh
                // arguments, since no column supplies them.
                SalesHeadNotificationModel model = new SalesHeadNotificationModel(fullName,EmpCode,RoleName,Mobile,Senior,"",Date,salesHead,CheckIn,CheckOut,"");
                arrSalesModel.add(model);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The adapter receives the same list object that was filled above.
        adapter = new SalesHeadAdapter(arrSalesModel,context);
        mDataListView.setAdapter(adapter);
    }

    /**
     * Must run before the query in onCreate, because dm and arrSalesModel are null until it
     * assigns them.
     */
    public void onSetParamter() {
        context =this;
        mDataListView = (ListView) findViewById(R.id.lv_134);
        arrSalesModel =new ArrayList<>();
        dm =new DataBaseManipulate(context);
    }
}
