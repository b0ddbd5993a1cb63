/*
 * Main-thread task that shows or hides a fragment's single progress HUD. Action 0 dismisses it,
 * and any other value shows it.
 */
package app.base;

import android.content.Context;
import android.widget.ProgressBar;

import com.kaopiz.kprogresshud.KProgressHUD;

public final class ProgressHudTask implements Runnable {
    public final int action;
    public final BaseProgressFragment owner;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // 关闭加载框
                BaseProgressFragment fragment = owner;

                KProgressHUD dialog = fragment.progressHud;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            default: {
                // 显示加载框，首次使用时创建
                BaseProgressFragment fragment = owner;
                int code = BaseProgressFragment.NO_CODE;
                Context ctx = fragment.getContext();

                // Nothing is shown when the fragment has no context, which is the case when it is
                // detached.
                if (ctx != null) {
                    // Built once per attachment and reused. It is cancellable and uses a plain
                    // spinner. With a 200 ms grace time, a request that finishes sooner never
                    // makes it appear.
                    if (fragment.progressHud == null) {
                        KProgressHUD dialog = new KProgressHUD(ctx);
                        dialog.setCancellable(true);
                        dialog.setGraceTime(200);
                        dialog.setBackgroundColor(android.R.color.transparent);
                        ProgressBar spinner = new ProgressBar(ctx);
                        dialog.setCustomView(spinner);
                        fragment.progressHud = dialog;
                    }
                    fragment.progressHud.show();
                }
                break;
            }
        }
    }

    public ProgressHudTask(BaseProgressFragment owner, int opCode) {
        this.action = opCode;
        this.owner = owner;
    }
}
