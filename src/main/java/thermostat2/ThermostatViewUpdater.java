/*
 * Writes a result into the mode parameter page's views as an RxJava Consumer, choosing the target
 * by the index given at construction. Indexes 0 and 1 expect a String and set the antifreeze and
 * dehumidify texts. Indexes 2 to 4 expect an Integer shown as degrees. Any other index treats the
 * argument as a Throwable and shows its message in a snackbar.
 */
package thermostat2;

import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602ModeParam;

import java.util.Locale;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 按下标把结果写到界面：0、1 为文本，2–4 为温度，其余为错误提示。
 */
public final class ThermostatViewUpdater implements Consumer {

    public final int field;
    public final ActivityDeviceThermostatKD5P602ModeParam activity;

    public ThermostatViewUpdater(ActivityDeviceThermostatKD5P602ModeParam param, int n) {
        field = n;
        activity = param;
    }

    @Override
    public void accept(Object arg) {
        switch (field) {
            // Cases 0 and 1 throw ClassCastException if the argument is not a String.
            case 0: String devName = (String) arg; activity.binding.textAntifreeze.setText(devName); return;
            case 1: String title = (String) arg; activity.binding.textDehum.setText(title); return;
            case 2: Integer tempSS = (Integer) arg;
                // Uses "%d℃" with no space, so 24 shows as "24℃".
                activity.binding.textTempComfortable.setText(String.format(Locale.getDefault(), "%d℃", tempSS)); return;
            case 3: Integer tempJN = (Integer) arg;
                activity.binding.textTempEnergySave.setText(String.format(Locale.getDefault(), "%d℃", tempJN)); return;
            case 4: Integer tempOut = (Integer) arg;
                activity.binding.textTempGoOut.setText(String.format(Locale.getDefault(), "%d℃", tempOut)); return;
            // Any index other than 0 to 4 lands here, so a non-Throwable argument throws
            // ClassCastException.
            default: Throwable err = (Throwable) arg;
                SnackbarHelper.showInActivity(activity, err.getLocalizedMessage()); return;
        }
    }
}
