/*
 * Serves the smart-config decimal list screen as one callback object, with dispatchKind choosing
 * how an activity result is applied, and as the item click, long click and Action handler. A
 * RESULT_OK result that carries data updates the adapter: kind 0 appends its value, and any other
 * kind replaces the entry at group_id. A click opens the detail screen with the item's value and
 * position. A long click opens a bottom sheet with two active items, and run hides the loading
 * indicator.
 */
package app.smartconfig;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.SwipeDeleteListener;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalList;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding2.PopupMenuBinding;
import app.dialog.BottomSheetColorDialog;
import io.reactivex.rxjava3.functions.Action;
import app.timer.detail.DialogHelper;
import app.device.listener.DismissClickListener;

import java.io.Serializable;

public final class SmartConfigDecimalListCallbacks implements ActivityResultCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, Action {

  public final int dispatchKind;
  public final ActivityDeviceSmartConfigDecimalList activity;

  public SmartConfigDecimalListCallbacks(ActivityDeviceSmartConfigDecimalList activity, int dispatchKind) {
    this.dispatchKind = dispatchKind;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object value) {
    switch (this.dispatchKind) {
    case 0: {
      // 新增：把详情页返回的值追加到列表
      ActivityDeviceSmartConfigDecimalList activity = this.activity;
      // The cast assumes the callback is registered for ActivityResult; any other type throws
      // ClassCastException.
      ActivityResult result = (ActivityResult) value;
      int zeroValue = ActivityDeviceSmartConfigDecimalList.ZERO_VALUE;
      if (result.getResultCode() == Activity.RESULT_OK) {
        Intent data = result.getData();
        if (data != null) {
          // A result without a value extra appends -1, because getIntExtra falls back to its
          // default.
          int newValue = data.getIntExtra("value", -1);
          activity.adapter.addData(Integer.valueOf(newValue));
        }
      }
      break;
    }

    default: {
      // 编辑：按 group_id 更新列表中对应的值
      ActivityDeviceSmartConfigDecimalList activity = this.activity;
      ActivityResult result = (ActivityResult) value;
      int zeroValue = ActivityDeviceSmartConfigDecimalList.ZERO_VALUE;
      if (result.getResultCode() == Activity.RESULT_OK) {
        Intent data = result.getData();
        if (data != null) {
          // Both extras default to -1 when absent, so the adapter receives -1 for a missing index
          // or value.
          int groupId = data.getIntExtra("group_id", -1);
          int newValue = data.getIntExtra("value", -1);
          activity.adapter.setData(groupId, newValue);
        }
      }
    }
    }
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ActivityDeviceSmartConfigDecimalList activity = this.activity;
    int zeroValue = ActivityDeviceSmartConfigDecimalList.ZERO_VALUE;
    Intent intent = new Intent();
    intent.setClass(activity, ActivityDeviceSmartConfigDecimalDetail.class);
    intent.putExtra("device", activity.device);
    intent.putExtra("value", (Serializable) activity.adapter.getData().get(position));
    // The list position is sent as group_id, the same key the edit branch reads to pick the entry
    // it updates.
    intent.putExtra("group_id", position);
    intent.putExtra("tempLimit", activity.tempLimit);
    intent.putExtra("all_weeks", activity.combineWeekBits());
    // 把列表页收到的最大段数传给详情页。
    intent.putExtra("time_config_max_count", activity.getIntent().getIntExtra("time_config_max_count", 8));
    activity.resultLauncherSecond.launch(intent, null);

  }

  @Override
  public final boolean onItemLongClick(BaseQuickAdapter adapter,
                                       View view,
                                       int position) {
    ActivityDeviceSmartConfigDecimalList activity = this.activity;
    int zeroValue = ActivityDeviceSmartConfigDecimalList.ZERO_VALUE;
    PopupMenuBinding binding = PopupMenuBinding.inflateChannelList(LayoutInflater.from(activity));
    BottomSheetColorDialog sheetDialog = new BottomSheetColorDialog(activity);

    DialogHelper.showBindingDialog(binding, sheetDialog);
    // Only the first two menu items are used; the third is hidden before any listener is set.
    binding.thirdItemText.setVisibility(View.GONE);

    binding.firstItemText.setOnClickListener(new DismissClickListener(sheetDialog, 8));
    // The delete listener receives the long-pressed position together with the sheet.
    binding.secondItemText.setOnClickListener(new SwipeDeleteListener(activity, position, sheetDialog));
    // Returning true reports the long press as handled.
    return true;

  }

  @Override
  public final void run() {
    // Kind 0 of SmartConfigDecimalResultConsumer shows this loading indicator; run hides it again.
    this.activity.hideLoading();

  }
}
