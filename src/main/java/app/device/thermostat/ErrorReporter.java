/*
 * Shows a snackbar in the device activity whose text FunctionLockHelper derives from a lock
 * status.
 */
package app.device.thermostat;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;

import app.dialog.SnackbarHelper;
import app.error.FunctionLockHelper;

public final class ErrorReporter {

    /**
     * ThermostatErrorFormatter.test passes the same activity as both input and device.
     */
    public static void showDeviceError(Integer status, ActivityDeviceThermostatKD05P0631 input, ActivityDeviceThermostatKD05P0631 device) {
        SnackbarHelper.showInActivity(
                device, FunctionLockHelper.getLockMessage(input, status));
    }
}
