/*
 * Loads the current user's complaints from the server for a date range and shows them in a
 * RecyclerView through ComplaintAdapter, with an ItemTouchHelper built on SwipeAndDragHelper
 * attached for swipe and drag. The user id comes from preferences, and the company id and base URL
 * come from DataBaseManipulate. A progress dialog covers the request and is dismissed on every
 * outcome.
 */
package pritalor.msell.FragmentComplain;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.SwipeAndDragHelper;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Tab2Fragment extends Fragment {
    RecyclerView complaint_recycler;
    List<ComplaintDatum> list = new ArrayList<>();
    DataBaseManipulate db;
    /**
     * to_date is taken from Validation.getDate() when the fragment object is created; from_date is
     * set in onCreateView and stays empty if Validation.getFirstDay throws.
     */
    String user_id, company_id, to_date=Validation.getDate(), from_date="";
    ComplaintAdapter cAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab2, container, false);
        complaint_recycler = view.findViewById(R.id.recycler_complaint);
        db = new DataBaseManipulate(view.getContext());

        user_id = Constants.getPrefrence(view.getContext(), "User_id");
        company_id = db.getCompanyId();

        try {
            from_date = Validation.getFirstDay(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fetch starts each time the view is created, so returning to the tab after its view
        // was destroyed fetches and rebuilds the list again.
        getData(view.getContext());
        return view;
    }

    public void getData(Context context) {
        ACProgressFlower dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<ComplaintModel> call = apiInterface.uploadComplaintReport(user_id, company_id, from_date, to_date);
        call.enqueue(new Callback<ComplaintModel>() {
            @Override
            public void onResponse(Call<ComplaintModel> call, Response<ComplaintModel> response) {
                // Retrofit gives a null body for non-success status codes as well as for an empty
                // reply, and both end in the "Data not found" toast.
                ComplaintModel complaintModel = response.body();
                if (complaintModel != null) {
                    dialog.dismiss();
                    // The field is replaced by the server's list, and the new adapter holds that
                    // same List object, so swipe removals change this field as well.
                    list = complaintModel.getComplaintData();
                    complaint_recycler.setLayoutManager(new LinearLayoutManager(context));
                    cAdapter = new ComplaintAdapter(context, list);
                    complaint_recycler.setHasFixedSize(true);
                    SwipeAndDragHelper swipeAndDragHelper=new SwipeAndDragHelper(cAdapter);
                    ItemTouchHelper touchHelper=new ItemTouchHelper(swipeAndDragHelper);
                    // The adapter gets the helper before it is set, and the helper is attached
                    // only after setAdapter, all on the same RecyclerView.
                    cAdapter.setTouchHelper(touchHelper);
                    complaint_recycler.setAdapter(cAdapter);
                    touchHelper.attachToRecyclerView(complaint_recycler);
                } else {
                    dialog.dismiss();
                    Constants.customToast(context, "Data not found", 1);
                }
            }

            @Override
            public void onFailure(Call<ComplaintModel> call, Throwable t) {
                // Retrofit calls this for network errors and for replies that cannot be converted
                // into a ComplaintModel.
                dialog.dismiss();
                Constants.customToast(context, "Server Error", 1);
            }
        });
    }
}
