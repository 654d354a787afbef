/*
 * Shows the detail rows for one entry picked on another screen, identified by the "id" intent
 * extra. createData scans the static ExistingCompanyReportActivity.arrayList from the last report
 * load and copies a subset of display fields from each row whose existing_company_id matches.
 * setAdapter then binds those copies to the RecyclerView. Nothing is fetched here, so the result
 * depends entirely on that earlier load.
 */
package pritalor.msell.aipl;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class ExistingCompanyReportActivityDetails extends AppCompatActivity {
    Context context;
    DataBaseManipulate db;
    RecyclerView recyclerView;
    ArrayList<ExistingCompanyReportModel> arrayList = new ArrayList<>();
    /**
     * Holds the filtered copies and is the list handed to the adapter.
     */
    ArrayList<ExistingCompanyReportModel> arrayList1 = new ArrayList<>();

    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_existing_company_report_details);
        initData();
    }

    private void initData() {
        context = this;
        db = new DataBaseManipulate(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar4);
        toolbar.setTitle("Existing Company Report Details");
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        if (getIntent() != null) {
            // If the extra is absent, id becomes null; equalsIgnoreCase(null) returns false, so no
            // row matches and the list shows empty.
            id = getIntent().getStringExtra("id");
        }

        // createData must run before setAdapter, because the adapter is built from arrayList1 as
        // it stands at that moment. Errors in either step are only printed.
        try {
            createData(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears first so a repeated call does not duplicate rows. The match on existing_company_id
     * ignores case, and each matching row becomes one item in source order.
     */
    private void createData(String id) {
        arrayList1.clear();
        for (int i = 0; i < ExistingCompanyReportActivity.arrayList.size(); i++) {
            if (ExistingCompanyReportActivity.arrayList.get(i).getExisting_company_id()
                    .equalsIgnoreCase(id)) {
                // Only the fields read below are copied; ids, location and timing values stay
                // unset in the copies. The follow-up date is held as order_date and stored back as
                // the follow-up date.
                String order_date = ExistingCompanyReportActivity.arrayList.get(i).getFollow_up_date();
                String company_name = ExistingCompanyReportActivity.arrayList.get(i).getCompany_name();
                String company_address =
                        ExistingCompanyReportActivity.arrayList.get(i).getCompany_address();
                String company_city = ExistingCompanyReportActivity.arrayList.get(i).getCompany_city();
                String company_state = ExistingCompanyReportActivity.arrayList.get(i).getCompany_state();
                String person_name =
                        ExistingCompanyReportActivity.arrayList.get(i).getCompany_contact_person();
                String email_id = ExistingCompanyReportActivity.arrayList.get(i).getEmail_id();
                String remarks = ExistingCompanyReportActivity.arrayList.get(i).getRemarks();
                String designation = ExistingCompanyReportActivity.arrayList.get(i).getDesignation();
                String phone_no = ExistingCompanyReportActivity.arrayList.get(i).getPhone_no();
                String order_status = ExistingCompanyReportActivity.arrayList.get(i).getOrder_status();

                ExistingCompanyReportModel existingCompanyReportModel =
                        new ExistingCompanyReportModel();
                existingCompanyReportModel.setFollow_up_date(order_date);
                existingCompanyReportModel.setCompany_name(company_name);
                existingCompanyReportModel.setCompany_address(company_address);
                existingCompanyReportModel.setCompany_city(company_city);
                existingCompanyReportModel.setCompany_state(company_state);
                existingCompanyReportModel.setCompany_contact_person(person_name);

                existingCompanyReportModel.setEmail_id(email_id);
                existingCompanyReportModel.setRemarks(remarks);
                existingCompanyReportModel.setDesignation(designation);
                existingCompanyReportModel.setPhone_no(phone_no);
                existingCompanyReportModel.setOrder_status(order_status);

                arrayList1.add(existingCompanyReportModel);
            }
        }
    }

    /**
     * Each call attaches a new adapter with a new linear layout manager over arrayList1.
     */
    private void setAdapter() {
        ExistingCompanyReportActivityDetailsAdapter existingCompanyReportActivityDetailsAdapter =
                new ExistingCompanyReportActivityDetailsAdapter(context, arrayList1);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(existingCompanyReportActivityDetailsAdapter);
    }
}
