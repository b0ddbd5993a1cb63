package com.espressif.iot.esptouch;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for EspTouch's EsptouchTask (Espressif's EspTouch for Android, not served by any registry): one
 * SmartConfig pass that hands a Wi-Fi network's name, BSSID and password to devices that are not on it yet.
 * <p>
 * A pass sends the guide and data codes of {@link EsptouchGenerator} as UDP packets, in periods of 2 s of guide
 * codes then 4 s of data codes (three packets at a time, wrapping), 8 ms apart, for up to 45 s; then it waits up
 * to 15 s for late answers. Meanwhile it listens for the devices' 11-byte answers: [SSID+password length,
 * BSSID (6), IPv4 address (4)]. It ends early when the expected number of devices answered or on
 * {@link #interrupt()}.
 * <p>
 * The packets go to 255.255.255.255:7001 and answers are read on port 18266. The system properties
 * {@code esptouch.target.host}, {@code esptouch.target.port} and {@code esptouch.listen.port} point them elsewhere
 * (runs and tests set the host to 127.0.0.1).
 */
public class EsptouchTask {
    private static final String TAG = "EsptouchTask";
    private static final long GUIDE_PHASE_MS = 2000;
    private static final long DATA_PHASE_MS = 4000;
    private static final long INTERVAL_MS = 8;
    private static final long SENDING_MS = 45000;
    private static final long RECEIVING_MS = 15000;
    private static final int ANSWER_LENGTH = 11;

    private final String apSsid;
    private final String apBssid;
    private final String apPassword;
    private final Context context;
    private final List<IEsptouchResult> results = new ArrayList<>();
    private volatile boolean interrupted;
    private volatile boolean succeeded;
    private boolean executed;
    private int expectTaskResultCount;
    private DatagramSocket sendSocket;
    private DatagramSocket listenSocket;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
        this.apSsid = apSsid;
        this.apBssid = apBssid;
        this.apPassword = apPassword;
        this.context = context;
    }

    /**
     * Runs the pass on the calling thread, which must not be the main thread, and returns the devices that
     * answered. A count of 0 or less means no limit. A task runs only once.
     */
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("the Esptouch task could be executed only once");
            }
            executed = true;
        }
        // The sends and sleeps below block.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Don't call the esptouch Task at Main(UI) thread directly.");
        }
        this.expectTaskResultCount = expectTaskResultCount <= 0 ? Integer.MAX_VALUE : expectTaskResultCount;
        InetAddress localAddress = localAddress();
        Log.i(TAG, "localInetAddress: " + localAddress);
        byte[][] guideCodes = EsptouchGenerator.guideCodes();
        byte[][] dataCodes = EsptouchGenerator.dataCodes(apSsid, apBssid, apPassword, localAddress);
        int expectedFirstByte = (apSsid == null ? 0 : apSsid.getBytes().length)
                + (apPassword == null ? 0 : apPassword.getBytes().length);
        try {
            InetAddress target = InetAddress.getByName(System.getProperty("esptouch.target.host", "255.255.255.255"));
            int targetPort = Integer.getInteger("esptouch.target.port", 7001);
            synchronized (this) {
                if (interrupted) {
                    return snapshot();
                }
                sendSocket = new DatagramSocket();
                sendSocket.setBroadcast(true);
                listenSocket = new DatagramSocket(null);
                listenSocket.setReuseAddress(true);
                listenSocket.bind(new InetSocketAddress(Integer.getInteger("esptouch.listen.port", 18266)));
            }
            // The listener starts before any packet is sent, so early answers are not missed.
            Thread listener = new Thread(() -> listen(expectedFirstByte), "EsptouchListener");
            listener.start();
            send(guideCodes, dataCodes, target, targetPort);
            if (!interrupted && !succeeded) {
                listener.join(RECEIVING_MS);
            }
        } catch (IOException e) {
            Log.w(TAG, "esptouch failed", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            interrupt();
        }
        return snapshot();
    }

    /** Stops the pass: the flag is set first, then the sockets are closed so blocked sends and reads end. */
    public void interrupt() {
        Log.d(TAG, "interrupt()");
        DatagramSocket send;
        DatagramSocket listen;
        synchronized (this) {
            interrupted = true;
            send = sendSocket;
            listen = listenSocket;
        }
        if (send != null) {
            send.close();
        }
        if (listen != null) {
            listen.close();
        }
    }

    private void send(byte[][] guideCodes, byte[][] dataCodes, InetAddress target, int port) throws IOException {
        long startTime = System.currentTimeMillis();
        // One full period back, so the first period starts with guide codes at once.
        long guideStart = startTime - (GUIDE_PHASE_MS + DATA_PHASE_MS);
        int index = 0;
        long now = startTime;
        while (!interrupted && !succeeded && now - startTime <= SENDING_MS) {
            if (now - guideStart >= GUIDE_PHASE_MS + DATA_PHASE_MS) {
                guideStart = now;
                while (!interrupted && System.currentTimeMillis() - guideStart < GUIDE_PHASE_MS) {
                    sendPackets(guideCodes, 0, guideCodes.length, target, port);
                }
            } else {
                sendPackets(dataCodes, index, 3, target, port);
                index = (index + 3) % dataCodes.length;
            }
            now = System.currentTimeMillis();
        }
    }

    private void sendPackets(byte[][] codes, int offset, int count, InetAddress target, int port) throws IOException {
        for (int i = offset; i < offset + count && i < codes.length && !interrupted; i++) {
            try {
                sendSocket.send(new DatagramPacket(codes[i], codes[i].length, target, port));
            } catch (SocketException closed) {
                if (interrupted) {
                    return;
                }
                throw closed;
            }
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                interrupt();
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void listen(int expectedFirstByte) {
        byte[] buffer = new byte[64];
        while (!interrupted && !succeeded) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                listenSocket.setSoTimeout(500);
                listenSocket.receive(packet);
            } catch (SocketTimeoutException e) {
                continue;
            } catch (IOException e) {
                return;
            }
            if (packet.getLength() < ANSWER_LENGTH || (buffer[0] & 0xff) != expectedFirstByte) {
                continue;
            }
            StringBuilder bssid = new StringBuilder();
            for (int i = 1; i <= 6; i++) {
                bssid.append(String.format("%02x", buffer[i] & 0xff));
            }
            InetAddress address;
            try {
                address = InetAddress.getByAddress(Arrays.copyOfRange(buffer, 7, 11));
            } catch (UnknownHostException e) {
                continue;
            }
            synchronized (results) {
                boolean known = false;
                for (IEsptouchResult result : results) {
                    known |= result.getBssid().equals(bssid.toString());
                }
                if (!known) {
                    results.add(new Result(bssid.toString(), address));
                }
                if (results.size() >= expectTaskResultCount) {
                    succeeded = true;
                }
            }
        }
    }

    /** The phone's Wi-Fi IPv4 address; WifiManager holds it as a little-endian int. */
    private InetAddress localAddress() {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null || wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        byte[] bytes = {(byte) ip, (byte) (ip >>> 8), (byte) (ip >>> 16), (byte) (ip >>> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    private List<IEsptouchResult> snapshot() {
        synchronized (results) {
            return new ArrayList<>(results);
        }
    }

    private static final class Result implements IEsptouchResult {
        private final String bssid;
        private final InetAddress address;

        Result(String bssid, InetAddress address) {
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }
    }
}
