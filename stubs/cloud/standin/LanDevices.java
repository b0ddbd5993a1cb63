package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the devices on the local network (protocol.md §2), for the devices the stand-ins
 * hold (the same objects the cloud stand-in serves):
 * <ul>
 * <li>UDP: each online device sends a discovery beacon (01 00) every second and its status (01 01)
 *     every 3 s and after each change; it answers the app's raw `["sid","SN","get"|"set",{…,seq}]`
 *     frames with a 01 01 frame that echoes `seq` (code 502 for a wrong p_w), and after
 *     provisioning it announces itself (01 02) and asks for the server (01 03).</li>
 * <li>TCP: the hotspot of a device that has no Wi-Fi yet (AP provisioning, §2.4): it reads one
 *     JSON {obj_ssid, obj_pwd, server}, answers {sn, type, subtype} and joins that network.</li>
 * <li>UDP: the same device listening for the phone's EspTouch packets (smart config, §2.2), whose
 *     lengths carry the network's name and password; once it has them all, it joins that network.</li>
 * </ul>
 * Everything binds to and sends to 127.0.0.1 only. On one machine the app and the devices cannot
 * both bind UDP 60002, so the devices keep the code's port (the app sends to it) and send their
 * frames to the port the app is told to listen on (system property lan.udp.port, read by the
 * app's LocalDiscoverService).
 */
final class LanDevices {

    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    /** The app reads at most 1024 bytes of a datagram. */
    static final int MAX_FRAME = 1024;

    final CloudState state;
    final int appPort;
    DatagramSocket socket;
    ServerSocket hotspot;
    DatagramSocket smartConfig;
    /** The device that last asked the app for its server (01 03); the app's raw answer goes to it. */
    SimDevice askingServer;

    LanDevices(CloudState state, int appPort, boolean beacons) {
        this.state = state;
        this.appPort = appPort;
        state.lanBeacons = beacons;
    }

    void start(int devicePort, int hotspotPort, int smartConfigPort) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(LOOPBACK, devicePort));
        hotspot = new ServerSocket(hotspotPort, 10, LOOPBACK);
        smartConfig = new DatagramSocket(new InetSocketAddress(LOOPBACK, smartConfigPort));
        synchronized (state) {
            state.changeListener = device -> {
                if (state.lanBeacons && device.online && device.provisioned) {
                    send(frame(1, null, lanStatus(device, device.statusView())));
                }
            };
        }
        daemon("lan-receive", this::receiveLoop);
        daemon("lan-beacon", this::beaconLoop);
        daemon("hotspot", this::hotspotLoop);
        daemon("smartconfig", this::smartConfigLoop);
    }

    private static void daemon(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    // ------------------------------------------------------------------ frames

    /** 0x18, head, device, type 06 00, command 01 0N, then (01 00 / 01 02) the SN in 12 bytes, then JSON. */
    static byte[] frame(int command, String sn, String json) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{0x18, 0, 0, 0, 0, 0, 0, 0, 0x06, 0x00, 0x01, (byte) command});
        if (sn != null) {
            out.writeBytes(String.format("%-12s", sn).getBytes(StandardCharsets.US_ASCII));
        }
        out.writeBytes(json.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private String lanStatus(SimDevice device, ObjectNode body) {
        body.remove("offline");
        body.put("sn", device.sn).put("type", device.type).put("subtype", device.subtype).put("lan_pwd_enable", true);
        if (!body.has("code")) {
            body.put("code", 0);
        }
        return body.toString();
    }

    private void send(byte[] data) {
        if (data.length > MAX_FRAME) {
            System.out.println("[lan] warning: frame of " + data.length + " bytes, the app reads " + MAX_FRAME);
        }
        try {
            socket.send(new DatagramPacket(data, data.length, LOOPBACK, appPort));
        } catch (IOException e) {
            System.out.println("[lan] send failed: " + e);
        }
    }

    private void beaconLoop() {
        int tick = 0;
        while (true) {
            List<byte[]> frames = new ArrayList<>();
            synchronized (state) {
                long now = System.currentTimeMillis();
                for (SimDevice device : state.devices.values()) {
                    boolean changed = device.tick(now);
                    if (!state.lanBeacons || !device.online || !device.provisioned) {
                        continue;
                    }
                    frames.add(frame(0, device.sn, Json.object().put("type", device.type)
                            .put("subtype", device.subtype).toString()));
                    if (changed || tick % 3 == 0) {
                        frames.add(frame(1, null, lanStatus(device, device.statusView())));
                    }
                }
            }
            frames.forEach(this::send);
            tick++;
            sleep(1000);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void receiveLoop() {
        byte[] buffer = new byte[4096];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
            System.out.println("[lan] <- " + text);
            try {
                byte[] reply = answer(Json.parse(text));
                if (reply != null) {
                    send(reply);
                }
            } catch (IOException | RuntimeException e) {
                System.out.println("[lan] bad frame: " + e);
            }
        }
    }

    /** The device's answer to one frame of the app, or null. */
    private byte[] answer(JsonNode request) {
        synchronized (state) {
            if (request.isObject() && request.has("server") && askingServer != null) {
                askingServer.server = request.path("server").asText();
                askingServer.record(System.currentTimeMillis(), "server is " + askingServer.server);
                askingServer = null;
                return null;
            }
            if (!request.isArray() || request.size() < 4 || !request.get(3).isObject()) {
                return null;
            }
            SimDevice device = state.devices.get(request.get(1).asText());
            if (device == null || !device.online || !device.provisioned) {
                return null;
            }
            JsonNode args = request.get(3);
            long now = System.currentTimeMillis();
            ObjectNode body;
            if (args.has("p_w") && !device.password.equals(args.path("p_w").asText())) {
                device.alarm(now, "wrong device password (LAN)");
                body = Json.object().put("code", Json.DEVICE_INVALID_PASSWORD);
            } else if ("set".equals(request.get(2).asText())) {
                body = device.set(args, now, "LAN");
            } else if ("get".equals(request.get(2).asText())) {
                body = device.get(args, now);
                if (args.has("smart_cfg_index")) {
                    body.put("udp_smartconfig", true);
                }
            } else {
                return null;
            }
            body.put("seq", args.path("seq").asInt());
            return frame(1, null, lanStatus(device, body));
        }
    }

    // ------------------------------------------------------------------ AP provisioning

    private void hotspotLoop() {
        while (true) {
            try (Socket client = hotspot.accept()) {
                client.setSoTimeout(30_000);
                JsonNode request = readObject(client.getInputStream());
                if (request == null) {
                    continue;
                }
                SimDevice device;
                synchronized (state) {
                    device = state.devices.values().stream().filter(d -> !d.provisioned).findFirst().orElse(null);
                }
                System.out.println("[hotspot] <- " + request + (device == null ? " (no device is waiting)" : ""));
                if (device == null) {
                    continue;
                }
                String reply = Json.object().put("sn", device.sn).put("type", device.type)
                        .put("subtype", device.subtype).toString();
                client.getOutputStream().write(reply.getBytes(StandardCharsets.UTF_8));
                client.getOutputStream().flush();
                System.out.println("[hotspot] -> " + reply);
                String ssid = Json.text(request, "obj_ssid");
                String server = Json.text(request, "server");
                daemon("join-" + device.sn, () -> join(device, ssid, server));
            } catch (IOException e) {
                if (hotspot.isClosed()) {
                    return;
                }
                System.out.println("[hotspot] " + e);
            }
        }
    }

    /** Reads until the bytes make one JSON object (the app sends no delimiter), or null on timeout or close. */
    private static JsonNode readObject(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int n;
            try {
                n = in.read(buffer);
            } catch (SocketTimeoutException e) {
                return null;
            }
            if (n < 0) {
                return null;
            }
            bytes.write(buffer, 0, n);
            try {
                JsonNode node = Json.parse(bytes.toString(StandardCharsets.UTF_8));
                if (node != null && node.isObject()) {
                    return node;
                }
            } catch (IOException incomplete) {
                // wait for the rest
            }
        }
    }

    // ------------------------------------------------------------------ smart config (EspTouch)

    /**
     * A device waiting for its network sees only the lengths of the phone's packets. A data byte
     * comes as three codes (length − 40): its high nibble with its CRC's high nibble, 0x100 | its
     * index, and its low nibble with its CRC's low nibble (the guide codes, 512…515, never sit
     * between two codes without 0x100). The bytes are [total, password length, SSID CRC, BSSID
     * CRC, XOR of the others, the phone's IPv4 address, password, SSID]; once all are in and the
     * checks hold, the waiting device joins that network.
     */
    private void smartConfigLoop() {
        byte[] buffer = new byte[1024];
        int[] codes = new int[3];
        Map<Integer, Integer> bytes = new HashMap<>();
        Set<String> joined = new HashSet<>();
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                smartConfig.receive(packet);
            } catch (IOException e) {
                return;
            }
            codes[0] = codes[1];
            codes[1] = codes[2];
            codes[2] = packet.getLength() - 40;
            if ((codes[1] & 0x100) == 0 || (codes[0] & 0x100) != 0 || (codes[2] & 0x100) != 0
                    || codes[0] < 0 || codes[2] < 0) {
                continue;
            }
            int index = codes[1] & 0xff;
            int value = (codes[0] & 0x0f) << 4 | codes[2] & 0x0f;
            if (((codes[0] & 0xf0) | codes[2] >> 4) != crc8(new byte[]{(byte) value, (byte) index}, 2)) {
                continue;
            }
            bytes.put(index, value);
            byte[] data = smartConfigData(bytes);
            if (data == null) {
                continue;
            }
            bytes.clear();
            int passwordLength = data[1] & 0xff;
            String password = new String(data, 9, passwordLength, StandardCharsets.UTF_8);
            byte[] ssid = Arrays.copyOfRange(data, 9 + passwordLength, data.length);
            if ((data[2] & 0xff) != crc8(ssid, ssid.length)) {
                continue;
            }
            SimDevice device;
            synchronized (state) {
                device = state.devices.values().stream().filter(d -> !d.provisioned && !joined.contains(d.sn))
                        .findFirst().orElse(null);
            }
            String network = new String(ssid, StandardCharsets.UTF_8);
            System.out.println("[smartconfig] <- ssid " + network + ", password of " + password.length() + " characters"
                    + (device == null ? " (no device is waiting)" : ""));
            if (device != null) {
                joined.add(device.sn);
                daemon("join-" + device.sn, () -> join(device, network, null));
            }
        }
    }

    /** The bytes of one pass once every index up to the total is in and the XOR holds, else null. */
    private static byte[] smartConfigData(Map<Integer, Integer> bytes) {
        Integer total = bytes.get(0);
        if (total == null || total < 9) {
            return null;
        }
        byte[] data = new byte[total];
        int xor = 0;
        for (int i = 0; i < total; i++) {
            Integer value = bytes.get(i);
            if (value == null) {
                return null;
            }
            data[i] = (byte) (int) value;
            xor ^= i == 4 ? 0 : value;
        }
        return xor == (data[4] & 0xff) && (data[1] & 0xff) <= total - 9 ? data : null;
    }

    /** CRC-8 with the reflected polynomial 0x8C, as EspTouch checks its bytes. */
    private static int crc8(byte[] bytes, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= bytes[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8c : crc >>> 1;
            }
        }
        return crc;
    }

    /** The device leaves hotspot mode, joins the network it was given and announces itself. */
    private void join(SimDevice device, String ssid, String server) {
        sleep(1000);
        synchronized (state) {
            long now = System.currentTimeMillis();
            device.provisioned = true;
            device.online = true;
            device.ssid = ssid;
            device.server = server;
            device.record(now, "joined Wi-Fi " + ssid);
            askingServer = device;
        }
        String body = Json.object().put("type", device.type).put("subtype", device.subtype).toString();
        send(frame(3, null, Json.object().put("get_server", true).toString()));
        for (int i = 0; i < 5; i++) {
            send(frame(2, device.sn, body));
            sleep(1000);
        }
    }
}
