/*
 * Shows the lock message for a lock value as a snackbar; the message is built from the first
 * activity and shown in the second.
 */
package e7;

import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101;

import app.dialog.SnackbarHelper;
import app.error.FunctionLockHelper;

public final class TempSettingHelper {

  public static void showSetting(Integer num, ActivityKD05P6101 this0, ActivityKD05P6101 this1) {
    SnackbarHelper.showInActivity(this1, FunctionLockHelper.getLockMessage(this0, num));
  }
}
