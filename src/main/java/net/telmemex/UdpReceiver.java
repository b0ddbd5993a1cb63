package net.telmemex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * UDP 接收器：持续监听指定端口的 UDP 报文，
 * 并根据固定协议字段（帧头、设备号、类型、命令、数据）组装成 “帧” 对象，
 * 然后以 Message 形式发送到 Handler。
 *
 * 使用方式：
 *   1. 构造时启动一个后台线程 ReceiveLoop 不断调用 receivePacket()。
 *   2. receivePacket() 读取一包 Datagram，逐字节解析到 ReceivedFrame。
 *   3. 将解析到的命令码（类型 0600），通过 handler.sendMessage(...) 传给 Handler。
 **/
public class UdpReceiver
{
    public final int port;
    public DatagramSocket socket = null;
    public final Handler handler;
    public boolean running;
    /**
     * Reused across calls, as are inFrame and fieldIndex, so a frame whose bytes span two
     * datagrams keeps filling in.
     */
    public final ReceivedFrame frame = new ReceivedFrame();
    public InetAddress sourceAddress = null;

    // 是否处于接收并解析帧的状态；
    // 检测到帧头 "18" 后将其设为 true，进入数据4字段后再设为 false
    public boolean inFrame = false;
    /**
     * Byte position in the current frame, 0 to 24: head 0-3, device 4-7, type 8-9, command 10-11,
     * data1 12-13, data2 14-15, data3 16-19, data4 20-23.
     */
    public int fieldIndex = 0;

    // 接收线程，用于阻塞式地不断receive()
    public ReceiveLoop receiveThread;

    // 存储最新收到的原始报文数据（长度按 packetLength 定义）
    public byte[] lastPacket;

    // 从外部传入的一包 UDP 报文的固定长度，默认为 48 但构造函数里会传进来
    public int packetLength = 48;

    /**
     * 构造函数：启动一个后台“接收线程”，让它循环监听本地端口。
     * @param port   本地监听的 UDP 端口号
     * @param handler 接收 Message 的 Handler
     * @param receivePacketLength 一次期望接收到的报文长度
     */
    public UdpReceiver(int port, Handler handler, int receivePacketLength) {
        this.running = true;
        this.port = port;
        this.handler = handler;
        this.packetLength = receivePacketLength;
        receiveThread = new ReceiveLoop();
        receiveThread.start();
    }

