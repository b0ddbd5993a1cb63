/*
 * Interprets a lock code: 2, 3 and 7 count as locked, 3 and 7 as locked including the switch, and
 * only 7 as fully locked.
 */
package app.error;

import android.content.Context;

import com.fenmedex.uehome.R;

public class FunctionLockHelper {
    public static String getLockMessage(Context context, int i) {
        // Code 2 returns a fixed literal rather than a resource string, and unlocked codes give an
        // empty string.
        return (i == 2) ? "后台功能锁定" : i == 3 ? context.getString(R.string.text_fuction_locked_only_switch) : i == 7 ? context.getString(R.string.text_function_locked) : "";
    }

    public static boolean isLocked(int i) {
        return i == 2 || i == 3 || i == 7;
    }

    public static boolean isFullyLocked(int i) {
        return i == 7;
    }

    public static boolean isLockedWithSwitch(int i) {
        return i == 3 || i == 7;
    }
}
