/*
 * Material bottom-sheet dialog that opens fully expanded, cannot be hidden by dragging, and lets
 * callers recolor the sheet. Both methods find the sheet container by the library's
 * design_bottom_sheet id and do nothing when it is not found.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenmedex.uehome.R;

public class BottomSheetColorDialog extends BottomSheetDialog {
    public BottomSheetColorDialog(Context context) {
        super(context);
    }

    /**
     * Sets both the background and a tint of the same color. It only has an effect once the
     * dialog's sheet exists; before that the lookup can give null and nothing changes.
     */
    public void setSheetBackgroundColor(int color) {
        FrameLayout bottomSheet = (FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(color);
            bottomSheet.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 默认以展开状态显示
        FrameLayout bottomSheet = (FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // STATE_EXPANDED opens the sheet at full height instead of the collapsed peek height.
            // setHideable(false) keeps a downward drag from hiding it.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
        }
    }
}
