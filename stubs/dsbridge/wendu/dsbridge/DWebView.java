package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (DSBridge-Android, not served by any registry): a WebView through which page
 * script calls the {@code @JavascriptInterface} methods of the objects added with {@link #addJavascriptObject}.
 * Script calls {@code _dsbridge.call("namespace.method", "{\"data\":..., \"_dscbstub\":\"callbackName\"}")}.
 * A method {@code (Object)} answers at once with {@code {"code":0,"data":result}}; a method
 * {@code (Object, CompletionHandler)} answers later by calling the script function named in {@code _dscbstub}.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Adds object under namespace; a null namespace is the default one (methods called without a prefix). */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Runs one call from script and returns the answer for the script, as JSON text. */
    String call(String methodName, String argumentJson) {
        String namespace = "";
        int dot = methodName.lastIndexOf('.');
        if (dot >= 0) {
            namespace = methodName.substring(0, dot);
            methodName = methodName.substring(dot + 1);
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", -1);
            Object target = javascriptObjects.get(namespace);
            if (target == null) {
                return answer.toString();
            }
            JSONObject arguments = new JSONObject(argumentJson == null || argumentJson.isEmpty() ? "{}" : argumentJson);
            Object data = arguments.opt("data");
            String callback = arguments.optString("_dscbstub", null);
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length == 2 && parameters[1] == CompletionHandler.class && callback != null) {
                    method.invoke(target, data, (CompletionHandler<Object>) result -> answer(callback, result));
                    answer.put("code", 0);
                    return answer.toString();
                }
                if (parameters.length == 1) {
                    Object result = method.invoke(target, data);
                    answer.put("code", 0);
                    answer.put("data", result == null ? JSONObject.NULL : result);
                    return answer.toString();
                }
            }
        } catch (JSONException | ReflectiveOperationException e) {
            return answer.toString();
        }
        return answer.toString();
    }

    private void answer(String callback, Object result) {
        String script = "try{" + callback + "(" + JSONObject.quote(String.valueOf(result)) + ");delete window." + callback
                + ";}catch(e){}";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argumentJson) {
            return DWebView.this.call(methodName, argumentJson);
        }
    }
}
