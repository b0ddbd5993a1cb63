/*
 * Bound service that sends Wi-Fi credentials to a device over a TCP socket and reports the
 * device's replies through local broadcasts. onCreate schedules retryTask, which starts a
 * ConfigSendThread every 5 s until a reply has arrived. That thread builds the JSON payload and,
 * under the service lock, swaps in a new ConfigSocketThread, closing the old one. The socket
 * thread connects, sends the payload, broadcasts status 0, then broadcasts status 1 with a
 * DeviceInfo for each reply. Clients set ssid and password through the LocalBinder; nothing is
 * sent while ssid is empty.
 */
package com.fenmedex.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class APConfigService extends Service {

    public LocalBinder binder;
    public ConfigSocketThread socketThread;

    public final Handler handler = new Handler();
    public android.os.HandlerThread thread;

    /**
     * Both start empty, so retries do nothing until a client sets the SSID; the send threads read
     * them without locking.
     */
    public String ssid = "", password = "";

    /**
     * Set by the socket thread when the first bytes are read. Once it is true, retryTask stops
     * rescheduling and ConfigSendThread returns at once.
     */
    public boolean connected = false;
    /**
     * Set in onDestroy under the service lock; once set, no new socket thread is started.
     */
    private boolean destroyed = false;
    /**
     * The first run comes 1 s after onCreate, then one every 5 s while connected is false. Each
     * run replaces any open socket thread, so the connection is retried from scratch.
     */
    public final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            new ConfigSendThread().start();
            if (!connected) {
                handler.postDelayed(retryTask, 5000);
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i("onCreate");
        binder = new LocalBinder();
        thread = new HandlerThread("APConfigService");
        thread.start();
        //创建定时器
        handler.postDelayed(retryTask, 1000);
    }

    @Override
    public void onDestroy() {
        binder = null;
        // Pending retries are dropped first, so no new send thread is scheduled once teardown
        // begins.
        handler.removeCallbacksAndMessages(null);
        // destroyed is set under the same lock that ConfigSendThread uses, so a send thread racing
        // with destroy either sees the flag and stops, or has its socket thread closed here.
        synchronized (this) {
            destroyed = true;
            if (socketThread != null) {
                // Closing the socket and its streams ends a read blocked in
                // ConfigSocketThread.run, which interrupt alone does not do for a java.net.Socket.
                socketThread.close();
                socketThread.interrupt();
                socketThread = null;
            }
        }
        if (thread != null) {
            //关闭线程
            thread.quit();
            thread = null;
        }
        super.onDestroy();
    }

    public class ConfigSendThread extends Thread {

        public ConfigSendThread() {
        }

        @Override
        public void run() {
            // The fields are read when the thread runs, so credentials set between retries are
            // used on the next attempt.
            if (connected || TextUtils.isEmpty(ssid)) {
                return;
            }
            Logger.d("APConfigService TcpServerThread start");
            // The server address from NetworkUtils is sent to the device along with the
            // credentials.
            String hostName = NetworkUtils.getServerAddress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("obj_ssid", ssid);
                jsonObject.put("obj_pwd", password);
                jsonObject.put("server", hostName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String message = jsonObject.toString();
            // 日志中不输出密码
            Logger.d("APConfigService send message, ssid:" + ssid);
            synchronized (APConfigService.this) {
                if (destroyed) {
                    return;
                }
                // Only one socket thread is kept: the previous one is closed before it is
                // replaced, which makes its read fail and its run end.
                if (socketThread != null) {
                    socketThread.close();
                }
                socketThread = new ConfigSocketThread(message);
                socketThread.start();
            }
        }
    }

    public class ConfigSocketThread extends Thread {
        public Socket socket;
        public final String message;
        public OutputStream outputStream;
        public InputStream inputStream;

        public ConfigSocketThread(String message) {
            this.message = message;
            // The socket is created unconnected and run connects it, so close can be called before
            // or during the connect.
            this.socket = new Socket();
        }

        public void close() {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void run() {
            byte[] bytearr = new byte[1024];
            int len;

            try {
                //创建socket
                socket.connect(new InetSocketAddress(System.getProperty("device.ap.host", "192.168.4.1"), Integer.getInteger("device.ap.port", 10101)));
                // Reads wait at most 30 s. A timeout throws an IOException, which ends the loop
                // and closes everything in the finally block.
                socket.setSoTimeout(30000);
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                try {
                    outputStream.write((message).getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Status 0 is broadcast once the socket has connected, before any reply arrives.
                sendStatus(0);
                // Each chunk read is treated as one JSON reply. A chunk that is not valid JSON is
                // skipped, but it still marks the service connected.
                while ((len = inputStream.read(bytearr, 0, 1024)) != -1) {
                    connected = true;
                    String response = new String(bytearr, 0, len).trim();
                    Logger.d("APConfigService TcpServer receive:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String sn = jsonObject.optString("sn");
                        int type = jsonObject.optInt("type");
                        int subtype = jsonObject.optInt("subtype");
                        DeviceInfo data = new DeviceInfo(sn, type, subtype);
                        sendStatusWithData(1, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            } catch (IOException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Receivers listen for the configStatusChange action and read the int extra status, which is 0
     * after connecting and 1 when a device reply arrives.
     */
    public void sendStatus(int status) {
        Intent configStatusIntent = new Intent();
        configStatusIntent.setAction("configStatusChange");
        configStatusIntent.putExtra("status", status);
        LocalBroadcastManager.getInstance(APConfigService.this).sendBroadcast(configStatusIntent);
    }


    /**
     * data is a DeviceInfo, which implements Serializable so it can travel as an Intent extra.
     */
    public void sendStatusWithData(int status, DeviceInfo data) {
        Intent configStatusIntent = new Intent();
        configStatusIntent.setAction("configStatusChange");
        configStatusIntent.putExtra("status", status);
        configStatusIntent.putExtra("data", data);
        LocalBroadcastManager.getInstance(APConfigService.this).sendBroadcast(configStatusIntent);
    }

    /**
     * Bound clients call getService to reach the setters on this running instance.
     */
    public class LocalBinder extends Binder {

        public APConfigService getService() {
            return APConfigService.this;
        }
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Holds the serial number and type read from a device reply.
     */
    public static class DeviceInfo implements Serializable {
        public final String sn;
        public final int type;

        public DeviceInfo(String sn, int type, int subtype) {
            SystemClock.elapsedRealtime();
            this.type = type;
            this.sn = sn;
        }
    }
}
