/*
 * Base for a subscriber that accepts a single upstream. onSubscribe stores the first ApiResponse
 * atomically and cancels any later one at once. A protocol violation goes to RxJavaPlugins only
 * when the stored upstream is not DISPOSED, so a subscription that arrives after cancel is dropped
 * silently.
 */
package app.rx.subscribers;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import java.util.concurrent.atomic.AtomicReference;

import rx.disposable.ApiResponse;
import disposal.DisposableHelper;
import plugins.RxJavaPlugins;
import reactive.Subscriber;

/**
 * 只允许订阅一次的观察者基类。
 * <p>
 * 重复订阅时取消新的订阅；若原订阅尚未被取消，则报告协议违规。
 */
public abstract class AtomicSubscriber implements Subscriber, ApiResponse {

  public final AtomicReference<ApiResponse> upstream = new AtomicReference<>();

  @Override
  public final void onSubscribe(ApiResponse s) {
    if (!upstream.compareAndSet(null, s)) {
      s.cancel();
      if (upstream.get() != DisposableHelper.DISPOSED) {
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + getClass().getName() + " multiple times. Please create a fresh instance of " + getClass().getName() + " and subscribe that to the target source instead."));
      }
    }
  }

  @Override
  public final void cancel() {
    DisposableHelper.dispose(upstream);
  }
}
