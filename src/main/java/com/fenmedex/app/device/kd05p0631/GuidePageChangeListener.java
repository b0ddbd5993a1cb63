/*
 * Keeps a setup guide's footer in step with its ViewPager: each page selection enables the primary
 * button only on the last page and labels the current step, while the two scroll callbacks do
 * nothing.
 */
package com.fenmedex.app.device.kd05p0631;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;

public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    public final ActivityDeviceThermostatKD05P0631SubdevGuide guide;

    public GuidePageChangeListener(ActivityDeviceThermostatKD05P0631SubdevGuide guideActivity) {
        this.guide = guideActivity;
    }

    @Override
    public void onPageSelected(int position) {

        // Positions are zero-based, so with three pages position 2 gives step 3, which equals
        // getCount(), enables the button and sets the label to 第3步.
        final int step = position + 1;

        // 只有最后一步才允许点击按钮
        if (step == guide.pagerAdapter.getCount()) {
            ((MaterialButton) guide.binding.primaryView).setEnabled(true);
        } else {
            ((MaterialButton) guide.binding.primaryView).setEnabled(false);
        }

        ((TextView) guide.binding.tertiaryView).setText(String.format(Locale.getDefault(), "第%d步", step));
    }

    @Override
    public void onPageScrolled(int i, float v, int offsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
