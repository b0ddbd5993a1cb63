/*
 * Applies values emitted by RxJava streams to the activity's views, with one instance per stream.
 * The index fixed at construction picks which widget changes and whether the value is read as a
 * Boolean, Integer or String. A value of the wrong type for its index fails with a
 * ClassCastException at the cast.
 */
package device.kd5p4132;

import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;
import autodispose2.ObservableSubscribeProxy;

public final class ViewUpdater implements Consumer {

    /**
     * Indexes 0 to 17 each target one view property; any other value drives the mode button.
     */
    public final int index;
    public final ActivityKD5P4132 activity;

    public ViewUpdater(ActivityKD5P4132 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Hands every value of the bound stream to the updater of the given index.
     */
    public static void subscribe(ActivityKD5P4132 activity, int index, ObservableSubscribeProxy chain) {
        chain.subscribe(new ViewUpdater(activity, index));
    }

    @Override
    public final void accept(Object value) {
        ActivityKD5P4132 activity = this.activity;

        switch(index) {
            case 0:
                activity.binding.toolbar.setSelected((Boolean) value);
                return;
            case 1:
                activity.binding.buttonLock.setSelected((Boolean) value);
                return;
            case 2:
                activity.binding.buttonFan.setImageResource((Integer) value);
                return;
            case 3:
                activity.binding.textCurrentTemp.setText((String) value);
                return;
            case 4:
                activity.binding.viewTempTip.setBackgroundColor((Integer) value);
                return;
            case 5:
                activity.binding.textTargetTemp.setText((String) value);
                return;
            case 6:
                activity.binding.textMode.setText((String) value);
                return;
            case 7:
                activity.binding.imageMode.setImageResource((Integer) value);
                return;
            case 8:
                activity.binding.imageBackground.setImageLevel((Integer) value);
                return;
            case 9:
                // The lock text and antifreeze icon use GONE, so hiding them frees their layout
                // space.
                activity.binding.textLock.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                return;
            case 10:
                activity.binding.imageAntifreeze.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                return;
            case 11:
                // A zero message code makes the message INVISIBLE rather than GONE, which keeps
                // its space so the layout does not shift when a message appears.
                activity.binding.textMsg.setVisibility(((Integer) value) == 0 ? View.INVISIBLE : View.VISIBLE);
                return;
            case 12:
                activity.binding.buttonLock.setEnabled((Boolean) value);
                return;
            case 13:
                // True starts the water animation and false stops it; a repeated value calls start
                // or stop again.
                if ((Boolean) value) {
                    activity.waterAnimation.start();
                } else {
                    activity.waterAnimation.stop();
                }
                return;
            case 14:
                activity.binding.textMsg.setText((String) value);
                return;
            case 15:
                activity.binding.buttonAdd.setEnabled((Boolean) value);
                return;
            case 16:
                activity.binding.buttonReduce.setEnabled((Boolean) value);
                return;
            case 17:
                activity.binding.buttonFan.setEnabled((Boolean) value);
                // Enabled and selected follow the same flag, so a disabled fan button also shows
                // as unselected; the default branch does the same for the mode button.
                activity.binding.buttonFan.setSelected((Boolean) value);
                return;
            default:
                activity.binding.buttonMode.setEnabled((Boolean) value);
                activity.binding.buttonMode.setSelected((Boolean) value);
                return;
        }
    }
}
