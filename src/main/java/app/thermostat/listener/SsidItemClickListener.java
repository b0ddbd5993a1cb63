/*
 * Copies the SSID from a tapped popup row into the activity's text field and closes the popup. The
 * row position indexes activity.ssidList, so the popup rows must be in the same order as that
 * list.
 */
package app.thermostat.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fenmedex.app.device.ActivityDeviceChangeSSID;

public final class SsidItemClickListener implements AdapterView.OnItemClickListener {

    public final PopupWindow popup;
    public final ActivityDeviceChangeSSID activity;

    public SsidItemClickListener(ActivityDeviceChangeSSID activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    /**
     * Clears any earlier validation error on the field before writing the chosen name. The popup
     * is dismissed only after the text is in place.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ((EditText) activity.binding.tertiaryView).setError(null);
        ((EditText) activity.binding.tertiaryView).setText(activity.ssidList.get(position));
        popup.dismiss();
    }
}
