/*
 * Sends JSON-RPC 2.0 call requests to the /ubus endpoint of the current host and returns the
 * result as an RxJava Single. callRpc wraps the service, method and parameters in a params array
 * led by the session id and posts it through PostRequest. It then chains response mapping, error
 * fallback, thread switching, retry and a final result check. callRpcWithJson adapts org.json
 * input and output around callRpc.
 */
package app.net;

import android.net.Uri;

import app.base.DispatchTask;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;

import app.device.RpcResponseMapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Objects;

import com.orhanobut.logger.Logger;

import app.network.HttpClientHolder;
import app.network.PostRequest;

import org.json.JSONObject;

import io.reactivex.rxjava3.core.Single;


import network.NetworkUtils;


import app.error.UiHelper;


public class JsonRpcClient {

    /**
     * Shared instance whose HttpClientHolder is built with 5000.
     */
    public static JsonRpcClient defaultClient = new JsonRpcClient(5000);

    /**
     * Incremented before use, so the first request carries id 2 and each later call the next
     * number.
     */
    public int requestId = 1;

    public final HttpClientHolder responseCache;

    public JsonRpcClient(int cacheTtlMillis) {
        this.responseCache = new HttpClientHolder(cacheTtlMillis);
    }

    /**
     * The caller's params node is changed in place: platform, version, flavor and lang are written
     * into it, replacing any keys of the same name.
     */
    public Single<JsonNode> callRpc(String ubus_service, String method, ObjectNode params) {

        //同一请求格式
        params.put("platform", 0).put("version", 1).put("flavor", "UeHome").put("lang", UiHelper.getLanguageCode());
        // The envelope method is always call; the real target travels inside params as [sessionId,
        // service, method, params].
        ObjectNode request = (ObjectNode) JsonUtils.newObjectNode().put("id", ++this.requestId).put("jsonrpc", "2.0")
                .put("method", "call")
                .set("params", JsonUtils.newArrayNode().add(UserAuthStore.InstanceHolder.instance.getSessionId()).add(ubus_service).add(method).add(params));
        Logger.t("jsonrpc_req").d(request.toString());
        HttpClientHolder holder = responseCache;
        String host = NetworkUtils.getHost();
        String url = new Uri.Builder().scheme("https").encodedAuthority(host).appendPath("ubus").build().toString();
        Objects.requireNonNull(holder);
        String body = request.toString();

        // 按内容类型声明的字符集编码请求体，未声明时使用 UTF-8 并补上字符集
        RequestBody requestBody = RequestBody.create(body, MediaType.parse("application/json; charset=utf-8"));
        PostRequest postRequest = new PostRequest(holder, url, null, requestBody);
        // Order matters here. The URL-based error fallback runs before the two mappers, and
        // threading is applied before retry. retry resubscribes Single.create, so the post runs
        // again with the same body and id, up to 3 more times while retryPredicate accepts the
        // error. The RPC result check runs last.
        return Single.create(postRequest::execute).map(new DispatchTask(holder)).compose(new PipelineStep(url))
                .map(RpcResponseMapper.tokenReader).map(RpcResponseMapper.defaultMapper)
                .compose(new PipelineStep(holder)).retry(3L, RpcResponseMapper.retryPredicate)
                .compose(new PipelineStep(this));
    }

    @Deprecated
    public Single<JSONObject> callRpcWithJson(String ubus_service, String method, JSONObject params) {
        // Converts the org.json input to an ObjectNode, delegates to callRpc, and maps each result
        // back through nodeTreeConverter.
        Single<JsonNode> request = callRpc(ubus_service, method, JsonUtils.toObjectNode(params));
        RpcResponseMapper converter = RpcResponseMapper.nodeTreeConverter;
        Objects.requireNonNull(request);
        return request.map(converter);
    }
}
