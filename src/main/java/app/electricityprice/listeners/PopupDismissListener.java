/*
 * Restores the activity's window to full opacity when a popup closes, undoing the half-alpha
 * dimming applied before the popup was shown.
 */
package app.electricityprice.listeners;

import android.widget.PopupWindow;

import com.fenmedex.app.activity.ActivityElectricityPriceConfig;

import util.ActivityHelper;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    private final int mode;
    private final ActivityElectricityPriceConfig activity;

    public PopupDismissListener(ActivityElectricityPriceConfig activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Every mode runs the same call, so the value passed to the constructor does not change
        // the result.
        switch (mode){
            case 0:
                ActivityElectricityPriceConfig activity = this.activity;
                ActivityHelper.setBackgroundAlpha(activity,1.0f);
                break;
            case 1:
                activity = this.activity;
                ActivityHelper.setBackgroundAlpha(activity,1.0f);
                break;
            default:
                activity = this.activity;
                ActivityHelper.setBackgroundAlpha(activity,1.0f);
                break;
        }

    }
}
