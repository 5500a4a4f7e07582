// Stand-in for the session-recording SDK's collector (the server com.soltefen.mobile reports to):
// a small HTTP server on this machine's loopback that hands out the application configuration
// and keeps every report the SDK sends.
package com.soltefen.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Serves GET {base}/thickclient/configuration/{appId} (and /thickclient/key/{appId}) with the
 * configuration of the one application it knows, answers 404 for other ids, and keeps each POST
 * to {base}/thickclient/report/... as a {@link Report}.
 */
public class CollectorServer {

    public static final int DEFAULT_PORT = 8734;
    public static final String DEFAULT_APP_ID = "move-android";
    public static final String CONFIGURATION_PATH = "/thickclient/configuration/";
    public static final String KEY_PATH = "/thickclient/key/";
    public static final String REPORT_PATH = "/thickclient/report/";

    /**
     * Records every session, reports each second, takes snapshots, keeps events on the device
     * while offline.
     */
    public static final String DEFAULT_CONFIGURATION = "{"
            + "\"monitorSession\":true,"
            + "\"reportEventIntervalSec\":1,"
            + "\"takeSnapshot\":true,"
            + "\"diskBackup\":true,"
            + "\"capabilities\":["
            + "{\"feature\":\"persistence\",\"ratio\":100},"
            + "{\"feature\":\"screenDepth\",\"ratio\":100},"
            + "{\"feature\":\"contentCapture\",\"ratio\":100},"
            + "{\"feature\":\"clickmap\",\"ratio\":0},"
            + "{\"feature\":\"rawCapture\",\"ratio\":0},"
            + "{\"feature\":\"okhttpCapture\",\"ratio\":0},"
            + "{\"feature\":\"batchReporting\",\"ratio\":0},"
            + "{\"feature\":\"uploadByIds\",\"ratio\":0},"
            + "{\"feature\":\"anrDetection\",\"ratio\":0},"
            + "{\"feature\":\"locationReporting\",\"ratio\":0},"
            + "{\"feature\":\"cpuProfiling\",\"ratio\":0}"
            + "]}";

    /**
     * One request the SDK sent: where, with which headers (names lower-cased), and what body.
     */
    public static class Report {
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final byte[] body;

        public Report(String path, String query, Map<String, String> headers, byte[] body) {
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /**
         * The body as text, unzipped first when it is gzip data.
         */
        public String bodyText() {
            byte[] bytes = body;
            if (bytes.length > 2 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                    bytes = readAll(in);
                } catch (IOException e) {
                    // not gzip after all: the raw bytes are shown
                }
            }
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public final String appId;
    public final HttpServer server;
    public final List<Report> reports = Collections.synchronizedList(new ArrayList<Report>());
    public volatile String configuration = DEFAULT_CONFIGURATION;
    public volatile int configurationRequests;

    /**
     * @param port the port on the loopback address; 0 picks a free one
     */
    public CollectorServer(int port, String appId) throws IOException {
        this.appId = appId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.createContext("/", this::handle);
    }

    public CollectorServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The address to give the SDK, such as http://127.0.0.1:8734.
     */
    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public List<Report> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /**
     * Waits until at least count reports arrived, or the time runs out; returns those there are.
     */
    public List<Report> awaitReports(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (reports.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return getReports();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if ("GET".equals(exchange.getRequestMethod())
                    && (path.startsWith(CONFIGURATION_PATH) || path.startsWith(KEY_PATH))) {
                String requested = path.substring(path.lastIndexOf('/') + 1);
                configurationRequests++;
                if (appId.equals(requested)) {
                    respond(exchange, 200, configuration);
                } else {
                    respond(exchange, 404, "unknown application " + requested);
                }
            } else if ("POST".equals(exchange.getRequestMethod()) && path.startsWith(REPORT_PATH)) {
                Map<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                    headers.put(header.getKey().toLowerCase(), String.join(",", header.getValue()));
                }
                reports.add(new Report(path, exchange.getRequestURI().getQuery(), headers, body));
                respond(exchange, 200, "{}");
            } else {
                respond(exchange, 404, "no such endpoint " + path);
            }
        } finally {
            exchange.close();
        }
    }

    private static void respond(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /**
     * Runs the collector for the app on this machine: java ... CollectorServer [port] [appId].
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String appId = args.length > 1 ? args[1] : DEFAULT_APP_ID;
        CollectorServer collector = new CollectorServer(port, appId).start();
        System.out.println("collector listening on " + collector.getUrl() + " for " + appId);
    }
}
