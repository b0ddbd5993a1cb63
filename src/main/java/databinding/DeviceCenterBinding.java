package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Views of the device centre fragment.
 */
public final class DeviceCenterBinding {

    private final CoordinatorLayout rootView;
    public final AppBarLayout appbarLayout;
    public final Banner banner;
    public final RelativeLayout layoutTemp;
    public final RelativeLayout linearLayoutJump;
    public final RecyclerView recycle;
    public final SmartRefreshLayout swipeContainer;
    public final TextView textViewCity;
    public final TextView textViewTemp;
    public final MaterialToolbar toolbar;

    public DeviceCenterBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, Banner banner, RelativeLayout layoutTemp, RelativeLayout linearLayoutJump, RecyclerView recycle, SmartRefreshLayout swipeContainer, TextView textViewCity, TextView textViewTemp, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.banner = banner;
        this.layoutTemp = layoutTemp;
        this.linearLayoutJump = linearLayoutJump;
        this.recycle = recycle;
        this.swipeContainer = swipeContainer;
        this.textViewCity = textViewCity;
        this.textViewTemp = textViewTemp;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
