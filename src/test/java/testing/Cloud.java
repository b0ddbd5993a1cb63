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
    /** The stand-in's default devices, and one device of each further type (sn 100000000000 + type). */
    public static final String DEVICES = "100000000046:46,100000000029:29,100000000076:76,100000000027:27,"
            + "100000000111:111,100000000104:104,200000000076:76:0:135790:ap,100000000084:84,100000000093:93,"
            + "100000000131:131,100000000072:72,100000000073:73,100000000139:139,100000000113:113,"
            + "100000000135:135,100000000134:134,200000000027:27,100000000067:67";
    private static boolean started;
    private static int id = 1;

    private Cloud() {
    }

    public static synchronized void start() throws Exception {
        if (!started) {
            standin.StandIns.main(new String[]{"--https-port", System.getProperty("standin.https.port"),
                    "--udp-port", System.getProperty("standin.udp.port"), "--dir", System.getProperty("standin.dir"),
                    "--app-udp-port", System.getProperty("lan.udp.port"),
                    "--ap-port", System.getProperty("device.ap.port"),
                    "--smartconfig-port", System.getProperty("esptouch.target.port"), "--no-lan-beacons", "--devices", DEVICES});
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

    /** Starts the stand-ins, points the app at them and leaves it signed out (see signOutApp). */
    public static void startSignedOut() throws Exception {
        start();
        pointAppHere();
        signOutApp();
    }

    /** startSignedOut, then a new phone account signed in the app's way (signInAsApp); returns its phone. */
    public static String startWithNewUser(String password) throws Exception {
        startSignedOut();
        String phone = newUser(password);
        signInAsApp(phone, password);
        return phone;
    }

    /** Waits, running the app's main looper, until the stand-in's gateway has texted the phone a pin. */
    public static String awaitPin(String phone) throws Exception {
        Screens.waitFor("the pin SMS to " + phone, () -> {
            try {
                return !lastPin(phone).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return lastPin(phone);
    }

    /** The newest SMS pin the stand-in's gateway sent to the phone. */
    public static String lastPin(String phone) throws Exception {
        JsonNode sms = get("/standin/sms?phone=" + phone).path("sms");
        return sms.path(sms.size() - 1).asText();
    }

    /** Whether the stand-in lets the phone log in with the password. */
    public static boolean canLogIn(String phone, String password) throws Exception {
        return call("", "db_agent2", "user_login", params().put("phone", phone)
                .put("passwd", PasswordHasher.hash(password))).has("session");
    }

    /**
     * Logs in and hands the reply to the app's phone-login result callback, as the phone login
     * screen does: session, profile and the saved-accounts entry are kept the app's way.
     */
    public static String signInAsApp(String phone, String password) throws Exception {
        JsonNode login = ok(call("", "db_agent2", "user_login",
                params().put("phone", phone).put("passwd", PasswordHasher.hash(password))));
        new login.PhoneLoginResultCallback(com.fenmedex.app.user.UserRegistry.getUser(
                com.fenmedex.app.user.PhoneUser.class), reply -> { })
                .onActivityResult(new androidx.activity.result.ActivityResult(android.app.Activity.RESULT_OK,
                        new android.content.Intent().putExtra("result_string", login.toString())));
        return login.path("session").asText();
    }

    /**
     * Forgets the app's session and profile, as a fresh install has none, and registers the users
     * anew for this test's application (the registry is static and outlives earlier tests' apps).
     */
    public static void signOutApp() {
        java.util.ServiceLoader.load(com.fenmedex.app.user.BaseUser.class)
                .forEach(app.device.thermostat2.DeviceTypeRegistrar.USER_TYPE_REGISTRAR);
        com.fenmedex.app.user.UserAuthStore.InstanceHolder.instance.prefs.edit().clear().commit();
        com.fenmedex.app.user.UserInfoStore.InstanceHolder.instance.prefs.edit().clear().commit();
    }

    /** Plugs the stand-in's device in (true) or pulls its plug (false): the cloud then reports it offline. */
    public static void power(String sn, boolean on) throws Exception {
        get("/standin/power?sn=" + sn + "&on=" + on);
    }

    /** The stand-in's devices start (true) or stop sending their LAN beacons and status frames to the app. */
    public static void lanBeacons(boolean on) throws Exception {
        get("/standin/lan?beacons=" + on);
    }

    /** Publishes a release of the app (versionCode) at the stand-in's update address, forced or not. */
    public static void release(int version, boolean forced) throws Exception {
        get("/standin/update?version=" + version + "&force=" + forced);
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
