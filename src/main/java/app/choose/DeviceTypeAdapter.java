/*
 * Shows a fixed list of 13 device types, each pairing an icon with a Chinese name at the same
 * index, and reports taps to the hosting Context. The constructor casts that Context to
 * OnTypeSelectedListener. Each bound row gets an ItemClickListener that passes the row position to
 * that listener as the chosen type.
 */
package app.choose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.uehome.R;

public class DeviceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item count comes from this array, so names must keep the same length and order; the last
     * three entries reuse one icon.
     */
    public final int[] icons = new int[]{
            R.drawable.smart_choose_detector_door,
            R.drawable.smart_choose_detector_infrared,
            R.drawable.smart_choose_detector_smoke,
            R.drawable.smart_choose_detector_drawn,
            R.drawable.smart_choose_detector_ch4,
            R.drawable.smart_choose_detector_sos,
            R.drawable.smart_choose_detector_door_ring,
            R.drawable.smart_choose_detector_pgm,
            R.drawable.smart_choose_detector_police,
            R.drawable.smart_choose_detector_shock_4_police,
            R.drawable.smart_choose_detector_telecontroller,
            R.drawable.smart_choose_detector_telecontroller,
            R.drawable.smart_choose_detector_telecontroller,
    };
    public final String[] names = new String[]{
            "智能门磁窗", "红外感应器", "烟雾感应器", "水浸感应器",
            "燃气感应器", "警号报警器", "门铃", "PGM继电器",
            "呼救感应器", "开合震动报警", "遥控1", "遥控2", "遥控3"
    };

    public final Context context;
    public OnTypeSelectedListener listener;

    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }

    public DeviceTypeAdapter(Context context) {
        this.context = context;
        // A Context that does not implement OnTypeSelectedListener makes this cast throw
        // ClassCastException.
        this.listener = (OnTypeSelectedListener) context;
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceTypeViewHolder holder = (DeviceTypeViewHolder) viewHolder;
        // A new listener per bind captures the current position, which becomes the reported type;
        // tapping the third row reports 2.
        holder.background.setOnClickListener(new ItemClickListener(this, i));
        holder.image.setImageDrawable(ContextCompat.getDrawable(this.context, icons[i]));
        holder.typeName.setText(names[i]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.kp11c4_choose_type_item, null);
        return new DeviceTypeViewHolder(view);
    }
}
