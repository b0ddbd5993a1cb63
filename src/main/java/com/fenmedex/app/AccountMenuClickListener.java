/*
 * Handles a click on an account menu row by fetching that row's data map from the adapter and
 * calling the listener stored under its "callback" key.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import app.device.AccountCenterFragment;

/**
 * Runs the "callback" that the clicked row of the account menu carries.
 */
public final class AccountMenuClickListener implements AdapterView.OnItemClickListener {
    public final AccountCenterFragment fragment;

    public AccountMenuClickListener(AccountCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item must be a Map whose "callback" value is an
        // AccountCenterFragment.ItemClickListener; otherwise this throws a ClassCastException, or
        // a NullPointerException when the key is missing.
        Map<?, ?> item = (Map<?, ?>) parent.getItemAtPosition(position);
        ((AccountCenterFragment.ItemClickListener) item.get("callback")).onItemClick(view, position, id);
    }
}
