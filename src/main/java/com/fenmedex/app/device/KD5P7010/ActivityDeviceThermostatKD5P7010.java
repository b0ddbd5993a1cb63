/*
 * Drives the screen for one thermostat model. applyStatus parses each JSON status report into a
 * set of ObservableValue fields. onCreate hands those fields, alone, mapped or merged with
 * combineLatest, to ThermostatBinder.registerUpdater under numeric slots. Input flows the other
 * way: button clicks, press-and-hold streams on the add and reduce buttons, and options-sheet
 * entries go to numbered listener and mapper objects, and setMode sends a one-field command
 * through the inherited sendCommand. The observable fields are the state shared by the status path
 * and the display path.
 */
package com.fenmedex.app.device.KD5P7010;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.ObservableValue;
import androidx.lifecycle.Lifecycle;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.orhanobut.logger.Logger;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.ActivityDeviceThermostatKD5P2V3SmartConfig3;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import autodispose2.ObservableSubscribeProxy;

import java.io.Serializable;

import app.base.DeviceActivity2;
import app.base.ViewClickBinder;

import app.dialog.BottomSheetColorDialog;
import app.dialog.TouchStateHolder;

import app.binding2.ThermostatBinding3;

import app.thermostat.ThermostatBinder;
import app.thermostat.ThermostatControlListener;
import app.thermostat.ThermostatDialogActionListener;
import app.thermostat.ThermostatHelper;
import app.thermostat.ThermostatMenuListener;
import app.thermostat.ThermostatResultMapper;
import app.thermostat.ThermostatViewUpdater;

import app.thermostat.listener.ThermostatStreams;

import io.reactivex.rxjava3.core.Observable;


import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Activity for one thermostat model. From DeviceActivity2 it uses device, targetIp, clickSoundId,
 * sendCommand and bindUntilDestroy.
 */
public class ActivityDeviceThermostatKD5P7010 extends DeviceActivity2 {

