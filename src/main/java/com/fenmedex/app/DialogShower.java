package com.fenmedex.app;

import com.google.android.material.datepicker.c_2;

import app.dialog.BottomSheetColorDialog;

public final class DialogShower {


    /**
     * The binding's view is set as the dialog content before the dialog is shown.
     */
    public static void showDialog(c_2 numberPickerBinding, BottomSheetColorDialog colorDialog) {
        colorDialog.setContentView(numberPickerBinding.a());
        colorDialog.show();
    }

}
