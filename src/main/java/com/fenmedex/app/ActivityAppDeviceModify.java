/*
 * Shows a screen for editing one device, either its name or its password, chosen by the "op"
 * extra. onCreate inflates the layout and looks up six required views in a fixed order, throwing
 * if any is missing. It then wraps them in a binding, wires listeners and reveals only the fields
 * the chosen operation needs. Edits clear a field's error marker. Editor actions on two of the
 * fields go to onEditorAction, which presses the modify button through callOnClick, so submitting
 * from the keyboard and tapping the button share one path.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.binding2.DialogWeekConfigBinding;
import com.orhanobut.logger.Logger;
import rxview.RxViews;
import viewbinding.ViewFinder;

public class ActivityAppDeviceModify extends BaseActivity implements TextView.OnEditorActionListener {
    public final static int requestCode = 0;
    /**
     * Device id from the "dev_id" extra; it stays null when that extra, or the whole extras
     * bundle, is absent.
     */
    public String devId;
    public DialogWeekConfigBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_device_modify, null, false);
        // Id of the view that is looked up next, reported if it is missing
        int missingId = R.id.existDeviceNewPasswd;
        // Each lookup is nested inside the previous one's null check, so the first absent view
        // ends the chain while missingId still names it for the exception at the end.
        EditText newPasswd = (EditText) ViewFinder.find(view, R.id.existDeviceNewPasswd);
        if (newPasswd != null) {
            missingId = R.id.existDeviceOldPasswd;
            EditText oldPasswd = (EditText) ViewFinder.find(view, R.id.existDeviceOldPasswd);
            if (oldPasswd != null) {
                missingId = R.id.existDeviceReNewPasswd;
                EditText reNewPasswd = (EditText) ViewFinder.find(view, R.id.existDeviceReNewPasswd);
                if (reNewPasswd != null) {
                    missingId = R.id.inputLayoutDeviceName;
                    EditText deviceName = (EditText) ViewFinder.find(view, R.id.inputLayoutDeviceName);
                    if (deviceName != null) {
                        missingId = R.id.modifyExistDeviceBtn;
                        Button modifyButton = (Button) ViewFinder.find(view, R.id.modifyExistDeviceBtn);
                        if (modifyButton != null) {
                            missingId = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, R.id.toolbar);
                            if (toolbar != null) {
                                // The binding gets the root and the six views in lookup order; the
                                // code below reaches them only through its fields, and each use
                                // casts to the widget type it needs.
                                binding = new DialogWeekConfigBinding((LinearLayout) view, newPasswd, oldPasswd,
                                        reNewPasswd, deviceName, modifyButton, toolbar);
                                setContentView(binding.getRootLayout());

                                ((Button) binding.headerView).setOnClickListener(new ClickDispatchListener(this));

                                // Each text change clears that field's error, so a message set
                                // after a failed submit disappears once the user edits the field.
                                RxViews.textChanges((EditText) binding.secondaryView).to(bindUntilDestroy())
                                        .subscribe(str -> ((EditText) binding.secondaryView).setError(null));

                                RxViews.textChanges((EditText) binding.primaryView).to(bindUntilDestroy())
                                        .subscribe(str -> ((EditText) binding.primaryView).setError(null));

                                RxViews.textChanges((EditText) binding.tertiaryView).to(bindUntilDestroy())
                                        .subscribe(str -> ((EditText) binding.tertiaryView).setError(null));

                                ((EditText) binding.quaternaryView).setOnEditorActionListener(this);
                                ((EditText) binding.tertiaryView).setOnEditorActionListener(this);

                                // Without extras the screen stays fully wired, but no field is
                                // revealed or filled and devId stays null.
                                Bundle extras = getIntent().getExtras();
                                if (extras == null) {
                                    return;
                                }

                                String param = extras.getString("dev_id");
                                if (param != null) {
                                    this.devId = param;
                                    Logger.i("ActivityAppDeviceModify", param);
                                }

                                String param1 = extras.getString("dev_name");
                                // The "" default makes a missing op reach the switch as an empty
                                // string instead of null, which a string switch would reject with
                                // a NullPointerException; an op matching no case leaves every
                                // field as the layout shows it.
                                String param2 = extras.getString("op", "");
                                switch (param2) {
                                    case "change_name": {
                                        // The current name is filled in and the cursor is placed
                                        // after its last character, so typing appends to it.
                                        if (param1 != null) {
                                            ((EditText) binding.quaternaryView).setText(param1);
                                            ((EditText) binding.quaternaryView).setSelection(((EditText) binding.quaternaryView).getText().length());
                                        }
                                        ((EditText) binding.quaternaryView).setVisibility(View.VISIBLE);
                                        ((EditText) binding.quaternaryView).requestFocus();
                                        break;
                                    }

                                    // Three fields are revealed together, and focus goes to the
                                    // one held in secondaryView.
                                    case "change_passwd": {
                                        ((EditText) binding.secondaryView).setVisibility(View.VISIBLE);
                                        ((EditText) binding.primaryView).setVisibility(View.VISIBLE);
                                        ((EditText) binding.tertiaryView).setVisibility(View.VISIBLE);
                                        ((EditText) binding.secondaryView).requestFocus();
                                        break;
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the id in package:type/entry form, so the message names the view
        // that was missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Three action ids submit: the two layout-defined ids and IME_ACTION_DONE. Each calls
        // callOnClick on the modify button, which runs the listener set in onCreate, and returns
        // true to consume the action.
        if (actionId == R.id.modify_dev_passwd) {
            findViewById(R.id.modifyExistDeviceBtn).callOnClick();
            return true;
        } else if (actionId == R.id.modify_dev_name) {
            findViewById(R.id.modifyExistDeviceBtn).callOnClick();
            return true;
        } else {
            // Any other action returns false, so the framework handles it as usual.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            findViewById(R.id.modifyExistDeviceBtn).callOnClick();
            return true;
        }
    }
}
