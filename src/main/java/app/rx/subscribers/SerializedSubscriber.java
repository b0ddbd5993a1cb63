/*
 * Wraps an Observer so that signals from several threads reach it one at a time. The first caller
 * to set emitting delivers directly and then drains the queue in emitLoop. Callers that arrive
 * meanwhile append to the queue under the object lock and return. The done flag blocks new signals
 * once a terminal event or cancel has been seen, and a later error goes to RxJavaPlugins instead.
 */
package app.rx.subscribers;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import collection.AppendOnlyLinkedArrayList;
import rx.disposable.ApiResponse;
import disposal.DisposableHelper;
import plugins.RxJavaPlugins;
import reactive.Observer;

public final class SerializedSubscriber<T> implements Observer<T>, ApiResponse {

  public final Observer<? super T> downstream;

  public volatile boolean done;

  /**
   * Set only by onSubscribe; onNext and cancel call it directly, so onSubscribe must come first.
   */
  public ApiResponse upstream;

  public boolean emitting;

  public AppendOnlyLinkedArrayList<Object> queue;

  public SerializedSubscriber(Observer<? super T> actual) {
    this.downstream = actual;
  }

  @Override
  public void onSubscribe(ApiResponse s) {
    if (DisposableHelper.validate(this.upstream, s)) {
      this.upstream = s;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onNext(T t) {
    if (done) {
      return;
    }
    // A null item is treated as a protocol breach: the upstream is cancelled and the failure goes
    // through onError like any other error.
    if (t == null) {
      upstream.cancel();
      onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      // Another thread is delivering, so the item waits in the queue and that thread sends it from
      // emitLoop.
      if (emitting) {
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
          q = new AppendOnlyLinkedArrayList<>(4);
          queue = q;
        }
        q.add(t);
        return;
      }
      emitting = true;
    }

    downstream.onNext(t);

    emitLoop();
  }

  void emitLoop() {
    for (; ; ) {
      AppendOnlyLinkedArrayList<Object> q;
      synchronized (this) {
        q = queue;
        if (q == null) {
          emitting = false;
          return;
        }
        // Taking the whole queue and clearing it under the lock lets new signals collect in a
        // fresh queue while this batch is sent outside the lock.
        queue = null;
      }

      // 逐段投递队列中的通知，遇到终止通知即停止
      Object[] array = q.head;
      while (array != null) {
        for (int i = 0; i < 4; i++) {
          Object notification = array[i];
          if (notification == null) {
            break;
          }
          // When this returns true, draining stops and emitting stays set.
          if (NotificationLite.a(notification, downstream)) {
            return;
          }
        }
        array = (Object[]) array[4];
      }
    }
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      RxJavaPlugins.onError(t);
      return;
    }

    boolean reportError;
    synchronized (this) {
      if (done) {
        reportError = true;
      } else {
        reportError = false;
        if (emitting) {
          done = true;
          AppendOnlyLinkedArrayList<Object> q = queue;
          if (q == null) {
            q = new AppendOnlyLinkedArrayList<>(4);
            queue = q;
          }
          q.head[0] = new NotificationLite.ErrorNotification(t);
          return;
        }
        done = true;
        emitting = true;
      }
    }

    if (reportError) {
      RxJavaPlugins.onError(t);
      return;
    }

    downstream.onError(t);

  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      if (emitting) {
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
          q = new AppendOnlyLinkedArrayList<>(4);
          queue = q;
        }
        q.add(NotificationLite.COMPLETE);
        return;
      }
      done = true;
      emitting = true;
    }
    downstream.onComplete();
  }

  @Override
  public void cancel() {
    // Setting done first means onNext and onComplete drop any later signal, and onError passes it
    // to RxJavaPlugins.
    done = true;
    upstream.cancel();
  }
}
