package app.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import autodispose2.lifecycle.CorrespondingEventsFunction;

import com.kaopiz.kprogresshud.KProgressHUD;

import rx.ObservableSource;
import rx.RequestExecutor;
import rx.ScopeCompletable;
import rx.scope.ScopedSource;
import rx.util.LifecycleBinder;

public abstract class BaseProgressFragment extends Fragment {
    public static final int NO_CODE = 0;

    public KProgressHUD progressHud;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
    }

    @Override
    public void F() {
        E = true;
    }

    @Override
    public void H() {
        if (progressHud != null) {
            progressHud.a();
            progressHud = null;
        }
        E = true;
    }

    public <T> ObservableSource<T> bindLifecycle() {
        LifecycleRegistry lifecycle = O;
        CorrespondingEventsFunction<Lifecycle.Event> events =
                AndroidLifecycleScopeProvider.DEFAULT_CORRESPONDING_EVENTS;
        AndroidLifecycleScopeProvider provider = new AndroidLifecycleScopeProvider(lifecycle, events);
        ScopeCompletable scope = new ScopeCompletable(provider);
        ScopedSource source = new ScopedSource(scope);
        return (ObservableSource<T>) new RequestExecutor(source);
    }

    public <T> ObservableSource<T> bindUntilDestroy() {
        return LifecycleBinder.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY);
    }

    public void dismissProgress() {
        mainHandler.post(new ProgressHudTask(this, 0));
    }

    public void showProgress() {
        mainHandler.post(new ProgressHudTask(this, 1));
    }
}
