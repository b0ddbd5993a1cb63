/*
 * Decides on each launch whether to show a swipeable welcome slideshow or go straight to
 * ActivityAppSettingsGuide, based on a version number stored in preferences. The stored version is
 * read first and then overwritten on every launch, so the slideshow appears at most once per
 * qualifying version. The pages come from a fixed list of drawables, one ImageView each, with a
 * circle indicator following the pager and a done button updated on every page change.
 */
package com.fenmedex.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenmedex.uehome.databinding.ActivityWelcomeBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenmedex.app.ActivityAppSettingsGuide;
import com.fenmedex.app.ClickDispatchListener;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;

import app.electricityprice.listeners.ViewVisibilityRunnable;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewpager.widget.PagerAdapter;

import viewbinding.ViewFinder;

public class WelcomeActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;
    public ActivityWelcomeBinding binding;
    public ViewListPagerAdapter pagerAdapter;
    public final int[] pageImages = new int[]{
            R.drawable.app_welcome_1,
            R.drawable.app_welcome_2,
            R.drawable.app_welcome_3,
            R.drawable.app_welcome_4,
            R.drawable.app_welcome_5
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // This is the current version that stored values are compared against. Raising it while
        // is_important_update is true shows the welcome pages again to existing users.
        int versionCode = 357;

        // Read before the overwrite below, so this still holds the value saved by the previous
        // launch.
        int lastVersionCode = sharedPreferences.getInt("AppVersion", 0);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("AppVersion", versionCode);
        // apply() saves asynchronously. The decision below only uses the value already read, so
        // the timing of the write doesn't matter here.
        editor.apply();

        boolean isNewVersionRun = false;
        if (getResources().getBoolean(R.bool.is_welcome_enabled)) {
            // 0 is the default for a missing key, so a first install shows the slides. For
            // example, a stored 350 against 357 shows them only if is_important_update is true,
            // and a stored 357 never does. With is_welcome_enabled false they are never shown.
            if (0 == lastVersionCode) {
                isNewVersionRun = true;
            } else if (lastVersionCode < versionCode && getResources().getBoolean(R.bool.is_important_update)) {
                isNewVersionRun = true;
            }
        }

        if (!isNewVersionRun) {
            // The skip path fades straight into the settings guide and finishes, so this screen
            // never stays on the back stack.
            Intent intent = new Intent(this, ActivityAppSettingsGuide.class);
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        }

        // 使用沉浸式主题
        setTheme(R.style.AppTheme_FullScreen_Immersion);
        // The immersive theme is set just before inflating, so the layout is created with it.
        View view = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // missingId follows the current lookup, so the exception at the end names the first
        // required view that is absent.
        int missingId = R.id.buttonDone;
        Button buttonDone = (Button) ViewFinder.findChildViewById(view, R.id.buttonDone);
        if (buttonDone != null) {
            missingId = R.id.indicator;
            CircleIndicator indicator = (CircleIndicator) ViewFinder.findChildViewById(view, R.id.indicator);
            if (indicator != null) {
                missingId = R.id.viewPager;
                ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.viewPager);
                if (viewPager != null) {
                    binding = new ActivityWelcomeBinding((FrameLayout) view, buttonDone, indicator, viewPager);
                    setContentView(binding.getRoot());

                    List<View> views = new ArrayList<>();
                    // One center-cropped ImageView per drawable, so the five entries give five
                    // pages.
                    for (int image : pageImages) {
                        ImageView imageView = new ImageView(this);
                        imageView.setImageResource(image);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        views.add(imageView);
                    }

                    pagerAdapter = new ViewListPagerAdapter(views);
                    ((ViewPager) binding.viewPager).setAdapter(pagerAdapter);
                    ((CircleIndicator) binding.indicator).setViewPager((ViewPager) binding.viewPager);
                    // Registering the indicator's observer keeps its dots in step with any later
                    // change to the page count.
                    pagerAdapter.registerDataSetObserver(((CircleIndicator) binding.indicator).getDataSetObserver());

                    ((Button) binding.buttonDone).setOnClickListener(new ClickDispatchListener(this));

                    // 翻到最后一页时切换DONE按钮状态
                    ((ViewPager) binding.viewPager).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // position is zero-based, so with five pages the last one is position
                            // 4. The done button's update is posted to the next animation frame,
                            // with true on that page and false on every other page.
                            if (position + 1 == pagerAdapter.getCount()) {
                                View done = (Button) binding.buttonDone;
                                done.postOnAnimation(new ViewVisibilityRunnable(done, true));
                            } else {
                                View done = (Button) binding.buttonDone;
                                done.postOnAnimation(new ViewVisibilityRunnable(done, false));
                            }
                        }
                    });
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Serves a fixed list of prebuilt views. Each view object is its own page key, which is why
     * isViewFromObject compares identity.
     */
    public static class ViewListPagerAdapter extends PagerAdapter {
        public final List<View> views;

        public ViewListPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // The same view instance is added again whenever its page returns. destroyItem must
            // detach it first, or addView would fail because the view already has a parent.
            container.addView(view, 0, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Looks the view up by position, which matches the instance added in instantiateItem.
            container.removeView(views.get(position));
        }
    }
}
