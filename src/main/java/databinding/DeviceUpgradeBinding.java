package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the device firmware upgrade screen.
 */
public final class DeviceUpgradeBinding {

    private final LinearLayout rootView;
    public final Button buttonUpdateSuccess;
    public final Button buttonUpgrade;
    public final ImageView imageLogo;
    public final LinearLayout layoutCheckUpdate;
    public final LinearLayout layoutUpdate;
    public final LinearLayout layoutUpdateSuccess;
    public final LinearLayout layoutUpgrading;
    public final LinearLayout layoutVersion;
    public final TextView textCheck;
    public final TextView textNoNewVersion;
    public final TextView textUpdateLog;
    public final TextView textUpdateSuccessTips;
    public final TextView textUpgrade;
    public final TextView textVersion;
    public final TextView textVersionNew;
    public final MaterialToolbar toolbar;

    public DeviceUpgradeBinding(LinearLayout rootView, Button buttonUpdateSuccess, Button buttonUpgrade, ImageView imageLogo, LinearLayout layoutCheckUpdate, LinearLayout layoutUpdate, LinearLayout layoutUpdateSuccess, LinearLayout layoutUpgrading, LinearLayout layoutVersion, TextView textCheck, TextView textNoNewVersion, TextView textUpdateLog, TextView textUpdateSuccessTips, TextView textUpgrade, TextView textVersion, TextView textVersionNew, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonUpdateSuccess = buttonUpdateSuccess;
        this.buttonUpgrade = buttonUpgrade;
        this.imageLogo = imageLogo;
        this.layoutCheckUpdate = layoutCheckUpdate;
        this.layoutUpdate = layoutUpdate;
        this.layoutUpdateSuccess = layoutUpdateSuccess;
        this.layoutUpgrading = layoutUpgrading;
        this.layoutVersion = layoutVersion;
        this.textCheck = textCheck;
        this.textNoNewVersion = textNoNewVersion;
        this.textUpdateLog = textUpdateLog;
        this.textUpdateSuccessTips = textUpdateSuccessTips;
        this.textUpgrade = textUpgrade;
        this.textVersion = textVersion;
        this.textVersionNew = textVersionNew;
        this.toolbar = toolbar;
    }
}
