/*
 * One click handler type serves three buttons on the timer list screen. The kind given at
 * construction decides whether a click goes back, saves the timers, or opens the editor for a new
 * timer.
 */
package app.timer.detail;

import android.view.View;

import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2;
import com.fenmedex.uehome.R;

import app.dialog.SnackbarHelper;

/**
 *  View.OnClickListener 回调，kind == 0 返回 , 1 保存 , 其他 添加
 */
public final class TimerClickListener implements View.OnClickListener {
    public final int kind;

    public final ActivityDeviceTimerV2 activity;

    public TimerClickListener(ActivityDeviceTimerV2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                this.activity.saveTimers();
                break;
            default:
                // 定时数量上限为 20
                if (this.activity.adapter.getData().size() >= 20) {
                    SnackbarHelper.showInActivity(this.activity, this.activity.getString(R.string.text_count_up_to_limit));
                } else {
                    // -1 means there is no existing row, and TimerResultListener treats a returned
                    // index of -1 as an append.
                    this.activity.openTimerDetail(-1);
                }
                break;
        }
    }
}
