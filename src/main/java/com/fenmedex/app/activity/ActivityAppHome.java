/*
 * Home screen that hosts two tabs in one fragment container, chosen with a bottom navigation bar.
 * onCreate inflates the layout, handles any deep link left in DeepLinkHandler, and watches the
 * current user until the activity is destroyed. It also opens the device tab on a fresh start,
 * tags crash reports with the user id and sends that id to the "message_mgr" service's
 * "set_user_info" call. switchFragment keeps a single instance of each tab's fragment, tagged with
 * its class name, and hides or shows those fragments instead of replacing them. onPostCreate
 * starts an update check.
 */
package com.fenmedex.app.activity;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.orhanobut.logger.Logger;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.uehome.R;
import com.tencent.bugly.crashreport.CrashReport;

import ui.DeviceCenterFragment;

import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

import java.util.Objects;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.api.request.LangUserParams;
import app.base.BaseActivity;
import app.device.AccountCenterFragment;
import app.deeplink.DeepLinkHandler;
import app.net.JsonRpcClient;
import com.google.android.material.navigation.NavigationBarView;
import com.jaeger.library.StatusBarUtil;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

import binding.ActivityAppHomeBinding;

import io.reactivex.rxjava3.core.Single;

import com.fenmedex.app.ResponseConsumer2;

public class ActivityAppHome extends BaseActivity implements NavigationBarView.OnItemSelectedListener {

    public static final int DEFAULT_FLAGS = 0;

    public ActivityAppHomeBinding binding;

    @Override
    public void setupToolbar() {
        // The status bar is made translucent with alpha 0, and no view is offset below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());

        // The pending URI is cleared after it is handled, so neither this method nor onNewIntent
        // handles the same link twice.
        if (DeepLinkHandler.lastUri != null) {
            DeepLinkHandler.handleDeepLink(this, DeepLinkHandler.lastUri);
            DeepLinkHandler.lastUri = null;
        }

        ((BottomNavigationView) binding.secondChild).setOnItemSelectedListener(this);
        // Subscribed without consumers, so only the request's side effects matter; the
        // bindUntilDestroy converter disposes it when the activity is destroyed.
        Single userRequest = UserRegistry.getCurrentUser().observeUser();
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(userRequest)).subscribe();
        // The listener is set first, so selecting the item here calls onNavigationItemSelected and
        // adds the device fragment; after recreation, the restored state already holds the
        // fragments and the selection.
        if (savedInstanceState == null) {
            ((BottomNavigationView) binding.secondChild).setSelectedItemId(R.id.navigation_device);
        }

        // 崩溃日志关联当前用户ID
        String userKey = UserAuthStore.InstanceHolder.instance.getUserId();
        CrashReport.setUserId(userKey);

        // The request body is built from the current user id that is also passed to CrashReport
        // above.
        JSONObject params = new JSONObject(new LangUserParams(userKey));
        // Success and error go to the shared ResponseConsumer2 handlers, and the subscription is
        // disposed on destroy like the user request.
        Single registerRequest = JsonRpcClient.defaultClient.callRpcWithJson("message_mgr", "set_user_info",
                params);
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(registerRequest))
                .subscribe(ResponseConsumer2.SERVER_REGISTER_JSON, ResponseConsumer2.SERVER_REGISTER_ERROR);

    }

    // Inflates the layout and fails if a required view is missing
    private ActivityAppHomeBinding inflateBinding() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_home, null, false);
        int missingId = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment_container);
        if (fragmentContainer != null) {
            missingId = R.id.navigation;
            BottomNavigationView navigation = (BottomNavigationView) ViewFinder.findChildViewById(view, R.id.navigation);
            if (navigation != null) {
                // missingId is moved forward before each lookup, so the exception below names
                // fragment_container or navigation, whichever is found missing first.
                return new ActivityAppHomeBinding((LinearLayout) view, fragmentContainer, navigation);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An activity that is already running gets later deep links here instead of in onCreate,
        // so it handles them the same way.
        if (DeepLinkHandler.lastUri != null) {
            DeepLinkHandler.handleDeepLink(this, DeepLinkHandler.lastUri);
            DeepLinkHandler.lastUri = null;
        }
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(false) succeeds only when this activity is the task root. When it returns
        // false, super.onBackPressed() runs instead.
        if (!this.moveTaskToBack(false))
            super.onBackPressed();
    }

    public final boolean switchFragment(Class<? extends Fragment> cls) {
        FragmentManager manager = getSupportFragmentManager();

        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();

        // Hide all
        for (Fragment f : manager.getFragments()) {
            // Every fragment is hidden, whichever tab it belongs to, so only the fragment shown or
            // added below is left visible.
            transaction.hide(f);
        }

        // Find exists or Instance
        Fragment show = manager.findFragmentByTag(cls.getName());
        if (show == null) {
            transaction.add(R.id.fragment_container, cls, null, cls.getName());
        } else {
            transaction.show(show);
        }

        // commit runs the transaction later, not at once; the method always returns true, which
        // lets the navigation bar mark the tapped item as selected.
        transaction.commit();
        return true;
    }

    /**
     * The devices tab shows the device list; every other tab shows the account page.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_device) {
            return switchFragment(app.device.DeviceCenterFragment.class);
        }
        return switchFragment(AccountCenterFragment.class);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This fragment comes from the ui package and is created only so that its path field can
        // be read for the log line below; it is never added to the screen.
        DeviceCenterFragment deviceCenterFragment = new DeviceCenterFragment(this);
        // Checks for a new app version off the main thread, with the app-wide update settings.
        UpdateBuilder.create().check();
        String path = (String) deviceCenterFragment.path;
        Logger.d("检查更新: " + path);
    }

}
