package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing, not served by any registry in the version
 * the app calls): the scanner view the app's layout names. The camera is a device; see {@link QRCodeView}.
 */
public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
