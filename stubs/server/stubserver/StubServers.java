// Stand-ins for the two servers the app talks to, neither of which can be had here: the app maker's config server
// (GET <base>/api/queryConfigByKey?key=K answers the config kept under K in a data file, code 0 with a message for
// an unknown key) and the weather service (GET /wtr-v3/weather/all?locationKey=weathercn:<code> answers the
// current readings kept under <code>, an HTTP 404 for an unknown code). Data files are read on each request.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServers {

    public static final File CONFIG = new File("stubs/server/ad_config.json");
    public static final File WEATHER = new File("stubs/server/weather.json");

    /** The path and query of every request, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port, File configFile, File weatherFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery() == null ? "" : exchange.getRequestURI().getQuery();
            requests.add(path + "?" + query);
            int status = 200;
            String body;
            try {
                if (path.endsWith("/api/queryConfigByKey")) {
                    JsonElement config = read(configFile).get(param(query, "key"));
                    body = config != null ? config.toString() : "{\"code\":0,\"msg\":\"没有该配置\"}";
                } else if (path.equals("/wtr-v3/weather/all")) {
                    JsonElement weather = read(weatherFile).get(param(query, "locationKey").replace("weathercn:", ""));
                    status = weather != null ? 200 : 404;
                    body = weather != null ? weather.toString() : "{\"error\":\"unknown locationKey\"}";
                } else {
                    status = 404;
                    body = "{}";
                }
            } catch (IOException | RuntimeException e) {
                status = 500;
                body = "{\"error\":\"" + e + "\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static com.google.gson.JsonObject read(File file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }
}
