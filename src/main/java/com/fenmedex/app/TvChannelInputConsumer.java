/*
 * Rx consumer for the TV or set-top-box channel configuration screen, with the branch chosen by
 * kind. Kind 0 handles after-text-change events of the channel field and strips a leading zero,
 * kind 1 closes the screen once a JSON result arrives, and any other kind shows the error's
 * localized message in a snackbar.
 */
package com.fenmedex.app;

import android.text.Editable;
import android.widget.EditText;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import org.json.JSONObject;

public final class TvChannelInputConsumer implements Consumer {

    public final int kind;
    public final ActivityDeviceAirConditionerSocketTVOrStbConfigChannel activity;

    public TvChannelInputConsumer(ActivityDeviceAirConditionerSocketTVOrStbConfigChannel activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                ActivityDeviceAirConditionerSocketTVOrStbConfigChannel t = activity;
                TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) result;

                Editable editable = event.getEditable();
                if (editable != null) {
                    String s = editable.toString().trim();
                    // 输入的第一个字符是 0 的情况下就把 0 去掉
                    if (s.startsWith("0") && s.length() > 1) {
                        // Only one zero is removed per event, but setText raises a new change
                        // event, so "007" becomes "07" and then "7" over successive passes; a lone
                        // "0" stays because its length is 1.
                        s = s.substring(1);
                        ((EditText) t.binding.secondaryView).setText(s);
                        ((EditText) t.binding.secondaryView).setSelection(s.length());
                    }
                }
                break;
            }
            case 1: {
                JSONObject data = (JSONObject) result;
                activity.finish();
                break;
            }
            default: {
                ActivityDeviceAirConditionerSocketTVOrStbConfigChannel t = activity;
                Throwable error = (Throwable) result;

                SnackbarHelper.showInActivity(t, error.getLocalizedMessage());
                break;
            }
        }
    }
}
