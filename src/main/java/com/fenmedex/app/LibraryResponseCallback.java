/*
 * Rx consumer for the brand chooser's IR library request, where mode picks one of three behaviours
 * in two identical sets: 0 and 3 mark the request as started, 1 and 4 store the returned library
 * map and record brands that have one, and 2 and any other value show the error. The success
 * branches write into the activity's irLibraries and brandIndexes and then refresh its adapter, so
 * the list can mark matching brands.
 */
package com.fenmedex.app;

import com.orhanobut.logger.Logger;
import app.dialog.SnackbarHelper;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Handles the IR library request of the TV / set-top box brand chooser;
 * {@code mode} selects the handler.
 */
public final class LibraryResponseCallback implements Consumer {

    public final ActivityDeviceAirConditionerSocketTVOrStbChooseBrand activity;
    public final int mode;

    public LibraryResponseCallback(ActivityDeviceAirConditionerSocketTVOrStbChooseBrand activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void accept(final Object obj) {
        switch (mode) {
            case 0: {
                activity.onRequestStarted();
            }
            break;

            case 1: {
                ActivityDeviceAirConditionerSocketTVOrStbChooseBrand act = activity;
                JSONObject rsp = (JSONObject) obj;
                // optJSONObject yields null when "libs" is missing or not an object, in which case
                // the loop below adds no index.
                act.irLibraries = rsp.optJSONObject("libs");
                Logger.d("modelRsp:" + rsp.optJSONObject("libs"));
                
                // Remember which brands have an IR library
                for (int i = 0; i < act.brands.size(); i++) {
                    String brand = act.brands.get(i);
                    if (act.irLibraries != null && act.irLibraries.has(brand)) {
                        // For brands [A, B, C] and libs holding keys A and C, positions 0 and 2
                        // are appended in brand order.
                        act.brandIndexes.add(i);
                    }
                }
                act.adapter.notifyDataSetChanged();
            }
            break;

            case 2: {
                ActivityDeviceAirConditionerSocketTVOrStbChooseBrand act = activity;
                Throwable t = (Throwable) obj;
                SnackbarHelper.showInActivity(act, t.getLocalizedMessage());
            }
            break;

            case 3: {
                activity.onRequestStarted();
            }
            break;

            case 4: {
                ActivityDeviceAirConditionerSocketTVOrStbChooseBrand act = activity;
                JSONObject rsp = (JSONObject) obj;
                act.irLibraries = rsp.optJSONObject("libs");
                Logger.d("modelRsp:" + rsp.optJSONObject("libs"));
                
                // Same handling as mode 1 above.
                for (int i = 0; i < act.brands.size(); i++) {
                    String brand = act.brands.get(i);
                    if (act.irLibraries != null && act.irLibraries.has(brand)) {
                        act.brandIndexes.add(i);
                    }
                }
                act.adapter.notifyDataSetChanged();
            }
            break;

            // Like mode 2, casts the value to Throwable and shows its localized message.
            default: {
                ActivityDeviceAirConditionerSocketTVOrStbChooseBrand act = activity;
                Throwable t = (Throwable) obj;
                SnackbarHelper.showInActivity(act, t.getLocalizedMessage());
            }
            break;
        }
    }
}
