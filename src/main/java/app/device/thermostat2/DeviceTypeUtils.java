/*
 * Supplies the default behaviour that device types delegate to. computeStatus turns a status JSON
 * object into a code, and getStatusText maps the type's own getStatus code to a label. The other
 * helpers return fixed answers: no screens, every flag false, and a new EmptyTimerOptionSource.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import app.choose.DeviceEntry;
import app.timer.detail.EmptyTimerOptionSource;
import com.fenmedex.uehome.R;

import presenter.DevicePresenter;

public final class DeviceTypeUtils {

    public static boolean hasSubdev(DeviceType deviceType, JsonNode data) {
        // Tests only that the key is present; the thermostat types that override this instead
        // require subdev_num1 to be greater than 0.
        return data.has("subdev_num1");
    }

    public static Intent getSubdevIntent(DeviceType deviceType, Context context) {
        return null;
    }

    public static Intent getParamIntent(DeviceType deviceType, Context context) {
        return null;
    }

    public static String getModeName(DeviceType deviceType, Context context, int mode) {
        if (mode == 1) {
            return context.getString(R.string.text_single_control_external_probe);
        }
        if (mode == 2) {
            return context.getString(R.string.text_dual_temp_dual_control);
        }
        if (mode == 3) {
            return context.getString(R.string.text_single_control_internal_probe);
        }
        if (mode == 4) {
            return context.getString(R.string.text_dual_temp_dual_control_4);
        }
        return context.getString(R.string.common_unknown);
    }

    public static String getStatusText(DeviceType deviceType, Context context, JsonNode status) {
        int order = deviceType.getStatus(status);

        if (order == 0) {
            return context.getString(R.string.label_status_offline);
        }

        if (order == 2) {
            return context.getString(R.string.label_status_off);
        }

        if (order == 1) {
            return context.getString(R.string.label_status_on);
        }

        // Code -1 and any other unmatched code give an empty string.
        return "";
    }

    // -1 no data, 0 offline, 1 on, 2 off
    public static int computeStatus(DeviceType deviceType, JsonNode data) {
        // An empty object, or a childless node such as a missing node, means no data; a null
        // argument throws NullPointerException.
        if (data.size() == 0) {
            return -1;
        }
        // Offline takes precedence over every switch key, and a missing offline key reads as
        // false.
        if (data.path("offline").asBoolean(false)) {
            return 0;
        }
        if (data.has("k_close")) {
            // k_close is checked before k_c, and Jackson's asBoolean reads a non-zero number as
            // true, so {"k_close":1} gives 2 (off).
            return data.path("k_close").asBoolean() ? 2 : 1;
        }
        if (data.has("k_c")) {
            return data.path("k_c").asBoolean() ? 2 : 1;
        }
        if (data.has("switch1") && data.has("switch2") && data.has("switch3")) {
            boolean s1 = data.path("switch1").asBoolean(false);
            boolean s2 = data.path("switch2").asBoolean(false);
            boolean s3 = data.path("switch3").asBoolean(false);
            // All three keys must be present, and any true switch means on; for example, false,
            // true, false gives 1.
            return s1 || s2 || s3 ? 1 : 2;
        }
        return -1;
    }

    public static boolean isTimerSupported(DeviceType deviceType) {
        return false;
    }

    public static boolean isCommandSupported(DeviceType deviceType) {
        return false;
    }

    public static boolean isStatusSupported(DeviceType deviceType) {
        return false;
    }

    public static DevicePresenter createPresenter(DeviceType deviceType, DeviceEntry entry) {
        return new EmptyTimerOptionSource(entry);
    }
}
