/*
 * Shows the result of device configuration. After checking its three required views, it sets the
 * image from the int extra "imageId" and the title from the string extra "title", both supplied by
 * the launching screen. The complete button is handled by ClickDispatchListener.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import viewbinding.ViewFinder;

/**
 * 配网结果界面
 */
public class ActivityAPConfigResult extends BaseActivity {

    public static final int initialValue = 0;

    public com.fenmedex.uehome.databinding.ActivityApConfigResultBinding binding;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_ap_config_result, null, false);
        // id follows each lookup, so the exception below names the first view not found.
        int id = R.id.button_complete;
        Button buttonComplete = (Button) ViewFinder.find(view, R.id.button_complete);
        if (buttonComplete != null) {
            id = R.id.image_result;
            ImageView imageResult = (ImageView) ViewFinder.find(view, R.id.image_result);
            if (imageResult != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, R.id.toolbar);
                if (toolbar != null) {
                    binding = new com.fenmedex.uehome.databinding.ActivityApConfigResultBinding((LinearLayout) view, buttonComplete, imageResult, toolbar);
                    setContentView(binding.getRoot());

                    ((Button) binding.buttonComplete).setOnClickListener(new ClickDispatchListener(this));

                    Intent intent = getIntent();

                    // A missing imageId falls back to -1, which is passed to setImageResource
                    // unchanged.
                    int imgId = intent.getIntExtra("imageId", -1);
                    ((ImageView) binding.imageResult).setImageResource(imgId);

                    String title = intent.getStringExtra("title");
                    // A null or empty title keeps the activity's existing title.
                    if (!TextUtils.isEmpty(title)) {
                        setTitle(title);
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three required views is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