    public static final int DEFAULT_STATE = 0;
    /**
     * Both launchers are registered in field initializers, which run during construction, before
     * the activity is started, as AndroidX requires. The two launchers differ only in the int
     * given to ThermostatResultMapper.
     */
    public final ActivityResultLauncher<Intent> smartConfigLauncher = registerForActivityResult(new StartActivityForResult(), new ThermostatResultMapper(this,0));
    public final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new StartActivityForResult(), new ThermostatResultMapper(this,1));
    public ThermostatBinding3 binding;

    /**
     * These fields hold the values that applyStatus writes and the streams built in onCreate read.
     * The initial values, such as power on, nextTime -1 and backlightCfg 85, are what the fields
     * hold until the first status report is applied.
     */
    public final ObservableValue powerOn = new ObservableValue(true);
    public final ObservableValue floorTemp = new ObservableValue(0);
    public final ObservableValue modeState = new ObservableValue(0);
    public final ObservableValue deviceType = new ObservableValue(0);
    public final ObservableValue tempStatus = new ObservableValue(0);
    public final ObservableValue showFahrenheit = new ObservableValue(false);
    public final ObservableValue heatState = new ObservableValue(0);
    public final ObservableValue keyLocked = new ObservableValue(false);
    public final ObservableValue heating = new ObservableValue(false);
    public final ObservableValue nextTime = new ObservableValue(-1);
    public final ObservableValue backlightCfg = new ObservableValue(85);
    public final ObservableValue defaultLevel = new ObservableValue(2);
    public final ObservableValue modeValue = new ObservableValue(0);
    public final ObservableValue hoursRemaining = new ObservableValue(0);
    public final ObservableValue deviceStatus = new ObservableValue(0);
    public final ObservableValue frostProtect = new ObservableValue(false);
    /**
     * Filled from the smart_config_time string array at the end of onCreate, and null before that.
     */
    public String[] smartConfigTimes;


    /**
     * Maps one status report onto the observable fields. For keys read directly here, a missing
     * key falls back to Jackson's default (0, false, or the explicit default given), so a partial
     * report overwrites absent fields with those defaults rather than leaving them as they were.
     */
    @Override
    public void applyStatus(JsonNode status) {
        Logger.d("kd5p7010 rsp:" + status);
        // asBoolean(true) makes a missing k_close count as closed, so a report without that key
        // sets powerOn to false.
        boolean powerState = !status.path("k_close").asBoolean(true);
        powerOn.setValue(powerState);
        // The nested calls run innermost first: temp_floor with floorTemp, then h_s with
        // heatState, then temp_status with tempStatus, then devtype with deviceType. The sw value
        // (0 when absent) is the first argument threaded into the chain, and whatever the
        // outermost call returns is stored in deviceStatus.
        int deviceMode = ThermostatHelper.setAndReadInt(
                ThermostatHelper.setAndReadInt(
                        ThermostatHelper.setAndReadInt(
                                ThermostatHelper.setAndReadInt(
                                        status.path("sw").asInt(),
                                        floorTemp, status, "temp_floor"
                                ), heatState, status, "h_s"
                        ), tempStatus, status, "temp_status"
                ), deviceType, status, "devtype"
        );
        deviceStatus.setValue(deviceMode);
        boolean fahrenheitDisplay = status.path("t_f_show").asBoolean(false);
        showFahrenheit.setValue(fahrenheitDisplay);
        // bg_cfg is read as an array and only its second element, index 1, is used; a missing key
        // or a shorter array gives 0. For example, bg_cfg [x, 70] stores 70. openSmartConfig later
        // passes this value as tempLimit.
        int fahrenheitCfg = status.path("bg_cfg").path(1).asInt();
        backlightCfg.setValue(fahrenheitCfg);

        boolean isKeyLocked = status.path("is_key_lock").asBoolean();
        keyLocked.setValue(isKeyLocked);

        boolean heatingStatus = status.path("is_heat").asBoolean();
        heating.setValue(heatingStatus);

        // The xj_hours value is stored as read, or 0 when absent.
        int minutes = status.path("xj_hours").asInt();
        hoursRemaining.setValue(minutes);
        // This follows the same nesting pattern. next_time, which defaults to -1 when absent to
        // match nextTime's initial value, seeds the chain. sys_lock is handled with nextTime, then
        // mode with modeValue, and the final result goes to modeState. modeValue is the field the
        // options sheet reads when it opens.
        int remainingTime = ThermostatHelper.setAndReadInt(
                ThermostatHelper.setAndReadInt(status.path("next_time").asInt(-1), nextTime, status, "sys_lock"), 
                modeValue, status, "mode");
        modeState.setValue(remainingTime);

        // is_fd drives frostProtect, which feeds four of the combined streams in onCreate (slots
        // 14, 16, 17 and 18).
        boolean frostState = status.path("is_fd").asBoolean();
        frostProtect.setValue(frostState);
    }

    /**
     * Sends a single-key command with the inherited clickSoundId. For example, setMode(2) sends
     * {"mode":2}. This method itself does not touch modeValue or modeState.
     */
    public final void setMode(int mode) {
        ObjectNode data = JsonUtils.newObjectNode();
        data.put("mode", mode);
        sendCommand(data, clickSoundId);
    }


    /**
     * Starts the smart-config screen with startActivity rather than either launcher, so no result
     * comes back to this activity. tempLimit carries the current backlightCfg value, which is 85
     * before any status report has been applied. UDPStr carries the inherited targetIp.
     */
    public final void openSmartConfig() {
        Intent intent = new Intent();
        intent.setClass(this, ActivityDeviceThermostatKD5P2V3SmartConfig3.class);
        intent.putExtra("device", device);
        intent.putExtra("tempLimit", (Serializable) backlightCfg.getValue());
        intent.putExtra("message", getString(R.string.text_no_config_default_off));
        intent.putExtra("UDPStr", targetIp);
        startActivity(intent);
    }

    /**
     * Runs in this order: inflate and bind the layout by hand, set the content view, register the
     * display streams, subscribe the two hold streams, attach click listeners, then set the title
     * and load the string array. binding must be assigned before any step that reads
     * binding.buttonAdd or the other views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches the root below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p7010, null, false);
        ThermostatBinding3 viewBinding = null;
        // id is set to the ID of each view just before it is looked up. When a lookup returns
        // null, the nesting stops there and id names the missing view for the exception below.
        int id = R.id.buttonAdd;
        ImageButton buttonAdd = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonAdd);
        if (buttonAdd != null) {
            id = R.id.buttonLock;
            ImageButton buttonLock = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonLock);
            if (buttonLock != null) {
                id = R.id.buttonMode;
                ImageButton buttonMode = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonMode);
                if (buttonMode != null) {
                    id = R.id.buttonPower;
                    ImageButton buttonPower = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonPower);
                    if (buttonPower != null) {
                        id = R.id.buttonReduce;
                        ImageButton buttonReduce = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonReduce);
                        if (buttonReduce != null) {
                            id = R.id.buttonSmart;
                            ImageButton buttonSmart = (ImageButton) ViewFinder.findChildViewById(view, R.id.buttonSmart);
                            if (buttonSmart != null) {
                                id = R.id.imageHeat;
                                ImageView imageHeat = (ImageView) ViewFinder.findChildViewById(view, R.id.imageHeat);
                                if (imageHeat != null) {
                                    id = R.id.imageLock;
                                    ImageView imageLock = (ImageView) ViewFinder.findChildViewById(view, R.id.imageLock);
                                    if (imageLock != null) {
                                        id = R.id.imageModeStatus;
                                        ImageView imageModeStatus = (ImageView) ViewFinder.findChildViewById(view, R.id.imageModeStatus);
                                        if (imageModeStatus != null) {
                                            id = R.id.layoutAlarmMsg;
                                            LinearLayout layoutAlarmMsg = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutAlarmMsg);
                                            if (layoutAlarmMsg != null) {
                                                id = R.id.layoutFlorTemp;
                                                LinearLayout layoutFlorTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutFlorTemp);
                                                if (layoutFlorTemp != null) {
                                                    id = R.id.layoutMode;
                                                    LinearLayout layoutMode = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutMode);
                                                    if (layoutMode != null) {
                                                        id = R.id.layoutTargetTemp;
                                                        LinearLayout layoutTargetTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTargetTemp);
                                                        if (layoutTargetTemp != null) {
                                                            id = R.id.textCurSmartConfig;
                                                            TextView textCurSmartConfig = (TextView) ViewFinder.findChildViewById(view, R.id.textCurSmartConfig);
                                                            if (textCurSmartConfig != null) {
                                                                id = R.id.textCurrentTemp;
                                                                TextView textCurrentTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textCurrentTemp);
                                                                if (textCurrentTemp != null) {
                                                                    id = R.id.textFloorTemp;
                                                                    TextView textFloorTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textFloorTemp);
                                                                    if (textFloorTemp != null) {
                                                                        id = R.id.textFloorTempTips;
                                                                        TextView textFloorTempTips = (TextView) ViewFinder.findChildViewById(view, R.id.textFloorTempTips);
                                                                        if (textFloorTempTips != null) {
                                                                            id = R.id.textModeStatusTips;
                                                                            TextView textModeStatusTips = (TextView) ViewFinder.findChildViewById(view, R.id.textModeStatusTips);
                                                                            if (textModeStatusTips != null) {
                                                                                id = R.id.textMsg;
                                                                                TextView textMsg = (TextView) ViewFinder.findChildViewById(view, R.id.textMsg);
                                                                                if (textMsg != null) {
                                                                                    id = R.id.textTargetTemp;
                                                                                    TextView textTargetTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textTargetTemp);
                                                                                    if (textTargetTemp != null) {
                                                                                        id = R.id.textTargetTempTips;
                                                                                        TextView textTargetTempTips = (TextView) ViewFinder.findChildViewById(view, R.id.textTargetTempTips);
                                                                                        if (textTargetTempTips != null) {
                                                                                            id = R.id.toolbar;
                                                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                // The root is cast to LinearLayout, so the layout's
                                                                                                // root element must be one.
                                                                                                viewBinding = new ThermostatBinding3((LinearLayout) view,
                                                                                                        buttonAdd, buttonLock, buttonMode, buttonPower,
                                                                                                        buttonReduce, buttonSmart, imageHeat, imageLock, imageModeStatus,
                                                                                                        layoutAlarmMsg, layoutFlorTemp, layoutMode, layoutTargetTemp,
                                                                                                        textCurSmartConfig, textCurrentTemp, textFloorTemp, textFloorTempTips, textModeStatusTips,
                                                                                                        textMsg, textTargetTemp, textTargetTempTips, toolbar, 1);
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
                }
            }
        }
        // viewBinding is non-null only when all 22 lookups succeeded. For example, if buttonMode
        // is absent, id is still R.id.buttonMode and the message ends with that resource name.
        if (viewBinding == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(binding.getRoot());
        // Each registration gives ThermostatBinder a slot number and a stream passed through
        // bindUntilDestroy. The slots are not registered in numeric order, and one source can feed
        // several slots: powerOn alone feeds 0, 4 and 8.
        ThermostatBinder.registerUpdater(this, 0, (ObservableSubscribeProxy) powerOn.asObservable().to(bindUntilDestroy()));

        // combineLatest emits nothing until all four sources have emitted at least once, then
        // emits again whenever any of them changes. Mapper 2 turns power, device type, mode state
        // and frost protection into the value for slot 14.
        ThermostatBinder.registerUpdater(this, 14,
                (ObservableSubscribeProxy) Observable.combineLatest(
                        powerOn.asObservable(), deviceType.asObservable(), modeState.asObservable(), frostProtect.asObservable(),
                        new ThermostatResultMapper(this,2)).to(bindUntilDestroy()));

        // Slot 16 combines five inputs. backlightCfg joins the power, type, mode and frost inputs,
        // so a change in bg_cfg alone also runs alarmMessageMapper again.
        ThermostatBinder.registerUpdater(this, 16, (ObservableSubscribeProxy) Observable.combineLatest(
                powerOn.asObservable(),
                deviceType.asObservable(),
                modeState.asObservable(),
                backlightCfg.asObservable(),
                frostProtect.asObservable(),
                ThermostatStreams.alarmMessageMapper
        ).to(bindUntilDestroy()));

        // Slots 17 and 18 both combine powerOn with frostProtect, but through different mappers.
        ThermostatBinder.registerUpdater(this, 17, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), frostProtect.asObservable(), ThermostatStreams.frostProtectMapper).to(bindUntilDestroy()));
        ThermostatBinder.registerUpdater(this, 18, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), frostProtect.asObservable(), ThermostatStreams.heatStatusMapper).to(bindUntilDestroy()));
        ThermostatBinder.registerUpdater(this, 19, (ObservableSubscribeProxy) modeState.asObservable().to(bindUntilDestroy()));
        ThermostatBinder.registerUpdater(this, 1, (ObservableSubscribeProxy) keyLocked.asObservable().to(bindUntilDestroy()));

        // Slot 2 combines lock state with power; slot 1 above receives keyLocked alone.
        ThermostatBinder.registerUpdater(this, 2, (ObservableSubscribeProxy) Observable.combineLatest(keyLocked.asObservable(), powerOn.asObservable(), ThermostatStreams.keyLockMapper).to(bindUntilDestroy()));
        ThermostatBinder.registerUpdater(this, 3, (ObservableSubscribeProxy) heating.asObservable().to(bindUntilDestroy()));
        ThermostatBinder.registerUpdater(this, 4, (ObservableSubscribeProxy) powerOn.asObservable().to(bindUntilDestroy()));
        // map applies the mapper to each value before it reaches the slot, unlike the pass-through
        // registrations that hand the raw value on.
        ThermostatBinder.registerUpdater(this, 5, (ObservableSubscribeProxy) floorTemp.asObservable().map(ThermostatStreams.floorTempMapper).to(bindUntilDestroy()));
        ThermostatBinder.registerUpdater(this, 6, (ObservableSubscribeProxy) deviceType.asObservable().map(ThermostatStreams.deviceTypeMapper).to(bindUntilDestroy()));

        ThermostatBinder.registerUpdater(this, 7, (ObservableSubscribeProxy) modeState.asObservable().to(bindUntilDestroy()));

        ThermostatBinder.registerUpdater(this, 8, (ObservableSubscribeProxy) powerOn.asObservable().to(bindUntilDestroy()));
        // Slots 9 to 11 all depend on showFahrenheit. Slot 9 maps it alone, slot 10 pairs it with
        // heatState, and slot 11 pairs it with powerOn.
        ThermostatBinder.registerUpdater(this, 9, (ObservableSubscribeProxy) showFahrenheit.asObservable().map(new ThermostatResultMapper(this,3)).to(bindUntilDestroy()));
        ThermostatBinder.registerUpdater(this, 10, (ObservableSubscribeProxy) Observable.combineLatest(
                showFahrenheit.asObservable(),
                heatState.asObservable(),
                new ThermostatResultMapper(this,4)).to(bindUntilDestroy()));

        ThermostatBinder.registerUpdater(this, 11, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), showFahrenheit.asObservable(), ThermostatStreams.fahrenheitMapper).to(bindUntilDestroy()));
        ThermostatBinder.registerUpdater(this, 12, (ObservableSubscribeProxy) tempStatus.asObservable().to(bindUntilDestroy()));

        // tempStatus feeds slot 12 directly and slot 13 through mapper 5. modeState likewise feeds
        // slots 7 and 19 directly and slot 15 through mapper 6.
        ThermostatBinder.registerUpdater(this, 13, (ObservableSubscribeProxy) tempStatus.asObservable().map(new ThermostatResultMapper(this,5)).to(bindUntilDestroy()));
        ThermostatBinder.registerUpdater(this, 15, (ObservableSubscribeProxy) modeState.asObservable().map(new ThermostatResultMapper(this,6)).to(bindUntilDestroy()));

        // Press-and-hold handling of the add and reduce buttons
        Observable addHoldStream = new TouchStateHolder(binding.buttonAdd)
                .observeState()
                .map(new ThermostatResultMapper(this,7))
                .map(new ThermostatResultMapper(this,8));

        ((ObservableSubscribeProxy) addHoldStream
                .doOnError(new ThermostatViewUpdater(this, 21))
                .distinctUntilChanged()
                .doOnNext(new ThermostatViewUpdater(this, 22))
                .filter(ThermostatStreams.modeFilter)
                .doOnNext(new ThermostatViewUpdater(this, 23))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe();
                
        // This pipeline has the same shape as the add-button stream above. Touch states pass
        // through two mappers. doOnError runs an updater (24 here, 21 for add), but the error
        // still ends the stream. distinctUntilChanged drops repeated equal values, so updater 25
        // (22 for add) runs only on a change. A filter (heatingFilter here, modeFilter for add)
        // then gates the last updater (20 here, 23 for add). Both subscriptions use AutoDispose
        // with ON_DESTROY directly instead of bindUntilDestroy.
        Observable reduceHoldStream = new TouchStateHolder(binding.buttonReduce).observeState()
                .map(new ThermostatResultMapper(this,9))
                .map(new ThermostatResultMapper(this,10));

        ((ObservableSubscribeProxy) reduceHoldStream.doOnError(new ThermostatViewUpdater(this, 24))
                .distinctUntilChanged()
                .doOnNext(new ThermostatViewUpdater(this, 25))
                .filter(ThermostatStreams.heatingFilter)
                .doOnNext(new ThermostatViewUpdater(this, 20))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe();

        // Each control gets its own ThermostatControlListener instance, told apart by the int, and
        // the alarm message layout is clickable too. buttonAdd and buttonReduce carry these click
        // listeners in addition to the touch-state streams above.
        binding.buttonReduce.setOnClickListener(new ThermostatControlListener(this,0));
        binding.buttonPower.setOnClickListener(new ThermostatControlListener(this,1));
        binding.buttonAdd.setOnClickListener(new ThermostatControlListener(this,2));
        binding.buttonLock.setOnClickListener(new ThermostatControlListener(this,3));
        binding.buttonMode.setOnClickListener(new ThermostatControlListener(this,4));
        binding.buttonSmart.setOnClickListener(new ThermostatControlListener(this,5));
        binding.layoutAlarmMsg.setOnClickListener(new ThermostatControlListener(this,6));
        // device comes from DeviceActivity2 and must be non-null by this point, since its name is
        // read here.
        setTitle(device.name);
        // Loaded last; nothing earlier in onCreate reads smartConfigTimes.
        smartConfigTimes = getResources().getStringArray(R.array.smart_config_time);
    }

    /**
     * Overrides the base hook to return true for this screen.
     */
    @Override
    public boolean isThermostat() {
        return true;
    }

    /**
     * Returning true shows the menu. Only an item with the ID select_info_op opens the sheet
     * handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    /**
     * For select_info_op, inflates a bottom-sheet layout and checks its eight text views with the
     * same id-tracking pattern as onCreate. It then shows the sheet and attaches a listener to
     * each entry. Any other item goes straight to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select_info_op) {
            View actionSheetView = LayoutInflater.from(this)
                    .inflate(R.layout.view_pop_menu_device_kd5p7010, null, false);
            int id = R.id.text_cancel;
            TextView textCancel = (TextView) ViewFinder.findChildViewById(actionSheetView, R.id.text_cancel);
            if (textCancel != null) {
                id = R.id.text_holiday;
                TextView textHoliday = (TextView) ViewFinder.findChildViewById(actionSheetView, R.id.text_holiday);
                if (textHoliday != null) {
                    id = R.id.text_message;
                    TextView textMessage = (TextView) ViewFinder.findChildViewById(actionSheetView, R.id.text_message);
                    if (textMessage != null) {
                        id = R.id.text_operation_record;
                        TextView textOperationRecord = (TextView) ViewFinder.findChildViewById(actionSheetView, R.id.text_operation_record);
                        if (textOperationRecord != null) {
                            id = R.id.text_param;
                            TextView textParam = (TextView) ViewFinder.findChildViewById(actionSheetView, R.id.text_param);
                            if (textParam != null) {
                                id = R.id.text_smart;
                                TextView textSmart = (TextView) ViewFinder.findChildViewById(actionSheetView, R.id.text_smart);
                                if (textSmart != null) {
                                    id = R.id.text_sn;
                                    TextView textSn = (TextView) ViewFinder.findChildViewById(actionSheetView, R.id.text_sn);
                                    if (textSn != null) {
                                        id = R.id.text_timer;
                                        TextView textTimer = (TextView) ViewFinder.findChildViewById(actionSheetView, R.id.text_timer);
                                        if (textTimer != null) {
                                            // The cast needs the sheet layout's root to be a
                                            // LinearLayout.
                                            LinearLayout layout = (LinearLayout) actionSheetView;
                                            // The dialog is shown before its listeners are
                                            // attached. Both happen on the UI thread within this
                                            // call, so no click can be handled in between.
                                            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
                                            dialog.setContentView(layout);
                                            dialog.show();
                                            // Read once when the sheet opens, so the dialog-action
                                            // listeners receive this snapshot; a status report
                                            // applied while the sheet is open does not change it.
                                            // The unboxing cast requires modeValue to hold an
                                            // Integer.
                                            int modePosition = (Integer) modeValue.getValue();

                                            // 设置监听器并更新选文本
                                            textSn.setText(device.name);
                                            // Four entries (sn, timer, operation record and
                                            // message) use ThermostatMenuListener, which gets only
                                            // the dialog. The holiday, smart and param entries use
                                            // ThermostatDialogActionListener, which also gets the
                                            // mode snapshot.
                                            textSn.setOnClickListener(new ThermostatMenuListener(this, dialog, 0));

                                            textHoliday.setOnClickListener(new ThermostatDialogActionListener(this, modePosition, dialog, 0));

                                            textSmart.setOnClickListener(new ThermostatDialogActionListener(this, modePosition, dialog, 1));

                                            textTimer.setOnClickListener(new ThermostatMenuListener(this, dialog, 1));

                                            textParam.setOnClickListener(new ThermostatDialogActionListener(this, modePosition, dialog, 2));

                                            textOperationRecord.setOnClickListener(new ThermostatMenuListener(this, dialog, 2));

                                            textMessage.setOnClickListener(new ThermostatMenuListener(this, dialog, 3));


                                            ViewClickBinder.setDismissOnClick(dialog, 7, textCancel);

                                            return super.onOptionsItemSelected(item);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed. id then names the first missing view in lookup
            // order; for example, if only text_param is absent, the message names R.id.text_param.
            String resourceName = actionSheetView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
