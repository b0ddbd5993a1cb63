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

import app.base.BaseProgressFragment;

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
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.user.PhoneUser;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.app.user.UserInfoStore;
import com.fenmedex.uehome.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Account screen: shows the avatar, account name and last login time, plus a list of actions whose
 * entries depend on resource flags and the user type.
 */
public class FragmentAppAccountCenter extends BaseProgressFragment {

    public static final int ZERO = 0;

    @BindView(R.id.avatar)
    public ImageView mImageViewAvatar;
    @BindView(R.id.textViewAccountName)
    public TextView mAccountName;
    @BindView(R.id.textViewLastLoginTime)
    public TextView mLastLoginTime;
    @BindView(R.id.listView)
    public ListView mListView;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_account_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second call reaches the "Bindings already cleared" check in the binding and throws.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        UserInfoStore session = UserInfoStore.InstanceHolder.instance;

        Context context = UserRegistry.getCurrentUser().context;
        Drawable target = ContextCompat.getDrawable(context, R.drawable.ic_account_circle_white_96dp);

        // Tying the manager to this fragment makes the avatar load follow the fragment's
        // lifecycle.
        RequestManager requestManager = Glide.with(this);
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        // Fades the avatar in over 300 ms.
        requestManager.asDrawable().load(target)
                .apply(RequestOptions.diskCacheStrategyOf(diskCacheStrategy)).error(target)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .skipMemoryCache(false).diskCacheStrategy(diskCacheStrategy).into(mImageViewAvatar);

        // A missing name shows as empty text.
        mAccountName.setText(session.prefs.getString("UserName", ""));

        // Stored in seconds, so it is scaled to milliseconds for Date: 1000 becomes 1,000,000.
        // With no stored value, the current time is shown.
        Long l = UserAuthStore.InstanceHolder.instance.prefs.getLong("LoginTime", System.currentTimeMillis() / 1000);
        Date date = new Date(l * 1000);
        String str = DateFormat.getDateInstance().format(date);
        // "HH" always gives a 24-hour clock, whatever the device setting.
        String str2 = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        mLastLoginTime.setText(getString(R.string.text_transform_string_string_null, getString(R.string.text_last_login_time), String.format("%s %s", str, str2)));

        ArrayList<Map<String, Object>> dataList = new ArrayList<>();

        // The list order is the display order. Flags and user type drop entries, so positions
        // shift; clicks rely on each entry's own callback, not on its index.
        dataList.add(new SettingItem(this));
        if (!getResources().getBoolean(R.bool.is_no_feedback))
            dataList.add(new FeedbackItem(this));
        dataList.add(new HelpItem(this));

        if (UserRegistry.getCurrentUser() instanceof PhoneUser) {
            dataList.add(new ChangePasswordItem(this));
        }
        if (!getResources().getBoolean(R.bool.is_no_login))
            dataList.add(new LogoutItem(this));

        dataList.add(new PrivacyAgreementItem(this));

        // Only "image" and "title" are shown; "callback" is read back when an item is clicked.
        SimpleAdapter adapter = new SimpleAdapter(requireContext(), dataList, R.layout.item_info_list3,
                new String[]{"image", "title"},
                new int[]{R.id.itemImage, R.id.itemText});
        mListView.setAdapter(adapter);
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> entity = (Map<String, Object>) parent.getItemAtPosition(position);
        ((ItemClickCallback) entity.get("callback")).onItemClick2(view, position, id);
    }

    public interface ItemClickCallback {
        void onItemClick2(View view, int position, long id);
    }
}
