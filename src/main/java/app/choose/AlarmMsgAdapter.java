/*
 * Binds a list of MessageTime alarm messages into a RecyclerView, one alarm_msg_item row per
 * message, grouped by date. Each bind calls formatTimes on the current item and on the neighbours
 * it compares, so their date and week fields are filled at bind time whatever order rows are bound
 * in. The date header shows only on the first row of a run of equal dates. The separator line is
 * hidden on the last row and before a row whose week differs.
 */
package app.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.MessageTime;

import com.fenmedex.uehome.R;

import java.util.ArrayList;

public class AlarmMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind and count; the adapter keeps the caller's list reference, so later
     * changes to it show only after a notify call.
     */
    public ArrayList<MessageTime> items;

    public final Context context;

    public AlarmMsgAdapter(Context context, ArrayList<MessageTime> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlarmMsgViewHolder v = (AlarmMsgViewHolder) viewHolder;
        MessageTime item = items.get(position);
        // formatTimes runs before date, week and time are read below; neighbours get the same call
        // before they are compared.
        item.formatTimes();

        // Example: three messages dated A, A, B show the header on rows 0 and 2 only; row 1 also
        // hides alarmMsgItemView.
        if (position > 0) {
            MessageTime preItem = items.get(position - 1);
            preItem.formatTimes();
            if (preItem.date.equals(item.date)) {
                v.dateLayout.setVisibility(View.GONE);
                v.alarmMsgItemView.setVisibility(View.GONE);
            } else {
                v.dateLayout.setVisibility(View.VISIBLE);
                v.alarmMsgItemView.setVisibility(View.VISIBLE);
            }
        } else {
            v.dateLayout.setVisibility(View.VISIBLE);
            v.alarmMsgItemView.setVisibility(View.VISIBLE);
        }

        // The last row has no follower, so its separator is always hidden and the block below is
        // skipped for it.
        if (position == items.size() - 1) {
            v.lastLine.setVisibility(View.GONE);
        }

        // Both branches set visibility because a recycled holder may still carry GONE from an
        // earlier bind.
        if ((position + 1) < items.size()) {
            MessageTime nextItem = items.get(position + 1);
            nextItem.formatTimes();
            if (item.week != nextItem.week) {
                v.lastLine.setVisibility(View.GONE);
            } else {
                v.lastLine.setVisibility(View.VISIBLE);
            }
        }

        v.date.setText(item.date);
        v.week.setText(this.weekday2String(item.week));
        v.msg.setText(item.title);
        v.hourAndMinute.setText(item.time);
        // code is passed as the drawable level, so the image's drawable picks its look from that
        // number.
        v.imageType.setImageLevel(item.code);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve.
        View view = LayoutInflater.from(this.context).inflate(R.layout.alarm_msg_item, parent, false);
        return new AlarmMsgViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder, so each bind only sets text, images and
     * visibility.
     */
    public class AlarmMsgViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout dateLayout;
        public TextView date;
        public TextView week;
        public TextView  hourAndMinute;
        public ImageView imageType;
        public TextView msg;
        public View alarmMsgItemView;
        public View lastLine;
        public AlarmMsgViewHolder(View view) {
            super(view);
            dateLayout = (LinearLayout)view.findViewById(R.id.dateLayout);
            date = view.findViewById(R.id.date);
            week = view.findViewById(R.id.week);
            hourAndMinute = view.findViewById(R.id.hourAndMinute);
            msg = view.findViewById(R.id.msg);
            lastLine = view.findViewById(R.id.lastLine);
            alarmMsgItemView = view.findViewById(R.id.alarmMsgItemView);
            imageType = view.findViewById(R.id.imageType);
        }
    }

    /**
     * Maps a week number 0–6 to its Chinese label; any other value returns an empty string,
     * leaving the week text blank.
     */
    private String weekday2String(int weekday) {
        String weekdayString = "";
        switch (weekday) {
            case 1:
                weekdayString = "周末";
                break;
            case 2:
                weekdayString = "周一";
                break;
            case 3:
                weekdayString = "周二";
                break;
            case 4:
                weekdayString = "周三";
                break;
            case 5:
                weekdayString = "周四";
                break;
            case 6:
                weekdayString = "周五";
                break;
            case 0:
                weekdayString = "周六";
                break;
        }

        return weekdayString;
    }
}
