package com.fenmedex.app;

import app.base.BaseActivity;

public class ActivityDeviceAirConditionerSocketReadyLearn extends BaseActivity {
}
