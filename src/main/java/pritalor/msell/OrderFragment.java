package pritalor.msell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ORDERS page of the dashboard: the user's orders of the chosen status between the page's
 * "from_date" and "to_date", as the server lists them. Tapping an order opens its dispatch view.
 */
public class OrderFragment extends Fragment {

    private static final String[] ORDER_STATUSES = {"Pending", "Approved", "Rejected"};

    ListView mListView;
    TextView mEmptyTextView;
    List<FinalDatum> orders = new ArrayList<>();
    Call<OrderModel> mOrderCall;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        mListView = view.findViewById(R.id.order_list);
        mEmptyTextView = view.findViewById(R.id.order_empty_tv);
        Spinner statusSpinner = view.findViewById(R.id.order_status_spin);
        statusSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, ORDER_STATUSES));
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                loadOrders(ORDER_STATUSES[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), DispatchViewActivity.class);
                intent.putExtra("order_id", orders.get(position).getOrderId());
                startActivity(intent);
            }
        });
        return view;
    }

    private void loadOrders(String status) {
        final Context context = getActivity();
        DataBaseManipulate db = new DataBaseManipulate(context);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        mOrderCall = apiInterface.getOrderByStatus(db.getUrlList("ORDERBYSTATUS"), Constants.getPrefrence(context, "User_id"),
                db.getCompanyId(), status, args.getString("from_date", ""), args.getString("to_date", ""));
        mOrderCall.enqueue(new Callback<OrderModel>() {
                    @Override
                    public void onResponse(Call<OrderModel> call, Response<OrderModel> response) {
                        if (call != mOrderCall) {
                            return;
                        }
                        OrderModel body = response.body();
                        orders = body == null || body.getFinalData() == null ? new ArrayList<FinalDatum>() : body.getFinalData();
                        showOrders();
                    }

                    @Override
                    public void onFailure(Call<OrderModel> call, Throwable t) {
                        if (call != mOrderCall) {
                            return;
                        }
                        orders = new ArrayList<>();
                        showOrders();
                    }
                });
    }

    private void showOrders() {
        if (getActivity() == null) {
            return;
        }
        ArrayList<String> rows = new ArrayList<>();
        for (FinalDatum order : orders) {
            rows.add(order.getDealerName() + "  #" + order.getOrderId() + "\n" + order.getOrderDate()
                    + "   Cases: " + order.getTotalCases() + "   Value: " + order.getTotalOrderValue()
                    + "\nNext step: " + order.getNextStepPending());
        }
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        mEmptyTextView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
