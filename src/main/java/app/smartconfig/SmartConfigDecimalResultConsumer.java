/*
 * Reacts to the steps of loading the list's smart-config values. The dispatchKind fixed at
 * construction decides what type accept casts its argument to and how that value is used.
 */
package app.smartconfig;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalList;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public final class SmartConfigDecimalResultConsumer implements Consumer {

  public final int dispatchKind;
  public final ActivityDeviceSmartConfigDecimalList activity;

  public SmartConfigDecimalResultConsumer(ActivityDeviceSmartConfigDecimalList activity, int dispatchKind) {
    this.dispatchKind = dispatchKind;
    this.activity = activity;
  }

  @Override
  public final void accept(Object value) {
    // Kind 0 starts loading, kind 1 fills the list from a response, and any other kind shows the
    // error.
    switch (this.dispatchKind) {
    case 0: {
      BaseActivity baseActivity = this.activity;
      Disposable subscription = (Disposable) value;
      int zeroValue = ActivityDeviceSmartConfigDecimalList.ZERO_VALUE;
      baseActivity.showLoading();
      break;
    }
    case 1: {
      ActivityDeviceSmartConfigDecimalList listActivity = this.activity;
      JsonNode response = (JsonNode) value;
      int zeroValue = ActivityDeviceSmartConfigDecimalList.ZERO_VALUE;
      // path returns a missing node instead of null when smart_cfg is absent, giving size 0, so
      // the current list is left unchanged rather than cleared.
      JsonNode smartCfgNode = response.path("smart_cfg");

      if (smartCfgNode.size() > 0) {
        ArrayList<Integer> values = new ArrayList<>();

        for (int i = 0; i < smartCfgNode.size(); i++) {
          // For example {"smart_cfg":[3,5]} becomes the list [3, 5]; an entry that asInt cannot
          // read as a number becomes 0.
          values.add(smartCfgNode.path(i).asInt());
        }

        listActivity.adapter.setNewData(values);
      }
      break;
    }

    case 2:
    default: {
      ActivityDeviceSmartConfigDecimalList listActivity = this.activity;
      Throwable error = (Throwable) value;
      int zeroValue = ActivityDeviceSmartConfigDecimalList.ZERO_VALUE;
      // Kind 2 and any unknown kind both land here and cast the value to Throwable.
      SnackbarHelper.showInActivity(listActivity, error.getLocalizedMessage());
    }
    }
  }
}
