/*
 * When it is the task root, forwards to InstructionActivity with no transition animation.
 * Otherwise it just closes, leaving the existing task as it is.
 */
package com.fenmedex.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(this, InstructionActivity.class));
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
