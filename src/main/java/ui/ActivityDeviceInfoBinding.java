/*
 * Holds the device information screen's root layout, list and toolbar, each set once by the
 * constructor and never reassigned.
 */
package ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the device information screen.
 */
public final class ActivityDeviceInfoBinding {

    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Stores the views as given, with no null checks.
     */
    public ActivityDeviceInfoBinding(FrameLayout rootView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
