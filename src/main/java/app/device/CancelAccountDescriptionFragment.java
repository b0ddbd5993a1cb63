/*
 * Shows the account-cancellation description screen: onCreateView inflates the layout and wraps
 * its root and its one required button in a binding, and onViewCreated, which runs after it and
 * relies on that binding, hangs a ThermostatClickListener on the button.
 */
package app.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmedex.uehome.R;

import app.base.BaseProgressFragment;
import app.device.thermostat.ThermostatClickListener;
import viewbinding.ViewFinder;

public class CancelAccountDescriptionFragment extends BaseProgressFragment {
    public static final int NONE = 0;
    public com.fenmedex.uehome.databinding.FragmentCancelAccountDescriptionBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_cancel_account_description, viewgroup, false);

        // i keeps the ID being looked up so the exception below can name it if the button is
        // absent from the layout.
        int i = R.id.button_cancel_account;
        Button button = (Button) ViewFinder.findChildView(view, R.id.button_cancel_account);
        if (button != null) {
            binding = new com.fenmedex.uehome.databinding.FragmentCancelAccountDescriptionBinding((LinearLayout) view, button);
            return binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((Button) binding.button).setOnClickListener(new ThermostatClickListener(this));
    }

}
