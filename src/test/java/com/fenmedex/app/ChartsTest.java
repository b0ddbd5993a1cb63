package com.fenmedex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.fenmedex.uehome.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import app.base.BaseProgressFragment;
import testing.Charts;
import testing.Cloud;
import testing.ControlScreens;
import testing.DeviceList;
import testing.ParamScreens;

/** Temperature history and the AC socket's temperature and electricity charts. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
    private static final String KD5P601 = "100000000076";
    private static final String SOCKET = "100000000027";
    private static final String KD5P9 = "100000000073";
    private static final String KD5P602 = "100000000093";

    /** The thermostat's menu opens its temperature history, which shows the room temperature by day and by year. */
    @Test
    public void temperatureHistoryShowsTheRoomTemperature() throws Exception {
        String session = ControlScreens.signedInWith(KD5P601);
        ParamScreens.menu(open(ControlScreens.controlIntent(session, KD5P601)), R.id.select_info_op);
        click(ParamScreens.dialog().findViewById(R.id.textStatistics));
        ActivityDeviceThermostatShowTemp screen = open(next(ActivityDeviceThermostatShowTemp.class));
        waitFor("the day chart with 24 °C", () -> Charts.values(screen.findViewById(R.id.fragmentContainer)).contains(24f));
        waitFor("the header's room temperature (sw)", () -> text(screen.findViewById(R.id.text_real_time_temp)).contains("24.0"));
        // The day's "T" holds today's and yesterday's highest, not the first hours.
        waitFor("today's highest 24 °C", () -> text(screen.findViewById(R.id.text_today_max)).contains("24"));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        waitFor("the year chart with 24 °C", () -> screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof DataChartFragment2 && Charts.values(screen.findViewById(R.id.fragmentContainer)).contains(24f));
    }

    /**
     * The temperature history on a KD5P9, whose room temperature is temp_status (sw is its set temperature), and on a KD5P602,
     * whose room temperature is sw (temp_status is its set temperature): the header shows each one's.
     */
    @Test
    public void temperatureHistoryHeaderShowsEachModelsRoomTemperature() throws Exception {
        for (String sn : new String[]{KD5P9, KD5P602}) {
            String session = ControlScreens.signedInWith(sn);
            ActivityDeviceThermostatShowTemp screen = open(new Intent(app(), ActivityDeviceThermostatShowTemp.class)
                    .putExtra("device", DeviceList.entry(session, sn)));
            waitFor(sn + "'s header with 24 °C", () -> text(screen.findViewById(R.id.text_real_time_temp)).contains("24.0"));
        }
    }

    /** Once the day chart has loaded, no loading spinner is left over it. */
    @Test
    public void temperatureHistoryLeavesNoSpinnerOnceLoaded() throws Exception {
        String session = ControlScreens.signedInWith(KD5P601);
        ActivityDeviceThermostatShowTemp screen = open(new Intent(app(), ActivityDeviceThermostatShowTemp.class)
                .putExtra("device", DeviceList.entry(session, KD5P601)));
        waitFor("the day chart", () -> !Charts.values(screen.findViewById(R.id.fragmentContainer)).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BaseProgressFragment chart = (BaseProgressFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue("the spinner still shows", chart.progressHud == null || !chart.progressHud.isShowing());
    }

    private ActivityDeviceThermostatShowTempAndData openSocketCharts(String session) throws Exception {
        ActivityDeviceAirConditionerSocketSelectControlType socket = open(ControlScreens.controlIntent(session, SOCKET));
        socket.onOptionsItemSelected(new RoboMenuItem(R.id.select_info_op));
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.textDataStatistics));
        return open(next(ActivityDeviceThermostatShowTempAndData.class));
    }

    /** The socket's data menu opens its temperature chart, which shows the room temperature. */
    @Test
    public void socketTemperatureChartShowsTheRoomTemperature() throws Exception {
        String session = ControlScreens.signedInWith(SOCKET);
        ActivityDeviceThermostatShowTempAndData screen = openSocketCharts(session);
        waitFor("the chart with 26 °C", () -> Charts.values(screen.findViewById(R.id.fragment_show)).contains(26f));
        waitFor("today's highest 26 °C", () -> text(screen.findViewById(R.id.textMaxTemp)).contains("26"));
    }

    /** The electricity tab shows the socket's power now and its hourly use. */
    @Test
    public void socketElectricityTabShowsPowerAndUse() throws Exception {
        String session = ControlScreens.signedInWith(SOCKET);
        Cloud.call(session, SOCKET, "set", Cloud.params().put("k_close", false).put("p_w", "135790"));
        ActivityDeviceThermostatShowTempAndData screen = openSocketCharts(session);
        click(screen.findViewById(R.id.radioDate));
        waitFor("the power now", () -> text(screen.findViewById(R.id.textViewInstance)).contains("1200"));
        waitFor("the hourly chart", () -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_show)
                instanceof DeviceThermostatDataShowFragment && !Charts.values(screen.findViewById(R.id.fragment_show)).isEmpty());
    }
}
