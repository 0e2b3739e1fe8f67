package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for the app's backend (not the real service): a small HTTP server on 127.0.0.1 that
 * answers every endpoint the app calls, each answer computed from the request and the server's
 * own state (accounts, uploads, generation tasks, feedback) over a stub data set. Answers use the
 * app's envelope {"error": 0, "msg": "", "data": ...}; error is non-zero when the request can't be
 * served. Sign-in, purchase verification, subscription config and VIP status are plain stand-ins.
 *
 * Started by the tests and by the start command (AppStart) on the port of
 * src/main/assets/http_yolo_config.json; `java stubserver.StubServer [port]` runs it alone.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String CONFIG = "src/main/assets/http_yolo_config.json";
    private static final Map<Integer, StubServer> RUNNING = new LinkedHashMap<>();
    private static final java.util.Set<String> CONFIGS = java.util.Set.of("/api/upgrade_config", "/api/app/business/config");

    /** A request's reason to fail: answered as {"error": code, "msg": message}. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int BAD_REQUEST = 1001;
    static final int NOT_FOUND = 1002;
    static final int BAD_TOKEN = 1003;

    final Catalog catalog;
    final Accounts accounts = new Accounts();
    final Uploads files = new Uploads();
    final Tasks tasks;
    final Feedback feedback = new Feedback();
    final SensitiveWords words;
    private final Map<String, Function<Call, Object>> routes = new LinkedHashMap<>();
    private HttpServer server;

    StubServer() {
        catalog = Catalog.load();
        words = SensitiveWords.load();
        tasks = new Tasks(this);
        Api.register(this);
    }

    void route(String path, Function<Call, Object> handler) {
        routes.put(path, handler);
    }

    /** Starts a server on each port the config asset names (once per JVM and port). */
    public static synchronized void startFromConfig() {
        startFromConfig(new File(CONFIG));
    }

    public static synchronized void startFromConfig(File config) {
        try {
            JsonObject json = JsonParser.parseString(Files.readString(config.toPath())).getAsJsonObject();
            for (String key : new String[]{"http_business", "http_common"}) {
                start(URI.create(json.getAsJsonObject(key).get("hostUrl").getAsString()).getPort());
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + config, e);
        }
    }

    public static synchronized void start(int port) {
        if (RUNNING.containsKey(port)) return;
        StubServer stub = new StubServer();
        try {
            stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            // Another class loader of this JVM (a second Robolectric sandbox) already serves it.
            return;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        stub.server.createContext("/", stub::handle);
        stub.server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        stub.server.start();
        RUNNING.put(port, stub);
    }

    public static synchronized void stopAll() {
        for (StubServer stub : RUNNING.values()) stub.server.stop(0);
        RUNNING.clear();
    }

    /**
     * For the tests (no endpoint answers these): what user uid sent to a server running here, as
     * {"fcm_token": ..., "actions": [...]}; null for a user no server knows.
     */
    public static synchronized JsonObject received(String uid) {
        for (StubServer stub : RUNNING.values()) {
            Accounts.User user = stub.accounts.find(uid);
            if (user != null) {
                JsonObject out = new JsonObject();
                out.addProperty("fcm_token", user.fcmToken);
                out.add("actions", GSON.toJsonTree(user.actions.toArray()));
                return out;
            }
        }
        return null;
    }

    /** For the tests: the generation tasks made so far, oldest first (request, task_type, urls made). */
    public static synchronized List<JsonObject> tasks() {
        List<JsonObject> out = new ArrayList<>();
        for (StubServer stub : RUNNING.values()) out.addAll(stub.tasks.list());
        return out;
    }

    public static void main(String[] args) {
        System.setProperty("java.awt.headless", "true");
        if (args.length > 0) start(Integer.parseInt(args[0]));
        else startFromConfig();
        System.out.println("stub server running on " + RUNNING.keySet());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String method = exchange.getRequestMethod();
            if (path.startsWith("/upload/") && ("POST".equals(method) || "PUT".equals(method))) {
                boolean stored = files.store(path.substring("/upload/".length()), readAll(exchange.getRequestBody()));
                send(exchange, stored ? 200 : 404, "text/plain", new byte[0]);
            } else if (path.startsWith("/files/") && "GET".equals(method)) {
                Uploads.Stored stored = files.get(path.substring("/files/".length()));
                if (stored == null) send(exchange, 404, "text/plain", new byte[0]);
                else send(exchange, 200, stored.type, stored.bytes);
            } else if (CONFIGS.contains(path) && "GET".equals(method)) {
                // the app's cloud config (upgrade offer, business config): a plain stand-in that
                // offers no upgrade and leaves the app's defaults in force
                send(exchange, 200, "application/json; charset=utf-8", envelope(0, "", new JsonObject()));
            } else if (path.startsWith("/img/") && "GET".equals(method)) {
                byte[] png = Pictures.catalogImage(catalog, path.substring("/img/".length()));
                if (png == null) send(exchange, 404, "text/plain", new byte[0]);
                else send(exchange, 200, "image/png", png);
            } else {
                Function<Call, Object> handler = routes.get(path);
                if (handler == null || !"POST".equals(method)) {
                    send(exchange, 404, "application/json", envelope(NOT_FOUND, "no such endpoint: " + path, null));
                    return;
                }
                byte[] answer;
                try {
                    Call call = new Call(base, parse(readAll(exchange.getRequestBody())));
                    answer = envelope(0, "", GSON.toJsonTree(handler.apply(call)));
                } catch (Failure f) {
                    answer = envelope(f.code, f.getMessage(), null);
                }
                send(exchange, 200, "application/json; charset=utf-8", answer);
            }
        }
    }

    private static JsonObject parse(byte[] body) {
        if (body.length == 0) return new JsonObject();
        try {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) return json.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Failure(BAD_REQUEST, "body is not a JSON object");
    }

    private static byte[] envelope(int error, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        out.addProperty("msg", msg);
        out.add("data", data == null ? JsonNull.INSTANCE : data);
        return GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** One JSON request: its body, the server's own address, and typed readers of its fields. */
    static final class Call {
        final String base;
        final JsonObject body;

        Call(String base, JsonObject body) {
            this.base = base;
            this.body = body;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        String required(String key) {
            String value = str(key);
            if (value.isEmpty()) throw new Failure(BAD_REQUEST, key + " is empty");
            return value;
        }

        int integer(String key, int fallback) {
            String value = str(key);
            if (value.isEmpty()) return fallback;
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Failure(BAD_REQUEST, key + " is not a number: " + value);
            }
        }

        double number(String key, double fallback) {
            String value = str(key);
            if (value.isEmpty()) return fallback;
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Failure(BAD_REQUEST, key + " is not a number: " + value);
            }
        }

        String uid() {
            return str("uid");
        }
    }
}
