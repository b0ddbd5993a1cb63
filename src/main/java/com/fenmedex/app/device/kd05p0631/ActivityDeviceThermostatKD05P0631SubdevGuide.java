/*
 * Shows a three-step paged walkthrough for starting pairing on a sub-device, with a search button
 * below it. onCreate binds the outer layout, then builds three tip pages from one shared tip
 * layout, filling each from parallel text, sub-text and drawable arrays at the same index. The
 * pages go into a GuidePagerAdapter shared by the ViewPager and the CircleIndicator. A page-change
 * listener is attached after the step label is set to the first step.
 */
package com.fenmedex.app.device.kd05p0631;

import viewbinding.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseDeviceActivity;

import app.binding2.DialogTimePickerBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.uehome.R;

import com.jaeger.library.StatusBarUtil;
import androidx.viewpager.widget.PagerAdapter;
import app.device.thermostat.ThermostatClickListener;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ActivityDeviceThermostatKD05P0631SubdevGuide extends BaseDeviceActivity {

    public GuidePagerAdapter pagerAdapter;
    /**
     * Binding whose primaryView, secondaryView, tertiaryView and quaternaryView slots hold the
     * search button, indicator, step text and pager, in the order passed to its constructor.
     */
    public DialogTimePickerBinding binding;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd05p0631_subdev_guide, null, false);
        // viewId names the view being looked up, so the exception at the end reports the first one
        // missing.
        int viewId = R.id.button_search;
        MaterialButton buttonSearch = (MaterialButton) ViewFinder.findChildViewById(view, R.id.button_search);
        if (buttonSearch != null) {
            viewId = R.id.indicator;
            CircleIndicator indicator = (CircleIndicator) ViewFinder.findChildViewById(view, R.id.indicator);
            if (indicator != null) {
                viewId = R.id.text_step;
                TextView textStep = (TextView) ViewFinder.findChildViewById(view, R.id.text_step);
                if (textStep != null) {
                    viewId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        viewId = R.id.view_pager;
                        ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null) {
                            // Reached only when all five outer views exist.
                            setContentView((binding = new DialogTimePickerBinding((LinearLayout) view, buttonSearch,
                                    indicator, textStep, toolbar, viewPager)).getRootLayout());

                            ((MaterialButton) binding.primaryView).setOnClickListener(new ThermostatClickListener(this));

                            // mainText, subText and id are parallel: entry i of each fills page i,
                            // so all three must keep the same length as the loop bound of 3. An
                            // empty sub-text leaves the second line blank.
                            String[] mainText = new String[]{
                                    "将设备通电，绿灯慢闪",
                                    "长按按钮5秒，启动对码",
                                    "绿灯快闪，等待对码\n有效对码时间60秒"
                            }, subText = new String[]{
                                    "",
                                    "",
                                    "对码失败或超时请重试"
                            };

                            Integer[] id = new Integer[]{
                                    R.drawable.kd05p0631_image_config_boot_0,
                                    R.drawable.kd05p0631_image_config_boot_1,
                                    R.drawable.kd05p0631_image_config_boot_2
                            };

                            List<View> views = new ArrayList<>();
                            // Each pass inflates a new tips layout so every page owns its own view
                            // tree. The pager later adds and removes these same instances.
                            for (int i = 0; i < 3; i++) {

                                View tipsView = LayoutInflater.from(this)
                                        .inflate(R.layout.view_infrared_gateway_config_tips, null, false);
                                // Uses the same missing-view pattern as the outer layout.
                                // tipsViewId is kept separate, so the outer viewId is left
                                // untouched.
                                int tipsViewId = R.id.image_center;
                                ImageView imageCenter = (ImageView) ViewFinder.findChildViewById(tipsView, R.id.image_center);
                                if (imageCenter != null) {
                                    tipsViewId = R.id.text_msg;
                                    TextView textMsg = (TextView) ViewFinder.findChildViewById(tipsView, R.id.text_msg);
                                    if (textMsg != null) {
                                        tipsViewId = R.id.text_msg2;
                                        TextView textMsg2 = (TextView) ViewFinder.findChildViewById(tipsView, R.id.text_msg2);
                                        if (textMsg2 != null) {
                                            // The tips layout's root itself becomes the page view.
                                            ConstraintLayout tipsRoot = (ConstraintLayout) tipsView;

                                            textMsg.setText(mainText[i]);
                                            textMsg2.setText(subText[i]);
                                            // Glide loads the drawable resource by ID into the
                                            // centre image, tied to this activity's lifecycle.
                                            Glide.with(this).load(id[i]).into(imageCenter);

                                            views.add(tipsRoot);
                                            // continue skips the throw below; falling through to
                                            // it means one of the three tip views was missing.
                                            continue;
                                        }
                                    }
                                }
                                String resourceName = tipsView.getResources().getResourceName(tipsViewId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }

                            // The adapter keeps this same list, so pages are built once here and
                            // never re-inflated.
                            pagerAdapter = new GuidePagerAdapter(views);
                            ((ViewPager) binding.quaternaryView).setAdapter(pagerAdapter);
                            ((CircleIndicator) binding.secondaryView).setViewPager((ViewPager) binding.quaternaryView);
                            // Registering the indicator's observer keeps its dot count in step
                            // whenever the adapter reports a data change.
                            pagerAdapter.registerDataSetObserver(((CircleIndicator) binding.secondaryView).getDataSetObserver());

                            ((TextView) binding.tertiaryView).setText("第1步");
                            ((ViewPager) binding.quaternaryView).addOnPageChangeListener(new GuidePageChangeListener(this));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Serves a fixed list of prebuilt views, using each page's view itself as its key object.
     */
    public static class GuidePagerAdapter extends PagerAdapter {

        public final List<View> views;

        public GuidePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the view itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view for the position, which is the same instance as the key
            // object.
            container.removeView(views.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            // Adds the page at child index 0 with full-size layout params, then returns it so
            // isViewFromObject can match it.
            container.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
