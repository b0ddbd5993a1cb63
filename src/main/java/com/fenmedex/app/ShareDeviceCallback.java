/*
 * Receives the stages of a device share request and updates the share activity's views, with the
 * stage fixed by mode at construction. When the response arrives, the auth code from the JSON is
 * shown as text, built into a share link stored in qrText, and drawn as a QR image. Errors arrive
 * as a Throwable, and their message appears in a snackbar.
 */
package com.fenmedex.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import app.dialog.SnackbarHelper;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Consumer for the share request. Mode 0 disables the countdown text, 1 shows the given text, 2
 * shows loading, 3 shows the auth code and its QR image, and any other mode shows the error text.
 */
public final class ShareDeviceCallback implements Consumer {
    // Selects which stage of the share request this callback handles
    public final int mode;
    public final ActivityDiscoverShareDevice activity;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                ActivityDiscoverShareDevice activity = this.activity;
                // Only the mode matters in this branch, but obj must still be a Disposable or the
                // cast throws ClassCastException.
                Disposable response = (Disposable) obj;
                ((TextView) activity.binding.quaternaryView).setEnabled(false);
                return;
            }
            case 1: {
                ActivityDiscoverShareDevice activity = this.activity;
                String code = (String) obj;
                ((TextView) activity.binding.quaternaryView).setText(code);
                return;
            }
            case 2: {
                ActivityDiscoverShareDevice activity = this.activity;
                Disposable response = (Disposable) obj;
                int none = ActivityDiscoverShareDevice.NONE;
                activity.showLoading();
                return;
            }
            case 3: {
                ActivityDiscoverShareDevice activity = this.activity;
                JSONObject data = (JSONObject) obj;
                int none = ActivityDiscoverShareDevice.NONE;
                Objects.requireNonNull(activity);
                // optString returns an empty string when auth_code is absent, so in that case the
                // label is blank and the link ends with no code.
                String authCode = data.optString("auth_code");
                ((TextView) activity.binding.tertiaryView).setText(authCode);
                // qrText is stored on the activity before encoding starts, so it holds the link
                // even if encoding fails.
                activity.qrText = "http://link.example/link/app/share?code=" + authCode;
                int black = Color.parseColor("#000000");
                Bitmap bmp = null;
                try {
                    // Encodes at 500 by 500, black on white, with no logo.
                    bmp = QRCodeEncoder.syncEncodeQRCode(activity.qrText, 500, black, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((ImageView) activity.binding.secondaryView).setImageBitmap(bmp);
                return;
            }
            default: {
                ActivityDiscoverShareDevice activity = this.activity;
                int none = ActivityDiscoverShareDevice.NONE;
                Objects.requireNonNull(activity);
                // obj must be a Throwable or the cast throws ClassCastException; the snackbar
                // shows its localized message.
                SnackbarHelper.showInActivity(activity, Throwable.class.cast(obj).getLocalizedMessage());
                return;
            }
        }
    }

    public ShareDeviceCallback(ActivityDiscoverShareDevice activityDiscoverShareDevice, int mode) {
        this.mode = mode;
        this.activity = activityDiscoverShareDevice;
    }
}
