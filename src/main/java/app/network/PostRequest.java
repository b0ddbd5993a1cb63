package app.network;

import b9.d_2;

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
    public final void execute(z8.h_2 emitter) throws EOFException {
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
        d_2 cancellable = call::cancel;
        i9.c_2.a_2 singleEmitter = (i9.c_2.a_2) emitter;
        c9.a_2 cancelDisposable = new c9.a_2(cancellable);
        c9.b_2 disposed = c9.b_2.DISPOSED;
        // Retries until the cancel hook is installed. If the emitter is already disposed, the call
        // is cancelled at once. Any hook it replaces is disposed.
        while (true) {
            a9.b_2 current = (a9.b_2) singleEmitter.get();
            if (current == disposed) {
                cancelDisposable.d();
                break;
            }
            if (singleEmitter.compareAndSet(current, cancelDisposable)) {
                if (current != null) {
                    current.d();
                }
                break;
            }
        }

        // The response is closed when this block exits, so the receiver must consume it inside the
        // delivery call.
        try (d0_2 response = call.c()) {
            // deliver the response unless the emitter was already disposed
            if (singleEmitter.get() != disposed) {
                // getAndSet makes delivery happen at most once, even if disposal races with it.
                a9.b_2 previous = (a9.b_2) singleEmitter.getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        singleEmitter.b.e(response);
                    } finally {
                        // The prior slot content is disposed even if delivery throws.
                        if (previous != null) {
                            previous.d();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures from the call and from delivery both end up here.
            singleEmitter.a(e);
        }
    }

}
