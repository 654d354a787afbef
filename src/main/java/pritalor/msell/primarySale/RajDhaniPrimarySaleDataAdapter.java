/*
 * Backs an expandable order-entry list in which each group is a product category and each child
 * row is a product with editable case, piece, scheme, scanner, rate and value fields. Binding a
 * row looks up the product's rates, weight and codes in the local database, restores any text
 * already typed for that row, and caches the lookup in maps keyed by the row key. Text watchers
 * recompute the row value and weight as the user types and record the results in arrays and maps
 * under the same key. Collapsing a group reads those maps back and writes each row with a non-zero
 * case count to the Primary_Sale table, replacing any earlier row for the same key and order. The
 * scan buttons record the tapped position and launch an external scanner; the hosting activity
 * later hands the result back through getScanData.
 */
package pritalor.msell.primarySale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * Acts both as the list adapter and as the callback the activity uses to deliver scan results, so
 * one instance must serve both roles for the same list.
 */
public class RajDhaniPrimarySaleDataAdapter extends BaseExpandableListAdapter implements RajdhaniPrimarySale.afterScanDatalistener{
     
    private Context mContext;
    private List<String> prodheader;
    private HashMap<String, List<String>> alldata; 
    /**
     * Per-row text indexed by row key; these arrays outlive the row views, which is how typed
     * values survive a row being rebuilt.
     */
    private String[] procase,propiece,proScheme,proScanner,valueArray,weightArray;
    private DataBaseManipulate db;
    private ContentValues cv;
    private LinearLayout group_header;
    final static String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    
    String schemeQty = "",schemeQty1 = "";
    String scanner = "";
    String format;
    String contents;
    /**
     * Static, so the last tapped scan position is shared by every instance of this adapter. Both
     * scan buttons set it.
     */
    static int parentscanerposition;
    /**
     * Null until setActivity is called; both scan methods start the scanner through it.
     */
    RajdhaniPrimarySale activity;
    static int childscanerposition;
    /**
     * Position of the most recently collapsed group, written as the category id of every row
     * inserted during that collapse.
     */
    int grpid;
	/**
	 * The lookup fields here are overwritten by every database lookup in getChildView, so between
	 * calls they hold the values of the last product bound.
	 */
	private String value = "",pro_code="",casevalue="",headerproid="",value_str,case_rate,pcs_rate,weight_str;
	private String[] case_rate_array,pcs_rate_array,weight_rate_array,mrp_rate_array;
	/**
	 * All maps below are keyed by the row key as a string, e.g. "" + 7, and are read back together
	 * in onGroupCollapsed.
	 */
	private HashMap<String,String> casehashmap = new HashMap<String, String>();
	private HashMap<String, String> weighthashmap = new HashMap<String, String>();
	private HashMap<String, String> procodehmap = new HashMap<String, String>();
	private HashMap<String, String> piecehashmap = new HashMap<String, String>();
	private HashMap<String, String> proScheme34 = new HashMap<String, String>();
	private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
	private HashMap<String, String> valuehashmap = new HashMap<String, String>();
	private HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
	private HashMap<String, String> prodheaderids = new HashMap<String, String>();
	private HashMap<String, String> proScannerText = new HashMap<String, String>();
	
	/**
	 * Order context fixed at construction and copied into every inserted row.
	 */
	private String dealer_id = "",dealer_name = "",order_id = "",current_date = "",current_time = "";
	private HashMap<String, String> case_rate_hashmap = new HashMap<String,String>();
	private HashMap<String, String> pcs_rate_hashmap = new HashMap<String,String>();
	private String mrp = "",proWei = "";
	/**
	 * Scratch fields filled for one row at a time inside the onGroupCollapsed loop; insertToTable
	 * reads proname, procode and GRPNMAE from here rather than from its parameters.
	 */
	String prodcaseval="";
	String gpid="";
	String procode = "";
	String cases = "";
	String piecesVal = "";
	String proname = "";
	String price = "";
	String GRPNMAE = "";
	/**
	 * Holds the computed row value as a "%.2f" string, or "" when both case and piece fields are
	 * empty.
	 */
	private HashMap<String,String> newValueHashmap = new HashMap<String,String>();
	private HashMap<String,String> newWeightHashmap = new HashMap<String,String>();
	
	
	 /**
	  * Sets no fields, so the list data, database helper and per-row arrays stay null; only the
	  * maps initialised at declaration exist.
	  */
	 public RajDhaniPrimarySaleDataAdapter(Context context) {
		}

