/*
 * Supplies the pages of a com.youth.banner carousel inside the thermostat's shortcut dialog. The
 * banner library asks createImageView for an empty FrameLayout per page, then passes the page's
 * data to displayImage. That data must be an Integer layout resource. The layout is inflated, its
 * four shortcut buttons each get a ShortcutClickListener with kinds 0 to 3, and the view is added
 * to the page.
 */
package device.thermostat.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;
import com.fenmedex.uehome.R;
import com.youth.banner.loader.ImageLoaderInterface;

import app.dialog.BottomSheetColorDialog;

public class ShortcutItemRenderer implements ImageLoaderInterface<View> {
    /**
     * Activity that every listener sends its command through.
     */
    public final ActivityDeviceThermostatKP01C5610 activity;
    /**
     * Dialog handed to every listener so that a tap can close it.
     */
    public final BottomSheetColorDialog listener;

    public ShortcutItemRenderer(ActivityDeviceThermostatKP01C5610 activityDeviceThermostatKP01C5610, BottomSheetColorDialog bottomSheetColorDialog) {

        this.activity = activityDeviceThermostatKP01C5610;
        this.listener = bottomSheetColorDialog;
    }

    @Override
    public View createImageView(Context context) {
        // Each page is a plain container; displayImage attaches the inflated layout to it.
        return new FrameLayout(context);
    }

    @Override
    public void displayImage(Context context, Object obj, View view) {
        // Both casts throw ClassCastException if the page view is not a ViewGroup or the page data
        // is not an Integer.
        ViewGroup rootView = (ViewGroup) view;
        Integer num = (Integer) obj;
        // Inflated without a parent, hence the explicit addView below; every layout passed in must
        // contain all four button ids, or findViewById returns null and setOnClickListener throws.
        View inflate = View.inflate(context, num, null);
        Button buttonShortCutStrong = (Button) inflate.findViewById(R.id.buttonShortCutStrong);
        Button buttonShortCutChild = (Button) inflate.findViewById(R.id.buttonShortCutChild);
        Button buttonShortCutConform = (Button) inflate.findViewById(R.id.buttonShortCutConform);
        Button buttonShortCutSleep = (Button) inflate.findViewById(R.id.buttonShortCutSleep);
        buttonShortCutStrong.setOnClickListener(new ShortcutClickListener(this, num, this.listener, 0));
        buttonShortCutChild.setOnClickListener(new ShortcutClickListener(this, num, this.listener, 1));
        buttonShortCutConform.setOnClickListener(new ShortcutClickListener(this, num, this.listener, 2));
        buttonShortCutSleep.setOnClickListener(new ShortcutClickListener(this, num, this.listener, 3));
        rootView.addView(inflate);
    }
}
