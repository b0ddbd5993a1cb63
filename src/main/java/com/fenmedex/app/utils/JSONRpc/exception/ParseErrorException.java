/*
 * HttpException whose message is the json_rpc_exception_parse_error string, fetched through the
 * inherited getString on every call.
 */
package com.fenmedex.app.utils.JSONRpc.exception;

import androidx.annotation.NonNull;

import com.fenmedex.app.utils.http.exception.HttpException;
import com.fenmedex.uehome.R;

public class ParseErrorException extends HttpException {

    @NonNull
    @Override
    public String getMessage() {
        return getString(R.string.json_rpc_exception_parse_error);
    }
}
