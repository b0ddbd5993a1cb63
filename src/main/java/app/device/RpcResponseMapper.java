/*
 * Bundles the RxJava functions used around the JSON-RPC client into one class, with shared static
 * instances that each fix a mode for apply. apply has several jobs. It turns adapter sections into
 * device names, names into a user_dev_info request, a JSON-RPC reply into its checked body,
 * strings into Jackson trees, trees into org.json objects and an HTTP response into its body text.
 * It also turns a string into a guest_login call, and any input into the current user's
 * observeLoggedIn result. The two-argument test treats two org.json objects as equal when their
 * serialized strings match. The one-argument test accepts any throwable except three HTTP failure
 * types. Checked exceptions thrown inside apply leave it unwrapped.
 */
package app.device;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.http.exception.HttpAuthFailureException;
import com.fenmedex.app.utils.http.exception.HttpCanceledException;
import com.fenmedex.app.utils.http.exception.HttpParseException;
import com.fenmedex.app.utils.http.exception.HttpTimeoutException;

import app.api.request.DevSnListParams;
import app.api.request.LangFlavorUserParams;
import app.choose.DeviceEntry;
import okhttp3.ResponseBody;
import app.net.JsonRpcClient;
import app.net.RpcErrorMapper;
import app.network.IoExceptionSupplier;
import io.reactivex.rxjava3.core.Single;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.BiPredicate;

/**
 * The {@code RpcResponseMapper} class implements multiple functional interfaces, including {@link
 * PairPredicate}, {@link ValueComparer}, and {@link Mapper}, to handle various operations related
 * to device responses and user sessions within the JSON-RPC client.
 *
 * <p>The primary responsibilities include:
 *
 * <ul>
 *   <li>Collecting device identifiers from a response.
 *   <li>Querying user device information.
 *   <li>Logging in guest users and retrieving user information.
 *   <li>Parsing responses and checking errors of JSON-RPC requests.
 *   <li>Deciding which request errors may be retried.
 * </ul>
 */
public final class RpcResponseMapper implements Function, Predicate, BiPredicate {

    /**
     * Only apply switches on this value. Both test methods ignore it, so any instance gives the
     * same answer there.
     */
    public final int mode;

    /**
     * Modes 2, 5, 8, 9, 11 and 12 all reach apply's default branch, which parses a String into a
     * JsonNode, so those instances differ only in name.
     */
    public static final RpcResponseMapper deviceIdCollector = new RpcResponseMapper(0);
    public static final RpcResponseMapper userDeviceQuery = new RpcResponseMapper(1);
    public static final RpcResponseMapper jsonStringParser = new RpcResponseMapper(2);
    public static final RpcResponseMapper userInfoFetcher = new RpcResponseMapper(3);
    public static final RpcResponseMapper guestLoginCaller = new RpcResponseMapper(4);
    public static final RpcResponseMapper textJsonParser = new RpcResponseMapper(5);
    public static final RpcResponseMapper nodeTreeConverter = new RpcResponseMapper(6);
    public static final RpcResponseMapper rpcResultChecker = new RpcResponseMapper(7);
    public static final RpcResponseMapper textJsonMapper = new RpcResponseMapper(8);
    public static final RpcResponseMapper textTreeParser = new RpcResponseMapper(9);
    public static final RpcResponseMapper tokenReader = new RpcResponseMapper(10);
    public static final RpcResponseMapper defaultMapper = new RpcResponseMapper(11);
    /**
     * Used for its test(Throwable): which failed requests may be sent again.
     */
    public static final RpcResponseMapper retryPredicate = new RpcResponseMapper(12);

