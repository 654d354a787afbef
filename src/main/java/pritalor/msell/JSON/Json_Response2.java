/*
 * Fetches a URL with an HTTP GET and returns the response body as one string. The nested AsyncTask
 * runs the fetch off the main thread and afterwards shows a toast if networkStatus was cleared.
 * The activity itself only shows a layout holding a progress bar.
 */
package pritalor.msell.JSON;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import pritalor.msell.R;
import pritalor.msell.tracking.AlarmReceiver;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Json_Response2 extends Activity {
    boolean networkStatus = true;
    ProgressBar waitBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.response);
        waitBar = (ProgressBar)findViewById(R.id.waitProgressBar);
    }

    public class getResponseTask extends AsyncTask<String,Integer,String>
    {

        @Override
        protected void onPreExecute() {
        }
//Daughter Thread
        @Override
        protected String doInBackground(String... params) {
            // Only the first URL passed to execute is fetched, and any others are ignored.
            return getResponse(params[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            // networkStatus is cleared only by a ClientProtocolException in getResponse. An
            // IOException leaves it true, so that case shows no toast.
            if(!networkStatus)
            {
                Toast.makeText(getApplicationContext(), " bad internet connection", Toast.LENGTH_LONG).show();
            }
        }

    }

    public  String getResponse(String url)
    {
        StringBuilder response = new StringBuilder();
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url); //Access Internet using the url
        try
        {
            HttpResponse execute = client.execute(httpGet); //To execute the httpget request
            // Any status other than 200 is only logged, and the method then returns an empty
            // string.
            if (execute.getStatusLine().getStatusCode()==200)//Server Response
            {
                InputStream content = execute.getEntity().getContent();
                BufferedReader buffer = new BufferedReader( new InputStreamReader( content ) );
                String s = "";
                try
                {
                    // readLine strips line endings, so a body of "a" and "b" on two lines comes
                    // back as "ab".
                    while ( ( s = buffer.readLine() ) != null )
                    {
                        response.append(s);
                    }
                }
                finally
                {
                    buffer.close();
                }
            }
            else
            {
                Log.e("JSON", "Failed to download file");
                AlarmReceiver.SDlog("Failed to download file");
            }
        }
        //catching the exception during the http get request
        catch (ClientProtocolException e)  {networkStatus=false; e.printStackTrace();}
        catch (IOException e) {e.printStackTrace();}
        finally { client.getConnectionManager().shutdown(); }
        // The connection manager has already been shut down on every path, whether the request
        // succeeded or an exception was caught.
        return response.toString();
    }
}
