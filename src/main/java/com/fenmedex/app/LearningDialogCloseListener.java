package com.fenmedex.app;

import android.view.View;

/**
 * The close button of the custom-key learning dialog; closing it ends learning through the
 * dialog's dismiss listener.
 */
public final class LearningDialogCloseListener implements View.OnClickListener {
    public final ActivityDeviceAirConditionerSocketCustom activity;

    public LearningDialogCloseListener(ActivityDeviceAirConditionerSocketCustom activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.learningDialog.dismiss();
    }
}
