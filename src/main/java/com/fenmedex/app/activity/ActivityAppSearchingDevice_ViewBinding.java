/*
 * Attaches ActivityAppSearchingDevice to its layout. Fourteen display views are looked up, cast
 * and stored on the activity: two LED images, six ring images, the countdown and searching texts,
 * an OK image, a RecyclerView and the stop and complete layouts. Three buttons are then bound and
 * given click handlers; the stop, restart and complete buttons call onButtonStopClicked,
 * onButtonRestartClicked and onConfigDoneClicked respectively. The binding keeps its own
 * references to those three buttons. That lets unbind, which clears all seventeen activity fields
 * first, still reach them to remove their listeners.
 */
package com.fenmedex.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityAppSearchingDevice_ViewBinding implements Unbinder{
    /**
     * Holds the activity from construction until unbind; its being null is how unbind detects a
     * repeated call.
     */
    public ActivityAppSearchingDevice target;

    /**
     * Only clickable views are stored here, because only they have listeners to detach.
     */
    public View buttonStopView;
    public View buttonRestartView;
    public View buttonCompleteView;

    public ActivityAppSearchingDevice_ViewBinding(ActivityAppSearchingDevice target, View source) {
        this.target = target;

        View view;
        // Each display view goes through findRequiredView with a description naming the field,
        // then castView with the class the activity field expects, here ImageView.
        target.mImageLedQuick = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_led_quick, "field 'mImageLedQuick'"), R.id.image_led_quick, "field 'mImageLedQuick'", ImageView.class);
        target.mImageLedSlow = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_led_slow, "field 'mImageLedSlow'"), R.id.image_led_slow, "field 'mImageLedSlow'", ImageView.class);
        // The ring images are bound in index order 0 to 5, each to the id with the same suffix.
        target.mImageRing0 = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_ring0, "field 'mImageRing0'"), R.id.image_ring0, "field 'mImageRing0'", ImageView.class);
        target.mImageRing1 = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_ring1, "field 'mImageRing1'"), R.id.image_ring1, "field 'mImageRing1'", ImageView.class);
        target.mImageRing2 = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_ring2, "field 'mImageRing2'"), R.id.image_ring2, "field 'mImageRing2'", ImageView.class);
        target.mImageRing3 = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_ring3, "field 'mImageRing3'"), R.id.image_ring3, "field 'mImageRing3'", ImageView.class);
        target.mImageRing4 = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_ring4, "field 'mImageRing4'"), R.id.image_ring4, "field 'mImageRing4'", ImageView.class);
        target.mImageRing5 = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_ring5, "field 'mImageRing5'"), R.id.image_ring5, "field 'mImageRing5'", ImageView.class);
        target.mTextCountDown = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_count_down, "field 'mTextCountDown'"), R.id.text_count_down, "field 'mTextCountDown'", TextView.class);
        target.mTextSearching = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_searching, "field 'mTextSearching'"), R.id.text_searching, "field 'mTextSearching'", TextView.class);
        target.mImageOk = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_ok, "field 'mImageOk'"), R.id.image_ok, "field 'mImageOk'", ImageView.class);
        // The list and the two LinearLayout containers use the same find-then-cast path, with
        // RecyclerView and LinearLayout as the expected classes.
        target.mRecyclerView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutStop = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layout_stop, "field 'mLayoutStop'"), R.id.layout_stop, "field 'mLayoutStop'", LinearLayout.class);
        target.mLayoutComplete = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layout_complete, "field 'mLayoutComplete'"), R.id.layout_complete, "field 'mLayoutComplete'", LinearLayout.class);
        // From here on the found view is reused for the field, the saved reference and the
        // listener, so the description mentions both the field and the handler method.
        view = ViewBindUtils.findRequiredView(source, R.id.button_stop, "field 'mButtonStop' and method 'onButtonStopClicked'");
        target.mButtonStop = ViewBindUtils.castView(view, R.id.button_stop, "field 'mButtonStop'", Button.class);
        buttonStopView  = view;
        // The handler captures the constructor parameter target, so the button keeps the activity
        // reachable until unbind sets its listener to null.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onButtonStopClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.button_restart, "field 'mButtonRestart' and method 'onButtonRestartClicked'");
        target.mButtonRestart = ViewBindUtils.castView(view, R.id.button_restart, "field 'mButtonRestart'", Button.class);
        buttonRestartView  = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onButtonRestartClicked();
            }
        });
        // The complete button's handler calls onConfigDoneClicked, not a method named after the
        // button.
        view = ViewBindUtils.findRequiredView(source, R.id.button_complete, "field 'mButtonComplete' and method 'onConfigDoneClicked'");
        target.mButtonComplete = ViewBindUtils.castView(view, R.id.button_complete, "field 'mButtonComplete'", Button.class);
        buttonCompleteView  = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View view) {
                target.onConfigDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityAppSearchingDevice target = this.target;
        // A second call finds target null and throws instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen activity fields are nulled, including the three buttons, before the
        // listeners are removed through this binding's own saved views.
        target.mImageLedQuick = null;
        target.mImageLedSlow = null;
        target.mImageRing0 = null;
        target.mImageRing1 = null;
        target.mImageRing2 = null;
        target.mImageRing3 = null;
        target.mImageRing4 = null;
        target.mImageRing5 = null;
        target.mTextCountDown = null;
        target.mTextSearching = null;
        target.mImageOk = null;
        target.mRecyclerView = null;
        target.mLayoutStop = null;
        target.mLayoutComplete = null;
        target.mButtonStop = null;
        target.mButtonRestart = null;
        target.mButtonComplete = null;

          // Removing each listener drops the handler and with it the captured activity reference;
          // the saved view is then cleared too.
          buttonStopView.setOnClickListener(null);
          buttonStopView = null;
          buttonRestartView.setOnClickListener(null);
          buttonRestartView = null;
          buttonCompleteView.setOnClickListener(null);
        buttonCompleteView = null;
    }
}
