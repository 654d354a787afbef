/*
 * Shows the distance covered today, taken from the "data" extra, on a screen closed with its OK
 * button; the id from the "dataid" extra is stored but not displayed.
 */
package pritalor.msell.Notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.msell.R;
import pritalor.msell.newcommon.Util;

public class NotificationsAct extends Activity {
	
	TextView shownotification;
	Button oknotification;
    String getdataId=null;

	Util util;
	   @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
			setContentView(R.layout.notifications_act);
			
			shownotification = (TextView) findViewById(R.id.textnotification);
			oknotification = (Button) findViewById(R.id.okbuttonnotification);
			util = new Util(getBaseContext());
			
			
			Bundle	dataBundle = getIntent().getExtras();
			if(dataBundle != null) {
				
				String	data1 = dataBundle.getString("data");
                getdataId=dataBundle.getString("dataid");
				System.out.println("Ddata : "+ data1);
				// Without extras the text view keeps whatever text the layout gives it.
				shownotification.setText("Your Today Total Distance Covered : "+ data1);
				
				}
			
			
			oknotification.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					// OK simply closes the screen.
					finish();
				}
			});
	   }

	   @Override
	   public void onBackPressed() {
		   super.onBackPressed();
		   // super.onBackPressed already finishes the activity, so this toast shows as the screen
		   // closes.
		   Toast.makeText(getBaseContext(), "Please Press Ok button", Toast.LENGTH_LONG).show();
	}

}
