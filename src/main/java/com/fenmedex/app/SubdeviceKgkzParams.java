/*
 * Request params for one sub-device: its index, with kgkz always set to 0.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class SubdeviceKgkzParams extends HashMap<String, Object> {
  public SubdeviceKgkzParams(final ActivityDeviceAirConditionerSocketKP5C3 activity, final int index) {
      put("subdev_index", index);
      put("kgkz", 0);
  }
}
