package pritalor.msell.JSON;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import pritalor.msell.restapi.ApiClient;

/**
 * Fetches a URL and parses the answer as a JSON object.
 */
public class JSONParser {

    /**
     * GETs url (through ApiClient.toServer) and returns the body as a JSONObject, or null when the
     * request fails or the body is not a JSON object. Call it off the main thread.
     */
    public JSONObject getJSONFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ApiClient.toServer(url)).openConnection();
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line).append('\n');
                }
            }
            return new JSONObject(body.toString());
        } catch (Exception e) {
            Log.e("JSONParser", "Error reading " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
