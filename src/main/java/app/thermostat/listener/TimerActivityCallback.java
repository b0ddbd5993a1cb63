/*
 * Handles the thermostat timer list's callbacks, all against one timer activity. The result of the
 * detail screen is parsed into a JsonNode that is appended to or replaced in the activity's
 * adapter, and the activity's modified flag is then set. Item clicks open the detail screen for
 * that row. Long clicks open a bottom-sheet menu. The Action run hides the loading indicator that
 * TimerResultConsumer kind 0 shows.
 */
package app.thermostat.listener;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.base.ViewClickBinder;
import app.binding2.PopupMenuBinding;
import app.timer.detail.DialogHelper;
import app.dialog.BottomSheetColorDialog;
import io.reactivex.rxjava3.functions.Action;

/**
 * Callbacks of the thermostat timer list: the result of the timer detail screen,
 * item clicks, the long-click menu and the end of a request.
 */
public final class TimerActivityCallback
        implements ActivityResultCallback, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener, Action {

    /**
     * The adapter and modified flag of this activity are the state that onActivityResult changes.
     */
    public final com.fenmedex.app.device.ActivityDeviceThermostatTimer timerActivity;

    public TimerActivityCallback(com.fenmedex.app.device.ActivityDeviceThermostatTimer timerActivity, int kind) {
        this.timerActivity = timerActivity;
    }

    @Override
    public void onActivityResult(Object x) {
        com.fenmedex.app.device.ActivityDeviceThermostatTimer activity = timerActivity;
        ActivityResult result = (ActivityResult) x;
        // -1 is Activity.RESULT_OK. Cancelled or other results leave the list and the modified
        // flag untouched.
        if (result.getResultCode() == -1) {
            android.content.Intent data = result.getData();
            if (data != null) {
                // Holds one timer as JSON text. A null or empty extra is skipped by the isEmpty
                // check below.
                String timerSetString = data.getStringExtra("data");
                // -1 means a new timer, otherwise the position of the edited one
                int index = data.getIntExtra("index", -1);
                try {
                    if (!android.text.TextUtils.isEmpty(timerSetString)) {
                        com.fasterxml.jackson.databind.JsonNode json = com.fenmedex.app.utils.JsonUtils.parseJson(timerSetString);
                        // For example, index -1 appends the new timer at the end of the list,
                        // while index 2 replaces the third row.
                        if (index == -1) {
                            activity.adapter.addData(json);
                        } else {
                            activity.adapter.setData(index, json);
                        }
                        // This is set only after the adapter has changed, so a parse failure
                        // leaves modified as it was.
                        activity.modified = true;
                    }
                } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        com.fenmedex.app.device.ActivityDeviceThermostatTimer activity = timerActivity;
        // The adapter position is passed on as is, so it matches the index the detail screen
        // returns for an edit.
        activity.openTimerDetail(position);
    }

    @Override
    public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        com.fenmedex.app.device.ActivityDeviceThermostatTimer activity = timerActivity;
        PopupMenuBinding popupMenuBinding = PopupMenuBinding.inflateChannelList(android.view.LayoutInflater.from(activity));
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
        DialogHelper.showBindingDialog(popupMenuBinding, dialog);
        // Only two menu entries stay visible. The first dismisses the dialog, and the second gets
        // a SwipeDeleteListener built with the activity, this row's position and the dialog.
        popupMenuBinding.thirdItemText.setVisibility(View.GONE);
        ViewClickBinder.setDismissOnClick(dialog, 0, popupMenuBinding.firstItemText);
        popupMenuBinding.secondItemText.setOnClickListener(new com.fenmedex.app.SwipeDeleteListener(activity, position, dialog));
        // Returning true reports the long click as consumed.
        return true;
    }

    @Override
    public void run() {
        com.fenmedex.app.device.ActivityDeviceThermostatTimer activity = timerActivity;
        // As an RxJava Action it takes no value and only calls hideLoading on the activity.
        activity.hideLoading();
    }
}
