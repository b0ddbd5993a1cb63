package picker;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen that lists the models of a TV or set-top-box brand.
 */
public final class ActivityDeviceAirConditionerSocketTVOrStbChooseModelBinding {

    private final LinearLayout rootView;
    public final ListView listView;
    public final MaterialToolbar toolbar;

    public ActivityDeviceAirConditionerSocketTVOrStbChooseModelBinding(LinearLayout rootView, ListView listView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }
}
