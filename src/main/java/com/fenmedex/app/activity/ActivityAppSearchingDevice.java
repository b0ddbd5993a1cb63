/*
 * Runs a device search screen. onCreate binds the views and starts one provisioning attempt, a
 * countdown and three pulsing ring animations. It also subscribes to DeviceAddEvent until destroy.
 * The "nomalMode" extra picks the provisioning path: either a CheckRetryTask scheduled on
 * RetryScheduler's shared static state, or an EsptouchTaskRunnable on a new thread. Devices
 * delivered to deviceReceiver are added to DeviceListAdapter as (serial, display name) pairs,
 * skipping serials already listed, and serials returned for request 161 are shown as added. The
 * searching flag decides whether back asks for confirmation; stopSearching clears it and releases
 * the esptouch task, service binding and receiver, and runs from both the countdown's onFinish and
 * onDestroy.
 */
package com.fenmedex.app.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.DialogClickListener;
import com.fenmedex.app.TaskResultConsumer;
import com.fenmedex.app.application.App;
import com.fenmedex.app.service.LocalDiscoverService;
import com.fenmedex.uehome.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.action.ActionDispatcher;
import app.base.BaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import databinding.ActivityAppSearchingDeviceBinding;
import app.electricityprice.listeners.CountdownStartRunnable;
import app.electricityprice.listeners.DiscoverServiceConnection;
import app.electricityprice.listeners.EsptouchTaskRunnable;
import app.electricityprice.listeners.SearchingDeviceClickListener;

import app.event.DeviceAddEvent;
import com.espressif.iot.esptouch.EsptouchTask;
import util.AppEventHub;
import io.reactivex.rxjava3.core.Observable;
import autodispose2.AutoDisposeConverter;
import autodispose2.ObservableSubscribeProxy;
import com.jaeger.library.StatusBarUtil;
import viewbinding.ViewFinder;
import net.telmemex.CheckRetryTask;
import net.telmemex.RetryScheduler;

public class ActivityAppSearchingDevice extends BaseActivity {
    /**
     * Serves both as the integer 0 and, through `ZERO != 0`, as the boolean false.
     */
    public static final int ZERO = 0;

    /**
     * Cancelled and nulled in onDestroy when set.
     */
    public SearchCountDownTimer countDownTimer;
    /**
     * Started in onCreate with start delays of 0, 1000 and 2000 ms, paused when the countdown
     * finishes and cancelled in onDestroy.
     */
    public AnimatorSet ringAnimationFirst, ringAnimationSecond, ringAnimationThird;
    public ActivityAppSearchingDeviceBinding binding;
    /**
     * Set true by startConfigWireless and false by stopSearching; onBackPressed uses it to choose
     * between a confirmation dialog and finishing.
     */
    public boolean searching = false;
    public LocalDiscoverService.LocalBinder discoverService = null;
    public ServiceConnection serviceConnection = null;
    public final Handler handler = new Handler();
    public DeviceListAdapter deviceAdapter;
    public EsptouchTask esptouchTask;
    /**
     * Used as a set of serials confirmed through request 161, keyed and valued by the same serial;
     * the adapter's addedSerials is pointed at this same map.
     */
    public final HashMap<String, String> serialNumbers = new HashMap<>();

    @Override
    public void setupToolbar() {
        // Passes a status bar alpha of 0 so the status bar is fully translucent over the toolbar.
        StatusBarUtil.setTranslucentForImageView(this, ZERO, getToolbar());
    }

