package app.binding;

import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the electricity statistics fragment: the tab bar over the fragment container.
 */
public final class FragmentDeviceElectricityDataStatisticsBinding {

    private final LinearLayout rootView;
    public final LinearLayout firstView;
    public final TabLayout secondView;

    public FragmentDeviceElectricityDataStatisticsBinding(LinearLayout rootView, LinearLayout firstView, TabLayout secondView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
