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
    public final LinearLayout layoutLoading;
    public final LinearLayout layoutUpgradeProgress;
    public final LinearLayout layoutUpgradeSuccess;
    public final LinearLayout layoutUpgrading;
    public final LinearLayout layoutVersionInfo;
    public final TextView textCheck;
    public final TextView textAlreadyLatest;
    public final TextView textUpdateLog;
    public final TextView textUpgradeResult;
    public final TextView textUpgrade;
    public final TextView textCurrentVersion;
    public final TextView textLatestVersion;
    public final MaterialToolbar toolbar;

    public DeviceUpgradeBinding(LinearLayout rootView, Button buttonUpdateSuccess, Button buttonUpgrade, ImageView imageLogo, LinearLayout layoutLoading, LinearLayout layoutUpgradeProgress, LinearLayout layoutUpgradeSuccess, LinearLayout layoutUpgrading, LinearLayout layoutVersionInfo, TextView textCheck, TextView textAlreadyLatest, TextView textUpdateLog, TextView textUpgradeResult, TextView textUpgrade, TextView textCurrentVersion, TextView textLatestVersion, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonUpdateSuccess = buttonUpdateSuccess;
        this.buttonUpgrade = buttonUpgrade;
        this.imageLogo = imageLogo;
        this.layoutLoading = layoutLoading;
        this.layoutUpgradeProgress = layoutUpgradeProgress;
        this.layoutUpgradeSuccess = layoutUpgradeSuccess;
        this.layoutUpgrading = layoutUpgrading;
        this.layoutVersionInfo = layoutVersionInfo;
        this.textCheck = textCheck;
        this.textAlreadyLatest = textAlreadyLatest;
        this.textUpdateLog = textUpdateLog;
        this.textUpgradeResult = textUpgradeResult;
        this.textUpgrade = textUpgrade;
        this.textCurrentVersion = textCurrentVersion;
        this.textLatestVersion = textLatestVersion;
        this.toolbar = toolbar;
    }
}
