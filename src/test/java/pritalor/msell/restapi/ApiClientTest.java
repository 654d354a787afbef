package pritalor.msell.restapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.msell.newcommon.Variables;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void companyClientSendsToTheConfiguredServer() throws Exception {
        String companyUrl = "https://demo.sales-portal.example/public/api/";
        assertEquals(companyUrl, ApiClient.toServer(companyUrl));

        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            byte[] answer = "{\"response\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("msell.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Variables.company_url = companyUrl;
            Response<JsonObject> response = ApiClient.getCompanyClient().create(ApiInterface.class)
                    .getCompanyCheckUserName("ravi@demo", "1.0", "imei1").execute();

            assertTrue(response.body().get("response").getAsBoolean());
            assertEquals(List.of("POST /public/api/check_user_company uname=ravi%40demo&v_name=1.0&imei=imei1"), requests);
        } finally {
            System.clearProperty("msell.server");
            Variables.company_url = null;
            server.stop(0);
        }
    }
}
