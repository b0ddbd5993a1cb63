/*
 * Binds the views of five layouts that share one field shape, one of them a thermostat bottom menu
 * of text items. Each constructor stands for one variant (0 to 4): it sets variant itself and puts
 * that layout's views into the common slots. Where the view kinds differ between layouts, the
 * slots are typed Object or View, so readers must cast by variant. inflate is the only factory
 * here and always yields variant 4, throwing with the resource name when a view is missing.
 * Variant 3 also fills the Wi-Fi alias fields with the same view objects.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;
import viewbinding.ViewFinder;

public final class ThermostatBottomWindowBinding {
    // Layout this binding was created for; view types differ per variant, so most fields are Object.
    public final int variant;
    public final LinearLayout root;
    /**
     * Typed View because each variant puts a different kind here: TextView in 4, Button in 3,
     * RelativeLayout in 0, LinearLayout in 1 and ConstraintLayout in 2. Cast only after checking
     * variant.
     */
    public final View paramSetText;
    /**
     * Holds the same kinds per variant as paramSetText, but typed as Object, so even View methods
     * need a cast.
     */
    public final Object remoteLearningText;
    /**
     * Variant 3 stores a CheckBox here, the same object as checkRememberPassword. The other
     * variants hold a TextView, RelativeLayout, LinearLayout or ConstraintLayout.
     */
    public final View smartConfigText;
    /**
     * Variant 3 stores EditTexts here and in tvModeText, which the aliases expose as editPassword
     * and editSsid. The other variants hold row layouts here, or TextViews in variant 4.
     */
    public final View snText;
    public final Object tvModeText;
    /**
     * lockImage and layoutLock are an ImageView and a LinearLayout in every variant except 2,
     * where both are Buttons taken in swapped parameter order.
     */
    public final Object lockImage;
    public final Object layoutLock;
    /**
     * A SwitchCompat in variants 0 and 1, a TextView in 4, a LinearLayout in 3 and a
     * ConstraintLayout in 2.
     */
    public final View tempMonitorText;
    /**
     * delayShutdownText and deviceInfoText are TextViews except in variant 3, where they are a
     * LinearLayout and the CardView aliased as layoutWifi.
     */
    public final Object delayShutdownText;
    public final Object deviceInfoText;
    /**
     * This field and the three after it hold a TextView in every variant, so they can be used
     * without checking variant.
     */
    public final TextView alarmMsgText;
    public final TextView antifreezeConfigText;
    public final TextView cancelText;
    public final TextView dataStatisticsText;
    /**
     * A TextView only in variant 4; every other variant puts a MaterialToolbar here.
     */
    public final View timerText;
    /**
     * Variant 3's views under the names the Wi-Fi (BluFi) configuration screen's listeners read:
     * the SSID and password fields, the Wi-Fi card, the two not-2.4 GHz warnings and the
     * remember-password box. Null in the other variants.
     */
    public EditText editSsid;
    public EditText editPassword;
    public CardView layoutWifi;
    public TextView textWarning;
    public TextView textWarningDetail;
    public CheckBox checkRememberPassword;

    /**
     * Variant 4, built by inflate from the lock views plus thirteen TextViews. Its first three
     * parameter types match variant 1's, so the fourth parameter type, TextView versus
     * LinearLayout, decides which overload a call reaches.
     */
    public ThermostatBottomWindowBinding(LinearLayout root, ImageView lockImage,
            LinearLayout layoutLock, TextView alarmMsgText, TextView antifreezeConfigText,
            TextView cancelText, TextView dataStatisticsText, TextView delayShutdownText,
            TextView deviceInfoText, TextView paramSetText, TextView remoteLearningText,
            TextView smartConfigText, TextView snText, TextView tvModeText,
            TextView tempMonitorText, TextView timerText) {
        this.variant = 4;
        this.root = root;
        this.lockImage = lockImage;
        this.layoutLock = layoutLock;
        this.alarmMsgText = alarmMsgText;
        this.antifreezeConfigText = antifreezeConfigText;
        this.cancelText = cancelText;
        this.dataStatisticsText = dataStatisticsText;
        this.delayShutdownText = delayShutdownText;
        this.deviceInfoText = deviceInfoText;
        this.paramSetText = paramSetText;
        this.remoteLearningText = remoteLearningText;
        this.smartConfigText = smartConfigText;
        this.snText = snText;
        this.tvModeText = tvModeText;
        this.tempMonitorText = tempMonitorText;
        this.timerText = timerText;
    }

    /**
     * Variant 3, the Wi-Fi configuration layout. The parameter names follow the shared slots
     * rather than the views, so the EditText passed as tvModeText is the SSID field and the one
     * passed as snText is the password field.
     */
    public ThermostatBottomWindowBinding(LinearLayout root, Button paramSetText,
            Button remoteLearningText, CheckBox smartConfigText, EditText snText,
            EditText tvModeText, ImageView lockImage, LinearLayout layoutLock,
            LinearLayout tempMonitorText, LinearLayout delayShutdownText, CardView deviceInfoText,
            TextView alarmMsgText, TextView antifreezeConfigText, TextView cancelText,
            TextView dataStatisticsText, MaterialToolbar timerText) {
        this.variant = 3;
        // The aliases are set from the same arguments as the slots, so each refers to the very
        // object in its slot: editSsid and tvModeText, layoutWifi and deviceInfoText, and so on.
        this.editSsid = tvModeText;
        this.editPassword = snText;
        this.layoutWifi = deviceInfoText;
        this.textWarning = alarmMsgText;
        this.textWarningDetail = antifreezeConfigText;
        this.checkRememberPassword = smartConfigText;
        this.root = root;
        this.paramSetText = paramSetText;
        this.remoteLearningText = remoteLearningText;
        this.smartConfigText = smartConfigText;
        this.snText = snText;
        this.tvModeText = tvModeText;
        this.lockImage = lockImage;
        this.layoutLock = layoutLock;
        this.tempMonitorText = tempMonitorText;
        this.delayShutdownText = delayShutdownText;
        this.deviceInfoText = deviceInfoText;
        this.alarmMsgText = alarmMsgText;
        this.antifreezeConfigText = antifreezeConfigText;
        this.cancelText = cancelText;
        this.dataStatisticsText = dataStatisticsText;
        this.timerText = timerText;
    }

    /**
     * Variant 0 takes a RelativeLayout as its third argument, which alone sets this overload apart
     * from variants 1 and 4. Its menu rows are RelativeLayouts, tempMonitorText is a SwitchCompat
     * and timerText is a toolbar.
     */
    public ThermostatBottomWindowBinding(LinearLayout root, ImageView lockImage,
            RelativeLayout paramSetText, LinearLayout layoutLock, RelativeLayout remoteLearningText,
            RelativeLayout smartConfigText, RelativeLayout snText, RelativeLayout tvModeText,
            SwitchCompat tempMonitorText, TextView alarmMsgText, TextView antifreezeConfigText,
            TextView cancelText, TextView dataStatisticsText, TextView delayShutdownText,
            TextView deviceInfoText, MaterialToolbar timerText) {
        this.variant = 0;
        this.root = root;
        this.lockImage = lockImage;
        this.paramSetText = paramSetText;
        this.layoutLock = layoutLock;
        this.remoteLearningText = remoteLearningText;
        this.smartConfigText = smartConfigText;
        this.snText = snText;
        this.tvModeText = tvModeText;
        this.tempMonitorText = tempMonitorText;
        this.alarmMsgText = alarmMsgText;
        this.antifreezeConfigText = antifreezeConfigText;
        this.cancelText = cancelText;
        this.dataStatisticsText = dataStatisticsText;
        this.delayShutdownText = delayShutdownText;
        this.deviceInfoText = deviceInfoText;
        this.timerText = timerText;
    }

    /**
     * Variant 1 has the same shape as variant 0 but with LinearLayout rows. Here layoutLock comes
     * third, before paramSetText, whereas variant 0 takes paramSetText third, so moving arguments
     * between the two calls means reordering them.
     */
    public ThermostatBottomWindowBinding(LinearLayout root, ImageView lockImage,
            LinearLayout layoutLock, LinearLayout paramSetText, LinearLayout remoteLearningText,
            LinearLayout smartConfigText, LinearLayout snText, LinearLayout tvModeText,
            SwitchCompat tempMonitorText, TextView alarmMsgText, TextView antifreezeConfigText,
            TextView cancelText, TextView dataStatisticsText, TextView delayShutdownText,
            TextView deviceInfoText, MaterialToolbar timerText) {
        this.variant = 1;
        this.root = root;
        this.lockImage = lockImage;
        this.layoutLock = layoutLock;
        this.paramSetText = paramSetText;
        this.remoteLearningText = remoteLearningText;
        this.smartConfigText = smartConfigText;
        this.snText = snText;
        this.tvModeText = tvModeText;
        this.tempMonitorText = tempMonitorText;
        this.alarmMsgText = alarmMsgText;
        this.antifreezeConfigText = antifreezeConfigText;
        this.cancelText = cancelText;
        this.dataStatisticsText = dataStatisticsText;
        this.delayShutdownText = delayShutdownText;
        this.deviceInfoText = deviceInfoText;
        this.timerText = timerText;
    }

    /**
     * Variant 2 takes layoutLock and lockImage as two Buttons in that order. Swapping them still
     * compiles, but binds each view to the other's slot; the rows here are ConstraintLayouts.
     */
    public ThermostatBottomWindowBinding(LinearLayout root, Button layoutLock, Button lockImage,
            ConstraintLayout paramSetText, ConstraintLayout remoteLearningText,
            ConstraintLayout smartConfigText, ConstraintLayout snText,
            ConstraintLayout tvModeText, ConstraintLayout tempMonitorText, TextView alarmMsgText,
            TextView antifreezeConfigText, TextView cancelText, TextView dataStatisticsText,
            TextView delayShutdownText, TextView deviceInfoText, MaterialToolbar timerText) {
        this.variant = 2;
        this.root = root;
        this.layoutLock = layoutLock;
        this.lockImage = lockImage;
        this.paramSetText = paramSetText;
        this.remoteLearningText = remoteLearningText;
        this.smartConfigText = smartConfigText;
        this.snText = snText;
        this.tvModeText = tvModeText;
        this.tempMonitorText = tempMonitorText;
        this.alarmMsgText = alarmMsgText;
        this.antifreezeConfigText = antifreezeConfigText;
        this.cancelText = cancelText;
        this.dataStatisticsText = dataStatisticsText;
        this.delayShutdownText = delayShutdownText;
        this.deviceInfoText = deviceInfoText;
        this.timerText = timerText;
    }

    /**
     * Returns root for every variant.
     */
    public LinearLayout getRoot() {
        switch (this.variant) {
            case 0: {
                return root;
            }
            case 1: {
                return root;
            }
            case 2: {
                return root;
            }
            case 3: {
                return root;
            }
            case 4: {
                return root;
            }
            default: {
                return root;
            }
        }
    }

    public static ThermostatBottomWindowBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left detached, so adding the root to a container is up to
        // the caller.
        View rootView = inflater.inflate(R.layout.device_thermostat_bottom_window, null, false);
        int id;
        // Views are searched in this order and each null breaks out to the throw, with id keeping
        // the ID of the one that failed.
        missingId: {
            id = R.id.imageLock;
            ImageView lockImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (lockImage == null) {
                break missingId;
            }
            id = R.id.layoutLock;
            LinearLayout layoutLock = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutLock == null) {
                break missingId;
            }
            id = R.id.textAlarmMsg;
            TextView alarmMsgText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (alarmMsgText == null) {
                break missingId;
            }
            id = R.id.textAntifreezeConfig;
            TextView antifreezeConfigText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (antifreezeConfigText == null) {
                break missingId;
            }
            id = R.id.textCancel;
            TextView cancelText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }
            id = R.id.textDataStatistics;
            TextView dataStatisticsText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (dataStatisticsText == null) {
                break missingId;
            }
            id = R.id.textDelayShutdown;
            TextView delayShutdownText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (delayShutdownText == null) {
                break missingId;
            }
            id = R.id.textDeviceInfo;
            TextView deviceInfoText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (deviceInfoText == null) {
                break missingId;
            }
            id = R.id.textParamSet;
            TextView paramSetText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (paramSetText == null) {
                break missingId;
            }
            id = R.id.textRemoteLearning;
            TextView remoteLearningText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (remoteLearningText == null) {
                break missingId;
            }
            id = R.id.textSmartConfig;
            TextView smartConfigText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (smartConfigText == null) {
                break missingId;
            }
            id = R.id.textSn;
            TextView snText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (snText == null) {
                break missingId;
            }
            id = R.id.textTVMode;
            TextView tvModeText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvModeText == null) {
                break missingId;
            }
            id = R.id.textTempMonitor;
            TextView tempMonitorText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tempMonitorText == null) {
                break missingId;
            }
            id = R.id.textTimer;
            TextView timerText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }
            // All fifteen views were found: the root is cast to LinearLayout and the views go to
            // the variant 4 overload. This call must keep that overload's parameter order, because
            // most parameters are TextViews and a swap would still compile.
            return new ThermostatBottomWindowBinding((LinearLayout) rootView, lockImage, layoutLock,
                    alarmMsgText, antifreezeConfigText, cancelText, dataStatisticsText,
                    delayShutdownText, deviceInfoText, paramSetText, remoteLearningText,
                    smartConfigText, snText, tvModeText, tempMonitorText, timerText);
        }
        // Example: with textSn absent, the first eleven lookups pass, id equals R.id.textSn, and
        // the exception message ends with that ID's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
