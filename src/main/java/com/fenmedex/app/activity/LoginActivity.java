/*
 * Login screen that hands off to the home screen, logs in silently as a guest, or shows a
 * configurable set of login buttons. onCreate binds the required views and checks for a stored
 * session first. Only when there is no session does it attach click handlers, preload the banner
 * image and show an optional message from the launching intent. Resource booleans then choose
 * between the automatic guest path, which runs loginByUuid and returns, and the visible button
 * layout with a launcher registered for phone login.
 */
package com.fenmedex.app.activity;

import autodispose2.SingleSubscribeProxy;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.TaskResultConsumer;
import com.fenmedex.app.user.GuestUser;
import com.fenmedex.app.user.PhoneUser;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.uehome.R;

import java.util.AbstractMap;
import java.util.Objects;

import app.action.ActionDispatcher;

import app.banner.BannerUrls;

import app.base.BaseActivity;
import app.base.CountryNames;

import app.dialog.SnackbarHelper;



import app.binding2.VariantPanelBinding;

import app.electricityprice.listeners.LoginActionListener;
import app.electricityprice.listeners.LoginResultConsumer;

import io.reactivex.rxjava3.core.Single;


import app.device.RpcResponseMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.jaeger.library.StatusBarUtil;



import viewbinding.ViewFinder;

