package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the stand-ins for the hosts the app talks to but does not contain (not part of the app):
 * the cloud JSON-RPC service over HTTPS ({@link CloudService}) and the devices on the local
 * network, UDP and AP hotspot ({@link LanDevices}), sharing one in-memory state. They bind and send
 * on 127.0.0.1 only. The HTTPS certificate is self-signed, made with the JDK's keytool into the
 * stand-in folder at the first start (SAN ip:127.0.0.1, dns:localhost), with a trust store beside it.
 *
 * Options (or environment variables):
 * --https-port (STANDIN_HTTPS_PORT, 8443), --udp-port (STANDIN_UDP_PORT, 60002: the devices' port),
 * --app-udp-port (STANDIN_APP_UDP_PORT, 60003: where the app listens), --ap-port (STANDIN_AP_PORT,
 * 10101: the hotspot; --smartconfig-port, STANDIN_SMARTCONFIG_PORT, 7001: where the waiting device
 * hears smart config), --dir (STANDIN_DIR, target/standin), --devices (STANDIN_DEVICES: comma list
 * of sn:type[:subtype[:password[:ap]]], "ap" = not yet provisioned, waiting on the hotspot and for smart config),
 * --ssids (STANDIN_SSIDS: the networks the devices see), --no-lan-beacons.
 */
public final class StandIns {

    static final String STORE_PASSWORD = "standin";
    static final String DEFAULT_DEVICES = "100000000046:46:0:135790,100000000029:29:0:135790,"
            + "100000000076:76:0:135790,100000000027:27:0:135790,100000000111:111:0:135790,"
            + "100000000104:104:0:135790,100000000067:67:0:135790,200000000076:76:0:135790:ap";
    static List<String> neighbourSsids = List.of("HomeWiFi", "HomeWiFi-5G", "Neighbour");

    private StandIns() {
    }

    public static void main(String[] args) throws Exception {
        int httpsPort = Integer.parseInt(option(args, "--https-port", "STANDIN_HTTPS_PORT", "8443"));
        int udpPort = Integer.parseInt(option(args, "--udp-port", "STANDIN_UDP_PORT", "60002"));
        int appUdpPort = Integer.parseInt(option(args, "--app-udp-port", "STANDIN_APP_UDP_PORT", "60003"));
        int apPort = Integer.parseInt(option(args, "--ap-port", "STANDIN_AP_PORT", "10101"));
        int smartConfigPort = Integer.parseInt(option(args, "--smartconfig-port", "STANDIN_SMARTCONFIG_PORT", "7001"));
        File dir = new File(option(args, "--dir", "STANDIN_DIR", "target/standin"));
        String devices = option(args, "--devices", "STANDIN_DEVICES", DEFAULT_DEVICES);
        neighbourSsids = List.of(option(args, "--ssids", "STANDIN_SSIDS", String.join(",", neighbourSsids)).split(","));
        boolean beacons = !List.of(args).contains("--no-lan-beacons");

        CloudState state = new CloudState();
        for (String spec : devices.split(",")) {
            String[] f = spec.trim().split(":");
            if (f.length < 2 || !f[0].matches("\\d{12}")) {
                throw new IllegalArgumentException("device " + spec + ": want sn(12 digits):type[:subtype[:password[:ap]]]");
            }
            SimDevice device = new SimDevice(f[0], Integer.parseInt(f[1]), f.length > 2 ? Integer.parseInt(f[2]) : 0,
                    f.length > 3 ? f[3] : "135790", !(f.length > 4 && "ap".equals(f[4])));
            state.devices.put(device.sn, device);
        }

        SSLContext ssl = sslContext(dir);
        new CloudService(state).start("127.0.0.1", httpsPort, ssl);
        new LanDevices(state, appUdpPort, beacons).start(udpPort, apPort, smartConfigPort);

        System.out.println("cloud stand-in: https://127.0.0.1:" + httpsPort + "/ubus (SMS outbox: /standin/sms?phone=…)");
        System.out.println("certificate:    " + new File(dir, "standin.crt").getAbsolutePath());
        System.out.println("trust store:    " + new File(dir, "truststore.p12").getAbsolutePath() + " (PKCS12, password "
                + STORE_PASSWORD + ")");
        System.out.println("LAN devices:    udp 127.0.0.1:" + udpPort + ", frames to 127.0.0.1:" + appUdpPort
                + (beacons ? "" : " (no beacons)"));
        System.out.println("device hotspot: tcp 127.0.0.1:" + apPort + ", smart config: udp 127.0.0.1:" + smartConfigPort);
        for (SimDevice device : state.devices.values()) {
            System.out.println("  device " + device.sn + " type " + device.type + " password " + device.password
                    + (device.provisioned ? "" : " (waiting on the hotspot and for smart config)"));
        }
        System.out.println("ready");
    }

    private static String option(String[] args, String name, String env, String fallback) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals(name)) {
                return args[i + 1];
            }
        }
        String value = System.getenv(env);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The key store (made with keytool when missing) as a server SSL context. */
    private static SSLContext sslContext(File dir) throws Exception {
        File keyStore = new File(dir, "standin.p12");
        File cert = new File(dir, "standin.crt");
        File trustStore = new File(dir, "truststore.p12");
        if (!keyStore.exists() || !trustStore.exists()) {
            dir.mkdirs();
            keyStore.delete();
            trustStore.delete();
            keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", keyStore.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", keyStore.getPath(), "-storepass",
                    STORE_PASSWORD, "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(), "-storetype", "PKCS12",
                    "-keystore", trustStore.getPath(), "-storepass", STORE_PASSWORD);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }
}
