/*
 * Shows a product's name and its picture. When the device is online, it requests an image URL for
 * the product code from the intent in the background, then loads that URL into the view with
 * Picasso. A progress dialog stays up until the load succeeds or fails. The error text appears
 * when the server answers "N", when the load fails or when an exception is thrown. When offline,
 * it asks the user to connect instead.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.SimpleHTTPConnection;
import pritalor.msell.newcommon.Variables;

public class ProductPreviewImageActivity extends Activity {
	String p_name,p_code;
	ImageView pro_image;
	TextView textError;
	Context mContext;
	ConnectionDetector cd;
	private ProgressDialog dialog;
	String re,image;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_preview_image);
		mContext = this;
		cd = new ConnectionDetector(mContext);
		dialog = new ProgressDialog(mContext);
		
		textError = (TextView) findViewById(R.id.text_image);
		
		Intent get = getIntent();
		p_code = get.getStringExtra("p_code");
		p_name = get.getStringExtra("p_name");
		
		// This dialog is dismissed on every outcome: load success, load error, the "N" answer, and
		// both catch blocks.
		final ProgressDialog pd = new ProgressDialog(mContext);
		
		TextView pro_name = (TextView) findViewById(R.id.header_text);
		
		pro_name.setText(p_name);
		
		pro_image = (ImageView) findViewById(R.id.preview_img);
		
		if (cd.isConnectingToInternet()) {
		
			pd.setMessage("Loading Image...");
			pd.setCancelable(false);
			pd.show();
			try {
						
						String urlimage = Variables.main_url + "product_image.php?product_id="+p_code;
						
						// This anonymous subclass supplies the result handling. Its onPostExecute
						// runs on the UI thread after doInBackground returns the response body.
						CheckImage tokenrequest = new CheckImage() {
						@Override
						protected void onPostExecute(final String json) {
						try {

						image = json;
		// "N" from the server means there is no image. A null response throws here, and the catch
		// shows the error text.
		if(!image.equals("N"))
		{
			
			// The transparent error drawable leaves the view blank when loading fails, and the
			// callback then shows the error text.
			Picasso.with(mContext).load(image).error(android.R.color.transparent).into(pro_image, new Callback() {
			      @Override public void onSuccess() {
			        // The image was successfully loaded!
			    	  pd.dismiss();
			      }
			      @Override public void onError() {
			    	  pd.dismiss();
			    	  textError.setVisibility(View.VISIBLE);
			      }
			    });
						}
		else
		{
			pd.dismiss();
			textError.setVisibility(View.VISIBLE);
		}
						} catch (Exception e) {
						e.printStackTrace();
						pd.dismiss();
						textError.setVisibility(View.VISIBLE);
					}
						}
						};
						tokenrequest.execute(urlimage);
						} catch (Exception e) {
						e.printStackTrace();
						pd.dismiss();
						textError.setVisibility(View.VISIBLE);
					}
			
	}
		else
		{
			textError.setText("Connect to the Internet !!");
			textError.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * The result is handled by an override of onPostExecute in onCreate, so the one here is left empty.
	 */
	private class CheckImage extends AsyncTask<String, Void, String> {

		@Override
		protected void onPostExecute(final String json) {

		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... urls) {
			// The response is also kept in the re field.
			re = SimpleHTTPConnection.sendByGET(urls[0]);
			return re;
		}

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
}
