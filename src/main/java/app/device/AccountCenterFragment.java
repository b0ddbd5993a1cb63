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

    public DialogWeekConfigBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_account_center, container, false);
        // id always holds the view being looked up, so the exception names the first missing one.
        int id = R.id.avatar;
        ImageView avatar = (ImageView) a1.b_2.b(view, R.id.avatar);
        if (avatar != null) {
            id = R.id.imageWave;
            ImageView imageWave = (ImageView) a1.b_2.b(view, R.id.imageWave);
            if (imageWave != null) {
                id = R.id.listView;
                ListView listView = (ListView) a1.b_2.b(view, R.id.listView);
                if (listView != null) {
                    id = R.id.textViewAccountName;
                    TextView accountName = (TextView) a1.b_2.b(view, R.id.textViewAccountName);
                    if (accountName != null) {
                        id = R.id.textViewLastLoginTime;
                        TextView lastLoginTime = (TextView) a1.b_2.b(view, R.id.textViewLastLoginTime);
                        if (lastLoginTime != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) a1.b_2.b(view, R.id.toolbar);
                            if (toolbar != null) {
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
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public void G() {
        E = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // 设置账号头像
        UserInfoStore userInfo = UserInfoStore.Instance.INSTANCE;
        BaseUser user = UserRegistry.getCurrentUser();
        Context userContext = user.context;
        Object lock = b0.a_2.a;
        Drawable placeholder = b0.a_2.c_2.b(userContext, R.drawable.ic_account_circle_white_96dp);
        // Chooses where the avatar request manager comes from, and the load below goes through it.
        a3.l_2 retriever = com.bumptech.glide.b_2.d(j());
        Objects.requireNonNull(retriever);
        // Loading needs the fragment attached.
        Objects.requireNonNull(j(),
                "You cannot start a load on a fragment before it is attached or after it is destroyed");
        com.bumptech.glide.h_2 requestManager;
        if (h3.j_2.h()) {
            requestManager = retriever.b(j().getApplicationContext());
        } else {
            if (g() != null) {
                retriever.f.a(g());
            }
            androidx.fragment.app.z_2 fragmentManager = i();
            Context context = j();
            View rootView;
            boolean visible;
            // visible also requires the root view to be attached to a window and View.VISIBLE (0).
            if (w() && !x() && (rootView = G) != null && rootView.getWindowToken() != null && G.getVisibility() == 0) {
                visible = true;
            } else {
                visible = false;
            }
            requestManager = retriever.g(context, fragmentManager, this, visible);
        }
        com.bumptech.glide.g_2<Drawable> builder = requestManager.l().z(placeholder);
        n2.d_2 cacheStrategy = n2.d_2.b;
        com.bumptech.glide.g_2<Drawable> placeholderBuilder =
                (com.bumptech.glide.g_2) builder.a(d3.f_2.s(cacheStrategy)).e(placeholder);
        com.bumptech.glide.i_2 transition = new w2.c_2();
        f3.a_2.a_3 factoryBuilder = new f3.a_2.a_3();
        transition.b = new f3.a_2(factoryBuilder.a, false);
        d3.a_2 options = placeholderBuilder.B(transition);
        Objects.requireNonNull(options);
        ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) options.q(u2.i_2.b, new u2.h_2()))
                .n(false)).d(cacheStrategy)).y((ImageView) binding.imageAvatar);

        ((TextView) binding.textAccountName).setText(userInfo.prefs.getString("UserName", ""));

        // 显示上次登录时间
        UserAuthStore auth = UserAuthStore.Instance.INSTANCE;
        // LoginTime is stored in seconds. When it is missing, the current time is shown instead.
        long loginTime = auth.prefs.getLong("LoginTime", System.currentTimeMillis() / 1000);
        Date d = new Date(loginTime * 1000);
        // The date uses the locale's default format, but the time is always 24-hour HH:mm.
        String datePart = DateFormat.getDateInstance().format(d);
        String timePart = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(d);
        String lastLoginTime = String.format("%s %s", datePart, timePart);
        ((TextView) binding.textLastLoginTime).setText(u(R.string.text_transform_string_string_null, t(R.string.text_last_login_time), lastLoginTime));

        // 程序设置列表
        List<HashMap<String, Object>> menuItems = new ArrayList<>();
        // List order is display order. Feedback is hidden by is_no_feedback and logout by
        // is_no_login, and change password appears only for phone users.
        menuItems.add(new AccountMessageMenuItem(this));
        if (!s().getBoolean(R.bool.is_no_feedback)) {
            menuItems.add(new FeedbackMenuItem(this));
        }
        menuItems.add(new SettingsMenuItem(this));
        if (Objects.requireNonNull(UserRegistry.getCurrentUser()) instanceof PhoneUser) {
            menuItems.add(new ChangePasswordMenuItem(this));
        }
        if (!s().getBoolean(R.bool.is_no_login)) {
            menuItems.add(new AccountLogoutItem(this));
        }
        menuItems.add(new AboutItem(this));

        // Only "image" and "title" are bound to row views. "callback" stays in each map.
        SimpleAdapter adapter = new SimpleAdapter(W(), menuItems, R.layout.item_info_list3,
                new String[]{"image", "title"}, new int[]{R.id.itemImage, R.id.itemText});
        ((ListView) binding.listView).setAdapter(adapter);
        ((ListView) binding.listView).setOnItemClickListener(new AccountMenuClickListener(this));
    }

    /**
     * Callback with the clicked view and two identifiers.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int stringId, long drawableId);
    }
}
