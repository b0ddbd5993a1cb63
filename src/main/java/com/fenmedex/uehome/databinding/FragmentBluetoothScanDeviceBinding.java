/*
 * Keeps a ConstraintLayout root and the RecyclerView inside it, both passed to the constructor and
 * held in final fields. getRoot() returns the root typed as ConstraintLayout.
 */
package com.fenmedex.uehome.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment that lists the Bluetooth devices found.
 */
public final class FragmentBluetoothScanDeviceBinding {

    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentBluetoothScanDeviceBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
