/*
 * Records a radio choice on the fragment, refreshes the fragment's buttons, then closes the bottom
 * sheet that holds the group.
 */
package com.fenmedex.app;

import android.widget.RadioGroup;

import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;

public final class RadioModeListener implements RadioGroup.OnCheckedChangeListener {
    
    public final WifiConfigFragment fragment;
    public final BottomSheetColorDialog dialog;
    
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        WifiConfigFragment fragment = this.fragment;
        BottomSheetColorDialog dialog = this.dialog;
        // The AP radio gives mode 1, and every other checked id gives 0. The mode is set before
        // updateButtons so the buttons see the new value.
        fragment.mode = checkedId == R.id.radio_ap_config ? 1 : 0;
        fragment.updateButtons();
        dialog.dismiss();
    }
    
    public RadioModeListener(WifiConfigFragment fragment, BottomSheetColorDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
