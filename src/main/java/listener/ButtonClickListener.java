package listener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenmedex.app.DismissHandler;
import com.fenmedex.app.device.ActivityDeviceChangeSSID;

import app.thermostat.listener.SsidItemClickListener;

/**
 * Buttons of the change-SSID screen: kind 0 sends the typed network, kind 1 (the arrow) opens the
 * networks the device sees below the SSID field, to pick one.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityDeviceChangeSSID activity;

    public ButtonClickListener(ActivityDeviceChangeSSID activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.submitSsidChange();
            return;
        }
        EditText ssidEdit = (EditText) activity.binding.tertiaryView;
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.ssidList));
        PopupWindow popup = new PopupWindow(listView, ssidEdit.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listView.setOnItemClickListener(new SsidItemClickListener(activity, popup));
        // The arrow shows selected while the list is open; closing the list clears it.
        popup.setOnDismissListener(new DismissHandler(activity));
        ((ImageButton) activity.binding.quaternaryView).setSelected(true);
        popup.showAsDropDown(ssidEdit);
    }
}
