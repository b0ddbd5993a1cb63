/*
 * Runs one action from a sub-device's bottom-sheet menu after dismissing that sheet, chosen by
 * kind. Kind 0 opens a rename dialog, kind 1 opens the power screen with the sub-device's JSON,
 * kind 2 opens a child-lock dialog, and any other kind sends a delete command. Each branch reads
 * the sub-device from subdev.adapter at the stored position, and lock and delete commands send
 * that same position as the device-side index. Dialog views are looked up one by one, and a
 * missing view throws with its resource name.
 */
package app.device.thermostat;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.DialogDismissClickListener;
import com.fenmedex.app.MultiActionClickListener;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Subdev;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631SubdevPower;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import binding.ActivityBinding;
import androidx.appcompat.app.AppCompatDialog;
import app.dialog.BottomSheetColorDialog;
import viewbinding.ViewFinder;

import java.util.Objects;

public final class ThermostatSubdevClickListener implements View.OnClickListener {
    /**
     * Menu action: 0 renames, 1 opens power, 2 opens child lock, and any other value deletes.
     */
    public final int kind;
    public final ActivityDeviceThermostatKD05P0631Subdev subdev;
    public final BottomSheetColorDialog dialog;
    /**
     * Adapter position of the chosen sub-device, also sent as its index in lock and delete
     * commands.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
                switch (kind) {
            case 0:
                 {
                    ActivityDeviceThermostatKD05P0631Subdev subdev = this.subdev;
                    AppCompatDialog dialog = this.dialog;
                    int position = this.position;
                    int defaultValue = ActivityDeviceThermostatKD05P0631Subdev.DEFAULT_VALUE;
                    Objects.requireNonNull(subdev);
                    // Every branch closes the sheet first, before any dialog or screen opens.
                    dialog.dismiss();
                    String nameString = ((JsonNode) subdev.adapter.getData().get(position)).path("name").asText();
                    View layoutView = LayoutInflater.from(subdev).inflate(R.layout.activity_app_device_name_modify, null, false);
                    // missingId is set before each lookup, so when a lookup returns null it still
                    // names the view that failed. A missing confirm view, for example, leaves
                    // R.id.confirm.
                    int missingId = R.id.cancel;
                    TextView cancelView = (TextView) ViewFinder.findChildView(layoutView, R.id.cancel);
                    if (cancelView != null) {
                        missingId = R.id.confirm;
                        TextView confirmView = (TextView) ViewFinder.findChildView(layoutView, R.id.confirm);
                        if (confirmView != null) {
                            missingId = R.id.name;
                            EditText nameEdit = (EditText) ViewFinder.findChildView(layoutView, R.id.name);
                            if (nameEdit != null) {
                                missingId = R.id.textMsg;
                                TextView msgView = (TextView) ViewFinder.findChildView(layoutView, R.id.textMsg);
                                if (msgView != null) {
                                    // The binding groups the root, cancel, confirm, input and
                                    // message views; NameTextWatcher and MultiActionClickListener
                                    // both work through it.
                                    ActivityBinding eDialog = new ActivityBinding((LinearLayout) layoutView, cancelView, confirmView, nameEdit, msgView);
                                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(subdev);
                                    LinearLayout root = eDialog.getRoot();
                                    builder.setView(root);
                                    ((EditText) eDialog.input).setText(nameString);
                                    ((EditText) eDialog.input).addTextChangedListener(new NameTextWatcher(subdev, eDialog));
                                    // show() builds and displays the dialog, and returns the
                                    // handle that the two button listeners need to close it.
                                    final androidx.appcompat.app.AlertDialog alert = builder.show();
                                    cancelView.setOnClickListener(new DialogDismissClickListener(alert, 4));
                                    // The confirm action receives the binding, the position and
                                    // the dialog, so it can read the edited name and close the
                                    // dialog.
                                    confirmView.setOnClickListener(new MultiActionClickListener(subdev,eDialog,position,alert));
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only when a lookup failed; the exception text carries that view's
                    // resource name.
                    String resourceName = layoutView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 1:
                 {
                    ActivityDeviceThermostatKD05P0631Subdev subdev = this.subdev;
                    AppCompatDialog dialog = this.dialog;
                    int position = this.position;
                    int defaultValue = ActivityDeviceThermostatKD05P0631Subdev.DEFAULT_VALUE;
                    Objects.requireNonNull(subdev);
                    dialog.dismiss();
                    JsonNode subdevElem = (JsonNode) subdev.adapter.getData().get(position);
                    Intent intent = new Intent(subdev, ActivityDeviceThermostatKD05P0631SubdevPower.class);
                    // The whole JSON element travels as its string form in the "status" extra.
                    intent.putExtra("status", subdevElem.toString());
                    subdev.startActivity(intent);
                    return;
                }
            case 2:
                 {
                    ActivityDeviceThermostatKD05P0631Subdev subdev = this.subdev;
                    AppCompatDialog dialog = this.dialog;
                    int position = this.position;
                    int defaultValue = ActivityDeviceThermostatKD05P0631Subdev.DEFAULT_VALUE;
                    Objects.requireNonNull(subdev);
                    dialog.dismiss();
                    JsonNode subdevElem = (JsonNode) subdev.adapter.getData().get(position);
                    View layoutView = LayoutInflater.from(subdev).inflate(R.layout.view_dialog_lock_set, null, false);
                    int missingId = R.id.radio_group;
                    RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildView(layoutView, R.id.radio_group);
                    if (radioGroup != null) {
                        missingId = R.id.rb_lock_off;
                        RadioButton rbLockOff = (RadioButton) ViewFinder.findChildView(layoutView, R.id.rb_lock_off);
                        if (rbLockOff != null) {
                            missingId = R.id.rb_lock_on;
                            RadioButton rbLockOn = (RadioButton) ViewFinder.findChildView(layoutView, R.id.rb_lock_on);
                            if (rbLockOn != null) {
                                LinearLayout layout = (LinearLayout) layoutView;
                                // bit 2 of the status holds the child lock state
                                boolean lock = (subdevElem.path("status").asInt() >> 2 & 1) == 1;
                                // Status 4 (binary 100) checks lock on, and status 3 (binary 011)
                                // checks lock off. A missing status reads as 0, so it shows off.
                                if (lock) {
                                    rbLockOn.setChecked(true);
                                } else {
                                    rbLockOff.setChecked(true);
                                }
                                final androidx.appcompat.app.AlertDialog.Builder dialogBuilder2 = new androidx.appcompat.app.AlertDialog.Builder(subdev);
                                dialogBuilder2.setView(layout);
                                // A button with a null listener still closes the dialog when
                                // pressed.
                                dialogBuilder2.setNegativeButton(R.string.button_cancel, null);
                                // create() is used rather than show() because the listener below
                                // needs the dialog instance before it appears.
                                final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder2.create();
                                // The listener is attached only after the initial check is set, so
                                // opening the dialog sends no lock command; after sending, the
                                // listener dismisses alertDialog itself.
                                radioGroup.setOnCheckedChangeListener(new SubdevLockChangeListener(subdev,position,alertDialog));
                                alertDialog.show();
                                return;
                            }
                        }
                    }
                    String resourceName = layoutView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                 {
                    DeviceControlActivity subdev = this.subdev;
                    AppCompatDialog dialog = this.dialog;
                    int position = this.position;
                    int defaultValue = ActivityDeviceThermostatKD05P0631Subdev.DEFAULT_VALUE;
                    Objects.requireNonNull(subdev);
                    dialog.dismiss();
                    ObjectNode payload = JsonUtils.newObjectNode();
                    // The position is the only payload field, and the adapter data is not changed
                    // here.
                    payload.put("subdev_del", position);
                    subdev.sendCommand(payload);
                    return;
                }
        }
    }

    public ThermostatSubdevClickListener(final ActivityDeviceThermostatKD05P0631Subdev subdev,final BottomSheetColorDialog dialog,final int position,final int kind) {
        this.kind = kind;
        this.subdev = subdev;
        this.dialog = dialog;
        this.position = position;
    }
}
