/*
 * Shows error messages for the device whose serial arrives in the "sn" intent extra. onCreate
 * checks four views, builds the binding and sends the delete button's clicks to
 * ClickDispatchListener. It then requests "get_err_msg" from "message_mgr" over JSON-RPC with the
 * serial; AlarmMsgResultConsumer variants 0, 1 and 2 handle subscription start, the result and an
 * error. The subscription is bound to the activity's lifetime through bindUntilDestroy. A
 * preferences file kept separately for each serial is opened afterwards. MsgListAdapter renders
 * each string of its list as one text row.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.action.ActionDispatcher;
import app.base.BaseActivity;
import app.binding2.DialogTimePickerBinding;
import app.net.JsonRpcClient;
import app.api.request.DeviceSnParams;
import viewbinding.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityAppAlarmMsg extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public final List<String> messages = new ArrayList<>();
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public DialogTimePickerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_alarm_msg, null, false);
        // The root is cast once because the binding receives it twice, as root and as a container
        // view.
        LinearLayout rootLayout = (LinearLayout) view;
        // missingId tracks the view being looked up, so the exception below names the first
        // required view that was absent.
        int missingId = R.id.buttonDel;
        Button delButton = (Button) ViewFinder.findChildViewById(view, R.id.buttonDel);
        if (delButton != null) {
            missingId = R.id.listMsg;
            ListView msgList = (ListView) ViewFinder.findChildViewById(view, R.id.listMsg);
            if (msgList != null) {
                missingId = R.id.textNoNews;
                TextView noNewsText = (TextView) ViewFinder.findChildViewById(view, R.id.textNoNews);
                if (noNewsText != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        binding = new DialogTimePickerBinding(rootLayout, rootLayout, delButton, msgList, noNewsText, toolbar);
                        setContentView(binding.getRoot());

                        ((Button) binding.primaryView).setOnClickListener(new ClickDispatchListener(this));

                        // If the extra is absent, sn is null and both the request parameters and
                        // the preferences file name are built from that null.
                        String sn = getIntent().getStringExtra("sn");
                        JSONObject params = new JSONObject(new DeviceSnParams(sn));
                        // doOnSubscribe runs consumer variant 0 when the call starts, and
                        // doFinally runs ActionDispatcher after success or error. bindUntilDestroy
                        // stops delivery once the activity is destroyed, so variants 1 and 2 never
                        // run on a dead screen.
                        JsonRpcClient.defaultClient.callRpcWithJson("message_mgr", "get_err_msg", params)
                                .doOnSubscribe(new AlarmMsgResultConsumer(this, 0))
                                .doFinally(new ActionDispatcher(this))
                                .to(bindUntilDestroy())
                                .subscribe(new AlarmMsgResultConsumer(this, 1), new AlarmMsgResultConsumer(this, 2));

                        // The file name joins "alarmMsg" with the serial, so each device keeps its
                        // own stored state; the editor is created once and reused.
                        prefs = getSharedPreferences("alarmMsg" + sn, MODE_PRIVATE);
                        prefsEditor = prefs.edit();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class MsgListAdapter extends BaseAdapter {
        public final List<String> items;
        public final Context context;

        public MsgListAdapter(Context context, List<String> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent1) {

            // A view is inflated only when none is offered for reuse; the ListView is passed as
            // parent but not attached, so its layout params still apply.
            if (convertView == null) {
                // 实例化布局文件，parent为AdapterView，这里就是ListView
                convertView = LayoutInflater.from(context).inflate(R.layout.view_alarm_list_text, parent1, false);
            }
            // There is no view holder, so the text view is looked up again on every call,
            // including for recycled rows.
            TextView textMsg = convertView.findViewById(R.id.textMsg);
            textMsg.setText(items.get(position));
            return convertView;

        }
    }
}
