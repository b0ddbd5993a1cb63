package app.base;

import android.os.Bundle;

import app.choose.DeviceEntry;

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
    }
}
