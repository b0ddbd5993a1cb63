/*
 * Shows a swipeable list of scheduled entries for one work mode of the device named by the "sn"
 * extra, with cool and heat radio buttons, an open/close button and an add button. SmartConfigItem
 * holds one entry: its seven week-day flags, an enabled flag and a list of name/value rows.
 * SmartConfigAdapter draws each entry, shows its rows in a nested list, and wires the row's switch
 * and delete button by position. requestSmartConfig reloads entries for sn and the current
 * workMode. A successful return from request code 17 calls it.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.databinding.ActivityDeviceAirConditionerNewSmartConfigBinding;
import com.fenmedex.uehome.R;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import app.api.request.DeviceApi;
import app.base.BaseActivity;
import app.error.WeekLabels;
import viewbinding.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class ActivityDeviceAirConditionerNewSmartConfig extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public ActivityDeviceAirConditionerNewSmartConfigBinding binding;

    /**
     * Created empty in onCreate and handed to the adapter as the same instance, so adapter.items
     * and this field are one list.
     */
    public ArrayList<SmartConfigItem> items;
    public SmartConfigAdapter adapter;
    /**
     * Comes from the "work_mode" extra with a default of 0. It chooses the radio button checked in
     * onCreate and is sent with every requestSmartConfig call.
     */
    public int workMode;
    /**
     * Loaded from the smart_config_time string-array resource as the last step of onCreate.
     */
    public String[] times;
    public String sn;
    public String wifiPassword;

    /**
     * weekDays holds one flag per day, and WeekLabels.formatLongDays turns it into the row title.
     * Each map in actions needs "name" and "value" keys, the two keys fillValues binds into the
     * nested list.
     */
    public class SmartConfigItem {
        public int weekIndex;
        public boolean enabled;
        public boolean[] weekDays = new boolean[7];
        public JSONArray rawData;

        public final ArrayList<HashMap<String, String>> actions = new ArrayList<>();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_new_smart_config, null, false);
        int missingId;
        // Every required view is looked up; the first one missing ends in the exception below
        findViews: {
            missingId = R.id.addConfig;
            ImageView addConfig = (ImageView) ViewFinder.find(view, missingId);
            if (addConfig == null) break findViews;
            missingId = R.id.buttonOpen;
            Button buttonOpen = (Button) ViewFinder.find(view, missingId);
            if (buttonOpen == null) break findViews;
            missingId = R.id.listView;
            ListView listView = (ListView) ViewFinder.find(view, missingId);
            if (listView == null) break findViews;
            missingId = R.id.radioAcCool;
            RadioButton radioAcCool = (RadioButton) ViewFinder.find(view, missingId);
            if (radioAcCool == null) break findViews;
            missingId = R.id.radioAcHeat;
            RadioButton radioAcHeat = (RadioButton) ViewFinder.find(view, missingId);
            if (radioAcHeat == null) break findViews;
            missingId = R.id.radioGroup;
            RadioGroup radioGroup = (RadioGroup) ViewFinder.find(view, missingId);
            if (radioGroup == null) break findViews;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, missingId);
            if (toolbar == null) break findViews;

            binding = new ActivityDeviceAirConditionerNewSmartConfigBinding((LinearLayout) view, addConfig, buttonOpen, listView, radioAcCool, radioAcHeat,
                    radioGroup, toolbar);
            // The add and open buttons share SmartConfigClickListener with tags 0 and 1. The radio
            // group's listener is attached here, before any radio button is checked below.
            setContentView(binding.getRoot());
            ((ImageView) binding.addConfig).setOnClickListener(new SmartConfigClickListener(this,0));
            ((Button) binding.buttonOpen).setOnClickListener(new SmartConfigClickListener(this, 1));
            ((RadioGroup) binding.radioGroup).setOnCheckedChangeListener(new RadioCheckedChangeListener(this));
            ((ListView) binding.listView).setOnItemClickListener(new ItemClickListener(this));
            Intent intent = getIntent();
            sn = intent.getStringExtra("sn");
            wifiPassword = intent.getStringExtra("p_w");
            workMode = intent.getIntExtra("work_mode", 0);
            // The smart_on extra becomes the button's selected state, and the label is then picked
            // from that state: the close text when selected, the open text otherwise.
            boolean smart_on = intent.getBooleanExtra("smart_on", false);
            ((Button) binding.buttonOpen).setSelected(smart_on);
            if (((Button) binding.buttonOpen).isSelected()) {
                ((Button) binding.buttonOpen).setText(getResources().getString(R.string.kp5c1_button_close));
            } else {
                ((Button) binding.buttonOpen).setText(getResources().getString(R.string.kp5c1_button_open));
            }
            // The list starts empty, because onCreate itself sends no request to fill it.
            items = new ArrayList<>();
            adapter = new SmartConfigAdapter(this, items);
            ((ListView) binding.listView).setAdapter(adapter);

            // Because the radio group's listener is already attached, checking a button here fires
            // RadioCheckedChangeListener during onCreate. workMode 4 checks radioAcHeat, 1 checks
            // radioAcCool, and any other value also checks radioAcHeat.
            if (workMode == 4) {
                ((RadioButton) binding.radioAcHeat).setChecked(true);
            } else if (workMode == 1) {
                ((RadioButton) binding.radioAcCool).setChecked(true);
            } else {
                ((RadioButton) binding.radioAcHeat).setChecked(true);
            }
            times = getResources().getStringArray(R.array.smart_config_time);
            return;
        }
        // The message names the resource of the first view that was not found, taken from
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Reloads the schedule for sn and the current workMode. NewSmartConfigConsumer instances tagged 0 to
     * 2 receive the stages of the call.
     */
    public final void requestSmartConfig() {
        // doOnSubscribe runs the tag-0 consumer as soon as the request is subscribed. Tag 1
        // receives the result and tag 2 any error. workMode is read at call time, so a changed
        // mode takes effect on the next call.
        DeviceApi.getSmartConfig(sn, workMode).doOnSubscribe(new NewSmartConfigConsumer(this,0)).to(bindUntilDestroy()).subscribe(new NewSmartConfigConsumer(this, 1), new NewSmartConfigConsumer(this, 2));

    }

    /**
     * Copies the weekIndex of each listed entry in display order. For example, entries with
     * weekIndex 3, 0 and 5 give {3, 0, 5}, and an empty list gives a zero-length array.
     */
    public final int[] getItemIds() {
        final ArrayList<SmartConfigItem> items = adapter.items;
        final int count = items.size();

        final int[] ids = new int[count];
        for (int index = 0; index < count; ++index) {
            ids[index] = items.get(index).weekIndex;
        }
        return ids;
    }

    /**
     * Adapter over the shared items list: generateView only inflates a bare row, and fillValues
     * binds the entry at a position into it.
     */
    public class SmartConfigAdapter extends SwipeRowAdapter {
        /** The screen that shows this list. */
        public final ActivityDeviceAirConditionerNewSmartConfig activity = ActivityDeviceAirConditionerNewSmartConfig.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityDeviceAirConditionerNewSmartConfig outer = ActivityDeviceAirConditionerNewSmartConfig.this;


        public ArrayList<SmartConfigItem> items;
        public LayoutInflater inflater;

        public SmartConfigAdapter(Context context, ArrayList<SmartConfigItem> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * Ids are just positions, so an entry's id shifts when an earlier entry is removed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            return inflater.inflate(R.layout.view_smart_config_3_new_item, parent, false);
        }

        @Override
        public void fillValues(int position, View view) {
            SwitchCompat switchCompat = view.findViewById(R.id.switchCompat);
            TextView textWorkMode = view.findViewById(R.id.textWeek);
            ListView listView = view.findViewById(R.id.listView);
            Button del = view.findViewById(R.id.buttonDelete);
            textWorkMode.setText(WeekLabels.formatLongDays(this.items.get(position).weekDays));
            // The old listener is removed before setChecked so that restoring the saved state does
            // not fire a listener tied to an earlier position as if the user had toggled the
            // switch.
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(this.items.get(position).enabled);
            // Each entry's actions become name/value rows: "name" maps to text1 and "value" to
            // text2 in item_info_list5.
            listView.setAdapter(new SimpleAdapter(ActivityDeviceAirConditionerNewSmartConfig.this,
                    items.get(position).actions, R.layout.item_info_list5,
                    new String[]{"name", "value"}, new int[]{R.id.text1, R.id.text2}));
            // The nested list is disabled and takes neither focus nor clicks, leaving touch
            // handling to the outer row.
            listView.setEnabled(false);
            listView.setFocusable(false);
            listView.setClickable(false);
            // Both listeners capture this position, so they are rebuilt on every fill and the
            // switch and delete button always act on the row's current entry.
            switchCompat.setOnCheckedChangeListener(new SwitchCheckedListener2(this,position));
            del.setOnClickListener(new RowClickListener(this,position));

        }


        /**
         * Every row returns the same swipeLayout id, the swipe container inside
         * view_smart_config_3_new_item.
         */
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipeLayout;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 with RESULT_OK reloads the list; any other result gets nothing
        // beyond the base class call above.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            requestSmartConfig();
        }
    }
}
