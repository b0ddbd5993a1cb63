package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Action;

/**
 * Every kind runs the same action: it tells the code-input page its request finished.
 */
public final class SmsCodeCountdownTask implements Action {
    public final int kind;
    public final ActivityAppSmsInputCodePage owner;

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((ActivityAppSmsInputCodePage) this.owner).onRequestFinished();
        }
    }

    public SmsCodeCountdownTask(ActivityAppSmsInputCodePage activityAppSmsInputCodePage, int n) {
        this.kind = n;
        this.owner = activityAppSmsInputCodePage;
    }
}
