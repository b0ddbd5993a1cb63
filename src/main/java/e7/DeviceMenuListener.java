/*
 * Handles taps on the device's bottom-sheet menu. Each kind closes the dialog first and then opens
 * one screen for the current device, passing what that screen needs as intent extras. Most extras
 * are read from the activity's status JSON and its live values at tap time.
 */
package e7;

import android.content.Intent;
import android.view.View;

import app.dialog.BottomSheetColorDialog;
import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceThermostatShowTemp;
import com.fenmedex.app.ActivityDeviceTimer;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101ModeParam;

import androidx.appcompat.app.AppCompatDialog;

import java.io.Serializable;
import java.util.Objects;

public final class DeviceMenuListener implements View.OnClickListener {

  /**
   * Set at construction: 0 to 4 pick specific screens, and any other value opens the fault-message
   * screen.
   */
  public final int kind;
  public final ActivityKD05P6101 activity;
  public final BottomSheetColorDialog dialog;

  public DeviceMenuListener(
      ActivityKD05P6101 activity, BottomSheetColorDialog dialog, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    ActivityKD05P6101 this3;
    switch (this.kind) {
      case 0:
        this3 = this.activity;
        AppCompatDialog popupDialog = this.dialog;
        // 跳转到设备设置界面
        int i2 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this3);
        // The dialog is dismissed before the new screen starts, so it is already gone when the
        // user comes back.
        popupDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(this3, ActivityDeviceInfo.class);
        intent.putExtra("device", this3.device);
        intent.putExtra("tempFloor", this3.statusJson.optDouble("temp_floor"));
        intent.putExtra("sysLock", (Serializable) this3.sysLock.getValue());
        // Launched through the activity's result launcher, so the info screen's result returns to
        // the activity. The other kinds start their screens without a result.
        this3.settingsLauncher.launch(intent, null);
        break;
      case 1:
        this3 = this.activity;
        AppCompatDialog popupDialog2 = this.dialog;
        // 跳转到模式参数设置
        int defaultMode2 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this3);
        popupDialog2.dismiss();
        Intent intent2 = new Intent(this3, ActivityKD05P6101ModeParam.class);
        intent2.putExtra("device", this3.device);
        // Jackson's asInt on a missing path gives 0, whereas tempMin below falls back to 2.
        intent2.putExtra("wisdomTime", this3.statusNode.path("wisdom_time").asInt());
        intent2.putExtra("wisdomTemp", this3.statusNode.path("wisdom_temp").asInt());
        intent2.putExtra("bgCfg", this3.statusNode.path("bg_cfg").toString());
        // targetTemp is sent as the upper limit. The mode-parameter screen forwards tempMax,
        // tempMin and time_config_max_count to the time list, where 20 replaces that screen's
        // default of 8.
        intent2.putExtra("tempMax", (Serializable) this3.targetTemp.getValue());
        intent2.putExtra("tempMin", this3.statusNode.path("temp_set_bot").asInt(2));
        intent2.putExtra("time_config_max_count", 20);
        this3.startActivity(intent2);
        break;
      case 2:
        this3 = this.activity;
        AppCompatDialog popupDialog3 = this.dialog;
        // 跳转到温度设置总览界面
        int defaultMode3 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this3);
        popupDialog3.dismiss();
        Intent intent3 = new Intent(this3, ActivityDeviceThermostatShowTemp.class);
        intent3.putExtra("device", this3.device);
        this3.startActivity(intent3);
        break;
      case 3:
        this3 = this.activity;
        AppCompatDialog popupDialog4 = this.dialog;
        // 跳转到定时设置
        int defaultMode4 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this3);
        popupDialog4.dismiss();
        Intent intent4 = new Intent();
        intent4.setClass(this3, ActivityDeviceTimer.class);
        // The timer screen identifies the device by its name and remark, under the keys sn and
        // p_w.
        intent4.putExtra("sn", this3.device.name);
        intent4.putExtra("p_w", this3.device.remark);
        this3.startActivity(intent4);
        break;
      case 4:
        this3 = this.activity;
        AppCompatDialog popupDialog5 = this.dialog;
        // 跳转到操作日志
        int defaultMode5 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this3);
        popupDialog5.dismiss();
        Intent intent5 = new Intent(this3, ActivityDeviceThermostatKD05P0631OperationRecord.class);
        intent5.putExtra("device", this3.device);
        this3.startActivity(intent5);
        break;
      default:
        this3 = this.activity;
        AppCompatDialog popupDialog6 = this.dialog;
        // 跳转到故障记录界面
        int i5 = ActivityKD05P6101.DEFAULT_MODE;
        Objects.requireNonNull(this3);
        popupDialog6.dismiss();
        Intent intent6 = new Intent(this3, ActivityDeviceThermostatKD5P601Msg.class);
        intent6.putExtra("device", this3.device);
        this3.startActivity(intent6);
        break;
    }
  }
}
