/*
 * Binds the channel configuration form: a name TextView, a number EditText, a clickable layout for
 * choosing the name and an OK button. Edits to the number field reach the target through a
 * TextWatcher, and the two clickable views reach it through debounced click listeners. Both the
 * watcher and the views are kept here because unbind must remove the exact watcher instance and
 * each listener before it drops its references; unbind may run only once.
 */
package com.fenmedex.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityDeviceAirConditionerSocketTVOrStbConfigChannel_ViewBinding implements Unbinder {
    public ActivityDeviceAirConditionerSocketTVOrStbConfigChannel target;

    public View viewEditNum;

    /**
     * Kept because removeTextChangedListener needs the same instance that was added; a new watcher
     * passed at unbind time would leave this one attached.
     */
    public TextWatcher viewEditNumTextWatcher;

    public View viewLayoutChoseName;

    public View viewButtonOk;

    public ActivityDeviceAirConditionerSocketTVOrStbConfigChannel_ViewBinding(ActivityDeviceAirConditionerSocketTVOrStbConfigChannel target, View source) {
        this.target = target;

        View view;
        target.mTextName = Utils.castView(Utils.findRequiredView(source, R.id.textName, "field 'mTextName'"), R.id.textName, "field 'mTextName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.editNum, "field 'mEditNum' and method 'afterTextChanged'");
        target.mEditNum = Utils.castView(view, R.id.editNum, "field 'mEditNum'", EditText.class);
        viewEditNum = view;
        // Only afterTextChanged forwards to the target, passing the Editable, so the target sees
        // the text once each edit is complete; the other two callbacks are left empty.
        viewEditNumTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(viewEditNumTextWatcher);
        view = Utils.findRequiredView(source, R.id.layoutChoseName, "field 'mLayoutChoseName' and method 'onLayoutChoseNameClicked'");
        target.mLayoutChoseName = Utils.castView(view, R.id.layoutChoseName, "field 'mLayoutChoseName'", LinearLayout.class);
        viewLayoutChoseName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutChoseNameClicked();
            }
        });
        // buttonOk has no field on the target, so its view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.buttonOk, "method 'onButtonOkClicked'");
        viewButtonOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceAirConditionerSocketTVOrStbConfigChannel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextName = null;
        target.mEditNum = null;
        target.mLayoutChoseName = null;

        ((TextView) viewEditNum).removeTextChangedListener(viewEditNumTextWatcher);
        // The watcher is removed through the view first and only then dropped.
        viewEditNumTextWatcher = null;

        // viewEditNum never had a click listener, so it is only nulled.
        viewEditNum = null;
        viewLayoutChoseName.setOnClickListener(null);
        viewLayoutChoseName = null;
        viewButtonOk.setOnClickListener(null);
        viewButtonOk = null;
    }
}
