/*
 * Drives a device control screen from four ValueSubjects (power, key lock, mode, temperature
 * setting), which onDeviceInfo sets from the "info" object of the device JSON. onCreate builds the
 * binding, gives three buttons ControlClickListener actions 0 to 2 and subscribes ValueCallback
 * actions to those subjects. Each subscription ends at ON_DESTROY, so every change in device info
 * reaches the UI callbacks until the activity is destroyed. A horizontal picker offers the values
 * 2 to 35 and reports changes, and one menu item opens a themed dialog whose four option rows are
 * hidden.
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
import binder.LifecycleBinder;
import core.CombinedObservable;
import core.LifecycleScope;
import databinding.ActivityDeviceGroupBinding;
import functions.Mapper;
import listener.DialogClickListener;
import listener.DialogDismissListener;
import popup.DeviceGroupMenuDialogBinding;
import rx.ValueSubject;
import scoped.ScopedStream;
import stream.TransformedStream;
import ui.ThemedDialog;
import views.ViewFinder;

public class ActivityDeviceGroupKD05P6036 extends BaseDeviceActivity {

    public ActivityDeviceGroupBinding binding;
    /**
     * These are the initial values until the first onDeviceInfo call replaces them.
     */
    public final ValueSubject powerOn = new ValueSubject(false);
    public final ValueSubject keyLocked = new ValueSubject(false);
    public final ValueSubject mode = new ValueSubject(0);
    public final ValueSubject tempSetting = new ValueSubject(0);
    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        View view = LayoutInflater.from(this).inflate(2131558494, null, false);
        // id tracks the view being looked up, so the exception at the end names the missing view.
        int id = 2131362013;
        Button saveButton = (Button) ViewFinder.findChildViewById(2131362013, view);
        if (saveButton != null) {
            id = 2131362015;
            Button defaultButton = (Button) ViewFinder.findChildViewById(2131362015, view);
            if (defaultButton != null) {
                id = 2131362027;
                Button customButton = (Button) ViewFinder.findChildViewById(2131362027, view);
                if (customButton != null) {
                    id = 2131362336;
                    CustomHorizontalPicker picker = (CustomHorizontalPicker) ViewFinder.findChildViewById(2131362336, view);
                    if (picker != null) {
                        id = 2131362526;
                        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(2131362526, view);
                        if (layout != null) {
                            id = 2131363303;
                            if (ViewFinder.findChildViewById(2131363303, view) != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new ActivityDeviceGroupBinding(root, saveButton, defaultButton, customButton,
                                        picker, layout);
                                setContentView(root);

                                // The second argument selects which action each button's listener
                                // performs.
                                binding.button_custom_refreg.setOnClickListener(new ControlClickListener(this, 0));
                                binding.button_save_refreg.setOnClickListener(new ControlClickListener(this, 1));
                                binding.button_default_refreg.setOnClickListener(new ControlClickListener(this, 2));

                                // Every subscription here is scoped to ON_DESTROY; powerOn has
                                // several subscribers (ValueCallback actions 3, 4, 7 and 0), and
                                // each one receives every change.
                                new ScopedStream(this.powerOn.observe(),
                                        (LifecycleScope) LifecycleBinder.bind(this, Lifecycle.Event.ON_DESTROY).scope, 2)
                                        .subscribe(new ValueCallback(this, 3));

                                new ScopedStream(this.powerOn.observe(),
                                        (LifecycleScope) LifecycleBinder.bind(this, Lifecycle.Event.ON_DESTROY).scope, 2)
                                        .subscribe(new ValueCallback(this, 4));

                                // Each mode value is first transformed by ValueCallback(5), and
                                // the result goes to ValueCallback(6).
                                new ScopedStream(
                                        new TransformedStream(this.mode.observe(), new ValueCallback(this, 5), 1),
                                        (LifecycleScope) LifecycleBinder.bind(this, Lifecycle.Event.ON_DESTROY).scope, 2)
                                        .subscribe(new ValueCallback(this, 6));

                                new ScopedStream(this.powerOn.observe(),
                                        (LifecycleScope) LifecycleBinder.bind(this, Lifecycle.Event.ON_DESTROY).scope, 2)
                                        .subscribe(new ValueCallback(this, 7));

                                new ScopedStream(this.keyLocked.observe(),
                                        (LifecycleScope) LifecycleBinder.bind(this, Lifecycle.Event.ON_DESTROY).scope, 2)
                                        .subscribe(new ValueCallback(this, 8));

                                // Joins the powerOn and mode streams through Mapper(27) into one
                                // stream for ValueCallback(9).
                                CombinedObservable combined = CombinedObservable.combine(
                                        this.powerOn.observe(),
                                        this.mode.observe(),
                                        new Mapper(27)
                                );
                                new ScopedStream(combined,
                                        (LifecycleScope) LifecycleBinder.bind(this, Lifecycle.Event.ON_DESTROY).scope, 2)
                                        .subscribe(new ValueCallback(this, 9));

                                new ScopedStream(this.powerOn.observe(),
                                        (LifecycleScope) LifecycleBinder.bind(this, Lifecycle.Event.ON_DESTROY).scope, 2)
                                        .subscribe(new ValueCallback(this, 0));

                                new ScopedStream(this.tempSetting.observe(),
                                        (LifecycleScope) LifecycleBinder.bind(this, Lifecycle.Event.ON_DESTROY).scope, 2)
                                        .subscribe(new ValueCallback(this, 1));

                                // Makes 34 entries, "2" to "35", so list index i shows the value i
                                // + 2; index 0 is "2" and index 33 is "35".
                                ArrayList<String> values = new ArrayList<>();
                                for (int i = 2; i <= 35; i++) {
                                    values.add(String.valueOf(i));
                                }
                                binding.editText_value.setData(values);
                                binding.editText_value.setTextColor(Color.WHITE);

                                // Index 0 shows "2", which matches the hw_temp_set default used in
                                // onDeviceInfo, until device data arrives.
                                binding.editText_value.setCurrentIndex(0);

                                // ValueCallback(2) receives the picker's value changes.
                                binding.editText_value.setOnValueChangeListener(new ValueCallback(this, 2));
                                // device comes from BaseDeviceActivity, and its name becomes the
                                // screen title.
                                setTitle(device.name);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(2131689480, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only menu_cab_temp opens the dialog; every item, this one included, still goes to super.
        if (menuItem.getItemId() == R.id.menu_cab_temp) {
            DeviceGroupMenuDialogBinding dialogBinding = DeviceGroupMenuDialogBinding.inflate(LayoutInflater.from(this));
            ((TextView) dialogBinding.firstOption).setVisibility(View.GONE);
            ((TextView) dialogBinding.secondOption).setVisibility(View.GONE);
            ((TextView) dialogBinding.thirdOption).setVisibility(View.GONE);
            ((TextView) dialogBinding.fourthOption).setVisibility(View.GONE);
            ThemedDialog dialog = new ThemedDialog(this);
            dialog.setContentView((LinearLayout) dialogBinding.rootLayout);
            // The click listeners are set after show(); cancel uses DialogDismissListener on the
            // dialog, and the action text uses DialogClickListener(this, dialog, 6).
            dialog.show();
            ((TextView) dialogBinding.cancelText).setOnClickListener(new DialogDismissListener(dialog, 22));
            ((TextView) dialogBinding.actionText).setOnClickListener(new DialogClickListener(this, dialog, 6));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onDeviceInfo(JsonNode jsonNode) {
        // path() returns a missing node instead of null, so each asX call falls back to its
        // default value when a field is absent.
        JsonNode info = jsonNode.path("info");
        // powerOn is the inverse of k_close: k_close false gives true, and a missing k_close falls
        // back to true, which gives false.
        this.powerOn.setValue(!info.path("k_close").asBoolean(true));
        // A missing is_key_lock gives false.
        this.keyLocked.setValue(info.path("is_key_lock").asBoolean());
        // A missing mode gives 0.
        this.mode.setValue(info.path("mode").asInt());
        // A missing hw_temp_set gives 2, the picker's first value.
        this.tempSetting.setValue(info.path("hw_temp_set").asInt(2));
    }
}
