package com.fenmedex.app;

import app.base.BaseActivity;

public class ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime extends BaseActivity {
}
