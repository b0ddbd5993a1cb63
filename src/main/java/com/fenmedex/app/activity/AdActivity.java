package com.fenmedex.app.activity;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;
import splashad.SplashAd;

/**
 * The start-up step after consent: shows the splash advertisement, then opens the welcome pages.
 */
public class AdActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashAd.show(this, this::openWelcome);
    }

    private void openWelcome() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }
}
