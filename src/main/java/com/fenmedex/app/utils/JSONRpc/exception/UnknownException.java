/*
 * HttpException for an unrecognized error code; its message formats
 * json_rpc_exception_unknown_error with that code through the inherited context, so the resource's
 * placeholder receives the number.
 */
package com.fenmedex.app.utils.JSONRpc.exception;

import androidx.annotation.NonNull;

import com.fenmedex.app.utils.http.exception.HttpException;
import com.fenmedex.uehome.R;

public class UnknownException extends HttpException {

    public final int errorCode;

    public UnknownException(int errorCode) {
        this.errorCode = errorCode;
    }

    @NonNull
    @Override
    public String getMessage() {
        return context.getString(
                R.string.json_rpc_exception_unknown_error,
                errorCode
        );
    }
}
