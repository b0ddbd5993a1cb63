package com.fenmedex.app;

import com.fenmedex.uehome.R;

import common.KeyboardUtils;
import common.RxBus;
import event.MessageEvent;
import util.ToastUtils;

public final class ChangePasswdConsumer implements b9.e_2 {

    public ChangePasswdConsumer(ActivityAppChangePasswd activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 0 hides the keyboard, then shows loading. Kind 1 posts a success message on the bus.
     * Any other kind expects a Throwable and toasts its localized message.
     */
    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                KeyboardUtils.hide(this.activity);
                this.activity.showLoading();
                break;
            case 1:
                RxBus bus = RxBus.INSTANCE;
                MessageEvent event = new MessageEvent(this.activity.getString(R.string.msg_succeed_modify_password));
                bus.subject.f(event);
                break;
            default:
                Throwable error = (Throwable) value;
                ToastUtils.show(this.activity, error.getLocalizedMessage());
        }

    }

    public final int kind;
    public final ActivityAppChangePasswd activity;
}
