package app.base;

import android.os.Bundle;

import app.choose.DeviceEntry;
import app.error.PasswordErrorDialogFragment;
import event.InvalidPasswordEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import util.AppEventHub;

/**
 * Base screen for one device: the device comes with the launching intent as the "device" extra and
 * is set before the subclass's onCreate goes on.
 */
public abstract class BaseDeviceActivity extends BaseActivity {

    public DeviceEntry device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = getIntent().getParcelableExtra("device");
        // A request this device refused for a wrong password (DeviceApi posts InvalidPasswordEvent)
        // asks for the device's new password.
        AppEventHub.instance.observe(InvalidPasswordEvent.class)
                .filter(event -> device != null && event.sn.equals(device.name))
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindUntilDestroy())
                .subscribe(event -> PasswordErrorDialogFragment.show(getSupportFragmentManager(), device));
    }
}
