/*
 * Lists a device's alarm phone numbers with the kind of alarm each receives. onCreate binds an add
 * button, a vertical RecyclerView and a toolbar. It gives the adapter the same alarmPhones list
 * the activity holds, so filling that list and notifying the adapter updates the screen.
 * applyStatusJson does not read the status it receives; it asks the device, by its name, for SIM
 * information and hands the reply to TaskResultConsumer.
 */
package com.fenmedex.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.api.request.SimInfoParams;
import app.base.DeviceActivity2;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import app.binding2.ImageButtonListBinding;
import viewbinding.ViewFinder;

public class ActivityAlarmPhone extends DeviceActivity2 {
    public static final int DEFAULT_VALUE = 0;

    public AlarmPhoneAdapter adapter;
    public ImageButtonListBinding binding;


    public EditText phoneInput;

    public CheckBox checkBox1;

    public CheckBox checkBox2;

    public boolean flag;

    /**
     * Each entry maps "phoneNum" and "type" to strings; the adapter holds this same list.
     */
    public ArrayList<HashMap<String, String>> alarmPhones = new ArrayList<>();

    @Override
    public void applyStatusJson(JSONObject status) {

        // The device's own name is the RPC target of the call.
        DeviceEntry device = this.device;
        JSONObject params = new JSONObject(new SimInfoParams(device));
        JsonRpcClient.defaultClient.callRpcWithJson(device.name, "get", params)
                .to(bindLifecycle())
                .subscribe(new TaskResultConsumer(this), UiScheduler.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_phone_alarm, null, false);
        // missingId is moved forward before each lookup, so the exception after the nested ifs
        // names the first missing view.
        int missingId = R.id.addItem;
        ImageButton addButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.addItem);
        if (addButton != null) {
            missingId = R.id.myAlarmPhone;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.myAlarmPhone);
            if (recyclerView != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    setContentView((binding = new ImageButtonListBinding((LinearLayout) view, addButton, recyclerView, toolbar, 2)).getRoot());

                    binding.imageButton.setOnClickListener(new ClickDispatchListener(this));

                    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // A fixed size lets RecyclerView skip re-measuring itself when items change.
                    binding.recyclerView.setHasFixedSize(true);
                    // 1 is RecyclerView's vertical orientation; false keeps the first item at the
                    // top.
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                    adapter = new AlarmPhoneAdapter(this, alarmPhones);
                    binding.recyclerView.setAdapter(adapter);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adapter over the shared list; each row shows a number and a label for its alarm type.
     */
    public class AlarmPhoneAdapter extends RecyclerView.Adapter {

        public ArrayList<HashMap<String, String>> alarmPhones;

        public Context context;

        public AlarmPhoneAdapter(Context context, ArrayList<HashMap<String, String>> alarmPhones) {
            this.alarmPhones = alarmPhones;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AlarmPhoneViewHolder alarmPhoneViewHolder = (AlarmPhoneViewHolder) holder;
            HashMap<String, String> myItem = alarmPhones.get(position);

            alarmPhoneViewHolder.phoneNumView.setText(myItem.get("phoneNum"));
            // type must be a decimal string, because Integer.valueOf throws on a missing or
            // non-numeric value.
            int type = Integer.valueOf(myItem.get("type"));

            String alarmTypeMassage;
            // Codes 0 to 3 read as none, SMS, call, and SMS plus call, so "2" shows 电话报警; any
            // other number shows an empty label.
            switch (type) {
                case DEFAULT_VALUE:
                    alarmTypeMassage = "无电话、短信报警";
                    break;
                case 1:
                    alarmTypeMassage = "短信报警";
                    break;
                case 2:
                    alarmTypeMassage = "电话报警";
                    break;
                case 3:
                    alarmTypeMassage = "短信和电话报警";
                    break;
                default:
                    alarmTypeMassage = "";
                    break;
            }
            alarmPhoneViewHolder.alarmTypeView.setText(alarmTypeMassage);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // The row is inflated without a parent, so it gets the layout manager's default layout
            // params instead of those on the XML root.
            View inflateView = View.inflate(context, R.layout.alarm_phone_item, null);
            return new AlarmPhoneViewHolder(inflateView);
        }

        @Override
        public int getItemCount() {
            return alarmPhones.size();
        }
    }

    /**
     * Holds the two text views of one alarm row, looked up once when the row is created.
     */
    public class AlarmPhoneViewHolder extends RecyclerView.ViewHolder {
        public TextView phoneNumView;
        public TextView alarmTypeView;

        public AlarmPhoneViewHolder(View view) {
            super(view);
            phoneNumView = (TextView) view.findViewById(R.id.phoneNum);
            alarmTypeView = (TextView) view.findViewById(R.id.alarmType);

            LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
        }
    }
}
