/*
 * Robolectric tests of device groups. They cover making a group from the home screen's add menu,
 * renaming and deleting it, changing its members, and controlling KD5P1, KD5P5 and KD5P601 groups
 * from their screens. Each test starts from a user whose home holds three devices, each paired
 * with a room name. Groups are mostly created and set directly in the cloud through Groups, opened
 * from the home list by openGroup, and checked back through Groups.all, Groups.status or
 * Cloud.call on group_conf. When a child screen returns a result, the test delivers it to the
 * parent with receiveResult, because the parent only acts once the result arrives.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Cloud;
import testing.Groups;
import testing.Home;
import testing.ParamScreens;
import testing.Schedules;

/** Device groups: made from the device list's add menu, renamed, deleted and controlled as a group. */
@RunWith(RobolectricTestRunner.class)
public class DeviceGroupsTest {
    private String session;

    @Before
    public void setUp() throws Exception {
        // The arguments pair each serial with a room name; the tests use the three serials as
        // group members with types 46, 29 and 76.
        session = Home.userWith("100000000046", "Hall", "100000000029", "Study", "100000000076", "Office");
    }

    @Test
    public void addMenuMakesAGroupOfTheChosenTypeWithTheChosenDevice() throws Exception {
        ActivityAppHome home = Home.open("Hall");
        MaterialToolbar toolbar = home.findViewById(R.id.toolbar);
        // Fires the toolbar's add item as if tapped; it opens a popup window, which is then read
        // as the latest popup.
        toolbar.getMenu().performIdentifierAction(R.id.select_add_op, 0);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(testing.Screens.app()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.textAddDeviceGroup));
        ActivityAppAddDeviceGroup add = open(next(ActivityAppAddDeviceGroup.class));
        ((EditText) add.findViewById(R.id.editGroupName)).setText("Ground floor");
        GridView types = add.findViewById(R.id.mygridView);
        // The grid position of type 46 is looked up in the adapter rather than fixed, so a change
        // in the order of the offered types does not move the click.
        int kd5p5 = typePosition(add, 46);
        // performItemClick needs a row view, so the adapter builds the one for that position.
        types.performItemClick(types.getAdapter().getView(kd5p5, null, types), kd5p5, kd5p5);
        testing.Screens.text(types);
        click(add.findViewById(R.id.buttonNextStep));
        ActivityAddDeviceGroupList members = open(next(ActivityAddDeviceGroupList.class));
        ListView list = members.findViewById(R.id.listView);
        // Of the user's three devices, the member list must offer exactly one for type 46.
        assertEquals("devices of the chosen type", 1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(members.findViewById(R.id.complete));
        // The member screen finishes only after the save, so the test waits for that before it
        // reads the group from the cloud.
        waitFor("the group saved", members::isFinishing);

        // The new group is the first listed, and its members come back as a JSON array of serials.
        JsonNode group = Groups.all(session).path(0);
        assertEquals("Ground floor", group.path("group_name").asText());
        assertEquals(46, group.path("g_type").asInt());
        assertEquals("[\"100000000046\"]", group.path("devices").toString());
    }

