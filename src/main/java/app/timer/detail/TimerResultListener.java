/*
 * Gathers the timer list screen's callbacks in one type. It merges a timer returned by the editor
 * into the list adapter, opens the editor when a row is tapped, offers a menu on long press, and
 * hides the loading indicator when run as an RxJava Action. Changes flow back through the adapter
 * and through the activity's modified flag.
 */
package app.timer.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2;
import com.fenmedex.app.SwipeDeleteListener;
import com.fenmedex.app.TextViewBinder;
import com.fenmedex.app.utils.JsonUtils;

import java.util.Objects;

import app.binding2.PopupMenuBinding;
import app.dialog.BottomSheetColorDialog;
import io.reactivex.rxjava3.functions.Action;

/**
 * 定时列表页面的结果回调、列表点击与长按回调
 */
public final class TimerResultListener
        implements
        ActivityResultCallback<ActivityResult>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, Action
{
    public final ActivityDeviceTimerV2 activity;
    public TimerResultListener(ActivityDeviceTimerV2 activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        ActivityDeviceTimerV2 activity = this.activity;
        Objects.requireNonNull(activity);

        // -1 equals Activity.RESULT_OK. A cancelled editor, or one that returned no data, leaves
        // both the list and the modified flag as they were.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                String yaml = data.getStringExtra("data");
                // 编辑传过来的下标；新添加是-1
                int index = data.getIntExtra("index", -1);

                try {
                    if (!TextUtils.isEmpty(yaml)) {
                        // Text that fails to parse is only logged, so the list stays unchanged and
                        // modified is not set.
                        JsonNode timer = JsonUtils.parseJson(yaml);
                        if (index == -1) {
                            // An index of -1 appends the timer; any other index replaces that row,
                            // so index 2 overwrites the third timer.
                            activity.adapter.addData(timer);
                        } else {
                            activity.adapter.setData(index, timer);
                        }
                        // 标记定时列表已修改
                        activity.modified = true;
                    }
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.activity.openTimerDetail(position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityDeviceTimerV2 activity = this.activity;
        Objects.requireNonNull(activity);
        // A new binding and a new dialog are created on every long press, and the dialog is shown
        // before its items are configured.
        PopupMenuBinding binding = PopupMenuBinding.inflateChannelList(LayoutInflater.from(activity));
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
        DialogHelper.showBindingDialog(binding, dialog);
        // The menu shows only cancel and delete, as on the KD5P4130 timer list.
        binding.thirdItemText.setVisibility(View.GONE);
        TextViewBinder.bindClick(dialog, 11, binding.firstItemText);
        binding.secondItemText.setOnClickListener(new SwipeDeleteListener(activity, position, dialog));
        // Returning true reports that the long press was consumed.
        return true;
    }

    @Override
    public void run() {
        this.activity.hideLoading();
    }
}
