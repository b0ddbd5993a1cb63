/*
 * Wires a tab layout and three text views from an inflated layout into the activity's fields, and
 * releases them in unbind(). Each view is found in source by its resource id and cast to the
 * declared widget type. The field names differ from their ids here: mTabLayout comes from
 * R.id.tabLayout and each mText field from a snake_case id, so renaming a field or an id means
 * changing both the lookup and its description string.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.TextView;

import binder.ViewBindUtils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatShowTemp_ViewBinding implements Unbinder {
    public ActivityDeviceThermostatShowTemp target;

    public ActivityDeviceThermostatShowTemp_ViewBinding(ActivityDeviceThermostatShowTemp target, View source) {
        this.target = target;

        target.mTabLayout = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mTextRealTimeTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_real_time_temp, "field 'mTextRealTimeTemp'"), R.id.text_real_time_temp, "field 'mTextRealTimeTemp'", TextView.class);
        target.mTextTodayMax = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_today_max, "field 'mTextTodayMax'"), R.id.text_today_max, "field 'mTextTodayMax'", TextView.class);
        target.mTextYesterdayMax = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_yesterday_max, "field 'mTextYesterdayMax'"), R.id.text_yesterday_max, "field 'mTextYesterdayMax'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the method clear this.target first and still reach the
        // activity to null its four view fields.
        ActivityDeviceThermostatShowTemp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mTextRealTimeTemp = null;
        target.mTextTodayMax = null;
        target.mTextYesterdayMax = null;
    }
}
