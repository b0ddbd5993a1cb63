/*
 * An RxJava Consumer whose kind picks its role. Kind 0 takes a JSON reply, stores its libs object
 * on the brand-choice activity, marks which listed brands appear in it, and refreshes the adapter.
 * Any other kind treats the value as a Throwable and shows its localized message in a snackbar.
 */
package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Consumer;
import app.dialog.SnackbarHelper;
import com.orhanobut.logger.Logger;
import org.json.JSONObject;

public final class ChooseBrandConsumer implements Consumer<Object> {

    public final int kind;
    public final ActivityDeviceAirConditionerSocketKP5C1ChooseBrand activity;

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                JSONObject msg = (JSONObject) result;
                activity.libraries = msg.optJSONObject("libs");
                String tip = "modelRsp:" + msg.optJSONObject("libs");

                Logger.d(tip);
                // Each brand position whose name is a key of libs is appended to brandIconIndexes.
                // For example, brands [A, B, C] with libs keys B and C append 1 and 2.
                for (int i = 0; i < activity.brandNames.size(); i++) {
                    String brandName = activity.brandNames.get(i);
                    if (activity.libraries.has(brandName)) {
                        activity.brandIconIndexes.add(i);
                    }
                }
                activity.adapter.notifyDataSetChanged();
                return;
            }
            default:
                Throwable th = (Throwable) result;
                SnackbarHelper.showInActivity(activity, th.getLocalizedMessage());
                return;
        }
    }

    public ChooseBrandConsumer(ActivityDeviceAirConditionerSocketKP5C1ChooseBrand activity, int columns) {
        this.kind = columns;
        this.activity = activity;
    }
}
