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

import app.base.GroupControlActivity;
import util.LifecycleBinder;
import io.reactivex.rxjava3.core.Observable;
import autodispose2.ObservableSubscribeProxy;
import com.fenmedex.uehome.databinding.ActivityDeviceGroupThermostatKd05p6036Binding;
import functions.Mapper;
import listener.DialogClickListener;
import listener.DialogDismissListener;
import menu.DeviceGroupMenuDialogBinding;
import androidx.appcompat.widget.ObservableValue;
import stream.TransformedStream;
import app.dialog.BottomSheetColorDialog;
import androidx.viewbinding.ViewBindings;

/**
 * Group control screen. Device state from onStatusReceived is pushed into four subjects, and the UI
 * follows them through subscriptions that end at ON_DESTROY.
 */
public class ActivityDeviceGroupKD05P6036 extends GroupControlActivity {

    public ActivityDeviceGroupThermostatKd05p6036Binding binding;
    /**
     * These start as false, false, 0 and 0 until the first device info arrives.
     */
    public final ObservableValue powerOn = new ObservableValue(false);
    public final ObservableValue keyLocked = new ObservableValue(false);
    public final ObservableValue mode = new ObservableValue(0);
    public final ObservableValue tempSetting = new ObservableValue(0);
    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // Each required view is checked in turn, and id is updated first, so a missing one is
        // reported by its resource name.
        View view = LayoutInflater.from(this).inflate(2131558494, null, false);
        int id = 2131362013;
        Button saveButton = (Button) ViewBindings.findChildViewById(view, 2131362013);
        if (saveButton != null) {
            id = 2131362015;
            Button defaultButton = (Button) ViewBindings.findChildViewById(view, 2131362015);
            if (defaultButton != null) {
                id = 2131362027;
                Button customButton = (Button) ViewBindings.findChildViewById(view, 2131362027);
                if (customButton != null) {
                    id = 2131362336;
                    CustomHorizontalPicker picker = (CustomHorizontalPicker) ViewBindings.findChildViewById(view, 2131362336);
                    if (picker != null) {
                        id = 2131362526;
                        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362526);
                        if (layout != null) {
                            id = 2131363303;
                            if (ViewBindings.findChildViewById(view, 2131363303) != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new ActivityDeviceGroupThermostatKd05p6036Binding(root, saveButton, defaultButton, customButton,
                                        picker, layout);
                                setContentView(root);

                                // The three buttons share one listener class, told apart by the
                                // second argument.
                                binding.button_custom_refreg.setOnClickListener(new ControlClickListener(this, 0));
                                binding.button_save_refreg.setOnClickListener(new ControlClickListener(this, 1));
                                binding.button_default_refreg.setOnClickListener(new ControlClickListener(this, 2));

                                // powerOn has several separate subscribers, and each one receives
                                // every value.
                                ((ObservableSubscribeProxy) this.powerOn.asObservable()
                                        .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new ValueCallback(this, 3));

                                ((ObservableSubscribeProxy) this.powerOn.asObservable()
                                        .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new ValueCallback(this, 4));

                                ((ObservableSubscribeProxy)
                                        new TransformedStream(this.mode.asObservable(), new ValueCallback(this, 5), 1)
                                        .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new ValueCallback(this, 6));

                                ((ObservableSubscribeProxy) this.powerOn.asObservable()
                                        .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new ValueCallback(this, 7));

                                ((ObservableSubscribeProxy) this.keyLocked.asObservable()
                                        .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new ValueCallback(this, 8));

                                // Power state and mode are merged into one stream by the mapper
                                // before reaching the callback.
                                Observable combined = Observable.combineLatest(
                                        this.powerOn.asObservable(),
                                        this.mode.asObservable(),
                                        new Mapper(27)
                                );
                                ((ObservableSubscribeProxy) combined
                                        .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new ValueCallback(this, 9));

                                ((ObservableSubscribeProxy) this.powerOn.asObservable()
                                        .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new ValueCallback(this, 0));

                                ((ObservableSubscribeProxy) this.tempSetting.asObservable()
                                        .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(new ValueCallback(this, 1));

                                // The picker values are the strings "2" to "35", 34 entries in
                                // all. Value v sits at index v - 2, so "20" is at index 18.
                                ArrayList<String> values = new ArrayList<>();
                                for (int i = 2; i <= 35; i++) {
                                    values.add(String.valueOf(i));
                                }
                                binding.editText_value.setData(values);
                                binding.editText_value.setTextColor(Color.WHITE);

                                // Index 0 is "2", which matches the fallback for hw_temp_set in
                                // onStatusReceived.
                                binding.editText_value.setCurrentIndex(0);

                                binding.editText_value.setOnValueChangeListener(new ValueCallback(this, 2));
                                setTitle(group.label);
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
        getMenuInflater().inflate(2131689480, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this item opens the dialog. All four options are hidden, leaving only cancel and
        // the action.
        if (menuItem.getItemId() == R.id.menu_cab_temp) {
            DeviceGroupMenuDialogBinding dialogBinding = DeviceGroupMenuDialogBinding.inflate(LayoutInflater.from(this));
            ((TextView) dialogBinding.secondItem).setVisibility(View.GONE);
            ((TextView) dialogBinding.thirdItem).setVisibility(View.GONE);
            ((TextView) dialogBinding.fourthItem).setVisibility(View.GONE);
            ((TextView) dialogBinding.fifthItem).setVisibility(View.GONE);
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView((LinearLayout) dialogBinding.root);
            dialog.show();
            ((TextView) dialogBinding.cancel).setOnClickListener(new DialogDismissListener(dialog, 22));
            ((TextView) dialogBinding.mainItem).setOnClickListener(new DialogClickListener(this, dialog, 6));
        }
        // The base class is called even for the item handled above, and its result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStatusReceived(JsonNode jsonNode) {
        // path never returns null. Missing fields yield a missing node, so the defaults below
        // apply.
        JsonNode info = jsonNode.path("info");
        // k_close is inverted, so powerOn is true only when k_close is false. A missing field
        // counts as closed, which means off.
        this.powerOn.setValue(!info.path("k_close").asBoolean(true));
        // A missing is_key_lock reads as false, meaning unlocked.
        this.keyLocked.setValue(info.path("is_key_lock").asBoolean());
        // A missing mode reads as 0.
        this.mode.setValue(info.path("mode").asInt());
        // A missing hw_temp_set reads as 2, the lowest value the picker offers.
        this.tempSetting.setValue(info.path("hw_temp_set").asInt(2));
    }
}
