/*
 * Drives the record screen through its loading indicator, its adapter and a snackbar. The success
 * path copies each element of the response's "info" array into a list, orders the list with
 * SortComparator.JSON_TIME_DESC and hands it to the adapter in one call.
 */
package app.device.thermostat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;

import app.base.BaseActivity;
import io.reactivex.rxjava3.disposables.Disposable;
import app.action.SortComparator;
import app.dialog.SnackbarHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks for loading operation records. Kind 0 shows loading on subscription, kind 1 fills the
 * list, and any other kind shows the error.
 */
public final class OperationRecordConsumer implements Consumer<Object> {
    public final int kind;
    public final ActivityDeviceThermostatKD05P0631OperationRecord activity;

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                BaseActivity activity = this.activity;
                // The Disposable from doOnSubscribe is only a trigger, so showLoading runs each
                // time the request is subscribed.
                Disposable response = (Disposable) o;
                int i = ActivityDeviceThermostatKD05P0631OperationRecord.DEFAULT_INDEX;
                activity.showLoading();
                return;
            }
            case 1: {
                ActivityDeviceThermostatKD05P0631OperationRecord activity = this.activity;
                JsonNode jsonNode = (JsonNode) o;
                int i = ActivityDeviceThermostatKD05P0631OperationRecord.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                // path never returns null. A response without "info" yields a missing node of size
                // 0, and the adapter then receives an empty list.
                JsonNode path = jsonNode.path("info");
                ArrayList arrayList = new ArrayList<>();
                // Elements are copied into a mutable ArrayList because Collections.sort needs a
                // list it can reorder.
                for (int i2 = 0; i2 < path.size(); i2++) {
                    arrayList.add(path.path(i2));
                }
                Collections.sort(arrayList, SortComparator.JSON_TIME_DESC);
                activity.adapter.setNewData(arrayList);
                return;
            }
            default: {
                ActivityDeviceThermostatKD05P0631OperationRecord activity = this.activity;
                Throwable th = (Throwable) o;
                int i = ActivityDeviceThermostatKD05P0631OperationRecord.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                SnackbarHelper.showInActivity(activity, th.getLocalizedMessage());
                return;
            }
        }
    }

    public OperationRecordConsumer(final ActivityDeviceThermostatKD05P0631OperationRecord activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
