/*
 * Runs one action on a BaseActivity's progress HUD or lifecycle, chosen by the kind passed in.
 * Tasks built for the same activity share its progressHud field, so a kind 1 task has nothing to
 * dismiss until a kind 0 task has run.
 */
package app.base;

import android.widget.ProgressBar;

/**
 * Kind 0 builds the activity's progressHud on first use and calls show() on it. Kind 1 calls dismiss() only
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
                if (baseActivity.progressHud == null) {
                    com.kaopiz.kprogresshud.KProgressHUD cancellable = new com.kaopiz.kprogresshud.KProgressHUD(baseActivity);
                    cancellable.setCancellable(true);
                    // With a 200 ms grace time, KProgressHUD appears only if still showing after
                    // that delay, so quick operations cause no flash; setCancellable(true) lets
                    // the back button close it.
                    cancellable.setGraceTime(200);
                    cancellable.setBackgroundColor(android.R.color.transparent);
                    cancellable.setDimAmount(0.3f);
                    ProgressBar progressBar = new ProgressBar(baseActivity);
                    cancellable.setCustomView(progressBar);
                    baseActivity.progressHud = cancellable;
                }
                baseActivity.progressHud.show();
                return;
            }
            case 1: {
                com.kaopiz.kprogresshud.KProgressHUD cancellable = this.host.progressHud;
                if (cancellable != null) {
                    cancellable.dismiss();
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
