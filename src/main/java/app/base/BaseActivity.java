/*
 * Gives every screen the same toolbar, loading and lifecycle handling. Each of the three
 * setContentView overloads calls initToolbar, which finds the view with id toolbar and installs it
 * as the support action bar; subclasses only inflate a layout and may override the setupToolbar,
 * showTitle and showHomeAsUp hooks. Loading feedback goes through ProgressTask on the UI thread,
 * and Rx streams can be tied to the activity lifecycle through AutoDispose. The activity is locked
 * to portrait, keeps getIntent current when a new intent arrives, and treats the toolbar home
 * button as back.
 */
package app.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.fenmedex.app.ActivityAppLoginPhone;
import com.fenmedex.app.ActivityDeviceGroupSetTimer;
import com.fenmedex.uehome.R;

import util.LifecycleBinder;
import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base activity with toolbar setup and shared helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set by initToolbar after each setContentView; it is null before that, or when the layout has
     * no view with that id.
     */
    public Toolbar toolbar;

    /**
     * Throws a RuntimeException rather than returning null, so callers can use the result without
     * a null check.
     */
    public Toolbar getToolbar() {
        if (toolbar == null) {
            throw new RuntimeException("Toolbar\u4e0d\u5b58\u5728\u6216\u8005id\u4e0d\u4e3a'@+id/toolbar'");
        }
        return toolbar;
    }

    /**
     * Read once, by initToolbar; the phone login screen is the only one shown without an up arrow.
     */
    public boolean showHomeAsUp() {
        return !(this instanceof ActivityAppLoginPhone);
    }

    public com.kaopiz.kprogresshud.KProgressHUD progressHud;

    /**
     * AutoDispose's lifecycle scope disposes a stream at the event that pairs with the one it was
     * subscribed in, for example ON_START with ON_STOP, while bindUntilDestroy always passes
     * ON_DESTROY.
     */
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(this);
        return AutoDispose.autoDisposable(scopeProvider);
    }

    public <T> AutoDisposeConverter<T> bindUntilDestroy() {
        return LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_DESTROY);
    }

    public boolean showTitle() {
        return !(this instanceof ActivityDeviceGroupSetTimer);
    }

    /**
     * Posts the same ProgressTask mode as onRequestFinished; runOnUiThread lets worker threads
     * call it.
     */
    public void hideLoading() {
        runOnUiThread(new ProgressTask(this, 1));
    }

    public void showLoading() {
        runOnUiThread(new ProgressTask(this, 0));
    }

    /**
     * Runs when a request is subscribed: the progress shows until onRequestFinished.
     */
    public void onRequestStarted() {
        runOnUiThread(new ProgressTask(this, 0));
    }

    /**
     * Runs when a request ends, whether it succeeded, failed or was disposed: the progress goes.
     */
    public void onRequestFinished() {
        runOnUiThread(new ProgressTask(this, 1));
    }

    public void setupToolbar() {
    }

    /**
     * setupToolbar runs before setSupportActionBar, so a subclass can change the toolbar before
     * the action bar takes it over; the null check covers themes that create no action bar.
     */
    public final void initToolbar() {
        this.toolbar = findViewById(R.id.toolbar);
        setupToolbar();

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(showTitle());
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp());
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also copies the title into the toolbar; before setContentView the toolbar is null and
        // only the window title changes.
        super.setTitle(title);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        // The HUD is dismissed and the reference cleared before super.onDestroy, so its dialog is
        // not left tied to a destroyed activity.
        if (progressHud != null) {
            progressHud.dismiss();
            progressHud = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent that first started the
        // activity.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Calling initToolbar after super means the toolbar lookup always runs on a layout that is
        // already in place.
        super.setContentView(layoutResID);
        initToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolbar();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (toolbar != null) {
            toolbar.setTitle(titleId);
        }
    }
}
