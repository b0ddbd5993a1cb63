/*
 * Puts the inflated menu's root view into the bottom sheet dialog as its content, then shows the
 * dialog on screen.
 */
package app.timer.detail;

import app.binding2.PopupMenuBinding;
import app.dialog.BottomSheetColorDialog;

public final class DialogHelper {

    // 将布局设置到对话框并显示
    public static void showBindingDialog(PopupMenuBinding popupMenuBinding, BottomSheetColorDialog bottomSheetColorDialog) {
        bottomSheetColorDialog.setContentView(popupMenuBinding.getRoot());
        bottomSheetColorDialog.show();
    }
}
