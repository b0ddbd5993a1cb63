/*
 * Plain mutable holder for one device option; text defaults to empty and json to an empty JSON
 * object.
 */
package app.choose;

import com.fenmedex.app.adapter.SafetyDeviceType;

import org.json.JSONObject;

public class DeviceConfig {
    public String name;
    public int count;
    public String code;
    public int minValue;
    public int maxValue;
    public boolean selected;
    public SafetyDeviceType source;

    public String text = "";
    public String json = new JSONObject().toString();
}
