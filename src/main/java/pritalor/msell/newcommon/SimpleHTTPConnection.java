package pritalor.msell.newcommon;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pritalor.msell.restapi.ApiClient;

/** Plain HTTP GET, or POST of a form, to the app's server. */
public class SimpleHTTPConnection {

    /** The answer's body, trimmed, or null when the request fails. */
    public static String sendByGET(String url) {
        return send(url, null);
    }

    /**
     * As sendByGET, but the query of url goes out as a form body, so values such as a password
     * stay out of the URL and the logs that record it.
     */
    public static String sendByPOST(String url) {
        int query = url.indexOf('?');
        return query < 0 ? send(url, "") : send(url.substring(0, query), url.substring(query + 1));
    }

    /** A GET when form is null, else a POST of form as the body. */
    private static String send(String url, String form) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ApiClient.toServer(url)).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            return readAll(connection.getInputStream());
        } catch (Exception e) {
            Log.e(form == null ? "sendByGET" : "sendByPOST", String.valueOf(e));
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static String readAll(InputStream in) throws IOException {
        StringBuilder body = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(line);
        }
        reader.close();
        return body.toString().trim();
    }
}
