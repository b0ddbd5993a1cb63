package net.telmemex;

/**
 * One LAN frame being assembled by UdpReceiver, each field as upper-case hex digits (two per
 * byte): head 4 bytes, device 4, type 2, command 2, data1 2, data2 2, data3 4 and data4 4. Every
 * field starts empty and is emptied again after a complete frame.
 */
public class ReceivedFrame {
    public String head = "";
    public String device = "";
    public String type = "";
    public String command = "";
    public String data1 = "";
    public String data2 = "";
    public String data3 = "";
    public String data4 = "";
}
