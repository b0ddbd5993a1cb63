/*
 * Shows the user's devices and groups in a list, keeps their live status and nearby discovered
 * devices in sync, and sends taps to control, info, binding, gateway, upgrade and group screens. Q
 * builds the list, subscribes to bus events and loads account data through refreshDevices. O binds
 * LocalDiscoverService and registers the OnListChanged receiver that feeds updateNearbyDevices,
 * and P releases what O acquired. Screens started with a request code report back through A, which
 * either patches adapter entries in place or reloads. The touching flag, kept by onTouch, makes
 * updateDevices defer status swaps while a finger is on the list.
 */
package com.fenmedex.app.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import banner.BannerImages;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.ActivityAppDeviceAdd;
import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceUpgrade;
import com.fenmedex.app.adapter.RecyclerAdapter;
import com.fenmedex.app.application.App;
import com.fenmedex.app.exception.UnknownDeviceTypeException;
import com.fenmedex.app.service.LocalDiscoverService;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceOfflineException;
import com.fenmedex.uehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import device.DeviceType;

import e7.i_2;

import event.DeviceListEvent;
import event.DeviceStatusEvent;

import h7.g_2;

import i1.k_2;
import i1.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import log.Logger;

import model.Device;
import model.Group;

import n6.n_2;
import n6.r0_2;
import n6.t1_2;

import org.json.JSONException;
import org.json.JSONObject;

import rpc.RpcClient;

import rx.RxBus;
import rx.RxUtils;

import status.DeviceStatus;

import ui.Prompt;

/**
 * Acts as its own item click, long click, child click and touch listener; Q registers it on the
 * adapter and the RecyclerView.
 */
