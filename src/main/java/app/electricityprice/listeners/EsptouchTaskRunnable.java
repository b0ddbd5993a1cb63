package app.electricityprice.listeners;

import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Log;

import com.fenmedex.app.activity.ActivityAppSearchingDevice;

import app.smartconfig.SmartConfigTask;
import app.smartconfig.task.ResultListenerThread;
import app.smartconfig.task.SmartConfigParams;
import app.smartconfig.task.SmartConfigTaskCore;
import app.smartconfig.udp.UdpBroadcaster;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

/**
 * Runs off the main thread and repeats SmartConfig passes while searching stays true. Each pass
 * builds a new task because a task can run only once.
 */
public final class EsptouchTaskRunnable implements Runnable {
    public final String bssid;
    public final String password;
    public final String ssid;
    public final ActivityAppSearchingDevice activity;

    public EsptouchTaskRunnable(ActivityAppSearchingDevice activity, String ssid, String bssid, String password) {
        this.activity = activity;
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
    }

    @Override
    public final void run() {
        ActivityAppSearchingDevice activity = this.activity;
        String ssid = this.ssid;
        String bssid = this.bssid;
        String password = this.password;

        // searching is checked only between passes. A pass ends through its rounds, timeouts,
        // success or an interrupt.
        while (activity.searching) {
            SmartConfigTaskCore task = (activity.esptouchTask = new SmartConfigTask(ssid, bssid, password, activity.getApplicationContext())).core;
            if (task.executed) {
                throw new IllegalStateException("the Esptouch task could be executed only once");
            }
            task.executed = true;
            ((SmartConfigParams) task.parameter).expectTaskResultCount = Integer.MAX_VALUE;
            Log.d("__EsptouchTask", "execute()");
            // The sends and sleeps below block, so this must not run on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new RuntimeException("Don't call the esptouch Task at Main(UI) thread directly.");
            }

            // The Wi-Fi IPv4 address is stored little-endian in an int
            int ipAddress = ((WifiManager) task.context.getApplicationContext().getSystemService("wifi")).getConnectionInfo()
                    .getIpAddress();
            StringBuilder builder = new StringBuilder();
            byte[] ipBytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                ipBytes[i] = (byte) (ipAddress >>> (3 - i) * 8 & 0xff);
            }
            for (int i = 3; i >= 0; i--) {
                // & 0xff undoes sign extension, so 168 is not printed as -88.
                builder.append(ipBytes[i] & 0xff);
                if (i > 0) {
                    builder.append(".");
                }
            }
            String host = builder.toString();
            InetAddress address = null;
            try {
                // host is a numeric literal, so no name lookup happens. On failure address stays
                // null and is still passed on.
                address = InetAddress.getByName(host);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            Log.i("__EsptouchTask", "localInetAddress: " + address);

            androidx.appcompat.widget.m_2 generator = new androidx.appcompat.widget.m_2(task.apSsid, task.apBssid, task.apPassword, address, task.encryptor);
            // The result listener starts before any packet is sent, so early replies are not
            // missed.
            int expectDataLength = ((SmartConfigParams) task.parameter).resultTotalLength;
            (task.listenThread = new ResultListenerThread(task, expectDataLength)).start();

            int repeat = 0;
            while (true) {
                if (repeat >= ((SmartConfigParams) task.parameter).totalRepeatTime) {
                    // All rounds sent: wait for late responses without sending
                    if (!task.interrupted) {
                        try {
                            Thread.sleep(((SmartConfigParams) task.parameter).waitUdpReceivingMillis);
                        } catch (InterruptedException e) {
                            // If woken during the wait, a success is kept without interrupting the
                            // task. Otherwise the task is stopped before results are collected.
                            if (task.succeeded) {
                                task.getResults();
                                break;
                            }
                            task.interrupt();
                            task.getResults();
                            break;
                        }
                        task.interrupt();
                    }
                    task.getResults();
                    break;
                }

                long startTime = System.currentTimeMillis();
                SmartConfigParams params = (SmartConfigParams) task.parameter;
                // lastTime is set one full guide-plus-data period back, so the first loop sends
                // guide codes at once.
                long lastTime = startTime - (params.timeoutGuideCodeMillis + params.timeoutDataCodeMillis);
                byte[][] guideCodes = (byte[][]) generator.b;
                byte[][] dataCodes = (byte[][]) generator.c;
                long currentTime = startTime;
                int index = 0;
                while (!task.interrupted) {
                    SmartConfigParams current = (SmartConfigParams) task.parameter;
                    // Each period sends guide codes for timeoutGuideCodeMillis, then data codes
                    // until a full guide-plus-data period has passed since the guide phase began.
                    if (currentTime - lastTime >= current.timeoutGuideCodeMillis + current.timeoutDataCodeMillis) {
                        Log.d("__EsptouchTask", "send gc code ");
                        while (!task.interrupted) {
                            long elapsed = System.currentTimeMillis() - currentTime;
                            SmartConfigParams guideParams = (SmartConfigParams) task.parameter;
                            if (elapsed >= guideParams.timeoutGuideCodeMillis) {
                                break;
                            }
                            UdpBroadcaster client = task.socketClient;
                            String hostname = guideParams.getTargetHostname();
                            SmartConfigParams sendParams = (SmartConfigParams) task.parameter;
                            int port = sendParams.targetPort;
                            long interval = sendParams.intervalGuideCodeMillis;
                            Objects.requireNonNull(client);
                            client.send(guideCodes, 0, guideCodes.length, hostname, port, interval);
                            // Guide sending also stops at the round limit waitUdpSendingMillis.
                            if (System.currentTimeMillis() - startTime > ((SmartConfigParams) task.parameter).waitUdpSendingMillis) {
                                break;
                            }
                        }
                        // lastTime marks when this guide phase began.
                        lastTime = currentTime;
                    } else {
                        UdpBroadcaster client = task.socketClient;
                        String hostname = current.getTargetHostname();
                        SmartConfigParams sendParams = (SmartConfigParams) task.parameter;
                        // Data codes go out three at a time and wrap. With 12 codes, index runs 0,
                        // 3, 6, 9, 0. dataCodes must not be empty, or the modulo throws.
                        client.send(dataCodes, index, 3, hostname, sendParams.targetPort, sendParams.intervalDataCodeMillis);
                        index += 3;
                        index %= dataCodes.length;
                    }
                    currentTime = System.currentTimeMillis();
                    if (currentTime - startTime > ((SmartConfigParams) task.parameter).waitUdpSendingMillis) {
                        break;
                    }
                }
                // Success ends the task early. Otherwise another round starts until
                // totalRepeatTime is reached.
                if (task.succeeded) {
                    task.getResults();
                    break;
                }
                repeat++;
            }
        }
    }
}
