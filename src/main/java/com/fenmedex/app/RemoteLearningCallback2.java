/*
 * Callback for the remote-learning screen, with its step chosen by action. Action 0 shows loading.
 * Action 1 saves the learned brand and model and switches to the result view. Actions 2 and any
 * value above 4 show an error. Action 3 closes the screen's dialog before showing the error.
 * Action 4 caches the device function JSON in preferences.
 */
package com.fenmedex.app;

import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

import logging.AppLogger;
import ui.ProgressHelper;
import app.dialog.SnackbarHelper;

import java.util.Objects;

import org.json.JSONObject;

public final class RemoteLearningCallback2 implements b9.e_2 {
    public final int action;

    public final ActivityDeviceAirConditionerSocketKP5C1RemoteLearning activity;

    public RemoteLearningCallback2(ActivityDeviceAirConditionerSocketKP5C1RemoteLearning activityDeviceAirConditionerSocketKP5C1RemoteLearning, int action) {
        this.action = action;
        this.activity = activityDeviceAirConditionerSocketKP5C1RemoteLearning;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                this.activity.showLoadingDialog();
                return;
            // After saving, setVisibility 8 (View.GONE) removes the learning layout and frees its
            // space, while 0 (View.VISIBLE) shows the result layout.
            case 1:
                this.activity.saveLearnedRemote(this.activity.model, this.activity.brand);
                ProgressHelper.hide();
                ((TextView) this.activity.binding.textBrand).setText(this.activity.brand);
                ((TextView) this.activity.binding.textModel).setText(this.activity.model);
                ((LinearLayout) this.activity.binding.layoutLearning).setVisibility(8);
                ((LinearLayout) this.activity.binding.layoutResult).setVisibility(0);
                return;
            case 2:
                SnackbarHelper.show(this.activity, ((Throwable) obj).getLocalizedMessage());
                return;
            case 3: {
                e.p_2 dialog = this.activity.dialog;
                // The dialog field may be unset, so dismiss is called only when it holds a dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                SnackbarHelper.show(this.activity, ((Throwable) obj).getLocalizedMessage());
                return;
            }
            case 4: {
                JSONObject function = (JSONObject) obj;
                // Cache the device function list only when it changed
                SharedPreferences preferences = this.activity.getSharedPreferences("RemoteControl", 0);
                if (!Objects.equals(preferences.getString("remote", ""), function.toString())) {
                    AppLogger.debug("getDeviceFunction:" + function.toString());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("remote", function.toString());
                    editor.apply();
                }
                return;
            }
            default:
                SnackbarHelper.show(this.activity, ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }
}
