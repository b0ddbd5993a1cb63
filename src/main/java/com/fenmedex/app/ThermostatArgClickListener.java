/*
 * Handles clicks on the KD5P5 argument screen: mode 0 opens a value picker chosen by the clicked
 * layout, and any other mode hands activity.result back to the caller and closes the screen.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

import com.fenmedex.uehome.R;

import java.util.Objects;

public final class ThermostatArgClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityDeviceThermostatKD5P5Argument activity;

    public ThermostatArgClickListener(final ActivityDeviceThermostatKD5P5Argument activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                ActivityDeviceThermostatKD5P5Argument activity = this.activity;
                int ZERO = ActivityDeviceThermostatKD5P5Argument.ZERO;
                Objects.requireNonNull(activity);
                // Picker indexes do not follow layout order: correction 0, heat limit 1, tolerance
                // 2, cool limit 3, run mode 4.
                switch (view.getId()) {
                    case R.id.layoutCorrectionTemp: {
                        activity.showPicker(0);
                        return;
                    }

                    case R.id.layoutHeatLimit: {
                        activity.showPicker(1);
                        return;
                    }

                    case R.id.layoutCoolLimit: {
                        activity.showPicker(3);
                        return;
                    }

                    case R.id.layoutRunMode: {
                        activity.showPicker(4);
                        return;
                    }

                    case R.id.layoutTolerance: {
                        activity.showPicker(2);
                        return;
                    }

                    // Clicks from any other view are ignored.
                    default: {
                        return;
                    }
                }
            }

            default: {
                ActivityDeviceThermostatKD5P5Argument activity = this.activity;
                int ZERO = ActivityDeviceThermostatKD5P5Argument.ZERO;
                Objects.requireNonNull(activity);
                Intent intent = new Intent();
                // result goes back as its toString form under the args extra.
                intent.putExtra("args", activity.result.toString());
                // -1 is Activity.RESULT_OK, so the caller sees a successful result before this
                // screen finishes.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
        }
    }
}
