/*
 * Translates a numeric error code from an RPC response into a matching HttpException subclass,
 * creating a new instance on every call.
 */
package app.net;

import com.fenmedex.app.utils.JSONRpc.exception.AccessDenyException;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceAuthorizationCodeExpiredException;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceErrorParamException;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceExistException;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceInvalidPasswordException;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceIsLockedException;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceOfflineException;
import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidRequestException;
import com.fenmedex.app.utils.JSONRpc.exception.MethodNotFoundException;
import com.fenmedex.app.utils.JSONRpc.exception.ObjectNotFoundException;
import com.fenmedex.app.utils.JSONRpc.exception.ParseErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.RequestTimeoutException;
import com.fenmedex.app.utils.JSONRpc.exception.SessionNotFoundException;
import com.fenmedex.app.utils.JSONRpc.exception.UnknownException;
import com.fenmedex.app.utils.JSONRpc.exception.UserCodeErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.UserCodeExpiredException;
import com.fenmedex.app.utils.JSONRpc.exception.UserCodeSendException;
import com.fenmedex.app.utils.JSONRpc.exception.UserExistException;
import com.fenmedex.app.utils.JSONRpc.exception.UserInvalidPasswordException;
import com.fenmedex.app.utils.JSONRpc.exception.UserNotExistException;
import com.fenmedex.app.utils.JSONRpc.exception.UserUnknownException;
import com.fenmedex.app.utils.JSONRpc.exception.UserUnsupportedException;
import com.fenmedex.app.utils.http.exception.HttpException;

public class RpcErrorMapper {

    /**
     * Codes -32700 to -32600 are the JSON-RPC 2.0 reserved errors, -32003 to -32000 form a further
     * negative block, 500 to 510 give device exceptions, 600 to 607 and 700 to 701 give user
     * exceptions, and -1 gives InternalErrorException. Only UnknownException receives the numeric
     * code; every other type is created without it.
     */
    public static HttpException fromErrorCode(int errcode) {
        switch (errcode) {
            case -32700:
                return new ParseErrorException();
            // -32603 shares UnknownException with the default branch, so it keeps its code, while
            // -1 gets its own exception type.
            case -32603:
                return new UnknownException(errcode);
            case -32602:
                return new InvalidParameterException();
            case -32601:
                return new MethodNotFoundException();
            case -32600:
                return new InvalidRequestException();
            case -32003:
                return new RequestTimeoutException();
            case -32002:
                return new AccessDenyException();
            case -32001:
                return new SessionNotFoundException();
            case -32000:
                return new ObjectNotFoundException();
            // Gaps in the range are not mapped: 504 to 509 fall through to the default branch.
            case 500:
                return new DeviceErrorParamException();
            case 501:
                return new DeviceOfflineException();
            case 502:
                return new DeviceInvalidPasswordException();
            case 503:
                return new DeviceExistException();
            case 510:
                return new DeviceIsLockedException();
            case 600:
                return new UserExistException();
            case 601:
                return new UserNotExistException();
            case 602:
                return new UserInvalidPasswordException();
            case 603:
                return new UserCodeSendException();
            case 604:
                return new UserCodeExpiredException();
            case 605:
                return new UserCodeErrorException();
            // 606 has no case, so fromErrorCode(606) returns UnknownException(606).
            case 607:
                return new DeviceAuthorizationCodeExpiredException();
            case 700:
                return new UserUnknownException();
            case 701:
                return new UserUnsupportedException();
            case -1:
                return new InternalErrorException();
            // Any code without a case, including 0, yields UnknownException carrying that code, so
            // callers always receive a non-null exception.
            default:
                return new UnknownException(errcode);
        }
    }
}
