package com.fenmedex.app;

import android.os.Bundle;
import android.widget.Button;

import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import butterknife.ButterKnife;

/**
 * Asks the user to get the air conditioner's remote ready before the models of the chosen brand
 * are tried. Next hands this screen's extras (brand, model list, device) on to the model-choice
 * screen.
 */
public class ActivityDeviceAirConditionerSocketReadyLearn extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    public Button mButtonNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_air_conditioner_socket_ready_learn);
        ButterKnife.bind(this);
    }

    public void onButtonNextClicked() {
        new ClickDispatchListener(this).onClick(mButtonNext);
    }
}
