/*
 * Runnable that dismisses its ProgressDialogFragment right away through dismissNow, which also
 * drops queued handler callbacks and resets the start time; every id takes that same path.
 */
package app.error;

public final class DismissTask implements Runnable {
    public final int id;
    public final ProgressDialogFragment fragment;

    public DismissTask(ProgressDialogFragment progressDialogFragment, int i) {
        this.id = i;
        this.fragment = progressDialogFragment;
    }

    @Override
    public final void run() {
        switch (this.id) {
            default:
                ProgressDialogFragment.dismissNow(this.fragment);
                break;
        }
    }
}
