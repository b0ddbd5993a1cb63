/*
 * Holds one shared device as a string map, with its serial under "sn" and its name under "name".
 */
package com.fenmedex.app;

import java.util.HashMap;

public class ShareParams extends HashMap<String, String> {
    public ShareParams(ActivityAddSharedDevices activityAddSharedDevices, String sn, String name) {
        this.put("sn", sn);
        this.put("name", name);
    }
}
