/*
 * Checked exception for an unrecognised device type; getMessage returns the matching localized
 * error string.
 */
package com.fenmedex.app.exception;

import com.fenmedex.uehome.R;

public class UnknownDeviceTypeException extends AppException {

    @Override
    public String getMessage() {
        return getString(R.string.msg_error_app_device_error_type);
    }
}
