/*
 * Robolectric tests that drive the AC socket's IR remote screens against a test cloud. Each test
 * signs in with a socket, seeds its state through Cloud.call, opens the remote through the
 * socket's home screen with acRemote, and moves on through the screens with next, which takes the
 * activity just started, and open, which launches it. The device's reply comes later, so results
 * are checked with waitFor on the status that Devices.status reports rather than asserted at once.
 * The schedule tests share the schedule and started fields: newProgram sets them and save reads
 * them, so newProgram must run first.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.BoundServices;
import testing.Cloud;
import testing.Devices;
import testing.ParamScreens;
import testing.Records;
import testing.Schedules;

/** The air-conditioner IR remote of the AC socket (type 27) and its set-up, opened from the socket's home screen. */
@RunWith(RobolectricTestRunner.class)
public class AcRemoteTest {
    /**
     * Socket used by every test except the learning test; most tests give it the Gree GR-100
     * library before the remote opens, so the remote has a model to load.
     */
    private static final String SN = "100000000027";
    /** A second AC socket; only the learning test sets its air-conditioner library. */
    private static final String NO_AC_LIBRARY = "200000000027";

    @Before
    public void discovery() {
        BoundServices.discoverService();
    }

    /**
     * Turns checked exceptions into AssertionError so the helper can be called inside waitFor
     * conditions; with Jackson's path, a missing key yields an empty string rather than an
     * exception.
     */
    private static String status(String session, String sn, String key) {
        try {
            return Devices.status(session, sn).path(key).asText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The AC remote as the socket's home screen opens it (its "more" key of the air conditioner). */
    private static ActivityDeviceAirConditionerSocketKP5C1 acRemote(String session, String sn) throws Exception {
        // The remote is only reached through the home screen: its ACMore button starts the KP5C1
        // activity, which next picks up as the latest started intent and open launches.
        ActivityDeviceAirConditionerSocketSelectControlType home = open(Devices.controlIntent(session, sn, 27));
        click(home.binding.buttonACMore);
        return open(next(ActivityDeviceAirConditionerSocketKP5C1.class));
    }

    @Test
    public void powerKeySwitchesTheAirConditioner() throws Exception {
        String session = Devices.signedInWith(SN);
        Cloud.call(session, "ir_mgr", "set_AC_ir_lib", Cloud.params().put("sn", SN).put("pp", "Gree").put("xh", "GR-100"));
        // k_close true means the air conditioner starts off, so the single power press must turn
        // it on, seen as k_close becoming "false".
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", Devices.PASSWORD).put("k_close", true));
        ActivityDeviceAirConditionerSocketKP5C1 remote = acRemote(session, SN);
        // Pressing keys before modeInfo arrives would act on a remote that has not loaded its
        // model's functions yet, so each test waits for it.
        waitFor("the model's functions", () -> remote.modeInfo != null);
        click(remote.binding.buttonPower);
        waitFor("the air conditioner on", () -> "false".equals(status(session, SN, "k_close")));
        waitFor("the screen shows it on", () -> remote.binding.buttonPower.isSelected());
    }

    /** The mode key's sheet picks cooling, which the air conditioner takes (mode bits 4-6). */
    @Test
    public void modeKeyPicksCooling() throws Exception {
        String session = Devices.signedInWith(SN);
        Cloud.call(session, "ir_mgr", "set_AC_ir_lib", Cloud.params().put("sn", SN).put("pp", "Gree").put("xh", "GR-100"));
        ActivityDeviceAirConditionerSocketKP5C1 remote = acRemote(session, SN);
        waitFor("the model's functions", () -> remote.modeInfo != null);
        click(remote.binding.buttonMode);
        // The mode key shows its choices in a dialog, so the cooling button is looked up in the
        // latest dialog, not in the activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonRefrigeration));
        // The shift runs before the mask, so this reads bits 4-6; for example mode 0x98 (152)
        // gives 152 >> 4 = 9 and 9 & 7 = 1, which is cooling.
        waitFor("the air conditioner cooling", () -> (Integer.parseInt(status(session, SN, "mode")) >> 4 & 7) == 1);
    }

    /** A remote not yet set up offers the set-up; the user closes the learning and picks from the library. */
    @Test
    public void remoteIsChosenFromTheLibraryAfterTestingModels() throws Exception {
        String session = Devices.signedInWith(SN);
        // Emptying both library fields leaves the socket with no remote, which is what makes the
        // remote screen show its no-remote notice.
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", Devices.PASSWORD).put("ir_lib_pp", "").put("ir_lib_xh", ""));
        ActivityDeviceAirConditionerSocketKP5C1 remote = acRemote(session, SN);
        waitFor("the no-remote notice", () -> remote.dialog != null && remote.dialog.isShowing());
        click(remote.dialog.getWindow().getDecorView().findViewById(R.id.buttonOK));
        ActivityDeviceAirConditionerSocketKP5C1RemoteLearning learning =
                open(next(ActivityDeviceAirConditionerSocketKP5C1RemoteLearning.class));
        // Closing the learning dialog is what leaves textManual visible; the assertion checks that
        // before it is clicked.
        click(learning.dialog.getWindow().getDecorView().findViewById(R.id.imageClose));
        assertTrue("the library choice shows", learning.binding.textManual.isShown());
        click(learning.binding.textManual);
        ActivityDeviceAirConditionerSocketKP5C1ChooseBrand brands =
                open(next(ActivityDeviceAirConditionerSocketKP5C1ChooseBrand.class));
        RecyclerView grid = brands.binding.recyclerView;
        // The grid fills asynchronously; the test cloud's library is expected to list four brands.
        waitFor("the brands of the library", () -> grid.getAdapter().getItemCount() == 4);
        // The grid is ordered by brandIconIndexes, so Midea's position in brandNames is mapped
        // through it to find its grid position.
        click(row(grid, brands.brandIconIndexes.indexOf(brands.brandNames.indexOf("Midea"))));
        ActivityDeviceAirConditionerSocketReadyLearn ready = open(next(ActivityDeviceAirConditionerSocketReadyLearn.class));
        click(ready.mButtonNext);
        ActivityDeviceAirConditionerSocketKP5C1ChooseModel models =
                open(next(ActivityDeviceAirConditionerSocketKP5C1ChooseModel.class));
        // The test expects the model shown after imageNext to be MD-200; tapping the card sends
        // that model's test code, which is checked once in the cloud's records.
        click((View) models.binding.imageNext);
        click((View) models.binding.cardView);
        waitFor("the test code sent", () -> Records.count(session, SN, "IR code sent: Midea MD-200") == 1);
        // Confirming the match is what stores the brand and model on the socket, read back as
        // ir_lib_xh and ir_lib_pp.
        click((View) models.binding.buttonMatchSuccess);
        waitFor("the model kept", () -> "MD-200".equals(status(session, SN, "ir_lib_xh")));
        assertEquals("Midea", status(session, SN, "ir_lib_pp"));
    }

    /**
     * Set by newProgram and read by save and the tests; both hold only the latest schedule screen
     * and program intent.
     */
    private ActivityDeviceAirConditionerNewSmartConfig schedule;
    /**
     * The intent that started the program screen; receiveResult needs the same intent to hand its
     * result back to schedule.
     */
    private Intent started;

    /** The remote's schedule in cool mode, emptied, and a new day program for Wednesday opened from it. */
    private ActivityDeviceThermostatSmartConfig3SetTimeV2 newProgram(String session) throws Exception {
        Cloud.call(session, "ir_mgr", "set_AC_ir_lib", Cloud.params().put("sn", SN).put("pp", "Gree").put("xh", "GR-100"));
        // The schedule starts switched off, so the test that presses buttonOpen can see
        // is_smart_on become true.
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", Devices.PASSWORD).put("is_smart_on", false));
        // Table 1 is the one every schedule test reads back after cool mode is chosen, so it is
        // emptied first to make the program count start at zero.
        Schedules.clearPrograms(session, SN, 1);
        ActivityDeviceAirConditionerSocketKP5C1 remote = acRemote(session, SN);
        waitFor("the model's functions", () -> remote.modeInfo != null);
        ParamScreens.menu(remote, R.id.select_info_op);
        click(ParamScreens.popup().getContentView().findViewById(R.id.textSmartConfig));
        schedule = open(next(ActivityDeviceAirConditionerNewSmartConfig.class));
        click(schedule.findViewById(R.id.radioAcCool));
        click(schedule.findViewById(R.id.addConfig));
        // started is kept before open, because save later returns the program's result against
        // this intent.
        started = next(ActivityDeviceThermostatSmartConfig3SetTimeV2.class);
        ActivityDeviceThermostatSmartConfig3SetTimeV2 program = open(started);
        ((android.widget.CheckBox) program.findViewById(R.id.checkBoxWednesday)).setChecked(true);
        return program;
    }

    /** Sets the period's hours in the program's open dialog and confirms it. */
    private static void setHours(ActivityDeviceThermostatSmartConfig3SetTimeV2 program, int start, int end) {
        program.startHourPicker.setValue(start);
        program.endHourPicker.setValue(end);
        // The pickers belong to the program's popup, and imageButtonComplete confirms the period
        // with the hours just set.
        click(program.popup.getContentView().findViewById(R.id.imageButtonComplete));
    }

    /** Saves the program and hands the schedule the program screen's result. */
    private void save(ActivityDeviceThermostatSmartConfig3SetTimeV2 program, int programs) throws Exception {
        // complete_button saves the program and makes the screen finish; its result is read only
        // after isFinishing is true.
        click(program.findViewById(R.id.complete_button));
        waitFor("the day program saved", program::isFinishing);
        // The two activities were started separately under Robolectric, so the program's result
        // code and intent are passed to schedule by hand.
        shadowOf(schedule).receiveResult(started, shadowOf(program).getResultCode(), shadowOf(program).getResultIntent());
        waitFor("the day program listed", () -> schedule.adapter.getCount() == programs);
    }

    /** The remote's schedule gets a day program in the table of the chosen work mode and is switched on. */
    @Test
    public void scheduleGetsADayProgramAndIsSwitchedOn() throws Exception {
        String session = Devices.signedInWith(SN);
        ActivityDeviceThermostatSmartConfig3SetTimeV2 program = newProgram(session);
        click(program.findViewById(R.id.add_action_text));
        setHours(program, 7, 9);
        save(program, 1);
        click(schedule.findViewById(R.id.buttonOpen));
        waitFor("the schedule on", () -> "true".equals(status(session, SN, "is_smart_on")));
        // 136 is 0x88, bits 3 and 7 set, which the assertion message reads as Wednesday, on.
        assertEquals("Wednesday, on", "[136]", Schedules.programs(session, SN, 1).toString());
        // A period packs its end in bits 16 and up, its start in bits 8-15 and its action in the
        // low byte, counted in half hours: 09:00 is 18 and 07:00 is 14, so 18 << 16 | 14 << 8 | 2
        // is 1183234.
        assertEquals("07:00 to 09:00, power off", 18 << 16 | 14 << 8 | 2, Schedules.program(session, SN, 1, 0).path(1).asInt());
    }

    /** Tapping a period of a program edits that period, and the schedule's row lists every period of the program. */
    @Test
    public void tappedPeriodIsEditedAndTheRowListsEveryPeriod() throws Exception {
        String session = Devices.signedInWith(SN);
        ActivityDeviceThermostatSmartConfig3SetTimeV2 program = newProgram(session);
        click(program.findViewById(R.id.add_temp_text));
        // A temperature period is added first, with hours 0 to 0; its picker value is kept to
        // check the saved period's low byte.
        setHours(program, 0, 0);
        int temperature = Integer.parseInt(program.tempPicker.getValue());
        click(program.findViewById(R.id.add_action_text));
        // End hour 0 is stored as 48 half hours, which is 24:00, as the second assertion shows.
        setHours(program, 22, 0);
        View first = program.adapter.getView(0, null, program.findViewById(R.id.time_list));
        // Tapping the first row's surface view reopens that period's dialog, so the next setHours
        // edits it instead of adding a third period.
        click(((com.daimajia.swipe.SwipeLayout) first.findViewById(R.id.swipeLayout_time)).getSurfaceView());
        setHours(program, 7, 22);
        save(program, 1);
        // Element 0 of a program holds its days, so its periods start at path(1): 07:00 to 22:00
        // is 44 << 16 | 14 << 8 with the temperature in the low byte.
        assertEquals("07:00 to 22:00 at the temperature", 44 << 16 | 14 << 8 | temperature, Schedules.program(session, SN, 1, 0).path(1).asInt());
        assertEquals("22:00 to 24:00, power off", 48 << 16 | 44 << 8 | 2, Schedules.program(session, SN, 1, 0).path(2).asInt());
        testing.Screens.text(schedule.getWindow().getDecorView());
        // Each schedule row holds its own ListView of periods; the row for this program must show
        // both.
        android.widget.ListView periods = schedule.binding.listView.getChildAt(0).findViewById(R.id.listView);
        assertEquals(2, periods.getChildCount());
    }

    /** A stored program's power-on period, tapped and given other hours, is saved as power on still. */
    @Test
    public void editedPowerOnPeriodStaysPowerOn() throws Exception {
        String session = Devices.signedInWith(SN);
        ActivityDeviceThermostatSmartConfig3SetTimeV2 program = newProgram(session);
        click(program.findViewById(R.id.add_action_text));
        setHours(program, 7, 9);
        save(program, 1);
        // The device holds the period as power on (set on the device itself).
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", Devices.PASSWORD).put("smart_cfg_index", 1)
                .put("smart_cfg_dtl_index", 0).set("smart_cfg_dtl", Cloud.params().arrayNode().add(136).add(18 << 16 | 14 << 8 | 1)));
        // A click on schedule row 0 opens the stored program for editing through a new program
        // screen, so started is taken again.
        schedule.binding.listView.performItemClick(null, 0, 0);
        started = next(ActivityDeviceThermostatSmartConfig3SetTimeV2.class);
        ActivityDeviceThermostatSmartConfig3SetTimeV2 edit = open(started);
        waitFor("the stored period", () -> edit.adapter.getCount() == 1);
        View period = edit.adapter.getView(0, null, edit.findViewById(R.id.time_list));
        click(((com.daimajia.swipe.SwipeLayout) period.findViewById(R.id.swipeLayout_time)).getSurfaceView());
        setHours(edit, 8, 10);
        save(edit, 1);
        // After the edit the period covers 08:00 to 10:00 (16 to 20 half hours) and keeps action 1
        // instead of falling back to power off.
        assertEquals("08:00 to 10:00, power on", 20 << 16 | 16 << 8 | 1, Schedules.program(session, SN, 1, 0).path(1).asInt());
    }

    @Test
    public void remoteWithoutLibraryIsLearnedFromTheOriginalRemote() throws Exception {
        // This socket has no library set, so the remote goes straight to its no-remote notice.
        String session = Devices.signedInWith(NO_AC_LIBRARY);
        ActivityDeviceAirConditionerSocketKP5C1 remote = acRemote(session, NO_AC_LIBRARY);
        waitFor("the no-remote notice", () -> remote.dialog != null && remote.dialog.isShowing());
        click(remote.dialog.getWindow().getDecorView().findViewById(R.id.buttonOK));
        ActivityDeviceAirConditionerSocketKP5C1RemoteLearning learning =
                open(next(ActivityDeviceAirConditionerSocketKP5C1RemoteLearning.class));
        // The learning screen gets its candidates from delayed status polls, so time is moved on
        // while waiting for three results and the visible brand layout.
        waitAsTimePasses("the candidates of the learned code", () -> learning.learnResults.size() == 3
                && learning.brandChooseLayout.getVisibility() == View.VISIBLE);
        RecyclerView candidates = learning.dialog.getWindow().getDecorView().findViewById(R.id.listViewLearning);
        click(row(candidates, 1));
        // The model is read from the candidate list itself, so the test does not depend on which
        // model the cloud offers second.
        String model = learning.learnResults.get(1).model;
        click(learning.dialog.getWindow().getDecorView().findViewById(R.id.buttonOk));
        waitFor("the chosen model kept", () -> model.equals(status(session, NO_AC_LIBRARY, "ir_lib_xh")));
        assertEquals(model, learning.binding.textModel.getText().toString());
    }

    /** Waits while the screen's clock moves on too, so the handler's delayed status polls run. */
    private static void waitAsTimePasses(String what, java.util.function.BooleanSupplier condition) throws Exception {
        // Each check first moves the main looper's clock on by 200 ms, so delayed handler messages
        // are run before the condition is read.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The row of the list at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // list is scrolled to it first.
        list.scrollToPosition(position);
        testing.Screens.text(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
