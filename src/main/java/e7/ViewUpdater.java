/*
 * Applies stream values to the thermostat screen and runs the actions behind its buttons. Kinds 0
 * to 20 cast the emitted value and write it into one bound view: enabled, selected, visibility,
 * tint, text or image level. Kinds 21 and up ignore the emitted Unit and send a device command,
 * toggle the bottom sheet or open a screen. Commands toggle or step from the activity's current
 * values, so they rely on those values when the event arrives.
 */
package e7;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101;
import com.fenmedex.app.utils.JsonUtils;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

import java.util.Objects;

public final class ViewUpdater implements Consumer {

  /**
   * Fixed per instance, with each value bound to one effect. Any value above 27 takes the
   * temperature-up branch.
   */
  public final int kind;
  public final ActivityKD05P6101 activity;

  public ViewUpdater(ActivityKD05P6101 activity, int kind) {
    this.kind = kind;
    switch (kind) {
      default:
        this.activity = activity;
    }
  }

  @Override
  public final void accept(Object o) {
    ActivityKD05P6101 this11;
    switch (this.kind) {
      case 0:
        ((Button) this.activity.binding.buttonLock).setEnabled((Boolean) o);
        break;
      case 1:
        ((Button) this.activity.binding.buttonSmart).setEnabled((Boolean) o);
        break;
      case 2:
        ((ImageView) this.activity.binding.imageStatus).setImageTintList((ColorStateList) o);
        break;
      case 3:
        this.activity.binding.textStatus.setText((String) o);
        break;
      case 4:
        ((ImageView) this.activity.binding.imageLock).setVisibility(((Boolean) o).booleanValue() ? View.VISIBLE : View.GONE);
        break;
      case 5:
        ((ImageView) this.activity.binding.imageLevel).setImageLevel((Integer) o);
        break;
      case 6:
        ((LinearLayout) this.activity.binding.layoutControls).setEnabled((Boolean) o);
        break;
      case 7:
        this.activity.binding.viewIndicator.setVisibility(((Boolean) o).booleanValue() ? View.VISIBLE : View.GONE);
        break;
      case 8:
        ((MaterialButton) this.activity.binding.buttonManualMode).setSelected(((Integer) o).intValue() == 0);
        break;
      case 9:
        ((Button) this.activity.binding.buttonSmartMode).setSelected(((Integer) o).intValue() == 1);
        break;
      case 10:
        ((Button) this.activity.binding.buttonLock).setSelected((Boolean) o);
        break;
      case 11:
        ((Button) this.activity.binding.buttonSmart).setSelected((Boolean) o);
        break;
      case 12:
        ((ImageView) this.activity.binding.imageBadge).setVisibility(((Boolean) o).booleanValue() ? View.VISIBLE : View.GONE);
        break;
      case 13:
        // Expects a pair of char sequences, as the mode-pair mapper produces: the first goes to
        // the title and the second to the value.
        this.activity.binding.textModeTitle.setText((CharSequence) ((Pair<?, ?>) o).first);
        this.activity.binding.textModeValue.setText((CharSequence) ((Pair<?, ?>) o).second);
        break;
      case 14:
        ((CardView) this.activity.binding.cardWarning).setVisibility(((Integer) o).intValue() == 0 ? View.INVISIBLE : View.VISIBLE);
        break;
      case 15:
        this.activity.binding.textMessage.setText((String) o);
        break;
      case 16:
        Boolean animating = (Boolean) o;
        this11 = this.activity;
        int i2 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this11);
        // Starting or ending only on a change of state keeps repeated true values from restarting
        // the rotation.
        if (animating && !this11.rotateAnimator.isStarted()) {
          this11.rotateAnimator.start();
        }
        if (!animating && this11.rotateAnimator.isStarted()) {
          this11.rotateAnimator.end();
        }
        break;
      case 17:
        ((ImageButton) this.activity.binding.buttonTempDown).setEnabled((Boolean) o);
        break;
      case 18:
        ((ImageButton) this.activity.binding.buttonTempUp).setEnabled((Boolean) o);
        break;
      case 19:
        ((MaterialButton) this.activity.binding.buttonManualMode).setEnabled((Boolean) o);
        break;
      case 20:
        ((Button) this.activity.binding.buttonSmartMode).setEnabled((Boolean) o);
        break;
      case 21:
        Unit actionEvent = (Unit) o;
        this11 = this.activity;
        int i3 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this11);
        this11.sendCommand(JsonUtils.newObjectNode().put("mode", 0), this11.clickSoundId);
        break;
      case 22:
        Unit actionEvent1 = (Unit) o;
        this11 = this.activity;
        int i4 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this11);
        this11.sendCommand(JsonUtils.newObjectNode().put("mode", 1), this11.clickSoundId);
        break;
      case 23:
        Unit actionEvent2 = (Unit) o;
        ActivityKD05P6101 activityKD05P6101 = this.activity;
        // Sends the opposite of the current key-lock value, so each tap flips it.
        boolean keyLock = ((Boolean) activityKD05P6101.keyLock.getValue()).booleanValue();
        activityKD05P6101.sendCommand(JsonUtils.newObjectNode().put("is_key_lock", !keyLock), activityKD05P6101.clickSoundId);
        break;
      case 24:
        Unit actionEvent3 = (Unit) o;
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(this.activity.binding.bottomSheet);
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so any other state, including collapsed or
        // dragging, expands the sheet.
        if (bottomSheetBehavior.getState() != 3) {
          // 打开底部抽屉
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
          // 关闭底部抽屉
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        break;
      case 25:
        Unit actionEvent4 = (Unit) o;
        // The double negation sends k_close equal to the current power value: true while on and
        // false while off.
        boolean k_close = !((Boolean) this.activity.power.getValue()).booleanValue();
        this.activity.sendCommand(JsonUtils.newObjectNode().put("k_close", !k_close), this.activity.clickSoundId);
        break;
      case 26:
        Unit actionEvent5 = (Unit) o;
        ActivityKD05P6101 this10 = this.activity;
        // 跳转到故障记录界面
        int i5 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this10);
        Intent intent = new Intent(this10, ActivityDeviceThermostatKD5P601Msg.class);
        intent.putExtra("device", this10.device);
        this10.startActivity(intent);
        break;
      case 27:
        Unit actionEvent6 = (Unit) o;
        ActivityKD05P6101 this9 = this.activity;
        // Steps one below the current setting, and a result above targetTemp or below minTemp
        // becomes minTemp. With minTemp 5, a setting of 5 gives 4, which is sent as 5.
        int tempOffset = this9.tempStatus.getValue() - 1;
        if (tempOffset > this9.targetTemp.getValue() || tempOffset < this9.minTemp) {
          tempOffset = this9.minTemp;
        }
        this9.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", tempOffset), this9.clickSoundId);
        break;
      default:
        Unit actionEvent7 = (Unit) o;
        ActivityKD05P6101 this8 = this.activity;
        // Steps one above, and past targetTemp it wraps to minTemp. For example, setting 85 with
        // targetTemp 85 and minTemp 5 sends 5.
        int newTemp = this8.tempStatus.getValue() + 1;
        if (newTemp > this8.targetTemp.getValue() || newTemp < this8.minTemp) {
          newTemp = this8.minTemp;
        }
        this8.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", newTemp), this8.clickSoundId);
        break;
    }
  }
}
