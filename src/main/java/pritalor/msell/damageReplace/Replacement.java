/*
 * Records replacement products against a damage total that the launching screen passes in as
 * intent extras, then hands the user on to the Damage screen. productShow fills the product
 * autocomplete from the database. Picking a suggestion looks up that product's code and stores it
 * in the shared damageSetter. Editing the MRP recomputes the line value. The OK button validates
 * the line, saves it through addDamageReplace, adds its value to the running totals and clears the
 * inputs. Submit only moves on once at least one line has been saved.
 */
package pritalor.msell.damageReplace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.DamageSetter;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.writeExternalStorage.SDCardLocation;

public class Replacement extends Activity {
	TextView header_text;
	Button replaceSubmitButton,replaceOkButton;
	TextView replaceDealerSpinner, replaceLocationSpinner, replaceCustomer;
	TextView replaceDealerSpinner_Code, replaceLocationSpinner_Code,replaceCustomer_Code;
	AutoCompleteTextView replaceProduct;
	EditText replaceQty, replaceValue,repalceMrp,replace_Total;
	Context context;
	DataBaseManipulate db;
	DamageSetter damageSetter=new DamageSetter();
	/**
	 * proValue is filled from the selected product's row; the three _str fields hold the form text
	 * read on each OK click.
	 */
	String proValue=null,replaceVal_str,replaceQty_str,replaceMrp_str;
	/**
	 * Both totals grow by the value of each saved line: replaceTotal is checked against the TOT
	 * cap and tot is what totalShow displays.
	 */
	double replaceTotal=0,tot=0;
	/**
	 * Set by the first successful save and never reset, so it gates the Submit button.
	 */
	boolean replaceAdded=false;
	/**
	 * Formats with at most three decimals and no trailing zeros, e.g. 2 × 10.125 = 20.25 shows as
	 * "20.25".
	 */
	DecimalFormat df = new DecimalFormat("#.###");
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.replace);
		context=this;
		header_text = (TextView) findViewById(R.id.header_text);
		header_text.setText("Replace");
		db=new DataBaseManipulate(context);
		replaceSubmitButton=(Button) findViewById(R.id.replace_to_damage);
		replaceOkButton=(Button) findViewById(R.id.rc_ok);
		replaceCustomer= (TextView) findViewById(R.id.rc_cust_name);
		
		
		replaceProduct=(AutoCompleteTextView) findViewById(R.id.rc_product);
		replaceQty=(EditText) findViewById(R.id.rc_qty);
		replaceValue=(EditText) findViewById(R.id.rc_value);
		repalceMrp=(EditText) findViewById(R.id.rec_mrp);
		replace_Total= (EditText) findViewById(R.id.rec_total);
		
		replaceDealerSpinner=(TextView) findViewById(R.id.rc_dealer_spin);
		replaceLocationSpinner=(TextView) findViewById(R.id.rc_location_spin);
		replaceDealerSpinner.setText(getIntent().getStringExtra("DEL"));
		replaceLocationSpinner.setText(getIntent().getStringExtra("LOC"));
		replaceCustomer.setText(getIntent().getStringExtra("CUST"));
		productShow();
		
		
		
		
		replaceProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String name= parent.getItemAtPosition(position).toString();
				try
				{
					// If several rows match the name, the loop leaves the code and value of the
					// last row.
					Cursor c=db.check_product_code(name);
					if (c != null) {
						if (c.moveToFirst()) {
							do {
								String product_code = c.getString(c
										.getColumnIndex("p_code"));
								proValue = c.getString(c
										.getColumnIndex("p_value"));
								damageSetter.setPcode(product_code);
								
								
							} while (c.moveToNext());
						}
						c.close();
					}
				}catch(Exception e)
				{SDCardLocation.SD(e);}
			}

			
		});
		
		// value = quantity * MRP, recalculated whenever the MRP changes
		repalceMrp.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				try
				{
					String replace_mrp=replaceQty.getText().toString();
					String replace_qty=repalceMrp.getText().toString();
					// Example: quantity "3" and MRP "12.5" give 37.5, shown as "37.5". An empty or
					// non-numeric field makes the parse throw, which is logged, and the value
					// field is left as it was.
					double replace_total=Double.valueOf(replace_mrp)*Double.valueOf(replace_qty);
					String		replace_values	=""+df.format(replace_total);
					replaceValue.setText(replace_values);
				
				} catch (Exception e) {
					
					SDCardLocation.SD(e);
				}
				
			}
		});
		
		
		
		replaceOkButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String dmgid= new Util(getApplicationContext()).imei();
				

				String date = Validation.getDate();
				String time = Validation.getTime();
				String del_code=getIntent().getStringExtra("DELCODE");
				String locCode=getIntent().getStringExtra("LOCCODE");
				String cust_code=getIntent().getStringExtra("CUSTCODE");
				String order_id=getIntent().getStringExtra("ORDER");
				// TOT is the damage value this screen's replacements may not exceed in total.
				double total_dmg=Double.valueOf(getIntent().getStringExtra("TOT")).doubleValue();
				String mrp_value= repalceMrp.getText().toString();
				replaceQty_str=replaceQty.getText().toString();
				replaceVal_str=replaceValue.getText().toString();
				replaceMrp_str=repalceMrp.getText().toString();
				String pName= replaceProduct.getText().toString();
				// Checks run in order product, quantity, value, then the cap, and only the first
				// failure is toasted.
				if(!pName.equals("") && !pName.equals(null))
				{
					
					if(!replaceQty_str.equals("") && !replaceQty_str.equals(null))
					{
						// Rejects a line that would push the saved total past TOT, e.g. TOT 100,
						// 60 already saved and a new value of 50 gives 110 and is refused.
						if(!replaceVal_str.equals("") && !replaceVal_str.equals(null))
						{if(replaceTotal + Double.valueOf(replaceVal_str) > total_dmg)
							tToast("Replace value excceded from Damage Value");
							else{
								if(db!=null)
				{

									
                                    String pcode=damageSetter.getPcode();
									// The code is only set by choosing a dropdown suggestion and
									// is reset after each save, so typed text without a fresh
									// selection is refused here.
									if (pcode == null) {
										tToast("please select product");
										return;
									}
									// The dealer and location codes must parse as longs, or
									// Long.parseLong throws out of the click handler.
									DamageSetter dmgSer= new DamageSetter(Long.parseLong(del_code), Long.parseLong(locCode), cust_code, pcode, "Not Avalable", replaceQty_str, replaceVal_str, mrp_value,"R",time,"0.0",date,dmgid,order_id);
									long b=db.addDamageReplace(dmgSer);
									if (b>0) {
										replaceAdded=true;
										// Totals read the value field before it is cleared below;
										// clearing the MRP then fires the watcher, whose parse of
										// the empty quantity fails and is only logged.
										replaceTotal=replaceTotal+Double.valueOf(replaceValue.getText().toString());
										damageSetter.setPcode(null);
										String percode=	replaceValue.getText().toString();
										   tot+= Double.valueOf(percode);
										totalShow(String.valueOf(tot));
										replaceProduct.setText("");
										replaceQty.setText("");
										replaceValue.setText("");
										repalceMrp.setText("");
									}
									else
										tToast("Database is not ready.");
				
		    }
							}
								
			   }
						else{tToast("please fill value");}
		   }
					else{tToast("please fill quantity");}
			  }
			 else{tToast("please select product");}
				   

	 }
		});
		
		
		
		
		
		
		
		
		replaceSubmitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Until a line has been saved, Submit only shows a hint to press OK.
				if (replaceAdded) {
					Intent in=new Intent(getApplicationContext(),Damage.class);
					startActivity(in);
					overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
					finish();
				}
				else 
				{
					Toast.makeText(context, "Press Ok Button For One Time ", Toast.LENGTH_LONG).show();
					
				}
				
				
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Back leaves this flow and returns to the main screen instead of the previous activity.
		Intent in=new Intent(this,NewMainActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
	}
	
	private void tToast(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();;
		
	}

	
	
	
	public void totalShow(String rsell_amount) {
	replace_Total.setText(rsell_amount);
}
	/**
	 * Suggestions appear after one typed character; if loading the product list throws, the error
	 * is logged and the box offers no suggestions.
	 */
	public void productShow(){
		String[]all_prod=null;
		try
		{
		all_prod=db.getAllProd();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,all_prod);
		replaceProduct.setAdapter(adapter);
		replaceProduct.setThreshold(1);
		}catch(Exception e)
		{
			SDCardLocation.SD(e);}
	}

	

}
