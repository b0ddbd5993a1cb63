/*
 * Sends a child-lock command for one sub-device when an option is picked in the lock dialog, then
 * closes that dialog. The lock-on button sends true and the lock-off button sends false. Each is
 * paired with the stored sub-device index and delivered as JSON through sendCommand on the
 * sub-device activity.
 */
package app.device.thermostat;

import android.widget.RadioGroup;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Subdev;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Objects;

public final class SubdevLockChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivityDeviceThermostatKD05P0631Subdev subdev;
    /**
     * Written as subdev_index. ThermostatSubdevClickListener passes the list position here.
     */
    public final int index;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkId) {
        DeviceControlActivity subdev = this.subdev;
        int index = this.index;
        AppCompatDialog dialog = this.dialog;
        int i = ActivityDeviceThermostatKD05P0631Subdev.DEFAULT_VALUE;
        Objects.requireNonNull(subdev);
        if (checkId == R.id.rb_lock_on) {
            ObjectNode payload = JsonUtils.newObjectNode();
            payload.put("subdev_child_lock", true).put("subdev_index", index);
            subdev.sendCommand(payload);
            dialog.dismiss();
            return;
        }
        // Any other id sends nothing and leaves the dialog open.
        if (checkId == R.id.rb_lock_off) {
            ObjectNode payload2 = JsonUtils.newObjectNode();
            payload2.put("subdev_child_lock", false).put("subdev_index", index);
            subdev.sendCommand(payload2);
            dialog.dismiss();
        }
    }

    public SubdevLockChangeListener(final ActivityDeviceThermostatKD05P0631Subdev subdev, final int index, final androidx.appcompat.app.AlertDialog dialog) {
        this.subdev = subdev;
        this.index = index;
        this.dialog = dialog;
    }
}
