/*
 * Marks the learn-code dialog as finished when the polling stream it is attached to through
 * doFinally ends. It stops the image animation, shows the success text, enables the message and
 * the complete button, and swaps in the finish image.
 */
package com.fenmedex.app;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.uehome.R;
import io.reactivex.rxjava3.functions.Action;

public final class LearnCodeCompleteRunnable implements Action {
    public final ActivityDeviceAirConditionerSocketKP5C1ChooseModel activity;
    public final AlertDialog dialog;
    public final ImageView imageView;
    public final TextView textMsg;
    public final Button completeButton;

    public LearnCodeCompleteRunnable(ActivityDeviceAirConditionerSocketKP5C1ChooseModel activity,
                              AlertDialog dialog,
                              ImageView imageView, TextView textMsg,
                              Button completeButton) {
        this.activity = activity;
        this.dialog = dialog;
        this.imageView = imageView;
        this.textMsg = textMsg;
        this.completeButton = completeButton;
    }

    @Override
    public void run() {
        // doFinally also runs when the stream is disposed, so the dialog may already be closed; in
        // that case no view is touched.
        if (dialog.isShowing()) {
            imageView.clearAnimation();
            textMsg.setText(activity.getString(R.string.text_code_library_download_success));
            textMsg.setEnabled(true);
            completeButton.setEnabled(true);
            imageView.setImageResource(R.drawable.air_conditioner_socket_kp5c1_dialog_finish_learning);
        }
    }
}
