/*
 * Base BLE error whose getUserMessage returns the localized message unless a subclass overrides
 * it.
 */
package com.fenmedex.app.syveRel.excetion;

import com.fenmedex.app.exception.AppException;

public class BleException extends AppException {

    public BleException(String message) {
        super(message);
    }

    public String getUserMessage(){return getLocalizedMessage();}

    public BleException() {}
}
