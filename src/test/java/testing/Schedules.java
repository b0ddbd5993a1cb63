package testing;

import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.IntSupplier;

/** Device timers and day programs as their screens make them, and the tables the stand-in holds for them. */
public final class Schedules {
    private Schedules() {
    }

    /** Adds a period from the start to the end hour with the day-program screen's add button and pop-up. */
    public static void addPeriod(Activity day, int startHour, int endHour) {
        click(day.findViewById(R.id.imageButtonAdd));
        View period = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((NumberPicker) period.findViewById(R.id.pickerStartHour)).setValue(startHour);
        ((NumberPicker) period.findViewById(R.id.pickerEndHour)).setValue(endHour);
        click(period.findViewById(R.id.imageButtonComplete));
    }

    /** Empties the device's program groups of the table (smart_cfg_index). */
    public static void clearPrograms(String session, String sn, int table) throws Exception {
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", Devices.PASSWORD).put("smart_cfg_index", table)
                .set("smart_cfg", Cloud.params().arrayNode()));
    }

    /** The device's program groups (week masks) of the table. */
    public static JsonNode programs(String session, String sn, int table) throws Exception {
        return Cloud.call(session, sn, "get", Cloud.params().put("p_w", Devices.PASSWORD)
                .put("smart_cfg_index", table)).path("smart_cfg");
    }

    /** One program group of the table: its week mask, then its periods (end << 16 | start << 8 | value). */
    public static JsonNode program(String session, String sn, int table, int group) throws Exception {
        return Cloud.call(session, sn, "get", Cloud.params().put("p_w", Devices.PASSWORD)
                .put("smart_cfg_index", table).put("smart_cfg_dtl_index", group)).path("smart_cfg_dtl");
    }

    /** Empties the device's V2 timer list (timer_setV2). */
    public static void clearTimersV2(String session, String sn) throws Exception {
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", Devices.PASSWORD)
                .set("timer_setV2", Cloud.params().arrayNode()));
    }

    /** Opens the device's control screen, its menu and the menu's timer item; returns the timer list it starts. */
    public static <T extends Activity> T timersFromMenu(String session, String sn, Class<T> timerScreen)
            throws Exception {
        Activity control = open(ControlScreens.controlIntent(session, sn));
        shadowOf(control).clickMenuItem(R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textTimer));
        return open(next(timerScreen));
    }

    /**
     * On a V2 timer list screen: adds two timers with their detail screen's defaults, waits until the
     * list shows each, saves the list and waits until the stand-in holds both.
     */
    public static void addTimerV2(Activity timers, Class<? extends Activity> detailScreen, IntSupplier listed,
            String session, String sn) throws Exception {
        for (int count = 1; count <= 2; count++) {
            click(timers.findViewById(R.id.image_button_add));
            Intent detailIntent = next(detailScreen);
            Activity detail = open(detailIntent);
            click(detail.findViewById(R.id.button_save));
            shadowOf(timers).receiveResult(detailIntent, shadowOf(detail).getResultCode(),
                    shadowOf(detail).getResultIntent());
            int added = count;
            waitFor("the timer listed", () -> listed.getAsInt() == added);
        }
        click(timers.findViewById(R.id.button_ok));
        waitFor("the timers saved", () -> {
            try {
                return Cloud.call(session, sn, "get", Cloud.params().put("p_w", Devices.PASSWORD)
                        .set("timer_setV2", Cloud.params().arrayNode())).path("timer_setV2").size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
