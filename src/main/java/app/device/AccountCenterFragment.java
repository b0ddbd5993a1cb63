/*
 * Shows the account-center screen. onCreateView inflates the layout and wraps its six required
 * child views in a binding, or throws if any is missing. onViewCreated then fills those views with
 * the avatar placeholder, the stored user name and the last login time, and builds the menu list.
 * Menu rows are map-based items whose "image" and "title" keys feed a SimpleAdapter, while taps go
 * to one shared AccountMenuClickListener built with this fragment. onViewCreated depends on
 * binding having been set by onCreateView.
 */
package app.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import app.base.BaseProgressFragment;
import app.binding2.DialogWeekConfigBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.AccountMenuClickListener;
import com.fenmedex.app.user.BaseUser;
import com.fenmedex.app.user.PhoneUser;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.user.UserInfoStore;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.uehome.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * App账户中心界面
 */
public class AccountCenterFragment extends BaseProgressFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the looked-up views. It is set only in onCreateView, and onViewCreated reads the views
     * back through cast fields.
     */
    public DialogWeekConfigBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_account_center, container, false);
        // id always names the view being looked up, so when a lookup returns null the exception
        // below names exactly that view.
        int id = R.id.avatar;
        ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.avatar);
        if (avatar != null) {
            id = R.id.imageWave;
            ImageView imageWave = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageWave);
            if (imageWave != null) {
                id = R.id.listView;
                ListView listView = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.listView);
                if (listView != null) {
                    id = R.id.textViewAccountName;
                    TextView accountName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textViewAccountName);
                    if (accountName != null) {
                        id = R.id.textViewLastLoginTime;
                        TextView lastLoginTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textViewLastLoginTime);
                        if (lastLoginTime != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                // The layout root must be a FrameLayout, or this cast throws
                                // ClassCastException.
                                FrameLayout root = (FrameLayout) view;
                                binding = new DialogWeekConfigBinding(root, avatar, imageWave, listView, accountName,
                                        lastLoginTime, toolbar);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, if listView is absent, id still holds
        // R.id.listView and the message names that resource.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // 设置账号头像
        UserInfoStore userInfo = UserInfoStore.InstanceHolder.instance;
        // The placeholder drawable is resolved with the current user's context rather than the
        // fragment's.
        BaseUser user = UserRegistry.getCurrentUser();
        Context userContext = user.context;
        Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(userContext, R.drawable.ic_account_circle_white_96dp);
        // The avatar request follows this fragment's lifecycle.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
        // Disk caching is off both in the applied options and in the later diskCacheStrategy call,
        // while memory caching stays on. The same placeholder is loaded and also set as the error
        // image, so success and failure both show it circle-cropped.
        com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
        requestManager.asDrawable().load(placeholder)
                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(cacheStrategy)).error(placeholder)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .skipMemoryCache(false).diskCacheStrategy(cacheStrategy).into((ImageView) binding.secondaryView);

        ((TextView) binding.headerView).setText(userInfo.prefs.getString("UserName", ""));

        // 显示上次登录时间
        UserAuthStore auth = UserAuthStore.InstanceHolder.instance;
        // LoginTime is stored in seconds. When the key is absent it defaults to the current time,
        // so the screen then shows the present moment as the last login.
        long loginTime = auth.prefs.getLong("LoginTime", System.currentTimeMillis() / 1000);
        // Seconds are multiplied back to milliseconds for Date, so 1700000000 becomes
        // 1700000000000.
        Date d = new Date(loginTime * 1000);
        String datePart = DateFormat.getDateInstance().format(d);
        // The time is formatted on its own as 24-hour HH:mm and joined after the locale's default
        // date format with a single space.
        String timePart = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(d);
        String lastLoginTime = String.format("%s %s", datePart, timePart);
        ((TextView) binding.quaternaryView).setText(getString(R.string.text_transform_string_string_null, getString(R.string.text_last_login_time), lastLoginTime));

        // 程序设置列表
        List<HashMap<String, Object>> menuItems = new ArrayList<>();
        // List order is the on-screen order. Rows are kept or skipped by resource flags and by
        // user type, so row positions can differ between builds and users.
        menuItems.add(new AccountMessageMenuItem(this));
        if (!getResources().getBoolean(R.bool.is_no_feedback)) {
            menuItems.add(new FeedbackMenuItem(this));
        }
        menuItems.add(new SettingsMenuItem(this));
        // Only phone-based users get the change-password row. requireNonNull throws if there is no
        // current user.
        if (Objects.requireNonNull(UserRegistry.getCurrentUser()) instanceof PhoneUser) {
            menuItems.add(new ChangePasswordMenuItem(this));
        }
        if (!getResources().getBoolean(R.bool.is_no_login)) {
            menuItems.add(new AccountLogoutItem(this));
        }
        menuItems.add(new AboutItem(this));

        // SimpleAdapter copies each item's "image" and "title" into itemImage and itemText. The
        // "callback" entry is not bound to any view.
        SimpleAdapter adapter = new SimpleAdapter(requireContext(), menuItems, R.layout.item_info_list3,
                new String[]{"image", "title"}, new int[]{R.id.itemImage, R.id.itemText});
        ((ListView) binding.tertiaryView).setAdapter(adapter);
        ((ListView) binding.tertiaryView).setOnItemClickListener(new AccountMenuClickListener(this));
    }

    public interface ItemClickListener {
        void onItemClick(View view, int stringId, long drawableId);
    }
}
