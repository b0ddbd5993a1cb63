/*
 * Handles two clicks on the thermostat screen. Kind 0 toggles the wisdom feature unless the switch
 * lock blocks it, and any other kind collapses the bottom sheet if it is expanded.
 */
package e7;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101;
import com.fenmedex.app.utils.JsonUtils;

import app.dialog.SnackbarHelper;
import app.error.FunctionLockHelper;

public final class WisdomToggleListener implements View.OnClickListener {

  public final int kind;
  public final ActivityKD05P6101 activity;

  public WisdomToggleListener(ActivityKD05P6101 activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        // When locked, only the lock message is shown and no command is sent.
        if (FunctionLockHelper.isLockedWithSwitch(this.activity.sysLock.getValue())) {
          SnackbarHelper.showInActivity(
              this.activity,
              FunctionLockHelper.getLockMessage(this.activity, this.activity.sysLock.getValue()));
        } else {
          boolean open = this.activity.wisdomOpen.getValue();
          this.activity.sendCommand(
              JsonUtils.newObjectNode().put("wisdom_open", !open), this.activity.clickSoundId);
        }
        break;
      default:
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(this.activity.binding.bottomSheet);
        // Unlike the bottom-sheet toggle in ViewUpdater, this only closes the sheet and leaves
        // every other state alone.
        if (bottomSheetBehavior.getState() == 3) {
          // 如果Bottom Sheet是展开状态，那么点击就关闭它
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        break;
    }
  }
}
