/*
 * Plain holder for the parts of a request (method, URL, parameters and headers), with the method
 * defaulting to "GET".
 */
package app.update;

import java.util.Map;

public class RequestParams {

    public String method = "GET";
    public String url;
    public Map<String, String> params;
    public Map<String, String> headers;
}
