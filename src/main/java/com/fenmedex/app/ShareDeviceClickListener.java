/*
 * Handles three actions of the add-shared-device screen, chosen by a mode fixed at construction.
 * Mode 0 opens a dialog for typing a share code, mode 1 asks the system for an image to read a QR
 * code from, and any other mode closes the activity.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.uehome.R;

public final class ShareDeviceClickListener implements View.OnClickListener {

    // Click listeners of ActivityAddShareDeviceQRCode, selected by mode.
    public final int mode;
    public final ActivityAddShareDeviceQRCode owner;

    public ShareDeviceClickListener(ActivityAddShareDeviceQRCode activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                showInputCodeDialog(owner);
                break;
            case 1:
                pickQrCodeImage(owner);
                break;
            default:
                goBack(owner);
                break;
        }
    }

    private static void showInputCodeDialog(ActivityAddShareDeviceQRCode activity) {
        AlertDialog.Builder materialAlertDialogBuilder = new AlertDialog.Builder(activity);
        // The layout is inflated without a parent because the dialog becomes its container through
        // setView.
        View inputCodeView = View.inflate(activity, R.layout.share_device_input_code, null);
        EditText inputCodeEditText = inputCodeView.findViewById(R.id.inputCodeEditText);
        Button inputCommitButton = inputCodeView.findViewById(R.id.inputCommitButton);
        // init
        inputCommitButton.setEnabled(false);
        // listen input
        inputCodeEditText.addTextChangedListener(new InputCodeTextWatcher(activity, inputCommitButton));
        materialAlertDialogBuilder.setView(inputCodeView);
        AlertDialog dialog = materialAlertDialogBuilder.create();
        dialog.show();
        // The commit listener is attached after create because ModeSelectListener needs the dialog
        // it will act on. The button starts disabled and is handed to InputCodeTextWatcher, which
        // receives the typing.
        inputCommitButton.setOnClickListener(new ModeSelectListener(activity, inputCodeEditText, dialog));
    }

    private static void pickQrCodeImage(ActivityAddShareDeviceQRCode activity) {
        Intent galleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        // Request code 1 lets the activity's result handling tell this image pick apart from other
        // results. ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be
        // opened as streams.
        activity.startActivityForResult(galleryIntent, 1);
    }

    private static void goBack(ActivityAddShareDeviceQRCode activity) {
        activity.finish();
    }
}
