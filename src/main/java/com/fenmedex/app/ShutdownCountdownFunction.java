/*
 * Mapping function for the delayed shutdown countdown on an air conditioner socket screen. Both
 * branches read the activity's delay flag and its shutdown time in epoch seconds.
 */
package com.fenmedex.app;

import b9.i_2;

import com.fenmedex.uehome.R;

import java.util.Date;

/**
 * <p>类型 0：判断是否显示剩余关机时间</p>
 * <p>其他类型：提供剩余关机时间显示字符串，返回空字符串为不显示，否则显示字符串</p>
 */
public final class ShutdownCountdownFunction implements i_2 {
    public final int kind;
    public final ActivityDeviceAirConditionerSocketKP5C1 activity;

    @Override
    public Object apply(Object o) {
        switch (kind){
            case 0:
                Long time = (Long) o;

                // The countdown needs both the flag and a positive stored time, so a time of 0
                // hides it.
                return activity.delayShutdownEnabled && activity.delayShutdownTime > 0;
            default:
                Boolean mode = (Boolean) o;
                String notice = "";
                if (mode) {
                    // 计算秒
                    long remainS = (activity.delayShutdownTime - new Date().getTime() / 1000);

                    // A shutdown time already passed leaves the notice empty.
                    if (remainS > 0) {
                        // Splits the remainder into minutes and seconds, so 125 s becomes 2
                        // minutes and 5 seconds. The plural resources pick their wording by count.
                        int remainM = (int) (remainS / 60);
                        int remainSS = (int) (remainS % 60);

                        String s = activity.getResources().getQuantityString(R.plurals.text_second, remainSS, remainSS);

                        if (remainM <= 0) {
                            // With under a minute left, the minute slot gets an empty string, and
                            // trim drops the spacing left around it.
                            notice = activity.getString(R.string.text_delay_minute_second_shutdown, "", s).trim();
                        } else {
                            String m = activity.getResources().getQuantityString(R.plurals.text_minute, remainM, remainM);
                            notice = activity.getString(R.string.text_delay_minute_second_shutdown, m, s);
                        }
                    }
                }
                return notice;
        }
    }

    public ShutdownCountdownFunction(ActivityDeviceAirConditionerSocketKP5C1 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
