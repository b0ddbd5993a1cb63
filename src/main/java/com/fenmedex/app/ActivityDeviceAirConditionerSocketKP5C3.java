/*
 * Shows the sub-devices of one device as a two-column grid and sends the user's actions on to
 * other screens or to the inherited sendCommand. Each status passed to onStatusUpdated rebuilds
 * the list from its subdev_status array. That rebuild joins each entry with its message count and
 * newest message from the local protect_msg table, then refreshes whichever detail popup is open
 * for the item at selectedIndex. Adding a sub-device opens the search screen directly when
 * statusJson reports a version above 1, and otherwise goes through a type-chooser dialog whose
 * choice becomes a zone type. Results returned with request code 161 or 162 are turned into JSON
 * commands, and the popups and dialog kept in fields are dismissed in onDestroy.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.adapter.SafetyDeviceType;
import com.fenmedex.app.adapter.SafetyRecyclerAdapter;
import com.fenmedex.uehome.R;
import app.alarm.AlarmDao;
import app.alarm.AlarmMsgDbHelper;
import app.base.LegacyDeviceActivity;
import app.base.MessageTime;
import binding.ActivityBinding;
import app.choose.DeviceConfig;
import app.choose.DeviceTypeAdapter;
import androidx.core.content.ContextCompat;
import com.orhanobut.logger.Logger;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketKP5C3 extends LegacyDeviceActivity implements DeviceTypeAdapter.OnTypeSelectedListener {

    /**
     * Used both as the mode argument for the first listener variant and as the fallback for optInt
     * lookups.
     */
    public static final int DEFAULT_VALUE = 0;

    public SafetyRecyclerAdapter adapter;
    public ActivityBinding binding;
    /**
     * Position in the adapter's data of the item whose popup is open, or -1 for none;
     * onStatusUpdated reads it to refresh that popup after each rebuild.
     */
    public int selectedIndex = -1;

    public AlertDialog chooseDialog;
    /**
     * One shared dismiss handler, built with mode 0, for the popups that attach it.
     */
    public final PopupWindow.OnDismissListener dismissListener = new PopupDismissHandler(this, DEFAULT_VALUE);
    public PopupWindow powerPopup;
    public PopupWindow flagPopup;
    public SwitchCompat enableSwitch;
    public PopupWindow switchPopup;
    public ImageView powerIcon;
    public Button powerButton;
    public PopupWindow lockPopup;
    public ImageView lockIcon;
    public TextView lockValueText;
    public Button lockOnButton;
    public Button lockOffButton;
    public Button lockToggleButton;
    public RelativeLayout flagLayout1;
    public RelativeLayout flagLayout2;
    public RelativeLayout flagLayout3;
    public ImageView lockUnreadIcon;
    public PopupWindow childPopup;
    public ImageView childIcon;
    public TextView childValueText;
    public Button childOnButton;
    public Button childOffButton;
    public Button childToggleButton;
    public ImageView childUnreadIcon;
    public TextView lockHintText;

    public TextView lockStateText;
    public TextView childStateText;
    public TextView childHintText;

    public RecyclerView recyclerView;
    public TextView statusText;
    public TextView infoText;
    public TextView hintText;
    public TextView titleText;
    public String deviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the root's own layout params are not applied until
        // setContentView.
        View root = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_socket_kp5c3, null, false);
        LinearLayout layout = (LinearLayout) root;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.recyclerViewProtector;
        // Views are looked up in a fixed order, and missingId is moved forward before each lookup,
        // so a failed lookup leaves it naming that view; for example, a missing toolbar makes the
        // thrown message name R.id.toolbar.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerViewProtector);
        if (recyclerView != null) {
            missingId = R.id.textSearch;
            TextView textSearch = (TextView) ViewBindings.findChildViewById(root, R.id.textSearch);
            if (textSearch != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                if (toolbar != null) {
                    // The binding is built only once all three views exist; the root LinearLayout
                    // is passed twice, as the root and as a layout field.
                    binding = new ActivityBinding(layout, layout, recyclerView, textSearch, toolbar);
                    setContentView(binding.getRoot());

                    ((TextView) binding.textSearch).setOnClickListener(new KP5C3ClickListener(this, DEFAULT_VALUE));

                    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

                    ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                    ((RecyclerView) binding.recyclerView).setItemAnimator(new DefaultItemAnimator());
                    ((RecyclerView) binding.recyclerView).setMotionEventSplittingEnabled(false);

                    // The adapter is bound to the RecyclerView here and filled only later, by
                    // onStatusUpdated.
                    adapter = new SafetyRecyclerAdapter(this);
                    adapter.setHeaderFooterEmpty(false, false);
                    adapter.bindToRecyclerView((RecyclerView) binding.recyclerView);
                    // The same listener class serves both gestures, told apart by its mode
                    // argument: 0 for clicks, 1 for long clicks.
                    adapter.setOnItemClickListener(new DeviceListItemListener(this, DEFAULT_VALUE));
                    adapter.setOnItemLongClickListener(new DeviceListItemListener(this, 1));

                    // Relies on the inherited device already being set by super.onCreate, since
                    // its name is used at once.
                    setTitle(device.name);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; missingId then holds the id of
        // the first missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_device_thermostat_kp11c4, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The popups and dialog are dismissed while the activity window still exists, so they
        // are not left attached after destroy.
        if (switchPopup != null) {
            switchPopup.dismiss();
        }
        if (powerPopup != null) {
            powerPopup.dismiss();
        }
        if (flagPopup != null) {
            flagPopup.dismiss();
        }
        if (lockPopup != null) {
            lockPopup.dismiss();
        }
        if (childPopup != null) {
            childPopup.dismiss();
        }
        if (chooseDialog != null) {
            chooseDialog.dismiss();
        }
        // The base class is destroyed only after every popup and dialog is gone.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.searchDevice) {
            // A status version above 1 goes straight to the search screen with zone type 0; any
            // other value, including a missing version read as 0, shows the type chooser first.
            if (statusJson.optInt("version") > 1) {
                openSearchDevice();
            } else {
                showTypeChooser();
            }
        } else if (itemId == R.id.warnPhone) {
            Intent intent = new Intent();
            intent.setClass(this, ActivityAlarmPhone.class);
            intent.putExtra("device", device);
            startActivity(intent);
        }
        // Both handled items still fall through to the base class, so it also sees every
        // selection.
        return super.onOptionsItemSelected(item);
    }

    public final void openSearchDevice() {
        Intent intent = new Intent();
        // No type was chosen on this path, so zone type 0 is sent with the device.
        intent.setClass(this, ActivityDeviceAirConditionerSocketKP5C3SearchDevice.class);
        intent.putExtra("zonetype", 0);
        intent.putExtra("device", device);
        startActivity(intent);
    }

    public final void showTypeChooser() {

        // The dialog's content is this inflated view, which holds the type grid and a close
        // control.
        View view = View.inflate(this, R.layout.kp11c4_sub_device_type_choose, null);
        RecyclerView chooseTypeList = view.findViewById(R.id.chooseTypeList);
        view.findViewById(R.id.closePop).setOnClickListener(new KP5C3ClickListener(this, 1));
        chooseTypeList.setLayoutManager(new GridLayoutManager(this, 3));
        chooseTypeList.setItemAnimator(new DefaultItemAnimator());
        chooseTypeList.setHasFixedSize(true);
        // The adapter reports the chosen position back through onTypeSelected, since this activity
        // is its listener.
        DeviceTypeAdapter adp = new DeviceTypeAdapter(this);
        chooseTypeList.setAdapter(adp);
        // The dialog is created empty and shown before its window is changed, because the size,
        // background and content set below replace what the builder would lay out.
        chooseDialog = new AlertDialog.Builder(this).create();
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.show();

        Window window = chooseDialog.getWindow();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display d = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);
            // Sizes the dialog to 80% of the screen width and 50% of its height; on a 1080x2340
            // display that is 864x1170 pixels.
            int width = (int) (dm.widthPixels * 0.8);
            int height = (int) (dm.heightPixels * 0.5);
            if (window != null) {
                window.setLayout(width, height);
            }
            // If the WindowManager is unavailable, none of these steps run and the dialog stays
            // shown at its default size with no content.
            if (window != null) {
                window.setBackgroundDrawable(
                        ContextCompat.getDrawable(getBaseContext(), R.drawable.popwindow_bg_radius_20dp));
            }
            if (window != null) {
                window.setContentView(view);
            }
            if (window != null) {
                // clear FLAG_ALT_FOCUSABLE_IM
                window.clearFlags(131072);
            }
        }
    }

    @Override
    public void onTypeSelected(int index) {
        // The chooser is closed before the search screen starts, so it is not still showing on
        // return.
        if (chooseDialog != null) {
            chooseDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.setClass(this, ActivityDeviceAirConditionerSocketKP5C3SearchDevice.class);
        // map the chosen list position to the sub-device zone type
        int zonetype = -1;
        // Positions 0 to 15 follow the order of the type grid; any other index keeps zonetype at
        // -1 and the search screen is still opened with it.
        switch (index) {
            case 0:
                zonetype = 21;
                break;
            case 1:
                zonetype = 13;
                break;
            case 2:
                zonetype = 40;
                break;
            case 3:
                zonetype = 42;
                break;
            case 4:
                zonetype = 43;
                break;
            case 5:
                zonetype = 44;
                break;
            case 6:
                zonetype = 35498;
                break;
            case 7:
                zonetype = 35771;
                break;
            case 8:
                zonetype = 549;
                break;
            case 9:
                zonetype = 45;
                break;
            case 10:
                zonetype = 271;
                break;
            case 11:
                zonetype = 277;
                break;
            case 12:
                zonetype = 541;
                break;
            case 13:
                zonetype = 22;
                break;
            case 14:
                zonetype = 23;
                break;
            case 15:
                zonetype = 24;
                break;
        }
        intent.putExtra("zonetype", zonetype);
        intent.putExtra("device", device);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        if (requestCode == 161) {
            int[] ds = data.getIntArrayExtra("ds");
            // A missing index is read as -1 and sent as it is.
            int index = data.getIntExtra("index", -1);

            // The command is built from a map, so it holds exactly two keys: the ds array and
            // subdev_index.
            JSONObject obj = new JSONObject(new HashMap<String, Object>() {
                {
                    put("ds", ds);
                    put("subdev_index", index);
                }
            });
            sendCommand(obj);
        } else if (requestCode == 162) {
            String rsp = data.getStringExtra("data");

            try {
                JSONObject obj = new JSONObject(rsp);
                // An empty JSON object is not sent.
                if (obj.length() < 1) {
                    return;
                }
                sendCommand(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onStatusUpdated(JSONObject jsonObject) {
        String log = "kp5c3 rsp:" + jsonObject;
        Logger.d(log);

        // A status without a subdev_status array lists no sub-devices.
        JSONArray array = jsonObject.optJSONArray("subdev_status");

        // The whole list is built again on every status, so it never keeps entries from an earlier
        // status.
        List<SafetyRecyclerAdapter.DeviceSection> list = new ArrayList<>();

        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            DeviceConfig config = new DeviceConfig();
            // From each entry, IEEE_addr becomes the config name and the lookup key for messages;
            // conf is stored in maxValue and status in minValue.
            SafetyDeviceType type = SafetyDeviceType.fromId(item.optInt("zonetype"));
            config.source = type;
            String mac = item.optString("IEEE_addr");
            config.name = mac;
            String name = item.optString("name");
            // A missing or empty name falls back to the type's own name.
            if (TextUtils.isEmpty(name)) {
                name = type.getName();
            }
            config.code = name;
            config.maxValue = item.optInt("conf");
            config.minValue = item.optInt("status");

            ContentValues cv = new ContentValues();
            // Rows are sorted by ascending timestamp, so the last row is the newest message for
            // this device and address.
            Cursor cursor =
                    AlarmMsgDbHelper.getInstance(this)
                            .getReadableDatabase()
                            .query(
                                    "protect_msg",
                                    null,
                                    "sn=? and iEEEAddr=?",
                                    new String[] {device.name, mac},
                                    null,
                                    null,
                                    "timestamp");
            // With no messages the counts are zero, so config.count and config.text keep their
            // defaults further down.
            if (cursor.getCount() < 1) {
                cv.put("msgNum", 0);
                cv.put("timestamp", 0);
                cv.put("recentData", "");
            } else {
                if (cursor.moveToLast()) {
                    long v = cursor.getLong(cursor.getColumnIndex("timestamp"));
                    String s = cursor.getString(cursor.getColumnIndex("msg"));

                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    SimpleDateFormat sdf =
                            new SimpleDateFormat("MM/dd\u00a0HH:mm", Locale.getDefault());
                    // Stored timestamps are in seconds and are scaled to milliseconds; for
                    // example, 90 becomes 90000 ms.
                    calendar.setTimeInMillis(v * 1000L);
                    String timeText = sdf.format(calendar.getTime());

                    // The message count is the total number of rows for this sub-device, not only
                    // the unread ones.
                    cv.put("msgNum", cursor.getCount());
                    cv.put("timestamp", cursor.getLong(cursor.getColumnIndex("timestamp")));
                    cv.put("recentData", String.format("%s %s", s, timeText));
                }
            }
            cursor.close();
            Cursor unreadCursor =
                    AlarmMsgDbHelper.getInstance(this)
                            .getReadableDatabase()
                            .query(
                                    "protect_msg",
                                    null,
                                    "sn=? and iEEEAddr=? and unread=?",
                                    new String[] {device.name, mac, "1"},
                                    null,
                                    null,
                                    "timestamp");
            // The item is marked selected when at least one unread message exists, so moveToNext
            // succeeding is enough.
            config.selected = unreadCursor.moveToNext();
            unreadCursor.close();
            // The raw entry is kept as a string so the child and lock popups can read kgkz and
            // dskz from it later.
            config.json = item.toString();

            int msgnum = cv.getAsInteger("msgNum");
            String recent = cv.getAsString("recentData");
            if (msgnum != 0) {
                config.count = msgnum;
                config.text = recent;
            }
            list.add(new SafetyRecyclerAdapter.DeviceSection(config, ""));
        }
        // The textSearch view is shown only when there are no sub-devices, and hidden otherwise.
        if (list.size() < 1) {
            ((TextView) binding.textSearch).setVisibility(View.VISIBLE);
        } else {
            ((TextView) binding.textSearch).setVisibility(View.GONE);
        }
        // The adapter's data is reset and refilled, so selectedIndex now points into the new list.
        adapter.setNewData(null);
        adapter.addData(list);
        // The bounds check skips the refresh when the list has shrunk below the selected position.
        if (selectedIndex != -1 && selectedIndex < adapter.getData().size()) {
            SafetyRecyclerAdapter.DeviceSection section =
                    (SafetyRecyclerAdapter.DeviceSection) adapter.getData().get(selectedIndex);

            DeviceConfig config = section.t;

            if (powerPopup != null && powerPopup.isShowing()) {

                // A status of exactly 1 counts as on; any other value shows off.
                powerButton.setSelected(config.minValue == 1);
                powerIcon.setSelected(config.minValue == 1);
            }
            if (flagPopup != null && flagPopup.isShowing()) {
                int status = config.minValue;
                // Bits 0, 1 and 2 of status each drive one flag row; for example, status 5 (binary
                // 101) selects rows 1 and 3 and clears row 2.
                boolean selected1 = (1 == (status & 1));
                boolean selected2 = (1 == (status >> 1 & 1));
                boolean selected3 = (1 == (status >> 2 & 1));

                setGroupSelected(flagLayout1, selected1);
                setGroupSelected(flagLayout2, selected2);
                setGroupSelected(flagLayout3, selected3);
            }

            if (switchPopup != null && switchPopup.isShowing()) {
                // Only the low four bits of conf count; for example, conf 0x30 masks to 0 and
                // unchecks the switch, while 0x31 checks it.
                int status = config.maxValue & 0xF;
                enableSwitch.setChecked(status != 0);
            }

            if (childPopup != null && childPopup.isShowing()) {
                try {
                    JSONObject confjs = new JSONObject(config.json);
                    // A missing kgkz or dskz reads as 0.
                    int kgkz = confjs.optInt("kgkz", DEFAULT_VALUE);

                    childValueText.setText(
                            String.format(Locale.getDefault(), "%d%%", kgkz));
                    childIcon.setSelected(kgkz != 0);

                    int dskz = confjs.optInt("dskz", DEFAULT_VALUE);
                    // A nonzero kgkz disables the on button and shows "禁用"; otherwise the on
                    // button is enabled and both its selection and the state text follow dskz.
                    if (kgkz != 0) {
                        childOnButton.setEnabled(false);
                        childStateText.setText("禁用");
                    } else {
                        childOnButton.setEnabled(true);
                        childOnButton.setSelected(dskz == 1);
                        childStateText.setText(dskz == 1 ? "上锁" : "未锁");
                    }

                    // While dskz is 1, the off and toggle buttons are disabled.
                    if (dskz == 1) {
                        childOffButton.setEnabled(false);
                        childToggleButton.setEnabled(false);
                    } else {
                        childOffButton.setEnabled(true);
                        childToggleButton.setEnabled(true);
                    }
                    childUnreadIcon.setSelected(config.selected);
                    childHintText.setText("--");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (lockPopup != null && lockPopup.isShowing()) {

                // Same rules as the child popup, applied to the lock popup's own views.
                try {
                    JSONObject confjs = new JSONObject(config.json);
                    int kgkz = confjs.optInt("kgkz", DEFAULT_VALUE);

                    lockValueText.setText(
                            String.format(Locale.getDefault(), "%d%%", kgkz));
                    lockIcon.setSelected(kgkz != 0);

                    int dskz = confjs.optInt("dskz", DEFAULT_VALUE);
                    if (kgkz != 0) {
                        lockOnButton.setEnabled(false);
                        lockStateText.setText("禁用");
                    } else {
                        lockOnButton.setEnabled(true);
                        lockOnButton.setSelected(dskz == 1);
                        lockStateText.setText(dskz == 1 ? "上锁" : "未锁");
                    }

                    if (dskz == 1) {
                        lockOffButton.setEnabled(false);
                        lockToggleButton.setEnabled(false);
                    } else {
                        lockOffButton.setEnabled(true);
                        lockToggleButton.setEnabled(true);
                    }
                    lockUnreadIcon.setSelected(config.selected);
                    lockHintText.setText("--");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final ArrayList<MessageTime> loadRecords(String name, int type) {
        ArrayList<MessageTime> list = new ArrayList<>();
        ArrayList<ContentValues> alarmList;
        // Type 0 and type 1 query by message type with false and true; any other type loads every
        // message for this device and name, through the base context.
        if (type == 0) {
            alarmList =
                    AlarmDao.queryMessagesByType(device.name, name, false, this);
        } else if (type == 1) {
            alarmList =
                    AlarmDao.queryMessagesByType(device.name, name, true, this);
        } else {
            alarmList = AlarmDao.queryMessages(device.name, name, getBaseContext());
        }
        // newest records first
        for (int i = alarmList.size() - 1; i >= 0; i--) {
            // Each record is copied into a MessageTime, with the timestamp as its time, msg as its
            // title and type as its code.
            MessageTime bean = new MessageTime();
            ContentValues dd = alarmList.get(i);

            long timestamp = dd.getAsLong("timestamp");
            bean.timeMillis = timestamp;

            String msg = dd.getAsString("msg");
            bean.title = msg;

            String date = dd.getAsString("");
            bean.date = date;

            int msgType = dd.getAsInteger("type");
            bean.code = msgType;

            list.add(bean);
        }
        return list;
    }

    public final void sendSubDeviceConf(int index, int conf) {
        JSONObject obj = new JSONObject();
        // If either put fails, nothing is sent.
        try {
            obj.put("subdev_index", index);
            obj.put("subdev_conf", conf);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        sendCommand(obj);
    }

    /**
     * Only direct children are updated; views nested deeper keep their own selected state.
     */
    public final void setGroupSelected(ViewGroup group, boolean selected) {
        group.setSelected(selected);
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            child.setSelected(selected);
        }
    }

    public final String formatTime(int timeConfig) {
        // -1 has every bit set, so without this check it would read as configured and all on, and
        // be shown as "31:63 全开".
        if (timeConfig == -1) {
            return "--";
        }
        // bit 30 selects the "all on" time, bit 29 marks the time as set
        int legacyEnabled = (timeConfig >> 30) & 1;
        int legacyConfigFlag = (timeConfig >> 29) & 1;

        boolean enabled = legacyEnabled != 0;
        boolean configured = legacyConfigFlag != 0;
        if (!configured) {
            return "--";
        } else {
            String statusText = enabled ? "全开" : "全关";
            // When bit 30 is set, the hour is read from bits 10–14 and the minute from bits 4–9;
            // otherwise the hour is bits 21–25 and the minute bits 15–20. For example, 1610620384
            // (bits 30 and 29, 7<<10, 30<<4) gives "07:30 全开", and 583172096 (bit 29, 22<<21,
            // 5<<15) gives "22:05 全关".
            int hour = enabled ? (timeConfig >> 10) & 0x1F : (timeConfig >> 21) & 0x1F;
            int minute = enabled ? (timeConfig >> 4) & 0x3F : (timeConfig >> 15) & 0x3F;

            return String.format(Locale.getDefault(), "%02d:%02d %s", hour, minute, statusText);
        }
    }
}
