package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stands in for the cloud's app-update address, which the app's update check asks: `GET /app/update`
 * answers the JSON the app's UpdateInfoParser reads (url, versionCode, versionName, updateContent,
 * isForce, isIgnorable, md5) for the release a run has published with
 * `GET /standin/update?version=<code>&force=<true|false>` (until then version 0, never newer than the
 * app). The release's APK is `GET /app/update.apk?version=<code>`: bytes made from the version, whose
 * MD5 the answer carries; the answer's url names the host the app asked.
 */
final class AppRelease {
    private int version;
    private boolean forced;

    void register(HttpsServer server) {
        server.createContext("/standin/update", this::publish);
        server.createContext("/app/update", this::serveCheck);
        server.createContext("/app/update.apk", this::serveApk);
    }

    private synchronized void publish(HttpExchange exchange) throws IOException {
        version = Integer.parseInt(query(exchange, "version", "0"));
        forced = Boolean.parseBoolean(query(exchange, "force", "false"));
        send(exchange, 200, "application/json", Json.object().put("version", version).put("force", forced)
                .toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void serveCheck(HttpExchange exchange) throws IOException {
        String url = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/app/update.apk?version=" + version;
        String answer = Json.object().put("url", url).put("versionCode", version)
                .put("versionName", String.valueOf(version)).put("updateContent", "Release " + version + ".")
                .put("isForce", forced).put("isIgnorable", !forced).put("md5", md5(apk(version))).toString();
        send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void serveApk(HttpExchange exchange) throws IOException {
        int requested = Integer.parseInt(query(exchange, "version", "0"));
        if (requested <= 0) {
            send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/vnd.android.package-archive", apk(requested));
    }

    /** The APK of a version: its bytes are made from the version alone. */
    private static byte[] apk(int version) {
        return ("release " + version + "\n").repeat(4096).getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String query(HttpExchange exchange, String name, String fallback) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return fallback;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
