/*
 * Keeps the rename dialog's input within 15 bytes by truncating the trimmed text through
 * UiHelper.truncateToBytes and moving the cursor to the end.
 */
package app.device.thermostat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Subdev;

import binding.ActivityBinding;
import app.error.UiHelper;

public class NameTextWatcher implements TextWatcher {

    public final ActivityBinding binding;

    public NameTextWatcher(ActivityDeviceThermostatKD05P0631Subdev subdev, ActivityBinding eDialog) {
        this.binding = eDialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String userSetName = s.toString().trim();
        // Counts bytes in the platform default charset. On Android, six three-byte characters (18
        // bytes) are cut, while fifteen ASCII letters pass unchanged; trailing spaces are only
        // dropped when truncation happens.
        if (userSetName.getBytes().length > 15) {
            String subName = UiHelper.truncateToBytes(userSetName, 15);
            ((EditText) this.binding.input).setText(subName);
            ((EditText) this.binding.input).setSelection(subName.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //ignore
    }
}
