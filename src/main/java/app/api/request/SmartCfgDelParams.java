/*
 * Device set map for deleting from a smart config entry: the password, the entry index, the int
 * array as given, and the delete index.
 */
package app.api.request;

import java.util.HashMap;

public class SmartCfgDelParams extends HashMap<String, Object> {
    public SmartCfgDelParams(String _password, int smartCfgIndex, int[] smartCfg, int delIndex) {
        put("p_w", _password);
        put("smart_cfg_index", smartCfgIndex);
        put("smart_cfg", smartCfg);
        put("smart_cfg_del_index", delIndex);
    }
}
