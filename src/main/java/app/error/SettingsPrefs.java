/*
 * Reads and writes app settings in the default SharedPreferences: a server string that defaults to
 * a resource value, and sound and vibration flags that default to true.
 */
package app.error;

import android.content.SharedPreferences;

import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;

import android.preference.PreferenceManager;

public class SettingsPrefs {
    /**
     * Resolved when the class loads, so App.instance must be set before first use.
     */
    public static final SharedPreferences PREFS = PreferenceManager.getDefaultSharedPreferences(App.instance);

    public static String getServer() {
        return PREFS.getString("settings_server", App.instance.getString(R.string.settings_server_default_value));
    }

    public static void setServer(String server) {
        PREFS.edit().putString("settings_server", server).apply();
    }

    public static boolean isSoundEnabled() {
        return PREFS.getBoolean("settings_sound", true);
    }

    public static boolean isVibrateEnabled() {
        return PREFS.getBoolean("settings_vibrate", true);
    }
}
