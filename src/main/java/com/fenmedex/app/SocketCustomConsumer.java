/*
 * Consumes replies and errors for the air-conditioner socket's custom remote buttons, with the
 * constructor's kind choosing the action. Kind 0 reads a JSON reply, relabels the activity's
 * buttons, and drives the learning dialog from ir_selfdef_study. Kinds 1 and 3 or higher toast the
 * error's localized message. Kind 2 pushes a tick into activity.ticker. The dialog and its three
 * layouts live in activity fields, shared between calls, so a later reply updates the dialog an
 * earlier reply opened.
 */
package com.fenmedex.app;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmedex.uehome.R;

import java.util.Locale;

import com.orhanobut.logger.Logger;
import util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class SocketCustomConsumer implements Consumer {

    public SocketCustomConsumer(ActivityDeviceAirConditionerSocketCustom activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                JSONObject response = (JSONObject) value;
                Logger.i("kp5c1 rsp custom:" + response);
                JSONArray infos = response.optJSONArray("ir_selfdef_info");
                // The loop runs over the buttons, not the array. A missing entry counts as an
                // unnamed, unstudied slot.
                for (int index = 0; index < activity.buttons.size(); index++) {
                    JSONObject info = infos.optJSONObject(index);
                    if (info == null) {
                        info = new JSONObject();
                    }
                    String name = info.optString("name");
                    // studied defaults to false when absent, so a missing entry's button is left
                    // unselected.
                    boolean studied = info.optBoolean("studied", false);
                    Button button = activity.buttons.get(index);
                    if (TextUtils.isEmpty(name)) {
                        // Unnamed slots get a two-digit, 1-based label: index 0 shows "01", and
                        // index 11 shows "12".
                        name = String.format(Locale.getDefault(), "%02d", Integer.valueOf(index + 1));
                    }
                    button.setText(name);
                    button.setSelected(studied);
                }
                // optInt gives 0 when the key is missing, which counts as below 1 and closes a
                // showing dialog.
                int studyState = response.optInt("ir_selfdef_study");
                if (studyState == 1) {
                    Dialog dialog = activity.learningDialog;
                    // A new dialog is built only when none exists or the old one is hidden, so
                    // repeated state-1 replies keep the one already open.
                    if (dialog == null || !dialog.isShowing()) {
                        View dialogView = View.inflate(activity,
                                R.layout.activity_air_conditioner_custom_dialog_view_remote_learning, null);
                        activity.layoutLearning = (LinearLayout) dialogView.findViewById(R.id.linearLearning);
                        activity.layoutSuccess = (LinearLayout) dialogView.findViewById(R.id.linearSuccess);
                        activity.layoutFault = (LinearLayout) dialogView.findViewById(R.id.linearFault);
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setView(dialogView);
                        (activity.learningDialog = builder.create()).setCancelable(false);
                        activity.learningDialog.setCanceledOnTouchOutside(false);
                        activity.learningDialog.show();
                        // The dismiss listener is attached after show, but it still fires on the
                        // later dismiss.
                        activity.learningDialog.setOnDismissListener(new CustomSocketDismissListener(activity));
                        dialogView.findViewById(R.id.imageClose).setOnClickListener(new LearningDialogCloseListener(activity));
                    }
                }
                // This runs after the possible creation above. A dialog just opened for state 1
                // matches none of the branches below, so it keeps the layout as inflated.
                Dialog currentDialog = activity.learningDialog;
                if (currentDialog != null && currentDialog.isShowing()) {
                    // Below 1 closes the dialog, 2 shows the success layout, 3 the fault layout
                    if (studyState < 1) {
                        activity.learningDialog.dismiss();
                    } else if (studyState == 2) {
                        // These layout fields were filled when the current dialog was inflated, so
                        // they belong to the dialog being shown.
                        activity.layoutLearning.setVisibility(View.GONE);
                        activity.layoutSuccess.setVisibility(View.VISIBLE);
                        activity.layoutFault.setVisibility(View.GONE);
                    } else if (studyState == 3) {
                        activity.layoutLearning.setVisibility(View.GONE);
                        activity.layoutSuccess.setVisibility(View.GONE);
                        activity.layoutFault.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 1: {
                Throwable error = (Throwable) value;
                ToastUtils.show(activity, error.getLocalizedMessage());
                break;
            }
            // Kind 2 ignores the value and only emits 1L.
            case 2:
                // ticker is null while the screen is paused; the next resume reads the keys anyway.
                if (activity.ticker != null) {
                    activity.ticker.onNext(1L);
                }
                break;
            // Same handling as kind 1: the value must be a Throwable, or the cast fails.
            default: {
                Throwable error = (Throwable) value;
                ToastUtils.show(activity, error.getLocalizedMessage());
            }
        }

    }

    public final int kind;
    public final ActivityDeviceAirConditionerSocketCustom activity;
}
