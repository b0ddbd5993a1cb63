package app.network;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Cancellable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.EOFException;
import java.util.Map;
import java.util.Optional;



public final class PostRequest {

    public final HttpClientHolder client;

    public final String url;
    public final Map headers;
    public final RequestBody body;

    public PostRequest(final HttpClientHolder client, final String url, final Map headers, final RequestBody body) {
        this.client = client;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Sends a POST synchronously and hands the response to the emitter, unless the emitter was
     * disposed first.
     */
    public final void execute(SingleEmitter emitter) throws EOFException {
        String requestUrl = this.url;
        Request.Builder requestBuilder = new Request.Builder();
        Optional.ofNullable((Map<String, String>) this.headers).ifPresent(h -> h.forEach(requestBuilder::addHeader));
        // websocket schemes are sent over plain http(s)
        requestBuilder.url(requestUrl);
        requestBuilder.method("POST", this.body);
        Request request = requestBuilder.build();

        Call call = client.httpClient.newCall(request);

        // listen call cancel
        Cancellable cancellable = call::cancel;
        emitter.setCancellable(cancellable);

        // The response is closed when this block exits, so the receiver must consume it inside the
        // delivery call.
        try (Response response = call.execute()) {
            // deliver the response unless the emitter was already disposed
            if (!emitter.isDisposed()) {
                emitter.onSuccess(response);
            }
        } catch (Exception e) {
            // Failures from the call and from delivery both end up here; like the response, they
            // are dropped once the emitter is disposed (a cancelled call fails with an IOException).
            emitter.tryOnError(e);
        }
    }

}
