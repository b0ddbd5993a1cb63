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
import qrcode.QrBitmapUtils;
import app.dialog.SnackbarHelper;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Consumer for the share request. Mode 0 disables the countdown text, 1 shows the given text, 2
 * hides loading, 3 shows the auth code and its QR image, and any other mode shows the error text.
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
                Disposable response = (Disposable) obj;
                ((TextView) activity.binding.textCountdown).setEnabled(false);
                return;
            }
            case 1: {
                ActivityDiscoverShareDevice activity = this.activity;
                String code = (String) obj;
                ((TextView) activity.binding.textCountdown).setText(code);
                return;
            }
            case 2: {
                ActivityDiscoverShareDevice activity = this.activity;
                Disposable response = (Disposable) obj;
                int none = ActivityDiscoverShareDevice.NONE;
                activity.hideLoading();
                return;
            }
            case 3: {
                ActivityDiscoverShareDevice activity = this.activity;
                JSONObject data = (JSONObject) obj;
                int none = ActivityDiscoverShareDevice.NONE;
                Objects.requireNonNull(activity);
                String authCode = data.optString("auth_code");
                ((TextView) activity.binding.textAuthCode).setText(authCode);
                // The auth code is appended as is. The link is kept on the activity as well as
                // being encoded below.
                activity.qrText = "http://link.example/link/app/share?code=" + authCode;
                int black = Color.parseColor("#000000");
                Bitmap bmp = null;
                try {
                    // Encodes at 500 by 500, so the pixel array holds 500 * 500 = 250000 entries,
                    // filled row by row.
                    BitMatrix matrix = new MultiFormatWriter().encode(activity.qrText, BarcodeFormat.QR_CODE, 500, 500, QrBitmapUtils.HINTS);
                    int[] pixels = new int[250000];
                    for (int y = 0; y < 500; y++) {
                        for (int x = 0; x < 500; x++) {
                            if (matrix.get(x, y)) {
                                // Row-major index: pixel (3, 2) lands at 2 * 500 + 3 = 1003.
                                pixels[(y * 500) + x] = black;
                            } else {
                                // -1 is opaque white as an ARGB int.
                                pixels[(y * 500) + x] = -1;
                            }
                        }
                    }
                    Bitmap source = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
                    source.setPixels(pixels, 0, 500, 0, 0, 500, 500);
                    bmp = QrBitmapUtils.process(source, null);
                } catch (Exception e) {
                    // If encoding or processing fails, bmp stays null and the image view is
                    // cleared.
                    e.printStackTrace();
                }
                ((ImageView) activity.binding.imageQrCode).setImageBitmap(bmp);
                return;
            }
            default: {
                ActivityDiscoverShareDevice activity = this.activity;
                int none = ActivityDiscoverShareDevice.NONE;
                Objects.requireNonNull(activity);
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
