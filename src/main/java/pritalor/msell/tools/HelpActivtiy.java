/*
 * Help screen offering three contact actions, each on an icon tap: dial a fixed number, write to
 * the help-desk address from string resources, or open a chat with the same number in one
 * messaging package. Leaving by the back key or the toolbar up arrow reads the stored user row. It
 * opens NewMainActivity when is_junior is "0" and SeniorDashBoardActivity otherwise; with no user
 * row nothing is opened.
 */
package pritalor.msell.tools;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class HelpActivtiy extends AppCompatActivity {

    ImageView imageView;
    ImageView whatsapp_icon;

    ImageView email_icon;

    DataBaseManipulate dm;

    ImageView call_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_activity2);

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(R.string.help);
        setSupportActionBar(toolbar);
        // Shows the up arrow; taps on it arrive in onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        dm = new DataBaseManipulate(this);


        TextView phoneShow = findViewById(R.id.phone_textView);
        final TextView emailShow = findViewById(R.id.email_textView);
        final TextView whatsapp_show = findViewById(R.id.whatsapp_textView);
        imageView = findViewById(R.id.call_icon);
        whatsapp_icon = findViewById(R.id.whatsapp_icon);
        email_icon = findViewById(R.id.email_icon);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only fills in the dialer and waits for the user to place the call,
                // so no call permission is needed.
                Intent call =new Intent(Intent.ACTION_DIAL,Uri.parse("tel:+91 5550100000"));

                startActivity(call);
            }
        });


        email_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String senderEmail = getResources().getString(R.string.help_desk_email_address);

                // ACTION_SENDTO with a mailto: Uri limits the chooser to apps that handle email
                // addresses.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + senderEmail));

                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT,"");

               startActivity(Intent.createChooser(intent, "Chooser Title"));

            }
        });


        whatsapp_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String number="5550100000";

                try {

                    // The smsto: scheme with setPackage hands the number to that one app. If the
                    // app is missing, startActivity throws ActivityNotFoundException, which is
                    // caught below to show a toast.
                    String url = "smsto:"+number;

                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));

                    i.setPackage("com.whatsapp");

                    startActivity(i);

                } catch(Exception e) {
                    e.printStackTrace();
                    //whatsapp app not installed
                    Toast.makeText(HelpActivtiy.this, "it may be you dont have whats app", Toast.LENGTH_LONG).show();
                }



            }
        });





    }

    /**
     * Neither super.onBackPressed nor finish is called, so this screen stays on the back stack
     * under the one started here. With no user row, the back press does nothing.
     */
    @Override
    public void onBackPressed() {

        Cursor cursor = dm.getUserInformation();

        if (cursor.getCount()>0){

            cursor.moveToFirst();

            // The role column is compared to "0" as text, and the cursor is closed on each branch
            // before navigating.
            if (cursor.getString(cursor.getColumnIndex("is_junior")).equals("0")){

                cursor.close();

                Intent intent =new Intent(HelpActivtiy.this, NewMainActivity.class);

                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
            }
            else {
                cursor.close();
                Intent intent =new Intent(HelpActivtiy.this, SeniorDashBoardActivity.class);

                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
            }


        } else {
            cursor.close();
        }


    }

    @Override
    public boolean onSupportNavigateUp() {

        // Same routing as onBackPressed, read fresh from the database on each tap of the up arrow.
        Cursor cursor = dm.getUserInformation();

        if (cursor.getCount()>0){

            cursor.moveToFirst();

            if (cursor.getString(cursor.getColumnIndex("is_junior")).equals("0")){

                cursor.close();

                Intent intent =new Intent(HelpActivtiy.this, NewMainActivity.class);

                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
            }
            else {
                cursor.close();
                Intent intent =new Intent(HelpActivtiy.this, SeniorDashBoardActivity.class);

                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
            }


        } else {
            cursor.close();
        }


        // Returning true reports the up action as handled, even when no user row exists and
        // nothing is started.
        return true;
    }


}
