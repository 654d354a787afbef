/*
 * Shows the details of one dispatch order whose id is passed in the starting intent. A Retrofit
 * call fetches the order header and its product lines. The header fills the text views, and the
 * lines feed an inner RecyclerView adapter. The server base URL and endpoint path come from the
 * local database, and the user id comes from stored preferences. A progress dialog covers the
 * screen from the request until a callback arrives, and each callback path dismisses it.
 */
package pritalor.msell;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DispatchViewActivity extends AppCompatActivity {
     private ApiInterface apiInterface;
     TextView orderId,order_date,next_step_pending;
    private DataBaseManipulate db;
    /**
     * order_id is set from the order_id intent extra. It is null if the starting intent omits that
     * extra, and it is sent to the server as it is.
     */
    String userName = "",order_id;
    private ACProgressFlower dialog;
    TextView distributor_name,total_order,pending_order,dispatch_order;
    public Context mCtx;
    RecyclerView recyclerView;
   /**
    * Starts empty and is replaced by the server's product lines on a successful response.
    */
   List<FinalDataDum> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Order Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        distributor_name=(TextView)findViewById(R.id.distributor_name);
        orderId=(TextView)findViewById(R.id.order_id);
        order_date=(TextView)findViewById(R.id.order_date);
        next_step_pending=(TextView)findViewById(R.id.next_step_pending);
        recyclerView=(RecyclerView)findViewById(R.id.recycler_view);

        mCtx=this;
        db = new DataBaseManipulate(this);

       order_id=getIntent().getStringExtra("order_id");

        getData();

    }

    /**
     * Builds a client for the stored base URL and calls the endpoint whose path is stored under
     * the DMSORDERPRODUCTWISEDETAILS key, passing the user id, company id and order id. The call
     * runs in the background, and Retrofit delivers both callbacks on the main thread, so they can
     * update views directly.
     */
    private void getData() {
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        String companyId = db.getCompanyId();
        // The User_id preference is what gets sent as the user name argument.
        String userName = Constants.getPrefrence(mCtx, "User_id");
        String baseURl = db.getBaseUrl();
        String url = db.getUrlList("DMSORDERPRODUCTWISEDETAILS");
        apiInterface = ApiClient.getBaseClient(baseURl).create(ApiInterface.class);
        apiInterface.getNextPandingOrder(url,userName,companyId,order_id).enqueue(new Callback<NextPendingModel>() {
            @Override
            public void onResponse(Call<NextPendingModel> call, Response<NextPendingModel> response) {
                // body() is null for a non-successful HTTP status, so a server error reply falls
                // into the Data not found branch rather than into onFailure.
                NextPendingModel data = response.body();
                if (data!=null) {
                    DispatchViewActivity.this.dialog.dismiss();
                    distributor_name.setText(data.getMainData().getDealerName());
                    orderId.setText(data.getMainData().getOrderId());
                    order_date.setText(data.getMainData().getOrderDate());
                    next_step_pending.setText(data.getMainData().getNextStepPending());
                    list=data.getFinalData();
                    // A layout manager and a new adapter are set on each successful response, so
                    // the list shows the rows from the latest reply.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
                    NextPendindRecycler adapter = new NextPendindRecycler(mCtx, list);
                    recyclerView.setAdapter(adapter);
                } else {
                    DispatchViewActivity.this.dialog.dismiss();
                    Constants.customToast(mCtx, "Data not found", 1);
                }
            }

            @Override
            public void onFailure(Call<NextPendingModel> call, Throwable t) {
                // onFailure covers network and conversion errors. The dialog is dismissed here too
                // so the screen does not stay blocked.
                dialog.dismiss();
                Constants.customToast(mCtx, "Server error", 2);

            }
        });
    }

    /**
     * Binds each product line to a row of dispatch_order_detail_view. It keeps the list it was
     * given and reads it by position, so the list size sets the row count.
     */
    class NextPendindRecycler extends RecyclerView.Adapter<NextPendindRecycler.MyHolder>{
        Context context;
        List<FinalDataDum> modelList;


        public NextPendindRecycler(Context context, List<FinalDataDum> modelList) {
            this.context = context;
            this.modelList = modelList;
        }

        @Override
        public NextPendindRecycler.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.dispatch_order_detail_view, parent, false);
            NextPendindRecycler.MyHolder myHolder = new NextPendindRecycler.MyHolder(v);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(NextPendindRecycler.MyHolder holder, int position) {
           // Each row shows the product name, cases, case rate and total value as returned by the
           // model getters.
           holder.product_name.setText(modelList.get(position).getProductName());
            holder.case_tv.setText(modelList.get(position).getCases());
            holder.case_rate_tv.setText(modelList.get(position).getCaseRate());
            holder.total_value.setText(modelList.get(position).getTotalValue());

        }

        @Override
        public int getItemCount() {
            return modelList.size();
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            TextView product_name,case_tv,case_rate_tv,total_value;


            public MyHolder(View itemView) {
                super(itemView);
                product_name = (TextView) itemView.findViewById(R.id.product_name);
                case_tv = (TextView) itemView.findViewById(R.id.case_tv);
                case_rate_tv = (TextView) itemView.findViewById(R.id.case_rate_tv);
                total_value = (TextView) itemView.findViewById(R.id.total_value);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
