/*
 * Handles the action buttons of the smart-config detail screen, chosen by the action code: 0 goes
 * back, 1 checks and starts saving, and any other value opens the popup for a new time slot.
 * Saving requires at least one weekday bit in smartCfgValue and a non-empty slot list. It then
 * requests the device config and hands the reply to SmartConfigConsumer step 2 and any error to
 * step 3. Adding a slot is refused at maxTimeConfigCount or when the last slot already ends at
 * 24:00.
 */
package app.smartconfig;

import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.core.Single;
import app.api.request.DeviceApi;
import app.dialog.SnackbarHelper;

import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityDeviceSmartConfigDecimalDetail activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                ActivityDeviceSmartConfigDecimalDetail detail = activity;
                int smartCfgValue = detail.smartCfgValue;
                // Bits 0–6 of smartCfgValue are the weekday flags; for example, 5 (binary 101)
                // sets days 0 and 2.
                boolean[] week = new boolean[7];
                for (int i = 0; i < 7; i++)
                    week[i] = ((smartCfgValue >> i) & 1) != 0;

                // Any set flag allows saving, which amounts to (smartCfgValue & 0x7F) != 0.
                boolean select = false;
                for (boolean b : week) {
                    if (b) {
                        select = true;
                        break;
                    }
                }

                if (!select)    // 周配置为空
                    SnackbarHelper.showInActivity(detail, detail.getString(R.string.msg_smart_week_no_set));
                else if (detail.adapter.getData().size() < 1) // 时间段内容为空
                    SnackbarHelper.showInActivity(detail, detail.getString(R.string.text_timer_no_config));
                else {
                    ObjectNode param = JsonUtils.newObjectNode();
                    param.put("smart_cfg_index", 0);
                    param.put("p_w", detail.device.remark);

                    // bindUntilDestroy ties the subscription to the activity, so it is disposed
                    // when the screen is destroyed.
                    Single request = DeviceApi.getConfig(detail.device.name, param);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) detail.bindUntilDestroy())
                            .apply(Objects.requireNonNull(request)))
                            .subscribe(new SmartConfigConsumer(detail, 2), new SmartConfigConsumer(detail,3));
                }
                break;
            default:
                ActivityDeviceSmartConfigDecimalDetail page = activity;
                int initialCount = page.adapter.getData().size();
                if (initialCount >= page.maxTimeConfigCount) {
                    // 已达到最大数量
                    SnackbarHelper.showInActivity(page, activity.getString(R.string.text_count_up_to_limit));
                    return;
                }

                if (initialCount > 0) {
                    // Slots are packed as end << 16 | start << 8 | option, so bits 16–23 hold the
                    // end; 48 stands for 24:00, leaving no later time to add.
                    int endTime = page.adapter.getData().get(initialCount - 1);
                    // 检查末尾时间为24:00
                    if (((endTime >> 16) & 0xFF) == 48) {
                        SnackbarHelper.showInActivity(page, activity.getString(R.string.msg_smart_no_time_frame));
                        return;
                    }
                }
                // -1 is the index TimeSlotConfirmListener treats as a new slot rather than an
                // edit.
                page.showTimePopup(-1);
                break;
        }
    }

    public ActionClickListener(ActivityDeviceSmartConfigDecimalDetail activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
