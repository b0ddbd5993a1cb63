package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode, not served by any registry in the version the
 * app calls). The camera is a device, so this stand-in has none: it keeps whether the camera is open and
 * whether it is spotting codes, and holds the scan box, a framed square that stays hidden until the app shows it.
 * With no camera no code is ever seen, so the delegate is kept but never called from here.
 * Only the members the app calls.
 */
public abstract class QRCodeView extends RelativeLayout {
    private final View scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), Color.WHITE);
        scanBoxView.setBackground(frame);
        scanBoxView.setVisibility(View.GONE);
        int side = (int) (200 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(side, side);
        params.addRule(CENTER_IN_PARENT);
        addView(scanBoxView, params);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the camera if it is not open, and looks for a code in what it sees. */
    public void startSpot() {
        cameraOpen = true;
        spotting = true;
    }

    /** Stops looking for codes and closes the camera. */
    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
    }

    public View getScanBoxView() {
        return scanBoxView;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);
    }
}