public class LoginActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public VariantPanelBinding binding;
    public CountryNames optionsHolder;


    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }


    /**
     * finish() right after startActivity removes the login screen from the back stack, so Back
     * from home won't come here. smooth swaps the default transition for a fade.
     */
    public final void goHome(boolean smooth) {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, ActivityAppHome.class);
        LoginActivity.this.startActivity(intent);
        LoginActivity.this.finish();
        if (smooth) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }

    /**
     * Logs in as a guest using a device identifier that is created once and then reused from
     * preferences under the UUID key.
     */
    public final void loginByUuid() {
        GuestUser guestUser = UserRegistry.getUser(GuestUser.class);
        // Fails fast if the registry has no guest user, before any preference is written.
        Objects.requireNonNull(guestUser);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default is an empty string, so requireNonNull only guards a stored null. An empty
        // value means no identifier has been made yet.
        String uuid = Objects.requireNonNull(sharedPreferences.getString("UUID", ""));

        // Both branches wrap the identifier in Single.just. The chain below flatMaps it into the
        // guest login call and passes a success to the guest user's consumer. It then moves the
        // success and error callbacks to the main thread, and bindUntilDestroy disposes the
        // subscription when the activity is destroyed. LoginResultConsumer codes 0, 1 and 2 are
        // attached to subscribe, success and error respectively.
        Single request;
        if (!TextUtils.isEmpty(uuid)) {
            request = Single.just(uuid);
        } else {
            String t = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Build properties and the device ID setting are concatenated with no separator. The
            // result is Base64-encoded URL-safe, without padding or line breaks, so it forms a
            // single token.
            String fingerPrint = Build.MANUFACTURER + Build.MODEL + Build.BOARD + Build.HARDWARE + t;

            uuid = Base64.encodeToString(fingerPrint.getBytes(), Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
            // commit() writes synchronously, so the identifier is stored before the login request
            // starts and later calls take the branch above.
            sharedPreferences.edit().putString("UUID", uuid).commit();
            request = Single.just(uuid);
        }

        ((SingleSubscribeProxy) request.flatMap(RpcResponseMapper.guestLoginCaller).doOnSuccess(new TaskResultConsumer(guestUser))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoginResultConsumer(this, 0))
                .doFinally(new ActionDispatcher(this))
                .to(bindUntilDestroy()))
                .subscribe(new LoginResultConsumer(this, 1),
                        new LoginResultConsumer(this, 2));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_login, null, false);
        // Each required view is checked in turn. missingId tracks the current lookup, so the
        // exception at the end names the first view that is absent.
        int missingId = R.id.button_area;
        Button buttonArea = (Button) ViewFinder.findChildViewById(view, R.id.button_area);
        if (buttonArea != null) {
            missingId = R.id.buttonFacebookLogin;
            Button buttonFacebookLogin = (Button) ViewFinder.findChildViewById(view, R.id.buttonFacebookLogin);
            if (buttonFacebookLogin != null) {
                missingId = R.id.buttonGuestLogin;
                MaterialButton buttonGuestLogin = (MaterialButton) ViewFinder.findChildViewById(view, R.id.buttonGuestLogin);
                if (buttonGuestLogin != null) {
                    missingId = R.id.buttonPhoneLogin;
                    MaterialButton buttonPhoneLogin = (MaterialButton) ViewFinder.findChildViewById(view, R.id.buttonPhoneLogin);
                    if (buttonPhoneLogin != null) {
                        missingId = R.id.buttonQQLogin;
                        Button buttonQQLogin = (Button) ViewFinder.findChildViewById(view, R.id.buttonQQLogin);
                        if (buttonQQLogin != null) {
                            missingId = R.id.buttonWeixinLogin;
                            Button buttonWeixinLogin = (Button) ViewFinder.findChildViewById(view, R.id.buttonWeixinLogin);
                            if (buttonWeixinLogin != null) {
                                missingId = R.id.layoutLogin;
                                LinearLayout layoutLogin = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutLogin);
                                if (layoutLogin != null) {
                                    missingId = R.id.layoutOtherLogin;
                                    LinearLayout layoutOtherLogin = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutOtherLogin);
                                    if (layoutOtherLogin != null) {
                                        FrameLayout root = (FrameLayout) view;
                                        this.binding = new VariantPanelBinding(root, buttonArea, buttonFacebookLogin,
                                                buttonGuestLogin, buttonPhoneLogin, buttonQQLogin, buttonWeixinLogin,
                                                layoutLogin, layoutOtherLogin);
                                        // Content is set before the session check, so the layout
                                        // is in place even on the path that leaves at once.
                                        setContentView(root);

                                        //如果已经登录，就跳转到主界面
                                        if (!TextUtils.isEmpty(UserAuthStore.InstanceHolder.instance.getSessionId())) {
                                            // A non-empty session ID means a user is already
                                            // logged in. The screen closes with a fade, and none
                                            // of the setup below runs.
                                            goHome(true);
                                            return;
                                        }


                                        // The country list gets an extra Auto entry, labelled with
                                        // the localized auto text.
                                        optionsHolder = CountryNames.buildCountryMap();
                                        optionsHolder.extraEntries.add(new AbstractMap.SimpleEntry<>("Auto", getString(R.string.common_text_auto)));


                                        ((MaterialButton) binding.detailText).setOnClickListener(new LoginActionListener(this, 0));        //手机登录
                                        ((MaterialButton) binding.subtitleText).setOnClickListener(new LoginActionListener(this, 1));         //游客登录

                                        ((Button) binding.leftButton).setOnClickListener(new LoginActionListener(this, 2));

                                        // 预加载横幅图片
                                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                                        // skipMemoryCache keeps the preloaded banner out of the
                                        // memory cache, so this preload only fills Glide's disk
                                        // cache.
                                        String bannerUrl = BannerUrls.bannerUrl;
                                        // Without a size, Glide preloads at Target.SIZE_ORIGINAL,
                                        // so the full image is cached rather than a resized copy.
                                        requestManager.asDrawable().load(bannerUrl).skipMemoryCache(true)
                                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).preload();


                                        // An optional msg extra from the launching intent is shown
                                        // as a snackbar.
                                        String msg = getIntent().getStringExtra("msg");
                                        if (msg != null) {
                                            SnackbarHelper.showInActivity(this, msg);
                                        }



                                        //根据配置隐藏或者显示图标
                                        if (getResources().getBoolean(R.bool.is_no_login)) {
                                            // In no-login builds the whole screen is made
                                            // invisible and a guest account is created
                                            // automatically. Returning here skips the button
                                            // visibility rules and the phone-login registration.
                                            binding.root.setVisibility(View.INVISIBLE);

                                            //自动创建账号
                                            loginByUuid();
                                            return;
                                        }

                                        // Each remaining flag hides one entry point on its own.
                                        // These flags only apply when is_no_login is false.
                                        if (getResources().getBoolean(R.bool.is_no_phone_login))   //手机登录
                                            ((MaterialButton) binding.detailText).setVisibility(View.GONE);

                                        if (getResources().getBoolean(R.bool.is_no_guest_login))   //游客登录
                                            ((MaterialButton) binding.subtitleText).setVisibility(View.GONE);

                                        boolean noWeixin = getResources().getBoolean(R.bool.is_no_wechart_login);   //微信登录
                                        boolean noQq = getResources().getBoolean(R.bool.is_no_qq_login);            //qq登录
                                        // When both social logins are off, the whole panel holding
                                        // them is hidden, not just the two buttons.
                                        if (noWeixin && noQq) {
                                            ((LinearLayout) binding.bottomPanel).setVisibility(View.GONE);
                                        }

                                        if (noWeixin) {
                                            ((Button) binding.toolbar).setVisibility(View.GONE);
                                        }

                                        if (noQq) {
                                            ((Button) binding.extraText).setVisibility(View.GONE);
                                        }

                                        // This is registered last, after every early return, so
                                        // only the visible-buttons path has a phone-login result
                                        // handler. Its callback goes home without the fade.
                                        var userLiveData = UserRegistry.getUser(PhoneUser.class);
                                        userLiveData.registerLoginLauncher(getActivityResultRegistry(), this, result -> goHome(false));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
