/*
 * Reads a QR code from the camera or from a gallery image and routes the text. Camera scans and
 * decoded gallery images both end in onScanQRCodeSuccess. There, text shaped like a scheme URI
 * goes to the deep-link handler, a twelve-digit code opens the device-add screen for a result, and
 * anything else shows a snackbar. The binding's toolbar field holds the ZXingView: onStart asks
 * for camera permission, onStop stops the camera, and onDestroy also detaches this activity as its
 * delegate. A RESULT_OK from the device-add screen is passed back to this screen's caller before
 * it closes.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenmedex.uehome.R;

import java.io.InputStream;
import java.util.Objects;
import java.util.regex.Pattern;

import app.action.ActionDispatcher;
import app.deeplink.DeepLinkHandler;
import app.dialog.SnackbarHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.binding2.DialogWeekConfigBinding;
import com.orhanobut.logger.Logger;
import permission.PermissionHelper;
import com.blankj.utilcode.util.RegexUtils;
import viewbinding.ViewFinder;

/**
 * 扫描进入
 */
public class ActivityAddShareDeviceQRCode extends AppCompatActivity implements QRCodeView.Delegate {

    public static final int DEFAULT_CODE = 0;

    public DialogWeekConfigBinding binding;
    /**
     * The last code given to onScanQRCodeSuccess, which the twelve-digit check reads.
     */
    public String scannedCode;
    public final PermissionHelper permissionHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the device-add screen started from onScanQRCodeSuccess. Any result closes
            // this screen, and only RESULT_OK is forwarded with its data.
            case 177:
                if (resultCode != RESULT_OK) {
                    finish();
                    return;
                }
                setResult(RESULT_OK, data);
                finish();

                break;
            case 1:  //图库扫码
                if (resultCode == RESULT_OK) {
                    //获取选中图片的路径
                    Uri photoUri = data.getData();
                    try {
                        //缩放图片
                        try (InputStream source = getContentResolver().openInputStream(Objects.requireNonNull(photoUri))) {
                            Bitmap temp = BitmapFactory.decodeStream(source);
                            // The limit is the side of a square of 100000 pixels, about 316.2.
                            double maxPixelLimit = Math.sqrt(100000);
                            Bitmap scaledBitmap;
                            // Images within the limit, and streams that BitmapFactory could not
                            // decode (null), skip scaling.
                            if ((temp != null) && ((temp.getWidth() > maxPixelLimit) || (temp.getHeight() > maxPixelLimit))) {
                                Matrix matrix = new Matrix();
                                // Makes the shorter side about 316 px and never enlarges: a
                                // 1000x500 image gives max(0.316, 0.632) = 0.632, so it becomes
                                // about 632x316.
                                float scale = (float) Math.min(1, Math.max(maxPixelLimit / temp.getWidth(), maxPixelLimit / temp.getHeight()));
                                matrix.postScale(scale, scale);
                                scaledBitmap = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
                            } else {
                                scaledBitmap = temp;
                            }
                            //解析二维码
                            if (scaledBitmap == null) {
                                Toast.makeText(this, getString(R.string.choose_to_fail), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // A null result means no QR code was found in the image.
                            String result = QRCodeDecoder.syncDecodeQRCode(scaledBitmap);
                            String info = "syncDecodeQRCode value=" + result;
                            Logger.d(info);
                            if (result == null) {
                                Toast.makeText(this, getString(R.string.the_two_dimensional_is_not_recognized), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // From here a gallery result is routed the same way as a live camera
                            // scan.
                            onScanQRCodeSuccess(result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    public ActivityAddShareDeviceQRCode() {
        permissionHelper = new PermissionHelper(this, new ActionDispatcher(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(com.fenmedex.uehome.R.layout.activity_add_share_device_qrcode, null, false);
        // missingId is moved forward before each lookup, so the exception after the nested ifs
        // names the first missing view.
        int missingId = R.id.ZXingClose;
        ImageView closeView = (ImageView) ViewFinder.findChildViewById(view, R.id.ZXingClose);
        if (closeView != null) {
            missingId = R.id.handsInputShareCode;
            LinearLayout handsInputLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.handsInputShareCode);
            if (handsInputLayout != null) {
                missingId = R.id.layout;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout);
                if (contentLayout != null) {
                    missingId = R.id.photoSeleteCode;
                    LinearLayout photoSelectLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.photoSeleteCode);
                    if (photoSelectLayout != null) {
                        missingId = R.id.textInputCode;
                        TextView inputCodeView = (TextView) ViewFinder.findChildViewById(view, R.id.textInputCode);
                        if (inputCodeView != null) {
                            missingId = R.id.zx_view;
                            ZXingView zxingView = (ZXingView) ViewFinder.findChildViewById(view, R.id.zx_view);
                            if (zxingView != null) {
                                RelativeLayout rootView = (RelativeLayout) view;
                                binding = new DialogWeekConfigBinding(rootView, closeView, handsInputLayout, contentLayout, photoSelectLayout, inputCodeView, zxingView);
                                setContentView(rootView);
                                ((LinearLayout) binding.rootLayout).setOnClickListener(new ShareDeviceClickListener(this, DEFAULT_CODE));
                                ((LinearLayout) binding.quaternaryView).setOnClickListener(new ShareDeviceClickListener(this, 1));
                                ((ImageView) binding.secondaryView).setOnClickListener(new ShareDeviceClickListener(this, 2));
                                ((ZXingView) binding.toolbar).setDelegate(this);
                                return;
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
    public void onDestroy() {
        super.onDestroy();
        // Stopping the camera and clearing the delegate keeps the scanner from calling back into
        // the destroyed activity.
        QRCodeView scanner = (ZXingView) binding.toolbar;
        scanner.stopCamera();
        scanner.setDelegate(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so camera permission is checked again each time the user returns to
        // this screen.
        permissionHelper.request(23, Integer.MAX_VALUE, android.Manifest.permission.CAMERA, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ZXingView) binding.toolbar).stopCamera();
    }

    @Override
    public void onScanQRCodeSuccess(String code) {
        // Every path through this method ends by restarting spot detection, so the scanner keeps
        // looking after an unrecognised or unhandled code.
        Logger.d(code);

        scannedCode = code;

        if (RegexUtils.isMatch("[a-zA-Z]+://[^\\s]*", code)) {
            Uri scanUri = Uri.parse(code);
            // The screen closes only when the deep-link handler reports that it handled the link.
            if (DeepLinkHandler.handleDeepLink(this, scanUri)) {
                finish();
            }
        } else if (Pattern.compile("^[0-9]{12}$").matcher(scannedCode).matches()) {
            String serial = scannedCode;
            Intent intent = new Intent(this, ActivityAppDeviceAdd.class);
            intent.putExtra("dev_id", serial);
            startActivityForResult(intent, 177);
        } else {
            SnackbarHelper.showInActivity(this, "无法识别");
        }
        ((ZXingView) binding.toolbar).startSpot();
    }
}
