package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Part of the stand-ins (not part of the app): a scripted check that drives the running stand-ins
 * with the app's request shapes (protocol.md §1.2, §1.4, §2) — register by SMS pin, log in, bind a
 * device, list, set and read back its status over the cloud and over the LAN, provision a device
 * through its hotspot and bind it — and fails on the first answer that was not computed from what
 * was sent. It trusts only the stand-in's own certificate.
 *
 * Usage: java standin.Check <https port> <device udp port> <app udp port> <hotspot port> <trust store>
 */
public final class Check {

    private final String url;
    private final SSLContext ssl;
    private int id = 1;
    private String session = "";
    private int failures;

    private Check(int port, String trustStore) throws Exception {
        url = "https://127.0.0.1:" + port;
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(trustStore)) {
            store.load(in, StandIns.STORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        ssl = SSLContext.getInstance("TLS");
        ssl.init(null, trust.getTrustManagers(), null);
    }

    public static void main(String[] args) throws Exception {
        int httpsPort = Integer.parseInt(args[0]);
        int devicePort = Integer.parseInt(args[1]);
        int appPort = Integer.parseInt(args[2]);
        int hotspotPort = Integer.parseInt(args[3]);
        Check check = new Check(httpsPort, args[4]);
        try (DatagramSocket app = new DatagramSocket(new InetSocketAddress("127.0.0.1", appPort))) {
            app.setSoTimeout(5000);
            check.run(app, devicePort, hotspotPort);
        }
        System.out.println(check.failures == 0 ? "check passed" : "check FAILED: " + check.failures + " failure(s)");
        System.exit(check.failures == 0 ? 0 : 1);
    }

    private void run(DatagramSocket app, int devicePort, int hotspotPort) throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        String hash = sha1("secret-password");
        String sn = "100000000046";
        String devicePassword = "135790";

        // register: send pin (the app's signed request), read it from the SMS outbox, check it, sign up
        ObjectNode pinRequest = Json.object().put("phone", phone).put("sign_up", true).put("nonce", "12345")
                .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("signature", sha1("x"));
        expectCode(call("sms_mgr", "phone_user_send_pin", pinRequest), 0, "send pin");
        String pin = get("/standin/sms?phone=" + phone).path("sms").path(0).asText();
        expect(pin.matches("\\d{6}"), "a 6-digit pin in the SMS outbox: " + pin);
        expectCode(call("sms_mgr", "phone_user_check_pin", Json.object().put("phone", phone).put("pin", "000000x")), 605,
                "wrong pin");
        expectCode(call("sms_mgr", "phone_user_check_pin", Json.object().put("phone", phone).put("pin", pin)), 0, "check pin");
        expectCode(call("sms_mgr", "phone_user_sign_up_by_flavor",
                Json.object().put("phone", phone).put("password", hash).put("pin", pin)), 0, "sign up");
        expectCode(call("sms_mgr", "phone_user_send_pin", pinRequest), 600, "send pin for a registered phone");

        // log in
        expectCode(call("db_agent2", "user_login", Json.object().put("phone", phone).put("passwd", sha1("wrong"))), 602,
                "login with a wrong password");
        JsonNode login = call("db_agent2", "user_login", Json.object().put("phone", phone).put("passwd", hash));
        expectCode(login, 0, "login");
        session = login.path("session").asText();
        String userId = login.path("user_id").asText();
        expect(!session.isEmpty() && !userId.isEmpty() && phone.equals(login.path("phone").asText()),
                "login gives user_id, session and phone: " + login);

        // bind a device
        expectCode(call("db_agent2", "device_bind", bind(userId, "100000000076", "wrong", false)), 502,
                "bind with a wrong device password");
        JsonNode bound = call("db_agent2", "device_bind", bind(userId, sn, devicePassword, false).put("nickname", "Hall"));
        expectCode(bound, 0, "bind");
        expect(bound.path("type").asInt() == 46 && "Hall".equals(bound.path("nickname").asText()),
                "bind gives type and nickname: " + bound);
        expectCode(call("db_agent2", "device_bind", bind(userId, sn, devicePassword, false)), 503, "bind again");

        // list
        JsonNode info = call("db_agent2", "user_get_info", Json.object().put("user_id", userId));
        expect(info.path("devices").size() == 1 && sn.equals(info.path("devices").path(0).path("sn").asText())
                && devicePassword.equals(info.path("devices").path(0).path("passwd").asText()),
                "user_get_info lists the bound device: " + info);
        ObjectNode devInfo = Json.object().put("format", true).put("user_id", userId);
        devInfo.putArray("dev_sn").add(sn).add("100000000076");
        JsonNode list = call("user_mgr", "user_dev_info", devInfo);
        expect(!list.path("dev").path(sn).path("k_close").asBoolean(true) && !list.path("dev").has("100000000076"),
                "user_dev_info gives the bound device's status only: " + list);

        // set and read back, through the cloud
        ObjectNode set = Json.object().put("p_w", devicePassword).put("k_close", true).put("hw_temp_set", 27).put("mode", 1);
        JsonNode merged = call(sn, "set", set);
        expectCode(merged, 0, "set");
        expect(merged.path("k_close").asBoolean() && merged.path("sw").asInt() == 27 && merged.path("mode").asInt() == 1
                && merged.has("temp_status"), "set answers the merged status: " + merged);
        expectCode(call(sn, "set", Json.object().put("p_w", "bad").put("mode", 0)), 502, "set with a wrong p_w");
        JsonNode read = call(sn, "get", Json.object());
        expect(read.path("k_close").asBoolean() && read.path("sw").asInt() == 27 && read.path("mode").asInt() == 1,
                "get reads back what was set: " + read);
        list = call("user_mgr", "user_dev_info", devInfo);
        expect(list.path("dev").path(sn).path("sw").asInt() == 27, "the list polls the new status: " + list);

        // a schedule table
        ObjectNode schedule = Json.object().put("p_w", devicePassword).put("smart_cfg_index", 1);
        schedule.set("smart_cfg", Json.ints(6, 30, 22, 8, 0, 18));
        expectCode(call(sn, "set", schedule), 0, "set smart_cfg");
        JsonNode table = call(sn, "get", Json.object().put("p_w", devicePassword).put("smart_cfg_index", 1));
        expect(table.path("smart_cfg").equals(Json.ints(6, 30, 22, 8, 0, 18)), "get smart_cfg reads it back: " + table);

        // the LAN: beacon and status of the device, then a get frame answered with the same state
        expect(waitFrame(app, 0, sn) != null, "a 01 00 beacon of " + sn);
        String request = "[\"" + session + "\",\"" + sn + "\",\"get\",{\"version\":1,\"seq\":7}]";
        byte[] bytes = request.getBytes(StandardCharsets.UTF_8);
        app.send(new DatagramPacket(bytes, bytes.length, new InetSocketAddress("127.0.0.1", devicePort)));
        JsonNode frame = waitStatus(app, sn, 7);
        expect(frame != null && frame.path("sw").asInt() == 27 && frame.path("k_close").asBoolean()
                && frame.path("code").asInt() == 0, "LAN get answers seq 7 with the cloud's state: " + frame);
        request = "[\"" + session + "\",\"" + sn + "\",\"set\",{\"p_w\":\"" + devicePassword
                + "\",\"k_close\":false,\"version\":1,\"seq\":8}]";
        bytes = request.getBytes(StandardCharsets.UTF_8);
        app.send(new DatagramPacket(bytes, bytes.length, new InetSocketAddress("127.0.0.1", devicePort)));
        frame = waitStatus(app, sn, 8);
        expect(frame != null && !frame.path("k_close").asBoolean(true), "LAN set answers seq 8 merged: " + frame);
        read = call(sn, "get", Json.object());
        expect(!read.path("k_close").asBoolean(true), "the cloud reads what the LAN set: " + read);

        // provisioning through the hotspot, then binding with the user's own device password
        String apDevice;
        try (Socket socket = new Socket("127.0.0.1", hotspotPort)) {
            socket.setSoTimeout(10_000);
            OutputStream out = socket.getOutputStream();
            out.write("{\"obj_ssid\":\"HomeWiFi\",\"obj_pwd\":\"pw\",\"server\":\"127.0.0.1:8443\"}".getBytes(StandardCharsets.UTF_8));
            byte[] reply = new byte[1024];
            int n = socket.getInputStream().read(reply);
            JsonNode joined = Json.parse(new String(reply, 0, Math.max(n, 0), StandardCharsets.UTF_8));
            apDevice = joined.path("sn").asText();
            expect(apDevice.length() == 12 && joined.path("type").asInt() > 0, "the hotspot answers sn/type: " + joined);
        }
        expect(waitFrame(app, 2, apDevice) != null, "a 01 02 'configured' frame of " + apDevice);
        JsonNode online = call(apDevice, "get", Json.object());
        expectCode(online, 0, "the provisioned device is online");
        expectCode(call("db_agent2", "device_bind", bind(userId, apDevice, "my-own-pw", true)), 0, "bind after provisioning");
        expectCode(call(apDevice, "set", Json.object().put("p_w", "my-own-pw").put("k_close", true)), 0,
                "set with the password chosen at binding");

        // a stale session
        session = "0000";
        expectError(call("db_agent2", "user_get_info", Json.object()), -32001, "unknown session");
    }

