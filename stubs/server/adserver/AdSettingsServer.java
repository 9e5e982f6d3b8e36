package adserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the ad-settings server that splash posts to (apiUrl) over HTTPS. It is the JVM's
 * https.proxyHost/https.proxyPort: each CONNECT, whatever host it names, is tunnelled to an HTTPS
 * server with the JVM's javax.net.ssl.keyStore (made for adserver.example by build/Prep.java).
 * That answers every POST with the data file's rows for the form field "name" as a JSON array,
 * or "NoData" when the file has no rows for that package.
 */
public class AdSettingsServer {
    private final HttpsServer server;
    private final ServerSocket proxy;

    private AdSettingsServer(HttpsServer server, ServerSocket proxy) {
        this.server = server;
        this.proxy = proxy;
    }

    /** dataFile maps package names to arrays of rows (see ads.json). */
    public static AdSettingsServer start(int port, File dataFile)
            throws IOException, JSONException, GeneralSecurityException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), UTF_8));
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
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
        ServerSocket proxy = new ServerSocket();
        proxy.bind(new InetSocketAddress("127.0.0.1", port));
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, server.getAddress())).start();
                }
            } catch (IOException stopped) {
                // stop() closed the socket
            }
        }).start();
        return new AdSettingsServer(server, proxy);
    }

    /** Answers the CONNECT request, then copies bytes both ways until either side closes. */
    private static void tunnel(Socket client, InetSocketAddress to) {
        try (Socket c = client; Socket s = new Socket(to.getAddress(), to.getPort())) {
            InputStream in = c.getInputStream();
            // The request's header ends with an empty line; TLS starts after our answer.
            for (int last = 0, b; last != 0x0d0a0d0a; last = last << 8 | b) {
                if ((b = in.read()) < 0) {
                    return;
                }
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(UTF_8));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(s.getOutputStream());
                    s.shutdownOutput();
                } catch (IOException closed) {
                    // the other direction closed both sockets
                }
            });
            up.start();
            s.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException e) {
            // a side went away mid-copy; the client sees the closed connection
        }
    }

    public void stop() throws IOException {
        proxy.close();
        server.stop(0);
    }
}
