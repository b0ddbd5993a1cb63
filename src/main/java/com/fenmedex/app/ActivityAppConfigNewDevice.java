/*
 * Hosts a WifiConfigFragment in the layoutFragment container after confirming that the container
 * and the toolbar exist, passing it an argument bundle with "mode" set to 0.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import viewbinding.ViewFinder;

public class ActivityAppConfigNewDevice extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_config_new_device, null, false);
        // missingId starts at the container and switches to the toolbar only after the container
        // is found, so the exception names the first missing view.
        int missingId = R.id.layoutFragment;
        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutFragment) != null) {
            if ((MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar) != null) {
                setContentView((LinearLayout) view);

                Bundle bundle = new Bundle();
                // The fragment receives its arguments through setArguments before the transaction
                // commits.
                bundle.putInt("mode", 0);

                Fragment fragment = new WifiConfigFragment();
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes any fragment already in the container before adding the new one.
                transaction.replace(R.id.layoutFragment, fragment, null);
                transaction.commit();
                return;
            }
            missingId = R.id.toolbar;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
