/*
 * Handles taps on the Wi-Fi configuration screen, with mode picking the action. Mode 0 opens the
 * system Wi-Fi settings. Any other mode validates the form and, when it passes, moves on to
 * requestBluetoothPermission, either directly or after the user confirms an empty-password warning
 * through DialogClickListener mode 1.
 */
package app.syverel.listener;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.app.syveRel.ActivityWiFiSyveRel;
import com.fenmedex.uehome.R;

import java.util.Objects;

public final class ConfigClickListener implements View.OnClickListener {
    public final ActivityWiFiSyveRel activity;
    public final int mode;

    public ConfigClickListener(ActivityWiFiSyveRel a, int m) {
        this.mode = m;
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        // Every mode other than 0 takes the validation path.
        switch (mode){
            case 0: {
                ActivityWiFiSyveRel configActivity = activity;
                Objects.requireNonNull(configActivity);
                configActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }

            default: {
                ActivityWiFiSyveRel configActivity = activity;

                // 确认密码/弹窗警告
                String secret = ((EditText) configActivity.binding.editPassword).getText().toString();

                // The SSID is trimmed before the check, so an all-space SSID is rejected with an
                // error on that field and nothing else happens.
                if (TextUtils.isEmpty(((EditText) configActivity.binding.editSsid).getText().toString().trim())) {
                    ((EditText) configActivity.binding.editSsid).requestFocus();
                    ((EditText) configActivity.binding.editSsid).setError(configActivity.getString(R.string.msg_error_cannot_be_empty));
                }

                else if (TextUtils.isEmpty(secret)) {
                    // The password is not trimmed, so a password made only of spaces skips this
                    // warning. Cancel just closes the dialog; OK continues to the permission
                    // request.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(configActivity);
                    alertDialog.setTitle(R.string.dialog_title_warning);
                    alertDialog.setMessage(R.string.msg_warning_wifi_password_empty);
                    alertDialog.setCancelable(false);
                    alertDialog.setNegativeButton(android.R.string.cancel, null);
                    alertDialog.setPositiveButton(android.R.string.ok, new DialogClickListener(activity, 1));
                    alertDialog.show();
                }
                else {
                    // Both fields are acceptable, so the flow goes straight to the permission
                    // request.
                    configActivity.requestBluetoothPermission();
                }
                break;
            }

        }
    }
}
