/*
 * Shows a dealer's primary sale or balance stock preview in a grid. The intent extras "del",
 * "code" and "type" give the dealer name, the dealer code and the mode; a type of "b" in any case
 * selects the balance stock titles and dialog. Tapping a grid row copies the cursor row into an
 * EmployeePrimary and opens an edit dialog for it. onStart rereads the extras each time the screen
 * starts, onDestroy empties the app cache directory, and Back routes to one of two dashboards
 * depending on the stored user's is_junior flag.
 */
package pritalor.msell.primarySale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.EmployeePrimary;
import pritalor.msell.newcommon.Util;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.writeExternalStorage.SDCardLocation;

public class NextPrimary extends Activity {

    TextView deler_txt, txtTest, header_text;
    /**
     * The static dialog views are reassigned by whichever edit dialog opened last, so they always
     * point at the most recent dialog.
     */
    static TextView edit_dialog_title;
    String dealer_nam;
    String d_id = "";
    Context context;
    DataBaseManipulate db;
    Util u;
    String type = "";

    public static GridView grid;

    String Tm = "", orderId = "", Dept = "";
    Spinner spinDept1;
    static EditText txtName, spin;
    static EditText txtAge;
    EditText cust;
    static Button modify, delete, censel;

    String timeStamp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.next_primary);
        context = this;
        header_text = (TextView) findViewById(R.id.header_text);
        u = new Util(context);
        db = new DataBaseManipulate(context);
        grid = (GridView) findViewById(R.id.gridprimary);
        deler_txt = (TextView) findViewById(R.id.dealerprimary);
        dealer_nam = getIntent().getStringExtra("del");
        type = getIntent().getStringExtra("type");
        // equalsIgnoreCase is called on the extra itself, so the "type" extra must be present.
        if (type.equalsIgnoreCase("b")) {
            header_text.setText("Balance Stock Preview");
        } else {
            header_text.setText("Primary Sale Preview");
        }
        d_id = getIntent().getStringExtra("code");

        deler_txt.setText(dealer_nam);

        try {


            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Grid items are cast to SQLiteCursor, so the grid must be backed by a
                        // cursor with the columns prodcode, product_name, qty, scheme_value and
                        // dealer_id. A failed cast or missing column is caught below and passed to
                        // SDCardLocation.SD.
                        SQLiteCursor cursor = (SQLiteCursor) parent.getItemAtPosition(position);
                        final String prodCode = cursor.getString(cursor.getColumnIndex("prodcode"));
                        final String productName = cursor.getString(cursor.getColumnIndex("product_name"));
                        final String c_qty = cursor.getString(cursor.getColumnIndex("qty"));
                        final String c_value = cursor.getString(cursor.getColumnIndex("scheme_value"));
                        final String dealerId = cursor.getString(cursor.getColumnIndex("dealer_id"));
                        Dialog d;
                        System.out.println(prodCode + "value" + productName);
                        EmployeePrimary emp = new EmployeePrimary(prodCode, productName, c_qty, dealerId, c_value);
                        // The grid's row id is narrowed to int and stored on the item.
                        emp.SetID((int) id);

                        // A type of "b" in either case opens the balance stock dialog, matching
                        // the title check above.
                        if (type.equalsIgnoreCase("b")) {
                            d = ShowEditDialog(emp, type);
                        } else {
                            d = ShowEditDialog(emp);
                        }
                        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface arg0) {

                            }
                        });
                    } catch (Exception e1) {
                        SDCardLocation.SD(e1);
                    }
                }
            });
        } catch (Exception e) {
            SDCardLocation.SD(e);
        }
    }

    /**
     * Balance stock variant. It shows the name read-only plus editable quantity and scheme, and
     * its Modify button copies the edited text back into emp.
     */
    public Dialog ShowEditDialog(final EmployeePrimary emp, String type) {
        final Dialog dialog = new Dialog(NextPrimary.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.editdialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        edit_dialog_title = (TextView) dialog.findViewById(R.id.edit_dialog_title);
        edit_dialog_title.setText("BalanceStock Details");

        txtName = (EditText) dialog.findViewById(R.id.txtDelName);
        txtAge = (EditText) dialog.findViewById(R.id.txtDelAge);
        spin = (EditText) dialog.findViewById(R.id.spinDiagDept);
        modify = (Button) dialog.findViewById(R.id.Modify);
        delete = (Button) dialog.findViewById(R.id.Delete);
        censel = (Button) dialog.findViewById(R.id.Cancel);


        txtName.setText(emp.getName());
        txtName.setFocusable(false);
        txtAge.setText(String.valueOf(emp.getQty()));
        spin.setText(String.valueOf(emp.getScheme()));

        // Modify only updates the fields of emp and leaves the dialog open; Cancel closes it.
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                emp.setName(txtName.getText().toString());
                emp.setQty(String.valueOf(txtAge.getText().toString()));
                emp.setScheme(String.valueOf(spin.getText().toString()));

            }
        });

        delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });

        censel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });


        dialog.show();
        return dialog;

    }

    /**
     * Primary sale variant with the same layout and prefill, but only Cancel has a click action.
     */
    public Dialog ShowEditDialog(final EmployeePrimary emp) {
        final Dialog dialog = new Dialog(NextPrimary.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.editdialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        edit_dialog_title = (TextView) dialog.findViewById(R.id.edit_dialog_title);
        edit_dialog_title.setText("PrimarySale Details");

        txtName = (EditText) dialog.findViewById(R.id.txtDelName);
        txtAge = (EditText) dialog.findViewById(R.id.txtDelAge);
        spin = (EditText) dialog.findViewById(R.id.spinDiagDept);
        modify = (Button) dialog.findViewById(R.id.Modify);
        delete = (Button) dialog.findViewById(R.id.Delete);
        censel = (Button) dialog.findViewById(R.id.Cancel);


        txtName.setText(emp.getName());
        txtName.setFocusable(false);
        txtAge.setText(String.valueOf(emp.getQty()));
        spin.setText(String.valueOf(emp.getScheme()));

        censel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });

        dialog.show();
        return dialog;

    }


    /**
     * Rereads the intent extras on every start and mirrors the dealer code into Dept.
     */
    public void onStart() {
        try {

            super.onStart();
            dealer_nam = getIntent().getStringExtra("del");
            d_id = getIntent().getStringExtra("code");
            type = getIntent().getStringExtra("type");
            Dept = d_id;

            deler_txt.setText(dealer_nam);

        } catch (Exception e) {
            SDCardLocation.SD(e);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        try {
            trimCache(this);

        } catch (Exception e) {

            SDCardLocation.SD(e);
        }

    }

    /**
     * Delete the cache files
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
            SDCardLocation.SD(e);
        }
    }

    /**
     * Recursively deletes the given file or directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    @Override
    public void onBackPressed() {

        // Reads the stored user row. An is_junior value of "0" leads to NewMainActivity and any
        // other value to SeniorDashBoardActivity; both clear the activities above the target and
        // finish this one. If no user row exists, the cursor is closed and the screen stays open,
        // since the default back handling is not called.
        Cursor cur = db.getUserInformation();
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            String is_junior = cur.getString(cur.getColumnIndex("is_junior"));
            if (is_junior.equals("0")) {
                cur.close();
                Intent int1 = new Intent(context, NewMainActivity.class);
                int1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(int1);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();
            } else {
                cur.close();
                Intent int1 = new Intent(context, SeniorDashBoardActivity.class);
                int1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(int1);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();
            }

        } else {
            cur.close();
        }

    }
}
