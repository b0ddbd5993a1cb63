/*
 * Shows the user's devices and groups in a refreshable list, keeps their status current, and
 * routes taps, child taps and long presses to control, settings, upgrade, binding or menu screens.
 * Device entries come from a one-off RPC in loadDevices. A stream started in onStart polls every
 * four seconds and hands changed responses to a list consumer. A bound discovery service announces
 * nearby devices by local broadcast, and onDevicesDiscovered merges them into the list as entries
 * that are not enabled. onStart and onStop pair the receiver registration, the service binding and
 * the poll subscription.
 */
package app.device;

import android.annotation.SuppressLint;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.ActivityAppDeviceAdd;
import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceUpgrade;
import com.fenmedex.app.ModeSelectListener;
import com.fenmedex.app.adapter.RecyclerAdapter;
import com.fenmedex.app.application.App;
import com.fenmedex.app.exception.UnknownDeviceTypeException;
import com.fenmedex.app.service.LocalDiscoverService;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceOfflineException;
import com.fenmedex.uehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.FlavorLangParams;
import app.banner.BannerUrls;
import app.base.BaseProgressFragment;
import util.AppEventHub;
import app.mappers.ResponseMappers;
import app.helper.RxUtils;
import app.choose.DeviceEntry;
import app.choose.TypedOption;
import thermostat.ErrorHandlingConsumer;
import app.device.thermostat.ThermostatClickListener;
import app.device.thermostat2.DeviceTypeRegistry;
import app.dialog.SnackbarHelper;
import app.error.DeviceStatusParser;
import app.event.DeviceRenameEvent;
import app.event.DeviceAddEvent;
import app.net.JsonRpcClient;
import databinding.DeviceCenterBinding;
import com.orhanobut.logger.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import autodispose2.AutoDisposeConverter;
import autodispose2.MaybeSubscribeProxy;
import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class DeviceCenterFragment extends BaseProgressFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener, View.OnTouchListener, BaseQuickAdapter.OnItemChildClickListener {
    public static final HashMap<String, DeviceEntry> devices = new HashMap<>();
    /**
     * Set while a finger is down or moving on the list and cleared on up or cancel; while it is
     * true, updateDevice reposts itself instead of rebinding rows.
     */
    public boolean touching = false;
    /**
     * Extra tick source merged into the four-second poll, so a value pushed into it triggers an
     * immediate poll; it is set only between onStart and onStop.
     */
    public PublishSubject<Long> pollTrigger;
    public RecyclerAdapter adapter;
    public ActivityResultLauncher<Intent> launcher;
    public DeviceCenterBinding binding;
    /**
     * Binder of the local discovery service; stopDiscovery does nothing while it is null, and
     * onStop clears it.
     */
    public LocalDiscoverService.LocalBinder discoverBinder = null;
    /**
     * Created in onStart to bind the discovery service, then unbound and cleared in onStop, so
     * each start is unbound once.
     */
    public ServiceConnection serviceConnection = null;
    /**
     * Receives local broadcasts with the action registered in onStart and reads the discovered
     * devices from the serializable extra named list.
     */
    public final BroadcastReceiver listChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<LocalDiscoverService.DeviceInfo> device_info = null;
            // A bad extra is logged and dropped and a missing one gives null; in either case the
            // list stays as it is.
            try {
                device_info = (ArrayList<LocalDiscoverService.DeviceInfo>) intent.getSerializableExtra("list");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e("数据错误");
            }
            if (device_info != null) {
                onDevicesDiscovered(device_info);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled results change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // These two codes reload the whole device list and need no result data; every code handled
        // below reads extras, so those results are ignored when data is null.
        if (requestCode == 257) {
            loadDevices();
            return;
        } else if (requestCode == 161) {
            loadDevices();
            return;
        }

        if (data == null) {
            return;
        }


        if (requestCode == 37) {
            // 修改密码
            String dev_id = data.getStringExtra("sn");
            String newPasswd = data.getStringExtra("newPasswd");
            adapter.setDeviceAlias(dev_id, newPasswd);
            Toast.makeText(requireContext(), getString(R.string.text_change_password_success), Toast.LENGTH_SHORT).show();
        } else if (requestCode == 38) {
            // 更改设备名字
            String dev_id = data.getStringExtra("sn");
            String name = data.getStringExtra("name");
            // The new name is applied 200 ms later, posted on the window's decor view so it runs
            // on the UI thread.
            requireActivity().getWindow().getDecorView()
                    .postDelayed(() -> adapter.setDeviceModel(dev_id, name), 200L);
        } else if (requestCode == 6) {
            // The control screen returns the device with its latest status JSON in extra and its
            // model in address; malformed status JSON skips only the status update.
            DeviceEntry d = data.getParcelableExtra("device");
            try {
                adapter.setDeviceStatus(d.name, new JSONObject(d.extra));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapter.setDeviceModel(d.name, d.address);
            // The returned opt picks a follow-up: modifyPassword copies the remark into the alias,
            // bind opens the add screen for this device, and any other value does nothing more.
            String opt = data.getStringExtra("opt");
            if ("modifyPassword".equals(opt)) {
                adapter.setDeviceAlias(d.name, d.remark);
            } else if ("bind".equals(opt)) {
                Intent i = new Intent(requireContext(), ActivityAppDeviceAdd.class);
                i.putExtra("dev_id", d.name);
                startActivity(i);
            }
        } else if (requestCode == 39) {
            String sn = data.getStringExtra("sn");
            // Results under this code come from the upgrade screen opened by an upgrade tap; the
            // device's info entry is set only when a version extra is present.
            if (data.hasExtra("version")) {
                try {
                    JSONObject dev_info = new JSONObject();
                    adapter.setDeviceInfo(sn, dev_info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 3) {
            //修改分组名称
            String id = data.getStringExtra("groupId");
            String name = data.getStringExtra("groupName");
            adapter.setGroupName(id, name);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_device_center, container, false);
        int id = R.id.appbarLayout;
        // Each lookup records its ID before the null check, so the exception names the first
        // missing view; if only the banner is absent, the message names the banner ID.
        AppBarLayout appbarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appbarLayout);
        if (appbarLayout != null) {
            id = R.id.banner;
            Banner banner = (Banner) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.banner);
            if (banner != null) {
                id = R.id.layoutTemp;
                RelativeLayout layoutTemp = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layoutTemp);
                if (layoutTemp != null) {
                    id = R.id.linearLayoutJump;
                    RelativeLayout linearLayoutJump = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linearLayoutJump);
                    if (linearLayoutJump != null) {
                        id = R.id.recycle;
                        RecyclerView recycle = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycle);
                        if (recycle != null) {
                            id = R.id.swipeContainer;
                            SmartRefreshLayout swipeContainer = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    R.id.swipeContainer);
                            if (swipeContainer != null) {
                                id = R.id.textViewCity;
                                TextView textViewCity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textViewCity);
                                if (textViewCity != null) {
                                    id = R.id.textViewTemp;
                                    TextView textViewTemp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textViewTemp);
                                    if (textViewTemp != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            // The layout root must be a CoordinatorLayout, or this
                                            // cast fails.
                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                            binding = new DeviceCenterBinding(root, appbarLayout, banner, layoutTemp,
                                                    linearLayoutJump, recycle, swipeContainer, textViewCity,
                                                    textViewTemp, toolbar);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here keeps a gesture whose up or cancel event never arrived from deferring
        // updateDevice indefinitely.
        touching = false;
        stopDiscovery();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on the application-wide local broadcast manager and removed in onStop, so
        // discovery lists are handled only while the fragment is started.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.instance).registerReceiver(listChangedReceiver, new IntentFilter("OnListChanged"));

        serviceConnection = new DiscoverServiceConnection(this);
        // BIND_AUTO_CREATE creates the discovery service if it is not already running.
        requireContext().bindService(new Intent(requireContext(), LocalDiscoverService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        //启动轮询
        PublishSubject<Long> trigger = PublishSubject.create();

        ((ObservableSubscribeProxy) Observable.merge(trigger, Observable.interval(0L, 4000L, TimeUnit.MILLISECONDS)) // 轮询触发器, 每 4 秒触发一次
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new DeviceCenterMenuListener(this, 2))
                .map(new DeviceCenterMenuListener(this, 3))
                .map(RpcResponseMapper.deviceIdCollector)
                .switchMapSingle(RpcResponseMapper.userDeviceQuery)
                .observeOn(Schedulers.computation())
                .distinctUntilChanged((io.reactivex.rxjava3.functions.BiPredicate) RpcResponseMapper.jsonStringParser)
                .compose(new RxUtils.Transformer<>())
                .to(bindLifecycle()))
                .subscribe(new DeviceListConsumer(this, 2), ErrorHandlingConsumer.PRINT_STACK_TRACE_17);
        // The poll above fires at once, then every 4000 ms, and also on any value pushed into the
        // trigger. Each tick is filtered and mapped on the main thread, collected into device IDs
        // and sent as a query. switchMapSingle drops a query that is still running when the next
        // tick comes. On the computation thread, responses the comparator finds equal to the
        // previous one are dropped. An error prints its stack trace and ends the polling until the
        // next onStart.
        pollTrigger = trigger;
    }

    @Override
    public void onStop() {
        pollTrigger = null;
        if (discoverBinder != null) {
            discoverBinder = null;
        }
        // The null check makes a repeated onStop do nothing here instead of unbinding twice.
        if (serviceConnection != null) {
            requireContext().unbindService(serviceConnection);
            serviceConnection = null;
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.instance).unregisterReceiver(listChangedReceiver);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppEventHub appEventHub = AppEventHub.instance;
        // These subscriptions are made here rather than in onStart, so they follow
        // bindUntilDestroy instead of the start–stop pairing used by the poll.
        appEventHub.observe(DeviceRenameEvent.class).to(bindUntilDestroy()).subscribe(new DeviceListConsumer(this, 0));
        appEventHub.observeSticky(DeviceAddEvent.class).to(bindUntilDestroy()).subscribe(new DeviceListConsumer(this, 1));

        // Results of screens launched through this launcher, such as the device info screen, go to
        // the menu listener with selector 0 rather than to onActivityResult.
        launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new DeviceCenterMenuListener(this, 0));


        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recycle.setHasFixedSize(true);
        binding.recycle.setItemAnimator(new DefaultItemAnimator()); //动画
        binding.recycle.setLayoutManager(linearLayoutManager); //设置LayoutManager

        // With splitting off, a multi-touch gesture is not divided between rows, so two devices
        // cannot be tapped at the same time.
        binding.recycle.setMotionEventSplittingEnabled(false);
        adapter = new RecyclerAdapter(requireContext());
        adapter.bindToRecyclerView(binding.recycle);
        adapter.setEmptyView(R.layout.activity_app_device_center_empty);

        // The header and footer stay visible while the empty view is shown.
        adapter.setHeaderFooterEmpty(true, true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // The list's raw touches feed onTouch, which keeps the touching flag in step with
        // gestures.
        binding.recycle.setOnTouchListener(this);
        View emptyView = adapter.getEmptyView();
        emptyView.findViewById(R.id.imageSearch).setOnClickListener(new ThermostatClickListener(this));

        //SmartRefreshLayout
        SmartRefreshLayout smartRefreshLayout = binding.swipeContainer;
        // Only pull-to-refresh is used; load-more is off, and refreshes go to the menu listener
        // with selector 4.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new DeviceCenterMenuListener(this, 4));


        // 加载在线设备
        loadDevices();

        //获取banner数据
        Banner banner = binding.banner;
        banner.setBannerStyle(1);
        banner.isAutoPlay(true);
        // The banner auto-plays a list that holds a single image URL.
        ArrayList images = new ArrayList();
        images.add(BannerUrls.bannerUrl);
        binding.banner.setImageLoader(new GlideImageBinder(DeviceCenterFragment.this));
        Banner imageBanner = binding.banner;
        imageBanner.setImages(images);
        binding.banner.start();

        binding.toolbar.inflateMenu(R.menu.menu_app_device_center);
        // Toolbar menu selections go to the menu listener with selector 1.
        binding.toolbar.setOnMenuItemClickListener(new DeviceCenterMenuListener(this, 1));

    }

    /**
     * Fetches the user's devices once through the user_get_info RPC of db_agent2, with
     * FlavorLangParams as its JSON parameters. The reply is mapped with DEVICE_LIST before four
     * success handlers run in order.
     */
    public final void loadDevices() {
        JSONObject param = new JSONObject(new FlavorLangParams());
        Single request = JsonRpcClient.defaultClient.callRpcWithJson("db_agent2", "user_get_info", param);
        Single uesrInfoRequest = request.map(ResponseMappers.DEVICE_LIST);
        // retry(5) resubscribes up to five times, so a failing call is tried six times before the
        // error moves on.
        Single pipeLine = uesrInfoRequest
                .retry(5L)
                .doOnSuccess(new DeviceListConsumer(this, 3))
                .doOnSuccess(new DeviceListConsumer(this, 4))
                .doOnSuccess(new DeviceListConsumer(this, 5))
                .doOnSuccess(new DeviceListConsumer(this, 6));
        // The finally action runs once the request ends by success, error or disposal, so it also
        // runs after a failure.
        DeviceCenterMenuListener listener = new DeviceCenterMenuListener(this, 5);
        // A final error goes to its consumer and is then turned into completion, so the bare
        // subscribe below never receives an unhandled error.
        Maybe deviceRequest = pipeLine.doFinally(listener)
                .doOnError(new DeviceListConsumer(this, 7))
                .onErrorComplete();
        ((MaybeSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(deviceRequest)).subscribe();
    }

    /**
     * A device the user has just added opens in its control screen, like a click on its card;
     * the result comes back under code 6. Types without a control screen stay in the list.
     */
    public final void handleAddDevice(DeviceEntry device) {
        // Once the fragment is detached, requireContext would throw, so the new device is not
        // opened.
        if (!isAdded()) {
            return;
        }
        Intent controlIntent = DeviceTypeRegistry.getTypeById(device.level).getMainIntent(requireContext());
        if (controlIntent != null) {
            controlIntent.putExtra("device", device);
            startActivityForResult(controlIntent, 6);
        }
    }

    public final void openDeviceInfo(DeviceEntry device) {
        Intent intent = new Intent();
        intent.setClass(requireContext(), ActivityDeviceInfo.class);
        intent.putExtra("device", device);
        // The floor temperature is passed only for types that have one; a missing temp_floor
        // becomes NaN, and a missing sys_lock becomes 0.
        if (DeviceTypeRegistry.getTypeById(device.level).hasFloorTemp()) {
            intent.putExtra("tempFloor", adapter.getDeviceStatus(device.name).optDouble("temp_floor"));
        }
        intent.putExtra("sysLock", adapter.getDeviceStatus(device.name).optInt("sys_lock"));
        launcher.launch(intent, null);
    }

    public final void handleDeviceClick(RecyclerAdapter.DeviceSection section) {
        // With the device-center menu flag off, device taps do nothing.
        if (!getResources().getBoolean(R.bool.is_enabled_device_center_menu)) {
            return;
        }
        DeviceEntry entry = section.t;
        if (entry == null) {
            return;
        }
        Intent thermostatIntent = DeviceTypeRegistry.getTypeById(entry.level).getMainIntent(requireContext());
        // A type that gives no control-screen intent is reported as an unknown device type.
        if (thermostatIntent == null) {
            SnackbarHelper.showInActivity(requireActivity(), new UnknownDeviceTypeException().getLocalizedMessage());
        } else {
            JSONObject status = adapter.getDeviceStatus(entry.name);
            // Serializing the status into the entry means the entry sent in the intent carries the
            // status last polled for this device.
            entry.extra = status.toString();
            // A parsed status of 0 is shown as offline. Any other value opens the control screen
            // under code 6 for enabled entries, or the add screen for entries that are not
            // enabled.
            if (DeviceStatusParser.parseStatus(status) != 0) {
                if (entry.enabled) {
                    thermostatIntent.putExtra("device", entry);
                    startActivityForResult(thermostatIntent, 6);
                } else {
                    if (!getResources().getBoolean(R.bool.is_enabled_device_center_menu)) {
                        return;
                    }
                    Intent bindIntent = new Intent(requireContext(), ActivityAppDeviceAdd.class);
                    bindIntent.putExtra("dev_id", entry.name);
                    startActivity(bindIntent);
                }
            } else {
                SnackbarHelper.showInActivity(requireActivity(), new DeviceOfflineException().getLocalizedMessage());
            }
        }
    }

    public final void updateDevice(@NonNull JSONObject response) {
        // While the list is being touched, retry after the current touch event
        if (touching) {
            // Each repost checks the flag again, so the update waits one UI-thread turn at a time
            // until the touch ends, holding the response until then.
            requireActivity().getWindow().getDecorView().post(() -> updateDevice(response));
            return;
        }
        try {
            JSONObject devs = response.getJSONObject("dev");
            RecyclerAdapter recyclerAdapter = adapter;
            // The dev object is copied by reparsing its text, so the adapter holds its own
            // instance; a response without dev prints the error and keeps the old statuses.
            recyclerAdapter.deviceStatuses = new JSONObject(devs.toString());
            recyclerAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onDevicesDiscovered(ArrayList<LocalDiscoverService.DeviceInfo> device_info) {
        Logger.d(device_info.toString());
        // 删除列表中之前发现的设备
        for (Iterator<RecyclerAdapter.SectionItem> iterator = adapter.getData().iterator(); iterator.hasNext(); ) {
            RecyclerAdapter.SectionItem item = iterator.next();
            if (item instanceof RecyclerAdapter.DeviceSection) {
                DeviceEntry e = ((RecyclerAdapter.DeviceSection) item).t;
                if (!e.enabled) {
                    iterator.remove();
                }
            }
        }

        // Example: the list holds enabled device A and earlier nearby entry B, and a discovery of
        // A, B and C arrives. B is removed, A is skipped because findDeviceItem finds its serial,
        // and B and C are added as nearby entries.
        for (LocalDiscoverService.DeviceInfo device : device_info) {
            if (adapter.findDeviceItem(device.sn) != null) {
                continue;
            }

            DeviceEntry o = new DeviceEntry(device.sn, device.getDisplayName(requireContext()), device.type, device.subtype, "");
            o.level = device.type;
            // Marking them not enabled lets the next discovery remove them and makes clicks treat
            // them as unbound.
            o.enabled = false;
            adapter.getData().add(new RecyclerAdapter.DeviceSection(o, getString(R.string.label_nearby_devices)));
        }
        // One full refresh follows both passes, since rows were removed from and added to the
        // adapter's data list directly.
        adapter.notifyDataSetChanged();
    }

    public final void stopDiscovery() {
        LocalDiscoverService.LocalBinder binder = this.discoverBinder;
        if (binder != null) {
            binder.service.notifyListChanged();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only device rows react to child taps.
        RecyclerAdapter.SectionItem i = this.adapter.getItem(position);
        if (!(i instanceof RecyclerAdapter.DeviceSection)) {
            return;
        }
        RecyclerAdapter.DeviceSection deviceSection = (RecyclerAdapter.DeviceSection) i;
        DeviceEntry device = deviceSection.t;
        // An entry that is not enabled behaves like a row tap, whichever child was hit.
        if (!device.enabled) {
            handleDeviceClick(deviceSection);
            return;
        }

        // Both children start from the parameter intent, and the subdevice child swaps in the
        // subdevice intent; a type that gives null for the chosen one does nothing.
        if (view.getId() == R.id.gateway_conf || view.getId() == R.id.layout_subdev) {
            Intent intent = DeviceTypeRegistry.getTypeById(device.level).getParamIntent(requireContext());
            if (view.getId() == R.id.layout_subdev) {
                intent = DeviceTypeRegistry.getTypeById(device.level).getSubdevIntent(requireContext());
            }
            if (intent == null) {
                return;
            }
            intent.putExtra("device", device);
            startActivity(intent);
        }


        // The upgrade screen returns under code 39, which onActivityResult handles.
        if (view.getId() == R.id.imageUpgrade) {
            JSONObject deviceInfo = this.adapter.deviceInfos.optJSONObject(device.name);
            if (deviceInfo == null) {
                deviceInfo = new JSONObject();
            }
            Intent intent = new Intent(requireContext(), ActivityDeviceUpgrade.class);
            intent.putExtra("device", device);
            startActivityForResult(intent, 39);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Device rows follow handleDeviceClick. Group rows open the activity their option gives,
        // with the option in the group extra, or show a snackbar when it gives none.
        RecyclerAdapter.SectionItem item = this.adapter.getItem(position);
        if (item instanceof RecyclerAdapter.DeviceSection) {
            handleDeviceClick((RecyclerAdapter.DeviceSection) item);
        } else if (item instanceof RecyclerAdapter.GroupSection) {
            RecyclerAdapter.GroupSection section = (RecyclerAdapter.GroupSection) item;
            TypedOption op = section.t;
            Intent intent = op.option.getActivityIntent();

            if (intent == null) {
                SnackbarHelper.showInActivity(requireActivity(), "分组类型无法识别");
            } else {
                intent.putExtra("group", op);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A device long press is consumed; any other row is cast to a group section, so rows are
        // expected to be one of these two kinds.
        RecyclerAdapter.SectionItem i = this.adapter.getItem(position);
        if (i instanceof RecyclerAdapter.DeviceSection) {
            DeviceEntry device = ((RecyclerAdapter.DeviceSection) i).t;
            // Enabled devices get a dialog menu headed by the device name; entries that are not
            // enabled go straight to the add screen when the menu flag allows it.
            if (device.enabled) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                com.google.android.material.navigation.NavigationView menuView = new com.google.android.material.navigation.NavigationView(requireContext());
                menuView.inflateMenu(R.menu.menu_app_action_device_center_modify_device);


                @SuppressLint("InflateParams") View dialogCustomView = View.inflate(requireContext(), R.layout.view_dialog_menu_device_center, null);
                menuView.addHeaderView(dialogCustomView);
                TextView currentDeviceInfo = dialogCustomView.findViewById(R.id.textDevInfo);
                currentDeviceInfo.setText(device.name);

                builder.setView(menuView);

                //设置是否显示分享设备
                MenuItem shareDevice = menuView.getMenu().findItem(R.id.btn_share_device);
                // Sharing is offered only when the resource flag allows it and the device is the
                // user's own.
                boolean isShow = getResources().getBoolean(R.bool.is_support_share_device) && !device.shared;
                shareDevice.setVisible(isShow);

                // The header and menu listeners are created after show so they receive the open
                // dialog along with the device.
                androidx.appcompat.app.AlertDialog dialog = builder.show();
                currentDeviceInfo.setOnClickListener(new ModeSelectListener(this, dialog, device));
                menuView.setNavigationItemSelectedListener(new DeviceSelectCallback(this, dialog, device));

            } else {

                if (!getResources().getBoolean(R.bool.is_enabled_device_center_menu)) {
                    return false;
                }
                Intent bindIntent = new Intent(requireContext(), ActivityAppDeviceAdd.class);
                bindIntent.putExtra("dev_id", device.name);
                startActivity(bindIntent);
            }

            return true;
        }

        TypedOption op = ((RecyclerAdapter.GroupSection) i).t;
        // Only groups with an index get the group menu; the others leave the long press
        // unconsumed.
        if (op.index != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
            com.google.android.material.navigation.NavigationView menuView = new com.google.android.material.navigation.NavigationView(requireContext());
            menuView.inflateMenu(R.menu.menu_app_action_device_center_modify_group);

            builder.setView(menuView);
            androidx.appcompat.app.AlertDialog dialog = builder.show();
            menuView.setNavigationItemSelectedListener(new DeviceSelectCallback(this, dialog, op));
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false below leaves scrolling and clicks to the list; this method only records
        // whether a gesture is in progress.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                break;
        }
        return false;
    }

}
