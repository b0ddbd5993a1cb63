package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which no registry serves: a small dialog that holds
 * the caller's progress view on a rounded panel, shown after the grace time unless it is dismissed first.
 * Only the members the app calls.
 */
public class KProgressHUD {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showNow = this::showDialog;
    private Dialog dialog;
    private View customView;
    private boolean cancellable;
    private int graceTimeMs;
    private int backgroundColor = 0xB0000000;
    private float dimAmount;
    private boolean pending;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public KProgressHUD setGraceTime(int graceTimeMs) {
        this.graceTimeMs = graceTimeMs;
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD setCustomView(View view) {
        this.customView = view;
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public KProgressHUD show() {
        if (isShowing() || pending) {
            return this;
        }
        if (graceTimeMs > 0) {
            pending = true;
            handler.postDelayed(showNow, graceTimeMs);
        } else {
            showDialog();
        }
        return this;
    }

    public void dismiss() {
        pending = false;
        handler.removeCallbacks(showNow);
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    private void showDialog() {
        pending = false;
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout panel = new FrameLayout(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
            panel.setBackground(background);
            // With no custom view the panel stays empty, whereas the library shows its default
            // spinning indicator.
            if (customView != null) {
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                panel.addView(customView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            dialog.setContentView(panel);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(dimAmount);
                window.setGravity(Gravity.CENTER);
            }
        }
        dialog.setCancelable(cancellable);
        dialog.show();
    }
}
