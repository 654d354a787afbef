package pritalor.msell.restapi;

import android.os.Handler;
import android.os.Looper;

import pritalor.msell.newcommon.Variables;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients for ApiInterface. Each base URL passes through toServer, so the
 * system property "msell.server" (for example "http://127.0.0.1:8765/") points every request at
 * that server.
 */
public class ApiClient {

    public static Retrofit getBaseClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(toServer(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                // The screens' callbacks touch their views, so they run on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /** The sync web services, Variables.main_url. */
    public static Retrofit getClient() {
        return getBaseClient(Variables.main_url);
    }

    public static Retrofit getClient1() {
        return getBaseClient(Variables.main_url1);
    }

    public static Retrofit getClient2() {
        return getBaseClient(Variables.main_url2);
    }

    public static Retrofit getCompanyClient() {
        return getBaseClient(Variables.company_url);
    }

    /**
     * Returns url with its scheme://host:port replaced by the "msell.server" property when that is
     * set. A url without a scheme, or no property, leaves url unchanged.
     */
    public static String toServer(String url) {
        String server = System.getProperty("msell.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "" : url.substring(path + 1);
        return (server.endsWith("/") ? server : server + "/") + rest;
    }
}
