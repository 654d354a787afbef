/*
 * Shows the meeting-report entries for one id. onCreate sets the layout, then the id arrives as
 * the "id" Intent extra. Entries whose id matches it, ignoring case, are copied from the static
 * list ProspectMeetingFormReport.arrayList into new ProspectMeetingReportModel objects in
 * arrayList1. That list then goes to ProspectMeetingReportActivityDetailsAdapter in a vertical
 * list. createData runs before setAdapter so the adapter's first layout already sees the filtered
 * rows.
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

public class ProspectMeethingReportActivityDetails extends AppCompatActivity {
    RecyclerView recyclerView;
    Context context;

    DataBaseManipulate db;
    String id="";
    ArrayList<ProspectMeetingReportModel> arrayList=new ArrayList<>();
    /**
     * Holds the filtered rows; it is the same list object the adapter receives.
     */
    ArrayList<ProspectMeetingReportModel> arrayList1=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, since every findViewById call there depends on
        // it.
        setContentView(R.layout.activity_prospect_meething_report_details);

        initData();

    }

    private void initData() {

        context=this;
        db=new DataBaseManipulate(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar4);
        toolbar.setTitle("Prospect Meeting Report Details");
        // The title color is set before setSupportActionBar so the toolbar shows it when
        // installed.
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if(getIntent()!=null){
            // If the extra is missing, id becomes null in place of the "" default;
            // equalsIgnoreCase(null) is false, so no entry matches and the list stays empty.
            id=getIntent().getStringExtra("id");

        }

        // Filtering and adapter setup are in separate try blocks, so an exception while filtering
        // still lets the adapter attach and show any rows copied before the failure.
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

    private void createData(String id) {
        // Cleared first so running createData again does not add the same matches twice.
        arrayList1.clear();
        for(int i=0;i<ProspectMeetingFormReport.arrayList.size();i++){
            // The match ignores case: with stored ids "A1", "a1" and "B2" and id "a1", two rows
            // are built, in list order. A null getId() would throw and end the loop, which
            // initData catches.
            if(ProspectMeetingFormReport.arrayList.get(i).getId().equalsIgnoreCase(id)){
                String follow_up_date=ProspectMeetingFormReport.arrayList.get(i).getFollowUpDate();
                String company_name=ProspectMeetingFormReport.arrayList.get(i).getCompanyName();
                String company_address=ProspectMeetingFormReport.arrayList.get(i).getCompanyAddress();
                String company_city=ProspectMeetingFormReport.arrayList.get(i).getCompanyCity();
                String company_state=ProspectMeetingFormReport.arrayList.get(i).getCompanyState();
                String company_contact_person=ProspectMeetingFormReport.arrayList.get(i).getContactPersonName();
                String email_id=ProspectMeetingFormReport.arrayList.get(i).getEmail();
                String remarks=ProspectMeetingFormReport.arrayList.get(i).getRemark();
                String designation=ProspectMeetingFormReport.arrayList.get(i).getDesignation();

                String phone_no=ProspectMeetingFormReport.arrayList.get(i).getPhoneNo();
                String order_status=ProspectMeetingFormReport.arrayList.get(i).getOrder_status();


                // Only display fields are copied; the new model's id is not set.
                ProspectMeetingReportModel model=new ProspectMeetingReportModel();
                model.setFollowUpDate(follow_up_date);
                model.setCompanyName(company_name);
                model.setCompanyAddress(company_address);
                model.setCompanyCity(company_city);
                model.setCompanyState(company_state);
                model.setContactPersonName(company_contact_person);
                model.setEmail(email_id);
                model.setRemark(remarks);
                model.setDesignation(designation);
                model.setPhoneNo(phone_no);
                model.setOrder_status(order_status);
                arrayList1.add(model);


            }

        }

    }

    private void setAdapter() {
        ProspectMeetingReportActivityDetailsAdapter adapter = new ProspectMeetingReportActivityDetailsAdapter(context, arrayList1);
        // LinearLayoutManager defaults to a vertical, top-to-bottom list.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
