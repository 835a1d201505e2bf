// Stand-in for the ABC TV JSON backend: answers ?accion=portada and ?accion=buscar from a JSON
// data file, on the loopback address, with the JDK's HttpServer.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonArray sections;

    private BackendServer(HttpServer server, ExecutorService executor, JsonArray sections) {
        this.server = server;
        this.executor = executor;
        this.sections = sections;
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        JsonArray sections;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            JsonElement data = GSON.fromJson(reader, JsonElement.class);
            if (data == null || !data.isJsonArray()) {
                throw new IOException("data file is not a JSON array of sections: " + dataFile);
            }
            sections = data.getAsJsonArray();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer backend = new BackendServer(http, executor, sections);
        http.createContext("/", backend::handle);
        http.setExecutor(executor);
        http.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String accion = query.get("accion");
            if (!"GET".equals(exchange.getRequestMethod()) || !"/".equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, error("not found"));
            } else if ("portada".equals(accion)) {
                send(exchange, 200, sections);
            } else if ("buscar".equals(accion)) {
                Integer begin = parseInt(query.get("begin"), 0);
                Integer limit = parseInt(query.get("limit"), 10);
                if (begin == null || limit == null) {
                    send(exchange, 400, error("begin and limit must be integers"));
                } else {
                    send(exchange, 200, search(query.getOrDefault("buscar", ""), begin, limit));
                }
            } else {
                send(exchange, 404, error("not found"));
            }
        } catch (Exception e) {
            send(exchange, 500, error("server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private JsonArray search(String term, int begin, int limit) {
        String needle = fold(term);
        Set<String> seenIds = new HashSet<>();
        JsonArray page = new JsonArray();
        int matched = 0;
        int from = Math.max(0, begin);
        int to = from + Math.max(0, limit);
        for (JsonElement section : sections) {
            JsonElement videos = section.isJsonObject() ? section.getAsJsonObject().get("videos") : null;
            if (videos == null || !videos.isJsonArray()) {
                continue;
            }
            for (JsonElement element : videos.getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject video = element.getAsJsonObject();
                String titulo = string(video, "titulo");
                String id = string(video, "id");
                if (titulo == null || !fold(titulo).contains(needle) || (id != null && !seenIds.add(id))) {
                    continue;
                }
                if (matched >= from && matched < to) {
                    page.add(video);
                }
                matched++;
            }
        }
        return page;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    // Lower case without accents, so "asuncion" matches "Asunción".
    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static Integer parseInt(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(key, value);
        }
        return params;
    }

    private static JsonObject error(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("error", message);
        return object;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/data/portada.json");
        start(port, dataFile);
        System.out.println("Backend stand-in on http://localhost:" + port + "/ serving " + dataFile);
    }
}
