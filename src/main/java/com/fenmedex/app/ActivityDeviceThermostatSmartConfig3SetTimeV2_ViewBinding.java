/*
 * Binds a weekly time-setting screen: a list view, three text views, seven day check boxes and two
 * image buttons. Two of the text views are both stored on the activity and used as click targets,
 * so each is looked up once and that one view serves both roles. Click handlers route to four
 * different activity methods, and the four clickable views are kept here so unbind() can detach
 * them after clearing the activity's fields.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import binder.ClickHandler;
import binder.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatSmartConfig3SetTimeV2_ViewBinding implements Unbinder {
    public ActivityDeviceThermostatSmartConfig3SetTimeV2 target;

    /**
     * References to the clickable views, kept so unbind() can remove their listeners; addTempView
     * and addActionView are the same objects as the activity's mTextAddTemp and mTextAddAction.
     */
    public View addTempView;
    public View addActionView;
    public View completeButton;
    public View cancelButton;

    public ActivityDeviceThermostatSmartConfig3SetTimeV2_ViewBinding(ActivityDeviceThermostatSmartConfig3SetTimeV2 target, View source) {
        this.target = target;

        target.mListViewTime = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.listViewTime, "field 'mListViewTime'"), R.id.listViewTime, "field 'mListViewTime'", ListView.class);

        // The single local is reused for each view that is both a field and a click target, so the
        // lookup happens once per id.
        View view;
        view = ViewBindUtils.findRequiredView(source, R.id.textAddTemp, "field 'mTextAddTemp' and method 'onTextAddTempClicked'");
        target.mTextAddTemp = ViewBindUtils.castView(view, R.id.textAddTemp, "field 'mTextAddTemp'", TextView.class);
        addTempView = view;
        addTempView.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is ignored here; onTextAddTempClicked takes no argument, unlike
                // the complete button's onClick.
                target.onTextAddTempClicked();
            }
        });

        view = ViewBindUtils.findRequiredView(source, R.id.textAddAction, "field 'mTextAddAction' and method 'onTextAddActionClicked'");
        target.mTextAddAction = ViewBindUtils.castView(view, R.id.textAddAction, "field 'mTextAddAction'", TextView.class);
        addActionView = view;
        addActionView.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.onTextAddActionClicked();
            }
        });

        target.mTextViewName = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textViewName, "field 'mTextViewName'"), R.id.textViewName, "field 'mTextViewName'", TextView.class);

        // Complete and cancel go to different activity methods: complete passes the clicked view
        // to onClick, while cancel calls onImageButtonCancelClicked with no argument.
        completeButton = ViewBindUtils.findRequiredView(source, R.id.imageButtonComplete, "method 'onClick'");
        completeButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        cancelButton = ViewBindUtils.findRequiredView(source, R.id.imageButtonCancel, "method 'onImageButtonCancelClicked'");
        cancelButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.onImageButtonCancelClicked();
            }
        });

        // The seven check boxes are passed to collectViews in order Sunday through Saturday. Any
        // activity code that relates a position in checkBoxes to a weekday relies on that argument
        // order, so keep it when adding or reordering days.
        target.checkBoxes = ViewBindUtils.collectViews(
                ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.checkBoxSunday, "field 'checkBoxes'"), R.id.checkBoxSunday, "field 'checkBoxes'", CheckBox.class),
                ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.checkBoxMonday, "field 'checkBoxes'"), R.id.checkBoxMonday, "field 'checkBoxes'", CheckBox.class),
                ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.checkBoxTuesday, "field 'checkBoxes'"), R.id.checkBoxTuesday, "field 'checkBoxes'", CheckBox.class),
                ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.checkBoxWednesday, "field 'checkBoxes'"), R.id.checkBoxWednesday, "field 'checkBoxes'", CheckBox.class),
                ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.checkBoxThursday, "field 'checkBoxes'"), R.id.checkBoxThursday, "field 'checkBoxes'", CheckBox.class),
                ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.checkBoxFriday, "field 'checkBoxes'"), R.id.checkBoxFriday, "field 'checkBoxes'", CheckBox.class),
                ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.checkBoxSaturday, "field 'checkBoxes'"), R.id.checkBoxSaturday, "field 'checkBoxes'", CheckBox.class)
        );
    }

    @Override
    public void unbind() {
        ActivityDeviceThermostatSmartConfig3SetTimeV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewTime = null;
        target.mTextAddTemp = null;
        target.mTextAddAction = null;
        target.mTextViewName = null;
        // The whole check-box collection is released through its one field; the seven boxes have
        // no separate references to clear.
        target.checkBoxes = null;

        // Listeners are removed before the references are dropped, because each handler still
        // holds the activity through the captured target.
        addTempView.setOnClickListener(null);
        addTempView = null;
        addActionView.setOnClickListener(null);
        addActionView = null;
        completeButton.setOnClickListener(null);
        completeButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
