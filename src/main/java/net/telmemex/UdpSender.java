package net.telmemex;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * UDP 发送器：使用 DatagramSocket 发送数据包。
 */
public class UdpSender {

    // 目标地址（IP 与端口）
    public final InetSocketAddress remoteAddress;

    // 用于发送 UDP 包的 DatagramSocket
    public DatagramSocket socket;

    /**
     * 构造函数：
     * 1. 构造目标地址，用于标识目标服务器的 IP 和端口
     * 2. 初始化 DatagramSocket 并设置超时时间为 200ms
     * @param host 目标服务器的 IP 地址
     * @param port 目标服务器的端口
     */
    public UdpSender(String host, int port) {
        // 创建一个 1024 字节的缓冲区及数据包（未使用）
        byte[] buffer = new byte[1024];
        new DatagramPacket(buffer, 1024);
        this.remoteAddress = new InetSocketAddress(host, port);
        try {
            this.socket = new DatagramSocket();
            socket.connect(remoteAddress);
            // SO_TIMEOUT bounds only receive calls, so 200 ms has no effect on send.
            socket.setSoTimeout(200);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * 对外暴露的发送方法
     * - 若未连接，则直接返回
     * - 根据传入的 byte[] 构造 DatagramPacket，并发送
     *
     * @param data    要发送的数据
     */
    public void send(byte[] data) {
        // The packet carries no address, so it goes to the socket's connected peer; when
        // unconnected, nothing is sent and no error is raised.
        if (socket != null && socket.isConnected()) {
            // 将 data 数组中的内容封装到 DatagramPacket 中
            DatagramPacket packet = new DatagramPacket(data, data.length);
            try {
                // Failures are only printed, so callers cannot tell a lost send.
                socket.send(packet);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
