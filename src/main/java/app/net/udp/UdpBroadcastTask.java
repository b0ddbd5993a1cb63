/*
 * Sends each string of a payload array as one UDP datagram to a host and port, from a socket bound
 * to a chosen local port with broadcast and address reuse switched on. All work happens inside
 * run(), so it must be started off Android's main thread. An I/O failure is printed, and any
 * payloads after it are not sent.
 */
package app.net.udp;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public final class UdpBroadcastTask implements Runnable {

    public final String host;
    public final int port;
    public final int localPort;
    public final int timeout;
    public final String[] payloads;

    public UdpBroadcastTask(String host, int port, int localPort, int timeout, String[] payloads) {
        this.host = host;
        this.port = port;
        this.localPort = localPort;
        this.timeout = timeout;
        this.payloads = payloads;
    }

    @Override
    public void run() {
        var host = this.host;
        var port = this.port;
        var localPort = this.localPort;
        var timeout = this.timeout;
        var payloads = this.payloads;

        // The socket is created unbound so that address reuse can be set before bind(); a
        // localPort of 0 binds an ephemeral port.
        try (DatagramSocket socket = new DatagramSocket(null)) {
            socket.setBroadcast(true);
            socket.setReuseAddress(true);
            socket.setSoTimeout(timeout);
            socket.bind(new InetSocketAddress(localPort));

            var address = new InetSocketAddress(host, port);
            for (var msg : payloads) {
                byte[] data = msg.getBytes();
                // NetworkOnMainThreadException is unchecked, so it escapes the IOException handler
                // and reaches whoever called run().
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new NetworkOnMainThreadException();
                }
                DatagramPacket packet = new DatagramPacket(data, data.length, address);
                socket.send(packet);
            }

            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
