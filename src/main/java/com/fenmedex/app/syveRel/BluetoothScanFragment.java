/*
 * Shows Bluetooth LE devices found by BleScanner in a list under a spinning search header, and
 * opens the Wi-Fi setup screen for a chosen device. onStart asks for BLUETOOTH_SCAN and
 * BLUETOOTH_CONNECT on API 31+, or for fine location below that, and the results go to
 * DeviceListListener instances. onViewCreated builds the list, registers the enable-Bluetooth
 * launcher and creates the scanner with scanErrorCallback; onStop stops scanning. Found devices
 * are appended once per MAC address, and the scanner's adapter-off error becomes a system prompt
 * to enable Bluetooth. startScan also runs a one-second ticker whose items go to
 * ConfigEventConsumer.
 */
package com.fenmedex.app.syveRel;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import com.fenmedex.uehome.databinding.FragmentBluetoothScanDeviceBinding;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmedex.app.syveRel.excetion.BleUnauthorizedException;
import com.fenmedex.uehome.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.base.BaseProgressFragment;
import app.syverel.listener.DeviceListListener;
import app.syverel.listener.ConfigEventConsumer;
import app.device.thermostat2.DeviceTypeRegistry;
import app.dialog.SnackbarHelper;
import app.event.DeviceAddEvent;
import util.AppEventHub;
import util.EditTextUtils;
import helper.MultiPermissionHelper;
import permission.PermissionHelper;
import helper.PermissionMapConsumer;
import io.reactivex.rxjava3.core.Observable;

import autodispose2.AutoDisposeConverter;
import autodispose2.ObservableSubscribeProxy;

