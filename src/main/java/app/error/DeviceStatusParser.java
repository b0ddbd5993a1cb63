/*
 * Reduces a device status JSON object to an int by trying sources in a fixed order. An empty
 * object gives -1 and "offline" true gives 0. After that come a boolean "k_close" or "k_c" (true
 * gives 2, false gives 1), then a numeric "k_close", then three switch flags.
 */
package app.error;

import org.json.JSONException;
import org.json.JSONObject;

import com.orhanobut.logger.Logger;

public class DeviceStatusParser {
    public static int parseStatus(JSONObject jsonObject) {
        if (jsonObject.length() == 0) {
            return -1;
        }
        if (jsonObject.optBoolean("offline")) {
            return 0;
        }
        try {
            return jsonObject.getBoolean("k_close") ? 2 : 1;
        } catch (JSONException e) {
            Logger.e(e.getLocalizedMessage());
            try {
                return jsonObject.getBoolean("k_c") ? 2 : 1;
            } catch (JSONException e2) {
                Logger.e(e2.getLocalizedMessage());
                int closeValue = jsonObject.optInt("k_close", -1);
                // Reached when neither key reads as a boolean. A missing k_close gives -1 and
                // falls through, 0–6 gives 1 and 7 gives 2, e.g. 3 → 1.
                if (closeValue >= 0 && closeValue <= 6) {
                    return 1;
                }
                if (closeValue == 7) {
                    return 2;
                }
                // All three switches must be present. Any one true gives 1 and all false gives 2;
                // if one is missing the result is -1.
                if (jsonObject.has("switch1") && jsonObject.has("switch2") && jsonObject.has("switch3")) {
                    return (jsonObject.optBoolean("switch1") || jsonObject.optBoolean("switch2") || jsonObject.optBoolean("switch3")) ? 1 : 2;
                }
                return -1;
            }
        }
    }
}
