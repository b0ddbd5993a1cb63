package transform;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Steps between a device read and the screen that shows it.
 */
public final class ResultHandlers {
    /** Gives the answer as a JSONObject, parsing it when it came as JSON text. */
    public static final Function<Object, JSONObject> RESULT_MAPPER = ResultHandlers::toJsonObject;
    /** Lets through only answers that carry the custom IR keys, which the screen reads key by key. */
    public static final Predicate<JSONObject> RESULT_FILTER = response -> response.optJSONArray("ir_selfdef_info") != null;

    private ResultHandlers() {
    }

    private static JSONObject toJsonObject(Object response) throws JSONException {
        if (response instanceof JSONObject) {
            return (JSONObject) response;
        }
        return new JSONObject(String.valueOf(response));
    }
}
