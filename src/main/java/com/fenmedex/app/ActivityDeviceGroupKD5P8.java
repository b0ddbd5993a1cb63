/*
 * onCreate confirms six required views in order, builds the binding, and wires the power, model
 * and child-lock buttons and the picker to modify. Each displayed property is an RxJava
 * subscription on an ObservableValue, passed through bindUntilDestroy(). onStatusReceived writes
 * five subjects from one report, reading the mode from work_mode and the setpoint from
 * hw_temp_set, the same keys the taps send. The model button's activated state is derived from
 * power and mode together through combineLatest. fan_mode from the report is stored in
 * fanModeState.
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
import databinding.ActivityDeviceGroupBinding;
import app.dialog.BottomSheetColorDialog;
import listeners.DialogClickListener;
import menu.DeviceGroupMenuDialogBinding;
import io.reactivex.rxjava3.core.Observable;
import androidx.appcompat.widget.ObservableValue;
import util.JsonValues;
import androidx.viewbinding.ViewBindings;

/**
 * Group control screen with power, mode and child-lock buttons and a temperature picker. onStatusReceived
 * fills the subjects from device reports, including fan_mode, and taps send changes through
 * modify.
 */
public class ActivityDeviceGroupKD5P8 extends GroupControlActivity {
    /**
     * Picker index selected before any report arrives; index 0 shows "5".
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned once in onCreate, after every view has been found; the lambdas read it later.
     */
    public ActivityDeviceGroupBinding binding;
    public final ObservableValue<Boolean> powerState = new ObservableValue<>(false);
    public final ObservableValue<Boolean> keyLockState = new ObservableValue<>(false);
    public final ObservableValue<Integer> modeState = new ObservableValue<>(0);
    /**
     * Holds the raw hw_temp_set value; the picker index is this minus 5.
     */
    public final ObservableValue<Integer> tempState = new ObservableValue<>(0);
    /**
     * Receives the reported fan_mode at the end of each onStatusReceived call.
     */
    public final ObservableValue<Integer> fanModeState = new ObservableValue<>(0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent because its root becomes the content view
        // below.
        View view = LayoutInflater.from(this).inflate(2131558497, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131362013;
        Button modelButton = (Button) ViewBindings.findChildViewById(view, 2131362013);
        if (modelButton != null) {
            missingId = 2131362015;
            Button childLockButton = (Button) ViewBindings.findChildViewById(view, 2131362015);
            if (childLockButton != null) {
                missingId = 2131362027;
                Button powerButton = (Button) ViewBindings.findChildViewById(view, 2131362027);
                if (powerButton != null) {
                    missingId = 2131362336;
                    CustomHorizontalPicker tempPicker = (CustomHorizontalPicker) ViewBindings.findChildViewById(view, 2131362336);
                    if (tempPicker != null) {
                        missingId = 2131362526;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362526);
                        if (contentLayout != null) {
                            missingId = 2131363303;
                            // The toolbar only has to be present; it is not kept in the binding.
                            if ((MaterialToolbar) ViewBindings.findChildViewById(view, 2131363303) != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new ActivityDeviceGroupBinding(root, modelButton, childLockButton, powerButton,
                                        tempPicker, contentLayout);
                                setContentView(root);

                                // Sends the shown power flag as k_close, so on (true) sends
                                // k_close true, which onStatusReceived reads as off.
                                binding.power.setOnClickListener(v -> modify("k_close", powerState.getValue()));
                                // Uses the work_mode key, the same key onStatusReceived reads into
                                // modeState.
                                binding.model.setOnClickListener(v -> modify("work_mode", modeState.getValue() == 1 ? 0 : 1));
                                // Sends the negation of the shown lock state.
                                binding.childLock.setOnClickListener(v -> modify("is_key_lock", !keyLockState.getValue()));

                                // asObservable exposes each subject as an RxJava Observable, and
                                // each view property gets its own subscription.
                                powerState.asObservable()
                                        .to(bindUntilDestroy())
                                        .subscribe(state -> binding.power.setSelected(state));

                                powerState.asObservable()
                                        .to(bindUntilDestroy())
                                        .subscribe(state -> binding.pickerTemp.setTextColor(state ? Color.WHITE : Color.DKGRAY));

                                // The picker is activated only when work_mode is 1.
                                modeState.asObservable().map(mode -> mode == 1)
                                        .to(bindUntilDestroy())
                                        .subscribe(heating -> binding.pickerTemp.setActivated(heating));

                                // Power gates the model and child-lock buttons; disabled views get
                                // no clicks, so those toggles send only while on.
                                powerState.asObservable()
                                        .to(bindUntilDestroy())
                                        .subscribe(state -> binding.model.setEnabled(state));

                                keyLockState.asObservable()
                                        .to(bindUntilDestroy())
                                        .subscribe(locked -> binding.childLock.setSelected(locked));

                                // combineLatest waits until both subjects have emitted, then
                                // yields the mode while on and -99 while off: on with mode 0 gives
                                // 0 and activates the button, while off gives -99 and does not.
                                Observable.combineLatest(powerState.asObservable(), modeState.asObservable(),
                                        (on, mode) -> on ? mode : -99)
                                        .to(bindUntilDestroy())
                                        .subscribe(mode -> binding.model.setActivated(mode != -99));

                                powerState.asObservable()
                                        .to(bindUntilDestroy())
                                        .subscribe(state -> binding.childLock.setEnabled(state));

                                // hw_temp_set 22 gives index 17, and the default 5 gives index 0.
                                tempState.asObservable()
                                        .to(bindUntilDestroy())
                                        .subscribe(value -> binding.pickerTemp.setCurrentIndex(value - 5));

                                // Entries "5" through "35", 31 in all, so index i shows the value
                                // i + 5.
                                ArrayList<String> temp = new ArrayList<>();
                                for (int i = 5; i <= 35; i++) {
                                    temp.add(String.valueOf(i));
                                }
                                binding.pickerTemp.setData(temp);
                                binding.pickerTemp.setTextColor(Color.WHITE);
                                binding.pickerTemp.setCurrentIndex(DEFAULT_INDEX);
                                // This is the inverse of the index mapping, so index 17 sends
                                // hw_temp_set 22, the key that onStatusReceived reads back.
                                binding.pickerTemp.setOnValueChangeListener((picker, newVal) -> {
                                    int newTemp = newVal + 5;
                                    modify("hw_temp_set", newTemp);
                                });

                                setTitle(group.label);
                                return;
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

            ((TextView) dialogBinding.cancel).setOnClickListener(new DialogDismissListener(dialog, 27));
            ((TextView) dialogBinding.mainItem).setOnClickListener(new DialogClickListener(this, dialog, 9));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStatusReceived(final JsonNode jsonNode) {
        // path never returns null, so a report without "info" gives power off, lock off, work_mode
        // 0 and setpoint 5.
        JsonNode state = jsonNode.path("info");
        // k_close defaults to true so that an absent flag reads as off before the negation.
        powerState.setValue(!state.path("k_close").asBoolean(true));
        keyLockState.setValue(state.path("is_key_lock").asBoolean());
        // asInt() falls back to 0 when work_mode is absent or not numeric.
        modeState.setValue(state.path("work_mode").asInt());
        Integer temp = state.path("hw_temp_set").asInt(5);
        // Stores the value in the subject and reads the next key from the node.
        Integer fanMode = JsonValues.setAndReadInt(tempState, temp, state, "fan_mode");
        fanModeState.setValue(fanMode);
    }

}
