/*
 * Binds the brand choice screen by storing the RecyclerView with id chooseRecycler in the target's
 * chooseRecycler field. unbind nulls that field and throws IllegalStateException if called again.
 */
package com.fenmedex.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketTVOrStbChooseBrand_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketTVOrStbChooseBrand target;

    public ActivityDeviceAirConditionerSocketTVOrStbChooseBrand_ViewBinding(ActivityDeviceAirConditionerSocketTVOrStbChooseBrand target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is absent from source or the view found is not a
        // RecyclerView.
        target.chooseRecycler = Utils.castView(Utils.findRequiredView(source, R.id.chooseRecycler, "field 'chooseRecycler'"), R.id.chooseRecycler, "field 'chooseRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketTVOrStbChooseBrand target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooseRecycler = null;
    }
}
