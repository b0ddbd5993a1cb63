package device.kd5p4132;

import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Writes each emitted value into one view, fixed by index. The value must have the type that case
 * casts to, or the cast throws.
 */
public final class ViewUpdater implements Consumer {

    public final int index;
    public final ActivityKD5P4132 activity;

    public ViewUpdater(ActivityKD5P4132 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        ActivityKD5P4132 activity = this.activity;

        switch(index) {
            case 0:
                activity.binding.toolbar.setSelected((Boolean) value);
                return;
            case 1:
                activity.binding.quaternaryView.setSelected((Boolean) value);
                return;
            case 2:
                activity.binding.tertiaryView.setImageResource((Integer) value);
                return;
            case 3:
                activity.binding.titleView.setText((String) value);
                return;
            case 4:
                activity.binding.colorView.setBackgroundColor((Integer) value);
                return;
            case 5:
                activity.binding.valueView.setText((String) value);
                return;
            case 6:
                activity.binding.labelView.setText((String) value);
                return;
            case 7:
                activity.binding.iconView.setImageResource((Integer) value);
                return;
            case 8:
                activity.binding.levelView.setImageLevel((Integer) value);
                return;
            case 9:
                // GONE collapses the view's space, while case 11 uses INVISIBLE and keeps it.
                activity.binding.hintView.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                return;
            case 10:
                activity.binding.extraView.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                return;
            case 11:
                // Only 0 hides the view; any other integer shows it.
                activity.binding.statusView.setVisibility(((Integer) value) == 0 ? View.INVISIBLE : View.VISIBLE);
                return;
            case 12:
                activity.binding.quaternaryView.setEnabled((Boolean) value);
                return;
            case 13:
                if ((Boolean) value) {
                    activity.animation.start();
                } else {
                    activity.animation.stop();
                }
                return;
            case 14:
                activity.binding.statusView.setText((String) value);
                return;
            case 15:
                activity.binding.rootLayout.setEnabled((Boolean) value);
                return;
            case 16:
                activity.binding.actionView.setEnabled((Boolean) value);
                return;
            case 17:
                activity.binding.tertiaryView.setEnabled((Boolean) value);
                // Enabled and selected always follow the same flag here, as in the default branch.
                activity.binding.tertiaryView.setSelected((Boolean) value);
                return;
            // Any index above 17 or below 0 lands here.
            default:
                activity.binding.headerView.setEnabled((Boolean) value);
                activity.binding.headerView.setSelected((Boolean) value);
                return;
        }
    }
}
