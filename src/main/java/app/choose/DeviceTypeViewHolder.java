/*
 * Holds the background, icon and name views of a device-type row, looked up once per holder so
 * DeviceTypeAdapter's binds skip view searches.
 */
package app.choose;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.uehome.R;

public class DeviceTypeViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout background;
    public ImageView image;
    public TextView typeName;

    public DeviceTypeViewHolder(View view) {
        super(view);
        background = (LinearLayout) view.findViewById(R.id.itemBackground);
        image = (ImageView) view.findViewById(R.id.itemImage);
        typeName = (TextView) view.findViewById(R.id.deviceType);
    }
}
