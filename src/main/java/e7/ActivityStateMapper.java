/*
 * Turns device status values from the thermostat screen into display strings, label/value pairs
 * and booleans, and gates click events on the device's lock state. One instance serves as an
 * RxJava Function, Function3 or Predicate. The kind passed in picks the branch inside the
 * three-argument apply and inside test, while the one-argument apply ignores kind. Every branch
 * reads live values from the shared activity, so results follow whatever that activity holds when
 * the stream emits.
 */
package e7;

import android.app.Activity;
import android.util.Pair;

import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101;
import com.fenmedex.uehome.R;

import app.error.FunctionLockHelper;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

public final class ActivityStateMapper implements io.reactivex.rxjava3.functions.Function, Function3, Predicate<Object> {

  /**
   * In the three-argument apply, 0 builds the mode pair and any other value the boolean. In test,
   * 3 checks the full lock and every other value the switch lock.
   */
  public final int kind;
  public final ActivityKD05P6101 activity;

  public ActivityStateMapper(ActivityKD05P6101 activity, int kind) {
    this.kind = kind;
    switch (kind) {
      default:
        this.activity = activity;
    }
  }

  @Override
  public final Object apply(Object o) {
    Activity s = this.activity;
    Integer num = (Integer) o;
    int defaultMode = ActivityKD05P6101.DEFAULT_MODE;
    String str = s.getString(R.string.common_unknown);
    if (num == 12) {
      str = s.getString(R.string.msg_error_probe_abnomality);
    } else if (num == 13) {
      str = s.getString(R.string.msg_error_over_temp_protetion);
    } else if (num == 14) {
      str = s.getString(R.string.msg_error_heat_protection);
    } else if (num == 15) {
      str = s.getString(R.string.msg_error_antifreeze_trigger);
    } else if (num == 16) {
      str = s.getString(R.string.msg_error_relay_failure);
    } else if (num == 17 || num == 18 || num == 21) {
      str = s.getString(R.string.msg_error_probe_short_circuit);
    } else if (num == 19 || num == 20 || num == 22) {
      str = s.getString(R.string.msg_error_probe_open_circuit);
    } else if (num == 23) {
      str = s.getString(R.string.msg_error_overvoltage_protection);
    } else if (num == 3) {
      str = s.getString(R.string.msg_error_over_power_protection);
    } else if (num == 2) {
      str = s.getString(R.string.msg_error_Power_board_over_temperature_protection);
    } else if (num == 24) {
      str = s.getString(R.string.msg_error_voltage_overload_alarm);
    }
    return str;
  }

  @Override
  public final Object apply(Object o, Object o1, Object o2) {
    Object result;
      switch (this.kind) {
        case 0:
          Integer num = (Integer) o1;
          ActivityKD05P6101 activityKD05P6101 = this.activity;
          Boolean bool = (Boolean) o;
          Integer num2 = (Integer) o2;
          int defaultMode = ActivityKD05P6101.DEFAULT_MODE;
          Objects.requireNonNull(activityKD05P6101);
          Pair<?, ?> create;
          // A false first input blanks both the label and the value.
          if (!bool) {
            create = Pair.create("", "");
          } else if (num2 == 15) {
            if (((Integer) activityKD05P6101.sysLockStatus.getValue()) == 15) {
              create =
                  Pair.create(
                      this.activity.getString(R.string.text_antifreeze),
                      activityKD05P6101.statusNode.path("bg_cfg").path(6).toString());
            } else {
              create = Pair.create(this.activity.getString(R.string.text_antifreeze), "");
            }
          } else {
            int intValue = ((Integer) num).intValue();
            // Mode 1 shows the current time period from nextTime, which packs two indices into
            // smart_config_time: bits 8 to 15 give the start and bits 16 to 23 the end. For
            // nextTime 0x030200 the label reads stringArray[2] ~ stringArray[3]. A value of zero
            // or less yields blank text.
            if (intValue == 1) {
              int intValue2 = ((Integer) activityKD05P6101.nextTime.getValue()).intValue();
              if (intValue2 <= 0) {
                create = Pair.create("", "");
              } else {
                int intValue3 = ((Integer) this.activity.tempStatus.getValue()).intValue();
                String[] stringArray =
                    this.activity
                        .getResources()
                        .getStringArray(R.array.smart_config_time);
                Object[] objArr = new Object[3];
                objArr[0] = this.activity.getString(R.string.text_current_period);
                objArr[1] = stringArray[(intValue2 >> 8) & 255];
                objArr[2] = stringArray[(intValue2 >> 16) & 255];
                create =
                    Pair.create(
                        String.format("%s(℃) %s ~ %s", objArr),
                        intValue3 == 157 ? "off" : String.valueOf(intValue3));
              }
            } else {
              // Only the low byte is compared here, so 413 (0x19D) also reads "off".
              int intValue4 = ((Integer) activityKD05P6101.tempStatus.getValue()).intValue();
              create =
                  (intValue4 & 255) == 157
                      ? Pair.create(
                          activityKD05P6101.getString(R.string.text_target_temp), "off")
                      : Pair.create(
                          activityKD05P6101.getString(R.string.text_target_temp),
                          String.valueOf(intValue4));
            }
          }
          return create;
        default:
          Boolean bool2 = (Boolean) o;
          ActivityKD05P6101 activityKD05P61012 = this.activity;
          Integer num3 = (Integer) o1;
          Boolean bool3 = (Boolean) o2;
          int defaultMode2 = ActivityKD05P6101.DEFAULT_MODE;
          Objects.requireNonNull(activityKD05P61012);
          // True only when the first flag is set, the second is clear, the value is above minTemp
          // and its low byte is not 157. With minTemp 5, a value of 6 passes but 5 does not.
          result =
              Boolean.valueOf(
                  bool2.booleanValue()
                      && !bool3.booleanValue()
                      && num3 > activityKD05P61012.minTemp
                      && (num3.intValue() & 255) != 157);
          return result;
      }
  }

