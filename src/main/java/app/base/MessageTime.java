/*
 * Holds one message's timestamp and title and derives its display strings. formatTimes must run
 * after timeMillis is set, since date, time and week are filled only there, using the device's
 * default locale and time zone.
 */
package app.base;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MessageTime {
    //时间戳，单位为秒
    public long timeMillis;
    //用于展示的月日
    public String date;
    //用于展示的时分，精确到分
    public String time;
    //时间戳转为对应的星期，取值1-7
    public int week;
    //标题
    public String title;
    public int code;

    //将时间戳转化成月日,时分,星期
    public void formatTimes() {
        // For instance, a moment on 5 March at 14:07 local time gives date "03-05" and time
        // "14:07".
        SimpleDateFormat ymdFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        SimpleDateFormat hmFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat mdhmFormat = new SimpleDateFormat("MM/dd\u00a0HH:mm", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());

        // timeMillis holds seconds, so it is scaled to milliseconds; 90 becomes 90000.
        long tMill = timeMillis * 1000;

        calendar.setTimeInMillis(tMill);

        Date date = calendar.getTime();
        this.date = ymdFormat.format(date);
        this.time = hmFormat.format(date);
        mdhmFormat.format(date);


        // DAY_OF_WEEK counts from Sunday as 1 to Saturday as 7.
        this.week = calendar.get(Calendar.DAY_OF_WEEK);
    }


}
