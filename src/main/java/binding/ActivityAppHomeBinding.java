/*
 * Pairs the home screen's root layout with its fragment container and its bottom navigation view,
 * all handed in already built.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of the home screen: the fragment container over the bottom navigation.
 */
public final class ActivityAppHomeBinding {

    private final LinearLayout rootView;
    public final FrameLayout fragmentContainer;
    /**
     * The bottom navigation is exposed under this positional name; getRoot returns the enclosing
     * LinearLayout.
     */
    public final BottomNavigationView secondChild;

    public ActivityAppHomeBinding(LinearLayout rootView, FrameLayout fragmentContainer, BottomNavigationView secondChild) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.secondChild = secondChild;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
