/*
 * Asks the ir_mgr service for the AC IR limit data of an xh/pp pair, sending both with the current
 * user id and returning the reply as an org.json object.
 */
package app.api.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.fenmedex.app.user.UserAuthStore;

import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;

public class AcIrLimitApi {

    public static Single<JSONObject> getAcIrLimit(String xh, String pp) {
        JSONObject p = new JSONObject(new HashMap<String, Object>() {
            {
                put("xh", xh);
                put("pp", pp);
                put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
            }
        });
        return JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr", "get_AC_ir_limit_function", p);
    }
}
