package testing;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import core.PasswordHasher;

/**
 * The stand-ins of stubs/cloud, started once for the test run on this machine (ports in pom.xml's
 * surefire settings), and a client that prepares users and devices in them the way the app does.
 */
public final class Cloud {
    public static final String HOST = "127.0.0.1:" + System.getProperty("standin.https.port");
    private static final ObjectMapper JSON = new ObjectMapper();
    private static boolean started;
    private static int id = 1;

    private Cloud() {
    }

    public static synchronized void start() throws Exception {
        if (!started) {
            standin.StandIns.main(new String[]{"--https-port", System.getProperty("standin.https.port"),
                    "--udp-port", System.getProperty("standin.udp.port"), "--dir", System.getProperty("standin.dir"),
                    "--app-udp-port", System.getProperty("lan.udp.port"),
                    "--ap-port", System.getProperty("device.ap.port"), "--no-lan-beacons"});
            started = true;
        }
    }

    /** A new phone account with the given password, signed up through an SMS pin; returns its phone. */
    public static String newUser(String password) throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        ok(call("", "sms_mgr", "phone_user_send_pin", params().put("phone", phone).put("sign_up", true)));
        String pin = get("/standin/sms?phone=" + phone).path("sms").path(0).asText();
        ok(call("", "sms_mgr", "phone_user_sign_up_by_flavor",
                params().put("phone", phone).put("password", PasswordHasher.hash(password)).put("pin", pin)));
        return phone;
    }

    /** Logs in and binds the device under the nickname; returns the session. */
    public static String bind(String phone, String password, String sn, String nickname) throws Exception {
        JsonNode login = ok(call("", "db_agent2", "user_login",
                params().put("phone", phone).put("passwd", PasswordHasher.hash(password))));
        String session = login.path("session").asText();
        ok(call(session, "db_agent2", "device_bind", params().put("user_id", login.path("user_id").asText())
                .put("sn", sn).put("passwd", "135790").put("guest", false).put("change_pwd", false)
                .put("nickname", nickname)));
        return session;
    }

    /** Points the app at the stand-in: the "settings_server" setting holds its host. */
    public static void pointAppHere() {
        app.error.SettingsPrefs.setServer(HOST);
    }

    /** Logs in as the app's phone login does and keeps the session the way the app keeps it. */
    public static String signIn(String phone, String password) throws Exception {
        JsonNode login = ok(call("", "db_agent2", "user_login",
                params().put("phone", phone).put("passwd", PasswordHasher.hash(password))));
        String session = login.path("session").asText();
        com.fenmedex.app.user.UserRegistry.getUser(com.fenmedex.app.user.PhoneUser.class)
                .saveSession(login.path("user_id").asText(), "", session);
        return session;
    }

    /** One JSON-RPC call in the app's envelope; returns the result object. */
    public static JsonNode call(String session, String service, String method, ObjectNode params) throws Exception {
        ObjectNode body = JSON.createObjectNode().put("id", ++id).put("jsonrpc", "2.0").put("method", "call");
        body.putArray("params").add(session).add(service).add(method).add(params);
        HttpURLConnection connection = (HttpURLConnection) new URL("https://" + HOST + "/ubus").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JsonNode reply = JSON.readTree(in);
            return reply.has("error") ? reply : reply.path("result").path(1);
        }
    }

    public static ObjectNode params() {
        return JSON.createObjectNode().put("platform", 0).put("version", 1).put("flavor", "UeHome").put("lang", 3);
    }

    private static JsonNode ok(JsonNode result) {
        if (result.has("error") || result.path("code").asInt(0) != 0) {
            throw new AssertionError("stand-in refused: " + result);
        }
        return result;
    }

    private static JsonNode get(String path) throws Exception {
        try (InputStream in = new URL("https://" + HOST + path).openStream()) {
            return JSON.readTree(in);
        }
    }
}
