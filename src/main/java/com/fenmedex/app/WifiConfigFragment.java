/*
 * Runs the Wi-Fi setup screen for a device in smart-config or AP mode, chosen by the "mode"
 * argument. onCreateView binds every required view by hand and fails fast if one is absent.
 * onViewCreated wires the buttons to WifiConfigClickListener kinds, restores the remember-password
 * checkbox, starts the LED animation and embeds a BluetoothScanFragment. The options menu opens a
 * bottom sheet for switching mode, and each resume requests fine-location permission.
 * startApConfig and startSmartConfig read the SSID and password, save or clear them through
 * saveWifiCredentials, then launch the next activity.
 */
package com.fenmedex.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.action.ActionDispatcher;
import app.base.BaseProgressFragment;
import com.fenmedex.app.activity.ActivityAppSearchingDevice;
import com.fenmedex.app.syveRel.BluetoothScanFragment;
import com.fenmedex.uehome.R;
import app.binding2.ThermostatBinding;
import app.dialog.BottomSheetColorDialog;
import permission.PermissionHelper;
import viewbinding.ViewFinder;

public class WifiConfigFragment extends BaseProgressFragment {

    public static final int DEFAULT_MODE = 0;

    /**
     * 0为智能配网，1为AP配网，默认为智能配网
     */
    public int mode;

    /**
     * 设备 SN
     */
    public String sn;

    /**
     * 权限申请助手
     */
    public final PermissionHelper permissionRequester = new PermissionHelper(this, new ActionDispatcher(this));

