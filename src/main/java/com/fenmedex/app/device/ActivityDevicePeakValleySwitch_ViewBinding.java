/*
 * Wires an ActivityDevicePeakValleySwitch to its layout: the constructor finds three views by id
 * under source, casts them into the target's fields, and forwards the switch's checked-state
 * changes to target.onCheckedChanged. unbind reverses this at most once.
 */
package com.fenmedex.app.device;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ViewBindUtils;

public class ActivityDevicePeakValleySwitch_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can detach the checked-change listener from the same view it was set on; the
     * target's mSwitchCompat field is nulled separately.
     */
    public View switchCompatView;
    public ActivityDevicePeakValleySwitch target;

    public ActivityDevicePeakValleySwitch_ViewBinding(final ActivityDevicePeakValleySwitch target, View source) {
        this.target = target;
        target.mTextSavePrice = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textSavePrice, "field 'mTextSavePrice'"), R.id.textSavePrice, "field 'mTextSavePrice'", TextView.class);
        View view = ViewBindUtils.findRequiredView(source, R.id.switchCompat, "field 'mSwitchCompat' and method 'onCheckedChanged'");
        target.mSwitchCompat = ViewBindUtils.castView(view, R.id.switchCompat, "field 'mSwitchCompat'", SwitchCompat.class);
        this.switchCompatView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calls through the captured final target parameter, not this.target, so nulling
                // this.target alone would not stop these calls.
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        target.mTextMsgNoETips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textMsgNoETips, "field 'mTextMsgNoETips'"), R.id.textMsgNoETips, "field 'mTextMsgNoETips'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityDevicePeakValleySwitch target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else, so a second unbind call fails at the check above instead of
        // running again.
        this.target = null;
        target.mTextSavePrice = null;
        target.mSwitchCompat = null;
        target.mTextMsgNoETips = null;
        ((CompoundButton) this.switchCompatView).setOnCheckedChangeListener(null);
        this.switchCompatView = null;
    }
}
