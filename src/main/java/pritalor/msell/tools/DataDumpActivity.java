/*
 * Lets the user send the app's SQLite database, a monthly sync text file, or both, through the
 * system share sheet, based on two checkboxes read when the submit button is pressed. The database
 * is first copied from the app's private databases folder into its external Documents folder, and
 * that copy is what gets shared as a FileProvider Uri. The toolbar back arrow and the back key
 * both read the stored user row and return to NewMainActivity or SeniorDashBoardActivity by its
 * is_junior flag. A bottom navigation grid is filled from app module rows at start-up.
 */
package pritalor.msell.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class DataDumpActivity extends AppCompatActivity {


    /**
     * Assigned in initialize, so they are null until onCreate has called it.
     */
    CheckBox mSendFileCheckbox, mSendDatabaseCheckbox;

    ArrayList<BottomNavModel> bottomNavModuleList;

    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;

    Button mSubmitButton;


    Context context;

    DataBaseManipulate dm;

    /**
     * Number of module rows loaded by prepareDataList2; it sets how many columns the bottom grid
     * has.
     */
    int count =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_dump);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mCustomTitle = findViewById(R.id.custom_title);


        mCustomTitle.setText(R.string.data_dump);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);


        // context must be set before dm is created and before prepareDataList2, which passes it to
        // the adapter.
        context = this;
        dm = new DataBaseManipulate(DataDumpActivity.this.context);

        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);

        // Runs only after dm and the RecyclerView are ready, since it queries the one and fills
        // the other.
        prepareDataList2();


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The user row is read fresh on each tap, so the routing follows whatever is
                // stored at that moment.
                Cursor cursor= dm.getUserInformation();

                // With no stored user row the cursor is only closed and the screen stays open.
                if (cursor.getCount()>0){

                    cursor.moveToFirst();

                    // is_junior equal to "0" routes to NewMainActivity; any other value routes to
                    // SeniorDashBoardActivity.
                    if (cursor.getString(cursor.getColumnIndex("is_junior")).equals("0")){

                        cursor.close();
                        Intent intent = new Intent(context, NewMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clears activities on top of the target
                        startActivity(intent);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();

                    }
                    else {
                        cursor.close();
                        Intent intent = new Intent(context, SeniorDashBoardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clears activities on top of the target
                        startActivity(intent);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();

                    }
                } else {
                    cursor.close();
                }

            }

        });

        initialize();

        // Must follow initialize, which assigns the checkboxes; both boxes are cleared each time
        // onCreate runs.
        mSendDatabaseCheckbox.setChecked(false);
        mSendFileCheckbox.setChecked(false);




        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both boxes checked sends the database and text file together, one box sends that
                // item alone, and none checked does nothing.
                if (mSendDatabaseCheckbox.isChecked() && mSendFileCheckbox.isChecked()) {
                    //then send both file and database

                    share_db_txt();

                } else if (mSendFileCheckbox.isChecked()) {
                    share_txt_file();

                } else if (mSendDatabaseCheckbox.isChecked()) {
                    share_sql_data();


                }

            }

        });


    }

    //Method To initialize all Variable

    public void initialize() {

        mSendFileCheckbox = findViewById(R.id.ch_sendfile);
        mSendDatabaseCheckbox = findViewById(R.id.ch_sendDatabse);
        mSubmitButton = findViewById(R.id.btn_submit);


    }

    /**
     * getPackageInfo throws NameNotFoundException when no package of that name is installed, which
     * is mapped to false.
     */
    private boolean isPackageInstalled(String what_sapp, Context context) {

        PackageManager pm = context.getPackageManager();

        try {

            pm.getPackageInfo(what_sapp, PackageManager.GET_ACTIVITIES);

            return true;

        } catch (PackageManager.NameNotFoundException e) {

            return false;

        }

    }

    //Method To send Only Txt File

    public void shareImageAndTextData(String strUrl0, String uri, String strName, String strMobileno) {

        // Shares the file at uri with a fixed "File" caption, restricted to the package checked
        // below; without that package only a toast is shown.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "File");
        intent.setType("application/txt");


        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));


        if (isPackageInstalled("com.whatsapp", context)) {

            intent.setPackage("com.whatsapp");

            context.startActivity(Intent.createChooser(intent, "Share Data"));

        } else {
            // WhatsApp is not installed

            Toast.makeText(context, "Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }

    }

    //Method To Share Only Database

    public void shareImageAndTextData2(String strUrl0, String uri, String strName, String strMobileno) {

        // Same flow as shareImageAndTextData, but for the database file with the caption
        // "Database".
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application");

        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));

        intent.putExtra(Intent.EXTRA_TEXT, "Database");

        if (isPackageInstalled("com.whatsapp", context)) {

            intent.setPackage("com.whatsapp");
            context.startActivity(Intent.createChooser(intent, "Share Data"));

        } else {
            // WhatsApp is not installed

            Toast.makeText(context, "Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }

    }

    //Method To Send 2 Files DataBase and Txt


    public void shareImageAndTextData4(String strUrl0, String uri, String strName, String strMobileno, String uri2) {

        // Two Uris go into one ACTION_SEND_MULTIPLE intent, which takes its streams as a list
        // under EXTRA_STREAM.
        ArrayList<Uri> list = new ArrayList<>();
        list.add(Uri.parse(uri));
        list.add(Uri.parse(uri2));

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("application");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);

        intent.putExtra(Intent.EXTRA_TEXT, "Database");


        if (isPackageInstalled("com.whatsapp", context)) {

            intent.setPackage("com.whatsapp");

            context.startActivity(Intent.createChooser(intent, "Share Data"));


        } else {
            // WhatsApp is not installed

            Toast.makeText(context, "Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * File name of the app database; the share methods build both the private source path and the
     * copy's path from it.
     */
    private static final String DATABASE_NAME = "baseProduct.sqlite";

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and by default finishes this activity; the routing below
        // then starts the home screen for the user's role.
        super.onBackPressed();

        Cursor cursor = dm.getUserInformation();

        if (cursor.getCount()>0){

            cursor.moveToFirst();

            // Same is_junior routing as the toolbar arrow; with no user row nothing is started, so
            // the back press only closes this screen.
            if (cursor.getString(cursor.getColumnIndex("is_junior")).equals("0")){

                cursor.close();

                Intent intent = new Intent(context, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clears activities on top of the target
                startActivity(intent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();
            }
            else {
                cursor.close();

                Intent intent = new Intent(context, SeniorDashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clears activities on top of the target
                startActivity(intent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);

                finish();
            }


        } else {
            cursor.close();
        }


    }

    //called to share Database and Txt
    private void share_db_txt() {

        try {

            File sd, sdd;

            // With getDataDirectory returning /data, the path below resolves to
            // /data/data/<package>/databases/baseProduct.sqlite; the doubled slashes collapse to
            // single separators.
            sd = Environment.getDataDirectory();

            sdd = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

            String currentDBPath = "//data//" + getPackageName() + "//databases//" + DATABASE_NAME;

            File currentDB = new File(sd, currentDBPath);

            // The copy lives in app-specific external storage, so the shared Uri points at the
            // copy rather than at the private original.
            File destFile = new File(sdd, DATABASE_NAME);
            boolean res = currentDB.exists();
            if (currentDB.exists()) {
                // FileOutputStream truncates destFile first, and transferFrom copies src.size()
                // bytes starting at position 0, so each dump replaces the earlier one.
                // Try-with-resources closes both channels even if the copy fails.
                try (FileChannel src = new FileInputStream(currentDB).getChannel();
                     FileChannel dst = new FileOutputStream(destFile).getChannel()) {
                    dst.transferFrom(src, 0, src.size());
                }

            }

            Calendar c = Calendar.getInstance();

            // yyyyMM gives a six-digit year-and-month prefix, so every day in the same month maps
            // to the same sync file name.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMM");

            String cr_da = df.format(c.getTime());

            File directory = new File(Environment.getExternalStorageDirectory() + "/BaseProductData");
            if (!directory.exists()) {

                directory.mkdir(); //if there is no folder it will be created.

            }

            String config = cr_da + "sync.txt";
            File file = new File(directory, config);

            // getUriForFile throws IllegalArgumentException for a path outside the provider's
            // configured roots. That exception, like any I/O error here, lands in the catch below
            // and is only printed.
            Uri uri_db = FileProvider.getUriForFile(context, getPackageName() + ".provider", destFile);
            Uri uri_txt = FileProvider.getUriForFile(context, getPackageName() + ".provider", file);

            ArrayList<Uri> list = new ArrayList<>();
            list.add(uri_db);
            list.add(uri_txt);


            // The wildcard MIME type lets the chooser list apps that accept mixed file types;
            // request code 1 identifies this request.
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("application/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            startActivityForResult(Intent.createChooser(intent, "Share via"), 1);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    // Method for share DataBase

    private void share_sql_data() {

        try {

            File sd, sdd;

            sd = Environment.getDataDirectory();

            sdd = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

            String currentDBPath = "//data//" + getPackageName() + "//databases//" + DATABASE_NAME;

            File currentDB = new File(sd, currentDBPath);

            File destFile = new File(sdd, DATABASE_NAME);

            Uri uri_db = FileProvider.getUriForFile(context, getPackageName() + ".provider", destFile);

            boolean res = currentDB.exists();
            // If the database file is missing, nothing is copied or shared and no message is
            // shown.
            if (currentDB.exists()) {
                try (FileChannel src = new FileInputStream(currentDB).getChannel();
                     FileChannel dst = new FileOutputStream(destFile).getChannel()) {
                    dst.transferFrom(src, 0, src.size());
                }


                Intent intent = new Intent(Intent.ACTION_SEND);
                // octet-stream presents the database to the receiving app as opaque binary data.
                intent.setType("application/octet-stream");
                intent.putExtra(Intent.EXTRA_STREAM, uri_db);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Database");
                startActivityForResult(Intent.createChooser(intent, "Share via"), 1);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Method For Share Only Txt File

    private void share_txt_file() {

        try {


            // Only the Uri of this month's sync file is shared; the file itself is not created or
            // written here.
            Calendar c = Calendar.getInstance();

            SimpleDateFormat df = new SimpleDateFormat("yyyyMM");

            String cr_da = df.format(c.getTime());

            File directory = new File(Environment.getExternalStorageDirectory() + "/BaseProductData");
            if (!directory.exists()) {

                directory.mkdir(); //if there is no folder it will be created.

            }

            String config = cr_da + "sync.txt";
            File file = new File(directory, config);

            String textPath = directory + cr_da + "sync.txt";
            File txt_file = new File(textPath);
            Uri uri_txt = FileProvider.getUriForFile(context, getPackageName() + ".provider", file);


            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/text");
            intent.putExtra(Intent.EXTRA_STREAM, uri_txt);
            intent.putExtra(Intent.EXTRA_SUBJECT, "File");
            startActivityForResult(Intent.createChooser(intent, "Share via"), 1);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the module list from getAllAppModule3("1") rows, one BottomNavModel per row with
     * its id, name and icon, then binds the list to the grid.
     */
    private void prepareDataList2() {
        bottomNavModuleList =new ArrayList<>();
        bottomNavModuleList.clear();
        Cursor cursor =dm.getAllAppModule3("1");


        if (cursor.getCount()>0) {


            if (cursor.moveToFirst()){
                do {
                    String module_id = cursor.getString(cursor.getColumnIndex("module_id"));
                    String module_name = cursor.getString(cursor.getColumnIndex("module_name"));
                    String module_icon_image = cursor.getString(cursor.getColumnIndex("module_icon_image"));



                    BottomNavModel bottomNavModel =new BottomNavModel();

                    bottomNavModel.setModule_id(module_id);
                    bottomNavModel.setModule_name(module_name);
                    bottomNavModel.setModule_icon(module_icon_image);


                    bottomNavModuleList.add(bottomNavModel);
                    // count grows by one per row; for example, three module rows give count 3 and
                    // a three-column grid.
                    count++;


                } while (cursor.moveToNext());

            }

        }

        if (cursor !=null){
            cursor.close();
        }

        setBottomListViewAdapter();


    }

    private void setBottomListViewAdapter() {

        newBottomMenueAdapter = new NewBottomMenueAdapter(context, bottomNavModuleList, "");
        // GridLayoutManager rejects a span below 1, so Math.max keeps an empty module list at one
        // column; otherwise each module gets its own column in a single row.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // Caching as many views as there are items keeps every module's view bound once it has
        // been created.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());


    }
}
