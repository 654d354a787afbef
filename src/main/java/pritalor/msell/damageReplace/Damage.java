package pritalor.msell.damageReplace;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * The damaged goods recorded for the current retailer, with their total value. Replace opens
 * Replacement for that damage, which comes back here once a replacement is saved.
 */
public class Damage extends AppCompatActivity {

    private Context context;
    private DataBaseManipulate db;
    private String retailer_id;
    private String total = "0";
    private Cursor damagecursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.damage);
        context = this;
        db = new DataBaseManipulate(this);
        retailer_id = Constants.getPrefrence(context, "retailer_id");
        ((TextView) findViewById(R.id.header_text)).setText(Constants.getPrefrence(context, "retailer_name"));

        damagecursor = db.get_allDamageProduct(retailer_id);
        String[] fromColumn = {"damage_name", "damage_qty", "damage_mrp", "damage_value"};
        int[] toView = {R.id.prod_name, R.id.prod_qty, R.id.prod_mrp, R.id.prod_value};
        ((GridView) findViewById(R.id.damage_grid_preview)).setAdapter(
                new SimpleCursorAdapter(this, R.layout.damagereplacegrid1, damagecursor, fromColumn, toView, 0));

        Cursor damage_value = db.get_tolalValue_Damage(retailer_id);
        if (damage_value.moveToFirst() && damage_value.getString(0) != null) {
            total = damage_value.getString(0);
        }
        damage_value.close();
        ((TextView) findViewById(R.id.damage_totalvalue)).setText(total);

        Button replace = (Button) findViewById(R.id.replace_to_damage);
        replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, Replacement.class);
                in.putExtra("DEL", Constants.getPrefrence(context, "dealername"));
                in.putExtra("LOC", Constants.getPrefrence(context, "retailer_location"));
                in.putExtra("CUST", Constants.getPrefrence(context, "retailer_name"));
                in.putExtra("DELCODE", Constants.getPrefrence(context, "dealerid"));
                in.putExtra("LOCCODE", Constants.getPrefrence(context, "BEATID"));
                in.putExtra("CUSTCODE", retailer_id);
                in.putExtra("ORDER", Constants.getPrefrence(context, "damage_orderid"));
                in.putExtra("TOT", total);
                startActivity(in);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        damagecursor.close();
        super.onDestroy();
    }
}
