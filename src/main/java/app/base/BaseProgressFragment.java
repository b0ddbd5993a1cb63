/*
 * Base fragment that owns a lazily built progress HUD and hands out lifecycle-bound RxJava
 * converters. showProgress and dismissProgress post a ProgressHudTask to the main looper, so they
 * can be called from any thread while the HUD itself is touched only on the main thread. onDetach
 * tears the HUD down so it never outlives the context it was built on.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.kaopiz.kprogresshud.KProgressHUD;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import util.LifecycleBinder;

public abstract class BaseProgressFragment extends Fragment {
    public static final int NO_CODE = 0;

    public KProgressHUD progressHud;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Dropping the reference makes a later showProgress, after re-attach, build a fresh HUD on
        // the new context.
        if (progressHud != null) {
            progressHud.dismiss();
            progressHud = null;
        }
        super.onDetach();
    }

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // AutoDispose disposes on the event that mirrors the one the subscription started in. For
        // example, subscribing in onResume disposes in onPause.
        AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(this);
        return AutoDispose.autoDisposable(provider);
    }

    public <T> AutoDisposeConverter<T> bindUntilDestroy() {
        // Unlike bindLifecycle, this keeps the subscription until ON_DESTROY no matter which
        // lifecycle state it started in.
        return LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Called where a request is subscribed: the progress shows until dismissProgress.
     */
    public void showProgress() {
        // Shows and dismisses run in the order they were posted, so a dismiss posted after a show
        // always wins.
        mainHandler.post(new ProgressHudTask(this, 1));
    }

    /**
     * Called where a request ends (doFinally): the progress goes.
     */
    public void dismissProgress() {
        mainHandler.post(new ProgressHudTask(this, 0));
    }
}
