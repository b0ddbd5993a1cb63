/*
 * Rebuilds the smart-schedule list of ActivityDeviceAirConditionerNewSmartConfig from a request,
 * with the handler chosen by kind. On subscribe, the activity's items are cleared and the adapter
 * is redrawn. On success, each schedule entry is decoded into a SmartConfigItem with week days, an
 * enabled flag and display rows, then appended to items and shown. Every other kind shows the
 * error message in a Snackbar. Items are only appended on success, so the start handler must run
 * first to avoid duplicates.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class NewSmartConfigConsumer implements Consumer<Object> {
    public final int kind;
    public final ActivityDeviceAirConditionerNewSmartConfig activity;

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                ActivityDeviceAirConditionerNewSmartConfig this_ = this.activity;
                Disposable response = (Disposable) o;
                // Clearing here empties the list while the request is pending, since the success
                // handler only appends.
                this_.items.clear();
                ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter adapter = this_.adapter;
                adapter.items = this_.items;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                ActivityDeviceAirConditionerNewSmartConfig this_ = this.activity;
                JSONObject result = (JSONObject) o;
                int arg = ActivityDeviceAirConditionerNewSmartConfig.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                JSONArray smartConfigList = result.optJSONArray("smart_cfg_all");
                // A missing smart_cfg_all adds nothing and just redraws the adapter.
                if (smartConfigList != null) {
                    for (int i = 0; i < smartConfigList.length(); i++) {
                        JSONArray smartConfigItem = smartConfigList.optJSONArray(i);
                        // Empty entries are skipped; in the others, index 0 holds the week mask
                        // and each later index holds one action.
                        if (smartConfigItem.length() > 0) {
                            ActivityDeviceAirConditionerNewSmartConfig.SmartConfigItem item = this_.new SmartConfigItem();
                            item.rawData = smartConfigItem;
                            int weekIndex = smartConfigItem.optInt(0);
                            item.weekIndex = weekIndex;
                            boolean[] weekDays = new boolean[7];
                            for (int j = 0; j < 7; j++) {
                                // Bit j of the mask marks day j: a mask of 133 (binary 10000101)
                                // sets days 0 and 2.
                                if (((weekIndex >> j) & 1) != 0) {
                                    weekDays[j] = true;
                                } else {
                                    weekDays[j] = false;
                                }
                            }
                            item.weekDays = weekDays;

                            // Bit 7 of the same mask is the enabled flag; for 133 it is set, so
                            // the entry is enabled.
                            item.enabled = Boolean.valueOf(((weekIndex >> 7) & 1) != 0);
                            for (int j = 1; j < item.rawData.length(); j++) {
                                int command = item.rawData.optInt(j);
                                // Each action packs three bytes: bits 0-7 hold the value, bits
                                // 8-15 the start index and bits 16-23 the end index into times.
                                // For 0x10081A the value is 26, the start is times[8] and the end
                                // is times[16]; both indexes must lie inside times.
                                int temperature = command & 255;
                                Object[] objs = new Object[2];
                                String[] times = this_.times;
                                objs[0] = times[((command >> 8) & 255)];
                                objs[1] = times[((command >> 16) & 255)];
                                String timeRange = this_.getString(R.string.text_transform_string_wave_string, objs);
                                // Values 1 and 2 show the open and close power texts; any other
                                // value is shown as a temperature, so 26 becomes the formatted
                                // temperature string for 26.
                                String tempValue = temperature == 1 ? this_.getString(R.string.text_open_power)
                                        : (temperature == 2 ? this_.getString(R.string.text_close_power)
                                        : this_.getString(R.string.text_transform_int_temperature, Integer.valueOf(temperature)));
                                HashMap<String, String> map = new HashMap<>();
                                map.put("name", timeRange);
                                map.put("value", tempValue);
                                item.actions.add(map);
                            }

                            this_.items.add(item);
                        }
                    }
                }

                ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter adapter = this_.adapter;
                adapter.items = this_.items;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                ActivityDeviceAirConditionerNewSmartConfig this_ = this.activity;
                Throwable throwable = (Throwable) o;
                int arg = ActivityDeviceAirConditionerNewSmartConfig.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                // Kinds 2, 3 and any higher kind show only the message and leave the list as it
                // was.
                SnackbarHelper.showInActivity(this_, throwable.getLocalizedMessage());
                break;
            }
            case 3: {
                ActivityDeviceAirConditionerNewSmartConfig this_ = this.activity;
                Throwable throwable = (Throwable) o;
                int arg = ActivityDeviceAirConditionerNewSmartConfig.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                SnackbarHelper.showInActivity(this_, throwable.getLocalizedMessage());
                break;
            }
            default: {
                ActivityDeviceAirConditionerNewSmartConfig this_ = this.activity;
                Throwable throwable = (Throwable) o;
                int arg = ActivityDeviceAirConditionerNewSmartConfig.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                SnackbarHelper.showInActivity(this_, throwable.getLocalizedMessage());
                break;
            }
        }
    }

    public NewSmartConfigConsumer(ActivityDeviceAirConditionerNewSmartConfig activityDeviceAirConditionerNewSmartConfig, int arg3) {
        this.kind = arg3;
        this.activity = activityDeviceAirConditionerNewSmartConfig;
    }
}
