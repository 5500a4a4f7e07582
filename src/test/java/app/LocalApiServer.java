package app;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One local server for the tests that drive the app's own API calls. The app reads its base URL
 * (the it.nornevel.move.baseUrl setting, set for the whole run in pom.xml) once, when its services
 * are made, so every such test in the run answers through this one server: answer() sets what the
 * next calls get.
 */
public final class LocalApiServer {
    private static HttpServer server;
    private static volatile int status = 200;
    private static volatile String body = "{}";
    private static final ConcurrentLinkedQueue<String> inTurn = new ConcurrentLinkedQueue<>();
    private static final Map<String, String> where = new ConcurrentHashMap<>();
    /** What the app sent since the last answer(), a call each: its method, path and query, and body. */
    public static final ConcurrentLinkedQueue<String> received = new ConcurrentLinkedQueue<>();

    private LocalApiServer() {
    }

    /** Starts the server once and points the app at it. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        // the port the base-URL setting names (pom.xml sets it for the whole run), else any free one
        int port = Math.max(URI.create(System.getProperty("it.nornevel.move.baseUrl", "http://localhost:0/")).getPort(), 0);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            received.add(exchange.getRequestMethod() + " " + uri + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String next = where.entrySet().stream().filter(e -> uri.contains(e.getKey())).map(Map.Entry::getValue)
                    .findFirst().orElseGet(inTurn::poll);
            byte[] bytes = (next != null ? next : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(next != null ? 200 : status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("it.nornevel.move.baseUrl", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Every call from now on gets this HTTP status and JSON body. */
    public static void answer(int code, String json) {
        inTurn.clear();
        where.clear();
        received.clear();
        status = code;
        body = json;
    }

    /** Calls whose path and query hold this part get this JSON body (HTTP 200), before any other answer. */
    public static void answerWhere(String uriPart, String json) {
        where.put(uriPart, json);
    }

    /** The next calls get these JSON bodies (HTTP 200) one each, in turn; then the answer() body again. */
    public static void answerInTurn(String... jsons) {
        inTurn.clear();
        inTurn.addAll(Arrays.asList(jsons));
    }
}
