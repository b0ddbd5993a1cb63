/*
 * Serves the timer list screen in three roles. A tap opens a timer's detail by position. A long
 * press shows a bottom sheet with delete and cancel entries. As an Rx Action, it hides the loading
 * indicator. The int passed to the constructor is not stored, so every instance behaves the same.
 */
package app.thermostat.listener;

import android.view.View;
import android.widget.TextView;

import app.dialog.BottomSheetColorDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.SwipeDeleteListener;
import com.fenmedex.app.TextViewBinder;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602Timer;
import com.fenmedex.uehome.R;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Action;

public final class TimerItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, Action {
    public final ActivityDeviceThermostatKD5P602Timer activity;

    public TimerItemListener(ActivityDeviceThermostatKD5P602Timer activityDeviceThermostatKD5P602Timer, int i) {
        this.activity = activityDeviceThermostatKD5P602Timer;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ActivityDeviceThermostatKD5P602Timer activityDeviceThermostatKD5P602Timer = this.activity;
        int i2 = ActivityDeviceThermostatKD5P602Timer.DEFAULT_VALUE;
        // Passes the adapter position on unchanged.
        activityDeviceThermostatKD5P602Timer.openTimerDetail(i);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ActivityDeviceThermostatKD5P602Timer activityDeviceThermostatKD5P602Timer = this.activity;
        int i2 = ActivityDeviceThermostatKD5P602Timer.DEFAULT_VALUE;
        Objects.requireNonNull(activityDeviceThermostatKD5P602Timer);
        View inflate = View.inflate(activityDeviceThermostatKD5P602Timer, R.layout.view_pop_menu_delete, null);
        TextView textView = (TextView) inflate.findViewById(R.id.textDelete);
        TextView textView2 = (TextView) inflate.findViewById(R.id.textCancel);
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(activityDeviceThermostatKD5P602Timer);
        dialog.setContentView(inflate);
        dialog.show();
        // The delete entry gets the item position and the dialog. Both listeners are attached
        // after show, while the sheet is already visible.
        textView.setOnClickListener(new SwipeDeleteListener(activityDeviceThermostatKD5P602Timer, i, dialog));
        TextViewBinder.bindClick(dialog, 24, textView2);
        // Returning true reports the long press as handled.
        return true;
    }

    /**
     * Used as an ActionRunnable, it only hides the loading indicator.
     */
    @Override
    public void run() {
        this.activity.hideLoading();
    }
}
