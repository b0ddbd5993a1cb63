/*
 * RxJava Consumer that applies each step of the device firmware-upgrade flow to the screen, chosen
 * by caseId. Case 0 reads a status JSON and shows "already latest", offers an update, or checks
 * again. Case 1 reports a failed query. Case 2 switches to the upgrading state. Case 3 shows the
 * success text with a fade-in, and any other value turns an upgrade failure into a snackbar or an
 * invalid-password event. Every branch reads and writes views and fields of the one
 * ActivityDeviceUpgrade it holds, so it has to run on that activity's UI thread.
 */
package com.fenmedex.app;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.dialog.SnackbarHelper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceInvalidPasswordException;
import com.fenmedex.app.utils.JSONRpc.exception.RequestTimeoutException;
import com.fenmedex.uehome.R;
import event.InvalidPasswordEvent;
import io.reactivex.rxjava3.functions.Consumer;
import util.AppEventHub;

import java.util.concurrent.TimeoutException;

public final class DeviceUpgradeCallback implements Consumer {
    public final int caseId;
    public final ActivityDeviceUpgrade activity;

    public DeviceUpgradeCallback(ActivityDeviceUpgrade activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void accept(Object p) {
        // Each instance handles the one caseId fixed at construction. The payload p is cast per
        // branch, so handing a JsonNode to an error case, or a Throwable to case 0, throws
        // ClassCastException.
        switch (caseId) {
            case 0:
                ActivityDeviceUpgrade checkedActivity = activity;
                JsonNode response = (JsonNode) p;
                // The animator is ended and the loading layout hidden before any status check, so
                // the loading UI is cleared whichever branch follows, including an unknown status.
                checkedActivity.upgradingAnimator.end();
                checkedActivity.binding.layoutLoading.setVisibility(View.GONE);
                // The response is keyed by device name. path() returns a missing node rather than
                // null, so an absent entry gives firmware "" and status -1, which matches no
                // branch and leaves only the cleared loading state.
                JsonNode deviceStatus = response.path(checkedActivity.device.name);
                String firmware = deviceStatus.path("fw").asText("");
                int upgradeStatus = deviceStatus.path("upgrade_status").asInt(-1);
                // Status 0 shows the up-to-date view and 1 shows the upgrade offer. Status 2
                // stores the target version and calls checkForUpdate. Any other value, such as the
                // -1 default, changes nothing further.
                if (upgradeStatus != 0) {
                    if (upgradeStatus != 1) {
                        if (upgradeStatus == 2) {
                            // versionText is stored before checkForUpdate runs. Case 3 later reads
                            // it for the success text.
                            checkedActivity.versionText = deviceStatus.path("upgrade_version").asText("");
                            checkedActivity.checkForUpdate();
                        }
                    } else {
                        checkedActivity.versionText = deviceStatus.path("upgrade_version").asText("");
                        // The update log is overwritten only when upgrade_msg is non-empty.
                        // Otherwise the log view keeps whatever text it already had.
                        String upgradeMessage = deviceStatus.path("upgrade_msg").asText("");
                        checkedActivity.binding.layoutVersionInfo.setVisibility(View.VISIBLE);
                        checkedActivity.binding.layoutUpgrading.setVisibility(View.GONE);
                        checkedActivity.binding.textAlreadyLatest.setVisibility(View.GONE);
                        ((TextView) checkedActivity.binding.textLatestVersion).setVisibility(View.VISIBLE);
                        checkedActivity.binding.textUpdateLog.setVisibility(View.VISIBLE);
                        checkedActivity.binding.buttonUpgrade.setVisibility(View.VISIBLE);
                        // The firmware value fills the text_current_version format. For example,
                        // "fw":"1.2.0" puts "1.2.0" into that resource's placeholder.
                        checkedActivity.binding.textCurrentVersion.setText(String.format(checkedActivity.getString(R.string.text_current_version), new Object[]{firmware}));
                        ((TextView) checkedActivity.binding.textLatestVersion).setText(String.format(checkedActivity.getString(R.string.text_latest_version), new Object[]{checkedActivity.versionText}));
                        if (!TextUtils.isEmpty(upgradeMessage)) {
                            checkedActivity.binding.textUpdateLog.setText(String.format("%s\n%s", new Object[]{checkedActivity.getString(R.string.text_update_log), upgradeMessage}));
                        }

                        // The button label carries the target version. For example, versionText
                        // "2.0" is substituted into text_update_to_the_latest_version.
                        checkedActivity.binding.buttonUpgrade.setText(String.format(checkedActivity.getString(R.string.text_update_to_the_latest_version), new Object[]{checkedActivity.versionText}));
                    }
                } else {
                    // The up-to-date branch hides the latest-version and log views but leaves
                    // buttonUpgrade's visibility unchanged.
                    checkedActivity.binding.layoutVersionInfo.setVisibility(View.VISIBLE);
                    checkedActivity.binding.layoutUpgrading.setVisibility(View.GONE);
                    checkedActivity.binding.textAlreadyLatest.setVisibility(View.VISIBLE);
                    ((TextView) checkedActivity.binding.textLatestVersion).setVisibility(View.GONE);
                    checkedActivity.binding.textUpdateLog.setVisibility(View.GONE);
                    checkedActivity.binding.textCurrentVersion.setText(String.format(checkedActivity.getString(R.string.text_current_version), new Object[]{firmware}));
                }

                return;
            case 1:
                ActivityDeviceUpgrade errorActivity = activity;
                Throwable error = (Throwable) p;
                // The upgrading animator is stopped before the error's localized message is shown,
                // so it does not keep running after a failed query.
                errorActivity.upgradingAnimator.end();
                SnackbarHelper.showInActivity(errorActivity, error.getLocalizedMessage());
                error.printStackTrace();
                return;
            case 2:
                ActivityDeviceUpgrade startedActivity = activity;
                // Case 2 ignores its payload. It disables the upgrade button and relabels it, so a
                // second upgrade cannot be started from it while the progress layout and both
                // animators run.
                startedActivity.binding.layoutLoading.setVisibility(View.GONE);
                startedActivity.binding.layoutVersionInfo.setVisibility(View.GONE);
                startedActivity.binding.layoutUpgrading.setVisibility(View.VISIBLE);
                startedActivity.textAnimator.start();
                startedActivity.upgradingAnimator.start();
                startedActivity.binding.buttonUpgrade.setVisibility(View.VISIBLE);
                startedActivity.binding.buttonUpgrade.setEnabled(false);
                startedActivity.binding.buttonUpgrade.setText(startedActivity.getString(R.string.text_updating_upgrade));
                return;
            case 3:
                ActivityDeviceUpgrade successActivity = activity;
                // The success text has two lines: the success string, then the latest-version
                // label followed directly by versionText.
                successActivity.binding.layoutUpgradeSuccess.setVisibility(View.VISIBLE);
                successActivity.binding.layoutUpgradeProgress.setVisibility(View.GONE);
                successActivity.binding.textUpgradeResult.setText(String.format("%s\n%s%s", new Object[]{successActivity.getString(R.string.text_upgrade_success), successActivity.getString(R.string.text_updated_latest_version), successActivity.versionText}));
                // Fades the result text from alpha 0 to 1 over 1500 ms, starting after a further
                // 1500 ms delay. A repeat count of 0 makes it play once and end fully opaque.
                ObjectAnimator animator = ObjectAnimator.ofFloat(successActivity.binding.textUpgradeResult, "alpha", new float[]{0.0F, 1.0F}).setDuration(1500L);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(0);
                animator.setInterpolator(new LinearInterpolator());
                animator.setStartDelay(1500L);
                animator.start();
                return;
            default:
                ActivityDeviceUpgrade failedActivity = activity;
                Throwable failure = (Throwable) p;
                // A TimeoutException shows the message of a new RequestTimeoutException instead of
                // its own text. A DeviceInvalidPasswordException shows no snackbar and instead
                // posts an InvalidPasswordEvent with the device name to the app event bus.
                // Anything else shows its own localized message.
                if (failure instanceof TimeoutException) {
                    SnackbarHelper.showInActivity(failedActivity, (new RequestTimeoutException()).getLocalizedMessage());
                } else if (failure instanceof DeviceInvalidPasswordException) {
                    AppEventHub.instance.bus.onNext(new InvalidPasswordEvent(failedActivity.device.name));
                } else {
                    SnackbarHelper.showInActivity(failedActivity, failure.getLocalizedMessage());
                }

        }
    }
}
