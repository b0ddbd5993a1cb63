/*
 * Updates a temperature label each time a NumberPicker value changes, using one of two formats
 * chosen by kind.
 */
package com.fenmedex.app;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmedex.uehome.R;

import java.util.Locale;

/**
 * 封装选择器数值变化的回调；
 * 根据 kind 区分不同{@link NumberPicker}的处理方式；
 */
public final class PickerValueListener implements NumberPicker.OnValueChangeListener {

    public final int kind;

    public final Object target;

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (kind) {
            case 0: {
                ActivityAppParameterSeting me = (ActivityAppParameterSeting) target;
                // The picker value is offset by 16 before formatting, so value 0 shows 16 and
                // value 10 shows 26.
                me.popupTempText.setText(me.getString(R.string.text_transform_int_temperature, newVal + 16));
                break;
            }

            case 1: {
                TextView tempText = (TextView) target;
                // Shows the raw value with a ℃ suffix in the default locale; for example, 25 shows
                // "25℃".
                tempText.setText(String.format(Locale.getDefault(), "%d℃", newVal));
                break;
            }

            default:
                break;
        }
    }

    public PickerValueListener(ActivityAppParameterSeting me) {
        this.kind = 0;
        this.target = me;
    }

    public PickerValueListener(TextView tempText) {
        kind = 1;
        target = tempText;
    }
}