    /**
     * Assigned in onCreateView and read by every other method here, so none of them may run before
     * the view has been created.
     */
    public ThermostatBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, the fragment receives neither onCreateOptionsMenu nor
        // onOptionsItemSelected, and the mode sheet can never be opened.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment container adds the returned root
        // itself.
        View view = inflater.inflate(R.layout.fragment_config_device_wifi, container, false);
        // missingId is set to each view's id before that view is looked up. When a lookup returns
        // null, the nested chain falls through with the id of the first missing view for the error
        // below. Each later lookup runs only if every earlier one succeeded.
        int missingId = R.id.button_ap_config_next;
        Button buttonApConfigNext = (Button) ViewFinder.findChildView(view, R.id.button_ap_config_next);
        if (buttonApConfigNext != null) {
            missingId = R.id.button_change_wifi;
            Button buttonChangeWifi = (Button) ViewFinder.findChildView(view, R.id.button_change_wifi);
            if (buttonChangeWifi != null) {
                missingId = R.id.button_config_help;
                Button buttonConfigHelp = (Button) ViewFinder.findChildView(view, R.id.button_config_help);
                if (buttonConfigHelp != null) {
                    missingId = R.id.button_smart_config;
                    Button buttonSmartConfig = (Button) ViewFinder.findChildView(view, R.id.button_smart_config);
                    if (buttonSmartConfig != null) {
                        missingId = R.id.check_remember_psw;
                        CheckBox checkRememberPsw = (CheckBox) ViewFinder.findChildView(view, R.id.check_remember_psw);
                        if (checkRememberPsw != null) {
                            missingId = R.id.container;
                            FrameLayout layoutContainer = (FrameLayout) ViewFinder.findChildView(view, R.id.container);
                            if (layoutContainer != null) {
                                missingId = R.id.edit_password;
                                EditText editPassword = (EditText) ViewFinder.findChildView(view, R.id.edit_password);
                                if (editPassword != null) {
                                    missingId = R.id.edit_ssid;
                                    EditText editSsid = (EditText) ViewFinder.findChildView(view, R.id.edit_ssid);
                                    if (editSsid != null) {
                                        missingId = R.id.image_led_anim;
                                        ImageView imageLedAnim = (ImageView) ViewFinder.findChildView(view,
                                                R.id.image_led_anim);
                                        if (imageLedAnim != null) {
                                            missingId = R.id.layout_connect;
                                            LinearLayout layoutConnect = (LinearLayout) ViewFinder.findChildView(view,
                                                    R.id.layout_connect);
                                            if (layoutConnect != null) {
                                                missingId = R.id.layout_image;
                                                LinearLayout layoutImage = (LinearLayout) ViewFinder.findChildView(view,
                                                        R.id.layout_image);
                                                if (layoutImage != null) {
                                                    missingId = R.id.layout_message;
                                                    LinearLayout layoutMessage = (LinearLayout) ViewFinder.findChildView(view,
                                                            R.id.layout_message);
                                                    if (layoutMessage != null) {
                                                        missingId = R.id.layout_ssid;
                                                        LinearLayout layoutSsid = (LinearLayout) ViewFinder.findChildView(view,
                                                                R.id.layout_ssid);
                                                        if (layoutSsid != null) {
                                                            missingId = R.id.layout_tips;
                                                            ConstraintLayout layoutTips = (ConstraintLayout) ViewFinder.findChildView(view,
                                                                    R.id.layout_tips);
                                                            if (layoutTips != null) {
                                                                missingId = R.id.layout_wifi;
                                                                CardView layoutWifi = (CardView) ViewFinder.findChildView(view,
                                                                        R.id.layout_wifi);
                                                                if (layoutWifi != null) {
                                                                    missingId = R.id.text_is_not_24g;
                                                                    TextView textIsNot24g = (TextView) ViewFinder.findChildView(view,
                                                                            R.id.text_is_not_24g);
                                                                    if (textIsNot24g != null) {
                                                                        missingId = R.id.text_is_not_24g_2;
                                                                        TextView textIsNot24g2 = (TextView) ViewFinder.findChildView(view,
                                                                                R.id.text_is_not_24g_2);
                                                                        if (textIsNot24g2 != null) {
                                                                            missingId = R.id.text_is_not_24g_3;
                                                                            TextView textIsNot24g3 = (TextView) ViewFinder.findChildView(view,
                                                                                    R.id.text_is_not_24g_3);
                                                                            if (textIsNot24g3 != null) {
                                                                                missingId = R.id.text_tips;
                                                                                TextView textTips = (TextView) ViewFinder.findChildView(view,
                                                                                        R.id.text_tips);
                                                                                if (textTips != null) {
                                                                                    // The layout root must be a ConstraintLayout, or
                                                                                    // this cast throws ClassCastException.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    // Views are passed by position, so their order must
                                                                                    // match the ThermostatBinding constructor's
                                                                                    // parameter list.
                                                                                    binding = new ThermostatBinding(root, buttonApConfigNext, buttonChangeWifi,
                                                                                            buttonConfigHelp, buttonSmartConfig, checkRememberPsw, layoutContainer, editPassword,
                                                                                            editSsid, imageLedAnim, layoutConnect, layoutImage, layoutMessage,
                                                                                            layoutSsid, layoutTips, layoutWifi, textIsNot24g, textIsNot24g2,
                                                                                            textIsNot24g3, textTips);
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
        // Reached only when a lookup failed; getResourceName gives the id's full resource name for
        // the message, and the exception aborts view creation.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //配网
        ((Button) binding.buttonChangeWifi).setOnClickListener(new WifiConfigClickListener(this, 0));
        ((Button) binding.buttonSmartConfig).setOnClickListener(new WifiConfigClickListener(this, 1));

        ((Button) binding.buttonApConfigNext).setOnClickListener(new WifiConfigClickListener(this, 2));
        ((Button) binding.buttonConfigHelp).setOnClickListener(new WifiConfigClickListener(this, 3));
        // saveWifiCredentials writes this same preference file; the flag defaults to false, so the
        // box starts unchecked on first use or after a clear.
        SharedPreferences sp = requireContext().getSharedPreferences("WiFiInfo", Context.MODE_PRIVATE);
        boolean allowRememberPassword = sp.getBoolean("allow_remember_password", false);
        ((CheckBox) binding.checkRememberPsw).setChecked(allowRememberPassword);

        // The image's drawable must be an AnimationDrawable, or this cast throws; nothing in this
        // class stops the animation.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.imageLedAnim.getDrawable();
        animationDrawable.start();

        // Without arguments, mode keeps its field default of 0, sn stays null, the buttons keep
        // their layout visibility, and no child fragment is added.
        Bundle args = getArguments();
        if (args != null){
            // A missing "mode" means smart config; sn may be null and is forwarded unchanged by
            // startApConfig.
            this.mode = args.getInt("mode", 0);
            this.sn = args.getString("sn");

            // Must run after mode is read, since mode decides which buttons show and which title
            // the activity gets.
            updateButtons();

            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            // BluetoothScanFragment fills R.id.container, the FrameLayout bound above, and its
            // param1 is passed explicitly as null.
            Fragment fragment = new BluetoothScanFragment();
            Bundle params = new Bundle();
            params.putString("param1", null);
            fragment.setArguments(params);
            fragmentTransaction.replace(R.id.container, (Fragment)fragment, null);
            // commit schedules the transaction asynchronously, so the child is not yet attached
            // when this method returns.
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so fine location is requested again each time the fragment returns
        // to the foreground.
        String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
        permissionRequester.request(28, Integer.MAX_VALUE, locationPermission, null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only select_info_op opens the mode sheet; any other item falls through to return false
        // untouched.
        if (id == R.id.select_info_op) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.view_dialog_config_device_menu, null, false);
            // Same fail-fast lookup as in onCreateView: missingId names the first view that could
            // not be found in the bottom-sheet layout.
            int missingId = R.id.cancel;
            TextView textCancel = (TextView) ViewFinder.findChildView(view, R.id.cancel);
            if (textCancel != null) {
                missingId = R.id.radio_ap_config;
                RadioButton radioAp = (RadioButton) ViewFinder.findChildView(view, R.id.radio_ap_config);
                if (radioAp != null) {
                    missingId = R.id.radio_group;
                    RadioGroup radioMode = (RadioGroup) ViewFinder.findChildView(view, R.id.radio_group);
                    if (radioMode != null) {
                        missingId = R.id.radio_smart_config;
                        RadioButton radioSmart = (RadioButton) ViewFinder.findChildView(view, R.id.radio_smart_config);
                        if (radioSmart != null) {
                            // The inflated root must be a LinearLayout; it becomes the sheet's
                            // content.
                            LinearLayout menuLayout = (LinearLayout) view;

                            // A new sheet is built and inflated on every tap of the menu item.
                            final BottomSheetColorDialog dialog = new BottomSheetColorDialog(requireContext());
                            dialog.setContentView(menuLayout);
                            dialog.show();

                            // Preselects the current mode (1 is AP, any other value is smart)
                            // before the listener is attached two lines below, so this check does
                            // not trigger RadioModeListener.
                            if (mode == 1) radioAp.setChecked(true);
                            else radioSmart.setChecked(true);

                            // RadioModeListener receives this fragment and the sheet to handle a
                            // new choice; cancel closes the sheet through DialogDismissListener.
                            radioMode.setOnCheckedChangeListener(new RadioModeListener(this, dialog));
                            textCancel.setOnClickListener(new DialogDismissListener(dialog, 10));
                            // Returns false even after handling the item, so the click is reported
                            // as not consumed.
                            return false;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates menu_empty_menu into the options menu; this runs only because onCreate enabled
        // the options menu.
        inflater.inflate(R.menu.menu_empty_menu, menu);
    }

    /**
     * Saves or clears the credentials according to the checkbox, then starts
     * ActivityAPConnectHotspot with the trimmed SSID, the password and sn.
     */
    public final void startApConfig() {
        String ssid = EditTextUtils.getTrimmedText((EditText) binding.edtWifiName);
        // The password is trimmed too, so leading or trailing spaces typed into the field are not
        // sent.
        String password = ((EditText) binding.editPassword).getText().toString().trim();

        saveWifiCredentials(ssid, password);

        Intent intent = new Intent(requireActivity(), ActivityAPConnectHotspot.class);
        intent.putExtra("ssid", ssid);
        intent.putExtra("password", password);
        // sn is null when the arguments lacked it or were absent.
        intent.putExtra("sn", sn);

        startActivity(intent);
    }

    /**
     * The lint permission check for getConnectionInfo is suppressed; the only permission request
     * in this class is the fine-location one in onResume.
     */
    @SuppressLint("MissingPermission")
    public final void startSmartConfig() {
        String ssid = EditTextUtils.getTrimmedText((EditText) binding.edtWifiName);
        String password = ((EditText) binding.editPassword).getText().toString().trim();

        saveWifiCredentials(ssid, password);

        Context context = requireContext();
        // The application context is used for the system services, so the managers do not keep a
        // reference to this fragment's activity.
        WifiManager wifiManager = (WifiManager) (context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // When no connection info is returned, the literal string "NULL" is sent as bssid instead
        // of a null extra; otherwise getBSSID's value is passed unchanged.
        String bssid = wifiInfo == null ? "NULL" : wifiInfo.getBSSID();

        Intent intent = new Intent();
        intent.setClass(requireContext(), ActivityAppSearchingDevice.class);
        intent.putExtra("apSsid", ssid);
        intent.putExtra("password", password);
        intent.putExtra("bssid", bssid);
        // The extra keys apSsid, password, bssid and nomalMode must be spelled exactly as the
        // receiving activity reads them.
        intent.putExtra("nomalMode", false);
        startActivity(intent);
    }

    /**
     * With the checkbox ticked, stores the password under the SSID as its key and sets the
     * remember flag. Unticked, it clears the whole WiFiInfo file, which drops every saved password
     * and resets to false the flag that onViewCreated reads.
     */
    public final void saveWifiCredentials(String ssid, String password) {
        boolean isRemember = ((CheckBox) binding.checkRememberPsw).isChecked();
        if (isRemember) {
            // apply writes asynchronously and reports no failure to the caller.
            requireContext().getSharedPreferences("WiFiInfo", Context.MODE_PRIVATE)
                    .edit()
                    .putString(ssid, password)
                    .putBoolean("allow_remember_password", true)
                    .apply();
        } else {
            requireContext().getSharedPreferences("WiFiInfo", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply();
        }
    }

    /**
     * Mode 1 shows the AP next button, removes smart config from the layout, and hides the help
     * button while keeping its space. Any other value, including unknown ones, gets the
     * smart-config layout, and the activity title follows the same choice.
     */
    public final void updateButtons() {
        if (mode == 1) {
            ((Button) binding.buttonApConfigNext).setVisibility(View.VISIBLE);
            ((Button) binding.buttonSmartConfig).setVisibility(View.GONE);
            ((Button) binding.buttonConfigHelp).setVisibility(View.INVISIBLE);

            requireActivity().setTitle(R.string.title_ap_config);
        } else {
            ((Button) binding.buttonApConfigNext).setVisibility(View.GONE);
            ((Button) binding.buttonSmartConfig).setVisibility(View.VISIBLE);
            ((Button) binding.buttonConfigHelp).setVisibility(View.VISIBLE);

            requireActivity().setTitle(R.string.title_smart_config);
        }
    }
}