    /**
     * 接收一包 UDP 数据，并逐字节根据自定义协议拆分为 ReceivedFrame 结构。
     * 当检测到一帧所有字段都已齐备，就将其包装到 Message 中发送给 Handler。
     *
     * @throws IOException 当从 DatagramSocket 读取数据出错时抛出
     */
    public void receivePacket() throws IOException {
        // 1. 创建一个缓冲区来保存接收到的字节
        byte[] packetData = new byte[packetLength];
        // 2. 利用 DatagramPacket 把它包装起来
        DatagramPacket packet = new DatagramPacket(packetData, packetLength);

        // 3. 如果socket尚未创建，则在这里打开本地端口监听
        if (socket == null) {
            try {
                // Opened lazily on the receive thread at the first call, bound to port.
                socket = new DatagramSocket(port);
            } catch (SocketException e) {
                throw new IllegalStateException(e);
            }
        }

        // 4. 阻塞等待接收数据
        try {
            // Datagrams longer than packetLength are cut off; shorter ones leave zero bytes at the
            // end, which the loop below still parses as 00.
            socket.receive(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // 5. 保存最新的原始数据
        lastPacket = packetData;
        // 6. 保存报文来源IP
        sourceAddress = packet.getAddress();

        // 7. 逐字节处理报文数据，根据协议拼装到 frame 中
        for (int i = 0; i < packetLength; i++) {
            // 将byte转为0~255范围内的int，再转为16进制字符串
            String hexValue = Integer.toHexString(packetData[i] & 0xFF);
            // 如果只有1位，在前面补0，确保是两位
            if (hexValue.length() == 1) {
                // Two digits per byte, so bytes 0x06 0x00 at positions 8-9 give type 0600.
                hexValue = "0" + hexValue;
            }
            // 转成大写，便于比较
            hexValue = hexValue.toUpperCase();

            // 如果遇到 "18"，说明是帧头，重置状态，准备解析一帧
            if (hexValue.equalsIgnoreCase("18") && fieldIndex == 0) {
                // A 0x18 byte starts a frame only while no frame is being filled.
                fieldIndex = 0;
                inFrame = true;
            }

            // 根据字段位置不同，把 2 位 16 进制拼接到 frame 的各个字段，表示协议消息字段
            // 帧头 frame.head
            if (inFrame && fieldIndex < 4) {
                // Only the head needs inFrame; bytes before the first 0x18 fall through every
                // branch and are dropped.
                frame.head += hexValue;
                fieldIndex++;
            }
            // 设备号 frame.device
            else if (fieldIndex >= 4 && fieldIndex < 8) {
                // Later fields ignore inFrame, so once past the head every byte is taken in order.
                frame.device += hexValue;
                fieldIndex++;
            }
            // 类型 frame.type
            else if (fieldIndex >= 8 && fieldIndex < 10) {
                frame.type += hexValue;
                fieldIndex++;
            }
            // 命令 frame.command
            else if (fieldIndex >= 10 && fieldIndex < 12) {
                frame.command += hexValue;
                fieldIndex++;
            }
            // 数据1 frame.data1
            else if (fieldIndex >= 12 && fieldIndex < 14) {
                frame.data1 += hexValue;
                fieldIndex++;
            }
            // 数据2 frame.data2
            else if (fieldIndex >= 14 && fieldIndex < 16) {
                frame.data2 += hexValue;
                fieldIndex++;
            }
            // 数据3 frame.data3
            else if (fieldIndex >= 16 && fieldIndex < 20) {
                frame.data3 += hexValue;
                fieldIndex++;
            }
            // 数据4 frame.data4
            else if (fieldIndex >= 20 && fieldIndex < 24) {
                frame.data4 += hexValue;
                fieldIndex++;
                // 进入数据4字段后，标记 inFrame 为 false
                inFrame = false;
            }

            // 当 fieldIndex==24，就代表当前帧的所有字段都已收全
            if (fieldIndex == 24) {
                // 只处理类型为 0600 的帧
                dispatch:
                if (frame.type.equals("0600")) {
                    // 准备发送给 Handler，根据命令分类封装 Message 的 what
                    Message message = handler.obtainMessage();

                    // 这里根据 command 进行 switch，将不同命令封装到 Message.what
                    switch (frame.command) {
                        case "0100":
                            message.what = 0;
                            break;
                        case "0101":
                            message.what = 1;
                            break;
                        case "0102":
                            message.what = 2;
                            break;
                        case "0103":
                            message.what = 3;
                            break;
                        // Unknown commands leave the labelled block without sending but still
                        // reach the reset below.
                        default:
                            // 未知命令：不发送消息
                            break dispatch;
                    }

                    // 把最新收到的原始数据包、源IP保存在Bundle中
                    Bundle bundle = new Bundle();
                    // The whole latest buffer, which may hold bytes after this frame; a new array
                    // is made per call, so the next receive does not overwrite it.
                    bundle.putByteArray("packetData", lastPacket);
                    bundle.putString("UDPSrc", sourceAddress.getHostAddress());
                    // 设置到消息体数据中
                    message.setData(bundle);

                    // 通过Handler发送此消息
                    handler.sendMessage(message);
                }

                // 清空 frame 准备接收下一帧
                frame.head = "";
                frame.device = "";
                frame.type = "";
                frame.command = "";
                frame.data1 = "";
                frame.data2 = "";
                frame.data3 = "";
                frame.data4 = "";
                // With inFrame already false, the next frame starts only at another 0x18.
                fieldIndex = 0; // 重置解析索引
            }
        }
    }

    /**
     * 内部线程：负责循环监听 UDP 数据包，调用 receivePacket()。
     * 只要 running=true，就会一直阻塞在 receivePacket 中。
     */
    public class ReceiveLoop extends Thread {
        @Override
        public void run() {
            while (true) {
                // 当外部把 running 设为 false，就结束这个循环
                if (!running) {
                    if (!running) {
                        break;
                    }
                }
                // IOException keeps the loop going; any other exception ends the thread. running
                // is read only between receives, so a blocked receive holds the thread until a
                // datagram arrives.
                try {
                    // 进入接收流程
                    receivePacket();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        }
    }
}
