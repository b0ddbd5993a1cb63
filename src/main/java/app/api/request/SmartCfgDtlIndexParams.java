/*
 * Addresses one detail group inside a smart config entry by its two indexes, with no password.
 */
package app.api.request;

import java.util.HashMap;

public class SmartCfgDtlIndexParams extends HashMap<String, Object> {
    public SmartCfgDtlIndexParams(int smartCfgIndex, int smartCfgDtlIndex) {
        put("smart_cfg_index", smartCfgIndex);
        put("smart_cfg_dtl_index", smartCfgDtlIndex);
    }
}
