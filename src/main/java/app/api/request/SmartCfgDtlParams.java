/*
 * Device set map that writes one detail group: the password under p_w, both indexes, and the
 * detail int array as given.
 */
package app.api.request;

import java.util.HashMap;

public class SmartCfgDtlParams extends HashMap<String, Object> {
    public SmartCfgDtlParams(String _password, int smartCfgIndex, int smartCfgDtlIndex, int[] smartCfgDtl) {
        put("p_w", _password);
        put("smart_cfg_index", smartCfgIndex);
        put("smart_cfg_dtl_index", smartCfgDtlIndex);
        put("smart_cfg_dtl", smartCfgDtl);
    }
}
