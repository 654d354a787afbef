/*
 * Shows the prominent disclosure screen and records the user's agreement in the local database
 * before handing off to the splash screen. Agreement is stored as a status of 1 in the
 * prominent_disclosure table. onResume reads that table each time the activity comes to the
 * foreground and goes straight to the splash when the status is already 1. The agree button will
 * not proceed until the checkbox is ticked. A dialog method runs the same layout and flow.
 */
package pritalor.msell;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class DiscloserActivity extends AppCompatActivity {

    Context context;
    DataBaseManipulate db;
    /**
     * Stays empty until checkDisclosureStatus finds a row. With an empty table, the comparison in
     * onResume fails and the screen stays up.
     */
    String disclosureStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prominent_disclosure);
        context = this;
        db = new DataBaseManipulate(this);

        Button button = (Button) findViewById(R.id.button);
        CheckBox checkBoxAgree = (CheckBox) findViewById(R.id.checkBoxAgree);
        TextView privacy_policy = (TextView) findViewById(R.id.privacy_policy);

        privacy_policy.setOnClickListener((v) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://company.example/privacy-policy.php"));
            startActivity(i);
        });

        button.setOnClickListener((v) -> {
            if (checkBoxAgree.isChecked()) {

                ContentValues contentValues = new ContentValues();
                contentValues.put("status", "1");
                // A positive result is taken as a successful insert and records sync status. Zero
                // or less skips that step, but the flow still moves on to the splash.
                Long result = db.InsertData("prominent_disclosure", contentValues, "id");
                if (result > 0) {
                    db.insertStatusOfSyncData();
                }

                // This activity finishes, so back from the splash leaves the app.
                startActivity(new Intent(context, NewSplashActivity.class));
                finish();
            } else {
                Constants.customToast(context, "Please Agree and continue", 1);
            }
        });

    }


    /**
     * Runs the same agreement flow inside a dialog that cannot be cancelled by touching outside
     * it. Through the key listener, the back key is consumed and passed to the activity's own back
     * handling.
     */
    public void prominantDiscloser() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.prominent_disclosure);
        final ImageView closeImg = (ImageView) dialog.findViewById(R.id.wertyu);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Button button = (Button) dialog.findViewById(R.id.button);
        CheckBox checkBoxAgree = (CheckBox) dialog.findViewById(R.id.checkBoxAgree);
        TextView privacy_policy = (TextView) dialog.findViewById(R.id.privacy_policy);

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });


        privacy_policy.setOnClickListener((v) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://company.example/privacy-policy.php"));
            startActivity(i);
        });


        // The close icon calls show on a dialog that is already visible, so the dialog stays open
        // until the user agrees.
        closeImg.setOnClickListener((v) -> {
            dialog.show();
        });

        button.setOnClickListener((v) -> {
            if (checkBoxAgree.isChecked()) {

                ContentValues contentValues = new ContentValues();
                contentValues.put("status", "1");
                Long result = db.InsertData("prominent_disclosure", contentValues, "id");
                if (result > 0) {
                    db.insertStatusOfSyncData();
                }
                // The dialog is dismissed before finish so its window is not left attached to a
                // finishing activity.
                dialog.dismiss();
                startActivity(new Intent(context, NewSplashActivity.class));
                finish();
            } else {
                Constants.customToast(context, "Please Agree and continue", 1);
            }
        });
    }


    /**
     * Runs on first display, forwarding and finishing when the stored status is "1".
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkDisclosureStatus();
        if (disclosureStatus.equalsIgnoreCase("1")) {
            startActivity(new Intent(context, NewSplashActivity.class));
            finish();
        }
    }


    /**
     * Visits every row and keeps the last status seen. For rows holding 0 and then 1, the result
     * is 1. The cursor is closed after reading.
     */
    public void checkDisclosureStatus() {
        Cursor cr = db.getProminentDisclosureStatus();
        if (cr.getCount() > 0) {
            if (cr.moveToFirst()) {
                do {
                    disclosureStatus = cr.getString(cr.getColumnIndex("status"));
                } while (cr.moveToNext());
            }
        }
        cr.close();
    }

}
