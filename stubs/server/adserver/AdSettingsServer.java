package adserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the ad-settings server that splash posts to (apiUrl). It answers every POST,
 * whatever host its URL names: the JVM's http.proxyHost/http.proxyPort send the app's request
 * here. The answer is the data file's rows for the form field "name" as a JSON array, or
 * "NoData" when the file has no rows for that package.
 */
public class AdSettingsServer {
    private final HttpServer server;

    private AdSettingsServer(HttpServer server) {
        this.server = server;
    }

    /** dataFile maps package names to arrays of rows (see ads.json). */
    public static AdSettingsServer start(int port, File dataFile) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // The body is a urlencoded form: name=...&devloper=...
            String name = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && URLDecoder.decode(field[0], UTF_8).equals("name")) {
                    name = URLDecoder.decode(field[1], UTF_8);
                }
            }
            JSONArray rows = data.optJSONArray(name);
            byte[] answer = (rows == null ? "NoData" : rows.toString()).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return new AdSettingsServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
