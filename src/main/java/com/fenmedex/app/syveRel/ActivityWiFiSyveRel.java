/*
 * Screen that collects Wi-Fi details for a Bluetooth-provisioned device and manages the
 * permissions and BLE connection that process needs. The constructor creates one permission helper
 * for location and one for Bluetooth. onStart asks for location each time the screen becomes
 * visible, and requestBluetoothPermission chooses the permission by API level. onCreate inflates
 * the layout, checks that each required view exists, wires two buttons to ConfigClickListener,
 * restores the remember-password checkbox and builds deviceInfo from the launching intent.
 * bleManager is assigned in this class only to null in onDestroy, where its BlufiClient is closed;
 * connectCallback shows connection errors in a dialog.
 */
package com.fenmedex.app.syveRel;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.syveRel.excetion.BleException;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import blufi.espressif.BlufiClient;
import app.binding2.ThermostatBottomWindowBinding;
import app.syverel.listener.ConfigClickListener;
import app.syverel.listener.PermissionResultListener;
import permission.PermissionHelper;

public class ActivityWiFiSyveRel extends BaseActivity {

    /**
     * Flag passed to the first ConfigClickListener; the second listener gets 1.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created in the constructor and never reassigned. Each helper gets its own
     * PermissionResultListener, built with 0 for location and 1 for Bluetooth.
     */
    public final PermissionHelper locationPermission;
    public final PermissionHelper bluetoothPermission;

    /**
     * Stays null until onCreate has found every view and read the intent extras.
     */
    public BleScanner.BleDeviceInfo deviceInfo;
    /**
     * onDestroy treats null as nothing to release.
     */
    public BleConnector bleManager;

    public ThermostatBottomWindowBinding binding;