public class FragmentAppDeviceCenter
        extends BaseFragment
        implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        View.OnTouchListener,
        BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.textViewTemp)
    public TextView mTextViewTemp;

    @BindView(R.id.textViewCity)
    public TextView mTextViewCity;

    @BindView(R.id.layoutTemp)
    public RelativeLayout mLayoutTemp;

    @BindView(R.id.recycle)
    public RecyclerView mRecycle;

    @BindView(R.id.swipeContainer)
    public SmartRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.linearLayoutJump)
    public RelativeLayout linearLayoutJump;

    @BindView(R.id.banner)
    public Banner mBanner;

    public static final HashMap<String, Device> devices = new HashMap<>();
    public androidx.activity.result.d_2<Intent> intentLauncher;
    /**
     * Set by onTouch on down or move and cleared on up or cancel (and in M), so it is true only
     * during an active gesture on the list.
     */
    public boolean touching = false;

    public Unbinder unbinder;
    public RecyclerAdapter adapter;
    /**
     * Holds the subject created in O and is dropped in P; it stays null until O has run.
     */
    public q9.c_2<Long> timerSubscription;
    public LocalDiscoverService.DiscoverBinder discoverBinder = null;
    /**
     * Created in O and set back to null in P after unbinding, so the null check in P keeps a
     * second P from unbinding twice.
     */
    public ServiceConnection serviceConnection = null;

    /**
     * Registered for "OnListChanged" in O and unregistered in P, so nearby updates arrive only
     * between those two calls.
     */
    public final BroadcastReceiver listChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<LocalDiscoverService.DiscoveredDevice> list = null;
            try {
                // If the extra is missing or of another type, the failure is logged and list stays
                // null, so the broadcast is ignored.
                list = (ArrayList<LocalDiscoverService.DiscoveredDevice>) intent.getSerializableExtra("list");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("数据错误");
            }

            if (list != null) {
                // add to adapter if not shown
                FragmentAppDeviceCenter.this.updateNearbyDevices(list);
            }
        }
    };

    @Override
    public void A(int requestCode, int resultCode, Intent data) {
        super.A(requestCode, resultCode, data);

        // Any result other than RESULT_OK is dropped before the request code is checked, so a
        // cancelled screen never touches the list.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Codes 257 and 161 reload everything and are handled before the null-data check, because
        // they need nothing from the returned Intent.
        if (requestCode == 257) {
            refreshDevices();
            return;
        }

        if (requestCode == 161) {
            refreshDevices();
            return;
        }

        if (data == null) {
            return;
        }

        if (requestCode == 37) {
            String sn = data.getStringExtra("sn");
            String passwd = data.getStringExtra("newPasswd");
            adapter.updatePassword(sn, passwd);
            Toast.makeText(W(), t(R.string.text_change_password_success), Toast.LENGTH_SHORT).show();

        } else if (requestCode == 38) {
            // 设备重命名
            String sn = data.getStringExtra("sn");
            String name = data.getStringExtra("name");
            // The rename is applied 200 ms later through a runnable posted on the decor view, not
            // directly here.
            V().getWindow().getDecorView().postDelayed(new androidx.emoji2.text.e_2(this, sn, name), 200L);

        } else if (requestCode == 6) {
            Device device = data.getParcelableExtra("device");
            try {
                // The returned status string is parsed back into the adapter; if it is not valid
                // JSON the status update is skipped but the name and option handling below still
                // run.
                adapter.updateStatus(device.sn, new JSONObject(device.status));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            adapter.updateName(device.sn, device.name);

            String action = data.getStringExtra("opt");
            if ("modifyPassword".equals(action)) {
                adapter.updatePassword(device.sn, device.password);
            } else if ("bind".equals(action)) {
                // 跳转到绑定页面
                Intent intent = new Intent(W(), ActivityAppDeviceAdd.class);
                intent.putExtra("dev_id", device.sn);
                d0(intent);
            }

        } else if (requestCode == 39) {
            String sn = data.getStringExtra("sn");
            if (data.hasExtra("version")) {
                try {
                    adapter.updateUpgradeInfo(sn, new JSONObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 3) {
            String gid = data.getStringExtra("groupId");
            String gname = data.getStringExtra("groupName");
            adapter.updateGroupName(gid, gname);
        }
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_app_device_center, container, false);
        // The Unbinder returned here is what G later uses to clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void G() {
        E = true;
        unbinder.unbind();
    }

    @Override
    public void L() {
        E = true;
    }

    @Override
    public void M() {
        E = true;
        touching = false;
        stopDiscovery();
    }

    @Override
    public void O() {
        E = true;

        // Pairs with the unregister in P; the same receiver instance must be used for both calls.
        z0.a_2.a(App.context).b(listChangedReceiver, new IntentFilter("OnListChanged"));

        serviceConnection = new h7.h_2(this);
        // BIND_AUTO_CREATE starts LocalDiscoverService if it is not already running.
        W().bindService(new Intent(W(), LocalDiscoverService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        q9.c_2<Long> subject = new q9.c_2<>();
        ((l_2) x8.l_2.w(subject, x8.l_2.u(0L, 4000L, TimeUnit.MILLISECONDS))
                .x(w8.b_2.a())
                .s(new h7.e_2(this, 2))
                .v(new h7.e_2(this, 3))
                .v(i_2.h)
                .F(e7.f_2.f)
                .x(p9.a_2.a)
                .p(e7.h_2.f)
                .m(new RxUtils.Transformer<>())
                .J(bindToVisibleLifecycle()))
                .e(new h7.f_2(this, 2), n6.d_2.x);
        // Only the subject is kept; the subscription itself is tied to bindToVisibleLifecycle.
        timerSubscription = subject;
    }

    @Override
    public void P() {
        timerSubscription = null;
        if (discoverBinder != null) {
            discoverBinder = null;
        }
        if (serviceConnection != null) {
            // Unbinding here balances the bindService in O.
            W().unbindService(serviceConnection);
            serviceConnection = null;
        }
        z0.a_2.a(App.context).d(listChangedReceiver);
        E = true;
    }

    @Override
    public void Q(View view, Bundle savedInstanceState) {

        RxBus bus = RxBus.instance;
        // Both subscriptions are bound to bindToLifecycle; the status one is sticky, so the last
        // DeviceStatusEvent posted before this point is delivered at once.
        bus.observe(DeviceListEvent.class).J(bindToLifecycle()).g(new h7.f_2(this, 0));
        bus.observeSticky(DeviceStatusEvent.class).J(bindToLifecycle()).g(new h7.f_2(this, 1));

        this.intentLauncher = h(new c.d_2(), new h7.e_2(this, 0));

        // 检查 Fragment 已附加到上下文
        W();
        // A vertical, non-reversed list of device and group rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        mRecycle.setHasFixedSize(true);
        mRecycle.setItemAnimator(new androidx.recyclerview.widget.l_2());
        mRecycle.setLayoutManager(layoutManager);
        // With splitting off, one gesture goes to a single child, which keeps the single touching
        // flag meaningful.
        mRecycle.setMotionEventSplittingEnabled(false);

        Context context = W();

        adapter = new RecyclerAdapter(context);
        adapter.bindToRecyclerView(mRecycle);
        adapter.setEmptyView(R.layout.activity_app_device_center_empty);
        // The empty view stays visible together with the header and footer when there is no data.
        adapter.setHeaderFooterEmpty(true, true);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mRecycle.setOnTouchListener(this);

        View im = adapter.getEmptyView().findViewById(R.id.imageSearch);
        // The search image inside the empty view is the only action offered when the list is
        // empty.
        im.setOnClickListener(new r0_2(this));

        mSwipeRefreshLayout.b0 = true;
        mSwipeRefreshLayout.F = false;
        mSwipeRefreshLayout.e0 = new h7.e_2(this, 4);

        // The first load happens as soon as the views are set up, without waiting for a pull.
        refreshDevices();

        mBanner.h = 1;
        mBanner.k = true;

        ArrayList arrayList = new ArrayList<>();
        // The banner gets a single default image.
        arrayList.add(BannerImages.DEFAULT);

        mBanner.L = new g_2(this);
        mBanner.z = arrayList;
        mBanner.t = arrayList.size();
        mBanner.e();

        // Inflate menu to toolbar
        mToolbar.n(R.menu.menu_app_device_center);
        mToolbar.setOnMenuItemClickListener(new h7.e_2(this, 1));
    }

    public final void refreshDevices() {
        r6.l_2 params = new r6.l_2();
        JSONObject jsonObject = new JSONObject(params);
        x8.f_2 request = RpcClient.instance.call("db_agent2", "user_get_info", jsonObject);
        // Calls user_get_info on db_agent2 and passes the reply through handlers 3 to 6 of h7.f_2
        // in order, so each handler receives the previous one's output.
        x8.f_2 result = new g9.i_2<>(request, t1_2.k).n(5L, b9.a_2.f).i(new h7.f_2(this, 3)).i(new h7.f_2(this, 4)).i(new h7.f_2(this, 5)).i(new h7.f_2(this, 6));
        h7.e_2 callback = new h7.e_2(this, 5);
        // Handler 5 of h7.e_2 and handler 7 of h7.f_2 are attached last, and the chain only runs
        // once subscribed through bindToLifecycle below.
        result = new g9.d_2<>(result, callback).g(new h7.f_2(this, 7)).m();
        ((k_2) ((i1.d_2) bindToLifecycle()).b(result)).d();
    }

    public final void openDeviceInfo(Device device) {
        Intent intent = new Intent();
        intent.setClass(W(), ActivityDeviceInfo.class);
        intent.putExtra("device", device);

        // Only types that report floor temperature get the extra.
        if (DeviceType.from(device.type).hasFloorTemperature()) {
            JSONObject json = adapter.deviceStatus.optJSONObject(device.sn);
            if (json == null) {
                json = new JSONObject();
            }
            // optDouble returns NaN when temp_floor is absent, so a device with no cached status
            // sends NaN to the info screen.
            double temperatureFloor = json.optDouble("temp_floor");
            intent.putExtra("tempFloor", temperatureFloor);
        }

        // Started through intentLauncher rather than with a request code, so A does not see its
        // result.
        intentLauncher.a(intent, null);
    }

    public final void onDeviceClicked(RecyclerAdapter.DeviceEntry item) {
        // When the resource flag is off, taps on device rows do nothing.
        if (!s().getBoolean(R.bool.is_enabled_device_center_menu)) {
            return;
        }

        Device device = item.t;
        if (device == null) {
            return;
        }

        // A device type with no control screen gets a prompt instead of a launch.
        Intent intent = DeviceType.from(device.type).getControlIntent(W());
        if (intent == null) {
            UnknownDeviceTypeException e = new UnknownDeviceTypeException();
            Prompt.show(V(), e.getLocalizedMessage());
            return;
        }

        // Status comes from the adapter's cache, falling back to an empty object, and is written
        // into device.status so the control screen starts from it.
        JSONObject json = adapter.deviceStatus.optJSONObject(device.sn);
        if (json == null) {
            json = new JSONObject();
        }
        device.status = json.toString();

        // An online state of 0 stops the launch with an offline prompt, even for unbound devices.
        if (DeviceStatus.getOnlineState(json) == 0) {
            DeviceOfflineException e1 = new DeviceOfflineException();
            Prompt.show(V(), e1.getLocalizedMessage());
            return;
        }

        // Unbound rows (such as nearby discoveries) open the binding screen with the serial number
        // instead of the control screen.
        if (!device.bound) {

            if (!s().getBoolean(R.bool.is_enabled_device_center_menu)) {
                return;
            }

            // 未绑定的设备跳转到绑定界面
            Intent intent1 = new Intent(W(), ActivityAppDeviceAdd.class);
            intent1.putExtra("dev_id", device.sn);
            d0(intent1);
            return;
        }

        intent.putExtra("device", device);
        // Request code 6 sends the result to the code-6 branch of A, which copies status, name and
        // password back into the adapter.
        e0(intent, 6);
    }

    private void updateNearbyDevices(ArrayList<LocalDiscoverService.DiscoveredDevice> discoverList) {
        Logger.debug(discoverList.toString());

        // 移除之前添加的未绑定设备
        Iterator<RecyclerAdapter.Entry> iterator = adapter.getData().iterator();
        while (iterator.hasNext()) {
            RecyclerAdapter.Entry entry = iterator.next();
            if (!(entry instanceof RecyclerAdapter.DeviceEntry) || ((RecyclerAdapter.DeviceEntry) entry).t.bound) {
                continue;
            }
            iterator.remove();
        }

        for (LocalDiscoverService.DiscoveredDevice item : discoverList) {
            // A serial number already in the adapter, bound or not, is never added twice.
            if (adapter.findDevice(item.sn) != null) {
                // 已在列表中的设备则忽略
                continue;
            }
            Device device = new Device(item.sn, item.getName(W()), item.type, item.version, "");
            // Marked unbound so taps and long presses send it to the binding screen.
            device.bound = false;
            adapter.getData().add(new RecyclerAdapter.DeviceEntry(device, t(R.string.label_nearby_devices)));
        }
        // One full refresh after all removals and additions, rather than per-row notifications.
        adapter.notifyDataSetChanged();
    }

    public final void updateDevices(JSONObject json) {
        // While a finger is down, the new status is handed to a runnable posted on the decor view
        // instead of replacing adapter data mid-gesture.
        if (touching) {
            V().getWindow().getDecorView().post(new v0.a_2(this, json));
            return;
        }

        try {
            json = json.getJSONObject("dev");
            // Copies the "dev" object through a string round trip so the adapter keeps its own
            // instance; if "dev" is missing the exception is printed and the old status stays.
            adapter.deviceStatus = new JSONObject(json.toString());
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void stopDiscovery() {
        // Does nothing until a binder has been stored in discoverBinder.
        if (discoverBinder != null) {
            discoverBinder.stopDiscovery();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RecyclerAdapter.Entry item = (RecyclerAdapter.Entry) this.adapter.getItem(position);
        if (!(item instanceof RecyclerAdapter.DeviceEntry)) {
            return;
        }

        RecyclerAdapter.DeviceEntry device = (RecyclerAdapter.DeviceEntry) item;
        Device value = device.t;

        // Any child tap on an unbound row behaves like tapping the row itself.
        if (!value.bound) {
            onDeviceClicked(device);
            return;
        }

        // Gateway and sub-device views open the gateway screen only when the device type provides
        // one.
        if (view.getId() == R.id.gateway_conf || view.getId() == R.id.layout_subdev) {
            Intent intent = DeviceType.from(value.type).getGatewayIntent(W());
            if (intent == null) {
                return;
            }
            intent.putExtra("device", value);
            d0(intent);
        }
        // Checked separately from the gateway case, so it runs independently of the branch above.
        if (view.getId() == R.id.imageUpgrade) {
            RecyclerAdapter recyclerAdapter = this.adapter;
            JSONObject json = recyclerAdapter.upgradeInfo.optJSONObject(value.sn);
            if (json == null) {
                json = new JSONObject();
            }

            Intent intent = new Intent(W(), ActivityDeviceUpgrade.class);
            intent.putExtra("device", value);
            // Request code 39 brings the result back to the upgrade branch of A.
            e0(intent, 39);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecyclerAdapter.Entry item = (RecyclerAdapter.Entry) this.adapter.getItem(position);
        if (item instanceof RecyclerAdapter.DeviceEntry) {
            onDeviceClicked((RecyclerAdapter.DeviceEntry) item);
        } else if (item instanceof RecyclerAdapter.GroupEntry) {
            Group group = ((RecyclerAdapter.GroupEntry) item).t;
            // A group type with no screen gives a prompt instead of a launch.
            Intent intent = group.type.createIntent();
            if (intent == null) {
                Prompt.show(V(), "分组类型无法识别");
                return;
            }
            intent.putExtra("group", group);
            d0(intent);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        RecyclerAdapter.Entry entry = (RecyclerAdapter.Entry) this.adapter.getItem(position);
        // Any non-device entry is treated as a group here, so the adapter is expected to hold only
        // device and group entries.
        if (!(entry instanceof RecyclerAdapter.DeviceEntry)) {
            // 分组项
            Group group = ((RecyclerAdapter.GroupEntry) entry).t;
            // Groups with an empty id get no menu and the long press is not consumed.
            if (!group.id.isEmpty()) {
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(W());

                a5.i_2 cardMenuView = new a5.i_2(W());
                cardMenuView.c(R.menu.menu_app_action_device_center_modify_group);
                builder.a.r = cardMenuView;
                androidx.appcompat.app.b_2 dialog = builder.j();

                cardMenuView.setNavigationItemSelectedListener(new h7.b_2(this, dialog, group));
                return true;
            }
            return false;
        }

        Device device = ((RecyclerAdapter.DeviceEntry) entry).t;
        if (device.bound) {
            // 已配网设备
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(W());

            a5.i_2 cardMenuView = new a5.i_2(W());
            cardMenuView.c(R.menu.menu_app_action_device_center_modify_device);
            View headerView = View.inflate(W(), R.layout.view_dialog_menu_device_center, null);
            // The header showing the serial number is added above the menu, and the menu's top
            // padding is removed.
            cardMenuView.h.c.addView(headerView);
            cardMenuView.h.b.setPadding(0, 0, 0, cardMenuView.h.b.getPaddingBottom());
            TextView textDevInfo = headerView.findViewById(R.id.textDevInfo);
            textDevInfo.setText(device.sn);
            builder.a.r = cardMenuView;

            MenuItem item = cardMenuView.getMenu().findItem(R.id.btn_share_device);
            boolean isSupportShare = FragmentAppDeviceCenter.this.s()
                    .getBoolean(R.bool.is_support_share_device);
            // Sharing is offered only when role is 0 and the share resource flag is true; for
            // example role 1 always hides it.
            item.setVisible(device.role == 0 && isSupportShare);

            androidx.appcompat.app.b_2 dialog = builder.j();

            // Tapping the serial number header and choosing a menu item both receive the dialog
            // and device, so each can act on them.
            textDevInfo.setOnClickListener(new n_2(this, dialog, device));
            cardMenuView.setNavigationItemSelectedListener(new h7.b_2(this, dialog, device));
        } else {
            // 未配网设备
            if (!s().getBoolean(R.bool.is_enabled_device_center_menu)) {
                // With the menu flag off, the long press on an unbound row is not consumed.
                return false;
            }

            // 未绑定的设备跳转到绑定界面
            Intent intent = new Intent(W(), ActivityAppDeviceAdd.class);
            intent.putExtra("dev_id", device.sn);
            d0(intent);
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                touching = true;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                touching = false;
                break;
            }
        }
        // Returns false so the RecyclerView still handles scrolling and clicks; the listener only
        // records gesture state.
        return false;
    }
}
