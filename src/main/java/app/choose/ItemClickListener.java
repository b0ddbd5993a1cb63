/*
 * Forwards a click on a device-type row to the adapter's listener, with the position captured when
 * the row was bound.
 */
package app.choose;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final DeviceTypeAdapter adapter;

    public final int position;


    public ItemClickListener(DeviceTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // listener is read at click time, so a listener replaced on the adapter after binding
        // still receives the tap.
        adapter.listener.onTypeSelected(position);
    }
}