    public final void stopSearching() {
        searching = ZERO != 0;
        if (esptouchTask != null) {
            esptouchTask.interrupt();
        }
        if (discoverService != null) {
            // Only drops the binder reference; the actual unbind goes through serviceConnection
            // below.
            discoverService = null;
        }
        if (serviceConnection != null) {
            // Nulling after the unbind lets a second call, such as onDestroy after onFinish, skip
            // unbindService, which Android rejects for a connection that is no longer bound.
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        // Runs on every call, unlike the guarded steps above.
        LocalBroadcastManager.getInstance(App.instance).unregisterReceiver(deviceReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root must be a LinearLayout because it is cast to one
        // before setContentView.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_app_searching_device, null, false);
        // Reassigned before each lookup, so after a break it still holds the resource that was not
        // found.
        int id;
        // Every required view must exist; a missing one aborts with its resource name.
        missingId:
        {
            id = R.id.button_complete;
            Button buttonComplete = (Button) ViewFinder.findChildViewById(root, id);
            if (buttonComplete == null) {
                break missingId;
            }
            id = R.id.button_restart;
            Button buttonRestart = (Button) ViewFinder.findChildViewById(root, id);
            if (buttonRestart == null) {
                break missingId;
            }
            id = R.id.button_stop;
            Button buttonStop = (Button) ViewFinder.findChildViewById(root, id);
            if (buttonStop == null) {
                break missingId;
            }
            id = R.id.image_led_quick;
            ImageView imageLedQuick = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageLedQuick == null) {
                break missingId;
            }
            id = R.id.image_led_slow;
            ImageView imageLedSlow = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageLedSlow == null) {
                break missingId;
            }
            id = R.id.image_ok;
            ImageView imageOk = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageOk == null) {
                break missingId;
            }
            id = R.id.image_ring0;
            ImageView imageRing0 = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageRing0 == null) {
                break missingId;
            }
            id = R.id.image_ring1;
            ImageView imageRing1 = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageRing1 == null) {
                break missingId;
            }
            id = R.id.image_ring2;
            ImageView imageRing2 = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageRing2 == null) {
                break missingId;
            }
            id = R.id.image_ring3;
            ImageView imageRing3 = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageRing3 == null) {
                break missingId;
            }
            id = R.id.image_ring4;
            ImageView imageRing4 = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageRing4 == null) {
                break missingId;
            }
            id = R.id.image_ring5;
            ImageView imageRing5 = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imageRing5 == null) {
                break missingId;
            }
            id = R.id.layout_complete;
            LinearLayout layoutComplete = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (layoutComplete == null) {
                break missingId;
            }
            id = R.id.layout_stop;
            LinearLayout layoutStop = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (layoutStop == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.text_count_down;
            TextView textCountDown = (TextView) ViewFinder.findChildViewById(root, id);
            if (textCountDown == null) {
                break missingId;
            }
            id = R.id.text_searching;
            TextView textSearching = (TextView) ViewFinder.findChildViewById(root, id);
            if (textSearching == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }
            LinearLayout rootLayout = (LinearLayout) root;
            binding = new ActivityAppSearchingDeviceBinding(rootLayout, buttonComplete, buttonRestart, buttonStop,
                    imageLedQuick, imageLedSlow, imageOk, imageRing0, imageRing1, imageRing2, imageRing3, imageRing4,
                    imageRing5, layoutComplete, layoutStop, recyclerView, textCountDown, textSearching, toolbar);
            setContentView(rootLayout);
            // The subscription is disposed through bindUntilDestroy, and each DeviceAddEvent is
            // handed to a TaskResultConsumer for this activity.
            Observable deviceFoundEvents = AppEventHub.instance.observe(DeviceAddEvent.class);
            ((ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(deviceFoundEvents))
                    .subscribe(new TaskResultConsumer(this));
            // The three buttons share one listener class, told apart by the codes 0, 1 and 2.
            binding.buttonStop.setOnClickListener(new SearchingDeviceClickListener(this, ZERO));
            binding.buttonRestart.setOnClickListener(new SearchingDeviceClickListener(this, 1));//重新搜索
            binding.buttonComplete.setOnClickListener(new SearchingDeviceClickListener(this, 2));
            binding.recyclerView.setHasFixedSize(true);
            // Orientation 1 is vertical, and the list is not reversed.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            deviceAdapter = new DeviceListAdapter();
            deviceAdapter.bindToRecyclerView(binding.recyclerView);
            deviceAdapter.setOnItemClickListener(new ActionDispatcher(this));
            // Posted rather than run inline, so it runs after onCreate returns; onDestroy's
            // removeCallbacksAndMessages drops it if it has not run yet.
            handler.post(new CountdownStartRunnable(this, ZERO));
            startConfigWireless();
            ((AnimationDrawable) binding.imageLedQuick.getDrawable()).start();
            // Pairs ring0/ring3, ring1/ring4 and ring2/ring5 are offset by 1000 ms within a 3000
            // ms cycle, so three waves pulse a third of a cycle apart.
            ringAnimationFirst = createRingAnimator(ZERO, binding.imageRing0, binding.imageRing3);
            ringAnimationFirst.start();
            ringAnimationSecond = createRingAnimator(1000, binding.imageRing1, binding.imageRing4);
            ringAnimationSecond.start();
            ringAnimationThird = createRingAnimator(2000, binding.imageRing2, binding.imageRing5);
            ringAnimationThird.start();
            return;
        }
        // Reached only through a break out of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Asks before abandoning a search; the cancel button only dismisses, and OK goes to
     * DialogClickListener.
     */
    public final void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.cancel_searching) ;
        // Not cancelable, so back or an outside tap cannot dismiss it; only the two buttons close
        // it.
        builder.setCancelable(ZERO != 0);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(this));
        builder.show();
    }

    @Override
    public void onBackPressed() {
        if (searching) {
            showCancelDialog();
        } else {
            finish();
        }
    }

    //设备发现服务回调

    public final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the DeviceInfo serialized under the "data" extra.
            LocalDiscoverService.DeviceInfo deviceInfo = (LocalDiscoverService.DeviceInfo) intent.getSerializableExtra("data");
            // Broadcasts with an empty serial are ignored.
            if (!deviceInfo.sn.isEmpty()) {
                // The do-while advances until a listed pair's serial equals sn. A match leaves the
                // loop and nothing is added, and running out of items adds the device. For
                // example, with [("A",…),("B",…)], sn "B" stops at the second item, while sn "C"
                // exhausts the list and is appended.
                if (deviceAdapter.getData().size() >= 1) {
                    String sn = deviceInfo.sn;
                    Iterator iterator = deviceAdapter.getData().iterator();
                    boolean hasSn = false;
                    do {
                        if (!iterator.hasNext()) {
                            if (!hasSn) {
                                deviceAdapter.addData(Pair.create(deviceInfo.sn, deviceInfo.getDisplayName(context)));
                                return;
                            }
                            return;
                        }
                    } while (!((String) ((Pair) iterator.next()).first).equals(sn));
                    hasSn = true;
                } else {
                    // An empty list cannot hold a duplicate, so the device is added directly.
                    deviceAdapter.addData(Pair.create(deviceInfo.sn, deviceInfo.getDisplayName(context)));
                }
            }

        }
    };

    /**
     * view1 fades from 1 to 0 while scaling from 1 to 4, and view2 fades in from 0 to 1, all over
     * 3000 ms. A repeat count of -1 (INFINITE) keeps every animator looping, so the set never ends
     * on its own; delay only shifts when it starts.
     */
    public final AnimatorSet createRingAnimator(int delay, View view1, View view2) {
        float from = 1.0F;
        float to = 0.0F;
        ObjectAnimator alphaAnim1 = ObjectAnimator.ofFloat(view1, "alpha", new float[]{from, to}).setDuration(3000L);
        alphaAnim1.setRepeatCount(-1);
        ObjectAnimator scaleXAnim1 = ObjectAnimator.ofFloat(view1, "scaleX", new float[]{from, 4.0F}).setDuration(3000L);
        scaleXAnim1.setRepeatCount(-1);
        ObjectAnimator scaleYAnim1 = ObjectAnimator.ofFloat(view1, "scaleY", new float[]{from, 4.0F}).setDuration(3000L);
        scaleYAnim1.setRepeatCount(-1);

        ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(view2, "alpha", new float[]{to, from}).setDuration(3000L);
        alphaAnim2.setRepeatCount(-1);
        // Each cycle jumps back to transparent rather than reversing.
        alphaAnim2.setRepeatMode(ValueAnimator.RESTART);

        AnimatorSet set = new AnimatorSet();
        set.play(alphaAnim1).with(alphaAnim2).with(scaleXAnim1).with(scaleYAnim1);
        set.setStartDelay(delay);
        return set;
    }

    /**
     * Items are Pair(serial, display name); each row is white with an add icon, or grey with an ok
     * icon once its serial is in addedSerials.
     */
    public static class DeviceListAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {
        /**
         * Only containsKey is read. onActivityResult replaces this map with the activity's
         * serialNumbers.
         */
        public HashMap<String, String> addedSerials=new HashMap<>();

        public DeviceListAdapter() {
            super(R.layout.view_recycler_item_search_device, null);
        }

        @Override
        public void convert(BaseViewHolder helper, Pair<String, String> item) {
            // The display name comes from second and the serial from first.
            helper.setText(R.id.text_name, item.second);
            helper.setText(R.id.text_sn, item.first);
            CardView cardView = helper.getView(R.id.card_view);
            //有则说明已经添加
            if (addedSerials.containsKey(item.first)) {
                cardView.setCardBackgroundColor(Color.parseColor("#F2F2F2"));//灰色
                helper.setImageResource(R.id.image_add_status, R.drawable.config_device_icon_ok);
            } else {
                cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                helper.setImageResource(R.id.image_add_status, R.drawable.config_device_icon_add);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK (-1) reply that carries data for request code 161 is handled.
        if ((resultCode == -1) && (data != null) && (requestCode == 161)) {
            //新增设备后获取SN
            String sn = data.getStringExtra("sn");
            serialNumbers.put(sn, sn);
            // Assigning the shared map and then calling notifyDataSetChanged rebinds every row, so
            // convert repaints rows whose serial was just added.
            deviceAdapter.addedSerials = serialNumbers;
            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An inner class, so it updates this activity's binding and adapter directly; its duration and
     * tick interval come from whoever constructs it.
     */
    public class SearchCountDownTimer extends CountDownTimer {
        public SearchCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by truncation: for example, 29,950 ms gives 29 and shows "29s", and
            // 5,400 ms shows "05s".
            int time = (int) (millisUntilFinished / 1000L);
            binding.textCountDown.setText(String.format(Locale.getDefault(), "%02ds", time));
        }

        @Override
        public void onFinish() {
            // Runs first so searching is false and back simply finishes from here on.
            stopSearching();
            binding.textCountDown.setVisibility(View.GONE);
            binding.textSearching.setVisibility(View.GONE);
            binding.imageOk.setVisibility(View.VISIBLE);
            // Paused rather than cancelled, so the rings stay frozen in place until onDestroy
            // cancels them.
            ringAnimationFirst.pause();
            ringAnimationSecond.pause();
            ringAnimationThird.pause();
            // With at least one device listed, the complete layout replaces the stop layout.
            // Otherwise the warning screen opens and this one finishes.
            if (deviceAdapter.getData().size() > 0) {
                binding.layoutStop.setVisibility(View.GONE);
                binding.layoutComplete.setVisibility(View.VISIBLE);
                return;
            }
            Intent intent = new Intent();
            intent.setClass(ActivityAppSearchingDevice.this,ActivityAppDeviceConfigWarning.class) ;
            startActivity(intent);
            finish() ;
        }
    }

    /**
     * Reads "apSsid", "password", "bssid" and "nomalMode" (default false) from the launching
     * intent. In both modes it binds LocalDiscoverService with BIND_AUTO_CREATE and sets searching
     * before choosing a path.
     */
    public final void startConfigWireless() {

        Intent intent = getIntent();
        String ss_id = intent.getStringExtra("apSsid");
        String password = intent.getStringExtra("password");
        String bssid = intent.getStringExtra("bssid");
        boolean nomalMode=intent.getBooleanExtra("nomalMode",false) ;
        serviceConnection = new DiscoverServiceConnection(this);

        bindService(new Intent(this, LocalDiscoverService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        searching = true;
        if (nomalMode){
            Log.i("nomalMode","---"+nomalMode);

            // The SSID is encoded with the platform default charset and stored in RetryScheduler's
            // static fields along with the password.
            RetryScheduler.ssidBytes=ss_id.getBytes();
            Logger.d("--------------------------zhixing ConfigWireless---------------------------");
            RetryScheduler.password=password;
            // Logs each SSID byte as two uppercase hex digits: byte -1 masks to 255, giving "ff"
            // and then "FF", and byte 10 gives "a", padded to "0A".
            byte[] bssidBytes=RetryScheduler.ssidBytes;
            for(byte b:bssidBytes) {
                int value = b & 0xFF;
                String hexString = Integer.toHexString(value);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
               Logger.d("hex.toUpperCase() = " + hexString.toUpperCase());
            }
            if (RetryScheduler.instance == null) {
                RetryScheduler.instance = new RetryScheduler();
            }
            if (RetryScheduler.instance.future != null) {
                RetryScheduler.instance.future.cancel(true);
            }
            // Shared static state: the singleton is created on first use, and any pending future
            // is cancelled with interruption before a new one is scheduled.
            RetryScheduler.retrying = true;

            if (RetryScheduler.instance == null) {
                RetryScheduler.instance = new RetryScheduler();
            }
            RetryScheduler scheduler = RetryScheduler.instance;
            if (scheduler.future != null) {
                scheduler.future.cancel(true);
            }
            // Runs CheckRetryTask once after 1 second on the shared executor; the future is stored
            // so the next call can cancel it.
            scheduler.future = RetryScheduler.executor.schedule(new CheckRetryTask(scheduler), 1, TimeUnit.SECONDS);

        }else {
        try {
            // Android's default charset is UTF-8, so this round trip yields a string equal to
            // ss_id.
            String ssid = new String(ss_id.getBytes(), "UTF-8");
            // Provisioning runs on a new thread rather than the main thread.
            new Thread(new EsptouchTaskRunnable(this, ssid, bssid, password)).start();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // posted countdown start.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Calling this again after onFinish is tolerated because serviceConnection was already
        // nulled.
        stopSearching();
        // The null checks cover an onCreate that threw before the animators were created.
        if (ringAnimationFirst != null) {
            ringAnimationFirst.cancel();
        }
        if (ringAnimationSecond != null) {
            ringAnimationSecond.cancel();
        }
        if (ringAnimationThird != null) {
            ringAnimationThird.cancel();
        }
        super.onDestroy();
    }
}
