package app.network;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Cancellable;

import ca.m_2;

import ia.a0_2;
import ia.c0_2;
import ia.d0_2;
import ia.v_2;

import java.io.EOFException;
import java.util.Map;
import java.util.Optional;

import okhttp3.internal.connection.RealCall;

import r7.b_2;

public final class PostRequest {

    public final HttpClientHolder client;

    public final String url;
    public final Map headers;
    public final c0_2 body;

    public PostRequest(final HttpClientHolder client, final String url, final Map headers, final c0_2 body) {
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
        a0_2.a_2 requestBuilder = new a0_2.a_2();
        Optional.ofNullable(this.headers).ifPresent(new b_2(requestBuilder));
        // websocket schemes are sent over plain http(s)
        if (m_2.i(requestUrl, "ws:", true)) {
            requestUrl = "http:" + requestUrl.substring(3);
        } else if (m_2.i(requestUrl, "wss:", true)) {
            requestUrl = "https:" + requestUrl.substring(4);
        }
        v_2.a_2 urlBuilder = new v_2.a_2();
        urlBuilder.d(null, requestUrl);
        requestBuilder.d(urlBuilder.a());
        requestBuilder.c("POST", this.body);
        a0_2 request = requestBuilder.a();

        RealCall call = new RealCall(client.httpClient, request, false);

        // listen call cancel
        Cancellable cancellable = call::cancel;
        emitter.setCancellable(cancellable);

        // The response is closed when this block exits, so the receiver must consume it inside the
        // delivery call.
        try (d0_2 response = call.c()) {
            // deliver the response unless the emitter was already disposed
            if (!emitter.isDisposed()) {
                emitter.onSuccess(response);
            }
        } catch (Exception e) {
            // Failures from the call and from delivery both end up here.
            emitter.onError(e);
        }
    }

}
