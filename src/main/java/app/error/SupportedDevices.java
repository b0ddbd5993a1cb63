/*
 * Checks a device type id against the supported_devices resource array, which is loaded and sorted
 * on the first call and then kept in a static field.
 */
package app.error;

import android.content.Context;

import com.fenmedex.uehome.R;

import java.util.Arrays;

public class SupportedDevices {
    public static int[] supportedDeviceIds;

    public static boolean isSupportedDevice(Context context, int deviceTypeId) {
        if (supportedDeviceIds == null) {
            supportedDeviceIds = context.getResources().getIntArray(R.array.supported_devices);
            // binarySearch needs ascending order.
            Arrays.sort(supportedDeviceIds);
        }
        int[] ids = supportedDeviceIds;
        // An empty list means every device type is supported
        return ids.length <= 0 || Arrays.binarySearch(ids, deviceTypeId) >= 0;
    }
}
