/*
 * Packs many unrelated success handlers into one Consumer: each public constructor fixes a kind
 * number and stores its owner as target plus a second value, and accept switches on that kind to
 * cast the incoming item and act on it. Chart kinds turn a reply of parallel "x" label and "y"
 * value arrays into a bar chart (drawBars, with sum for the total) or a line chart (drawLine, with
 * series choosing the values). The other kinds update a screen, close a dialog or start the next
 * activity. Kind 13 has no case of its own and falls to the default branch.
 */
package com.fenmedex.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.app.initializer.AuthFailureListenerInitializer;
import com.fenmedex.app.service.APConfigService;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;
import com.fenmedex.uehome.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.choose.DeviceEntry;
import app.device.DeviceCenterFragment;
import app.device.DecimalAxisFormatter;
import app.device.DecimalAxisFormatter2;
import app.device.ElectricityBarChartFragment;
import app.device.ElectricityFeesFragment;
import app.device.JsonAxisFormatter;
import app.device.JsonAxisFormatter2;
import app.device.JsonValueFormatter;
import app.device.TimerBarChartFragment;
import app.device.TwoDecimalFormatterAlt;
import app.dialog.SnackbarHelper;
import app.error.PaletteColors;
import app.error.PasswordErrorDialogFragment;
import app.event.AuthFailureEvent;
import app.event.DeviceAddEvent;
import io.reactivex.rxjava3.functions.Consumer;
import util.AppEventHub;

/**
 * Success handlers of requests and events, one per constructor; each keeps its owner and the value
 * the owner handed over with it.
 */
public final class ResponseConsumer implements Consumer {

    /**
     * Chooses the branch of accept; set only by the constructors, 0 to 13 in their order.
     */
    public final int kind;
    /**
     * The owner handed in by the constructor; the branches for kinds 0 and 10 never read it.
     */
    public final Object target;
    /**
     * The constructor's extra value: a Context, a string, a device entry, a Bundle of chart
     * arguments, an animator or device info, depending on kind.
     */
    public final Object value;

    /**
     * An auth failure (or a logout) ends the session: the user is logged out and login opens in a
     * new task, showing the event's message when it has one.
     */
    public ResponseConsumer(AuthFailureListenerInitializer initializer, Context context) {
        this(0, initializer, context);
    }

    /**
     * The device accepted the password the user typed: the device entry keeps it and the dialog
     * closes.
     */
    public ResponseConsumer(PasswordErrorDialogFragment fragment, String password) {
        this(1, fragment, password);
    }

    /**
     * Run-time statistics (seconds on per bucket) as hours.
     */
    public ResponseConsumer(TimerBarChartFragment fragment, String unit) {
        this(2, fragment, unit);
    }

    /**
     * Electricity fees (price unit × 10⁴ per bucket).
     */
    public ResponseConsumer(ElectricityFeesFragment fragment, String unit) {
        this(3, fragment, unit);
    }

    /**
     * Electricity use (kW·h × 100 per bucket).
     */
    public ResponseConsumer(ElectricityBarChartFragment fragment, String unit) {
        this(4, fragment, unit);
    }

    /**
     * The device was unbound: it leaves the list, which is loaded again.
     */
    public ResponseConsumer(DeviceCenterFragment fragment, DeviceEntry device) {
        this(5, fragment, device);
    }

    /**
     * Line chart of one series: the "key" argument, "T" by default, chooses the values, which are
     * cached on the fragment under that key.
     */
    public ResponseConsumer(LineChartFragment fragment, Bundle arguments) {
        this(6, fragment, arguments);
    }

    /**
     * The weak default password of a device just added was changed: the entry keeps the new one,
     * the device list takes the device in and the screen closes.
     */
    public ResponseConsumer(ActivityAppDeviceAdd activity, String newPassword) {
        this(7, activity, newPassword);
    }

    /**
     * Line chart whose x axis shows the reply's labels and whose values print with two decimals.
     */
    public ResponseConsumer(DeviceChartFragment fragment, Bundle arguments) {
        this(8, fragment, arguments);
    }

    /**
     * Like the kind 8 chart but with this package's DecimalAxisFormatter for values.
     */
    public ResponseConsumer(DataChartFragment2 fragment, Bundle arguments) {
        this(9, fragment, arguments);
    }

    /**
     * The upgrade check started: the checking animation runs until the request ends.
     */
    public ResponseConsumer(ActivityDeviceUpgrade activity, ObjectAnimator animator) {
        this(10, activity, animator);
    }

