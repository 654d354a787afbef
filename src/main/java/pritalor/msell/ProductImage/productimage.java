/*
 * Opens a product picture list. On create it makes two empty lists, starts a background GET to the
 * product image endpoint when the device is online, and hands both lists to a ProductImageAdapter.
 * When the response comes back on the main thread, its result array is parsed and appended to
 * those same lists, and the adapter is told to refresh. With no connection, no request is made and
 * the list stays empty.
 */
package pritalor.msell.ProductImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Base64;
import pritalor.msell.newcommon.SimpleHTTPConnection;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONObject;

public class productimage extends AppCompatActivity {
    JSONObject json;
    Context mCtx;
    /**
     * Picture text for each product, shared with the adapter; each name sits at the same index in
     * the list below.
     */
    ArrayList<String> mProductImageArrayList;
    ArrayList<String> mProductNameArrayList;
    ListView mImageListView;
    ProductImageAdapter mProductImageAdapter;
    ImageView mImageView;
    ConnectionDetector cd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_image);
        mCtx=productimage.this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Product");
        setSupportActionBar(toolbar);

        cd = new ConnectionDetector(mCtx);

        mProductImageArrayList = new ArrayList<String>();
        mProductNameArrayList = new ArrayList<String>();


        mImageListView = (ListView) findViewById(R.id.product_image_listview);
        // This only starts the request. onPostExecute runs on the main thread after onCreate has
        // returned, so the adapter created on the next lines exists by the time results are added.
        imagedata();
        mProductImageAdapter = new ProductImageAdapter(mCtx, mProductImageArrayList, mProductNameArrayList);
        mImageListView.setAdapter(mProductImageAdapter);
    }

    void imagedata() {
        if (cd.isConnectingToInternet()) {

            final String url = Variables.main_url + "product_image.php?";
            new imageAsynctask().execute(url);
        }
    }

    class imageAsynctask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return SimpleHTTPConnection.sendByGET(params[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null) {

                try {

                    json = new JSONObject(s);
                    if (json!= null) {

                        // The loop body runs once, with i = 0. Reading element 0 makes an empty
                        // result array throw, and a missing result key throws as well. The catch
                        // below swallows both, so in those cases the list is left unchanged.
                        for (int i = 0; i < 1; i++) {
                            JSONArray mJSONArray = json.getJSONArray("result");
                            mJSONArray.getJSONObject(i);
                            insertProductImage(mJSONArray);
                        }
                        mProductImageAdapter.notifyDataSetChanged();


                    } else {
                        Toast.makeText(mCtx,"No image found",Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Appends one picture string and one name for each entry, in array order. A missing key or a
     * non-object entry ends the loop with a toast, and entries added before it are kept. Keys
     * whose values are discarded still throw when they are absent.
     */
    public void insertProductImage(JSONArray mJsonArray) {
        try {
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject jobj = mJsonArray.getJSONObject(i);

                if (jobj != null) {
                    jobj.getString("product_id");
                    String product_name = jobj.getString("product_name");
                    String product_image = jobj.getString("image");
                    jobj.getString("image_name");
                    // Keeps only the text after the first comma. For "abc,XYZ", indexOf gives 3,
                    // so substring(4) is "XYZ". With no comma, indexOf gives -1, so substring(0)
                    // keeps the whole string.
                    String mImageName=product_image.substring(product_image.indexOf(",") + 1);


                    mProductImageArrayList.add(mImageName);
                    mProductNameArrayList.add(product_name);
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for productimage, Please login again",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    /**
     * Decodes Base64 text into a bitmap. It returns null if decoding throws, and also when
     * BitmapFactory cannot read the bytes.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {

            byte[] imageBytes = Base64.decode(encodedString, 8);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            return decodedImage;

        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

}
