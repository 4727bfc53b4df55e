/*
 * Stand-in for the library's data API (Config.DATABASE_ROOT), run on this machine by the tests.
 * It serves a JSON data file: GET /NAME answers with the value under the file's key NAME, any
 * other path is 404.
 */
package api;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ApiServer {

    public static HttpServer start(File dataFile, int port) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Object value = data.opt(exchange.getRequestURI().getPath().substring(1));
            byte[] body = (value == null ? "not found" : value.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", value == null ? "text/plain" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(value == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