    /**
     * Daily line chart: the x axis uses HourAxisFormatter2, and values print with two decimals
     * because LabelFormatter gets no labels.
     */
    public ResponseConsumer(DailyChartFragment fragment, Bundle arguments) {
        this(11, fragment, arguments);
    }

    /**
     * The group got its new name: the screen returns it to its caller and closes.
     */
    public ResponseConsumer(ActivityAppGroupModify activity, String groupName) {
        this(12, activity, groupName);
    }

    /**
     * The configured device reports to the cloud: configuration succeeded and the device is added
     * to the account.
     */
    public ResponseConsumer(ActivityAPConfigDevice activity, APConfigService.DeviceInfo deviceInfo) {
        this(13, activity, deviceInfo);
    }

    /**
     * Every public constructor ends here; none checks its arguments for null.
     */
    private ResponseConsumer(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void accept(Object o) {
        // Each branch casts o and value to the types its constructor and request supply; any other
        // type fails with a ClassCastException.
        switch (kind) {
            case 0: {
                Context context = (Context) value;
                AuthFailureEvent event = (AuthFailureEvent) o;
                UserRegistry.getCurrentUser().logout();
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK lets a Context that may not be an activity start the screen, and
                // CLEAR_TASK empties that task so login becomes its only screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (event.message != null) {
                    intent.putExtra("msg", event.message);
                }
                context.startActivity(intent);
                return;
            }
            case 1: {
                PasswordErrorDialogFragment fragment = (PasswordErrorDialogFragment) target;
                // The password that just worked becomes the device entry's remark; the progress
                // HUD closes before the dialog itself.
                fragment.device.remark = (String) value;
                fragment.progressHud.dismiss();
                fragment.dismiss();
                return;
            }
            case 2: {
                TimerBarChartFragment fragment = (TimerBarChartFragment) target;
                JsonNode result = (JsonNode) o;
                JsonNode x = result.path("x");
                // Dividing by 3600 turns seconds into hours: a bucket of 5400 draws as 1.5.
                drawBars(fragment, fragment.binding.chart, result, 3600.0f, "时长 (h)",
                        new JsonAxisFormatter2(fragment, x), new TwoDecimalFormatterAlt(fragment));
                // The total uses the same scale and is set even when drawBars rejected the reply;
                // with no "y" array it reads 0.00 h.
                fragment.binding.textTotal.setText(String.format(Locale.getDefault(), "%.2f h", sum(result, 3600.0f)));
                return;
            }
            case 3: {
                ElectricityFeesFragment fragment = (ElectricityFeesFragment) target;
                JsonNode result = (JsonNode) o;
                JsonNode x = result.path("x");
                // Fees arrive scaled by 10000: 12500 draws as 1.25, and the total prints with two
                // decimals and no unit.
                drawBars(fragment, fragment.binding.barChart, result, 10000.0f, "电费",
                        new JsonAxisFormatter(fragment, x), new DecimalAxisFormatter2(fragment));
                fragment.binding.textTotal.setText(String.format(Locale.getDefault(), "%.2f", sum(result, 10000.0f)));
                return;
            }
            case 4: {
                ElectricityBarChartFragment fragment = (ElectricityBarChartFragment) target;
                JsonNode result = (JsonNode) o;
                JsonNode x = result.path("x");
                // Use arrives in hundredths of kW·h: 250 draws as 2.5 and adds 2.50 to the total.
                drawBars(fragment, fragment.binding.chart, result, 100.0f,
                        String.format("%s (kW·h)", fragment.getString(R.string.text_electricity)),
                        new JsonValueFormatter(fragment, x), new DecimalAxisFormatter(fragment));
                fragment.binding.totalText.setText(String.format(Locale.getDefault(), "%.2f kW·h", sum(result, 100.0f)));
                return;
            }
            case 5: {
                DeviceCenterFragment fragment = (DeviceCenterFragment) target;
                // The static devices collection drops the entry by its name before the fragment
                // reloads its list.
                DeviceCenterFragment.devices.remove(((DeviceEntry) value).name);
                fragment.loadDevices();
                return;
            }
            case 6: {
                LineChartFragment fragment = (LineChartFragment) target;
                JSONObject result = (JSONObject) o;
                JSONArray labels = result.optJSONArray("x");
                // Without a "key" argument the series defaults to "T".
                String key = ((Bundle) value).getString("key", "T");
                JSONArray series = series(result, key);
                // Only a found series is cached; when the reply has neither "y" nor the key, the
                // older cache entry for that key stays.
                if (series != null) {
                    fragment.dataCache.put(key, series);
                }
                drawLine(fragment, fragment.binding.chart, labels, series, (Bundle) value,
                        new JsonArrayAxisFormatter(fragment, labels == null ? new JSONArray() : labels),
                        new TwoDecimalFormatter5(fragment));
                return;
            }
            case 7: {
                ActivityAppDeviceAdd activity = (ActivityAppDeviceAdd) target;
                // Both deviceId and the entry's remark take the new password, and the add event
                // carries the updated entry before the screen closes.
                activity.deviceId = (String) value;
                activity.deviceInfo.remark = (String) value;
                AppEventHub.instance.bus.onNext(new DeviceAddEvent(activity.deviceInfo));
                activity.finish();
                return;
            }
            case 8: {
                DeviceChartFragment fragment = (DeviceChartFragment) target;
                JSONObject result = (JSONObject) o;
                JSONArray labels = result.optJSONArray("x");
                drawLine(fragment, fragment.binding.chart, labels, series(result, ((Bundle) value).getString("key", "T")),
                        (Bundle) value, new LabelFormatter(labels), new TwoDecimalFormatter(fragment));
                return;
            }
            case 9: {
                DataChartFragment2 fragment = (DataChartFragment2) target;
                JSONObject result = (JSONObject) o;
                JSONArray labels = result.optJSONArray("x");
                drawLine(fragment, fragment.binding.chart, labels, series(result, ((Bundle) value).getString("key", "T")),
                        (Bundle) value, new LabelFormatter(labels), new com.fenmedex.app.DecimalAxisFormatter(fragment));
                return;
            }
            // The request's own result is ignored; this branch only starts the animation.
            case 10: {
                ((ObjectAnimator) value).start();
                return;
            }
            case 11: {
                DailyChartFragment fragment = (DailyChartFragment) target;
                JSONObject result = (JSONObject) o;
                JSONArray labels = result.optJSONArray("x");
                drawLine(fragment, fragment.binding.chart, labels, series(result, ((Bundle) value).getString("key", "T")),
                        (Bundle) value, new HourAxisFormatter2(fragment, labels == null ? new JSONArray() : labels),
                        new LabelFormatter(null));
                return;
            }
            case 12: {
                Activity activity = (Activity) target;
                // Returns RESULT_OK with the new name and the group's id read from the screen, so
                // target must be an ActivityAppGroupModify.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("groupName", (String) value)
                        .putExtra("groupId", ((ActivityAppGroupModify) activity).groupId));
                activity.finish();
                return;
            }
            // Kind 13, and any kind not listed above, lands here.
            default: {
                ActivityAPConfigDevice activity = (ActivityAPConfigDevice) target;
                // Later polls may still arrive before the screen is gone; only the first one acts.
                if (activity.configSucceeded) {
                    return;
                }
                // The flag is set before the next screen starts, so a poll arriving meanwhile
                // returns at the check above.
                activity.configSucceeded = true;
                Intent intent = new Intent(activity, ActivityAppDeviceAdd.class);
                // The device add screen gets the configured device's serial as "dev_id" and
                // is_config_add set to true.
                intent.putExtra("dev_id", ((APConfigService.DeviceInfo) value).sn);
                intent.putExtra("is_config_add", true);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    /**
     * The series along "x" ("y"), or the requested key's array when the reply has no "y" (a day's
     * "P" holds that day's and the day before's maxima, not the hours).
     */
    private static JSONArray series(JSONObject result, String key) {
        // Prefers "y": a reply holding "y" [1,2] returns that array even when the key's array
        // exists too.
        JSONArray series = result.optJSONArray("y");
        return series != null ? series : result.optJSONArray(key);
    }

    /**
     * Adds the "y" values, each divided by scale just as drawBars plots them.
     */
    private static float sum(JsonNode result, float scale) {
        // Iterating a missing "y" yields no elements, so the total is 0; elements that cannot be
        // read as numbers count as 0.
        float total = 0.0f;
        for (JsonNode y : result.path("y")) {
            total += (float) y.asDouble(0.0d) / scale;
        }
        return total;
    }

    /**
     * One bar per bucket: "x" holds the labels and "y" the values, divided by scale. Missing arrays
     * or arrays of different lengths show an error and draw nothing.
     */
    private static void drawBars(Fragment fragment, BarChart chart, JsonNode result, float scale, String label,
                                 ValueFormatter xFormatter, ValueFormatter valueFormatter) {
        // Clearing first means a rejected reply leaves an empty chart rather than the previous
        // data.
        chart.clear();
        JsonNode x = result.path("x");
        JsonNode y = result.path("y");
        if (!x.isArray() || !y.isArray()) {
            SnackbarHelper.showInActivity(fragment.getActivity(), new InternalErrorException().getLocalizedMessage());
            return;
        }
        if (x.size() != y.size()) {
            SnackbarHelper.showInActivity(fragment.getActivity(), new InvalidParameterException().getLocalizedMessage());
            return;
        }
        // A fragment without a context draws nothing, since requireContext below would throw.
        if (fragment.getContext() == null) {
            return;
        }
        AxisBase xAxis = chart.getXAxis();
        xAxis.setValueFormatter(xFormatter);
        xAxis.setGranularityEnabled(true);
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Bar i sits at x = i, and the x formatter maps that index back to the bucket's label;
        // non-numeric values draw as 0.
        for (int i = 0; i < y.size(); i++) {
            entries.add(new BarEntry(i, (float) y.path(i).asDouble(0.0d) / scale));
        }
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.theme_color_primary));
        dataSet.setValueTextColor(dataSet.getColor());
        dataSet.setHighLightColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.theme_color_primary_light));
        dataSet.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10.0f);
        // Each bar takes half of its bucket's width.
        data.setBarWidth(0.5f);
        data.setValueFormatter(valueFormatter);
        AxisBase axisLeft = chart.getAxisLeft();
        // The y axis starts at 0 so bars are measured from zero.
        axisLeft.setAxisMinimum(0.0f);
        axisLeft.setDrawGridLines(false);
        chart.setData(data);
        chart.notifyDataSetChanged();
        // Zooming in stops once 6 buckets are visible.
        chart.setVisibleXRangeMinimum(6.0f);
        // Bars grow linearly from zero over 1500 ms.
        chart.animateY(1500, Easing.Linear);
    }

    /**
     * One line over the buckets: the labels come from "x" and the values from the series. Its
     * title, unit and colour come from the fragment's arguments ("valueTitle", "unit",
     * "valueColor"); without them it is the temperature in ℃.
     */
    private static void drawLine(Fragment fragment, LineChart chart, JSONArray labels, JSONArray series, Bundle arguments,
                                 ValueFormatter xFormatter, ValueFormatter valueFormatter) {
        chart.clear();
        // The chart has already been cleared, so either error leaves it empty: a missing array
        // shows an internal error, and unequal lengths show an invalid-parameter error.
        if (labels == null || series == null) {
            SnackbarHelper.showInActivity(fragment.getActivity(), new InternalErrorException().getLocalizedMessage());
            return;
        }
        if (labels.length() != series.length()) {
            SnackbarHelper.showInActivity(fragment.getActivity(), new InvalidParameterException().getLocalizedMessage());
            return;
        }
        if (fragment.getContext() == null) {
            return;
        }
        chart.getXAxis().setValueFormatter(xFormatter);
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < series.length(); i++) {
            // Point i sits at x = i; values that are not numbers plot as 0.
            entries.add(new Entry(i, (float) series.optDouble(i, 0.0d)));
        }
        // The legend reads title and unit, for example valueTitle "Power" with unit "W" gives
        // "Power (W)"; without arguments it is the temperature label with ℃.
        String title = arguments.getString("valueTitle", fragment.getString(R.string.label_status_temperature));
        String unit = arguments.getString("unit", "℃");
        LineDataSet dataSet = new LineDataSet(entries, String.format("%s (%s)", title, unit));
        // The colour defaults to palette entry 0; circles take the same colour but are hidden.
        dataSet.setColor(arguments.getInt("valueColor", PaletteColors.getColor(0)));
        dataSet.setCircleColor(dataSet.getColor());
        dataSet.setDrawCircles(false);
        // HORIZONTAL_BEZIER smooths the line between points.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setDrawValues(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData data = new LineData(dataSets);
        data.setValueTextSize(10.0f);
        data.setValueFormatter(valueFormatter);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.setData(data);
        chart.notifyDataSetChanged();
        // Zooming in stops once 5 points are visible.
        chart.setVisibleXRangeMinimum(5.0f);
        chart.animateY(1500, Easing.Linear);
    }

    /**
     * The label at the bucket's index; without labels, the value with two decimals.
     */
    private static final class LabelFormatter extends ValueFormatter {

        /**
         * May be null, which switches the formatter to plain numbers.
         */
        private final JSONArray labels;

        LabelFormatter(JSONArray labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value) {
            // The axis value is truncated to an index: 2.7 picks label 2, and an index past the
            // end gives the empty string that optString returns.
            return labels == null ? String.format(Locale.getDefault(), "%.2f", value) : labels.optString((int) value);
        }
    }
}