  @Override
  public final boolean test(Object o) {
    boolean shouldLockTemp;
      switch (this.kind) {
        case 3:
          ActivityKD05P6101 activityKD05P6101 = this.activity;
          Unit actionEvent = (Unit) o;
          // Kind 3 alone uses the full-lock check. Kinds 4 to 7 and all other kinds use the
          // switch-based check and behave identically.
          shouldLockTemp = FunctionLockHelper.isFullyLocked(activityKD05P6101.sysLock.getValue());
          if (shouldLockTemp) {
            TempSettingHelper.showSetting(activityKD05P6101.sysLock.getValue(), activityKD05P6101, activityKD05P6101);
          }
          return !shouldLockTemp;
        case 4:
          ActivityKD05P6101 activityKD05P61012 =this.activity;
          Unit actionEvent1 = (Unit) o;
          shouldLockTemp = FunctionLockHelper.isLockedWithSwitch(activityKD05P61012.sysLock.getValue());
          if (shouldLockTemp) {
            TempSettingHelper.showSetting(activityKD05P61012.sysLock.getValue(), activityKD05P61012, activityKD05P61012);
          }
          return !shouldLockTemp;
        case 5:
          ActivityKD05P6101 activityKD05P61013 =this.activity;
          Unit actionEvent4 = (Unit) o;
          shouldLockTemp = FunctionLockHelper.isLockedWithSwitch(activityKD05P61013.sysLock.getValue());
          if (shouldLockTemp) {
            TempSettingHelper.showSetting(activityKD05P61013.sysLock.getValue(), activityKD05P61013, activityKD05P61013);
          }
          return !shouldLockTemp;
        case 6:
          ActivityKD05P6101 activityKD05P61014 =this.activity;
          Unit actionEvent5 = (Unit) o;
          shouldLockTemp = FunctionLockHelper.isLockedWithSwitch(activityKD05P61014.sysLock.getValue());
          if (shouldLockTemp) {
            TempSettingHelper.showSetting(activityKD05P61014.sysLock.getValue(), activityKD05P61014, activityKD05P61014);
          }
          // 依据是否锁定来决定是否处理事件
          return !shouldLockTemp;
        case 7:
          ActivityKD05P6101 activityKD05P61015 =this.activity;
          Unit actionEvent2 = (Unit) o;
          shouldLockTemp = FunctionLockHelper.isLockedWithSwitch(activityKD05P61015.sysLock.getValue());
          if (shouldLockTemp) {
            TempSettingHelper.showSetting(activityKD05P61015.sysLock.getValue(), activityKD05P61015, activityKD05P61015);
          }
          return !shouldLockTemp;
        default:
          ActivityKD05P6101 activityKD05P61016 =this.activity;
          Unit actionEvent3 = (Unit) o;
          // 获取开关锁定状态
          shouldLockTemp = FunctionLockHelper.isLockedWithSwitch(activityKD05P61016.sysLock.getValue());
          if (shouldLockTemp) {
            TempSettingHelper.showSetting(activityKD05P61016.sysLock.getValue(), activityKD05P61016, activityKD05P61016);
          }
          return !shouldLockTemp;
      }
  }
}
