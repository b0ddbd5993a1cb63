/*
 * Turns a tap on one of the four shortcut buttons into a single preset command for the thermostat.
 * ShortcutItemRenderer creates one listener per button, passing the layout the button was inflated
 * from and a kind from 0 to 3. onClick picks the preset by kind, then picks mode 0 or mode 1 by
 * whether that layout is the winter layout. The preset goes out through the owning activity's
 * sendCommand with its clickSoundId, and then the dialog passed in is dismissed.
 */
package device.thermostat.binding;

import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.base.DeviceActivity2;
import app.dialog.BottomSheetColorDialog;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Objects;

public final class ShortcutClickListener implements View.OnClickListener {
    /**
     * Layout resource the button came from; only its equality with the winter layout matters here.
     */
    public final int layoutId;
    /**
     * Dialog holding the shortcut pages; every branch of onClick dismisses it after sending.
     */
    public final BottomSheetColorDialog listener;
    /**
     * Renderer whose activity receives the command.
     */
    public final ShortcutItemRenderer owner;
    /**
     * Selects the preset: 0, 1 and 2 have their own cases and any other value takes the default
     * preset, which the renderer reaches with kind 3.
     */
    public final int kind;

    public ShortcutClickListener(ShortcutItemRenderer obj, int buildings_id, BottomSheetColorDialog bottomSheetColorDialog, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.layoutId = buildings_id;
        this.listener = bottomSheetColorDialog;
    }



    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch builds a fresh JSON object with the same three keys, mode, temp_set and
        // fan_speed; only the numbers differ between branches.
        switch (kind) {
            case 0: {
                ShortcutItemRenderer obj = this.owner;
                int buildings = this.layoutId;
                AppCompatDialog popupDialog = this.listener;
                // Fails with NullPointerException before any command is built if no renderer was
                // given.
                Objects.requireNonNull(obj);
                ObjectNode newObjectNode = JsonUtils.newObjectNode();
                // Winter layout gives mode 0, temp_set 28 and fan_speed 3; any other layout gives
                // mode 1, temp_set 16 and fan_speed 3.
                if (buildings == R.layout.view_thermostat_fast_mode_winter) {
                    newObjectNode.put("mode", 0);
                    newObjectNode.put("temp_set", 28);
                    newObjectNode.put("fan_speed", 3);
                } else {
                    newObjectNode.put("mode", 1);
                    newObjectNode.put("temp_set", 16);
                    newObjectNode.put("fan_speed", 3);
                }
                DeviceActivity2 deviceActivity = obj.activity;
                int i2 = ActivityDeviceThermostatKP01C5610.ZERO;
                // The command goes out before the dialog closes, so the dismiss is only reached
                // once sendCommand returns normally.
                deviceActivity.sendCommand(newObjectNode, deviceActivity.clickSoundId);
                popupDialog.dismiss();
                return;
            }
            case 1: {
                ShortcutItemRenderer obj2 = this.owner;
                int buildings2 = this.layoutId;
                AppCompatDialog popupDialog2 = this.listener;
                Objects.requireNonNull(obj2);
                ObjectNode newObjectNode2 = JsonUtils.newObjectNode();
                // Kind 1: winter layout sends mode 0 at 22 with fan speed 1; any other layout
                // sends mode 1 at 26 with fan speed 1.
                if (buildings2 == R.layout.view_thermostat_fast_mode_winter) {
                    newObjectNode2.put("mode", 0);
                    newObjectNode2.put("temp_set", 22);
                    newObjectNode2.put("fan_speed", 1);
                } else {
                    newObjectNode2.put("mode", 1);
                    newObjectNode2.put("temp_set", 26);
                    newObjectNode2.put("fan_speed", 1);
                }
                DeviceActivity2 deviceActivity = obj2.activity;
                int i4 = ActivityDeviceThermostatKP01C5610.ZERO;
                deviceActivity.sendCommand(newObjectNode2, deviceActivity.clickSoundId);
                popupDialog2.dismiss();
                return;
            }
            case 2: {
                ShortcutItemRenderer obj3 = this.owner;
                int buildings3 = this.layoutId;
                AppCompatDialog popupDialog3 = this.listener;
                Objects.requireNonNull(obj3);
                ObjectNode newObjectNode3 = JsonUtils.newObjectNode();
                // Kind 2 uses 24 and fan speed 0 for both layouts, so only the mode differs
                // between them.
                if (buildings3 == R.layout.view_thermostat_fast_mode_winter) {
                    newObjectNode3.put("mode", 0);
                    newObjectNode3.put("temp_set", 24);
                    newObjectNode3.put("fan_speed", 0);
                } else {
                    newObjectNode3.put("mode", 1);
                    newObjectNode3.put("temp_set", 24);
                    newObjectNode3.put("fan_speed", 0);
                }
                DeviceActivity2 deviceActivity = obj3.activity;
                int i6 = ActivityDeviceThermostatKP01C5610.ZERO;
                deviceActivity.sendCommand(newObjectNode3, deviceActivity.clickSoundId);
                popupDialog3.dismiss();
                return;
            }
            default: {
                ShortcutItemRenderer obj4 = this.owner;
                int buildings4 = this.layoutId;
                AppCompatDialog popupDialog4 = this.listener;
                Objects.requireNonNull(obj4);
                ObjectNode newObjectNode4 = JsonUtils.newObjectNode();
                // Default preset: winter layout sends mode 0 at 20 with fan speed 0; any other
                // layout sends mode 1 at 26 with fan speed 0.
                if (buildings4 == R.layout.view_thermostat_fast_mode_winter) {
                    newObjectNode4.put("mode", 0);
                    newObjectNode4.put("temp_set", 20);
                    newObjectNode4.put("fan_speed", 0);
                } else {
                    newObjectNode4.put("mode", 1);
                    newObjectNode4.put("temp_set", 26);
                    newObjectNode4.put("fan_speed", 0);
                }
                DeviceActivity2 deviceActivity = obj4.activity;
                int i8 = ActivityDeviceThermostatKP01C5610.ZERO;
                deviceActivity.sendCommand(newObjectNode4, deviceActivity.clickSoundId);
                popupDialog4.dismiss();
                return;
            }
        }
    }
}
