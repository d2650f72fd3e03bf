/*
 * Stand-in for the ad console and the purchase verification server, which can't be had here. It
 * listens on 127.0.0.1 only, on the port it is given (0 for a free one).
 *   GET  /advertise/tab_json?appid=ID  answers the settings in <appsDir>/ID.json, 404 for an app it doesn't hold.
 *   POST /verify                       reads the SDK's form and answers {"code":"200"} for a purchase
 *                                      token that markPaid was called with, {"code":"400"} for any other.
 */
package adconsole;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AdConsoleServer {
    private final HttpServer server;
    private final Path appsDir;
    private final Set<String> paidTokens = ConcurrentHashMap.newKeySet();

    public AdConsoleServer(Path appsDir, int port) throws IOException {
        this.appsDir = appsDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/advertise/tab_json", this::tabJson);
        server.createContext("/verify", this::verify);
        server.start();
    }

    /** The console URL for an app, in the form that the SDK's init takes as its console id. */
    public String consoleUrl(String appId) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/advertise/tab_json?appid=" + appId;
    }

    public String verifyUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/verify";
    }

    /** Marks a purchase as really paid. Only a test's or the example's own call does this. */
    public void markPaid(String purchaseToken) {
        paidTokens.add(purchaseToken);
    }

    public void stop() {
        server.stop(0);
    }

    private void tabJson(HttpExchange exchange) throws IOException {
        Path app = appsDir.resolve(form(exchange.getRequestURI().getRawQuery()).get("appid") + ".json");
        if (Files.isRegularFile(app)) {
            respond(exchange, 200, Files.readString(app));
        } else {
            respond(exchange, 404, "{}");
        }
    }

    private void verify(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean paid = paidTokens.contains(form(body).get("purchaseToken"));
        respond(exchange, 200, paid ? "{\"code\":\"200\"}" : "{\"code\":\"400\"}");
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] keyValue = pair.split("=", 2);
            values.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
