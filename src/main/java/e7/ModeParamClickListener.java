/*
 * Opens the editors on the mode-parameter screen. Three kinds show a value picker for one status
 * key, and kind 2 opens the time-period list. Each picker call passes the key, two numbers, the
 * current value, a title and a formatter to the screen's showValuePicker.
 */
package e7;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101ModeParam;
import com.fenmedex.uehome.R;

import java.util.Objects;

public final class ModeParamClickListener implements View.OnClickListener {

  public final int kind;
  public final ActivityKD05P6101ModeParam modeParam;

  public ModeParamClickListener(ActivityKD05P6101ModeParam modeParam, int kind) {
    this.kind = kind;
    this.modeParam = modeParam;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        ActivityKD05P6101ModeParam activityKD05P6101ModeParam = this.modeParam;
        // Uses formatter variant 0. The bg_cfg picker uses variant 1, and wisdom_temp uses the
        // screen's shared formatter.
        activityKD05P6101ModeParam.showValuePicker(
            "wisdom_time",
            1,
            30,
            activityKD05P6101ModeParam.wisdomTimeValue,
            "智慧功能启动时间",
            new ModeParamPickerFormatter(activityKD05P6101ModeParam, 0));
        break;
      case 1:
        ActivityKD05P6101ModeParam activityKD05P6101ModeParam1 = this.modeParam;
        activityKD05P6101ModeParam1.showValuePicker(
            "wisdom_temp",
            2,
            15,
            activityKD05P6101ModeParam1.wisdomTempValue,
            "智慧功能阈值温度",
            activityKD05P6101ModeParam1.formatter);
        break;
      case 2:
        ActivityKD05P6101ModeParam this4 = this.modeParam;
        // 显示设定时段列表
        int i3 = ActivityKD05P6101ModeParam.DEFAULT_VALUE;
        Objects.requireNonNull(this4);
        Intent intent = new Intent();
        intent.setClass(this4, ActivityDeviceThermostatKD5P601TimeList.class);
        // Limits are forwarded from the intent that opened this screen, with defaults of 85, 2 and
        // 8 when an extra is absent.
        intent.putExtra("tempLimit", this4.getIntent().getIntExtra("tempMax", 85));
        intent.putExtra("tempMin", this4.getIntent().getIntExtra("tempMin", 2));
        intent.putExtra("device", this4.device);
        // The title is sent as a string resource id, not as text.
        intent.putExtra("title", R.string.smart_config);
        intent.putExtra("is_show_smart_title", true);
        intent.putExtra(
            "time_config_max_count",
            this4.getIntent().getIntExtra("time_config_max_count", 8));
        this4.startActivity(intent);
        break;
      default:
        ActivityKD05P6101ModeParam activityKD05P6101ModeParam3 = this.modeParam;
        activityKD05P6101ModeParam3.showValuePicker(
            "bg_cfg",
            1,
            15,
            activityKD05P6101ModeParam3.antifreezeTemp,
            activityKD05P6101ModeParam3.getString(R.string.text_freeze_protection_temp),
            new ModeParamPickerFormatter(activityKD05P6101ModeParam3, 1));
        break;
    }
  }
}
