/*
 * Opens a product graph screen from intent extras. onCreate reads ids and a date range, turning
 * any missing one into an empty string, and cuts each display name down to its first line. The
 * names and two screen markers go through Constants.setPrefrence. Then the ids and dates are
 * packed into a Bundle under new keys and handed to a SeniorDashBoardProductGraphFragment, which
 * loadFragment puts in container111.
 */
package pritalor.msell;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import pritalor.msell.newcommon.Constants;
import pritalor.msell.senior_dashboard.SeniorDashBoardProductGraphFragment;

public class GraphActivity extends AppCompatActivity {
    String beat_name = "",retailer_name = "",user_name = "",distributor_name = "";
    String beatName = "", retailers_name = "", u_name = "", d_name = "", bName = "", retName = "",userId ="", beat_id ="",dist_id = "", ret_id = "",from_date = "", to_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        // Ids and dates fall back to "" so none of the fragment's arguments is null.
        userId = getIntent().getStringExtra("user_id");
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
            if(from_date == null){
                from_date ="";
            }
            if(to_date == null){
                to_date ="";
            }
        if(userId == null){
            userId ="";
        }
            beat_id = getIntent().getStringExtra("beat_id");
            if(beat_id == null){
                beat_id ="";
            }
            dist_id = getIntent().getStringExtra("dist_id");
            if (dist_id == null){
                dist_id = "";
            }
            ret_id = getIntent().getStringExtra("r_id");
            if(ret_id == null){
                ret_id = "";
            }

        beat_name = getIntent().getStringExtra("BEATNAME");
        if(beat_name != null){

            // Every pass reads index 0, so the result is the text before the first newline: "Beat
            // A\nRoute 2" gives "Beat A", and text with no newline is kept whole.
            String[] from_split = beat_name.split("\n");
            for (int i=0;i<from_split.length;i++){
                bName = from_split[0];
            }

        }else {
            // With no extra the same lookup returns null again, so bName stays null and null is
            // what is stored below.
            bName = getIntent().getStringExtra("BEATNAME");
        }

        retailer_name = getIntent().getStringExtra("RETAILERS_NAME");
        if(retailer_name != null){

            String[] from_split = retailer_name.split("\n");
            for (int i=0;i<from_split.length;i++){
               retName = from_split[0];
            }
        }else {
            retName = getIntent().getStringExtra("RETAILERS_NAME");
        }

        user_name = getIntent().getStringExtra("USERNAME");
        if (user_name != null){

            String[] from_split = user_name.split("\n");
            for (int i=0;i<from_split.length;i++){
                u_name = from_split[0];
            }
        }else {
            u_name = getIntent().getStringExtra("USERNAME");
        }
         retailers_name = getIntent().getStringExtra("RETAILERS_NAME");

        distributor_name = getIntent().getStringExtra("DISTRIBUTOR_NAME");
        if(distributor_name != null){

            String[] from_split = distributor_name.split("\n");
            for (int i=0;i<from_split.length;i++){
                d_name = from_split[0];
            }
        }else {
            d_name = getIntent().getStringExtra("DISTRIBUTOR_NAME");
        }

        // Preference keys differ from the intent's: "BEATNAME" becomes "BEAT_NAME" and
        // "RETAILERS_NAME" becomes "RETAILER_NAME".
        Constants.setPrefrence(getApplicationContext(),"BEAT_NAME",bName);
        Constants.setPrefrence(getApplicationContext(),"RETAILER_NAME",retName);
        Constants.setPrefrence(getApplicationContext(),"USERNAME",u_name);
        Constants.setPrefrence(getApplicationContext(),"DISTRIBUTOR_NAME",d_name);
        Constants.setPrefrence(getApplicationContext(),"status","graphactivity");
        Constants.setPrefrence(getApplicationContext(),"1","GraphActivity");

        Bundle bundle = new Bundle();
        // Keys are renamed from the intent: "r_id" to "ret_id", "beat_id" to "be_id", "user_id" to
        // "u_id"; the dates keep theirs.
        bundle.putString("ret_id",ret_id);
        bundle.putString("dist_id",dist_id);
        bundle.putString("be_id",beat_id);
        bundle.putString("u_id",userId);
        bundle.putString("from_date",from_date);
        bundle.putString("to_date",to_date);
        bundle.putString("status","graphActivity");
        SeniorDashBoardProductGraphFragment fragment = new SeniorDashBoardProductGraphFragment();
        fragment.setArguments(bundle);
        loadFragment(fragment);

    }


    /**
     * Replaces whatever container111 holds with the given fragment and returns true; a null
     * fragment changes nothing and returns false. commit schedules the change instead of running
     * it at once.
     */
    public boolean loadFragment(Fragment fragment) {

        // load fragment
        if (fragment != null)
        {
            getSupportFragmentManager().beginTransaction().replace(R.id.container111, fragment).commit();
            return true;
        }

        return false;
    }

}
