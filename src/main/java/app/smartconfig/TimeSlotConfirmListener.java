/*
 * Checks the start and end times chosen in the time-slot popup and stores them as one packed
 * integer in the slot adapter. Each time is the hour picker value times 2 plus the minute picker
 * value, and an end of 0 counts as 48 (24:00). The pair must lie within minValue..maxValue with
 * end after start; otherwise a toast is shown and the popup stays open. The option byte joins the
 * times, and slotIndex -1 appends a slot while any other index replaces that slot.
 */
package app.smartconfig;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;
import com.fenmedex.uehome.R;
import com.wefika.horizontalpicker.HorizontalPicker;

import app.binding2.VariantPanelBinding;
import app.dialog.BottomSheetColorDialog;

public final class TimeSlotConfirmListener implements View.OnClickListener {
    public final BottomSheetColorDialog dialog;
    public final ActivityDeviceSmartConfigDecimalDetail activity;
    public final int minValue;
    public final VariantPanelBinding binding;
    public final int maxValue;
    public final int slotIndex;

    @Override
    public final void onClick(View view) {
        ActivityDeviceSmartConfigDecimalDetail detail = activity;
        VariantPanelBinding bindings = binding;
        int min = minValue;
        int max = maxValue;
        int index = slotIndex;
        BottomSheetColorDialog dlg = dialog;

        int startHour = ((NumberPicker) bindings.detailText).getValue() * 2; // 起始小时
        int startMinute = ((NumberPicker) bindings.extraText).getValue(); // 起始分钟
        int endHour = ((NumberPicker) bindings.titleText).getValue() * 2; // 终止小时
        int endMinute = ((NumberPicker) bindings.subtitleText).getValue(); // 终止分钟
        // Example: hour picker 9 and minute picker 1 give 9 * 2 + 1 = 19.
        int startValue = startHour + startMinute;
        int endValue = endHour + endMinute;
        if (endValue == 0)
            endValue = 48; // 特殊处理该值为48，代表24:00.

        // Range is checked before order, so a slot that is both out of range and reversed gets the
        // conflict message.
        if (startValue < min || endValue > max) {
            Toast toast = Toast.makeText(detail, detail.getString(R.string.text_time_conflict), Toast.LENGTH_SHORT);
            toast.show();
        } else if (endValue <= startValue) {
            Toast toast = Toast.makeText(detail, detail.getString(R.string.msg_smart_set_time_value_limit), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // Option 0 becomes 0xC0 and option n > 0 becomes n + 3. Start 16, end 19 and option 2
            // (giving 5) pack to ((19 << 8 | 16) << 8) | 5 = 1249285.
            int originNew = ((HorizontalPicker) bindings.bottomPanel).getSelectedItem();
            if (originNew == 0)
                originNew = 0xc0;
            else originNew = originNew - 1 + 0x4;

            // 结束时间、起始时间和选项打包为一个整数
            int combinedTime = ((endValue << 8) | startValue) << 8 | originNew;
            if (index == -1) { // 点击添加按钮弹出的新建弹窗进来。与item按钮区分。
                detail.adapter.addData(combinedTime);
            } else {
                detail.adapter.setData(index, combinedTime);
            }

            // The dialog closes only after a valid slot is stored.
            dlg.dismiss();
        }
    }

    public TimeSlotConfirmListener(ActivityDeviceSmartConfigDecimalDetail activity, VariantPanelBinding binding, int minValue, int maxValue, int slotIndex, BottomSheetColorDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.slotIndex = slotIndex;
        this.dialog = dialog;
    }
}
