/*
 * Holds the views of the account management screen, each set once in the constructor; getRoot
 * returns the layout's top view.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the account management screen.
 */
public final class ActivityAccountManagementBinding {

    /**
     * Private, so it is reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final MaterialButton buttonCancel;
    public final Button buttonComplete;
    public final Button buttonEdit;
    public final Button buttonQuit;
    public final RecyclerView recyclerView;
    public final TextView textAdd;
    public final MaterialToolbar toolbar;

    /** The same views under the names their callers use. */
    public final Button buttonDone;

    /**
     * Takes every view already built; the constructor looks nothing up itself.
     */
    public ActivityAccountManagementBinding(LinearLayout rootView, MaterialButton buttonCancel, Button buttonComplete, Button buttonEdit, Button buttonQuit, RecyclerView recyclerView, TextView textAdd, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonComplete = buttonComplete;
        this.buttonEdit = buttonEdit;
        this.buttonQuit = buttonQuit;
        this.recyclerView = recyclerView;
        this.textAdd = textAdd;
        this.toolbar = toolbar;
        // buttonDone is the same object as buttonComplete, so a listener or text set through
        // either name changes the one button.
        this.buttonDone = buttonComplete;
    }

    /**
     * Returns the top LinearLayout given to the constructor.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
