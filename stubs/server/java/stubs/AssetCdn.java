// Stand-in for the asset CDN (assets-cdn.example), which can't be reached from here: serves the content files under
// stubs/server/content by the md5 names that AssetManager asks for, with the live config and freeze config that name them.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public final class AssetCdn {
    /** The content environment whose path prefixes every name in the md5 map. */
    private static final String ENVIRONMENT = "live";
    /** The app version the freeze config pins the assets config to. */
    private static final String FROZEN_VERSION = "484";

    private final HttpServer server;
    /** Path under the CDN root ("assets/<name-md5.ext>", "live-configs/...", "assets-history/...") to its bytes. */
    private final Map<String, byte[]> files = new TreeMap<>();
    /** Every path that was asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public AssetCdn(Path contentRoot) throws IOException {
        JsonObject md5s = new JsonObject();
        try (Stream<Path> paths = Files.walk(contentRoot)) {
            for (Path file : (Iterable<Path>) paths.filter(Files::isRegularFile).sorted()::iterator) {
                String relative = contentRoot.relativize(file).toString().replace('\\', '/');
                byte[] bytes = Files.readAllBytes(file);
                String name = md5Name(relative.substring(relative.lastIndexOf('/') + 1), bytes);
                files.put("assets/" + name, bytes);
                // Files under test/ are the TEST environment's (the developer options read its experiments).
                md5s.addProperty((relative.startsWith("test/") ? relative : ENVIRONMENT + "/" + relative).toLowerCase(), name);
            }
        }
        JsonObject config = new JsonObject();
        config.add("md5s", md5s);
        byte[] configBytes = new Gson().toJson(config).getBytes(StandardCharsets.UTF_8);
        files.put("live-configs/assets-latest.json", configBytes);
        // The freeze config pins each app version to the assets config it shipped with: an older build to an
        // earlier config without content, this build and a later one to the current content.
        JsonObject versions = new JsonObject();
        versions.addProperty("483", history(new JsonObject(), "483"));
        versions.addProperty(FROZEN_VERSION, history(md5s, FROZEN_VERSION));
        versions.addProperty("1000", history(md5s, "1000"));
        JsonObject freeze = new JsonObject();
        freeze.add("versions", versions);
        files.put("live-configs/freeze-android.json", new Gson().toJson(freeze).getBytes(StandardCharsets.UTF_8));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
    }

    /** Publishes the assets config of one app version under assets-history/ and returns its file name. */
    private String history(JsonObject md5s, String version) {
        JsonObject config = new JsonObject();
        config.add("md5s", md5s);
        config.addProperty("version", version);
        byte[] bytes = new Gson().toJson(config).getBytes(StandardCharsets.UTF_8);
        String name = md5Name("assets.json", bytes);
        files.put("assets-history/" + name, bytes);
        return name;
    }

    /** The assets-history file that the freeze config names for an app version. */
    public String historyFor(String version) {
        JsonObject freeze = new Gson().fromJson(new String(files.get("live-configs/freeze-android.json"), StandardCharsets.UTF_8), JsonObject.class);
        return freeze.getAsJsonObject("versions").get(version).getAsString();
    }

    /** "<stem>-<md5>.<ext>", the form whose suffix CachedFileStore checks against the content. */
    static String md5Name(String fileName, byte[] bytes) {
        int dot = fileName.lastIndexOf('.');
        String stem = dot < 0 ? fileName : fileName.substring(0, dot);
        String extension = dot < 0 ? "" : fileName.substring(dot);
        return stem + "-" + md5(bytes) + extension;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = java.net.URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), "UTF-8");
        requests.add(path);
        byte[] body = files.get(path);
        int status = body == null ? 404 : 200;
        if (body == null) body = new byte[0];
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The md5-named file the CDN serves for a content path such as "songs.json". */
    public String nameOf(String contentPath) {
        JsonObject config = new Gson().fromJson(new String(files.get("live-configs/assets-latest.json"), StandardCharsets.UTF_8), JsonObject.class);
        return config.getAsJsonObject("md5s").get((ENVIRONMENT + "/" + contentPath).toLowerCase()).getAsString();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
