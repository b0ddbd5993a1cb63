/*
 * Consumer that updates the TV or set-top box remote-learning screen as its RxJava requests run.
 * Subscribe steps show loading, success steps relabel the views, and error steps show a snackbar.
 * The success branches ignore the JSONObject they receive and copy the activity's own brand and
 * model fields into the views, so those fields need their values before a request succeeds.
 */
package com.fenmedex.app;

import android.widget.Button;
import android.widget.TextView;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import com.fenmedex.uehome.R;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import org.json.JSONObject;

/**
 * caseId selects the branch. 0 and 3 show loading, 1 and 4 refresh the brand view, and 2 and any
 * other value show the error. Each pair repeats the same work for a separate subscription.
 */
public final class RemoteLearningCallback implements Consumer<Object> {
    public final int caseId;
    public final ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning activity;

    public RemoteLearningCallback(ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void accept(Object p) {
        // p is cast per role: success cases expect a JSONObject and error cases a Throwable. A
        // mismatched pairing throws ClassCastException.
        switch (caseId) {
            case 0:
                BaseActivity subscribeActivity = activity;
                int none = ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning.NONE;
                // Shows the loading indicator in both the first-load case here and case 3.
                subscribeActivity.showLoading();
                return;
            case 1:
                ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning brandActivity = activity;
                JSONObject brandResult = (JSONObject) p;
                ((TextView) brandActivity.binding.tertiaryView).setText(brandActivity.brand);
                ((TextView) brandActivity.binding.secondaryView).setText(brandActivity.model);
                ((Button) brandActivity.binding.primaryView).setText(R.string.text_reelect_brand);
                return;
            case 2:
                ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning errorActivity = activity;
                Throwable error = (Throwable) p;
                int noneOnError = ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning.NONE;
                // requireNonNull throws NullPointerException for a null activity before the
                // snackbar is attempted.
                Objects.requireNonNull(errorActivity);
                SnackbarHelper.showInActivity(errorActivity, error.getLocalizedMessage());
                return;
            case 3:
                BaseActivity resubscribeActivity = activity;
                int noneOnResubscribe = ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning.NONE;
                resubscribeActivity.showLoading();
                return;
            case 4:
                ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning reloadActivity = activity;
                JSONObject reloadResult = (JSONObject) p;
                ((TextView) reloadActivity.binding.tertiaryView).setText(reloadActivity.brand);
                ((TextView) reloadActivity.binding.secondaryView).setText(reloadActivity.model);
                ((Button) reloadActivity.binding.primaryView).setText(R.string.text_reelect_brand);
                return;
            default:
                ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning failedActivity = activity;
                Throwable failure = (Throwable) p;
                int noneOnFailure = ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning.NONE;
                Objects.requireNonNull(failedActivity);
                // Shows the failure's localized message in a snackbar on the activity.
                SnackbarHelper.showInActivity(failedActivity, failure.getLocalizedMessage());
        }
    }
}