    @Test
    public void groupMenuRenamesAndDeletesTheGroup() throws Exception {
        Groups.add(session, "Upstairs", 46, "100000000046");
        ActivityAppHome home = Home.open("Upstairs");
        // Home.pick opens the group's menu on the home screen and taps the given entry.
        Home.pick(home, "Upstairs", R.id.btn_change_group_name);
        android.content.Intent renameIntent = next(ActivityAppGroupModify.class);
        ActivityAppGroupModify rename = open(renameIntent);
        // The rename screen opens holding the current name.
        assertEquals("Upstairs", ((EditText) rename.findViewById(R.id.inputLayoutGroupName)).getText().toString());
        ((EditText) rename.findViewById(R.id.inputLayoutGroupName)).setText("Attic");
        click(rename.findViewById(R.id.modifyExistGroupBtn));
        waitFor("the new name saved",
                () -> Groups.all(session).path(0).path("group_name").asText().equals("Attic"));
        waitFor("the rename screen closed", rename::isFinishing);
        // The test waits for the cloud and for the screen to close, then hands the result to the
        // home screen so that its list shows the new name.
        shadowOf(home).receiveResult(renameIntent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        waitFor("the new name listed", () -> Home.shows(home, "Attic"));

        Home.pick(home, "Attic", R.id.btn_del_group);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the group deleted", () -> Groups.all(session).size() == 0);
    }

    @Test
    public void kd5p1GroupScreenSwitchesTheGroupOn() throws Exception {
        // Groups.add returns the group id that Groups.control takes; k_close true puts the group
        // off, so the screen must show it off with the mode button disabled.
        Groups.control(session, Groups.add(session, "Bedrooms", 29, "100000000029"), "k_close", true);
        ActivityDeviceGroupThermostatKD5P1 screen = openGroup("Bedrooms", ActivityDeviceGroupThermostatKD5P1.class);
        waitFor("the group shown off", () -> screen.info.has("k_close") && !screen.binding.buttonMode.isEnabled());
        click(screen.binding.buttonPower);
        // asBoolean(true) counts a missing k_close as true, so the wait ends only when the member
        // reports false explicitly.
        waitFor("the member switched on",
                () -> !Groups.status(session, "100000000029").path("k_close").asBoolean(true));
        waitFor("the group shown on",
                () -> screen.binding.buttonPower.isSelected() && screen.binding.buttonMode.isEnabled());
    }

    @Test
    public void kd5p1GroupScreenKeepsTheTemperatureFixedWhileTheGroupIsOff() throws Exception {
        // The group is put off in mode 0; while it is off, the temperature picker's layout manager
        // must report that it cannot scroll horizontally.
        int id = Groups.control(session, Groups.add(session, "Bedrooms", 29, "100000000029"), "k_close", true);
        Groups.control(session, id, "mode", 0);
        ActivityDeviceGroupThermostatKD5P1 screen = openGroup("Bedrooms", ActivityDeviceGroupThermostatKD5P1.class);
        waitFor("the group shown off in constant temperature",
                () -> screen.info.has("mode") && !screen.binding.buttonMode.isEnabled());
        assertEquals("the temperature picker scrolls", false,
                screen.binding.horizontalPicker.recyclerView.getLayoutManager().canScrollHorizontally());
    }

    @Test
    public void kd5p1GroupWeeklyProgramAddsADayGroupBesideTheFirst() throws Exception {
        int id = Groups.add(session, "Bedrooms", 29, "100000000029");
        ActivityDeviceGroupThermostatKD5P1 screen = openGroup("Bedrooms", ActivityDeviceGroupThermostatKD5P1.class);
        // The info menu item opens a dialog; its intelligent-config entry starts the weekly
        // program list.
        shadowOf(screen).clickMenuItem(R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textIntelligentConfig));
        android.content.Intent programIntent = next(ActivityDeviceGroupThermostatKD5P1SmartConfig3.class);
        ActivityDeviceGroupThermostatKD5P1SmartConfig3 program = open(programIntent);
        // Each call adds one day group, Monday's first and then Tuesday's.
        addDayGroup(program, R.id.checkBoxMonday);
        addDayGroup(program, R.id.checkBoxTuesday);

        // Reading smart_cfg at index 0 from group_conf must give one value per day group, in the
        // order added. Jackson's set returns a generic type, so its result is cast back to
        // ObjectNode for Cloud.call.
        assertEquals("Monday's group and Tuesday's", "[130,132]", Cloud.call(session, "group_conf", "control_info_get",
                (com.fasterxml.jackson.databind.node.ObjectNode) Cloud.params().put("group_id", id)
                        .set("info", Cloud.params().put("smart_cfg_index", 0))).path("info").path("smart_cfg").toString());
        // Reopening the same intent rebuilds the list from the cloud: two rows, and the static
        // groupValues list prints as [130, 132].
        ActivityDeviceGroupThermostatKD5P1SmartConfig3 again = open(programIntent);
        waitFor("both groups listed", () -> again.adapter.getCount() == 2);
        assertEquals("[130, 132]", ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues.toString());
        android.widget.ListView rows = again.findViewById(R.id.listView);
        testing.Screens.text(rows);
        // Each row is a SwipeLayout, and tapping its surface view opens that day group's editor,
        // here Monday's.
        click(((com.daimajia.swipe.SwipeLayout) rows.getChildAt(0).findViewById(R.id.SwipeLayout_group)).getSurfaceView());
        ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime monday =
                open(next(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.class));
        // The editor must show the 06:00–08:00 period set by addDayGroup, with Monday still
        // checked.
        waitFor("Monday's period shown", () -> testing.Screens.text(monday.mListViewTime).contains("06:00\n08:00"));
        assertEquals(true, ((android.widget.CheckBox) monday.findViewById(R.id.checkBoxMonday)).isChecked());
    }

