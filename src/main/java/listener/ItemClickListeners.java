package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.ActivityDeviceInfo;

import java.util.Map;

/**
 * Row clicks of the device info list: a row whose map holds a "callback" hands the click to it;
 * rows without one do nothing.
 */
public final class ItemClickListeners implements BaseQuickAdapter.OnItemClickListener {
    public static final ItemClickListeners DEFAULT = new ItemClickListeners();

    private ItemClickListeners() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Map<?, ?> row = (Map<?, ?>) adapter.getData().get(position);
        Object callback = row.get("callback");
        if (callback != null) {
            ((ActivityDeviceInfo.ItemClickListener) callback).onItemClick(view, position);
        }
    }
}
