/*
 * Handles taps on the ActivityDeviceThermostatKD5P602 screen, one instance per control, with kind
 * choosing the action. Kinds 0 to 2 each build a one-key JSON command (k_close, is_key_lock or
 * hum_open) from the matching button's selected state and send it through sendCommandJson. Kind 3
 * opens a bottom-sheet dialog of five mode buttons, and any other kind opens the message screen
 * for the same device. When a control is locked, only a hint is shown. Kind 0 decides that by
 * checking lockState for 7, while kinds 1 to 3 ask isControlLocked.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602;
import com.fenmedex.uehome.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatClickListener implements View.OnClickListener {
    /**
     * 0 sends k_close, 1 sends is_key_lock, 2 sends hum_open and 3 opens the mode sheet; any other
     * value opens the message screen.
     */
    public final int kind;
    public final ActivityDeviceThermostatKD5P602 activity;

    public ThermostatClickListener(ActivityDeviceThermostatKD5P602 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKD5P602 activity = this.activity;
                // lockState must hold an Integer: the cast and unboxing throw if its value is
                // null. Only the value 7 blocks this control.
                boolean isClosed = ((Integer) activity.lockState.getValue()).intValue() == 7;
                if (isClosed) {
                    activity.showLockedHint();
                } else {
                    // select is the inverse of the current selection, and k_close is sent as its
                    // inverse. The net effect is that k_close equals the current selected state: a
                    // selected button sends true and an unselected one sends false.
                    boolean select = !((ImageButton) activity.binding.powerButton).isSelected();
                    JSONObject data = new JSONObject();
                    try {
                        data.put("k_close", !select);
                        activity.sendCommandJson(data);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                ActivityDeviceThermostatKD5P602 activity = this.activity;
                if (activity.isControlLocked()) {
                    activity.showLockedHint();
                } else {
                    // Here the flag is sent as the inverse of the selection: a selected lock
                    // button sends is_key_lock false, and an unselected one sends true.
                    boolean select = ((ImageButton) activity.binding.lockButton).isSelected();
                    JSONObject data = new JSONObject();
                    try {
                        data.put("is_key_lock", !select);
                        activity.sendCommandJson(data);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                ActivityDeviceThermostatKD5P602 activity = this.activity;
                if (activity.isControlLocked()) {
                    activity.showLockedHint();
                } else {
                    // Same inversion as the lock button: a selected button sends hum_open false,
                    // and an unselected one sends true.
                    boolean select = ((ImageButton) activity.binding.dehumButton).isSelected();
                    JSONObject data = new JSONObject();
                    try {
                        data.put("hum_open", !select);
                        activity.sendCommandJson(data);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                ActivityDeviceThermostatKD5P602 activity = this.activity;
                if (activity.isControlLocked()) {
                    activity.showLockedHint();
                } else {
                    // The layout is inflated with a null parent, so its root is attached only when
                    // it becomes the dialog's content.
                    View view = LayoutInflater.from(activity).inflate(R.layout.view_thermostat_kd5p602_set_mode, null, false);
                    // i holds the id currently being looked up, so the exception below can name
                    // the first child that is missing.
                    int i = R.id.button_confortable;
                    Button button_confortable = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_confortable);
                    if (button_confortable != null) {
                        i = R.id.button_energy_save;
                        Button button_energy_save = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_energy_save);
                        if (button_energy_save != null) {
                            i = R.id.button_go_out;
                            Button button_go_out = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_go_out);
                            if (button_go_out != null) {
                                i = R.id.button_manual;
                                Button button_manual = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_manual);
                                if (button_manual != null) {
                                    i = R.id.button_smart;
                                    Button button_smart = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_smart);
                                    if (button_smart != null) {
                                        // All five buttons exist at this point. The cast throws if
                                        // the layout's root is not a LinearLayout.
                                        LinearLayout layout = (LinearLayout) view;
                                        app.dialog.BottomSheetColorDialog bottomSheetDialog = new app.dialog.BottomSheetColorDialog(activity);
                                        bottomSheetDialog.setContentView(layout);
                                        bottomSheetDialog.show();
                                        // When mode is absent, path yields a missing node that
                                        // asInt reads as 0, so the manual button is highlighted. A
                                        // mode of 3 selects only the energy-save button, and a
                                        // value outside 0 to 4 selects none.
                                        int mode = activity.statusNode.path("mode").asInt();
                                        button_manual.setSelected(mode == 0);
                                        button_smart.setSelected(mode == 1);
                                        button_go_out.setSelected(mode == 2);
                                        button_energy_save.setSelected(mode == 3);
                                        button_confortable.setSelected(mode == 4);
                                        // Menu listener kinds 11 to 15 pair one-to-one with the
                                        // manual, smart, go-out, energy-save and comfortable
                                        // buttons, and each listener also receives the dialog.
                                        button_manual.setOnClickListener(new ThermostatKd5p602MenuListener(activity, bottomSheetDialog, 11));
                                        button_smart.setOnClickListener(new ThermostatKd5p602MenuListener(activity, bottomSheetDialog, 12));
                                        button_go_out.setOnClickListener(new ThermostatKd5p602MenuListener(activity, bottomSheetDialog, 13));
                                        button_energy_save.setOnClickListener(new ThermostatKd5p602MenuListener(activity, bottomSheetDialog, 14));
                                        button_confortable.setOnClickListener(new ThermostatKd5p602MenuListener(activity, bottomSheetDialog, 15));
                                        // Returning here means the missing-view exception is
                                        // reached only when one of the lookups returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // i still holds the id whose lookup failed. For example, if the first two
                    // buttons were found, this names button_go_out.
                    String missing = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missing));
                }
                break;
            }
            // Handles every kind above 3.
            default: {
                ActivityDeviceThermostatKD5P602 activity = this.activity;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, ActivityDeviceThermostatKD5P601Msg.class);
                // Passes the activity's device under the key "device", so the message screen opens
                // for the same device.
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
