package com.fenmedex.app;

import app.base.BaseActivity;

public class ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime extends BaseActivity {
}
