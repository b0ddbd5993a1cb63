/*
 * Loads localized weekday and ordinal labels from resources once, when the class initializes, and
 * turns one boolean per weekday into a label string. Because the arrays are static finals, a later
 * locale change is not reflected, and App.instance must be set before first use.
 */
package app.error;

import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;


public class WeekLabels {
    static {
        // The long labels are looked up, but their values are not kept
        App.instance.getString(R.string.label_sunday_long);
        App.instance.getString(R.string.label_monday_long);
        App.instance.getString(R.string.label_tuesday_long);
        App.instance.getString(R.string.label_wednesday_long);
        App.instance.getString(R.string.label_thursday_long);
        App.instance.getString(R.string.label_friday_long);
        App.instance.getString(R.string.label_saturday_long);
    }

    /**
     * Index 0 is Sunday through index 6 Saturday, and formatLongDays maps days[i] to entry i.
     */
    public static final String[] WEEKDAY_NAMES = {
            App.instance.getString(R.string.label_sunday),
            App.instance.getString(R.string.label_monday),
            App.instance.getString(R.string.label_tuesday),
            App.instance.getString(R.string.label_wednesday),
            App.instance.getString(R.string.label_thursday),
            App.instance.getString(R.string.label_friday),
            App.instance.getString(R.string.label_saturday)
    };

    /**
     * Uses the same Sunday-first order, for formatShortDays.
     */
    public static final String[] WEEKDAY_SHORT_NAMES = {
            App.instance.getString(R.string.label_sunday_short),
            App.instance.getString(R.string.label_monday_short),
            App.instance.getString(R.string.label_tuesday_short),
            App.instance.getString(R.string.label_wednesday_short),
            App.instance.getString(R.string.label_thursday_short),
            App.instance.getString(R.string.label_friday_short),
            App.instance.getString(R.string.label_saturday_short)
    };

    public static final String[] NUMBER_NAMES = {
            App.instance.getString(R.string.label_number_one),
            App.instance.getString(R.string.lable_number_two),
            App.instance.getString(R.string.lable_number_three),
            App.instance.getString(R.string.lable_number_four),
            App.instance.getString(R.string.lable_number_five),
            App.instance.getString(R.string.lable_number_six),
            App.instance.getString(R.string.lable_number_seven),
    };

    //获取设置组的名字
    public static String getConfigGroupLabel(int groupNo) {
        // groupNo is zero-based: 0 gives the label for one, and values outside 0–6 throw.
        return App.instance.getString(R.string.text_Configuration_settings_group) + " " + NUMBER_NAMES[groupNo];
    }

    public static String formatShortDays(boolean[] days) {
        int i = 0;
        String result = "";
        // days may be shorter than seven; a longer array throws once index 7 is reached.
        for (int index = 0; index < days.length; index++) {
            if (days[index]) {
                i++;
                result = result + WEEKDAY_SHORT_NAMES[index] + " ";
            }
        }


        // No day selected gives the once-only label, and all seven give the every-day label.
        // Otherwise the short names are joined with a trailing space, e.g. days[1] and days[5]
        // give the Monday and Friday short names, each followed by a space.
        if (i == 0) {
            result = App.instance.getString(R.string.label_timer_only_once);
        } else if (i == 7) {
            result = App.instance.getString(R.string.label_timer_every_day);
        }

        return result;
    }

    public static String formatLongDays(boolean[] days) {
        int i= 0;
        String result = "";
        for (int index = 0; index < days.length; index++) {
            if (days[index]) {
                i++;
                result = result + WEEKDAY_NAMES[index] + " ";
            }
        }
        // Follows the same rules as formatShortDays, with the full names.
        if (i == 0) {
            result = App.instance.getString(R.string.label_timer_only_once);
        } else if (i == 7) {
            result = App.instance.getString(R.string.label_timer_every_day);
        }

        return result;
    }

}
