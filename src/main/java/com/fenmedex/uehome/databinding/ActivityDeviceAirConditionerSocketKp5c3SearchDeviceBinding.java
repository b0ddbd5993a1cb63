/*
 * Inflates one layout and binds five of its child views. inflate passes the new view tree to bind,
 * which checks the ids in order and either returns the binding or throws. The constructor sets the
 * final fields once: a RecyclerView, a GifImageView from the pl.droidsonroids.gif library, an
 * image, a TextView and a toolbar. getRoot returns the root that bind received.
 */
package com.fenmedex.uehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;
import pl.droidsonroids.gif.GifImageView;

/**
 * Views of the KP5C3 socket screen that searches sub-devices.
 */
public final class ActivityDeviceAirConditionerSocketKp5c3SearchDeviceBinding {

    private final LinearLayout rootView;
    public final RecyclerView deviceFindList;
    public final GifImageView gifImageView;
    public final ImageView scanDeviceImageView;
    public final TextView textTime;
    public final MaterialToolbar toolbar;

    public ActivityDeviceAirConditionerSocketKp5c3SearchDeviceBinding(LinearLayout rootView, RecyclerView deviceFindList, GifImageView gifImageView, ImageView scanDeviceImageView, TextView textTime, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.deviceFindList = deviceFindList;
        this.gifImageView = gifImageView;
        this.scanDeviceImageView = scanDeviceImageView;
        this.textTime = textTime;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeviceAirConditionerSocketKp5c3SearchDeviceBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false returns the root on its own; the caller decides
        // where it goes.
        return bind(inflater.inflate(R.layout.activity_device_air_conditioner_socket_kp5c3_search_device, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_air_conditioner_socket_kp5c3_search_device. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static ActivityDeviceAirConditionerSocketKp5c3SearchDeviceBinding bind(View rootView) {
        // Updated before each lookup so that, after any break, it still names the view that was
        // missing.
        int id;
        missingId: {
            // Checked first, so when several ids are absent the error reports device_find_list
            // before the others.
            id = R.id.device_find_list;
            RecyclerView deviceFindList = ViewBindings.findChildViewById(rootView, id);
            if (deviceFindList == null) {
                break missingId;
            }
            id = R.id.gif_image_view;
            // Typed as GifImageView, so a view with this id of another class fails this assignment
            // with a ClassCastException.
            GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
            if (gifImageView == null) {
                break missingId;
            }
            id = R.id.scan_device_image_view;
            ImageView scanDeviceImageView = ViewBindings.findChildViewById(rootView, id);
            if (scanDeviceImageView == null) {
                break missingId;
            }
            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ActivityDeviceAirConditionerSocketKp5c3SearchDeviceBinding((LinearLayout) rootView, deviceFindList, gifImageView, scanDeviceImageView, textTime, toolbar);
        }
        // Turns the numeric id into its resource name, so the message reads as a name rather than
        // a number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
