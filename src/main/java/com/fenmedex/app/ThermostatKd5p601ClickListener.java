/*
 * Click handler for the argument rows and the confirm action of
 * ActivityDeviceThermostatKD5P601Argument. Every kind except 2 opens the argument picker with an
 * index that kind maps to; kind 2 returns the current result as a string extra "args" with result
 * code -1 and finishes the activity.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class ThermostatKd5p601ClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityDeviceThermostatKD5P601Argument owner;

    @Override
    public final void onClick(View view) {
        // Kind is not the picker index: kinds 0, 1 and 3 open indexes 6, 10 and 7, kinds 4 to 9
        // open 0 to 5, kind 10 opens 8, and any other kind opens 9. Changing a row's kind
        // therefore changes which argument it edits.
        switch (this.kind) {
            case 0:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(6);
                return;
            case 1:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(10);
                return;
            case 2:
                ActivityDeviceThermostatKD5P601Argument activityDeviceThermostatKD5P601Argument = (ActivityDeviceThermostatKD5P601Argument) this.owner;
                Objects.requireNonNull(activityDeviceThermostatKD5P601Argument);
                Intent intent = new Intent();
                // result is turned into a string at click time, so the caller gets the values as
                // they stand when confirming.
                intent.putExtra("args", activityDeviceThermostatKD5P601Argument.result.toString());
                activityDeviceThermostatKD5P601Argument.setResult(-1, intent);
                activityDeviceThermostatKD5P601Argument.finish();
                return;
            case 3:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(7);
                return;
            case 4:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(0);
                return;
            case 5:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(1);
                return;
            case 6:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(2);
                return;
            case 7:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(3);
                return;
            case 8:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(4);
                return;
            case 9:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(5);
                return;
            case 10:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(8);
                return;
            default:
                ((ActivityDeviceThermostatKD5P601Argument) this.owner).showArgumentPicker(9);
                return;
        }
    }

    public ThermostatKd5p601ClickListener(ActivityDeviceThermostatKD5P601Argument activityDeviceThermostatKD5P601Argument, int n) {
        this.kind = n;
        // The switch only has a default branch, so owner is assigned for every kind.
        switch (n) {
            default:
                this.owner = activityDeviceThermostatKD5P601Argument;
                return;
            
        }
    }
}
