/*
 * Shows a grid of scheme items fetched from a server for the company stored in the local database.
 * onCreate picks the toolbar title from the stored company id, sets up the toolbar and a
 * three-column grid layout manager, then calls getPrimarySchemeData. That method shows a progress
 * dialog, reads the company id, a URL path stored under the key "DMS_SOCIAL_MASTER_DATA" and the
 * base URL from the database, and queues a Retrofit request. The callback turns the "data" array
 * into PrimarySchemeModel objects in mPrimarySchemeArrayList and attaches a new
 * PrimarySchemeSocialAdapter. Every outcome dismisses the dialog, and a toast reports each outcome
 * other than a successful load.
 */
package pritalor.msell.Rasna;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrimarySchemeSocialActivity extends AppCompatActivity
{

    /**
     * Created in onCreate but attached to the RecyclerView only after a successful response,
     * together with the adapter.
     */
    GridLayoutManager layoutManager;
    PrimarySchemeSocialAdapter mAdapter;
    Toolbar toolbar;
    RecyclerView socail_rv;
    /**
     * Shared with the adapter by reference; each successful response clears it and refills it.
     */
    ArrayList<PrimarySchemeModel> mPrimarySchemeArrayList;
    DataBaseManipulate db;
    ApiInterface apiInterface;
    /**
     * company_id starts empty and is reloaded from the database before each request.
     */
    String company_id = "", url_name = "", base_url = "";
    /**
     * Replaced by a new dialog on each request and dismissed on every response, failure or
     * exception path.
     */
    private ACProgressFlower dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_scheme_social);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) findViewById(R.id.custom_title);
        db = new DataBaseManipulate(PrimarySchemeSocialActivity.this);
        // The stored id decides the title: "206", compared without case, selects incentive_plan,
        // and any other value, empty or null selects primary_scheme.
        company_id = db.getCompanyId();
        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("206"))
        {
            toolbar_title.setText(R.string.incentive_plan);
        }
        else
        {
            toolbar_title.setText(R.string.primary_scheme);
        }

        // An empty built-in title leaves only the custom TextView showing text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The up arrow goes through onSupportNavigateUp, which calls onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        socail_rv = (RecyclerView) findViewById(R.id.social_rv);
        // Three columns, so 7 items fill rows of 3, 3 and 1.
        layoutManager = new GridLayoutManager(this, 3);

        mPrimarySchemeArrayList = new ArrayList<>();

        // Called last so the views, layout manager and list already exist when the callback writes
        // into them.
        getPrimarySchemeData();
    }

    public void getPrimarySchemeData()
    {
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        // Re-read here so the request uses the company id current at call time.
        company_id = db.getCompanyId();
        url_name = db.getUrlList("DMS_SOCIAL_MASTER_DATA");
        base_url = db.getBaseUrl();

        // A new Retrofit client rooted at base_url is built on each call.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getPrimarySchemeData(url_name, company_id);
        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
        // so they can update views directly.
        call.enqueue(new Callback<JsonObject>()
        {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
            {
                try
                {
                    // Only HTTP 200 is parsed; any other code, including other 2xx codes, gets the
                    // generic error toast.
                    if (response.code() == 200)
                    {
                        JsonObject jsonObject = response.body();
                        // Both "response" and "data" must exist and have the right types; a
                        // missing field or a non-array "data" throws, even when the flag is false,
                        // and lands in the catch block.
                        boolean isSuccess = jsonObject.get("response").getAsBoolean();
                        String success = String.valueOf(isSuccess);
                        JsonArray jsonData;
                        jsonData = jsonObject.get("data").getAsJsonArray();
                        // Stops early when the flag is false or the array is empty, e.g.
                        // {"response":true,"data":[]} shows "Data not found" and attaches no
                        // adapter.
                        if (success.equalsIgnoreCase("false") || jsonData.size() == 0)
                        {
                            dialog.dismiss();
                            Constants.customToast(PrimarySchemeSocialActivity.this, "Data not found", 1);
                            return;
                        }

                        if (isSuccess)
                        {
                            if (jsonData.size() != 0 && jsonData != null)
                            {
                                // This local company_id hides the field, so the field keeps the id
                                // the request was sent with.
                                String id, company_id, image, name, status, sequence, created_at, created_by, updated_at, updated_by, link;
                                // Cleared first so a repeated call does not append duplicates to
                                // the rows of an earlier load.
                                mPrimarySchemeArrayList.clear();
                                for (int i = 0; i < jsonData.size(); i++)
                                {
                                    // Every key must be present in each item, since Gson's get
                                    // returns null for an absent key and isJsonNull would then
                                    // throw; a JSON null becomes "".
                                    id = jsonData.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("id").getAsString();
                                    company_id = jsonData.get(i).getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("company_id").getAsString();
                                    image = jsonData.get(i).getAsJsonObject().get("image_name").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("image_name").getAsString();
                                    name = jsonData.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("name").getAsString();
                                    status = jsonData.get(i).getAsJsonObject().get("status").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("status").getAsString();
                                    sequence = jsonData.get(i).getAsJsonObject().get("sequence").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("sequence").getAsString();
                                    created_at = jsonData.get(i).getAsJsonObject().get("created_at").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("created_at").getAsString();
                                    created_by = jsonData.get(i).getAsJsonObject().get("created_by").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("created_by").getAsString();
                                    updated_at = jsonData.get(i).getAsJsonObject().get("updated_at").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("updated_at").getAsString();
                                    updated_by = jsonData.get(i).getAsJsonObject().get("updated_by").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("updated_by").getAsString();
                                    link = jsonData.get(i).getAsJsonObject().get("link").isJsonNull() ? "" : jsonData.get(i).getAsJsonObject().get("link").getAsString();
                                    PrimarySchemeModel primarySchemeModel = new PrimarySchemeModel();
                                    primarySchemeModel.setId(id);
                                    primarySchemeModel.setName(name);
                                    primarySchemeModel.setCompany_id(company_id);
                                    primarySchemeModel.setImage_name(image);
                                    primarySchemeModel.setStatus(status);
                                    primarySchemeModel.setSequence(sequence);
                                    primarySchemeModel.setCreated_at(created_at);
                                    primarySchemeModel.setCreated_by(created_by);
                                    primarySchemeModel.setUpdated_at(updated_at);
                                    primarySchemeModel.setUpdated_by(updated_by);
                                    primarySchemeModel.setLink(link);

                                    // Items keep the server's order; the sequence field is stored
                                    // but not used for sorting.
                                    mPrimarySchemeArrayList.add(primarySchemeModel);
                                }
                            }
                            else
                            {
                                dialog.dismiss();
                                Constants.customToast(PrimarySchemeSocialActivity.this, "Data not found !", 2);
                            }

                            // A new adapter is built and attached after each successful parse,
                            // replacing any earlier one.
                            dialog.dismiss();
                            mAdapter = new PrimarySchemeSocialAdapter(PrimarySchemeSocialActivity.this, mPrimarySchemeArrayList);
                            socail_rv.setLayoutManager(layoutManager);
                            socail_rv.setAdapter(mAdapter);
                            socail_rv.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            dialog.dismiss();
                            Constants.customToast(PrimarySchemeSocialActivity.this, "No Data Found", 1);
                        }
                    }
                    else
                    {
                        dialog.dismiss();
                        Constants.customToast(PrimarySchemeSocialActivity.this, "Something went wrong !", 1);
                    }
                }
                catch (Exception e)
                {
                    // Catches parsing errors and null dereferences from the body, writes a log
                    // line and shows the generic toast.
                    dialog.dismiss();

                    // Frame zero is where the exception was thrown, which can be inside Gson
                    // rather than in this class.
                    long lineNumber = e.getStackTrace()[0].getLineNumber();
                    e.printStackTrace();
                    String date_time = Validation.getDate() + " " + Validation.getTime();
                    String error = e.getMessage();
                    // The log line joins the line number, the exception message, the class name
                    // and the current date and time.
                    String path = "Line Number: " + lineNumber + ": " + error + " " + "PrimarySchemeSocialActivity " + date_time;
                    Constants.appendLog(path);

                    Constants.customToast(PrimarySchemeSocialActivity.this, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t)
            {
                // Called for network errors and for bodies that cannot be converted to a
                // JsonObject.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(PrimarySchemeSocialActivity.this, "Please check your Internet", 1);

            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Calls finish again after the default back handling.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Returning true marks the up navigation as handled.
        onBackPressed();
        return true;
    }
}