    public RpcResponseMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object value) {
        try {
            switch (mode) {
                case 0:
                    List<com.fenmedex.app.adapter.RecyclerAdapter.SectionItem> sections =
                            (List<com.fenmedex.app.adapter.RecyclerAdapter.SectionItem>) value;
                    HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
                    ArrayList deviceIds = new ArrayList();
                    // Only DeviceSection rows contribute a name. Other rows are skipped, and names
                    // keep adapter order, duplicates included.
                    for (com.fenmedex.app.adapter.RecyclerAdapter.SectionItem section : sections) {
                        if (section instanceof com.fenmedex.app.adapter.RecyclerAdapter.DeviceSection) {
                            DeviceEntry entry = (DeviceEntry) ((com.fenmedex.app.adapter.RecyclerAdapter.DeviceSection) section).t;
                            deviceIds.add(entry.name);
                        }
                    }
                    return deviceIds;

                case 1:
                    ArrayList deviceIds1 = (ArrayList) value;
                    HashMap<String, DeviceEntry> devices1 = DeviceCenterFragment.devices;
                    Single deviceRequest;
                    // An empty id list yields a Single that never emits, and no RPC is sent; the next
                    // poll tick replaces it.
                    if (deviceIds1.size() == 0) {
                        deviceRequest = Single.never();
                    } else {
                        JSONObject jsonObject = new JSONObject(new DevSnListParams(deviceIds1));
                        deviceRequest =
                                JsonRpcClient.defaultClient.callRpcWithJson("user_mgr", "user_dev_info", jsonObject);
                    }
                    return deviceRequest;

                case 7:
                    JsonNode rpcResult = (JsonNode) value;
                    JsonRpcClient client = JsonRpcClient.defaultClient;
                    // Every reply is logged under the jsonrpc_rsp tag before any check, including
                    // replies that fail.
                    Logger.t("jsonrpc_rsp").d(rpcResult.toString());
                    JsonNode error = rpcResult.path("error");
                    // A top-level error member takes precedence. Its code, or -1 when the code is
                    // missing, is mapped by RpcErrorMapper and thrown.
                    if (!error.isMissingNode()) {
                        throw RpcErrorMapper.fromErrorCode(error.path("code").asInt(-1));
                    }
                    JsonNode resultNode = rpcResult.path("result");
                    if (resultNode.isMissingNode()) {
                        throw new InternalErrorException();
                    }
                    // The body is element 1 of the result, so a result that is not an array, or is
                    // shorter than two elements, throws InternalErrorException. For example,
                    // [first, {code: 0, ...}] returns that object. A body code of 5 throws the
                    // mapped error for 5, and a body with no code throws the one for -1.
                    JsonNode bodyNode = resultNode.path(1);
                    if (bodyNode.isMissingNode()) {
                        throw new InternalErrorException();
                    } else {
                        int code = bodyNode.path("code").asInt(-1);
                        if (code != 0) {
                            throw RpcErrorMapper.fromErrorCode(code);
                        }
                        return bodyNode;
                    }

                case 3:
                    JsonNode jsonNode3 = (JsonNode) value;
                    int NONE = CancelAccountFragment.NONE;
                    // The incoming node is not read; the result is whatever observeLoggedIn
                    // returns for the current user.
                    return UserRegistry.getCurrentUser().observeLoggedIn();

                case 4:
                    String str4 = (String) value;
                    LangFlavorUserParams params = new LangFlavorUserParams(str4);
                    // The params object goes through the shared Jackson mapper, so its serialized
                    // properties become the RPC arguments.
                    ObjectNode json = (ObjectNode) JsonUtils.mapper.valueToTree(params);
                    return JsonRpcClient.defaultClient.callRpc("db_agent2", "guest_login", json);

                default:
                    String str5 = (String) value;
                    try {
                        return JsonUtils.parseJson(str5);
                    } catch (JsonProcessingException e) {
                        // The parse failure is printed and replaced by HttpParseException, which
                        // does not carry the Jackson exception as its cause.
                        e.printStackTrace();
                        throw new HttpParseException();
                    }

                case 6:
                    JsonNode jsonNode6 = (JsonNode) value;
                    return JsonUtils.toJSONObject(jsonNode6);

                case 10:
                    // A null body throws the exception from IoExceptionSupplier.IO_FIRST rather
                    // than a NullPointerException. body.string() consumes the OkHttp body, so the
                    // response cannot be read again after this.
                    ResponseBody body = (ResponseBody)
                            Optional.ofNullable(((okhttp3.Response) value).body())
                                    .orElseThrow(IoExceptionSupplier.IO_FIRST);
                    String respString = body.string();
                    Logger.d(respString);
                    return respString;
            }
        } catch (Throwable thrown) {
            // IOException, JSONException and other checked exceptions pass through rethrow
            // unchanged, so downstream handlers see the original type.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean test(Object value1, Object value2) {
        JSONObject json1 = (JSONObject) value1;
        JSONObject json2 = (JSONObject) value2;
        HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
        // Equality is on serialized text, so the same members in a different key order can compare
        // unequal.
        return TextUtils.equals(json1.toString(), json2.toString());
    }

    @Override
    public boolean test(Object value) {
        Throwable error = (Throwable) value;
        JsonRpcClient client = JsonRpcClient.defaultClient;
        // Auth failures, cancellations and timeouts return false. Every other throwable returns
        // true.
        return !(error instanceof HttpAuthFailureException)
                && !(error instanceof HttpCanceledException)
                && !(error instanceof HttpTimeoutException);
    }

    /** Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
