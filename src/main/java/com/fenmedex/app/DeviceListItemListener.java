/*
 * Handles taps and long presses on the KP5C3 sub-device list. A tap records the position in
 * activity.selectedIndex, reads that item's DeviceConfig and, by its SafetyDeviceType, inflates
 * one of five bottom popups: socket, switch with three channels, patio door, balcony door, or the
 * alarm list for any other type. Each branch fills the popup from config fields and writes its
 * views and PopupWindow into activity fields, where the click listeners created here and the
 * activity's own updates reach them. A long press opens a rename, delete and cancel menu. Every
 * popup passes 0.5 to ActivityHelper.setBackgroundAlpha.
 */
package com.fenmedex.app;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.adapter.SafetyDeviceType;
import com.fenmedex.app.adapter.SafetyRecyclerAdapter;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.Locale;

import app.choose.AlarmMsgAdapter;
import app.choose.DeviceConfig;
import util.ActivityHelper;
import app.base.MessageTime;
import app.alarm.AlarmDao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the activity; every view and popup built here goes into activity fields, so a later
 * tap overwrites the references left by the previous one of the same kind.
 */
public final class DeviceListItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public final ActivityDeviceAirConditionerSocketKP5C3 activity;

    /**
     * Both the popup choice and the popup contents come from the DeviceSection at this position in
     * the adapter's data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DeviceConfig config = ((SafetyRecyclerAdapter.DeviceSection) activity.adapter.getData().get(position)).t;
        // Set before branching; the alarm branch reads its item back through selectedIndex, which
        // therefore equals position at that point.
        activity.selectedIndex = position;
        SafetyDeviceType type = config.source;
        if (type == SafetyDeviceType.SmartSocket) {
            View popupLayout = View.inflate(activity, R.layout.view_pop_kp11c4_socket_control, null);
            activity.powerButton = (Button) popupLayout.findViewById(R.id.buttonPower);
            TextView closeButton = (TextView) popupLayout.findViewById(R.id.closePop);
            TextView tv_name = (TextView) popupLayout.findViewById(R.id.protectorName);
            TextView tv_ieee_address = (TextView) popupLayout.findViewById(R.id.protectorIEEEAddr);
            activity.powerIcon = (ImageView) popupLayout.findViewById(R.id.imageSocket);
            // Everything below sits inside this null check, so without a window manager no popup
            // opens and only the looked-up views have been stored on the activity.
            WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                config = ((SafetyRecyclerAdapter.DeviceSection) activity.adapter.getData().get(position)).t;
                // minValue 1 selects both the power button and the socket icon; e.g. 1 gives
                // selected, while 0 or 2 leaves both unselected.
                int status = config.minValue;
                Button powerButton = activity.powerButton;
                boolean isOff = false;
                if (status == 1) {
                    isOff = true;
                }
                powerButton.setSelected(isOff);
                ImageView powerIcon = activity.powerIcon;
                isOff = false;
                if (status == 1) {
                    isOff = true;
                }
                powerIcon.setSelected(isOff);
                DisplayMetrics dm = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(dm);
                // Height is 80% of the display height, truncated: a 2400-pixel display gives 1920.
                // Width -1 is MATCH_PARENT and the final true makes the popup focusable.
                int popHeight = (int) (dm.heightPixels * 0.8);
                activity.powerPopup = new PopupWindow(popupLayout, -1, popHeight, true);
                PopupUtils.setTransparentBackground(activity.powerPopup);
                activity.powerPopup.setAnimationStyle(R.style.BottomSheetAnimation);
                activity.powerPopup.showAtLocation((RecyclerView) activity.binding.recyclerView, Gravity.BOTTOM, 0, 0);
                activity.powerPopup.setOnDismissListener(activity.dismissListener);
                ActivityHelper.setBackgroundAlpha(activity, 0.5f);
                // Each popup's close view uses its own KP5C3ClickListener mode: 3 here, 4 for the
                // switch, 7 patio door, 2 balcony door and 5 for the alarm list.
                closeButton.setOnClickListener(new KP5C3ClickListener(activity, 3));
                // The name line shows config.code and the address line shows config.name; the
                // other branches keep this same mapping.
                tv_name.setText(config.code);
                tv_ieee_address.setText(config.name);
                // Command index 5, together with this position, is bound to the power button.
                ButtonBinder3.bindClick(activity, position, 5, activity.powerButton);
            }
        } else if (type == SafetyDeviceType.SmartSwitch) {
            View switchLayout = View.inflate(activity, R.layout.view_pop_kp11c4_switch_panel_control, null);
            activity.flagLayout1 = (RelativeLayout) switchLayout.findViewById(R.id.layout1);
            activity.flagLayout2 = (RelativeLayout) switchLayout.findViewById(R.id.layout2);
            activity.flagLayout3 = (RelativeLayout) switchLayout.findViewById(R.id.layout3);
            TextView closeButton = (TextView) switchLayout.findViewById(R.id.closePop);
            TextView nameText = (TextView) switchLayout.findViewById(R.id.protectorName);
            TextView addressText = (TextView) switchLayout.findViewById(R.id.protectorIEEEAddr);
            WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                config = ((SafetyRecyclerAdapter.DeviceSection) activity.adapter.getData().get(position)).t;
                int status = config.minValue;
                // each bit holds the on/off state of one switch channel
                boolean firstOn = (status & 1) == 1;
                // E.g. minValue 5 (binary 101) turns channels one and three on and two off; bits
                // above the third are ignored.
                boolean secondOn = (status >> 1 & 1) == 1;
                boolean thirdOn = (status >> 2 & 1) == 1;
                DisplayMetrics dm = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(dm);
                int popHeight = (int) (dm.heightPixels * 0.8);
                activity.flagPopup = new PopupWindow(switchLayout, -1, popHeight, true);
                PopupUtils.setTransparentBackground(activity.flagPopup);
                activity.flagPopup.setAnimationStyle(R.style.BottomSheetAnimation);
                activity.flagPopup.showAtLocation((RecyclerView) activity.binding.recyclerView, Gravity.BOTTOM, 0, 0);
                activity.flagPopup.setOnDismissListener(activity.dismissListener);
                ActivityHelper.setBackgroundAlpha(activity, 0.5F);
                closeButton.setOnClickListener(new KP5C3ClickListener(activity, 4));
                nameText.setText(config.code);
                addressText.setText(config.name);
                // Layouts 1 to 3 mirror bits 0 to 2, and their click listeners use indexes 6, 7
                // and 8 for the same channels in that order.
                activity.setGroupSelected(activity.flagLayout1, firstOn);
                activity.setGroupSelected(activity.flagLayout2, secondOn);
                activity.setGroupSelected(activity.flagLayout3, thirdOn);
                activity.flagLayout1.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, position, 6));
                activity.flagLayout2.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, position, 7));
                activity.flagLayout3.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, position, 8));
            }
        } else if (type == SafetyDeviceType.SmartPatioDoor) {
            // The patio and balcony branches inflate a door layout with the same view ids, but
            // store the views in separate activity fields (child here, lock there) and bind
            // different command indexes.
            config = ((SafetyRecyclerAdapter.DeviceSection) activity.adapter.getData().get(position)).t;
            View inflate = View.inflate(activity, R.layout.view_pop_kp5c3_sub_patio_door_control, null);
            TextView close2 = (TextView) inflate.findViewById(R.id.closePop);
            TextView tv_name2 = (TextView) inflate.findViewById(R.id.protectorName);
            TextView tv_ieee_address2 = (TextView) inflate.findViewById(R.id.protectorIEEEAddr);
            activity.childIcon = (ImageView) inflate.findViewById(R.id.imageDoorStatus);
            activity.childValueText = (TextView) inflate.findViewById(R.id.textDoorStatus);
            activity.childHintText = (TextView) inflate.findViewById(R.id.textTimer);
            activity.childStateText = (TextView) inflate.findViewById(R.id.textLockStatus);
            activity.childToggleButton = (Button) inflate.findViewById(R.id.buttonFullOpen);
            Button timerButton = (Button) inflate.findViewById(R.id.buttonTimer);
            activity.childOnButton = (Button) inflate.findViewById(R.id.buttonLock);
            activity.childOffButton = (Button) inflate.findViewById(R.id.buttonAllOff);
            ImageView imgMore = (ImageView) inflate.findViewById(R.id.imageMore);
            activity.childUnreadIcon = (ImageView) inflate.findViewById(R.id.imageMessage);
            // The timer button is hidden, yet it still gets a listener below (index 12).
            timerButton.setVisibility(View.GONE);
            tv_name2.setText(config.code);
            tv_ieee_address2.setText(config.name);
            // The message icon reflects config.selected, which the alarm branch clears for this
            // item.
            activity.childUnreadIcon.setSelected(config.selected);

            try {
                // Missing kgkz or dskz count as 0. If config.json does not parse, the trace is
                // printed and the popup still opens with the layout's default texts and button
                // states.
                JSONObject jResult = new JSONObject(config.json);
                int kgkz = jResult.optInt("kgkz", 0);
                // kgkz is shown as a percentage, e.g. 35 becomes "35%", and any nonzero value
                // selects the door icon.
                activity.childValueText.setText(String.format(Locale.getDefault(), "%d%%", kgkz));
                activity.childIcon.setSelected(kgkz != 0);
                int dskz = jResult.optInt("dskz", 0);
                // A nonzero kgkz disables the lock button whatever dskz holds; only at kgkz 0 is
                // the button enabled, selected when dskz is 1, with the state text chosen by dskz.
                if (kgkz != 0) {
                    activity.childOnButton.setEnabled(false);
                    activity.childStateText.setText("\u7981\u7528");
                } else {
                    activity.childOnButton.setEnabled(true);
                    activity.childOnButton.setSelected(dskz == 1);
                    activity.childStateText.setText(dskz == 1 ? "\u4e0a\u9501" : "\u672a\u9501");
                }

                // dskz 1 disables full-open and all-off independently of kgkz; e.g. kgkz 50 with
                // dskz 1 leaves buttonFullOpen, buttonLock and buttonAllOff all disabled.
                if (dskz == 1) {
                    activity.childToggleButton.setEnabled(false);
                    activity.childOffButton.setEnabled(false);
                } else {
                    activity.childToggleButton.setEnabled(true);
                    activity.childOffButton.setEnabled(true);
                }

                // optInt without a fallback also yields 0 when zjds is missing;
                // activity.formatTime turns the number into the timer text.
                String allTime = activity.formatTime(jResult.optInt("zjds"));
                TextView textview = activity.childHintText;
                textview.setText(allTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            int popHeight = (int) (dm.heightPixels * 0.8);
            activity.childPopup = new PopupWindow(inflate, -1, popHeight, true);
            PopupUtils.setTransparentBackground(activity.childPopup);
            activity.childPopup.setAnimationStyle(R.style.BottomSheetAnimation);
            activity.childPopup.setOnDismissListener(activity.dismissListener);
            activity.childPopup.showAtLocation((RecyclerView) activity.binding.recyclerView, Gravity.BOTTOM, 0, 0);
            ActivityHelper.setBackgroundAlpha(activity, 0.5F);
            close2.setOnClickListener(new KP5C3ClickListener(activity, 7));
            // Indexes for this popup: full-open 9 and all-off 10 through ButtonBinder3, lock 11,
            // timer 12 and more 13; the message icon uses SubDeviceClickListener mode 1.
            Button buttonLock = activity.childToggleButton;
            int commandIndex = 9;

            ButtonBinder3.bindClick(activity, position, commandIndex, buttonLock);
            Button buttonUnlock = activity.childOffButton;
            commandIndex = 10;
            ButtonBinder3.bindClick(activity, position, commandIndex, buttonUnlock);
            int index = 11;

            activity.childOnButton.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, position, index));
            index = 12;

            timerButton.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, position, index));
            index = 13;
            imgMore.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, position, index));
            // The listener receives the same config object held in the adapter's data, not a copy,
            // so any change it makes shows in the list.
            activity.childUnreadIcon.setOnClickListener(new SubDeviceClickListener(activity, config, position, 1));
        } else if (type == SafetyDeviceType.SmartBalconyDoor) {
            // The balcony branch applies the same kgkz and dskz rules, but here buttonFullOpen is
            // stored as lockOffButton and buttonAllOff as lockToggleButton.
            config = ((SafetyRecyclerAdapter.DeviceSection) activity.adapter.getData().get(position)).t;
            View inflate = View.inflate(activity, R.layout.view_pop_kp5c3_sub_balcony_door_control, null);
            TextView close3 = (TextView) inflate.findViewById(R.id.closePop);
            TextView name_balcony = (TextView) inflate.findViewById(R.id.protectorName);
            TextView ieee_balcony = (TextView) inflate.findViewById(R.id.protectorIEEEAddr);
            activity.lockIcon = (ImageView) inflate.findViewById(R.id.imageDoorStatus);
            activity.lockValueText = (TextView) inflate.findViewById(R.id.textDoorStatus);
            activity.lockHintText = (TextView) inflate.findViewById(R.id.textTimer);
            activity.lockStateText = (TextView) inflate.findViewById(R.id.textLockStatus);
            activity.lockOffButton = (Button) inflate.findViewById(R.id.buttonFullOpen);
            Button timerButton = (Button) inflate.findViewById(R.id.buttonTimer);
            activity.lockOnButton = (Button) inflate.findViewById(R.id.buttonLock);
            activity.lockToggleButton = (Button) inflate.findViewById(R.id.buttonAllOff);
            ImageView lock_more = (ImageView) inflate.findViewById(R.id.imageMore);
            activity.lockUnreadIcon = (ImageView) inflate.findViewById(R.id.imageMessage);
            timerButton.setVisibility(View.GONE);
            name_balcony.setText(config.code);
            ieee_balcony.setText(config.name);
            activity.lockUnreadIcon.setSelected(config.selected);

            try {
                JSONObject lobj = new JSONObject(config.json);
                // tby holds kgkz and ltr holds dskz, with the same effects on text, icon and
                // buttons as in the patio branch.
                int tby = lobj.optInt("kgkz", 0);
                activity.lockValueText.setText(String.format(Locale.getDefault(), "%d%%", tby));
                activity.lockIcon.setSelected(tby != 0);
                int ltr = lobj.optInt("dskz", 0);

                if (tby != 0) {
                    activity.lockOnButton.setEnabled(false);
                    activity.lockStateText.setText("\u7981\u7528");
                } else {
                    activity.lockOnButton.setEnabled(true);
                    activity.lockOnButton.setSelected(ltr == 1);
                    activity.lockStateText.setText(ltr == 1 ? "\u4e0a\u9501" : "\u672a\u9501");
                }

                if (ltr == 1) {
                    activity.lockOffButton.setEnabled(false);
                    activity.lockToggleButton.setEnabled(false);
                } else {
                    activity.lockOffButton.setEnabled(true);
                    activity.lockToggleButton.setEnabled(true);
                }
                String acx = activity.formatTime(lobj.optInt("zjds"));
                activity.lockHintText.setText(acx);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            int aot = (int) (dm.heightPixels * 0.8);
            activity.lockPopup = new PopupWindow(inflate, -1, aot, true);
            PopupUtils.setTransparentBackground(activity.lockPopup);
            activity.lockPopup.setAnimationStyle(R.style.BottomSheetAnimation);
            activity.lockPopup.setOnDismissListener(activity.dismissListener);
            activity.lockPopup.showAtLocation((RecyclerView) activity.binding.recyclerView, Gravity.BOTTOM, 0, 0);
            ActivityHelper.setBackgroundAlpha(activity, 0.5F);
            close3.setOnClickListener(new KP5C3ClickListener(activity, 2));
            // Indexes here: full-open 0 and all-off 1 through ButtonBinder3, lock 2, timer 3 and
            // more 4. With socket 5, switch 6 to 8 and patio 9 to 13, each number from 0 to 13 is
            // used once across ButtonBinder3 and AirConditionerSocketKP5C3ClickListener in this
            // class.
            Button reUnlock = activity.lockOffButton;
            int curtain = 0;
            ButtonBinder3.bindClick(activity, position, curtain, reUnlock);
            Button reLock = activity.lockToggleButton;
            int barStyle = 1;
            ButtonBinder3.bindClick(activity, position, barStyle, reLock);

            activity.lockOnButton.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, position, 2));

            timerButton.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, position, 3));

            lock_more.setOnClickListener(new AirConditionerSocketKP5C3ClickListener(activity, position, 4));
            // Mode 0 here, against mode 1 in the patio branch, separates the two door kinds.
            activity.lockUnreadIcon.setOnClickListener(new SubDeviceClickListener(activity, config, position, 0));
        } else {
            // Any other type opens the alarm history for the sub-device at selectedIndex, the same
            // item as position because of the assignment at the top.
            config = ((SafetyRecyclerAdapter.DeviceSection) activity.adapter.getData().get(activity.selectedIndex)).t;
            // Alarms are marked read by parent device name and sub-device config.name. Clearing
            // config.selected, which the door popups show on their message icon, then redrawing
            // the row updates the list entry.
            AlarmDao.markAllRead(activity, activity.device.name, config.name);
            activity.deviceId = config.name;
            // maxValue 0 leaves the enable switch off; any other value, including a negative one,
            // turns it on.
            int enabled = config.maxValue;
            config.selected = false;
            activity.adapter.notifyItemChanged(position);
            // These records back the adapter below, and AlarmModeCheckListener later receives that
            // same adapter and config.
            ArrayList<MessageTime> alarms = activity.loadRecords(config.name, -1);
            View inflate = View.inflate(activity, R.layout.kp11c4_alarm_pop_window, null);
            activity.recyclerView = (RecyclerView) inflate.findViewById(R.id.alarmRecycle);
            activity.statusText = (TextView) inflate.findViewById(R.id.clean);
            activity.infoText = (TextView) inflate.findViewById(R.id.closePop);
            activity.hintText = (TextView) inflate.findViewById(R.id.protectorName);
            activity.titleText = (TextView) inflate.findViewById(R.id.protectorIEEEAddr);
            SwitchCompat enableSwitch = (SwitchCompat) inflate.findViewById(R.id.switchKp11c4);
            activity.enableSwitch = enableSwitch;

            if (enabled == 0) {
                enableSwitch.setChecked(false);
            } else {
                enableSwitch.setChecked(true);
            }

            // The listener is attached after setChecked, so setting the initial state does not
            // fire it.
            activity.enableSwitch.setOnCheckedChangeListener(new AirConditionerCheckedListener(activity, config, position));
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
            activity.recyclerView.setHasFixedSize(true);
            activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            AlarmMsgAdapter alarmAdapter = new AlarmMsgAdapter(activity.getBaseContext(), alarms);
            activity.recyclerView.setAdapter(alarmAdapter);
            RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGroup);
            // The group is checked before its listener is attached, so starting on radioButtonAll
            // does not call AlarmModeCheckListener.
            radioGroup.check(R.id.radioButtonAll);
            radioGroup.setOnCheckedChangeListener(new AlarmModeCheckListener(activity, alarmAdapter, config));
            activity.hintText.setText(config.code);
            activity.titleText.setText(config.name);
            // infoText is the closePop view and statusText the clean view, using
            // KP5C3ClickListener modes 5 and 6.
            activity.infoText.setOnClickListener(new KP5C3ClickListener(activity, 5));
            activity.statusText.setOnClickListener(new KP5C3ClickListener(activity, 6));
            WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                DisplayMetrics dm = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(dm);
                int popHeight = (int) (dm.heightPixels * 0.8);
                // Unlike the other popups, this one takes the display width in pixels rather than
                // -1, and is anchored to main_view with gravity 81, which is Gravity.BOTTOM (80)
                // combined with CENTER_HORIZONTAL (1).
                PopupWindow switchPopup = new PopupWindow(inflate, dm.widthPixels, popHeight, true);
                activity.switchPopup = switchPopup;
                ActivityHelper.setBackgroundAlpha(activity, 0.5F);
                switchPopup.setBackgroundDrawable(new ColorDrawable());
                // It gets PopupDismissHandler mode 2 instead of the activity's shared
                // dismissListener.
                switchPopup.setOnDismissListener(new PopupDismissHandler(activity, 2));
                switchPopup.setOutsideTouchable(false);
                switchPopup.setAnimationStyle(R.style.BottomSheetAnimation);
                switchPopup.showAtLocation((View) activity.findViewById(R.id.main_view), 81, 0, 0);
            }
        }
    }

    /**
     * The menu is full width with wrap-content height (-1, -2) at gravity 80, Gravity.BOTTOM.
     * Rename and delete use AirConditionerKP5C3ClickListener modes 0 and 1 and receive this popup
     * and position; cancel uses PopupDismissListener2 mode 3, and the popup's dismissal goes to
     * PopupDismissHandler mode 1.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        View menuLayout = View.inflate(activity, R.layout.view_pop_kp11c4_subdev_long_click_menu, null);
        TextView renameButton = (TextView) menuLayout.findViewById(R.id.buttonRename);
        TextView deleteButton = (TextView) menuLayout.findViewById(R.id.buttonDeleteDev);
        TextView cancelButton = (TextView) menuLayout.findViewById(R.id.buttonCancel);
        PopupWindow popupSubdevRemote = new PopupWindow(menuLayout, -1, -2, true);
        popupSubdevRemote.setBackgroundDrawable(new ColorDrawable());
        popupSubdevRemote.setAnimationStyle(R.style.BottomSheetAnimation);
        popupSubdevRemote.showAtLocation((RecyclerView) activity.binding.recyclerView, 80, 0, 0);
        popupSubdevRemote.setOnDismissListener(new PopupDismissHandler(activity, 1));
        ActivityHelper.setBackgroundAlpha(activity, 0.5F);
        cancelButton.setOnClickListener(new PopupDismissListener2(popupSubdevRemote, 3));
        renameButton.setOnClickListener(new AirConditionerKP5C3ClickListener(activity, popupSubdevRemote, position, 0));
        deleteButton.setOnClickListener(new AirConditionerKP5C3ClickListener(activity, popupSubdevRemote, position, 1));
        // true consumes the long press, so no item click is delivered when the finger lifts.
        return true;
    }

    public DeviceListItemListener(ActivityDeviceAirConditionerSocketKP5C3 activity, int index) {
        this.activity = activity;
    }
}
