/*
 * Shows a non-cancelable alert that a device is not bound, with OK and Cancel buttons. show() adds
 * at most one instance under the "bind_error" tag and passes the device in the argument Bundle.
 * onCreateDialog reads the device back and puts its name in the message. Both buttons go through
 * BindDialogClickListener, which finishes the host activity.
 */
package app.error;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenmedex.uehome.R;

import app.choose.DeviceEntry;
import com.orhanobut.logger.Logger;

public class BindErrorDialogFragment extends DialogFragment {
    public DeviceEntry device;
    /**
     * Ids 0 and 1 pick the branch in BindDialogClickListener: 0 sets the bind option before
     * finishing, and 1 only finishes.
     */
    public final DialogInterface.OnClickListener okListener = new BindDialogClickListener(this, 0);
    public final DialogInterface.OnClickListener cancelListener = new BindDialogClickListener(this, 1);

    public static void show(FragmentManager manager, DeviceEntry deviceEntry) {
        // If the tag is already present, the existing dialog is left alone and only a log line is
        // written.
        if (manager.findFragmentByTag("bind_error") == null) {
            BindErrorDialogFragment bindErrorDialogFragment = new BindErrorDialogFragment();
            Bundle bundle = new Bundle();
            // The device goes into the argument Bundle under "device", and onCreateDialog reads the same key
            // back. The key must match in both places.
            bundle.putParcelable("device", deviceEntry);
            bindErrorDialogFragment.setArguments(bundle);
            bindErrorDialogFragment.setCancelable(false);
            bindErrorDialogFragment.show(manager, "bind_error");
            return;
        }
        Logger.i("bind_error对话框已存在");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.device = (DeviceEntry) getArguments().getParcelable("device");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.dialog_title_device_not_bind));
        // The device name fills the format slot of msg_bind_device_tip.
        builder.setMessage(String.format(getString(R.string.msg_bind_device_tip), this.device.name));
        builder.setPositiveButton(android.R.string.ok, this.okListener);
        builder.setNegativeButton(android.R.string.cancel, this.cancelListener);
        return builder.create();
    }
}
