/*
 * Pushes values emitted by observable chains into views of the thermostat activity, with one
 * consumer instance per target chosen by kind. Each accept call casts the emitted object to the
 * type that its view needs (Boolean, Integer or String) and writes it straight to the binding, so
 * the upstream stream must emit exactly that type. Instances are created and subscribed through
 * ViewUpdaterRegistrar. Because accept touches views, the chain is expected to deliver on the UI
 * thread.
 */
package app.device.listener;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class KD5P4130ViewUpdater implements Consumer {
    public final ActivityKD5P4130 activity;
    /**
     * Target selector: 0–17 each map to one view action, and any other value updates selectButton.
     */
    public final int kind;

    public KD5P4130ViewUpdater(ActivityKD5P4130 activity, int kind) {
        this.kind = kind;
        // The switch has only a default label, so the activity is assigned for every kind.
        switch (kind) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override // functions.ResultConsumer
    public final void accept(Object obj) {
        // Shared scratch for the visibility code computed by cases 9–11.
        int i;
        switch (this.kind) {
            case 0: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                // Casts and unboxes the emitted value, so a null or non-Boolean item throws
                // instead of updating the view.
                activityKD5P4130.binding.selectIndicator.setSelected((Boolean) obj);
                return;
            }
            case 1: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.toggleButton.setSelected((Boolean) obj);
                return;
            }
            case 2: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                // The Integer picks a drawable level, so the emitted number must match the levels
                // defined by the button's level-list drawable.
                activityKD5P4130.binding.levelButton.setImageLevel((Integer) obj);
                return;
            }
            case 3: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.titleText.setText((String) obj);
                return;
            }
            case 4: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.colorBar.setBackgroundColor((Integer) obj);
                return;
            }
            case 5: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.subtitleText.setText((String) obj);
                return;
            }
            case 6: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.detailText.setText((String) obj);
                return;
            }
            case 7: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.statusIcon.setImageLevel((Integer) obj);
                return;
            }
            case 8: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.indicatorIcon.setImageLevel((Integer) obj);
                return;
            }
            case 9: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so a false value removes optionLayout
                    // from the layout entirely.
                    i = 0;
                } else {
                    i = 8;
                }
                activityKD5P4130.binding.optionLayout.setVisibility(i);
                return;
            }
            case 10: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    i = 0;
                } else {
                    i = 8;
                }
                activityKD5P4130.binding.extraLayout.setVisibility(i);
                return;
            }
            case 11: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                if (((Integer) obj).intValue() == 0) {
                    // 4 is View.INVISIBLE: a count of 0 hides errorText but keeps its space, so
                    // surrounding views do not shift; any non-zero value, including negatives,
                    // shows it.
                    i = 4;
                } else {
                    i = 0;
                }
                activityKD5P4130.binding.errorText.setVisibility(i);
                return;
            }
            case 12: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                Boolean bool = (Boolean) obj;
                int code = ActivityKD5P4130.defaultCode;
                Objects.requireNonNull(activityKD5P4130);
                if (bool.booleanValue()) {
                    // true starts the water animation and false stops it; repeated values call
                    // start or stop again on the same animation object.
                    activityKD5P4130.waterAnimation.start();
                    return;
                } else {
                    activityKD5P4130.waterAnimation.stop();
                    return;
                }
            }
            case 13: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.toggleButton.setEnabled((Boolean) obj);
                return;
            }
            case 14: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.errorText.setText((String) obj);
                return;
            }
            case 15: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.actionButton.setEnabled((Boolean) obj);
                return;
            }
            case 16: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                activityKD5P4130.binding.auxButton.setEnabled((Boolean) obj);
                return;
            }
            case 17: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                Boolean bool = (Boolean) obj;
                // levelButton gets the same flag for enabled and selected, so its disabled look
                // and its selected look always switch together.
                activityKD5P4130.binding.levelButton.setEnabled(bool.booleanValue());
                activityKD5P4130.binding.levelButton.setSelected(bool.booleanValue());
                return;
            }
            default: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                Boolean bool = (Boolean) obj;
                // Reached for kind 18 and any other unlisted kind; like case 17, it ties enabled
                // and selected to one Boolean.
                activityKD5P4130.binding.selectButton.setEnabled(bool.booleanValue());
                activityKD5P4130.binding.selectButton.setSelected(bool.booleanValue());
                return;
            }
        }
    }
}
