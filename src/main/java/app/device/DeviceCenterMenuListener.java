/*
 * Bundles several DeviceCenterFragment callbacks in one class: an activity-result callback, the
 * toolbar menu handler, an Rx Action, Function and Predicate, and a pull-to-refresh listener. Each
 * callback reaches the fragment through owner, and only run() looks at the type code. test and
 * apply cast their argument to Long: test passes a value only while the fragment is not hidden,
 * and apply replaces it with the adapter's data. The refresh listener reloads devices.
 */
package app.device;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.app.DismissHandler;
import com.fenmedex.app.PopupDismissListener2;
import com.fenmedex.uehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Objects;

import app.choose.DeviceEntry;
import app.base.BaseProgressFragment;
import util.ActivityHelper;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class DeviceCenterMenuListener implements ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener, Action, Function, Predicate, OnRefreshListener {

    @Override
    public void onActivityResult(ActivityResult result) {
        final DeviceCenterFragment fragment = this.owner;
        HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
        Objects.requireNonNull(fragment);
        // Only result code -1 with a data intent updates the adapter; any other code or a null
        // intent is ignored. getStringExtra gives null for an absent sn or name extra, and that
        // null reaches setDeviceModel.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                String name = data.getStringExtra("name");
                String sn = data.getStringExtra("sn");
                fragment.adapter.setDeviceModel(sn, name);
            }
        }
    }

    @Override
    public Object apply(Object value) {
        final DeviceCenterFragment fragment = this.owner;
        Long tick = (Long) value;
        // The tick is cast but not used; each emission is replaced by the adapter's data as it
        // stands at that moment.
        return fragment.adapter.getData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        final DeviceCenterFragment fragment = this.owner;
        HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
        Objects.requireNonNull(fragment);
        int itemId = menuItem.getItemId();
        boolean handled = false;
        // Only the add item is handled; any other item returns false, leaving the event
        // unconsumed.
        if (itemId == R.id.select_add_op) {
            View view = View.inflate(fragment.requireContext(), R.layout.activity_app_device_center_popupwindow, null);
            TextView textAddDevice = (TextView) view.findViewById(R.id.textAddDevice);
            TextView textConfigDevice = (TextView) view.findViewById(R.id.textConfigDevice);
            TextView textScan = (TextView) view.findViewById(R.id.textScan);
            TextView textCancel = (TextView) view.findViewById(R.id.textCancel);
            TextView textAddDeviceGroup = (TextView) view.findViewById(R.id.textAddDeviceGroup);
            // The last argument makes the popup focusable; with a background drawable set and
            // outside touch enabled, a tap outside closes it.
            PopupWindow popup = new PopupWindow(view, -1, -2, true);
            popup.setAnimationStyle(R.style.BottomSheetAnimation);
            popup.setBackgroundDrawable(new ColorDrawable());
            popup.setOutsideTouchable(true);
            popup.showAtLocation((RecyclerView) fragment.binding.recycle, 80, 0, 0);
            // The activity is dimmed to 0.5 alpha while the popup is open. The DismissHandler set
            // next runs on every dismissal, including the dismiss() each PopupItemClickListener
            // calls after starting its activity.
            ActivityHelper.setBackgroundAlpha(fragment.requireActivity(), 0.5F);
            popup.setOnDismissListener(new DismissHandler(fragment));
            // Codes select what PopupItemClickListener opens: textAddDevice 0, textConfigDevice 1,
            // textAddDeviceGroup 2, textScan 3; cancel is wired to PopupDismissListener2 instead.
            textAddDevice.setOnClickListener(new PopupItemClickListener(fragment, popup, 0));
            textConfigDevice.setOnClickListener(new PopupItemClickListener(fragment, popup, 1));
            textAddDeviceGroup.setOnClickListener(new PopupItemClickListener(fragment, popup, 2));
            textScan.setOnClickListener(new PopupItemClickListener(fragment, popup, 3));
            textCancel.setOnClickListener(new PopupDismissListener2(popup, 19));
            handled = true;
        }
        return handled;
    }

    @Override
    public void run() {
        BaseProgressFragment fragment;
        HashMap<String, DeviceEntry> devices;
        switch (type) {
            case 5 :
                // finishRefresh waits 300 minus the milliseconds since the refresh began, clamped
                // to 0..300: 120 ms elapsed gives 180 ms, and 500 ms gives 0.
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.owner.binding.swipeContainer;
                // Throws at once if the binding holds no refresh layout, before finishRefresh is
                // reached.
                Objects.requireNonNull(refreshLayout);
                // 结束刷新，至少保留约300ms的动画时间
                refreshLayout.finishRefresh();
                return;
            // Type 6, and every type other than 5, only calls dismissProgress.
            case 6:
                fragment = this.owner;
                devices = DeviceCenterFragment.devices;
                fragment.dismissProgress();
                return;
            default:
                fragment = this.owner;
                devices = DeviceCenterFragment.devices;
                fragment.dismissProgress();
                return;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pulling the list down reloads the devices; the reload ends the refresh when it finishes.
        this.owner.loadDevices();
    }

    @Override
    public boolean test(Object value) {
        final Fragment fragment = this.owner;
        Long tick = (Long) value;
        HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
        // Only the fragment's visibility decides the result; a value that is not a Long still
        // fails the cast with ClassCastException.
        return !fragment.isHidden();
    }




    /**
     * The switch has only a default case, so owner is set for every type; type is kept for run().
     */
    public DeviceCenterMenuListener(DeviceCenterFragment fragment , int type) {
        this.type = type;
        switch(type) {
            default:
            this.owner = fragment;

        }
    }
    /**
     * Every callback reaches the adapter, binding, loadDevices and dismissProgress through this
     * fragment.
     */
    public final DeviceCenterFragment owner;

    public final int type;


}
