/*
 * A click handler for thermostat screen options, chosen by a fixed action code. Code 0 toggles
 * power, 1 toggles the key lock, 2 opens the mode sheet, and any other code opens the fan sheet.
 * The toggles read the current state from the activity and send one command. The sheets inflate a
 * layout, check each required child by id, show a BottomSheetColorDialog, and wire buttons to
 * ThermostatDialogClickListener. That class, not this one, sends the mode or fan command.
 */
package device.thermostat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import com.youth.banner.Banner;

import app.dialog.BottomSheetColorDialog;

import viewbinding.ViewFinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public final class ThermostatOptionClickListener implements View.OnClickListener {
    /**
     * 0 is power, 1 is key lock, 2 is the mode sheet, and any other value is the fan sheet.
     */
    public final int action;
    public final ActivityDeviceThermostatKP01C5610 activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {

            case 0: {

                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                // The unboxing cast throws a NullPointerException if power holds null.
                boolean isOpenCloseSwitch = (Boolean) activity.power.getValue();
                isOpenCloseSwitch = !isOpenCloseSwitch;

                ObjectNode command = JsonUtils.newObjectNode();
                // The value is negated twice, so k_close equals the current power state. When the
                // unit is on, true asks it to close; when it is off, false asks it to open.
                command.put("k_close", !isOpenCloseSwitch);
                activity.sendCommand(command, activity.clickSoundId);
                return;
            }
            case 1: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                boolean isChildLockSwitch = (Boolean) activity.keyLock.getValue();
                ObjectNode command = JsonUtils.newObjectNode();
                // Sends the opposite of the current key lock state.
                command.put("is_key_lock", !isChildLockSwitch);
                activity.sendCommand(command, activity.clickSoundId);
                return;
            }
            case 2: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(activity);
                View root = LayoutInflater.from(activity).inflate(R.layout.view_kp01c5610_mode_set, null, false);
                // 逐个查找必需的子控件，缺失时按其 ID 报错
                int missingId = R.id.banner;
                Banner banner = (Banner) ViewFinder.findChildViewById(root, R.id.banner);
                if (banner != null) {
                    // missingId moves forward before each lookup, so it always names the view
                    // currently being checked.
                    missingId = R.id.button_ac_aeration;
                    Button aeration = (Button) ViewFinder.findChildViewById(root, R.id.button_ac_aeration);
                    if (aeration != null) {
                        missingId = R.id.button_ac_cool;
                        Button cool = (Button) ViewFinder.findChildViewById(root, R.id.button_ac_cool);
                        if (cool != null) {
                            missingId = R.id.button_ac_heat;
                            Button heat = (Button) ViewFinder.findChildViewById(root, R.id.button_ac_heat);
                            if (heat != null) {
                                missingId = R.id.layout_fast_mode;
                                // layout_fast_mode and text_tips are only checked for presence.
                                // The sheet uses no reference to either.
                                if ((LinearLayout) ViewFinder.findChildViewById(root, R.id.layout_fast_mode) != null) {
                                    missingId = R.id.text_tips;
                                    if ((TextView) ViewFinder.findChildViewById(root, R.id.text_tips) != null) {
                                        // The cast needs the layout's root view to be a
                                        // LinearLayout, or it throws a ClassCastException.
                                        LinearLayout layout = (LinearLayout) root;
                                        BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(activity);
                                        bottomSheetColorDialog.setContentView(layout);
                                        // Color int 0 is fully transparent in ARGB.
                                        bottomSheetColorDialog.setSheetBackgroundColor(0);
                                        bottomSheetColorDialog.show();

                                        // Calendar months start at 0, so adding 1 gives 1–12.
                                        // Months 3 to 10 put the summer page first and the other
                                        // months put winter first. For example, December gives 12,
                                        // so winter leads.
                                        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                                        List<Integer> shortCutLayout2 = new ArrayList<>();
                                        if (month < 11 && month > 2) {
                                            shortCutLayout2.add(R.layout.view_thermostat_fast_mode_summer);
                                            shortCutLayout2.add(R.layout.view_thermostat_fast_mode_winter);
                                        } else {
                                            shortCutLayout2.add(R.layout.view_thermostat_fast_mode_winter);
                                            shortCutLayout2.add(R.layout.view_thermostat_fast_mode_summer);
                                        }
                                        banner.setBannerStyle(1);
                                        banner.isAutoPlay(false);
                                        banner.setImageLoader(new ShortcutItemRenderer(activity, bottomSheetColorDialog));
                                        // The banner items are layout resource ids, not images.
                                        // ShortcutItemRenderer receives the activity and the sheet
                                        // to render them.
                                        banner.setImages(shortCutLayout2);
                                        banner.start();
                                        // Heat, cool and aeration use codes 9, 10 and 11, which
                                        // send mode 0, 1 and 2.
                                        heat.setOnClickListener(new ThermostatDialogClickListener(activity, bottomSheetColorDialog, 9));
                                        cool.setOnClickListener(new ThermostatDialogClickListener(activity, bottomSheetColorDialog, 10));
                                        aeration.setOnClickListener(new ThermostatDialogClickListener(activity, bottomSheetColorDialog, 11));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, and missingId names that view. For
                // example, if the cool button is absent, the message names button_ac_cool.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {

                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(activity);
                View root = LayoutInflater.from(activity).inflate(R.layout.view_dialog_device_fan_set, null, false);
                int missingId = R.id.button_auto;
                Button auto = (Button) ViewFinder.findChildViewById(root, R.id.button_auto);
                if (auto != null) {
                    missingId = R.id.button_one;
                    Button one = (Button) ViewFinder.findChildViewById(root, R.id.button_one);
                    if (one != null) {
                        missingId = R.id.button_three;
                        Button three = (Button) ViewFinder.findChildViewById(root, R.id.button_three);
                        if (three != null) {
                            missingId = R.id.button_two;
                            Button two = (Button) ViewFinder.findChildViewById(root, R.id.button_two);
                            if (two != null) {
                                // The same LinearLayout cast rule as the mode sheet applies to
                                // this layout's root.
                                LinearLayout layout = (LinearLayout) root;
                                BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(activity);
                                bottomSheetColorDialog.setContentView(layout);
                                bottomSheetColorDialog.setSheetBackgroundColor(0);
                                bottomSheetColorDialog.show();
                                // asInt(0) gives 0 when fan_mode is missing or cannot be
                                // converted, so auto shows as selected by default.
                                int fanMode = activity.statusNode.path("fan_mode").asInt(0);
                                // For fan_mode values 0 to 3, exactly one button is selected. Any
                                // other value selects none.
                                auto.setSelected(fanMode == 0);
                                one.setSelected(fanMode == 1);
                                two.setSelected(fanMode == 2);
                                three.setSelected(fanMode == 3);

                                // Wiring follows speed order (auto 5, one 6, two 7, three 8), even
                                // though the lookups above check three before two.
                                auto.setOnClickListener(new ThermostatDialogClickListener(activity, bottomSheetColorDialog, 5));
                                one.setOnClickListener(new ThermostatDialogClickListener(activity, bottomSheetColorDialog, 6));
                                two.setOnClickListener(new ThermostatDialogClickListener(activity, bottomSheetColorDialog, 7));
                                three.setOnClickListener(new ThermostatDialogClickListener(activity, bottomSheetColorDialog, 8));


                                return;
                            }
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    public ThermostatOptionClickListener(ActivityDeviceThermostatKP01C5610 activity, int action) {
        this.action = action;
        this.activity = activity;
    }


}
