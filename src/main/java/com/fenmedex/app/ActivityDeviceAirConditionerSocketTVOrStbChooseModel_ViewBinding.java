/*
 * Binds the model choice screen by storing the view with id chooseRecycler in the target's
 * chooseRecycler field. unbind clears it and rejects a second call.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketTVOrStbChooseModel_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketTVOrStbChooseModel target;

    public ActivityDeviceAirConditionerSocketTVOrStbChooseModel_ViewBinding(ActivityDeviceAirConditionerSocketTVOrStbChooseModel target, View source) {
        this.target = target;

        // The view under chooseRecycler must be a ListView here; castView throws
        // IllegalStateException for any other type, so the layout and the target's field type must
        // agree.
        target.chooseRecycler = Utils.castView(Utils.findRequiredView(source, R.id.chooseRecycler, "field 'chooseRecycler'"), R.id.chooseRecycler, "field 'chooseRecycler'", ListView.class);
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketTVOrStbChooseModel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooseRecycler = null;
    }
}
