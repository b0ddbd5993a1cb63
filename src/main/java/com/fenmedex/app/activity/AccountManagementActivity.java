/*
 * Shows the user accounts saved in the "AccountManagement" preferences as a list, with buttons
 * that act on that list. onCreate must build the binding before bindEvent, because every listener
 * is attached to a view held by the binding. After that it loads each preference entry as a name
 * and JSON pair and hands the list to AccountAdapter. The adapter draws each row from its editMode
 * flag and from the current user id kept in UserAuthStore. Item clicks and child clicks go to
 * AccountItemClickListener, and the button clicks go to AccountActionListener.
 */
package com.fenmedex.app.activity;

import viewbinding.ViewFinder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.user.PhoneUser;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.electricityprice.listeners.AccountActionListener;
import app.electricityprice.listeners.AccountItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountManagementActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public com.fenmedex.uehome.databinding.ActivityAccountManagementBinding binding;

    public SharedPreferences preferences;

    /**
     * Shared by the click listeners through this activity; its data is the list of name and JSON
     * pairs built in onCreate.
     */
    public AccountManagementActivity.AccountAdapter accountAdapter;

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = inflateBinding();
        setContentView(binding.getRoot());

        // Must run after the binding is created, since it reads binding's buttons; the preferences
        // are opened afterwards because no listener setup needs them.
        bindEvent();

        preferences = getSharedPreferences("AccountManagement", 0);

        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(AccountManagementActivity.this, LinearLayoutManager.VERTICAL, false));

        accountAdapter = new AccountManagementActivity.AccountAdapter();
        accountAdapter.bindToRecyclerView((RecyclerView) binding.recyclerView);
        // Mode 0 handles taps on a whole row and mode 1 handles taps on child views registered in
        // convert, such as the delete icon.
        accountAdapter.setOnItemClickListener(new AccountItemClickListener(AccountManagementActivity.this, 0));
        accountAdapter.setOnItemChildClickListener(new AccountItemClickListener(AccountManagementActivity.this, 1));

        List<Pair<String, String>> userList = new ArrayList<>();
        // Each key is an account name and each value is a JSON string, so every stored value must
        // be a String or the cast below throws; the list follows the map's iteration order, and an
        // empty store gives an empty list.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String userName = entry.getKey();
            String userInfo = (String) entry.getValue();
            userList.add(Pair.create(userName, userInfo));
        }
        accountAdapter.setNewData(userList);
    }

    // Inflates the layout and fails if a required view is missing
    private com.fenmedex.uehome.databinding.ActivityAccountManagementBinding inflateBinding() {
        // Each required view is looked up in a fixed order, and missingId is moved forward just
        // before each lookup, so a failure reports the first view not found; for example, if
        // button_cancel is found but buttonComplete is not, the message names buttonComplete.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_account_management, null, false);
        int missingId = R.id.button_cancel;
        MaterialButton buttonCancel = (MaterialButton) ViewFinder.findChildViewById(view, R.id.button_cancel);
        if (buttonCancel != null) {
            missingId = R.id.buttonComplete;
            Button buttonComplete = (Button) ViewFinder.findChildViewById(view, R.id.buttonComplete);
            if (buttonComplete != null) {
                missingId = R.id.buttonEdit;
                Button buttonEdit = (Button) ViewFinder.findChildViewById(view, R.id.buttonEdit);
                if (buttonEdit != null) {
                    missingId = R.id.button_quit;
                    Button buttonQuit = (Button) ViewFinder.findChildViewById(view, R.id.button_quit);
                    if (buttonQuit != null) {
                        missingId = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            missingId = R.id.textAdd;
                            TextView textAdd = (TextView) ViewFinder.findChildViewById(view, R.id.textAdd);
                            if (textAdd != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    return new com.fenmedex.uehome.databinding.ActivityAccountManagementBinding((LinearLayout) view,
                                            buttonCancel, buttonComplete, buttonEdit, buttonQuit, recyclerView, textAdd, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void bindEvent() {
        ((Button) binding.buttonQuit).setOnClickListener(new AccountActionListener(this, 0));
        ((Button) binding.buttonComplete).setOnClickListener(new AccountActionListener(this, 1));
        ((Button) binding.buttonEdit).setOnClickListener(new AccountActionListener(this, 2));
        ((TextView) binding.textAdd).setOnClickListener(new AccountActionListener(this, 3));

        ((MaterialButton) binding.buttonCancel).setOnClickListener(new AccountActionListener(this, 4));
        ((MaterialButton) binding.buttonCancel).setVisibility(Objects.requireNonNull(UserRegistry.getCurrentUser()) instanceof PhoneUser ? View.VISIBLE : View.GONE);
    }

    public class AccountAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

        /**
         * Read only by convert, so a change shows only after rows are bound again.
         */
        public boolean editMode = false;

        public AccountAdapter() {
            super(R.layout.view_recycler_item_account);
        }

        @Override
        public void convert(BaseViewHolder helper, Pair<String, String> item) {
            // The stored key "guest" is shown as the localized guest label, and any other key is
            // shown as it is.
            helper.setText(R.id.text_name, ("guest".equals(item.first) ? getString(R.string.common_label_guest) : item.first));

            ImageView image_delete = helper.getView(R.id.image_delete);
            ImageView image_select = helper.getView(R.id.image_select);
            // In edit mode every row shows its delete icon and hides the selection mark, whatever
            // account the row holds.
            if (editMode) {
                image_delete.setVisibility(View.VISIBLE);
                image_select.setVisibility(View.GONE);
            } else {
                image_delete.setVisibility(View.GONE);
                try {
                    // optString gives an empty string when "user_id" is missing, which then fails
                    // to match the current id and hides the mark; if the JSON does not parse, the
                    // catch below leaves the mark's visibility as it was.
                    String userId = new JSONObject(item.second).optString("user_id");
                    image_select.setVisibility(UserAuthStore.InstanceHolder.instance.getUserId().equals(userId) ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Registers the delete icon for child clicks, which go to the mode-1
            // AccountItemClickListener set in onCreate.
            helper.addOnClickListener(R.id.image_delete);
        }
    }
}
