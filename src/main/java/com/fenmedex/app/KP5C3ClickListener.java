/*
 * Click handler for ActivityDeviceAirConditionerSocketKP5C3, with kind choosing the action. Kind 0
 * picks between device search and the type chooser by the status version, kind 6 asks for
 * confirmation before clearing data, and every other kind dismisses one of the activity's dialogs
 * or popups.
 */
package com.fenmedex.app;

import android.view.View;

import com.fenmedex.uehome.R;

import java.util.Objects;

public final class KP5C3ClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityDeviceAirConditionerSocketKP5C3 owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C3 = (ActivityDeviceAirConditionerSocketKP5C3) this.owner;
                int n = ActivityDeviceAirConditionerSocketKP5C3.DEFAULT_VALUE;
                // A status "version" above 1 opens device search; 1 or less goes to the type
                // chooser.
                if (activityDeviceAirConditionerSocketKP5C3.statusJson.optInt("version") > 1) {
                    activityDeviceAirConditionerSocketKP5C3.openSearchDevice();
                    return;
                }
                activityDeviceAirConditionerSocketKP5C3.showTypeChooser();
                return;
            // Kinds 1 to 5 map to chooseDialog, lockPopup, powerPopup, flagPopup and switchPopup;
            // any kind not listed in the switch reaches childPopup after it.
            case 1:
                ((ActivityDeviceAirConditionerSocketKP5C3) this.owner).chooseDialog.dismiss();
                return;
            case 2:
                ((ActivityDeviceAirConditionerSocketKP5C3) this.owner).lockPopup.dismiss();
                return;
            case 3:
                ((ActivityDeviceAirConditionerSocketKP5C3) this.owner).powerPopup.dismiss();
                return;
            case 4:
                ((ActivityDeviceAirConditionerSocketKP5C3) this.owner).flagPopup.dismiss();
                return;
            case 5:
                ((ActivityDeviceAirConditionerSocketKP5C3) this.owner).switchPopup.dismiss();
                return;
            case 6:
                ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C32 = (ActivityDeviceAirConditionerSocketKP5C3) this.owner;
                int n2 = ActivityDeviceAirConditionerSocketKP5C3.DEFAULT_VALUE;
                Objects.requireNonNull(activityDeviceAirConditionerSocketKP5C32);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activityDeviceAirConditionerSocketKP5C32);
                builder.setMessage(R.string.text_clear_data);
                builder.setTitle(R.string.dialog_text_reminder);
                // Clearing happens only through DialogClickListener on the positive button; the
                // negative button has no listener and just closes the reminder.
                builder.setPositiveButton(17039370, new DialogClickListener(activityDeviceAirConditionerSocketKP5C32));
                builder.setNegativeButton(17039360, null);
                builder.show();
                return;
            default:
                break;
        }
        ((ActivityDeviceAirConditionerSocketKP5C3) this.owner).childPopup.dismiss();
    }

    public KP5C3ClickListener(ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C3, int n) {
        this.kind = n;
        this.owner = activityDeviceAirConditionerSocketKP5C3;
    }
}
