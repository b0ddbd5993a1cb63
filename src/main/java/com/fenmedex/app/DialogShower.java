/*
 * Puts the number picker binding's root view into the bottom-sheet dialog as its content, then
 * shows it.
 */
package com.fenmedex.app;

import com.google.android.material.datepicker.NumberPickerBinding;

import app.dialog.BottomSheetColorDialog;

public final class DialogShower {


    public static void showDialog(NumberPickerBinding numberPickerBinding, BottomSheetColorDialog colorDialog) {
        colorDialog.setContentView(numberPickerBinding.getRoot());
        colorDialog.show();
    }

}
