/*
 * Device set map that writes a whole smart config entry with its password, index, int array and
 * the is_smart_on flag.
 */
package app.api.request;

import java.util.HashMap;

public class SmartCfgParams extends HashMap<String, Object> {
    public SmartCfgParams(String _password, int smartCfgIndex, int[] smartCfg, boolean isSmartOn) {
        put("p_w", _password);
        put("smart_cfg_index", smartCfgIndex);
        put("smart_cfg", smartCfg);
        put("is_smart_on", isSmartOn);
    }
}