    /**
     * Listener instance held by this activity; onError is the only method it overrides here.
     */
    public final BleConnector.ConnectListener connectCallback = new BleConnector.ConnectListener() {
        @Override
        public void onError(BleException exception) {

            // The loading indicator is hidden before the dialog appears. The dialog cannot be
            // dismissed with back or by tapping outside it; the OK button, which has a null
            // listener, simply closes it.
            hideLoading();
            new AlertDialog.Builder(ActivityWiFiSyveRel.this)
                    .setTitle(exception.getMessage())
                    .setMessage(exception.getUserMessage())
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    };

    /**
     * Runs before onCreate, so both helpers exist by the time onStart requests permission.
     */
    public ActivityWiFiSyveRel() {

        locationPermission = new PermissionHelper(this, new PermissionResultListener(this, 0));
        bluetoothPermission = new PermissionHelper(this, new PermissionResultListener(this, 1));
    }

    /**
     * Request the permission needed for BLE according to API level
     */
    public final void requestBluetoothPermission() {

        // On Android 12 and later, BLE connections need the runtime BLUETOOTH_CONNECT permission.
        // Older releases need fine location instead, requested here with the M and R version
        // constants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothPermission.request(
                    Build.VERSION_CODES.S,
                    Integer.MAX_VALUE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    null
            );
        } else {
            bluetoothPermission.request(
                    Build.VERSION_CODES.M,
                    Build.VERSION_CODES.R,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    null
            );
        }
    }

    /**
     * True only when Wi-Fi is switched on and the current connection reports a non-zero IPv4
     * address. If Wi-Fi is enabled but not yet associated, the address is 0, so the result is
     * false.
     */
    public final boolean isWifiConnected() {

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Starts at 0 so that a null WifiInfo counts as not connected.
        int ipAddress = 0;
        if (wifiInfo != null) {
            ipAddress = wifiInfo.getIpAddress();
        }

        return wifiManager.isWifiEnabled() && ipAddress != 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root is cast to LinearLayout when the binding is built,
        // so the layout's root must be a LinearLayout.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_wifi_bluetooth_config, null, false);
        // id always holds the view being looked up, so when a lookup returns null the nested ifs
        // fall through and the exception names exactly that view.
        int id = R.id.button_change_wifi;
        // Views are checked in a fixed order, and the first missing one stops the chain. For
        // example, a layout without edit_ssid passes four checks and then fails with id set to
        // R.id.edit_ssid.
        Button buttonChangeWifi = (Button) ViewBindings.findChildViewById(root, R.id.button_change_wifi);
        if (buttonChangeWifi != null) {
            id = R.id.button_next;
            Button buttonNext = (Button) ViewBindings.findChildViewById(root, R.id.button_next);
            if (buttonNext != null) {
                id = R.id.check_remember_psw;
                CheckBox checkRememberPsw = (CheckBox) ViewBindings.findChildViewById(root, R.id.check_remember_psw);
                if (checkRememberPsw != null) {
                    id = R.id.edit_password;
                    EditText editPassword = (EditText) ViewBindings.findChildViewById(root, R.id.edit_password);
                    if (editPassword != null) {
                        id = R.id.edit_ssid;
                        EditText editSsid = (EditText) ViewBindings.findChildViewById(root, R.id.edit_ssid);
                        if (editSsid != null) {
                            id = R.id.image_led_anim;
                            ImageView imageLedAnim = (ImageView) ViewBindings.findChildViewById(root, R.id.image_led_anim);
                            if (imageLedAnim != null) {
                                id = R.id.layout_connect;
                                LinearLayout layoutConnect = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_connect);
                                if (layoutConnect != null) {
                                    id = R.id.layout_ssid;
                                    LinearLayout layoutSsid = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_ssid);
                                    if (layoutSsid != null) {
                                        id = R.id.layout_tips;
                                        LinearLayout layoutTips = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_tips);
                                        if (layoutTips != null) {
                                            id = R.id.layout_wifi;
                                            CardView layoutWifi = (CardView) ViewBindings.findChildViewById(root, R.id.layout_wifi);
                                            if (layoutWifi != null) {
                                                id = R.id.text_is_not_24g;
                                                TextView textIsNot24g = (TextView) ViewBindings.findChildViewById(root, R.id.text_is_not_24g);
                                                if (textIsNot24g != null) {
                                                    id = R.id.text_is_not_24g_2;
                                                    TextView textIsNot24g2 = (TextView) ViewBindings.findChildViewById(root, R.id.text_is_not_24g_2);
                                                    if (textIsNot24g2 != null) {
                                                        id = R.id.text_is_not_24g_3;
                                                        TextView textIsNot24g3 = (TextView) ViewBindings.findChildViewById(root,
                                                                R.id.text_is_not_24g_3);
                                                        if (textIsNot24g3 != null) {
                                                            id = R.id.text_tips;
                                                            TextView textTips = (TextView) ViewBindings.findChildViewById(root, R.id.text_tips);
                                                            if (textTips != null) {
                                                                id = R.id.toolbar;
                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root,
                                                                        R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    // Reached only when all fifteen views were found.
                                                                    // The binding takes them by position, and its root
                                                                    // becomes the content view.
                                                                    setContentView((binding = new ThermostatBottomWindowBinding((LinearLayout) root,
                                                                            buttonChangeWifi, buttonNext, checkRememberPsw, editPassword, editSsid,
                                                                            imageLedAnim, layoutConnect, layoutSsid, layoutTips, layoutWifi,
                                                                            textIsNot24g, textIsNot24g2, textIsNot24g3, textTips, toolbar)).getRoot());

                                                                    ((Button) binding.paramSetText).setOnClickListener(
                                                                            new ConfigClickListener(this, DEFAULT_FLAG)
                                                                    );

                                                                    ((Button) binding.remoteLearningText).setOnClickListener(
                                                                            new ConfigClickListener(this, 1)
                                                                    );

                                                                    // The checkbox restores the saved choice from the
                                                                    // private WiFiInfo preferences and stays unchecked
                                                                    // when allow_remember_password has never been
                                                                    // stored. The next step casts the image's drawable
                                                                    // to AnimationDrawable, so that view must carry an
                                                                    // animation drawable or onCreate throws
                                                                    // ClassCastException.
                                                                    SharedPreferences sharedPreferences = getSharedPreferences("WiFiInfo", MODE_PRIVATE);
                                                                    ((CheckBox) binding.smartConfigText).setChecked(
                                                                            sharedPreferences.getBoolean("allow_remember_password", false)
                                                                    );

                                                                    ((AnimationDrawable) ((ImageView) binding.lockImage).getDrawable()).start();

                                                                    // Extras are read without checks: a missing sn or
                                                                    // bluetoothDevice becomes null and a missing type
                                                                    // becomes -1, and all three go into deviceInfo as
                                                                    // they are.
                                                                    Intent intent = getIntent();
                                                                    String sn = intent.getStringExtra("sn");
                                                                    int type = intent.getIntExtra("type", -1);
                                                                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra("bluetoothDevice");
                                                                    deviceInfo = new BleScanner.BleDeviceInfo(bluetoothDevice, sn, type);
                                                                    // Returning here skips the exception below, which is
                                                                    // reached only by falling through from a null
                                                                    // lookup.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message reads
        // "Missing required view with ID:" followed by that name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {

        // Teardown runs only when a connector exists; otherwise control goes straight to
        // super.onDestroy.
        BleConnector connector = this.bleManager;
        if (connector != null) {
            BleConnector.ConnectListener listener = connector.connectListener;
            if (listener != null) {
                // The listener belongs to this activity
                hideLoading();
            }
            // The client is closed only when present. The connector reference is then cleared, so
            // a second pass through onDestroy would skip this block.
            BlufiClient center = connector.client;
            if (center != null) {
                center.close();
            }
            this.bleManager = null;
        }

        // The superclass call comes last, after the BLE cleanup.
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Because this runs on every start, coming back from another app or screen requests
        // location permission again through the same helper.
        super.onStart();

        //  检查位置信息权限
        locationPermission.request(
                Build.VERSION_CODES.P,
                Integer.MAX_VALUE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                null
        );
    }
}
