/*
 * One shared, non-cancelable indeterminate progress dialog. showNow adds INSTANCE only when it is
 * not yet added and records the uptime at which it went up. dismissNow, which DismissTask also
 * runs, drops queued handler callbacks, resets that time to -1 and dismisses even after the host
 * has saved its state. onDetach also drops queued callbacks, so none of them runs against a
 * detached fragment.
 */
package app.error;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ProgressDialogFragment extends DialogFragment {
    public static final Long DEFAULT_DELAY_MS = 500L;
    public static final Long SHOW_DELAY_MS = DEFAULT_DELAY_MS;
    public static final ProgressDialogFragment INSTANCE;
    public final Handler handler = new Handler();
    /**
     * -1 when not shown; otherwise the SystemClock.uptimeMillis() value recorded by showNow.
     */
    public Long startTimeMillis = -1L;

    static {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setCancelable(false);
        INSTANCE = fragment;
    }

    public static void dismissNow(ProgressDialogFragment dialog) {
        dialog.handler.removeCallbacksAndMessages(null);
        dialog.startTimeMillis = -1L;
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Shows the dialog unless it is already shown, and records when, so that a dismissal keeps it
     * up for at least SHOW_DELAY_MS.
     */
    public static void showNow(ProgressDialogFragment dialog, FragmentManager fragmentManager) {
        if (!dialog.isAdded()) {
            dialog.startTimeMillis = SystemClock.uptimeMillis();
            dialog.show(fragmentManager, "progress");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A caller must set a "msg" argument with setArguments before showing, because the static
        // INSTANCE is built without arguments.
        String message = getArguments().getString("msg");
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(0);
        dialog.setMessage(message);
        return dialog;
    }
}
