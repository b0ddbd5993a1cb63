/*
 * Builds an account screen. After the layout is inflated and its views bound, onViewCreated loads
 * the avatar through Glide into the avatar view, shows the stored user name and last login time,
 * and fills the list with action entries chosen by resource flags and the current user type. Each
 * entry is a map whose "callback" value receives the clicks that onItemClick routes to it. Views
 * are bound in onCreateView and released in G(), so G() must follow onCreateView and run only
 * once.
 */
package com.fenmedex.app.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Util;
import com.fenmedex.app.user.AppPrefs;
import com.fenmedex.app.user.PhoneUser;
import com.fenmedex.app.user.UserManager;
import com.fenmedex.app.user.UserSession;
import com.fenmedex.uehome.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class FragmentAppAccountCenter extends BaseFragment {

    public static final int ZERO = 0;

    /**
     * These view fields are filled by the generated binding during onCreateView and set back to
     * null when it is unbound, so they are only usable between the two.
     */
    @BindView(R.id.avatar)
    public ImageView mImageViewAvatar;
    @BindView(R.id.textViewAccountName)
    public TextView mAccountName;
    @BindView(R.id.textViewLastLoginTime)
    public TextView mLastLoginTime;
    @BindView(R.id.listView)
    public ListView mListView;

    /**
     * Holds the binding returned by ButterKnife.bind; G() calls unbind on it, and a second unbind
     * throws IllegalStateException.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_account_center, container, false);
        // Binding happens before returning so the view fields are already set when onViewCreated
        // runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void G() {
        E = true;
        // Clears the four view fields and the list's click listener, so no view may be touched
        // after this call.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        UserSession session = UserSession.Holder.INSTANCE;

        Context context = UserManager.current().context;
        Drawable target = ContextCompat.getDrawable(context, R.drawable.ic_account_circle_white_96dp);

        // Resolve the request manager for this fragment
        RequestManagerRetriever retriever = Glide.d(j());
        // Throws NullPointerException with this message when j() returns null, so no image load is
        // started in that case.
        Objects.requireNonNull(j(),
                "You cannot start a load on a fragment before it is attached or after it is destroyed");
        RequestManager requestManager;
        if (Util.h()) {
            requestManager = retriever.b(j().getApplicationContext());
        } else {
            if (g() != null) {
                retriever.f.a(g());
            }
            FragmentManager fragmentManager = i();
            Context fragmentContext = j();
            View fragmentView;
            boolean isVisible;
            // isVisible is true only when w() holds, x() does not, and G is non-null, attached to
            // a window (non-null token) and has visibility 0, which is View.VISIBLE; every other
            // case passes false.
            if (w() && !x() && (fragmentView = G) != null && fragmentView.getWindowToken() != null && G.getVisibility() == 0) {
                isVisible = true;
            } else {
                isVisible = false;
            }
            requestManager = retriever.supportFragmentGet(fragmentContext, fragmentManager, this, isVisible);
        }

        RequestBuilder<Drawable> builder = requestManager.l().z(target);
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.b;
        RequestBuilder<Drawable> fallbackBuilder = (RequestBuilder) builder.apply(RequestOptions.diskCacheStrategyOf(diskCacheStrategy)).e(target);
        TransitionOptions transitionOptions = new DrawableTransitionOptions();
        // The cross-fade factory uses a 300 ms duration with its cross-fade flag set to false.
        transitionOptions.b = new DrawableCrossFadeFactory(300, false);
        // The chain ends by rendering into the avatar view, and the same disk cache strategy is
        // applied a second time after the downsample options.
        BaseRequestOptions options = fallbackBuilder.transition(transitionOptions);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) options.q(DownsampleStrategy.b, new v2.i_2()))
                .n(false)).diskCacheStrategy(diskCacheStrategy)).into(mImageViewAvatar);

        // Falls back to an empty name when no "UserName" value is stored.
        mAccountName.setText(session.preferences.getString("UserName", ""));

        // The stored value is in seconds, matching the default of the current time divided by
        // 1000, so with nothing stored the current time is shown.
        Long l = AppPrefs.Holder.INSTANCE.preferences.getLong("LoginTime", System.currentTimeMillis() / 1000);
        // Converts seconds back to milliseconds; for example, a stored 60 becomes 60,000 ms after
        // the epoch.
        Date date = new Date(l * 1000);
        String str = DateFormat.getDateInstance().format(date);
        // The time part uses a 24-hour HH:mm pattern, so 60 s after the epoch prints as 00:01 in
        // UTC, and it is joined to the locale date with a single space.
        String str2 = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        mLastLoginTime.setText(u(R.string.text_transform_string_string_null, t(R.string.text_last_login_time), String.format("%s %s", str, str2)));

        // Each entry must be a Map, because SimpleAdapter reads its "image" and "title" keys and
        // onItemClick reads "callback".
        ArrayList<Map<String, Object>> dataList = new ArrayList<>();

        // Insertion order is the on-screen order; the settings, help and privacy entries are
        // always added, while feedback and logout depend on boolean resources.
        dataList.add(new SettingItem(this));
        if (!s().getBoolean(R.bool.is_no_feedback))
            dataList.add(new FeedbackItem(this));
        dataList.add(new HelpItem(this));

        // Password change is offered only when the current user is a PhoneUser.
        if (UserManager.current() instanceof PhoneUser) {
            dataList.add(new ChangePasswordItem(this));
        }
        if (!s().getBoolean(R.bool.is_no_login))
            dataList.add(new LogoutItem(this));

        dataList.add(new PrivacyAgreementItem(this));

        // In each row, the "image" value of an entry goes to itemImage and its "title" value to
        // itemText.
        SimpleAdapter adapter = new SimpleAdapter(W(), dataList, R.layout.item_info_list3,
                new String[]{"image", "title"},
                new int[]{R.id.itemImage, R.id.itemText});
        mListView.setAdapter(adapter);
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are the maps from dataList, so the cast holds; an entry without an
        // ItemClickCallback under "callback" fails on the next line with NullPointerException or
        // ClassCastException.
        Map<String, Object> entity = (Map<String, Object>) parent.getItemAtPosition(position);
        ((ItemClickCallback) entity.get("callback")).onItemClick2(view, position, id);
    }

    /**
     * Implemented by the values stored under "callback"; it receives the clicked row view,
     * position and id unchanged.
     */
    public interface ItemClickCallback {
        void onItemClick2(View view, int position, long id);
    }
}