	public RajDhaniPrimarySaleDataAdapter(Context context, List<String> prodheader, 
            HashMap<String, List<String>> alldata,String dealer_id,String order_id,String current_date,
            String current_time,String dealer_name) {
        this.mContext = context;
        this.alldata = alldata;
        this.prodheader = prodheader;
        // Sized so that a row key (below the number of rows) can index directly.
        procase = new String[999999];
        propiece = new String[999999];
        proScheme = new String[999999];
        proScanner = new String[999999];
        valueArray = new String[999999];
        weightArray = new String[999999];
        // One helper instance serves both the product lookups during binding and the inserts on
        // collapse.
        db = new DataBaseManipulate(mContext);
        // Reused for every insert; insertToTable clears it before filling it.
        cv = new ContentValues();
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.current_date = current_date;
        this.current_time = current_time;
        this.dealer_name = dealer_name;
        case_rate_array = new String[999999];
        mrp_rate_array = new String[999999];
        pcs_rate_array = new String[999999];
        weight_rate_array = new String[999999];
    }

    /**
     * Registers this adapter with the activity so scan results come back through getScanData; must
     * run before any scan button is tapped.
     */
    public void setActivity(RajdhaniPrimarySale activity) {
		this.activity = activity;
		activity.setScanDataContext(this);
	}
    
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Every header in prodheader needs a list in alldata, or the lookup yields null and the
        // chained get throws.
        return this.alldata.get(this.prodheader.get(groupPosition))
                .get(childPosititon);
    }
 
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within a group, which is why hasStableIds reports false.
        return childPosition;
    }
 
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }
    
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        final holderids holder = new holderids();
        LayoutInflater inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
        // A fresh row is inflated on every call, so each watcher added below belongs to this view
        // alone and watchers from earlier bindings never fire on it.
        convertView = inflater.inflate(R.layout.rajdhaniprimarychild, parent, false);
        convertView.setTag(holder);
        
         holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
         holder.weight = (TextView) convertView.findViewById(R.id.weight_tv);
         holder.proname = (TextView) convertView.findViewById(R.id.primary_child); 
           
         holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
         holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
         holder.SchemeQty = (EditText) convertView.findViewById(R.id.pro_scheme);
         holder.Scanner = (EditText) convertView.findViewById(R.id.scanner_et);
         holder.mBarcodeScanner = (ImageView) convertView.findViewById(R.id.barcode_scanner);
         holder.mQrCodeScanner = (Button) convertView.findViewById(R.id.qrcode_scanner);

         holder.mrp_tv = (TextView) convertView.findViewById(R.id.mrp_tv);
         holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
         holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);
         
         // Row data is keyed by the row's flat place in the list, which no other row shares
         final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
         holder.childposition = rowKey;
         // Restoring text here runs before any watcher is attached, so it does not trigger the
         // value and weight recalculation.
         holder.Case.setText(procase[rowKey]);
         holder.Piece.setText(propiece[rowKey]);
         holder.et_values_text.setText(valueArray[rowKey]);
         holder.weight.setText(weightArray[rowKey]);
         holder.SchemeQty.setText(proScheme[rowKey]);
         holder.Scanner.setText(proScanner[rowKey]);
 
         holder.proname.setText(childText);
         holder.mrp_tv.setText(mrp_rate_array[rowKey]);
         holder.case_rate.setText(case_rate_array[rowKey]);
         holder.pcs_rate.setText(pcs_rate_array[rowKey]);
         
         
            try{
            	
            	// Finds the product by its displayed name; with several matching rows the loop
            	// keeps the last row's values, and with none the fields keep the previous
            	// product's values.
            	Cursor casepiecerate = db.check_product_code(childText);
            	
            	if (casepiecerate != null && casepiecerate.moveToFirst()) {
					do {
						pro_code = casepiecerate.getString(casepiecerate
								.getColumnIndex("p_code"));		
						value = casepiecerate.getString(casepiecerate
								.getColumnIndex("p_value"));
						casevalue = casepiecerate.getString(casepiecerate
								.getColumnIndex("casevalue"));
						headerproid = casepiecerate.getString(casepiecerate
								.getColumnIndex("categoryid"));
						mrp = casepiecerate.getString(casepiecerate
								.getColumnIndex("mrp"));
						proWei = casepiecerate.getString(casepiecerate
								.getColumnIndex("pro_weight"));
						case_rate = casepiecerate.getString(casepiecerate
								.getColumnIndex("dealer_rate"));
						pcs_rate = casepiecerate.getString(casepiecerate
								.getColumnIndex("dealer_pcs_rate"));
						
						
					} while (casepiecerate.moveToNext());
				}
				if (casepiecerate != null) {
					casepiecerate.close();
				}
				// Per-case weight kept by row key so the case watcher can multiply it by the case
				// count later.
				weight_rate_array[holder.childposition] = proWei;
            	
            	if(holder.case_rate.getText().toString() == null){
            		holder.case_rate.setText(case_rate);
            	}
            	// Rates, weight and MRP are filled from the database only when the field is still
            	// empty, so a restored user entry takes precedence over the stored rate.
            	if(holder.case_rate.getText().toString().isEmpty()){
            		holder.case_rate.setText(case_rate);
            	}
            	
            	if(holder.weight.getText().toString() == null){
            		holder.weight.setText(proWei);
            	}
            	
            	if(holder.weight.getText().toString().isEmpty()){
            		holder.weight.setText(proWei);
            	}
            	
            	if(holder.pcs_rate.getText().toString() == null){
            		holder.pcs_rate.setText(pcs_rate);
            	}
            	
            	if(holder.pcs_rate.getText().toString().isEmpty()){
            		holder.pcs_rate.setText(pcs_rate);
            	}
            	
            	if(holder.mrp_tv.getText().toString().isEmpty()){
            		holder.mrp_tv.setText(mrp);
            	}
            	   	
            	if(holder.mrp_tv.getText().toString().isEmpty()){
            		holder.mrp_tv.setText(mrp);
            	}
            
            	
            	
            	// Records which row asked for the scan in the static fields, then launches the
            	// scanner; the result arrives later through getScanData, not in this method.
            	holder.mBarcodeScanner.setOnClickListener(new View.OnClickListener() {
            		
            		@Override
            		public void onClick(View v) {
            			childscanerposition = childPosition;
            			parentscanerposition = groupPosition;
            			scanBar(v);
            			String scannedContents = contents;
            			String scannedFormat = format;
            					
            		}
            	});     
            	 
            	// Scanner text is captured at bind time, so a result stored by getScanData reaches
            	// proScannerText only after the row is bound again.
            	String scanner_value = holder.Scanner.getText().toString();
            	
            	         // Caches the lookup under this row key for onGroupCollapsed, which no
            	         // longer has the row view.
            	         procodehmap.put("" + rowKey, pro_code);    
            	         prodnamehashmap.put("" + rowKey, childText);  
            	         casevaluehashmap.put("" + rowKey, casevalue);
            	         prodheaderids.put("" + rowKey, headerproid);
            	         
            	         valuehashmap.put("" + rowKey, value);
            	         proScannerText.put("" + rowKey, scanner_value);
            	         case_rate_hashmap.put("" + rowKey, case_rate);
            	         pcs_rate_hashmap.put("" + rowKey, pcs_rate);
            	
            }
            catch(Exception e){
            		e.printStackTrace();
            }
      
               // Row value = case rate × cases + piece rate × pieces. For example, 240 × 2 + 10 ×
               // 3 = 510.00. Empty or non-numeric rate text makes Double.valueOf throw, and the
               // watcher's catch then leaves the value as it was.
               holder.Case.addTextChangedListener(new TextWatcher(){

               
        			 @Override
        			public void afterTextChanged(Editable s) {
        					    try {
        					    // The raw text goes into weightArray first; on a non-empty count
        					    // it is replaced below by the computed weight.
        					    procase[holder.childposition] = s.toString();
        					    weightArray[holder.childposition] = s.toString();
        					    
        	            	String casetext = holder.Case.getText().toString();
        	            		if(!casetext.isEmpty()){
        								casehashmap.put("" + rowKey,casetext);	
        								System.out.println("casehashmap------------"+casehashmap.toString());
        								
        	            		 Double piecevalue=0.00;
								String pieces=holder.Piece.getText().toString();
								// True for any non-empty string; an empty piece field leaves the
								// piece part at 0.00.
								if(!pieces.isEmpty() || !pieces.equals("")){
						          piecevalue = Double.valueOf(holder.pcs_rate.getText().toString())*Double.valueOf(pieces);	
								}
							
									Double casevalue = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(casetext);
									Double value = casevalue + piecevalue;
											newValueHashmap.put("" + rowKey,String.format("%.2f",value ));	
											
											holder.et_values_text.setText(String.format("%.2f",value ));
								
											// Row weight is per-case weight times cases, e.g. 1.5
											// × 4 = 6; the stored copy uses "#.##" ("6"), while
											// the label shows the raw double ("6.0").
											Double casewise_weight = Double.valueOf(weight_rate_array[holder.childposition]) * Double.valueOf(casetext);
	                						DecimalFormat df = new DecimalFormat("#.##");  
	                		            	String casewise_weights=df.format(casewise_weight); 
	                		            	weightArray[holder.childposition] = casewise_weights;

	                		            	newWeightHashmap.put("" + rowKey,casewise_weights);	
	                							
	                							holder.weight.setText(String.valueOf(casewise_weight));
	                							
        	            	}
        	            		else{
                						
                						// With the case count cleared, the value falls back to
                						// piece rate × pieces, or to "" when pieces are empty too.
                						String piece=holder.Piece.getText().toString();
                						if(piece.isEmpty() && piece.equals("")){

                							newValueHashmap.put("" + rowKey,"");
                								
                							holder.et_values_text.setText("");		
                						
                						}
                						
                						else{
                							Double pieceeach_value = Double.valueOf(holder.pcs_rate.getText().toString())*Double.valueOf(piece);
                							newValueHashmap.put("" + rowKey, String.format("%.2f",pieceeach_value ));
                							holder.et_values_text.setText(String.format("%.2f",pieceeach_value ));
                						
                						}
                						
                				
                				
                				casehashmap.put("" + rowKey,"");	
                				 
                				// Weight returns to proWei, the field set by the most recent
                				// lookup in getChildView.
                				newWeightHashmap.put("" + rowKey,proWei);	
	                							
        	            			  holder.weight.setText(proWei);	
        	            			 System.out.println("casehashmap------------"+casehashmap.toString());
        	            	}
        	            
        					    } catch (Exception e) {
        					    	e.printStackTrace();
        					    }
        			}

        			@Override
        			public void beforeTextChanged(CharSequence s, int start,
        					int count, int after) {
        				
        			}

        			@Override
        			public void onTextChanged(CharSequence s, int start,
        					int before, int count) {
        			
        			}
        			  
        		  });
            
               // Scheme quantity is only recorded, not used in any calculation; collapse passes it
               // through as schemeQty.
               holder.SchemeQty.addTextChangedListener(new TextWatcher(){
                  
         			 @Override
         			public void afterTextChanged(Editable s) {
         			
         				try{
         					proScheme[holder.childposition] = s.toString();
         					if(!s.equals("")){
         						proScheme34.put("" + rowKey, s.toString());
         					}
         				}
         				
         				
         				catch (Exception e) {
         					e.printStackTrace();
         				}
         					
         			                        	
         			}

         			@Override
         			public void beforeTextChanged(CharSequence s, int start,
         					int count, int after) {
         				
         			}

         			@Override
         			public void onTextChanged(CharSequence s, int start,
         					int before, int count) {
         			
         			}
         			  
         		  });
               
               // Also fires when the case and piece watchers set this field, so valueArray follows
               // computed values as well as direct typing; clearing the field leaves the map's
               // earlier entry.
               holder.et_values_text.addTextChangedListener(new TextWatcher(){
                  
        			 @Override
        			public void afterTextChanged(Editable s) {
        			
        				try{
        					valueArray[holder.childposition] = s.toString();
        					if(!s.toString().isEmpty()){
        						newValueHashmap.put("" + rowKey, s.toString());
        					}
        				}
        				
        				
        				catch (Exception e) {
        					e.printStackTrace();
        				}
        					
        			                       	
        			}

        			@Override
        			public void beforeTextChanged(CharSequence s, int start,
        					int count, int after) {
        				
        			}

        			@Override
        			public void onTextChanged(CharSequence s, int start,
        					int before, int count) {
        			
        			}
        			  
        		  });
               
                
                 // Mirrors the case watcher with the roles swapped: pieces at the piece rate plus
                 // cases at the case rate, e.g. 3 × 10 + 2 × 240 = 510.00; it does not change
                 // weight.
                 holder.Piece.addTextChangedListener(new TextWatcher(){
                  
        			 @Override
        			public void afterTextChanged(Editable s) {
        				 try {
        					 
        					 propiece[holder.childposition] = s.toString();
        					String piecetext = holder.Piece.getText().toString();
        						if(!piecetext.isEmpty() ){
        							piecehashmap.put("" + rowKey, piecetext);
        							System.out.println("piecehashmap----------"+piecehashmap);
        								
									Double piecevalue=0.00;
									String casetex=holder.Case.getText().toString();
									if(!casetex.isEmpty() || !casetex.equals("")){
							          piecevalue = Double.valueOf(holder.case_rate.getText().toString())*Double.valueOf(casetex);	
									}
								
										Double casevalue = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(piecetext);
										Double value = casevalue + piecevalue;
												newValueHashmap.put("" + rowKey,String.format("%.2f",value ));	
												
												holder.et_values_text.setText(String.format("%.2f",value ));
					
            		}else{
            			
            			// Pieces cleared: the value becomes case rate × cases alone, or "" when
            			// cases are empty too.
            			String case_text = holder.Case.getText().toString();
						if(case_text.isEmpty() && case_text.equals("")){

							newValueHashmap.put("" + rowKey,"");
								
							holder.et_values_text.setText("");		
						
						}
						
						else{
							Double pieceeach_value = Double.valueOf(holder.case_rate.getText().toString())*Double.valueOf(case_text);
							newValueHashmap.put("" + rowKey, String.format("%.2f",pieceeach_value ));
							holder.et_values_text.setText(String.format("%.2f",pieceeach_value ));
						
						}
            			piecehashmap.put("" + rowKey,"");
            			System.out.println("piecehashmap----------"+String.valueOf(piecehashmap));
            			
            			
            		}
        	            	
        				 } catch(Exception e){
        					 
        					 e.printStackTrace();
        				 }
        	            
    					
        			}

        			@Override
        			public void beforeTextChanged(CharSequence s, int start,
        					int count, int after) {
        				
        			}

        			@Override
        			public void onTextChanged(CharSequence s, int start,
        					int before, int count) {
        			
        			}
        			  
        		  });
                
                // Same position recording as the barcode button, but starts the scanner in QR
                // mode.
                holder.mQrCodeScanner.setOnClickListener(new View.OnClickListener() {
                    
            		@Override
            		public void onClick(View v) {
            			childscanerposition = childPosition;
            			parentscanerposition = groupPosition;
            			scanQR(v);
            					
            		}
            	}); 
                 
        return convertView;
    }
    

	@Override
    public int getChildrenCount(int groupPosition) {
        // Follows the same header-to-list lookup as getChild, so the same precondition applies.
        return this.alldata.get(this.prodheader.get(groupPosition)).size();
    }
 
    @Override
    public Object getGroup(int groupPosition) {
        return this.prodheader.get(groupPosition);
    }
 
    @Override
    public int getGroupCount() {
        return this.prodheader.size();
    }
 
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    
    /**
     * Collapse is the point where a group's entries are saved to the database.
     */
    @Override   
    public void onGroupCollapsed(int groupPosition) {
   // grpid and GRPNMAE must be set before the loop because insertToTable reads them as fields.
   this.grpid = groupPosition;
   super.onGroupCollapsed(groupPosition);
   GRPNMAE = (String) getGroup(groupPosition);
   System.out.println("GRPNMAE------" + GRPNMAE);
    	
   int groupChild_count = getChildrenCount(groupPosition);
   System.out.println("groupChild_count-----------" + groupChild_count);
		
   for (int i = 0; i < groupChild_count; i++) {
				// Rebuilds each child's row key so the maps can be read back without the row
				// views.
				int key = Constants.rowKey(this, groupPosition, i);
				prodcaseval = casevaluehashmap.get("" + key);
		
		
				procode = procodehmap.get("" + key);
				
				cases = casehashmap.get("" + key);
				
				piecesVal = piecehashmap.get("" + key);
				value_str = newValueHashmap.get("" + key);
				weight_str = newWeightHashmap.get("" + key);
				schemeQty = proScheme34.get("" + key);
				
				scanner = proScannerText.get("" + key);
				
				proname = prodnamehashmap.get("" + key);
				
				price = valuehashmap.get("" + key);
				
				case_rate = case_rate_hashmap.get("" + key);
				
				pcs_rate = pcs_rate_hashmap.get("" + key);
				
				  // Empty or missing entries become "0" so the Long and Double parsing in
				  // insertToTable gets a number.
				  if(cases == null || cases.trim().equals("")){
					  cases="0";
				  }
				
				  if(piecesVal == null || piecesVal.trim().equals("")){
					  piecesVal="0";
				  }
				  
				  if(prodcaseval == null || prodcaseval.trim().equals("")){
					  prodcaseval="0";
				  }
				  if(value_str == null || value_str.trim().equals("")){
					  value_str="0";
				  }
				  if(weight_str == null || weight_str.trim().equals("")){
					  weight_str="0";
				  }
				  
				try{

					// Only rows with a case count are stored; a row with pieces but no cases is
					// skipped.
					if (!(cases.equals("0"))) {
							// The stored id is the same row key that the cache maps use.
							insertToTable(cases, piecesVal, prodcaseval, scanner, "" + key, price,
									schemeQty, value_str, case_rate, pcs_rate, weight_str);
					
					}

					}catch(Exception e){
						e.printStackTrace();
					}

		}
		
   	// Clear the cached row data of the collapsed group
   	casevaluehashmap.clear();
	// Each map is emptied entirely, not only this group's keys; binding refills just the lookup
	// maps, so case, piece and value entries return only when those fields are edited again.
	procodehmap.clear();
	casehashmap.clear();
	piecehashmap.clear();
	proScheme34.clear();
	prodnamehashmap.clear();
	valuehashmap.clear();
	
	newValueHashmap.clear();
	case_rate_hashmap.clear();
	pcs_rate_hashmap.clear();
  	// Rebinds the visible rows, which refills the lookup maps from the database.
  	notifyDataSetChanged();
   	
   }

    
    
   @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        
        // Unlike the child rows, header views are reused when the list passes one in.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.primaryheader, parent, false);
        }
 
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.header);
        ImageView arrow = (ImageView) convertView.findViewById(R.id.image);
        // Keeps only the header layout of the group bound most recently.
        group_header = (LinearLayout) convertView.findViewById(R.id.groupheader);
        
        
        lblListHeader.setText(headerTitle);
        
        // The arrow image reflects the state the list passes in, not any state held by the
        // adapter.
        if(isExpanded){
       	 arrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.collapse));
        }else{
       	 arrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expand));
        }
 
        return convertView;
    }
     
    @Override
    public boolean hasStableIds() {
        // Child ids repeat across groups, so ids cannot be stable.
        return false;
    }
  
	/**
	 * Returns true only when the database reports a new row id above zero; any exception along the
	 * way gives false.
	 */
	private boolean insertToTable(String cVal, String pVal, String p_Case_Val, String sanner_c, String gChild_Id, String rate, String schemeQty2 , String value_s, String case_rate,String pcs_rate,String weight) {
		
		long total_val = 0;
      	boolean isInserted = false;
      	double caserate=0.0;
			try {
				String grp_child_check = gChild_Id;
	
				Cursor cs = db.checkPreviousprimaryproduct(grp_child_check, order_id);
				// Deleting the earlier row for this key and order first means collapsing a group
				// again replaces its rows instead of adding duplicates.
				if (cs.getCount() > 0) {
	
					db.previousdatadelete(grp_child_check, order_id);
					System.out.println("Delete data----------");
		
				}
				cs.close();
	
				
				    // Cases times case value plus pieces, e.g. 2 × 12 + 3 = 27. A decimal string
				    // such as "2.5" throws here, and the catch turns that into a false return.
				    total_val = (Long.valueOf(cVal) 
							            * Long.valueOf(p_Case_Val)
							            + Long.valueOf(pVal));
				// The stored case rate is derived as value over cases, e.g. "510.00" / "2" =
				// 255.0, and is written instead of the case_rate argument.
				caserate=Double.valueOf(value_s)/Double.valueOf(cVal);
				
					// Clearing drops the keys left over from the previous row's insert.
					cv.clear();
					cv.put("primary_dealer_id", dealer_id);
					cv.put("primary_dealer_name", dealer_name);
					cv.put("primary_product_name", proname);
					
					cv.put("primary_cases", cVal);
					cv.put("primary_pieces", pVal);
					cv.put("primary_total_value", total_val);
					cv.put("primary_catagory_id", grpid);
					cv.put("primary_scann", sanner_c);
					cv.put("primary_catagory_name", GRPNMAE);
					cv.put("primary_product_code", procode);
					cv.put("primary_order_id", order_id);
					cv.put("primary_current_date", current_date);
					cv.put("primary_current_time", current_time);
					cv.put("primary_grpId_childId", grp_child_check);
					cv.put("primary_pro_case_value", p_Case_Val);
					cv.put("schemeQty", schemeQty2);
					cv.put("primary_rate", rate);
					cv.put("value_str", value_s);
					cv.put("case_rate", caserate);	
					cv.put("pcs_rate", pcs_rate);	
					cv.put("product_weight", weight);	
					
					// Tags each row with the activity name kept in preferences.
					String activity_name = Constants.getPrefrence(mContext,"ACTIVITY_NAME");
					cv.put("activity_name", activity_name);
					
					
					// The returned row id decides the result: above zero counts as inserted.
					long r = db.InsertData("Primary_Sale", cv, "id");	
				
					if (r > 0) {
						Log.e("PrimarySaleAdapter", "inserted Primary Sale");
						isInserted = true;
	
					}
	
				
			} catch (Exception e) {
				e.printStackTrace();				
				System.out.println("Problem in Insertion");
			}
	
			return isInserted;
		}


 
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every product row accepts selection.
        return true;
    }
    
    /**
     * childposition holds the row key (Constants.rowKey) used to index the state arrays.
     */
    private static class holderids{
    	EditText Case;
        EditText Piece;
        EditText SchemeQty;
        EditText Scanner;
        EditText et_values_text;
        TextView proname;
        ImageView mBarcodeScanner;
        Button mQrCodeScanner;
        /**
         * Stays fixed for the life of the view because each binding inflates a new holder.
         */
        int childposition ;
        TextView mrp_tv;
        EditText case_rate;
        EditText pcs_rate;
        TextView weight;
        
        
    } 
    
	/**
	 * Request code 0 is the same for both scan modes, so the result handling in the activity
	 * cannot tell them apart by code.
	 */
	public void scanBar(View v) {
		try {
			Intent intent = new Intent(ACTION_SCAN);
			intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
			// Throws ActivityNotFoundException when no installed app handles the scan action,
			// which leads to the download prompt below.
			activity.startActivityForResult(intent, 0);
		} catch (ActivityNotFoundException e) {
			showDialog(activity, "No Scanner Found",
					"Download a scanner code activity?", "Yes", "No").show();
		}
	}

	/**
	 * Builds the prompt, shows it and returns it already shown.
	 */
	private static AlertDialog showDialog(final Activity act,
			CharSequence title, CharSequence message, CharSequence buttonYes,
			CharSequence buttonNo) {
		AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
		downloadDialog.setTitle(title);
		downloadDialog.setMessage(message);
		downloadDialog.setPositiveButton(buttonYes,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// Searches the app store for the scanner package; if no store app can open
						// it, the exception is swallowed and nothing happens.
						Uri uri = Uri
								.parse("market://search?q=pname:com.google.zxing.client.android");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						try {
							act.startActivity(intent);
						} catch (ActivityNotFoundException anfe) {

						}
					}
				});
		// Choosing No only dismisses the dialog.
		downloadDialog.setNegativeButton(buttonNo,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {

					}
				});
		return downloadDialog.show();
	}

	/**
	 * Same flow as scanBar, with the scanner asked for QR codes only.
	 */
	public void scanQR(View v) {
		try {
			Intent intent = new Intent(ACTION_SCAN);
			intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
			activity.startActivityForResult(intent, 0);
		} catch (ActivityNotFoundException e) {
			showDialog(activity, "No Scanner Found",
					"Download a scanner code activity?", "Yes", "No").show();
		}
	}
	/**
	 * Only the per-row array is updated; the scanner field shows the text the next time that row
	 * is bound.
	 */
	@Override
	public void getScanData(String scaned_data,String barcodeFormat) {
		// The index is the row key of the last tapped group and child.
		proScanner[Constants.rowKey(this, parentscanerposition, childscanerposition)] = scaned_data;
		
	}
    
}
