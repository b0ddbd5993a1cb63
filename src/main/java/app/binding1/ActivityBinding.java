/*
 * Holds the root LinearLayout of the settings guide screen together with its done button, server
 * list, search field and toolbar. The constructor stores each view as given, and getRoot hands
 * back that root.
 */
package app.binding1;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the settings guide screen: the server list with its search field.
 */
public final class ActivityBinding {

    private final LinearLayout rootView;
    public final Button buttonDone;
    public final ListView listView;
    public final SearchView searchView;
    public final MaterialToolbar toolbar;

    /**
     * Stores each view exactly as passed; nothing is looked up or checked for null here.
     */
    public ActivityBinding(LinearLayout rootView, Button buttonDone, ListView listView, SearchView searchView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.listView = listView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
