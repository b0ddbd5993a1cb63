/*
 * Carries out one follow-up view action on CancelAccountFragment when an RxJava stream completes
 * or ends, chosen by kind. Kind 0 undoes what ResultHandler codes 1 and 2 did to the views.
 */
package app.device;

import android.widget.Button;
import android.widget.TextView;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs one fragment view action chosen by kind. Every kind except 0 hides the progress indicator.
 */
public final class ViewUpdateTask implements Action {
    public final int kind;
    public final CancelAccountFragment fragment;

    public /* synthetic */ ViewUpdateTask(CancelAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Clears the message that ResultHandler code 2 shows and re-enables the button
                // that code 1 disabled.
                CancelAccountFragment fragment = this.fragment;
                ((TextView) fragment.binding.quaternaryView).setText("");
                ((Button) fragment.binding.secondaryView).setEnabled(true);
                break;
            }
            case 1: {
                int unused = CancelAccountFragment.NONE;
                this.fragment.dismissProgress();
                break;
            }
            // Any kind other than 0 or 1, negative ones included, also dismisses the progress
            // indicator.
            default: {
                int unused = CancelAccountFragment.NONE;
                this.fragment.dismissProgress();
            }
        }
    }
}
