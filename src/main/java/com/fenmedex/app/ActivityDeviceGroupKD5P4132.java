/*
 * onCreate confirms seven required views in order, builds the binding from six of them, and wires
 * four toggle buttons and the picker to modify. Each displayed property is an RxJava subscription
 * on an ObservableValue, passed through bindUntilDestroy() before subscribing. onStatusReceived
 * writes all six subjects from one report in a fixed order, and the views follow. The power
 * button's activated state is derived from two subjects at once, fan_speed and group_t_mode,
 * through combineLatest. The settings menu item opens a bottom-sheet dialog with one action and a
 * cancel entry.
 */
package com.fenmedex.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;
import com.fenmedex.app.widget.CustomHorizontalPicker;

import java.util.ArrayList;

import app.base.GroupControlActivity;
import databinding.DeviceGroupKD5P4132Binding;
import app.dialog.BottomSheetColorDialog;
import listeners.DialogClickListener;
import menu.DeviceGroupMenuDialogBinding;
import io.reactivex.rxjava3.core.Observable;
import androidx.appcompat.widget.ObservableValue;
import util.JsonValues;
import androidx.viewbinding.ViewBindings;

/**
 * Group control screen with power, mode, temperature-mode and child-lock buttons and a temperature
 * picker. onStatusReceived fills the subjects from device reports, the views follow them, and taps send
 * changes through modify.
 */
