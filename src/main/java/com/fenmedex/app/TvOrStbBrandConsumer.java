package com.fenmedex.app;

import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The TV or set-top box brand screen's request steps. Kinds 0 and 3 show the loading dialog when
 * the request starts, 1 and 4 take the IR libraries and show the brands that have one, and any
 * other kind shows the error.
 */
public final class TvOrStbBrandConsumer implements Consumer<Object> {

    public final int kind;
    public final ActivityDeviceAirConditionerSocketTVOrStbChooseBrand activity;

    public TvOrStbBrandConsumer(ActivityDeviceAirConditionerSocketTVOrStbChooseBrand activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
            case 3:
                activity.showLoading();
                return;
            case 1:
            case 4: {
                activity.irLibraries = ((JSONObject) result).optJSONObject("libs");
                // Grid positions follow the brand order; a brand without a library gets none.
                activity.brandIndexes.clear();
                for (int i = 0; i < activity.brands.size(); i++) {
                    if (activity.irLibraries != null && activity.irLibraries.has(activity.brands.get(i))) {
                        activity.brandIndexes.add(i);
                    }
                }
                activity.adapter.notifyDataSetChanged();
                return;
            }
            default:
                SnackbarHelper.showInActivity(activity, ((Throwable) result).getLocalizedMessage());
        }
    }
}
