/*
 * Opens a bottom popup when a custom key of the air conditioner socket page is long-pressed. The
 * popup is full width, dims the activity to half alpha and offers rename, learn and cancel. Rename
 * and learn each get a DeviceActionClickListener with the popup, the key index and action 0 or 1.
 * Cancel gets a PopupDismissListener2, and dismissal is reported to a PopupDismissListener.
 */
package com.fenmedex.app;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmedex.uehome.R;

import util.ActivityHelper;

public final class SocketCustomLongClickListener implements View.OnLongClickListener {


    public final ActivityDeviceAirConditionerSocketCustom activity;
    /**
     * The position of the long-pressed key, passed on unchanged to both action listeners.
     */
    public final int index;

    public SocketCustomLongClickListener(ActivityDeviceAirConditionerSocketCustom activity, int index) {

        this.activity = activity;
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View view) {

        ActivityDeviceAirConditionerSocketCustom activity = this.activity;
        int num = this.index;

        View contentView = View.inflate(activity, R.layout.activity_air_contioner_socket_custom_popwindows, null);

        // Focusable is true, so the popup takes key and touch input while it is open.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A non-null background lets the popup be dismissed by outside touches and Back on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
        //设置pop的位置
        popupWindow.showAtLocation((LinearLayout) activity.binding.rootLayout, Gravity.BOTTOM, 0, 0);
        // Half alpha dims the activity behind the popup; nothing in this method restores it.
        ActivityHelper.setBackgroundAlpha(activity, 0.5f);
        TextView textChangName = contentView.findViewById(R.id.textChangeName);
        TextView textStudy = contentView.findViewById(R.id.textStudy);
        TextView textCancel = contentView.findViewById(R.id.textCancel);

        //设置销毁的监听
        popupWindow.setOnDismissListener(new PopupDismissListener(activity, 1));
        //设置取消的点击事件
        textCancel.setOnClickListener(new PopupDismissListener2(popupWindow, 1));

        // Action 0 is wired to the rename option and action 1 to the learn option, both for the
        // same key index.
        textChangName.setOnClickListener(new DeviceActionClickListener(activity, popupWindow, num, 0));

        textStudy.setOnClickListener(new DeviceActionClickListener(activity, popupWindow, num, 1));

        // Returning true consumes the long press, so the key's click does not also fire on release.
        return true;
    }

}
