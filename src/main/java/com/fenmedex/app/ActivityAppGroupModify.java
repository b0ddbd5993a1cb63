/*
 * Shows a screen for renaming a group, prefilled from the launching intent. onCreate looks up
 * three required views in order and throws, naming the first absent one. It then wraps them in a
 * binding and gives the modify button a click listener that receives this activity. The group id
 * and current name come from the "groupId" and "groupName" extras.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmedex.uehome.databinding.ActivityAppGroupModifyBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import viewbinding.ViewFinder;

public class ActivityAppGroupModify extends BaseActivity implements TextView.OnEditorActionListener {
    public final static int requestCode = 0;
    public String groupId;
    public ActivityAppGroupModifyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_group_modify, null, false);
        // Id of the view that is looked up next, reported if it is missing
        int missingId = R.id.inputLayoutGroupName;
        EditText groupName = (EditText) ViewFinder.find(view, R.id.inputLayoutGroupName);
        if (groupName != null) {
            missingId = R.id.modifyExistGroupBtn;
            Button modifyButton = (Button) ViewFinder.find(view, R.id.modifyExistGroupBtn);
            if (modifyButton != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, R.id.toolbar);
                if (toolbar != null) {
                    // Views are passed in lookup order, and later code reaches them only through
                    // the binding's fields.
                    binding = new ActivityAppGroupModifyBinding((LinearLayout) view, groupName, modifyButton, toolbar);
                    setContentView(binding.getRoot());

                    ((Button) binding.modifyButton).setOnClickListener(new ClickDispatchListener(this));

                    // With no extras the layout stays up, the name field stays empty and groupId
                    // stays null.
                    Bundle extras = getIntent().getExtras();
                    if (extras == null) {
                        return;
                    }
                    String string = extras.getString("groupId");
                    if (string != null) {
                        this.groupId = string;
                    }
                    String string2 = extras.getString("groupName");
                    // setSelection with the name's length puts the cursor after the last
                    // character, for example position 5 for a five-letter name.
                    if (string2 != null) {
                        ((EditText) binding.groupName).setText(string2);
                        ((EditText) binding.groupName).setSelection(string2.length());
                    }
                    return;
                }
            }
        }
        // The first null lookup leaves missingId naming that view, and its resource name becomes
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false leaves every editor action to the framework's default handling.
        return false;
    }
}
