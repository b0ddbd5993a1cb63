package app.base;

import android.widget.ProgressBar;

/**
 * Kind 0 builds the activity's progressHud on first use and calls d() on it. Kind 1 calls a() only
 * if a HUD exists. Any other kind finishes the host.
 */
public final class ProgressTask implements Runnable {
    public final int kind;
    public final BaseActivity host;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BaseActivity baseActivity = this.host;
                // Built once and stored on the activity, so repeated calls reuse one instance.
                if (baseActivity.progressHud == null) {
                    com.kaopiz.kprogresshud.c_2 cancellable = new com.kaopiz.kprogresshud.c_2(baseActivity);
                    cancellable.b(true);
                    cancellable.g = 200;
                    cancellable.c = android.R.color.transparent;
                    cancellable.b = 0.3f;
                    ProgressBar progressBar = new ProgressBar(baseActivity);
                    cancellable.a.a(progressBar);
                    baseActivity.progressHud = cancellable;
                }
                baseActivity.progressHud.d();
                return;
            }
            case 1: {
                com.kaopiz.kprogresshud.c_2 cancellable = this.host.progressHud;
                // The null check lets this run before any kind 0 call without failing.
                if (cancellable != null) {
                    cancellable.a();
                }
                return;
            }
            default:
                this.host.finish();
                return;
        }
    }

    public ProgressTask(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
