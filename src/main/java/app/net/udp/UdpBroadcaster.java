/*
 * Sends one string over UDP on a fresh thread, so the task's main-thread check passes.
 */
package app.net.udp;

public class UdpBroadcaster {

    public static void sendBroadcast(String host, int port, int localPort, int timeout, String data) {
        String[] payloads = new String[]{data};
        new Thread(new UdpBroadcastTask(host, port, localPort, timeout, payloads)).start();
    }
}
