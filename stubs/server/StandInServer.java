// Stand-in for the app's back ends (not to be had here): a small HTTP server on this machine's
// loopback that keeps and answers the resources the app sends, and the PSD2 authorize endpoint.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's own backend (the services behind PlacesConfig's base URL), which can't
 * be had here: a small HTTP server on loopback that keeps what it is sent.
 *
 * Any path is a resource: PUT and POST store the JSON body under the path and answer it back, GET
 * answers what is stored (404 when nothing is), DELETE forgets it. The PSD2 authorization
 * (POST .../psd2/autorizza) checks its request, makes a nonce, keeps it under
 * /psd2/nonce/{nonceRequestId} and answers the page that sends the browser back to urlRisposta
 * with that nonce. Errors come as {"codice", "messaggio"}, the shape the app's call adapter reads.
 *
 * start() binds an ephemeral port; pointApp() sets the setting the app reads its base URL from
 * (system property {@value #BASE_URL_PROPERTY}).
 */
public final class StandInServer {
    public static final String BASE_URL_PROPERTY = "it.nornevel.move.baseUrl";
    public static final String PSD2_AUTHORIZE = "/psd2/autorizza";

    private final HttpServer http;
    private final Map<String, String> store = new ConcurrentHashMap<>();

    private StandInServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
    }

    public static StandInServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StandInServer server = new StandInServer(http);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app at this server. */
    public StandInServer pointApp() {
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        return this;
    }

    /** Stores a resource, as a PUT would. */
    public void put(String path, String json) {
        store.put(normalize(path), json);
    }

    /** What is stored under the path, or null. */
    public String get(String path) {
        return store.get(normalize(path));
    }

    public void stop() {
        System.clearProperty(BASE_URL_PROPERTY);
        http.stop(0);
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = normalize(exchange.getRequestURI().getPath());
            String method = exchange.getRequestMethod();
            String body = read(exchange.getRequestBody());
            if (path.endsWith(PSD2_AUTHORIZE) && method.equals("POST")) {
                authorize(exchange, body);
                return;
            }
            switch (method) {
                case "GET": {
                    String stored = store.get(path);
                    if (stored == null) {
                        error(exchange, 404, "Nessun dato per " + path);
                    } else {
                        send(exchange, 200, stored);
                    }
                    return;
                }
                case "PUT":
                case "POST":
                case "PATCH": {
                    String json = body.isEmpty() ? "{}" : body;
                    if (!isJson(json)) {
                        error(exchange, 400, "Richiesta non valida");
                        return;
                    }
                    store.put(path, json);
                    send(exchange, 200, json);
                    return;
                }
                case "DELETE":
                    store.remove(path);
                    send(exchange, 200, "{}");
                    return;
                default:
                    error(exchange, 405, "Metodo non ammesso");
            }
        } finally {
            exchange.close();
        }
    }

    /** Checks the request, keeps a new nonce and answers the page that hands it back. */
    private void authorize(HttpExchange exchange, String body) throws IOException {
        JSONObject request;
        try {
            request = new JSONObject(body);
        } catch (JSONException e) {
            error(exchange, 400, "Richiesta non valida");
            return;
        }
        for (String field : new String[]{"nonceRequestId", "paymentMethodKey", "importo", "urlRisposta"}) {
            if (request.optString(field).isEmpty()) {
                error(exchange, 400, "Campo mancante: " + field);
                return;
            }
        }
        String nonce = UUID.randomUUID().toString();
        store.put("/psd2/nonce/" + request.optString("nonceRequestId"), JSONObject.quote(nonce));
        String target = request.optString("urlRisposta") + "?nonce=" + nonce;
        String html = "<html><body><script>window.location.replace(" + JSONObject.quote(target)
                + ");</script></body></html>";
        try {
            send(exchange, 200, new JSONObject().put("html", html).toString());
        } catch (JSONException e) {
            error(exchange, 500, e.getMessage());
        }
    }

    private static boolean isJson(String text) {
        String t = text.trim();
        return t.startsWith("{") || t.startsWith("[") || t.startsWith("\"");
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, "{\"codice\":\"" + status + "\",\"messaggio\":" + JSONObject.quote(message) + "}");
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
