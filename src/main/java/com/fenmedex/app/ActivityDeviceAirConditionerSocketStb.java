/*
 * Shows a set-top-box remote control screen for one device and turns taps into key commands.
 * onCreate inflates the layout, looks up every child view by ID and throws naming the first one
 * missing, then builds a RemoteStbBinding and attaches an indexed handler to each key. sendStbCode
 * wraps a key code as {"stb_code": code} and hands it to sendCommandJson. Brand and model strings
 * in device.extra decide whether a setup dialog appears at start. The options menu opens a bottom
 * sheet with entries for the device name, remote learning and channel setup.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.DeviceActivity2;
import app.binding2.RemoteStbBinding;
import app.dialog.BottomSheetColorDialog;
import json.JsonUtils;
import com.orhanobut.logger.Logger;
import com.jaeger.library.StatusBarUtil;
import viewbinding.ViewFinder;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketStb extends DeviceActivity2 {
    /**
     * Stays null until onCreate has found every required view; it is assigned only on that success
     * path, just before setContentView.
     */
    public RemoteStbBinding binding;

    @Override
    public boolean isPollingEnabled() {
        // Returns false unconditionally, opting this screen out of whatever behaviour
        // DeviceActivity2 ties to this flag.
        return false;
    }

    @Override
    public void setupToolbar() {
        // Makes the status bar fully translucent (alpha 0) with no view passed for offsetting, so
        // the layout draws under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void applyStatusJson(JSONObject root) {
        // Incoming status JSON is only appended after a fixed prefix and logged; nothing on screen
        // is updated from it.
        String v = JsonUtils.appendJson(root, new StringBuilder("kd7p2 stb rsp:"));
        Logger.i(v);
    }

    /**
     * 进入机顶盒遥控器学习
     */
    public final void openRemoteLearning() {
        Intent intent = new Intent();
        intent.setClass(this, ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning.class);
        // Brand and model come from statusJson here, while onCreate reads the same keys from
        // device.extra; optString yields an empty string for a missing key, so the learning screen
        // can receive empty extras.
        String stb_ir_lib_pp = statusJson.optString("stb_ir_lib_pp");
        String stb_ir_lib_xh = statusJson.optString("stb_ir_lib_xh");
        intent.putExtra("brand", stb_ir_lib_pp);
        intent.putExtra("model", stb_ir_lib_xh);
        intent.putExtra("device", device);
        // Tells the shared learning screen that it is handling the set-top-box remote.
        intent.putExtra("controlType", "stb");
        startActivity(intent);
    }

    public static final int DEFAULT_CODE = 0;

    /*
        发送机顶盒按键码
     */
    public final void sendStbCode(int code) {
        JSONObject command = new JSONObject();
        try {
            // If put throws, the exception is printed and the command is still sent below without
            // an stb_code field.
            command.put("stb_code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommandJson(command);
    }

    public final void showSetupDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by back or an outside touch because of
        // setCancelable(false); only its two buttons close it.
        View view = View.inflate(this, R.layout.activity_device_air_cleaner_k9c3_dialog, null);
        adb.setView(view);
        adb.setCancelable(false);
        final AlertDialog dialog = adb.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        Button btn1 = (Button) view.findViewById(R.id.buttonOK);
        Button btn2 = (Button) view.findViewById(R.id.buttonNO);
        // The OK handler receives both the activity and the dialog, while the NO handler receives
        // only the dialog and the value 2.
        btn1.setOnClickListener(new DialogButtonClickListener(this, dialog));
        btn2.setOnClickListener(new DialogDismissClickListener(dialog, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so no parent layout params are applied; the root is attached
        // later by setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_air_conditioner_socket_stb, null, false);
        // id always holds the ID most recently looked up, so the throw at the end of the method
        // can name the exact view that was not found.
        int id = R.id.btnBack;
        // 逐个查找子视图，缺少任何一个时以其 ID 报错
        findViews:
        {
            ImageButton btnBack = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnBack == null) break findViews;
            id = R.id.btnBottom;
            ImageButton btnBottom = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnBottom == null) break findViews;
            id = R.id.btnChannelAdd;
            ImageButton btnChannelAdd = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnChannelAdd == null) break findViews;
            id = R.id.btnChannelReduce;
            ImageButton btnChannelReduce = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnChannelReduce == null) break findViews;
            id = R.id.btnHome;
            ImageButton btnHome = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnHome == null) break findViews;
            id = R.id.btnLeft;
            ImageButton btnLeft = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnLeft == null) break findViews;
            id = R.id.btnMenu;
            ImageButton btnMenu = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnMenu == null) break findViews;
            id = R.id.btnMute;
            ImageButton btnMute = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnMute == null) break findViews;
            id = R.id.btnOk;
            ImageButton btnOk = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnOk == null) break findViews;
            id = R.id.btnPower;
            ImageButton btnPower = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnPower == null) break findViews;
            id = R.id.btnRight;
            ImageButton btnRight = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnRight == null) break findViews;
            id = R.id.btnTop;
            ImageButton btnTop = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnTop == null) break findViews;
            id = R.id.btnVolumeAdd;
            ImageButton btnVolumeAdd = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnVolumeAdd == null) break findViews;
            id = R.id.btnVolumeReduce;
            ImageButton btnVolumeReduce = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (btnVolumeReduce == null) break findViews;
            id = R.id.buttonFastForward;
            ImageButton buttonFastForward = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonFastForward == null) break findViews;
            id = R.id.buttonNextPage;
            ImageButton buttonNextPage = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonNextPage == null) break findViews;
            id = R.id.buttonPlayOrPause;
            ImageButton buttonPlayOrPause = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonPlayOrPause == null) break findViews;
            id = R.id.buttonPreviousPage;
            ImageButton buttonPreviousPage = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonPreviousPage == null) break findViews;
            id = R.id.buttonQuickRetreat;
            ImageButton buttonQuickRetreat = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonQuickRetreat == null) break findViews;
            id = R.id.text0;
            TextView text0 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text0 == null) break findViews;
            id = R.id.text1;
            TextView text1 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text1 == null) break findViews;
            id = R.id.text2;
            TextView text2 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text2 == null) break findViews;
            id = R.id.text3;
            TextView text3 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text3 == null) break findViews;
            id = R.id.text4;
            TextView text4 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text4 == null) break findViews;
            id = R.id.text5;
            TextView text5 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text5 == null) break findViews;
            id = R.id.text6;
            TextView text6 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text6 == null) break findViews;
            id = R.id.text7;
            TextView text7 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text7 == null) break findViews;
            id = R.id.text8;
            TextView text8 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text8 == null) break findViews;
            id = R.id.text9;
            TextView text9 = (TextView) ViewFinder.findChildViewById(view, id);
            if (text9 == null) break findViews;
            id = R.id.textDelete;
            TextView textDelete = (TextView) ViewFinder.findChildViewById(view, id);
            if (textDelete == null) break findViews;
            id = R.id.textJump;
            TextView textJump = (TextView) ViewFinder.findChildViewById(view, id);
            if (textJump == null) break findViews;
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) break findViews;

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            binding = new RemoteStbBinding(root, btnBack, btnBottom, btnChannelAdd,
                    btnChannelReduce, btnHome, btnLeft, btnMenu,
                    btnMute, btnOk, btnPower, btnRight,
                    btnTop, btnVolumeAdd, btnVolumeReduce, buttonFastForward,
                    buttonNextPage, buttonPlayOrPause, buttonPreviousPage, buttonQuickRetreat,
                    text0, text1, text2, text3, text4,
                    text5, text6, text7, text8, text9,
                    textDelete, textJump, toolbar);
            // The content view is set only after all 32 lookups succeed, so a missing view never
            // leaves a half-built screen.
            setContentView(root);

            // Across ButtonBinder2 and ViewClickBinder the indices 0 to 28 each appear exactly
            // once, and each binder receives the activity, the index and the view; a newly added
            // key needs an index not already used here.
            ButtonBinder2.bind(this, 0, binding.btnHome);
            ButtonBinder2.bind(this, 11, binding.btnTop);
            ButtonBinder2.bind(this, 22, binding.btnMute);
            ButtonBinder2.bind(this, 24, binding.btnLeft);
            ButtonBinder2.bind(this, 25, binding.btnOk);
            ButtonBinder2.bind(this, 26, binding.btnRight);
            ButtonBinder2.bind(this, 27, binding.btnBack);
            ButtonBinder2.bind(this, 28, binding.btnBottom);
            // Menu and channel-up use StbClickListener instead, whose indices 1 and 0 are a
            // separate numbering from the binder indices above.
            binding.btnMenu.setOnClickListener(new StbClickListener(this, 1));
            binding.btnChannelAdd.setOnClickListener(new StbClickListener(this, 0));
            ButtonBinder2.bind(this, 1, binding.btnChannelReduce);
            ButtonBinder2.bind(this, 2, binding.btnPower);
            ButtonBinder2.bind(this, 3, binding.btnVolumeAdd);
            ButtonBinder2.bind(this, 4, binding.btnVolumeReduce);

            ViewClickBinder.bind(this, 5, binding.text1);
            ViewClickBinder.bind(this, 6, binding.text2);
            ViewClickBinder.bind(this, 7, binding.text3);
            ViewClickBinder.bind(this, 8, binding.text4);
            ViewClickBinder.bind(this, 9, binding.text5);
            ViewClickBinder.bind(this, 10, binding.text6);
            ViewClickBinder.bind(this, 12, binding.text7);
            ViewClickBinder.bind(this, 13, binding.text8);
            ViewClickBinder.bind(this, 14, binding.text9);
            ViewClickBinder.bind(this, 15, binding.text0);
            ViewClickBinder.bind(this, 16, binding.textJump);
            ViewClickBinder.bind(this, 17, binding.textDelete);

            ButtonBinder2.bind(this, 18, binding.buttonPlayOrPause);
            ButtonBinder2.bind(this, 19, binding.buttonQuickRetreat);
            ButtonBinder2.bind(this, 20, binding.buttonFastForward);
            ButtonBinder2.bind(this, 21, binding.buttonPreviousPage);

            ButtonBinder2.bind(this, 23, binding.buttonNextPage);

            // If device.extra is not valid JSON, the JSONException is printed and the setup dialog
            // is skipped.
            JSONObject json;
            try {
                json = new JSONObject(device.extra);
                String stb_ir_lib_pp = json.optString("stb_ir_lib_pp");
                String stb_ir_lib_xh = json.optString("stb_ir_lib_xh");
                // Either key missing or empty triggers the dialog; for example, extra
                // {"stb_ir_lib_pp":"x"} gives an empty model, so showSetupDialog runs.
                if (TextUtils.isEmpty(stb_ir_lib_pp) || TextUtils.isEmpty(stb_ir_lib_xh)) {
                    showSetupDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns here so that the throw below is reached only through a break from the lookup
            // block.
            return;
        }
        // getResourceName returns the full "package:type/entry" form, so the message shows the
        // complete resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible, and its items are handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the select_info_op item opens the bottom sheet; every selection, this one included,
        // still falls through to super.
        if (item.getItemId() == R.id.select_info_op) {
            View view = View.inflate(this, R.layout.view_pop_menu_device_kd7p2_tv, null);
            TextView tv1 = view.findViewById(R.id.textSn);
            TextView tv2 = view.findViewById(R.id.textRemoteLeaning);
            TextView tv3 = view.findViewById(R.id.textChannelSet);
            TextView tv4 = view.findViewById(R.id.textCancel);
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(view);
            dialog.show();
            // The first row shows the device name and is also clickable, handled with index 0 like
            // the other two rows.
            tv1.setText(device.name);
            tv1.setOnClickListener(new SocketStbClickListener(this, dialog, 0));
            tv2.setOnClickListener(new SocketStbClickListener(this, dialog, 1));
            tv3.setOnClickListener(new SocketStbClickListener(this, dialog, 2));
            // The cancel row is bound through TextViewBinder with the dialog and index 0, unlike
            // the three rows above.
            TextViewBinder.bindClick(dialog, 0, tv4);
        }
        return super.onOptionsItemSelected(item);
    }

}
