/*
 * Turns each click on the air-conditioner socket control screen into one action on the activity
 * that owns it. The constructor fixes actionId, and onClick switches on it, so one class can serve
 * every button of that screen. Most branches read state off the activity (binding views, the
 * loaded flag, the IR library checks, statusJson) and then either send a command or open another
 * control screen. The IR key branches send a fixed code only when the matching code library is
 * present and otherwise open the control screen for that device type, so the user can set one up
 * first. The delay shutdown branch builds a bottom popup whose Save and Cancel buttons get their
 * own listeners.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.fenmedex.uehome.R;

import org.json.JSONException;
import org.json.JSONObject;

import util.ActivityHelper;

/**
 * Holds no state beyond the two final fields, so one instance per button is enough and each click
 * runs only the branch its id selects.
 */
public final class AirConditionerSocketClickListener2 implements View.OnClickListener {
    /**
     * Ids 0 to 22 have their own branches; any other value, negative ones included, falls to the
     * default branch and opens the TV control screen.
     */
    public final int actionId;
    /**
     * Every branch reads from or calls into this activity, including its view binding, so the
     * listener must not outlive the screen it was built for.
     */
    public final ActivityDeviceAirConditionerSocketSelectControlType activity;

    public AirConditionerSocketClickListener2(ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType, int i) {
        this.actionId = i;
        this.activity = activityDeviceAirConditionerSocketSelectControlType;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns straight after its action, so one click never runs more than one
        // branch.
        switch (this.actionId) {
            // Power key: it sends a JSON command when an IR library exists and opens the Kp5
            // control screen when none does.
            case 0:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType = this.activity;
                int i = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                if (activityDeviceAirConditionerSocketSelectControlType.hasIrLib()) {
                    // z is the power state the click asks for, the opposite of the button's
                    // selected flag. A selected (on) button gives z false.
                    boolean z = !activityDeviceAirConditionerSocketSelectControlType.binding.buttonPower.isSelected();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // getShutdownSpecial returns a pair; when its first value is true, its
                        // second value is sent under "shutdown" and no k_close key is written. It
                        // is called twice here, once for each half of the pair.
                        if (((Boolean) activityDeviceAirConditionerSocketSelectControlType.getShutdownSpecial().first).booleanValue()) {
                            jSONObject.put("shutdown", activityDeviceAirConditionerSocketSelectControlType.getShutdownSpecial().second);
                        } else {
                            // !z is the button's current selected flag, so a selected power button
                            // sends k_close true and an unselected one sends k_close false.
                            jSONObject.put("k_close", !z);
                        }
                    } catch (JSONException e) {
                        // If put throws, the stack trace is printed and no command is sent for
                        // this click.
                        e.printStackTrace();
                        return;
                    }
                    // Reached only when the JSON was built without error, with exactly one of the
                    // keys "shutdown" or "k_close".
                    activityDeviceAirConditionerSocketSelectControlType.sendCommandJson(jSONObject);
                    return;
                }
                // With no IR library the power key cannot send anything yet, so the user is taken
                // to the Kp5 control screen instead.
                activityDeviceAirConditionerSocketSelectControlType.openKp5Control();
                return;
            // Cases 1 to 4 are set-top-box keys with the same shape: a fixed code goes out through
            // sendStbCode when the box library is present; otherwise the box control screen opens.
            case 1:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType2 = this.activity;
                int i2 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                if (activityDeviceAirConditionerSocketSelectControlType2.hasStbIrLib()) {
                    activityDeviceAirConditionerSocketSelectControlType2.sendStbCode(4353);
                    return;
                } else {
                    activityDeviceAirConditionerSocketSelectControlType2.openStbControl();
                    return;
                }
            case 2:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType3 = this.activity;
                int i3 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                if (activityDeviceAirConditionerSocketSelectControlType3.hasStbIrLib()) {
                    activityDeviceAirConditionerSocketSelectControlType3.sendStbCode(4355);
                    return;
                } else {
                    activityDeviceAirConditionerSocketSelectControlType3.openStbControl();
                    return;
                }
            case 3:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType4 = this.activity;
                int i4 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                if (activityDeviceAirConditionerSocketSelectControlType4.hasStbIrLib()) {
                    activityDeviceAirConditionerSocketSelectControlType4.sendStbCode(8449);
                    return;
                } else {
                    activityDeviceAirConditionerSocketSelectControlType4.openStbControl();
                    return;
                }
            case 4:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType5 = this.activity;
                int i5 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                if (activityDeviceAirConditionerSocketSelectControlType5.hasStbIrLib()) {
                    activityDeviceAirConditionerSocketSelectControlType5.sendStbCode(8450);
                    return;
                } else {
                    activityDeviceAirConditionerSocketSelectControlType5.openStbControl();
                    return;
                }
            // Unlike cases 1 to 4, this one opens the box control screen without checking for a
            // library.
            case 5:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType6 = this.activity;
                int i6 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                activityDeviceAirConditionerSocketSelectControlType6.openStbControl();
                return;
            // Cases 6 to 10 do nothing until the activity's loaded flag is set, so clicks that
            // come before loading finishes are ignored.
            case 6:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType7 = this.activity;
                if (activityDeviceAirConditionerSocketSelectControlType7.loaded) {
                    activityDeviceAirConditionerSocketSelectControlType7.openCustomControl();
                    return;
                }
                return;
            // Cases 7 to 10 serve custom buttons 1 to 4. A selected button sends its zero-based
            // index (button 1 sends 0, button 4 sends 3). An unselected one opens the custom
            // control screen.
            case 7:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType8 = this.activity;
                if (activityDeviceAirConditionerSocketSelectControlType8.loaded) {
                    if (activityDeviceAirConditionerSocketSelectControlType8.binding.customButton1.isSelected()) {
                        activityDeviceAirConditionerSocketSelectControlType8.sendSelfDefIndex(0);
                        return;
                    } else {
                        activityDeviceAirConditionerSocketSelectControlType8.openCustomControl();
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType9 = this.activity;
                if (activityDeviceAirConditionerSocketSelectControlType9.loaded) {
                    if (activityDeviceAirConditionerSocketSelectControlType9.binding.customButton2.isSelected()) {
                        activityDeviceAirConditionerSocketSelectControlType9.sendSelfDefIndex(1);
                        return;
                    } else {
                        activityDeviceAirConditionerSocketSelectControlType9.openCustomControl();
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType10 = this.activity;
                if (activityDeviceAirConditionerSocketSelectControlType10.loaded) {
                    if (activityDeviceAirConditionerSocketSelectControlType10.binding.customButton3.isSelected()) {
                        activityDeviceAirConditionerSocketSelectControlType10.sendSelfDefIndex(2);
                        return;
                    } else {
                        activityDeviceAirConditionerSocketSelectControlType10.openCustomControl();
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType11 = this.activity;
                if (activityDeviceAirConditionerSocketSelectControlType11.loaded) {
                    if (activityDeviceAirConditionerSocketSelectControlType11.binding.customButton4.isSelected()) {
                        activityDeviceAirConditionerSocketSelectControlType11.sendSelfDefIndex(3);
                        return;
                    } else {
                        activityDeviceAirConditionerSocketSelectControlType11.openCustomControl();
                        return;
                    }
                } else {
                    return;
                }
            // Cases 11, 16 and 17 send an AC mode with the activity's minTemp, midTemp or maxTemp.
            // Only case 11 passes true as the second argument.
            case 11:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType12 = this.activity;
                activityDeviceAirConditionerSocketSelectControlType12.sendAcMode(activityDeviceAirConditionerSocketSelectControlType12.minTemp, true);
                return;
            case 12:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType13 = this.activity;
                // optBoolean yields false when "relay_on" is missing or not a boolean, so a status
                // without that key is treated as relay off.
                boolean z2 = activityDeviceAirConditionerSocketSelectControlType13.statusJson.optBoolean("relay_on");
                // The command body is a JSONObject built from a RelayStateParams made from the
                // activity and the current relay state.
                activityDeviceAirConditionerSocketSelectControlType13.sendCommandJson(new JSONObject(new RelayStateParams(activityDeviceAirConditionerSocketSelectControlType13, z2)));
                return;
            // Opens the device timer screen, passing the device remark as "p_w" and its name as
            // "sn"; the timer screen reads these extras.
            case 13:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType14 = this.activity;
                int i7 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                activityDeviceAirConditionerSocketSelectControlType14.getClass();
                Intent intent = new Intent();
                intent.setClass(activityDeviceAirConditionerSocketSelectControlType14, ActivityDeviceTimer.class);
                intent.putExtra("p_w", activityDeviceAirConditionerSocketSelectControlType14.device.remark);
                intent.putExtra("sn", activityDeviceAirConditionerSocketSelectControlType14.device.name);
                activityDeviceAirConditionerSocketSelectControlType14.startActivity(intent);
                return;
            // Shows a bottom popup where a delay is picked before shutting down. The popup is
            // built, shown and then given its button listeners.
            case 14:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType15 = this.activity;
                int i8 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                activityDeviceAirConditionerSocketSelectControlType15.getClass();
                View inflate = View.inflate(activityDeviceAirConditionerSocketSelectControlType15, R.layout.activity_device_air_conditioner_socket_popupwindow_view_delay_shutdown_set, null);
                Button button = (Button) inflate.findViewById(R.id.buttonCancel);
                Button button2 = (Button) inflate.findViewById(R.id.buttonSave);
                NumberPicker numberPicker = (NumberPicker) inflate.findViewById(R.id.numberPicker);
                // The value is set to 0 before the maximum is raised to 60, so the picker opens at
                // 0 with a range of 0 to 60.
                numberPicker.setValue(0);
                numberPicker.setMaxValue(60);
                ActivityHelper.setupPicker(numberPicker);
                ActivityHelper.setNumberPickerColor(numberPicker, activityDeviceAirConditionerSocketSelectControlType15.getResources().getColor(R.color.theme_color_primary));
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Passing true makes the
                // popup focusable, so it takes input while shown.
                PopupWindow popupWindow = new PopupWindow(inflate, -1, -2, true);
                // A ColorDrawable with no color is transparent, so only the inflated layout is
                // visible.
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
                // The dismiss listener gets the activity and id 1. It runs however the popup
                // closes, whether by Cancel, Save or an outside touch.
                popupWindow.setOnDismissListener(new ControlTypeDismissListener(activityDeviceAirConditionerSocketSelectControlType15, 1));
                // Dims the activity window to half alpha while the popup is on screen.
                ActivityHelper.setBackgroundAlpha(activityDeviceAirConditionerSocketSelectControlType15, 0.5f);
                // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the window that
                // holds buttonPower, with no offset.
                popupWindow.showAtLocation(activityDeviceAirConditionerSocketSelectControlType15.binding.buttonPower, 80, 0, 0);
                // Cancel gets a PopupDismissListener2 built with the popup and id 5.
                button.setOnClickListener(new PopupDismissListener2(popupWindow, 5));
                // Save gets the activity, the picker and the popup, so it can read the picked
                // value when clicked.
                button2.setOnClickListener(new ModeSelectListener(activityDeviceAirConditionerSocketSelectControlType15, numberPicker, popupWindow));
                return;
            case 15:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType16 = this.activity;
                int i9 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                // Opens the temperature data view with no precondition.
                activityDeviceAirConditionerSocketSelectControlType16.openTempData();
                return;
            case 16:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType17 = this.activity;
                activityDeviceAirConditionerSocketSelectControlType17.sendAcMode(activityDeviceAirConditionerSocketSelectControlType17.midTemp, false);
                return;
            case 17:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType18 = this.activity;
                activityDeviceAirConditionerSocketSelectControlType18.sendAcMode(activityDeviceAirConditionerSocketSelectControlType18.maxTemp, false);
                return;
            // Opens the Kp5 control screen directly, the same screen the power key falls back to
            // when no IR library exists.
            case 18:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType19 = this.activity;
                int i10 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                activityDeviceAirConditionerSocketSelectControlType19.openKp5Control();
                return;
            // Cases 19 to 22 are TV keys: each sends its own fixed code through sendTvCode when a
            // TV library is present and opens the TV control screen otherwise.
            case 19:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType20 = this.activity;
                int i11 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                if (activityDeviceAirConditionerSocketSelectControlType20.hasTvIrLib()) {
                    activityDeviceAirConditionerSocketSelectControlType20.sendTvCode(4353);
                    return;
                } else {
                    activityDeviceAirConditionerSocketSelectControlType20.openTvControl();
                    return;
                }
            case 20:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType21 = this.activity;
                int i12 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                if (activityDeviceAirConditionerSocketSelectControlType21.hasTvIrLib()) {
                    activityDeviceAirConditionerSocketSelectControlType21.sendTvCode(4356);
                    return;
                } else {
                    activityDeviceAirConditionerSocketSelectControlType21.openTvControl();
                    return;
                }
            case 21:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType22 = this.activity;
                int i13 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                if (activityDeviceAirConditionerSocketSelectControlType22.hasTvIrLib()) {
                    activityDeviceAirConditionerSocketSelectControlType22.sendTvCode(8451);
                    return;
                } else {
                    activityDeviceAirConditionerSocketSelectControlType22.openTvControl();
                    return;
                }
            case 22:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType23 = this.activity;
                int i14 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                if (activityDeviceAirConditionerSocketSelectControlType23.hasTvIrLib()) {
                    activityDeviceAirConditionerSocketSelectControlType23.sendTvCode(8452);
                    return;
                } else {
                    activityDeviceAirConditionerSocketSelectControlType23.openTvControl();
                    return;
                }
            // Any id not listed above opens the TV control screen, with no library check.
            default:
                ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType24 = this.activity;
                int i15 = ActivityDeviceAirConditionerSocketSelectControlType.DEFAULT_TYPE;
                activityDeviceAirConditionerSocketSelectControlType24.openTvControl();
                return;
        }
    }
}
