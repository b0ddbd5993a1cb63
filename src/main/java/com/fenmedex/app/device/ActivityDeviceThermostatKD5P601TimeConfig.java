package com.fenmedex.app.device;

import app.base.BaseActivity;

public class ActivityDeviceThermostatKD5P601TimeConfig extends BaseActivity {
}