    private static ObjectNode bind(String userId, String sn, String password, boolean changePassword) {
        return Json.object().put("user_id", userId).put("sn", sn).put("passwd", password).put("guest", false)
                .put("change_pwd", changePassword);
    }

    /** One JSON-RPC call in the app's envelope; returns result[1], or {"error":code}. */
    private JsonNode call(String service, String method, ObjectNode params) throws Exception {
        // This mutates the caller's params. For example, devInfo is passed twice and simply gets
        // the same keys put again.
        params.put("platform", 0).put("version", 1).put("flavor", "UeHome").put("lang", 3);
        ObjectNode body = Json.object().put("id", ++id).put("jsonrpc", "2.0").put("method", "call");
        body.putArray("params").add(session).add(service).add(method).add(params);
        JsonNode reply = post("/ubus", body.toString());
        // A JSON-RPC error is folded into {"error": code}, which is why expectCode checks "error"
        // before "code". A reply with neither counts as code -1.
        if (reply.has("error")) {
            return Json.object().put("error", reply.path("error").path("code").asInt());
        }
        return reply.path("result").path(1);
    }

    private JsonNode post(String path, String body) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url + path).openConnection();
        connection.setSSLSocketFactory(ssl.getSocketFactory());
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private JsonNode get(String path) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url + path).openConnection();
        connection.setSSLSocketFactory(ssl.getSocketFactory());
        try (InputStream in = connection.getInputStream()) {
            return Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The next datagram the app's port gets before the deadline, or null. */
    private static byte[] next(DatagramSocket app, long end) throws Exception {
        byte[] buffer = new byte[1024];
        // The socket's 5000 ms receive timeout only wakes the loop. A timeout is swallowed and
        // receiving resumes until the caller's deadline, so every wait lasts at most about 8 s
        // plus one timeout.
        while (System.currentTimeMillis() < end) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                app.receive(packet);
            } catch (java.net.SocketTimeoutException e) {
                continue;
            }
            return Arrays.copyOf(packet.getData(), packet.getLength());
        }
        return null;
    }

    /** Waits for a frame with this command (0 beacon, 2 configured) naming the SN at bytes 12–23. */
    private static byte[] waitFrame(DatagramSocket app, int command, String sn) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        for (byte[] data; (data = next(app, end)) != null; ) {
            // A frame matches only if its header bytes agree and the 12 ASCII bytes from offset
            // 12, trimmed, equal the SN. Other frames, such as other devices' beacons, are
            // skipped.
            if (data.length >= 24 && data[0] == 0x18 && data[8] == 6 && data[10] == 1 && data[11] == command
                    && new String(data, 12, 12, StandardCharsets.US_ASCII).trim().equals(sn)) {
                return data;
            }
        }
        return null;
    }

    /** Waits for the 01 01 frame of the SN that carries this seq. */
    private static JsonNode waitStatus(DatagramSocket app, String sn, int seq) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        for (byte[] data; (data = next(app, end)) != null; ) {
            if (data.length > 12 && data[0] == 0x18 && data[11] == 1) {
                // The status JSON follows the 12-byte header. Frames of other devices or other seq
                // values are read and discarded while waiting.
                JsonNode json = Json.parse(new String(data, 12, data.length - 12, StandardCharsets.UTF_8).trim());
                if (sn.equals(json.path("sn").asText()) && json.path("seq").asInt() == seq) {
                    return json;
                }
            }
        }
        return null;
    }

    private void expectCode(JsonNode reply, int code, String what) {
        int got = reply.has("error") ? reply.path("error").asInt() : reply.path("code").asInt(-1);
        expect(got == code, what + " → code " + got + " (want " + code + ")");
    }

    private void expectError(JsonNode reply, int code, String what) {
        expect(reply.path("error").asInt() == code, what + " → " + reply + " (want error " + code + ")");
    }

    private void expect(boolean ok, String what) {
        System.out.println((ok ? "ok   " : "FAIL ") + what);
        if (!ok) {
            failures++;
        }
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
