/*
 * Serves the TV or set-top-box channel list in three ways. A tap sets that channel on the device,
 * a long press opens a bottom popup to delete, edit or cancel, and run hides the activity's
 * loading indicator. Each list entry is a Pair whose first element both handlers treat as a
 * String.
 */
package com.fenmedex.app;

import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.uehome.R;
import io.reactivex.rxjava3.functions.Action;
import app.net.JsonRpcClient;
import org.json.JSONObject;
import app.api.request.IrChannelParams;
import util.ActivityHelper;

public final class TvChannelItemListener implements Action, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public final int type;
    public final ActivityDeviceAirConditionerSocketTVOrStbChannelList activity;

    public TvChannelItemListener(ActivityDeviceAirConditionerSocketTVOrStbChannelList activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n2) {
        ActivityDeviceAirConditionerSocketTVOrStbChannelList activity = this.activity;
        Pair pair = (Pair) activity.channelAdapter.getData().get(n2);
        // The request carries the activity's IR type, device name, the pair's first element, brand
        // and model to ir_mgr/ir_device_channel_set. It is bound to the activity lifecycle;
        // success goes to ResponseConsumer2.KP5C1_TV_JSON and errors go to TvChannelConsumer 3.
        JSONObject jsonObject = new JSONObject(new IrChannelParams(activity.irType, activity.device.name, (String) pair.first, activity.brand, activity.model));
        JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr", "ir_device_channel_set", jsonObject).to(activity.bindLifecycle()).subscribe(ResponseConsumer2.KP5C1_TV_JSON, new TvChannelConsumer(activity, 3));
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int n2) {
        Pair<String, Integer> pair;
        ActivityDeviceAirConditionerSocketTVOrStbChannelList activity = this.activity;
        pair = (Pair) activity.channelAdapter.getData().get(n2);
        View contentView = View.inflate(activity, R.layout.activity_device_air_conditioner_socket_channel_list_view_popupwindow, null);
        TextView textDelete = (TextView) contentView.findViewById(R.id.textDelete);
        TextView textCancel = (TextView) contentView.findViewById(R.id.textCancel);
        TextView textEdit = (TextView) contentView.findViewById(R.id.textEdit);
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height. The popup is focusable and is
        // later shown with gravity 80 (Gravity.BOTTOM) over the recycler view.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -2, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
        // Half alpha dims the activity behind the popup. The dismiss listener is set before the
        // popup is shown.
        ActivityHelper.setBackgroundAlpha(activity, 0.5f);
        popupWindow.setOnDismissListener(new DismissHandler(activity));
        popupWindow.showAtLocation(activity.binding.recyclerView, 80, 0, 0);
        textDelete.setOnClickListener(new MultiActionClickListener(activity, popupWindow, pair, n2));
        textEdit.setOnClickListener(new ModeSelectListener(activity, popupWindow, pair));
        textCancel.setOnClickListener(new PopupDismissListener2(popupWindow, 6));
        // Returning true consumes the long press, so the item click does not also fire.
        return true;
    }

    @Override
    public final void run() {
        this.activity.hideLoading();
    }
}
