/*
 * Connects the station-list layout to its screen. The constructor looks up the search box, the
 * list, the text label and the side bar, and stores each one on a field of the target. It then
 * installs one editor-action listener and two click listeners, and each listener forwards to one
 * of the target's own handlers. Every view that gets a listener is also kept on this binding so
 * that unbind can detach it later. Call unbind once, after construction; it clears both the
 * target's fields and the listeners.
 */
package com.fenmedex.app;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import binding.ClickHandler;
import binding.ViewBindUtils;
import butterknife.Unbinder;

import com.fenmedex.app.widget.SideBar;
import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketTVStationList_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind. A null value here is how a second unbind
     * call is detected.
     */
    public ActivityDeviceAirConditionerSocketTVStationList target;

    /**
     * Kept only so unbind can remove the editor-action listener; the two view fields below serve
     * the same purpose for their click listeners.
     */
    public View viewEditSearch;

    public View viewImageSearch;

    public View viewImageClear;

    public ActivityDeviceAirConditionerSocketTVStationList_ViewBinding(final ActivityDeviceAirConditionerSocketTVStationList target, View source) {
        this.target = target;

        View view;
        view = ViewBindUtils.findRequiredView(source, R.id.editSearch, "field 'mEditSearch' and method 'onEditorAction'");
        target.mEditSearch = ViewBindUtils.castView(view, R.id.editSearch, "field 'mEditSearch'", EditText.class);
        viewEditSearch = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the action id is passed on; the text view and the key event are dropped.
                // The target's boolean result decides whether the action counts as handled.
                return target.onEditorAction(actionId);
            }
        });
        // The list, the label and the side bar get fields but no listeners, so unbind only has to
        // null them.
        target.mListView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'", ListView.class);
        target.mTextShow = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textShow, "field 'mTextShow'"), R.id.textShow, "field 'mTextShow'", TextView.class);
        target.mSideBar = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.sideBar, "field 'mSideBar'"), R.id.sideBar, "field 'mSideBar'", SideBar.class);
        view = ViewBindUtils.findRequiredView(source, R.id.imageSearch, "method 'onImageSearchClicked'");
        viewImageSearch = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onImageSearchClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.imageClear, "method 'onImageClearClicked'");
        viewImageClear = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onImageClearClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketTVStationList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before anything else, so a repeated call fails at the check
        // above instead of working on fields that are already nulled.
        this.target = null;

        target.mEditSearch = null;
        target.mListView = null;
        target.mTextShow = null;
        target.mSideBar = null;

        ((TextView) viewEditSearch).setOnEditorActionListener(null);
        // Each listener is an anonymous class that captured the target, so removing the listeners
        // stops these views from keeping the target reachable.
        viewEditSearch = null;
        viewImageSearch.setOnClickListener(null);
        viewImageSearch = null;
        viewImageClear.setOnClickListener(null);
        viewImageClear = null;
    }
}
