/*
 * Shows the damage products recorded for one retailer in a grid, with their total value below, and
 * sends the back key to a dashboard chosen by user type. The retailer id comes from the launching
 * intent's "retailer_id" extra and is passed to both queries in LoaddamageGrid.
 */
package pritalor.msell.damage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.writeExternalStorage.SDCardLocation;

public class Damage_Report_preview extends Activity {
	GridView damage_grid;
	
	//*****Database****
	DataBaseManipulate db;
	
	//*****contenxt********
	Context context;
	
	
	TextView damage_text;
	String damage_str="";
	String Retailer_id="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.damage_report_preview);
		
		context=this;
		db=new DataBaseManipulate(this);
		TextView hearder_txt=(TextView)findViewById(R.id.header_text);
		hearder_txt.setText("Damege Report Preview");
		
		damage_grid=(GridView)findViewById(R.id.damage_grid_preview);
		damage_text=(TextView)findViewById(R.id.damage_totalvalue);
		
		
		// Null when the intent lacks the extra; it is passed to the queries unchanged.
		Retailer_id=getIntent().getStringExtra("retailer_id");
		
		LoaddamageGrid(Retailer_id);
	}
	
	
	
	
	
	//*******Load damage products and their total value***************
	private void LoaddamageGrid(String RetailerId)
	   {
		   try
		   {
			   Cursor damagecursor=db.get_allDamageProduct(RetailerId);
			   
			   
				// Columns and view ids pair by position: damage_name fills prod_name, damage_qty
				// fills prod_qty, and so on. SimpleCursorAdapter also needs an "_id" column in the
				// cursor.
				String fromColumn3[]={"damage_name","damage_qty","damage_mrp","damage_value"};
				int toView3[]={R.id.prod_name,R.id.prod_qty,R.id.prod_mrp,R.id.prod_value};
				
				// The cursor is left open because the adapter reads from it. Flag 0 turns off
				// automatic requery.
				SimpleCursorAdapter sd3 = new SimpleCursorAdapter(this, R.layout.damagereplacegrid1, damagecursor, fromColumn3,toView3,0);
				damage_grid.setAdapter(sd3);
				
				Cursor damage_value =db.get_tolalValue_Damage(RetailerId);
				// If the total query returns several rows, the loop keeps the last row's value.
				// With no rows, the text stays empty.
				if (damage_value.getCount() > 0 && damage_value.moveToFirst()) 
				{do{
					damage_str =damage_value.getString(damage_value.getColumnIndex("damagetotalvalue"));
					
				}while(damage_value.moveToNext());
				}
				damage_value.close();
				
				damage_text.setText(damage_str);
			   
		   }
		   catch(Exception e)
		   {
			   // An error is written out through SDCardLocation and shown in a long toast, leaving
			   // the grid unfilled.
			   SDCardLocation.SD(e);
			   Toast.makeText(context ,"Load Grid Eror="+e, Toast.LENGTH_LONG).show();
		   }
	   }
	
	@Override
    public void onBackPressed()
    {
    	// super.onBackPressed runs first and finishes this activity; the dashboard is started
    	// after that.
    	super.onBackPressed();
    	
		Cursor usercurfirm=db.getUserInformation();
		if(usercurfirm.getCount()>0)
		{
			usercurfirm.moveToFirst();
			
			String is_junior= usercurfirm.getString(usercurfirm.getColumnIndex("is_junior"));
			// An is_junior value of "0" opens NewMainActivity, and any other value opens
			// SeniorDashBoardActivity. Both use CLEAR_TOP, so activities above the target are
			// cleared. With no user row, nothing else is started.
			if(is_junior.equals("0")==true)
			{
				usercurfirm.close();
			    Intent i=new Intent(context,NewMainActivity.class);
			    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    startActivity(i);
				overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
				finish();
			}
			else
			{
			    usercurfirm.close();
				Intent i=new Intent(context,SeniorDashBoardActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
				finish();
			}
		} else {
			usercurfirm.close();
		}
    }
}
