/*
 * Serves the thermostat activity in three roles. As the result callback of the parameter screen,
 * it posts a timezone change over JSON-RPC and sends the new maximum setpoint. As a two-argument
 * function, it builds the delayed-shutdown or timer hint. As a seven-argument function, it builds
 * the working-state line. All three roles read state from the single activity passed to the
 * constructor.
 */
package device.thermostat.binding;

import android.content.Intent;
import android.util.Pair;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.api.request.PasswordErrorConsumer;
import app.net.JsonRpcClient;
import autodispose2.SingleSubscribeProxy;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.ResponseConsumer2;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function7;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * 接收参数页的返回结果：提交时区设置并下发最高设定温度；
 * 另外根据延时关机时间和定时项生成提示文字。
 */
public final class TimezoneResultCallback implements ActivityResultCallback, BiFunction, Function7
{

    public final ActivityDeviceThermostatKP01C5610 activity;

    public TimezoneResultCallback(ActivityDeviceThermostatKP01C5610 activity, int action) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result_sth) {
        ActivityDeviceThermostatKP01C5610 activity = this.activity;
        ActivityResult result = (ActivityResult) result_sth;
        Objects.requireNonNull(activity);
        // -1 is Activity.RESULT_OK. A cancelled result, or one without data, sends nothing.
        if (result.getResultCode() == -1 && result.getData() != null) {
            Intent data = result.getData();
            // Any missing extra reads as -1, and that -1 goes into the request or command
            // unchanged.
            int i = -1;
            int temp_set_max= data.getIntExtra("temp_max", i);
            int zone_time_id = data.getIntExtra("timezone", i);
            int zone_time_hour =  data.getIntExtra("timezone_mins", i);

            // The device name is sent as the sn field and also passed to the error handler.
            String product_code = activity.device.name;

            // The dev_timezone_set request carries the user id, timezone, minutes and serial.
            // Errors first reach PasswordErrorConsumer. The call is scoped by the activity's
            // bindUntilDestroy. On success ResponseConsumer2's constant receives the result, and
            // on error ThermostatViewConsumer with code 21 does.
            ObjectNode data2Req = JsonUtils.newObjectNode();
            data2Req.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            data2Req.put("timezone", zone_time_id);
            data2Req.put("timezone_mins", zone_time_hour);
            data2Req.put("sn", product_code);
            ((SingleSubscribeProxy) JsonRpcClient.defaultClient
                    .callRpc("device_stats", "dev_timezone_set", data2Req)
                    .doOnError(new PasswordErrorConsumer(product_code,  2))
                    .to(activity.bindUntilDestroy()))
                    .subscribe(ResponseConsumer2.KP01C5610_LOCAL_SUB_DEVICE_RESULT, new ThermostatViewConsumer(activity, 21));

            // 下发最高设定温度
            ObjectNode data2 = JsonUtils.newObjectNode().put("temp_set_max", temp_set_max);
            // This is sent at once and does not wait for the RPC result, so the two requests run
            // independently.
            activity.sendCommand(data2, activity.clickSoundId);

        }
    }

    // 生成延时关机/定时的提示文字，option 为 -1 表示没有定时项
    @Override
    public Object apply(Object option_sth, Object data_sth) {
        ActivityDeviceThermostatKP01C5610 activity = this.activity;
        Integer option = (Integer) option_sth;
        Long data = (Long) data_sth;
        // delayShutdown is read as epoch seconds and turned into minutes past midnight in the
        // default time zone. For example, 14:05 gives 845. A value of 0 means no delay, and so
        // does a time of exactly 00:00, since it also gives 0. A null value throws on unboxing.
        long j = (Long) activity.delayShutdown.getValue();
        int timePassedCurDay_Minute;
        if (j == 0) {
            timePassedCurDay_Minute = 0;
        } else {
            // 延时关机时间（秒）换算成当天的分钟数
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(j * 1000L));
            timePassedCurDay_Minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        }

        String sth;

        // Here p.first is used as minutes of the day and p.second as the action. When both a delay
        // and a timer exist, the earlier one is shown. For example, a delay of 845 against a timer
        // first of 900 shows the delay text, 14:05.
        if (timePassedCurDay_Minute > 0) {
            if (option != -1) {
                Pair p = activity.splitIntToPair(option);

                if (timePassedCurDay_Minute < ((Integer) p.first)) {
                    // This delay text puts a colon after the label. The delay-only format below
                    // uses a space, and both timer formats use a full-width colon.
                    sth = String.format(
                            Locale.getDefault(),
                            "%s: %02d:%02d %s",
                            activity.getString(R.string.text_delayed),
                            timePassedCurDay_Minute / 60,
                            timePassedCurDay_Minute % 60,
                            activity.getString(R.string.text_close_power));
                } else {
                    String action;
                    // Action code 1 means power off and 0 means power on. Any other value is shown
                    // as a Celsius temperature, e.g. 26 gives 26℃.
                    if (((Integer) p.second) == 1) {
                        action = activity.getString(R.string.text_close_power);
                    } else {
                        if (((Integer) p.second) == 0) {
                            action = activity.getString(R.string.text_open_power);
                        } else {
                            action = p.second + "\u2103";
                        }
                    }
                    sth = String.format(
                            Locale.getDefault(),
                            "%s：%02d:%02d %s",
                            activity.getString(R.string.holiday_text_timer),
                            ((Integer) p.first) / 60,
                            ((Integer) p.first) % 60,
                            action);
                }
            } else {
                sth = String.format(
                        Locale.getDefault(),
                        "%s %02d:%02d %s",
                        activity.getString(R.string.text_delayed),
                        timePassedCurDay_Minute / 60,
                        timePassedCurDay_Minute % 60,
                        activity.getString(R.string.text_close_power));
            }
        } else {
            // With no delay, the timer text is shown if there is a timer; otherwise the result is
            // an empty string.
            if (option != -1) {
                Pair p = activity.splitIntToPair(option);
                String action;
                if (((Integer) p.second) == 1) {
                    action = activity.getString(R.string.text_close_power);
                } else {
                    if (((Integer) p.second) == 0) {
                        action = activity.getString(R.string.text_open_power);
                    } else {
                        action = p.second + "\u2103";
                    }
                }
                 sth = String.format(
                        Locale.getDefault(),
                        "%s：%02d:%02d %s",
                        activity.getString(R.string.holiday_text_timer),
                        ((Integer) p.first) / 60,
                        ((Integer) p.first) % 60,
                        action);
            } else {
                sth = "";
            }
        }
        return sth;
    }

    /**
     * The working-state line: "Power off" while off; otherwise heating or cooling, when the device
     * reports it, and the fan speed. The lock, the timer and the delayed shutdown have views of
     * their own.
     */
    @Override
    public Object apply(Object power, Object heating, Object refrigerating, Object keyLock, Object fanSpeed,
            Object timerConf, Object delayShutdown) {
        ActivityDeviceThermostatKP01C5610 activity = this.activity;
        // Unboxing casts throw a NullPointerException if power, heating, refrigerating or fanSpeed
        // is null.
        if (!(Boolean) power) {
            return activity.getString(R.string.text_close_power);
        }
        StringBuilder text = new StringBuilder();
        if ((Boolean) heating) {
            text.append(activity.getString(R.string.text_heating)).append(' ');
        }
        if ((Boolean) refrigerating) {
            text.append(activity.getString(R.string.text_refrigeration)).append(' ');
        }
        // Appends the label of every FanSpeed whose value equals fanSpeed. trim removes the
        // trailing space left when no speed matches, so heating alone gives just the heating text.
        for (ActivityDeviceThermostatKP01C5610.FanSpeed speed : ActivityDeviceThermostatKP01C5610.FanSpeed.values()) {
            if (speed.value == (Integer) fanSpeed) {
                text.append(speed.label);
            }
        }
        return text.toString().trim();
    }
}
