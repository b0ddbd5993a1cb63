/*
 * ButterKnife binding for FragmentAppAccountCenter. The constructor looks up four required views
 * in source by id, casts them into the fragment's fields and wires the list's item clicks to the
 * fragment's onItemClick. unbind reverses this once. The list view is also held here so its
 * listener can still be removed after the fragment's field is cleared.
 */
package com.fenmedex.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class FragmentAppAccountCenter_ViewBinding implements Unbinder {
    public FragmentAppAccountCenter target;

    /**
     * Kept separately from the fragment's field so unbind can detach the click listener.
     */
    public View listView;

    public FragmentAppAccountCenter_ViewBinding(FragmentAppAccountCenter target, View source) {
        this.target = target;

        View view;
        // Each lookup passes a description that is used in the error raised when the id is missing
        // from source.
        target.mImageViewAvatar = Utils.b(Utils.findRequiredView(source, R.id.avatar, "field 'mImageViewAvatar'"), R.id.avatar, "field 'mImageViewAvatar'", ImageView.class);
        target.mAccountName = Utils.b(Utils.findRequiredView(source, R.id.textViewAccountName, "field 'mAccountName'"), R.id.textViewAccountName, "field 'mAccountName'", TextView.class);
        target.mLastLoginTime = Utils.b(Utils.findRequiredView(source, R.id.textViewLastLoginTime, "field 'mLastLoginTime'"), R.id.textViewLastLoginTime, "field 'mLastLoginTime'", TextView.class);
        // The list view backs both a field and the click method, so it is fetched once and reused.
        view = Utils.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClick'");
        target.mListView = Utils.b(view, R.id.listView, "field 'mListView'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Forwards every row click unchanged to the fragment.
                target.onItemClick(parent, itemView, position, id);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentAppAccountCenter target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewAvatar = null;
        target.mAccountName = null;
        target.mLastLoginTime = null;
        target.mListView = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
    }
}
