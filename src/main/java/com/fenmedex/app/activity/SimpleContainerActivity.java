/*
 * Generic host that shows any fragment class named in its launching intent, with an optional
 * title, subtitle and light toolbar theme. createIntent packs the class, its argument bundle and a
 * resolved title. onCreate reads them back and adds the fragment only on first creation, leaving
 * restoration to the fragment manager. A fragment that implements Condition can veto the back
 * press.
 */
package com.fenmedex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenmedex.uehome.R;

import java.util.Objects;

import app.base.BaseActivity;
import app.base.Condition;

public class SimpleContainerActivity extends BaseActivity {

    /**
     * The title is resolved here from the resource ID, so the activity receives plain text. This
     * helper does not set subtitle or is_light_toolbar; callers must add those to the intent
     * themselves.
     */
    public static Intent createIntent(Context ctx, Class<? extends Fragment> cls, Bundle args, int titleResId) {
        String title = ctx.getString(titleResId);
        Intent intent = new Intent(ctx, SimpleContainerActivity.class);
        intent.putExtra("class", cls);
        intent.putExtra("args", args);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment instanceof Condition) {
            // An unsatisfied Condition swallows the back press entirely. Fragments that don't
            // implement Condition never block it.
            if (!((Condition) fragment).isSatisfied()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用浅色标题栏
        boolean isLightToolbar = getIntent().getBooleanExtra("is_light_toolbar", false);
        if (isLightToolbar) {
            // setTheme has to run before setContentView, so the inflated layout picks up the light
            // toolbar style.
            setTheme(R.style.AppTheme_LightToolbar);
        }
        setContentView(R.layout.activity_simple_container);

        // 透明状态栏
        if (!isLightToolbar) {
            // Only the default theme gets the transparent, drawn-behind status bar; the light
            // toolbar keeps the normal one.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getToolbar().setFitsSystemWindows(true);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // 通过intent读取需要显示的Fragment
        Class<?> clazz = (Class<?>) getIntent().getSerializableExtra("class");
        Bundle args = getIntent().getBundleExtra("args");
        String title = getIntent().getStringExtra("title");
        String subtitle = getIntent().getStringExtra("subtitle");

        // 设置标题栏
        if (title != null) {
            setTitle(title);
        }

        if (subtitle != null) {
            getToolbar().setSubtitle(subtitle);
        }

        // 利用 FragmentManager 填充容器
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction trx = fm.beginTransaction();
            // requireNonNull makes a missing class extra fail on first creation. On recreation
            // this block is skipped and the restored fragment keeps its own arguments.
            String tag = Objects.requireNonNull(clazz).getName();
            trx.replace(R.id.content, (Class) clazz, args, tag);
            trx.commit();
        }
    }
}
