/*
 * Handles taps and long presses on time-slot rows of the smart-config detail screen. A tap opens
 * the time popup to edit the slot at that position. A long press shows a bottom-sheet menu with
 * its third entry hidden. The first entry gets a DismissClickListener for the dialog, and the
 * second gets a SwipeDeleteListener for the pressed position.
 */
package app.smartconfig;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.SwipeDeleteListener;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;

import app.binding2.PopupMenuBinding;
import app.device.listener.DismissClickListener;
import app.dialog.BottomSheetColorDialog;
import app.timer.detail.DialogHelper;

public final class ItemClickHandler implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public final ActivityDeviceSmartConfigDecimalDetail activity;
    public ItemClickHandler(ActivityDeviceSmartConfigDecimalDetail activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityDeviceSmartConfigDecimalDetail detail = activity;
        // The adapter position doubles as the slot index, which TimeSlotConfirmListener later uses
        // to replace that slot.
        detail.showTimePopup(position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityDeviceSmartConfigDecimalDetail detail = activity;
        PopupMenuBinding bindings = PopupMenuBinding.inflateChannelList(LayoutInflater.from(detail));
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(detail);
        DialogHelper.showBindingDialog(bindings, dialog);

        bindings.thirdItemText.setVisibility(View.GONE);
        bindings.firstItemText.setOnClickListener(new DismissClickListener(dialog, 7));
        // position is captured now, so the menu acts on the row that was long-pressed.
        bindings.secondItemText.setOnClickListener(new SwipeDeleteListener(detail, position, dialog));
        // Returns true, so the long press is reported as consumed.
        return true;
    }
}
