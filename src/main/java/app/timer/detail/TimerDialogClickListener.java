/*
 * Gives a dialog's buttons the timer list screen's two ways out, one listener per button. The
 * button's which argument is never read, so the kind alone decides the action.
 */
package app.timer.detail;

import android.content.DialogInterface;

import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2;

/**
 * 对话框点击回调: kind == 0 关闭页面，其他 保存定时
 */
public final class TimerDialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityDeviceTimerV2 activity;

    public final
    int kind;
    
    public TimerDialogClickListener(ActivityDeviceTimerV2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // Closes the screen without calling saveTimers.
                this.activity.finish();
                break;
            default:
                this.activity.saveTimers();
                break;
        }
    }
}