    @Test
    public void kd5p5GroupParametersKeepTheLengthOfTheGroupsSettings() throws Exception {
        int id = Groups.add(session, "Lounge", 46, "100000000046");
        ActivityDeviceGroupThermostatKD5P5 screen = openGroup("Lounge", ActivityDeviceGroupThermostatKD5P5.class);
        waitFor("the group's settings", () -> screen.info.has("bg_cfg"));
        // The run mode is flipped with 1 - coolHeat, e.g. 0 picks 1 and 1 picks 0, so the change
        // is visible whatever the group held.
        int coolHeat = screen.info.optInt("cool_heat");
        shadowOf(screen).clickMenuItem(R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textParamterConfig));
        android.content.Intent started = next(ActivityDeviceThermostatKD5P5Argument.class);
        ActivityDeviceThermostatKD5P5Argument arguments = open(started);
        click(arguments.binding.layoutRunMode);
        ParamScreens.pick(1 - coolHeat);
        click(arguments.binding.buttonOk);
        // The arguments screen's result goes back to the group screen, and the test then waits for
        // the member's cool_heat to flip.
        shadowOf(screen).receiveResult(started, shadowOf(arguments).getResultCode(), shadowOf(arguments).getResultIntent());
        waitFor("the member in the other run mode",
                () -> Groups.status(session, "100000000046").path("cool_heat").asInt() == 1 - coolHeat);
        // After the change, both the member's bg_cfg and the group's bg_cfg must still hold 12
        // entries.
        assertEquals("the member's settings", 12, Groups.status(session, "100000000046").path("bg_cfg").size());
        assertEquals("the group's settings", 12, Cloud.call(session, "group_conf", "control_info_get",
                Cloud.params().put("group_id", id)).path("info").path("bg_cfg").size());
    }

    @Test
    public void kd5p5GroupScreenStepsTheFanSpeedOfTheGroup() throws Exception {
        // The fan speed starts at 0, so one press of the wind button must step the member to 1 and
        // show the middle-wind text.
        Groups.control(session, Groups.add(session, "Living", 46, "100000000046"), "fan_speed", 0);
        ActivityDeviceGroupThermostatKD5P5 screen = openGroup("Living", ActivityDeviceGroupThermostatKD5P5.class);
        waitFor("the group's fan speed", () -> screen.info.has("fan_speed"));
        click(screen.binding.buttonWind);
        waitFor("the member at the next fan speed",
                () -> Groups.status(session, "100000000046").path("fan_speed").asInt() == 1);
        waitFor("the speed shown", () -> screen.binding.buttonWind.getText().toString()
                .equals(screen.getString(R.string.text_middle_wind)));
    }

    @Test
    public void kd5p601GroupScreenSwitchesTheGroupOff() throws Exception {
        Groups.control(session, Groups.add(session, "Offices", 76, "100000000076"), "k_close", false);
        ActivityDeviceGroupThermostatKD5P601 screen = openGroup("Offices", ActivityDeviceGroupThermostatKD5P601.class);
        // k_close false puts the group on, so the power button must show as selected.
        waitFor("the group shown on", () -> ((android.widget.Button) screen.binding.buttonPower).isSelected());
        // The set temperature is read from the member's status as text and must equal the picker's
        // value.
        String setTemperature = Groups.status(session, "100000000076").path("temp_status").asText();
        waitFor("the set temperature shown", () -> ((com.fenmedex.app.widget.CustomHorizontalPicker)
                screen.binding.horizontalPicker).getValue().equals(setTemperature));
        click(screen.binding.buttonPower);
        waitFor("the member switched off",
                () -> Groups.status(session, "100000000076").path("k_close").asBoolean(false));
    }

    @Test
    public void groupMenuChangesTheMembersOfTheGroup() throws Exception {
        // The group is made with no members, so the member screen starts with nothing chosen.
        Groups.add(session, "Empty", 46);
        ActivityDeviceGroupThermostatKD5P5 screen = openGroup("Empty", ActivityDeviceGroupThermostatKD5P5.class);
        shadowOf(screen).clickMenuItem(R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textEditGroup));
        ActivityAddDeviceGroupList members = open(next(ActivityAddDeviceGroupList.class));
        ListView list = members.findViewById(R.id.listView);
        // The first offered row is picked, and the saved members must then be exactly
        // 100000000046.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(members.findViewById(R.id.complete));
        waitFor("the members saved", members::isFinishing);
        assertEquals("[\"100000000046\"]", Groups.all(session).path(0).path("devices").toString());
    }

    @Test
    public void aGroupNeedsANameATypeAndAMember() throws Exception {
        Home.open("Hall");
        // The add screen is opened directly with an intent rather than from the add menu.
        ActivityAppAddDeviceGroup add = open(new android.content.Intent(testing.Screens.app(),
                ActivityAppAddDeviceGroup.class));
        android.view.View nextStep = add.findViewById(R.id.buttonNextStep);
        ((EditText) add.findViewById(R.id.editGroupName)).setText("   ");
        GridView types = add.findViewById(R.id.mygridView);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        assertEquals("a name of spaces is no name", false, nextStep.isEnabled());
        ((EditText) add.findViewById(R.id.editGroupName)).setText("Hall group");
        assertEquals(true, nextStep.isEnabled());
        testing.Screens.text(types);
        click(nextStep);
        ActivityAddDeviceGroupList members = open(next(ActivityAddDeviceGroupList.class));
        // Completing with no member chosen saves no group, keeps the screen open and shows a
        // dialog whose text holds the device-selection string.
        click(members.findViewById(R.id.complete));
        assertEquals("no member, no group", 0, Groups.all(session).size());
        assertEquals(false, members.isFinishing());
        String told = testing.Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(told, true, told.contains(members.getString(R.string.device_selection)));
    }

    /**
     * Opens the home at the group, taps its row and opens the started screen, which next requires
     * to be of the given class.
     */
    private static <T extends android.app.Activity> T openGroup(String name, Class<T> screen) throws Exception {
        ActivityAppHome home = Home.open(name);
        click(Home.row(home, name));
        return open(next(screen));
    }

    /** The list's add button, a day, a period from 06:00 to 08:00 and the save; the result goes back to the list. */
    private static void addDayGroup(ActivityDeviceGroupThermostatKD5P1SmartConfig3 program, int day) throws Exception {
        click(program.findViewById(R.id.imageButtonAdd));
        android.content.Intent started = next(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.class);
        ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime group = open(started);
        ((android.widget.CheckBox) group.findViewById(day)).setChecked(true);
        // Adds a period from hour 6 to hour 8, which the editor later shows as 06:00 and 08:00.
        Schedules.addPeriod(group, 6, 8);
        click(group.findViewById(R.id.imageButtonComplete));
        waitFor("the day group saved", group::isFinishing);
        // The editor's result goes back to the program list, which adds the new day group.
        shadowOf(program).receiveResult(started, shadowOf(group).getResultCode(), shadowOf(group).getResultIntent());
    }

    /**
     * Searches the adapter's items in order for the first whose getType equals type, e.g. 46 gives
     * that item's position; if no item matches, the test fails with an AssertionError.
     */
    private int typePosition(ActivityAppAddDeviceGroup add, int type) {
        for (int i = 0; i < add.adapter.getCount(); i++) {
            if (add.adapter.items.get(i).getType() == type) {
                return i;
            }
        }
        throw new AssertionError("type " + type + " is not offered");
    }

}