public class ActivityDeviceGroupKD5P4132 extends GroupControlActivity {
    /**
     * Picker index selected before any report arrives; index 0 shows "5".
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned once in onCreate, after every required view has been found; the lambdas read it on
     * each tap and emission.
     */
    public DeviceGroupKD5P4132Binding binding;
    /**
     * True when the last report had k_close false; the field starts false.
     */
    public final ObservableValue<Boolean> powerState = new ObservableValue<>(false);
    public final ObservableValue<Boolean> keyLockState = new ObservableValue<>(false);
    public final ObservableValue<Integer> modeState = new ObservableValue<>(0);
    /**
     * Holds the raw temp_set value; the picker index is this minus 5.
     */
    public final ObservableValue<Integer> tempState = new ObservableValue<>(0);
    /**
     * Holds the reported fan_speed; it is read only together with groupTempModeState, to set
     * whether the power button is activated.
     */
    public final ObservableValue<Integer> fanSpeedState = new ObservableValue<>(0);
    /**
     * Starts at -1, the same value onStatusReceived uses when group_t_mode is absent.
     */
    public final ObservableValue<Integer> groupTempModeState = new ObservableValue<>(-1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent because its root becomes the content view
        // below.
        View view = LayoutInflater.from(this).inflate(2131558496, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131362013;
        Button modelButton = (Button) ViewBindings.findChildViewById(view, 2131362013);
        if (modelButton != null) {
            missingId = 2131362015;
            Button tempButton = (Button) ViewBindings.findChildViewById(view, 2131362015);
            if (tempButton != null) {
                missingId = 2131362027;
                Button powerButton = (Button) ViewBindings.findChildViewById(view, 2131362027);
                if (powerButton != null) {
                    missingId = 2131362071;
                    Button childLockButton = (Button) ViewBindings.findChildViewById(view, 2131362071);
                    if (childLockButton != null) {
                        missingId = 2131362336;
                        CustomHorizontalPicker tempPicker = (CustomHorizontalPicker) ViewBindings.findChildViewById(view, 2131362336);
                        if (tempPicker != null) {
                            missingId = 2131362526;
                            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362526);
                            if (contentLayout != null) {
                                missingId = 2131363303;
                                // The toolbar only has to be present; it is not kept in the
                                // binding.
                                if ((MaterialToolbar) ViewBindings.findChildViewById(view, 2131363303) != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new DeviceGroupKD5P4132Binding(root, modelButton, tempButton, powerButton,
                                            childLockButton, tempPicker, contentLayout);
                                    setContentView(root);
                                    // Sends the shown power flag as k_close: on (true) sends
                                    // k_close true, which onStatusReceived reads as off, so a tap
                                    // asks for the opposite state.
                                    binding.power.setOnClickListener(v -> modify("k_close", powerState.getValue()));
                                    // From mode 1 this sends 0; from any other mode it sends 1.
                                    binding.model.setOnClickListener(v -> modify("mode", modeState.getValue() == 1 ? 0 : 1));
                                    // From 0 this sends 1; from any other value, including the
                                    // starting -1, it sends 0.
                                    binding.temp.setOnClickListener(v -> modify("group_t_mode", groupTempModeState.getValue() == 0 ? 1 : 0));
                                    binding.childLock.setOnClickListener(v -> modify("is_key_lock", !keyLockState.getValue()));

                                    // asObservable exposes the subject as an RxJava Observable,
                                    // and each view property gets its own subscription.
                                    powerState.asObservable()
                                            .to(bindUntilDestroy())
                                            .subscribe(state -> binding.power.setSelected(state));
                                    powerState.asObservable()
                                            .to(bindUntilDestroy())
                                            .subscribe(state -> binding.pickerTemp.setTextColor(state ? Color.WHITE : Color.DKGRAY));
                                    keyLockState.asObservable()
                                            .to(bindUntilDestroy())
                                            .subscribe(locked -> binding.childLock.setSelected(locked));
                                    // The temp button is selected whenever group_t_mode is not 0,
                                    // and that includes the -1 used when the key is absent.
                                    groupTempModeState.asObservable().map(tempMode -> tempMode != 0)
                                            .to(bindUntilDestroy())
                                            .subscribe(targetMode -> binding.temp.setSelected(targetMode));
                                    // Power gates the temp, model and child-lock buttons; disabled
                                    // views get no clicks, so those toggles reach modify only
                                    // while on.
                                    powerState.asObservable()
                                            .to(bindUntilDestroy())
                                            .subscribe(state -> binding.temp.setEnabled(state));
                                    // Only mode 1 activates the model button.
                                    modeState.asObservable().map(mode -> mode == 1)
                                            .to(bindUntilDestroy())
                                            .subscribe(heating -> binding.model.setActivated(heating));
                                    powerState.asObservable()
                                            .to(bindUntilDestroy())
                                            .subscribe(state -> binding.model.setEnabled(state));
                                    // combineLatest first emits once both sources have emitted,
                                    // then again on each change of either. fan_speed passes
                                    // through only while group_t_mode is 0: fan 3 with mode 0
                                    // gives 3, which activates the button, while fan 3 with mode 1
                                    // gives 0, which does not.
                                    Observable.combineLatest(fanSpeedState.asObservable(), groupTempModeState.asObservable(),
                                            (fanSpeed, tempMode) -> tempMode == 0 ? fanSpeed : 0)
                                            .to(bindUntilDestroy())
                                            .subscribe(speed -> binding.power.setActivated(speed != 0));
                                    powerState.asObservable()
                                            .to(bindUntilDestroy())
                                            .subscribe(state -> binding.childLock.setEnabled(state));
                                    // temp_set 22 gives index 17, and the default 5 gives index 0.
                                    tempState.asObservable()
                                            .to(bindUntilDestroy())
                                            .subscribe(value -> binding.pickerTemp.setCurrentIndex(value - 5));
                                    // Entries "5" through "35", 31 in all, so index i shows the
                                    // value i + 5.
                                    ArrayList<String> temp = new ArrayList<>();
                                    for (int i = 5; i <= 35; i++) {
                                        temp.add(String.valueOf(i));
                                    }
                                    binding.pickerTemp.setData(temp);
                                    // -1 is the ARGB int of opaque white, the same value as
                                    // Color.WHITE.
                                    binding.pickerTemp.setTextColor(-1);
                                    binding.pickerTemp.setCurrentIndex(DEFAULT_INDEX);

                                    // Inverse of the index mapping: index 17 sends temp_set 22.
                                    // This screen uses the temp_set key, the same key onStatusReceived
                                    // reads.
                                    binding.pickerTemp.setOnValueChangeListener((picker, newVal) -> {
                                        int newTemp = newVal + 5;
                                        modify("temp_set", newTemp);
                                    });

                                    // The title comes from the group field of the base class.
                                    setTitle(group.label);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; missingId holds that view's id, and its
        // resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.activity_device_group, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item opens the dialog; every item still returns the result of super.
        if (item.getItemId() == R.id.action_setting) {
            DeviceGroupMenuDialogBinding dialogBinding = DeviceGroupMenuDialogBinding.inflate(LayoutInflater.from(this));

            ((TextView) dialogBinding.secondItem).setVisibility(View.GONE);
            ((TextView) dialogBinding.thirdItem).setVisibility(View.GONE);
            ((TextView) dialogBinding.fourthItem).setVisibility(View.GONE);
            ((TextView) dialogBinding.fifthItem).setVisibility(View.GONE);

            // The bottom sheet shows only mainItem and cancel, because the other four items were
            // hidden above.
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView((LinearLayout) dialogBinding.root);
            dialog.show();
            ((TextView) dialogBinding.cancel).setOnClickListener(new DialogDismissListener(dialog, 26));
            ((TextView) dialogBinding.mainItem).setOnClickListener(new DialogClickListener(this, dialog, 8));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStatusReceived(final JsonNode deviceReportInfo) {
        // path never returns null, so a report without "info" falls through to each read's default
        // below.
        JsonNode state = deviceReportInfo.path("info");
        // k_close defaults to true so that an absent flag reads as off before the negation.
        powerState.setValue(!state.path("k_close").asBoolean(true));
        keyLockState.setValue(state.path("is_key_lock").asBoolean());
        // Defaults to 5, the first picker value.
        Integer temp = state.path("temp_set").asInt(5);
        // Stores the value in the subject and reads the next key from the node.
        Integer mode = JsonValues.setAndReadInt(tempState, temp, state, "mode");
        // The chain runs in a fixed order: temp_set goes into tempState, then mode is read and
        // goes into modeState, and then fan_speed is read.
        Integer fanSpeed = JsonValues.setAndReadInt(modeState, mode, state, "fan_speed");
        fanSpeedState.setValue(fanSpeed);
        // When the key is absent, -1 leaves the temp button selected and, because -1 is not 0, the
        // power button not activated.
        groupTempModeState.setValue(state.path("group_t_mode").asInt(-1));
    }
}