public class BluetoothScanFragment extends BaseProgressFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Permission path below API 31; its result handler is DeviceListListener with code 0.
     */
    public final PermissionHelper locationPermissionHelper = new PermissionHelper(this, new DeviceListListener(this, 0));


    /**
     * Permission path on API 31+, handled by DeviceListListener with code 1.
     */
    public final MultiPermissionHelper bluetoothPermissionHelper = new MultiPermissionHelper(this, new DeviceListListener(this, 1));


    public FragmentBluetoothScanDeviceBinding binding;
    public DeviceListAdapter adapter;
    public BleScanner scanner;
    public final HashMap<String, String> deviceNames = new HashMap<>();
    /**
     * Set in onViewCreated and launched from scanErrorCallback; its result goes to
     * DeviceListListener with code 2.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> enableBluetoothLauncher;
    /**
     * Kept so onDestroyView can cancel the endless header rotation.
     */
    private ObjectAnimator rotationAnim;

    public final BleScanner.ScanErrorCallback scanErrorCallback = new BleScanner.ScanErrorCallback() {
        @Override
        public void onError(Exception ex) {
            // BleScanner reports a switched-off adapter as BleUnauthorizedException, so this asks
            // the system to turn Bluetooth on instead of showing a message.
            if (ex instanceof BleUnauthorizedException) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBluetoothLauncher.launch(intent);
                return;
            }
            // Every other error, including a raw scan failure code, is shown as a snackbar with
            // its localized message.
            SnackbarHelper.showInActivity(getActivity(), ex.getLocalizedMessage());
        }

        @Override
        public void onDeviceFound(BleScanner.BleDeviceInfo deviceInfo) {
            // A linear search by MAC address keeps each address in the list once, independently of
            // the scanner's own check.
            boolean isExist = false;
            List<BleScanner.BleDeviceInfo> list = adapter.getData();
            String currentSn = deviceInfo.device.getAddress();

            for (BleScanner.BleDeviceInfo data : list) {
                if (data.device.getAddress().equals(currentSn)) {
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                adapter.addData(deviceInfo);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        final View view = inflater.inflate(R.layout.fragment_bluetooth_scan_device, container, false);

        int id = R.id.recycler_view;
        // Binds by hand: a layout without recycler_view fails here with the resource name in the
        // message.
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The layout root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout rootView = (ConstraintLayout) view;
        binding = new FragmentBluetoothScanDeviceBinding(rootView, recyclerView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        int version = Build.VERSION.SDK_INT;

        if (version >= 31) {
            String[] permissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
            if (version >= 23 && version >= 31) {
                // The request is launched only while the helper's caller is still reachable and
                // attached to an activity; otherwise nothing is asked this time.
                androidx.activity.result.ActivityResultCaller caller = bluetoothPermissionHelper.callerRef.get();
                if (caller != null && (caller instanceof Activity ? (Activity) caller
                        : caller instanceof Fragment ? ((Fragment) caller).getActivity() : null) != null) {
                    bluetoothPermissionHelper.permissionLauncher.launch(permissions);
                }
            } else {
                // 低版本系统无需运行时申请，直接回调结果
                HashMap<String, Boolean> results = new HashMap<>();
                Arrays.stream(permissions).forEach(new PermissionMapConsumer(results));
                bluetoothPermissionHelper.resultCallback.onActivityResult(results);
            }
        } else {
            // Below API 31, fine location is requested instead, through the single-permission
            // helper.
            locationPermissionHelper.request(23, 30, Manifest.permission.ACCESS_FINE_LOCATION, null);
        }
    }

    @Override
    public void onStop() {
        // Scanning stops whenever the fragment stops; stopScan handles a scanner that was never
        // created.
        stopScan();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The animator repeats forever and holds the header image, so it is cancelled and dropped
        // with the view.
        if (rotationAnim != null) {
            rotationAnim.cancel();
            rotationAnim = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // DeviceAddEvent posts from the app-wide hub reach ConfigEventConsumer with code 0 until
        // the fragment is destroyed.
        Observable events = AppEventHub.instance.observe(DeviceAddEvent.class);
        ((ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(events)).subscribe(new ConfigEventConsumer(this, 0));

        // 开启蓝牙请求的回调句柄
        enableBluetoothLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new DeviceListListener(this, 2));


        // 设置 recycler view
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setMotionEventSplittingEnabled(false);

        // 设置 adapter
        adapter = new DeviceListAdapter(null);
        // The adapter starts with an empty list; devices arrive only through addData in
        // onDeviceFound.
        adapter.bindToRecyclerView((RecyclerView) binding.recyclerView);

        // 设置列表 Head

        View headView = LayoutInflater.from(requireContext()).inflate(R.layout.view_recycler_head_searching, null, false);

        ConstraintLayout rootView = (ConstraintLayout) headView;
        // The header's spinning image is required; a header layout without it fails here.
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(headView, R.id.image);

        if (imageView == null) {
            int id = R.id.image;
            String name = headView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        adapter.setHeaderView(rootView);

        // 设置旋转动画
        rotationAnim = ObjectAnimator.ofFloat(imageView, "rotation", 0, 360);
        // One full turn every 1500 ms at constant speed, repeated until onDestroyView cancels it.
        rotationAnim.setDuration(1500);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.setRepeatCount(Animation.INFINITE);
        rotationAnim.start();

        // 列表 item 点击事件
        adapter.setOnItemClickListener(new DeviceListListener(this, 3));
        // Clicks on a row's add button, registered in convert, go to DeviceListListener with code
        // 4.
        adapter.setOnItemChildClickListener(new DeviceListListener(this, 4));

        Context context = requireContext();
        // Created after the launcher is registered, so the launcher exists before any scanner
        // error can arrive; scanning starts only when startScan is called.
        scanner = new BleScanner(context);

        scanner.setScanErrorCallback(scanErrorCallback);

    }


    // 配置指定设备
    public final void openDeviceConfig(BleScanner.BleDeviceInfo deviceInfo) {
        // Passes the serial, the advertised type and the BluetoothDevice, which travels as a
        // Parcelable extra.
        Intent intent = new Intent(getActivity(), ActivityWiFiSyveRel.class);
        intent.putExtra("sn", deviceInfo.sn);
        intent.putExtra("type", deviceInfo.type);
        intent.putExtra("bluetoothDevice", deviceInfo.device);
        startActivity(intent);
    }

    // 开始扫描
    public final void startScan() {
        // Starts the scan and a ticker that emits at once and then every second. The ticker ends
        // when DeviceListListener code 5 returns false, quietly on an error, or when the lifecycle
        // binding disposes it. Each tick goes to ConfigEventConsumer with code 1.
        scanner.startScan();
        // 每秒触发一次
        ((ObservableSubscribeProxy) Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeWhile(new DeviceListListener(this, 5))
                .onErrorResumeWith(Observable.empty())
                .compose(new EditTextUtils.Transformer<>())
                .to(bindLifecycle()))
                .subscribe(new ConfigEventConsumer(this, 1));
    }

    // 停止扫描
    public final void stopScan() {
        // The scanner exists only after onViewCreated, and onStop can run without it.
        if (scanner != null) {
            scanner.stopScan();
        }
    }

    public class DeviceListAdapter extends BaseQuickAdapter<BleScanner.BleDeviceInfo, BaseViewHolder> {

        /**
         * Rows whose serial is a key here show grey with a disabled add button; nothing in this
         * adapter fills the map.
         */
        public HashMap<String, String> addedSns = new HashMap<>();

        public DeviceListAdapter(List<BleScanner.BleDeviceInfo> list) {
            super(R.layout.view_recycler_item_search_bluetooth_device, list);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BleScanner.BleDeviceInfo bleDeviceInfo) {
            // Registers the add button so its clicks reach the item child listener set in
            // onViewCreated.
            baseViewHolder.addOnClickListener(R.id.button_add);
            baseViewHolder.setText(R.id.text_name,
                    DeviceTypeRegistry.getTypeById(bleDeviceInfo.type).getTitle(BluetoothScanFragment.this.getContext()));
            baseViewHolder.setText(R.id.text_sn, bleDeviceInfo.sn);
            CardView cardView = baseViewHolder.getView(R.id.card_view);
            Button button = baseViewHolder.getView(R.id.button_add);
            // Both branches set the colour and the button state because rows are recycled; a row
            // reused from an added device would otherwise stay grey and disabled.
            if (addedSns.containsKey(bleDeviceInfo.sn)) {
                cardView.setCardBackgroundColor(Color.parseColor("#F2F2F2"));
                button.setEnabled(false);
            } else {
                cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                button.setEnabled(true);
            }
        }
    }
}
