/*
 * Keeps a live table of devices heard on the local network over UDP and announces every change
 * inside the app. A started HandlerThread runs a MessageHandler, which is handed to the
 * UdpReceiver. A Timer posts a sweep to the same handler every two seconds, and a Wi-Fi receiver
 * posts a full clear when the network disconnects, so the handler does all of its map work on one
 * thread. Changes go out through LocalBroadcastManager as OnItemAdded, OnItemRemoved,
 * OnItemStatusUpdated, OnItemConfiged and OnListChanged, and bound clients can also read the map
 * through LocalBinder.
 */
package com.fenmedex.app.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.error.SupportedDevices;

import app.device.thermostat2.DeviceType;
import app.device.thermostat2.DeviceTypeRegistry;

import json.JsonUtils;

import com.orhanobut.logger.Logger;

import network.NetworkUtils;

import strings.StringUtils;

import app.net.udp.UdpBroadcaster;

import net.telmemex.UdpReceiver;

import java.io.Serializable;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalDiscoverService extends Service {

    /**
     * Used as the type and subtype when a packet gives none, either because its JSON lacks the key
     * or because it carries no JSON at all.
     */
    public static final int DEFAULT_VALUE = 0;

    public UdpReceiver udpReceiver = null;
    public Handler handler = null;
    public HandlerThread handlerThread = null;
    public Timer timer = null;
    public LocalBinder binder = null;

    /**
     * Keyed by serial number. Each sighting replaces the value, so an entry's timestamp is the
     * time the device was last heard. It is a concurrent map because binder clients can read it
     * while the handler thread writes to it.
     */
    public final ConcurrentHashMap<String, DeviceInfo> devices = new ConcurrentHashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        Logger.i("onBind");

        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.i("onCreate");

        // The thread is started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        handlerThread = new HandlerThread("UDPHandlerThread");
        handlerThread.start();
        MessageHandler messageHandler = new MessageHandler(handlerThread.getLooper());
        handler = messageHandler;

        // The listen port comes from the system property lan.udp.port and falls back to 60002 when
        // that property is unset. The handler given here is where packet messages 0 to 3 are
        // decoded.
        udpReceiver = new UdpReceiver(Integer.getInteger("lan.udp.port", 60002), messageHandler, 1024);

        timer = new Timer();
        // The timer first fires after 2000 ms and then every 2000 ms. Its task only posts message
        // 999, so the sweep itself runs on the handler thread and not on the Timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                messageHandler.sendEmptyMessage(999);
            }
        }, 2000, 2000);

        binder = new LocalBinder();


        // Wi-Fi state is watched so the list can be emptied as soon as the network disconnects,
        // instead of waiting for each entry to age out.
        IntentFilter wifiStateChangeIntentFilter = new IntentFilter();
        wifiStateChangeIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, wifiStateChangeIntentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i("onStartCommand");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.i("onDestroy");

        // The receiver is unregistered first so that it can no longer post to handler once handler
        // is set to null below.
        unregisterReceiver(wifiStateReceiver);
        binder = null;

        // The timer is cancelled before the handler is cleared, because its task posts to the
        // handler on every tick.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (udpReceiver != null) {
            DatagramSocket socket = udpReceiver.socket;
            if (socket != null) {
                socket.close();
                udpReceiver.socket = null;
            }
            if (udpReceiver.receiveThread != null) {
                Thread.interrupted();
                udpReceiver.receiveThread = null;
            }
            udpReceiver.running = false;
            udpReceiver = null;
        }

        // Queued sweeps and packets are dropped, and then the looper is quit so the background
        // thread can end.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }

        super.onDestroy();

    }

    /**
     * Returned from onBind. Through it, clients reach the service and the same map that the
     * handler updates.
     */
    public class LocalBinder extends Binder {
        /**
         * The bound service itself.
         */
        public final LocalDiscoverService service = LocalDiscoverService.this;

        public LocalDiscoverService getService() {
            return service;
        }

        /**
         * The devices seen on the local network, by serial number.
         */
        public ConcurrentHashMap<String, DeviceInfo> getDevices() {
            // Returns the live map, not a copy, so entries can appear or vanish between two reads.
            return devices;
        }
    }

    public class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        /**
         * Branches on msg.what. Value 999 ages out stale devices and 1000 clears the whole table.
         * Values 1 and 3 carry JSON after 12 skipped bytes. Values 0 and 2 carry a serial in bytes
         * 12 to 23, followed by optional JSON.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 999) {
                final long nowTime = SystemClock.elapsedRealtime();
                final List<String> removedKeys = new ArrayList<>();

                Iterator<Map.Entry<String, DeviceInfo>> iter = devices.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, DeviceInfo> entry = iter.next();
                    // An entry is stale when more than 4000 ms have passed since it was created.
                    // Example: a device last heard at 10000 ms is kept at a tick at 14000 ms,
                    // because 4000 is not greater than 4000, and is removed at 16000 ms. With
                    // 2-second ticks, a silent device therefore drops out 4 to 6 seconds after it
                    // was last heard.
                    if (nowTime - entry.getValue().timestamp > 4000) {
                        // Removal goes through the iterator, which ConcurrentHashMap allows during
                        // the scan. The removed keys are collected so the notifications go out
                        // only after the scan ends.
                        iter.remove();
                        removedKeys.add(entry.getKey());
                    }
                }

                for (int i = 0; i < removedKeys.size(); i++) {
                    Logger.w("sn removed:" + removedKeys.get(i));
                    notifyItemRemoved(removedKeys.get(i));
                }
                // One OnListChanged follows all the per-item removals, and it is skipped when
                // nothing expired.
                if (!removedKeys.isEmpty()) {
                    notifyListChanged();
                }
                return;
            }

            if (msg.what == 1) {
                Bundle d = msg.peekData();
                if (d != null) {
                    byte[] packetData = d.getByteArray("packetData");
                    // The packet must be at least 12 bytes long. The text after byte 11 must be
                    // trimmed non-empty JSON, must come with a UDPSrc, and must hold a non-empty
                    // sn. A packet that fails any of these checks is dropped without a broadcast.
                    if (packetData != null && packetData.length >= 12) {
                        String udpMsg = new String(packetData, 12, packetData.length - 12).trim();
                        if (!udpMsg.isEmpty()) {
                            String UDPSrc = d.getString("UDPSrc");
                            if (UDPSrc != null) {
                                Logger.d(String.format("rsp received from %s : %s", UDPSrc, udpMsg));
                                JSONObject result;
                                try {
                                    result = new JSONObject(udpMsg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                String sn = result.optString("sn");
                                final int type = result.optInt("type", DEFAULT_VALUE);
                                final int subtype = result.optInt("subtype", DEFAULT_VALUE);

                                if (sn.isEmpty()) {
                                    return;
                                }

                                // Unsupported types are ignored. For a supported type, the full
                                // JSON is broadcast as OnItemStatusUpdated before addDevice
                                // refreshes the entry, so listeners get the status even when the
                                // device is already in the map.
                                if (SupportedDevices.isSupportedDevice(getContext(), type)) {

                                    notifyItemStatusUpdated(sn, UDPSrc, result.toString());
                                    DeviceInfo deviceInfo = new DeviceInfo(sn, type, subtype);
                                    addDevice(deviceInfo);
                                }
                            }
                        }

                    }
                }
                return;
            }

            if (msg.what == 0) {
                Bundle d = msg.peekData();
                if (d != null) {
                    byte[] packetData = d.getByteArray("packetData");
                    // The packet needs at least 24 bytes. Bytes 12 to 23 are decoded with the
                    // platform default charset and trimmed, so a serial padded with spaces or NUL
                    // bytes comes out short, and a serial made only of padding is rejected.
                    if (packetData == null || packetData.length < 24) {
                        return;
                    }
                    String sn = new String(packetData, 12, 12).trim();
                    if (sn.isEmpty()) {
                        return;
                    }

                    Logger.d(StringUtils.concat("sn received:", sn));

                    String udpMsg = new String(packetData, 24, packetData.length - 24).trim();
                    Logger.d(StringUtils.concat("serviceTest preHandleDiscovered udpMsg = ", udpMsg));
                    // With nothing after the serial, the device is added with type and subtype 0
                    // and no support check. When JSON follows, only a supported type is added, and
                    // a parse error drops the packet.
                    if (udpMsg.isEmpty()) {
                        DeviceInfo deviceInfo = new DeviceInfo(sn, DEFAULT_VALUE, DEFAULT_VALUE);

                        addDevice(deviceInfo);
                    } else {
                        JSONObject result;
                        try {
                            result = new JSONObject(udpMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Logger.d(JsonUtils.appendJson(result, new StringBuilder("serviceTest preHandleDiscovered result = ")));
                        final int type = result.optInt("type", DEFAULT_VALUE);
                        final int subtype = result.optInt("subtype", DEFAULT_VALUE);

                        if (SupportedDevices.isSupportedDevice(getContext(), type)) {
                            DeviceInfo deviceInfo = new DeviceInfo(sn, type, subtype);
                            addDevice(deviceInfo);
                        }
                    }

                }
                return;
            }

            // Decoded the same way as message 0, but the device is only broadcast as
            // OnItemConfiged. It is never put in devices, so it triggers no OnItemAdded and no
            // later removal.
            if (msg.what == 2) {
                Bundle d = msg.peekData();
                if (d != null) {
                    byte[] packetData = d.getByteArray("packetData");

                    if (packetData == null || packetData.length < 24) {
                        return;
                    }

                    String sn = new String(packetData, 12, 12).trim();
                    if (sn.isEmpty()) {
                        return;
                    }

                    Logger.d(StringUtils.concat("sn received:", sn));

                    String udpMsg = new String(packetData, 24, packetData.length - 24).trim();
                    if (udpMsg.isEmpty()) {
                        final DeviceInfo deviceInfo = new DeviceInfo(sn, DEFAULT_VALUE, DEFAULT_VALUE);

                        Intent intent = new Intent();
                        intent.setAction("OnItemConfiged");
                        intent.putExtra("data", deviceInfo);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    } else {
                        JSONObject result;
                        try {
                            result = new JSONObject(udpMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        final int type = result.optInt("type", DEFAULT_VALUE);
                        final int subtype = result.optInt("subtype", DEFAULT_VALUE);

                        if (SupportedDevices.isSupportedDevice(getContext(), type)) {
                            final DeviceInfo deviceInfo = new DeviceInfo(sn, type, subtype);

                            Intent intent = new Intent();
                            intent.setAction("OnItemConfiged");
                            intent.putExtra("data", deviceInfo);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        }
                    }
                }
                return;
            }

            // 获取服务器
            if (msg.what == 3) {

                Bundle d = msg.peekData();
                if (d != null) {
                    byte[] packetData = d.getByteArray("packetData");
                    if (packetData != null && packetData.length >= 12) {
                        String udpMsg = new String(packetData, 12, packetData.length - 12).trim();
                        if (!udpMsg.isEmpty()) {
                            String UDPSrc = d.getString("UDPSrc");
                            if (UDPSrc != null) {
                                Logger.d(String.format("rsp received from %s : %s", UDPSrc, udpMsg));
                                JSONObject result;
                                try {
                                    result = new JSONObject(udpMsg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // optBoolean yields false when get_server is missing. The reply
                                // goes back to the sender's address at port 60002, whatever
                                // lan.udp.port is set to, and any failure while building or
                                // sending it is only printed.
                                boolean getServer = result.optBoolean("get_server");
                                if (getServer) {
                                    String server = NetworkUtils.getServerAddress();
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("server", server);

                                        UdpBroadcaster.sendBroadcast(UDPSrc, 60002, 0, 200, jsonObject.toString());

                                        Logger.i("get_server:" + UDPSrc + ",server:" + server);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }

                    }
                }
            }

            // Posted by the Wi-Fi receiver on disconnect. Each serial gets OnItemRemoved before
            // the map is cleared, followed by a single OnListChanged. An empty map sends nothing.
            if (msg.what == 1000) {
                Logger.w("清空局域网设备列表");
                if (!devices.isEmpty()) {
                    Set<Map.Entry<String, DeviceInfo>> entries = devices.entrySet();
                    for (Map.Entry<String, DeviceInfo> entry : entries) {
                        String sn = entry.getKey();
                        notifyItemRemoved(sn);
                    }
                    devices.clear();
                    notifyListChanged();
                }
            }
        }
    }

    public final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 监听wifi连接状态变化
            if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                return;
            }

            // The receiver is registered without a handler, so onReceive runs on the main thread.
            // It only posts message 1000, which leaves the clearing to the handler thread.
            final Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null == parcelableExtra) {
                return;
            }

            final NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
            final NetworkInfo.State state = networkInfo.getState();
            Logger.i("wifi网络状态:%s", state.toString());
            // Only DISCONNECTED clears the list. Other states, such as CONNECTING, are just
            // logged.
            if (state == NetworkInfo.State.DISCONNECTED) {
                handler.sendEmptyMessage(1000);
            }
        }
    };

    /**
     * Sends the serial, the sender's address and the whole JSON reply as text under the keys sn,
     * UDPSrc and data.
     */
    private void notifyItemStatusUpdated(String sn, String UDPSrc, String result) {
        Intent intent = new Intent();
        intent.setAction("OnItemStatusUpdated");
        intent.putExtra("sn", sn);
        intent.putExtra("UDPSrc", UDPSrc);
        intent.putExtra("data", result);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public final void notifyListChanged() {
        // Copies the values into an ArrayList, which is Serializable and fixed at this moment, so
        // later changes to the map do not alter what listeners receive.
        ArrayList<DeviceInfo> snapshotList = new ArrayList<>(devices.values());
        notifyListUpdated(snapshotList);
    }

    private Context getContext() {
        return this;
    }

    private void notifyListUpdated(ArrayList<DeviceInfo> list) {
        Intent intent = new Intent();
        intent.setAction("OnListChanged");
        intent.putExtra("list", list);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        for (int i = 0; i < list.size(); i++) {
            Logger.d("serviceTest notifyListUpdated sn = " + list.get(i).sn);
        }
    }

    private void notifyItemRemoved(String sn) {
        Intent intent = new Intent();
        intent.setAction("OnItemRemoved");
        intent.putExtra("sn", sn);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * put always replaces the old entry, which resets the timestamp that the sweep checks. Only a
     * serial that was not already present sends OnItemAdded followed by OnListChanged. A repeat
     * sighting with a new type or subtype changes the map without any broadcast.
     */
    public final void addDevice(DeviceInfo deviceInfo) {
        String name = null;
        Logger.d("sn added: sn = " + deviceInfo.sn + "\tname = " + name + "\ttype = " + deviceInfo.type + "\tsubtype = " + deviceInfo.subtype);
        DeviceInfo oldInfo = devices.put(deviceInfo.sn, deviceInfo);
        if (oldInfo == null) {
            Logger.d("sn added: sn = " + deviceInfo.sn + "\tname = " + name + "\ttype = " + deviceInfo.type + "\tsubtype = " + deviceInfo.subtype);
            Intent intent = new Intent();
            intent.setAction("OnItemAdded");
            intent.putExtra("data", deviceInfo);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            notifyListChanged();
        }
    }

    /**
     * Serializable so that it can travel as the data extra and inside the OnListChanged list.
     */
    public static class DeviceInfo implements Serializable {

        public final int type;
        public final int subtype;

        public final String sn;
        /**
         * Taken once at construction from elapsedRealtime, which keeps counting through sleep and
         * ignores wall-clock changes. The sweep compares it against the same clock.
         */
        public final Long timestamp = SystemClock.elapsedRealtime();

        public DeviceInfo(String sn, int type, int subtype) {
            this.type = type;
            this.subtype = subtype;
            this.sn = sn;
        }

        /**
         * Returns the serial when the registered type reports command support, and the type's
         * localized title otherwise.
         */
        public String getDisplayName(Context context) {
            DeviceType dt = DeviceTypeRegistry.getTypeById(type);
            if (dt.isCommandSupported()) {
                return sn;
            }
            return dt.getTitle(context);
        }
    }
}
