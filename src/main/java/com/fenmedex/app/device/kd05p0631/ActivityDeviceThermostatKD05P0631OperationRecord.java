/*
 * Lists a thermostat's status records. onCreate binds a RecyclerView and attaches a RecordAdapter
 * with no data. When the intent carries a device, it calls dev_status_record_get on message_mgr,
 * with OperationRecordConsumer codes 0, 1 and 2 handling subscription, the result and errors. The
 * adapter renders each record's "t" timestamp in seconds and its "m" text. A date header appears
 * only on the first row or when a record falls on a different calendar day than the row above it.
 */
package com.fenmedex.app.device.kd05p0631;

import viewbinding.ViewFinder;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.thermostat.OperationRecordConsumer;
import app.timer.detail.ModeSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import app.base.BaseActivity;
import app.base.DispatchTask;
import app.binding2.RecyclerListBinding;
import app.choose.DeviceEntry;
import app.error.UiHelper;
import app.net.JsonRpcClient;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.jaeger.library.StatusBarUtil;

public class ActivityDeviceThermostatKD05P0631OperationRecord extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public RecordAdapter adapter;
    public RecyclerListBinding binding;
    public DeviceEntry device;

    @Override
    public void setupToolbar() {
        // Passes alpha 0 to StatusBarUtil, with the toolbar as the view to offset.
        StatusBarUtil.setTranslucentForImageView(this, DEFAULT_INDEX, getToolbar());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd05p0631_operation_record, null, false);
        int id = R.id.recycler_view;
        RecyclerView recyclerListView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
        if (recyclerListView != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                // The binding is built with type 2 from the list and toolbar, and its root becomes
                // the content view.
                setContentView((binding = new RecyclerListBinding((LinearLayout) view, recyclerListView, toolbar, 2)).getRoot());

                device = getIntent().getParcelableExtra("device");

                RecyclerView recyclerView = binding.recyclerView;
                recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                // The adapter starts with no data and is bound to the list before any request is
                // made.
                adapter = new RecordAdapter(null);
                adapter.bindToRecyclerView(recyclerView);

                // Without a device no request is sent and the list stays empty.
                if (device != null) {
                    String sn = device.name;
                    ObjectNode msg = JsonUtils.newObjectNode();

                    msg.put("lang", UiHelper.getLanguageCode());
                    msg.put("sn", sn);
                    msg.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
                    // 自定义项: 上次更新的时间
                    msg.put("last_time", 0);

                    // doFinally runs DispatchTask after success or error, and bindUntilDestroy
                    // ends the subscription with the activity.
                    JsonRpcClient.defaultClient
                            .callRpc("message_mgr", "dev_status_record_get", msg)
                            .doOnSubscribe(new OperationRecordConsumer(ActivityDeviceThermostatKD05P0631OperationRecord.this, 0))
                            .doFinally(new DispatchTask(ActivityDeviceThermostatKD05P0631OperationRecord.this))
                            .to(bindUntilDestroy())
                            .subscribe(new OperationRecordConsumer(ActivityDeviceThermostatKD05P0631OperationRecord.this, 1),
                                    new OperationRecordConsumer(ActivityDeviceThermostatKD05P0631OperationRecord.this, 2));
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public class RecordAdapter extends BaseQuickAdapter {

        /**
         * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0 and Saturday (7)
         * to 6. The strings are resolved when the adapter is built in onCreate.
         */
        public final String[] weekdayLabels = new String[] {
                getString(R.string.label_sunday),
                getString(R.string.label_monday),
                getString(R.string.label_tuesday),
                getString(R.string.label_wednesday),
                getString(R.string.label_thursday),
                getString(R.string.label_friday),
                getString(R.string.label_saturday)
        };

        /**
         * Uses the operation record item layout and starts with a null data list.
         */
        public RecordAdapter(final ModeSelectListener listener) {
            super(R.layout.view_recycler_item_kd05p0631_operation_record, null);
        }

        @Override
        public void convert(final BaseViewHolder helper, final Object item) {
            JsonNode data = (JsonNode) item;
            // "t" is in seconds; a missing field reads as 0.
            long time = data.path("t").asLong();
            int position = helper.getAdapterPosition();

            Calendar calendar = Calendar.getInstance();
            // Multiplying by 1000 turns seconds into the milliseconds Calendar expects, so 90
            // becomes 90000.
            calendar.setTimeInMillis(time * 1000);

            boolean showDay = true;
            // Row 0 always shows its date header.
            if (position != DEFAULT_INDEX) {
                Calendar current = Calendar.getInstance();
                current.setTimeInMillis(time * DateUtils.SECOND_IN_MILLIS);
                int currentDay = current.get(Calendar.DAY_OF_YEAR);
                int currentYear = current.get(Calendar.YEAR);

                // Only the previous item is compared, so headers group consecutive rows that share
                // a day.
                long lastItemTime = ((JsonNode) getData().get(position - 1)).path("t").asLong();
                Calendar last = Calendar.getInstance();
                last.setTimeInMillis(lastItemTime * DateUtils.SECOND_IN_MILLIS);
                int lastDay = last.get(Calendar.DAY_OF_YEAR);
                // The year is compared too because DAY_OF_YEAR repeats each year. A row at 00:10
                // after a row at 23:50 on the previous evening gets a new header.
                showDay = currentYear != last.get(Calendar.YEAR) || currentDay != lastDay;
            }
            if (showDay) {
                helper.setGone(R.id.layout_date, true);

                Date date = new Date(time * DateUtils.SECOND_IN_MILLIS);
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
                helper.setText(R.id.text_date, sdf.format(date));
                // DAY_OF_WEEK runs from 1 to 7, so weekday always falls within 0..6.
                int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                helper.setText(R.id.text_week, weekdayLabels[weekday]);

            } else {
                helper.setGone(R.id.layout_date, false);
            }


            String message = data.path("m").asText();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Hour and minute are printed as two digits in 24-hour form, so 9:05 shows as "09:05",
            // followed by two spaces and the message.
            helper.setText(R.id.text_message, String.format(Locale.getDefault(), "%02d:%02d  %s", hour, minute, message));
        }
    }
}
