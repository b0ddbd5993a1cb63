/*
 * Rx Consumer that writes pushed items into the text views of an ActivityKD05P6101ModeParam
 * binding, with the kind fixed at construction choosing the view and the item type it expects.
 * Kinds 0 and 1 expect an Integer and kind 2 a String. Every other kind expects a Throwable, whose
 * localized message is shown as a snackbar in the owner.
 */
package e7;

import android.widget.TextView;

import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101ModeParam;
import com.fenmedex.uehome.R;

import java.util.Locale;
import java.util.Objects;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class ModeParamTextUpdater implements Consumer<Object> {

    public final ActivityKD05P6101ModeParam owner;
    public final int kind;

    public ModeParamTextUpdater(ActivityKD05P6101ModeParam activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // An Integer such as 45 becomes "45" followed by the owner's minutes string, and an
            // item of another type fails the cast with ClassCastException.
            case 0:
                ((TextView) this.owner.binding.textWisdomTime).setText(String.format(Locale.getDefault(), "%d%s", (Integer) obj, this.owner.getString(R.string.text_minutes)));
                return;
            case 1:
                ((TextView) this.owner.binding.textWisdomTemp).setText(String.format(Locale.getDefault(), "%d℃", (Integer) obj));
                return;
            case 2:
                ((TextView) this.owner.binding.textAntifreeze).setText((String) obj);
                return;
            default:
                ActivityKD05P6101ModeParam owner = this.owner;
                Throwable th = (Throwable) obj;
                int i = ActivityKD05P6101ModeParam.DEFAULT_VALUE;
                Objects.requireNonNull(owner);
                SnackbarHelper.showInActivity(owner, th.getLocalizedMessage());
                return;
        }
    }
}
