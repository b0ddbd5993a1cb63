/*
 * Runs a group control screen: onCreate inflates the layout, checks that each required view
 * exists, and builds the binding from those views. It then sends taps on the power, model and
 * child-lock buttons and on the temperature picker to modify. It also subscribes view properties
 * to four ValueSubject fields, which in this file are set only by applyInfo from the "info" object
 * of a device report. Taps never write the subjects, so what the views show comes from reports.
 * The options menu opens a dialog that shows one action and a cancel entry.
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
import com.fenmedex.app.widget.CustomHorizontalPicker;

import java.util.ArrayList;

import base.BaseDeviceActivity;
import databinding.ActivityDeviceGroupBinding;
import dialogs.ThemedDialog;
import lifecycle.LifecycleScopes;
import listeners.DialogClickListener;
import listeners.DialogDismissListener;
import menu.DeviceGroupMenuDialogBinding;
import operators.MapStream;
import reactive.EventStream;
import reactive.ScopeSignal;
import scoping.ScopedStream;
import state.ValueSubject;
import views.ViewLookup;

public class ActivityDeviceGroupKD05P6101 extends BaseDeviceActivity {

    /**
     * Picker index selected right after setData, before any report arrives; index 0 is the first
     * entry, "2".
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned once in onCreate, after every required view has been found; the click and
     * subscription lambdas read it later.
     */
    public ActivityDeviceGroupBinding binding;
    /**
     * True means the last report had k_close false; the field starts false, so the screen starts
     * as off.
     */
    public final ValueSubject<Boolean> powerState = new ValueSubject<>(false);
    public final ValueSubject<Boolean> keyLockState = new ValueSubject<>(false);
    /**
     * Raw reported mode; 1 is the only value the picker and model bindings treat apart from the
     * rest.
     */
    public final ValueSubject<Integer> modeState = new ValueSubject<>(0);
    /**
     * Holds the reported hw_temp_set value itself, not a picker index; the subscriber subtracts 2
     * to get the index.
     */
    public final ValueSubject<Integer> tempState = new ValueSubject<>(0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent because its root becomes the content view
        // below.
        View view = LayoutInflater.from(this).inflate(2131558495, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131362013;
        Button modelButton = (Button) ViewLookup.findChildViewById(2131362013, view);
        if (modelButton != null) {
            missingId = 2131362015;
            Button childLockButton = (Button) ViewLookup.findChildViewById(2131362015, view);
            if (childLockButton != null) {
                missingId = 2131362027;
                Button powerButton = (Button) ViewLookup.findChildViewById(2131362027, view);
                if (powerButton != null) {
                    missingId = 2131362336;
                    CustomHorizontalPicker tempPicker = (CustomHorizontalPicker) ViewLookup.findChildViewById(2131362336, view);
                    if (tempPicker != null) {
                        missingId = 2131362526;
                        LinearLayout contentLayout = (LinearLayout) ViewLookup.findChildViewById(2131362526, view);
                        if (contentLayout != null) {
                            missingId = 2131363303;
                            // The toolbar only has to be present; it is not stored in the binding.
                            if ((MaterialToolbar) ViewLookup.findChildViewById(2131363303, view) != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new ActivityDeviceGroupBinding(root, modelButton, childLockButton, powerButton,
                                        tempPicker, contentLayout);
                                setContentView(root);

                                // Sends the shown power flag as k_close, so a tap asks for the
                                // opposite state: on (true) sends k_close true, which applyInfo
                                // reads as off.
                                binding.power.setOnClickListener(v -> modify("k_close", powerState.get()));
                                // From mode 1 this sends 0; from 0 or any other mode it sends 1.
                                binding.model.setOnClickListener(v -> modify("mode", modeState.get() == 1 ? 0 : 1));
                                binding.childLock.setOnClickListener(v -> modify("is_key_lock", !keyLockState.get()));

                                // Each subscription is wrapped in a ScopedStream with the end
                                // signal of the ON_DESTROY scope from LifecycleScopes; each view
                                // property gets its own subscription to the subject.
                                new ScopedStream<>(powerState.observe(),
                                        (ScopeSignal) LifecycleScopes.scopeOf(this, Lifecycle.Event.ON_DESTROY).endSignal, 2)
                                        .subscribe(state -> binding.power.setSelected(state));

                                new ScopedStream<>(powerState.observe(),
                                        (ScopeSignal) LifecycleScopes.scopeOf(this, Lifecycle.Event.ON_DESTROY).endSignal, 2)
                                        .subscribe(state -> binding.pickerTemp.setTextColor(state ? Color.WHITE : Color.DKGRAY));

                                // The mode is mapped to a boolean first, so the picker is
                                // activated only in mode 1; mode 0 or 2 gives false.
                                new ScopedStream<>(new MapStream<>(modeState.observe(), mode -> mode == 1, 1),
                                        (ScopeSignal) LifecycleScopes.scopeOf(this, Lifecycle.Event.ON_DESTROY).endSignal, 2)
                                        .subscribe(heating -> binding.pickerTemp.setActivated(heating));

                                // The model and child-lock buttons are disabled while off, and
                                // disabled views get no clicks, so their toggles reach modify only
                                // while on.
                                new ScopedStream<>(powerState.observe(),
                                        (ScopeSignal) LifecycleScopes.scopeOf(this, Lifecycle.Event.ON_DESTROY).endSignal, 2)
                                        .subscribe(state -> binding.model.setEnabled(state));

                                new ScopedStream<>(keyLockState.observe(),
                                        (ScopeSignal) LifecycleScopes.scopeOf(this, Lifecycle.Event.ON_DESTROY).endSignal, 2)
                                        .subscribe(locked -> binding.childLock.setSelected(locked));

                                // The combiner yields the mode while on and -99 while off, so
                                // activation follows power: on with mode 0 gives 0 and is
                                // activated, off gives -99 and is not. A reported mode of -99 also
                                // reads as off.
                                new ScopedStream<>(EventStream.combineLatest(powerState.observe(), modeState.observe(),
                                        (on, mode) -> on ? mode : -99),
                                        (ScopeSignal) LifecycleScopes.scopeOf(this, Lifecycle.Event.ON_DESTROY).endSignal, 2)
                                        .subscribe(mode -> binding.model.setActivated(mode != -99));

                                new ScopedStream<>(powerState.observe(),
                                        (ScopeSignal) LifecycleScopes.scopeOf(this, Lifecycle.Event.ON_DESTROY).endSignal, 2)
                                        .subscribe(state -> binding.childLock.setEnabled(state));

                                // Turns the setpoint into an index: hw_temp_set 22 gives index 20,
                                // and the default 2 gives index 0.
                                new ScopedStream<>(tempState.observe(),
                                        (ScopeSignal) LifecycleScopes.scopeOf(this, Lifecycle.Event.ON_DESTROY).endSignal, 2)
                                        .subscribe(value -> binding.pickerTemp.setCurrentIndex(value - 2));

                                // Entries "2" through "35", 34 in all, so index i shows the value
                                // i + 2.
                                ArrayList<String> temp = new ArrayList<>();
                                for (int i = 2; i <= 35; i++) {
                                    temp.add(String.valueOf(i));
                                }
                                binding.pickerTemp.setData(temp);
                                binding.pickerTemp.setTextColor(Color.WHITE);
                                binding.pickerTemp.setCurrentIndex(DEFAULT_INDEX);

                                // This is the inverse of the index mapping, so index 20 sends
                                // hw_temp_set 22; oldVal is not used.
                                binding.pickerTemp.setOnValueChangeListener((picker, oldVal, newVal) -> {
                                    int newTemp = newVal + 2;
                                    modify("hw_temp_set", newTemp);
                                });

                                setTitle(AppStrings.groupTitle);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; missingId then holds that view's id, and its
        // resource name goes into the exception message.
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
        // Only the settings item opens the dialog, but the result of super is returned for every
        // item, this one included.
        if (item.getItemId() == R.id.action_setting) {
            DeviceGroupMenuDialogBinding dialogBinding = DeviceGroupMenuDialogBinding.inflate(LayoutInflater.from(this));

            ((TextView) dialogBinding.secondItem).setVisibility(View.GONE);
            ((TextView) dialogBinding.thirdItem).setVisibility(View.GONE);
            ((TextView) dialogBinding.fourthItem).setVisibility(View.GONE);
            ((TextView) dialogBinding.fifthItem).setVisibility(View.GONE);

            // The dialog shows only mainItem and cancel, because the other four items were hidden
            // above.
            ThemedDialog dialog = new ThemedDialog(this);
            dialog.setContentView((LinearLayout) dialogBinding.root);
            dialog.show();

            ((TextView) dialogBinding.cancel).setOnClickListener(new DialogDismissListener(dialog, 23));
            ((TextView) dialogBinding.mainItem).setOnClickListener(new DialogClickListener(this, dialog, 7));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void applyInfo(final JsonNode jsonNode) {
        // path never returns null, so a missing "info" yields a missing node and every read below
        // falls back to its default: power off, lock off, mode 0, setpoint 2.
        JsonNode state = jsonNode.path("info");
        // k_close defaults to true so that an absent flag reads as off; the negation turns it into
        // the power state.
        powerState.setValue(!state.path("k_close").asBoolean(true));
        keyLockState.setValue(state.path("is_key_lock").asBoolean());
        modeState.setValue(state.path("mode").asInt());
        // The default 2 is the first picker value, so it selects index 0.
        tempState.setValue(state.path("hw_temp_set").asInt(2));
    }
}
