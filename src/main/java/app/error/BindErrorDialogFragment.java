package app.error;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.z_2;

import com.fenmedex.uehome.R;

import app.choose.DeviceEntry;
import logging.AppLogger;

public class BindErrorDialogFragment extends m_2 {
    public DeviceEntry device;
    /**
     * Ids 0 and 1 choose the OK and cancel branches in BindDialogClickListener.
     */
    public final DialogInterface.OnClickListener okListener = new BindDialogClickListener(this, 0);
    public final DialogInterface.OnClickListener cancelListener = new BindDialogClickListener(this, 1);

    /**
     * The "bind_error" tag keeps dialogs from stacking. A call while one is already registered
     * only logs.
     */
    public static void show(z_2 manager, DeviceEntry deviceEntry) {
        if (manager.F("bind_error") == null) {
            BindErrorDialogFragment bindErrorDialogFragment = new BindErrorDialogFragment();
            Bundle bundle = new Bundle();
            // The device goes into the argument Bundle under "device", and g0 reads the same key
            // back. The key must match in both places.
            bundle.putParcelable("device", deviceEntry);
            bindErrorDialogFragment.Z(bundle);
            bindErrorDialogFragment.i0(false);
            bindErrorDialogFragment.i0 = false;
            bindErrorDialogFragment.j0 = true;
            a_2 transaction = new a_2(manager);
            transaction.q = true;
            transaction.f(0, bindErrorDialogFragment, "bind_error", 1);
            transaction.d();
            return;
        }
        AppLogger.info("bind_error对话框已存在");
    }

    @Override
    public Dialog g0(Bundle savedInstanceState) {
        this.device = (DeviceEntry) g.getParcelable("device");
        b_2.a_2 builder = new b_2.a_2(W());
        builder.a.d = t(R.string.dialog_title_device_not_bind);
        // The message format takes the device name as its one argument. A null device here throws.
        builder.a.f = String.format(t(R.string.msg_bind_device_tip), this.device.name);
        builder.f(android.R.string.ok, this.okListener);
        builder.c(android.R.string.cancel, this.cancelListener);
        return builder.a();
    }
}
