/*
 * Click handling for the Wi-Fi configuration fragment, with the behaviour chosen by mode. Mode 0
 * opens the system Wi-Fi settings, and any mode above 2 opens the configuration help activity.
 * Modes 1 and 2 first check the fields. An empty network name puts an error on its field. An empty
 * password opens a warning dialog that cannot be cancelled, and its OK button hands control to
 * WifiPasswordWarningListener. Otherwise mode 1 calls startSmartConfig and mode 2 calls
 * startApConfig on the fragment.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fenmedex.app.activity.ActivityDeviceConfigHelp;
import com.fenmedex.uehome.R;

import java.util.Objects;

public final class WifiConfigClickListener implements View.OnClickListener {
    public final int mode;
    public final WifiConfigFragment owner;

    public WifiConfigClickListener(WifiConfigFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Fragment wifiConfigFragment = owner;
                int i = WifiConfigFragment.DEFAULT_MODE;
                Objects.requireNonNull(wifiConfigFragment);
                wifiConfigFragment.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
            case 1: {
                WifiConfigFragment fragment = owner;
                // Mode 1 reads the password untrimmed, so "   " counts as non-empty and goes
                // straight to startSmartConfig; mode 2 trims it first.
                String password = ((EditText) fragment.binding.editPassword).getText().toString();
                // The name is checked before the password. A blank or whitespace-only name focuses
                // the field and shows the error, and no dialog appears.
                if (TextUtils.isEmpty(((EditText) fragment.binding.edtWifiName).getText().toString().trim())) {
                    ((EditText) fragment.binding.edtWifiName).requestFocus();
                    ((EditText) fragment.binding.edtWifiName).setError(fragment.getString(R.string.msg_error_cannot_be_empty));
                } else if (TextUtils.isEmpty(password)) {
                    // 密码为空时先让用户确认
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle(R.string.dialog_title_warning);
                    builder.setMessage(R.string.msg_warning_wifi_password_empty);
                    // With cancelable off, back presses and taps outside the dialog don't close
                    // it; only its two buttons do.
                    builder.setCancelable(false);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    // Cancel has a null listener and only closes the dialog; OK delegates to
                    // WifiPasswordWarningListener in mode 0.
                    builder.setPositiveButton(android.R.string.ok, new WifiPasswordWarningListener(fragment, 0));
                    builder.show();
                } else {
                    fragment.startSmartConfig();
                }
                break;
            }
            case 2: {
                WifiConfigFragment fragment = owner;
                String wifiName = ((EditText) fragment.binding.edtWifiName).getText().toString().trim();
                String password = ((EditText) fragment.binding.editPassword).getText().toString().trim();
                if (TextUtils.isEmpty(wifiName)) {
                    ((EditText) fragment.binding.edtWifiName).requestFocus();
                    ((EditText) fragment.binding.edtWifiName).setError(fragment.getString(R.string.msg_error_cannot_be_empty));
                } else if (TextUtils.isEmpty(password)) {
                    // 密码为空时先让用户确认
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle(R.string.dialog_title_warning);
                    builder.setMessage(R.string.msg_warning_wifi_password_empty);
                    builder.setCancelable(false);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    // Same dialog as mode 1, but OK uses WifiPasswordWarningListener mode 4, the
                    // AP configuration path.
                    builder.setPositiveButton(android.R.string.ok, new WifiPasswordWarningListener(fragment, 4));
                    builder.show();
                } else {
                    fragment.startApConfig();
                }
                break;
            }
            default: {
                Fragment wifiConfigFragment2 = owner;
                int i2 = WifiConfigFragment.DEFAULT_MODE;
                Objects.requireNonNull(wifiConfigFragment2);
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                wifiConfigFragment2.startActivity(new Intent(wifiConfigFragment2.requireContext(), ActivityDeviceConfigHelp.class));
                break;
            }
        }
    }
}
