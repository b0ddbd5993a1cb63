/*
 * Forwards clicks to a CancelAccountFragment, with the action fixed when the listener is built: 0
 * asks the fragment to send an SMS code, and any other value runs its verify-and-cancel step.
 */
package app.device;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final CancelAccountFragment owner;

    public ClickHandler(CancelAccountFragment cancelAccountFragment, int i) {
        this.action = i;
        this.owner = cancelAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.sendSmsCode();
                return;
            default:
                this.owner.verifyAndCancel();
                return;
        }
    }
}
