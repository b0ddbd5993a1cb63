/*
 * Drives the remote-control screens reached from the AC socket's home screen: the TV and
 * set-top-box power keys, the TV favourite-channel list, choosing a brand and model when no TV
 * library is set, and learned custom keys. Each test signs in with a socket through
 * Devices.signedInWith, sets any needed state directly in the cloud with ir_mgr calls, then
 * reaches a remote through remote, which opens the home screen for the serial and clicks a chosen
 * "more" button on its binding. Effects are checked on the device with waitForDevice and
 * Devices.status, or by counting socket records with Records.count. Screens that receive results
 * are kept as ActivityControllers, so ParamScreens.returnResult can deliver a child's result to
 * them and pause().resume() can make them reload.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.ControlScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testing.BoundServices;
import testing.Cloud;
import testing.Devices;
import testing.ParamScreens;
import testing.Records;

/** The TV and set-top-box remotes of the AC socket (type 27), opened from its home screen. */
@RunWith(RobolectricTestRunner.class)
public class IrRemotesTest {
    private static final String SN = "100000000027";
    /** A second AC socket on which no test sets a TV library. */
    private static final String NO_TV_LIBRARY = "200000000027";

    @Before
    public void discovery() {
        // Service discovery is set up before each test, ahead of any screen opening.
        BoundServices.discoverService();
    }

    /** Sets the socket's TV or STB code library in the stand-in, as a finished set-up leaves it. */
    private static void setLibrary(String session, String method, String brand, String model) throws Exception {
        // Always sets the library on SN, whatever else is passed; pp takes the brand and xh the
        // model.
        Cloud.call(session, "ir_mgr", method, Cloud.params().put("sn", SN).put("pp", brand).put("xh", model));
    }

    /** The socket's home screen, and the remote its "more" button opens. */
    private static <T extends android.app.Activity> T remote(String session, String sn,
            java.util.function.Function<app.binding2.ThermostatBinding2, android.view.View> moreButton, Class<T> screen)
            throws Exception {
        // moreButton chooses which button on the home screen's binding to press, e.g. b ->
        // b.buttonTVMore for the TV remote.
        ActivityDeviceAirConditionerSocketSelectControlType home = open(Devices.controlIntent(session, sn, 27));
        click(moreButton.apply(home.binding));
        // Opens and returns the screen that this click started.
        return open(next(screen));
    }

    @Test
    public void tvAndSetTopBoxPowerKeysSendTheirCodes() throws Exception {
        String session = Devices.signedInWith(SN);
        setLibrary(session, "set_TV_ir_lib", "Sony", "TV-S1");
        setLibrary(session, "set_STB_ir_lib", "Huawei", "STB-H1");
        // Each power key must reach the device as the same value, 4353, in its own field: tv_code
        // for the TV and stb_code for the set-top box.
        click(remote(session, SN, b -> b.buttonTVMore, ActivityDeviceAirConditionerSocketTV.class).binding.btnPower);
        waitForDevice(session, SN, "tv_code", 4353);
        click(remote(session, SN, b -> b.buttonSTBMore, ActivityDeviceAirConditionerSocketStb.class).binding.btnPower);
        waitForDevice(session, SN, "stb_code", 4353);
    }

    @Test
    public void favouriteTvChannelIsSentFromTheChannelList() throws Exception {
        String session = Devices.signedInWith(SN);
        setLibrary(session, "set_TV_ir_lib", "Sony", "TV-S1");
        // A favourite channel named News on number 5 is stored in the cloud before the screen
        // opens.
        Cloud.call(session, "ir_mgr", "ir_device_channel_add", Cloud.params().put("sn", SN).put("ir_type", "TV")
                .put("channel", "News").put("channel_num", 5));
        ActivityDeviceAirConditionerSocketTV tv = remote(session, SN, b -> b.buttonTVMore, ActivityDeviceAirConditionerSocketTV.class);
        // Channel settings are reached through the remote's menu and then the dialog it shows.
        ParamScreens.menu(tv, R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textChannelSet));
        ActivityDeviceAirConditionerSocketTVOrStbChannelList channels =
                open(next(ActivityDeviceAirConditionerSocketTVOrStbChannelList.class));
        // Waits until exactly the one stored channel has loaded.
        waitFor("the saved channel", () -> channels.channelAdapter.getData().size() == 1);
        RecyclerView grid = channels.binding.recyclerView;
        testing.Screens.text(grid);
        click(grid.getChildAt(0));
        // The tap must leave exactly one socket record naming that channel and number.
        waitFor("the channel sent", () -> Records.count(session, SN, "TV channel News (5) sent") == 1);
    }

    /** A favourite channel is added from the station list, given another number and deleted. */
    @Test
    public void favouriteChannelIsAddedRenumberedAndDeleted() throws Exception {
        String session = Devices.signedInWith(SN);
        setLibrary(session, "set_TV_ir_lib", "Sony", "TV-S1");
        ActivityDeviceAirConditionerSocketTV tv = remote(session, SN, b -> b.buttonTVMore, ActivityDeviceAirConditionerSocketTV.class);
        ParamScreens.menu(tv, R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textChannelSet));
        ActivityController<ActivityDeviceAirConditionerSocketTVOrStbChannelList> channels =
                ParamScreens.control(next(ActivityDeviceAirConditionerSocketTVOrStbChannelList.class));
        // The list's image button opens the screen for adding a channel.
        click(channels.get().binding.imageButton);
        ActivityController<ActivityDeviceAirConditionerSocketTVOrStbConfigChannel> add =
                ParamScreens.control(next(ActivityDeviceAirConditionerSocketTVOrStbConfigChannel.class));
        click(add.get().findViewById(R.id.layoutChoseName));
        // The station-list intent is kept, because returnResult must be given the same request
        // intent.
        Intent stationsIntent = next(ActivityDeviceAirConditionerSocketTVStationList.class);
        ActivityDeviceAirConditionerSocketTVStationList stations = open(stationsIntent);
        // Waits until at least 12 stations have loaded, then finds the index of the first one
        // named Sports.
        waitFor("the stations", () -> stations.adapter.items.size() >= 12);
        int sports = 0;
        while (!"Sports".equals(stations.adapter.items.get(sports).name)) {
            sports++;
        }
        ((ListView) stations.findViewById(R.id.listView)).performItemClick(null, sports, sports);
        // Hands the picked station back to the add screen as its result, before the number is
        // entered.
        ParamScreens.returnResult(add, stationsIntent, stations);
        ((android.widget.EditText) add.get().findViewById(R.id.editNum)).setText("7");
        click(add.get().findViewById(R.id.buttonOk));
        waitFor("the channel added", add.get()::isFinishing);
        // Pausing and resuming the channel list makes it reload, so the channel just added appears
        // in its data.
        channels.pause().resume();
        waitFor("the channel listed", () -> channels.get().channelAdapter.getData().contains(android.util.Pair.create("Sports", 7)));
        int row = channels.get().channelAdapter.getData().indexOf(android.util.Pair.create("Sports", 7));
        // A long press on the channel's row opens a popup whose edit item opens the same config
        // screen for that channel.
        testing.Screens.item(channels.get().binding.recyclerView, row).performLongClick();
        click(ParamScreens.popup().getContentView().findViewById(R.id.textEdit));
        ActivityDeviceAirConditionerSocketTVOrStbConfigChannel edit = open(next(ActivityDeviceAirConditionerSocketTVOrStbConfigChannel.class));
        ((android.widget.EditText) edit.findViewById(R.id.editNum)).setText("9");
        click(edit.findViewById(R.id.buttonOk));
        waitFor("the number changed", edit::isFinishing);
        channels.pause().resume();
        waitFor("the new number listed", () -> channels.get().channelAdapter.getData().contains(android.util.Pair.create("Sports", 9)));
        row = channels.get().channelAdapter.getData().indexOf(android.util.Pair.create("Sports", 9));
        testing.Screens.item(channels.get().binding.recyclerView, row).performLongClick();
        // The delete item in the same popup removes the channel.
        click(ParamScreens.popup().getContentView().findViewById(R.id.textDelete));
        waitFor("the channel gone", () -> !channels.get().channelAdapter.getData().contains(android.util.Pair.create("Sports", 9)));
        // Besides the list, the cloud's channel map must hold no Sports entry any more.
        assertEquals("", Cloud.call(session, "ir_mgr", "ir_device_channel_get", Cloud.params().put("sn", SN).put("ir_type", "TV"))
                .path("channels").path("Sports").asText());
    }

    @Test
    public void tvWithoutLibraryLeadsToBrandAndModelChoice() throws Exception {
        String session = Devices.signedInWith(NO_TV_LIBRARY);
        // This socket has no TV library, so opening the TV remote shows a dialog whose OK leads to
        // the learning screen.
        remote(session, NO_TV_LIBRARY, b -> b.buttonTVMore, ActivityDeviceAirConditionerSocketTV.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK));
        ActivityController<ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning> learning =
                ParamScreens.control(next(ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning.class));
        click(learning.get().findViewById(R.id.buttonChoseBrand));
        Intent brandIntent = next(ActivityDeviceAirConditionerSocketTVOrStbChooseBrand.class);
        ActivityController<ActivityDeviceAirConditionerSocketTVOrStbChooseBrand> brands =
                ParamScreens.control(brandIntent);
        RecyclerView grid = brands.get().findViewById(R.id.chooseRecycler);
        // Exactly three brands are listed: those for which a library exists.
        waitFor("the brands with a library", () -> grid.getAdapter().getItemCount() == 3);
        testing.Screens.text(grid);
        // Picks the first brand, then the model at position 1.
        click(grid.getChildAt(0));
        Intent modelIntent = next(ActivityDeviceAirConditionerSocketTVOrStbChooseModel.class);
        ActivityDeviceAirConditionerSocketTVOrStbChooseModel models = open(modelIntent);
        ListView list = models.findViewById(R.id.chooseRecycler);
        list.performItemClick(null, 1, 1);
        // Results go back from the innermost screen outward: the model to the brand screen first,
        // then the brand screen's result to the learning screen.
        ParamScreens.returnResult(brands, modelIntent, models);
        ParamScreens.returnResult(learning, brandIntent, brands.get());
        // The device must get model TV-M2 in tv_ir_lib_xh and the chosen brand in tv_ir_lib_pp,
        // and the learning screen must show the model.
        waitForDevice(session, NO_TV_LIBRARY, "tv_ir_lib_xh", "TV-M2");
        assertEquals("Samsung", Devices.status(session, NO_TV_LIBRARY).path("tv_ir_lib_pp").asText());
        waitFor("the screen shows the model", () -> testing.Screens.text(learning.get().binding.getRootLayout()).contains("TV-M2"));
    }

    @Test
    public void customKeyIsLearnedRenamedAndSent() throws Exception {
        String session = Devices.signedInWith(SN);
        ActivityDeviceAirConditionerSocketSelectControlType home = open(Devices.controlIntent(session, SN, 27));
        // The custom-key screen is opened only after the home screen reports that the socket's
        // status has loaded.
        waitFor("the socket's status", () -> home.loaded);
        click(home.binding.buttonCustomMore);
        ActivityDeviceAirConditionerSocketCustom custom = open(next(ActivityDeviceAirConditionerSocketCustom.class));
        // The third key, index 2, shows "03" by default and is recorded as ir_selfdef[2].
        android.widget.Button key = custom.buttons.get(2);
        waitFor("the keys' names", () -> "03".contentEquals(key.getText()));

        // The study item in the long-press popup learns the key; success means the key is selected
        // and the success layout is visible, and that layout may still be null before it is first
        // shown.
        key.performLongClick();
        click(shadowOf(testing.Screens.app()).getLatestPopupWindow().getContentView().findViewById(R.id.textStudy));
        waitFor("the key learned", () -> key.isSelected()
                && custom.layoutSuccess != null && custom.layoutSuccess.getVisibility() == android.view.View.VISIBLE);

        // The same popup's rename item opens a dialog, and confirming it must relabel the key.
        key.performLongClick();
        click(shadowOf(testing.Screens.app()).getLatestPopupWindow().getContentView().findViewById(R.id.textChangeName));
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) rename.findViewById(R.id.name)).setText("Fan");
        click(rename.findViewById(R.id.confirm));
        waitFor("the new name", () -> "Fan".contentEquals(key.getText()));

        click(key);
        // Learning, renaming and sending each leave one record for ir_selfdef[2], so the count
        // must reach 3.
        waitFor("the key sent: learned, renamed and sent", () -> Records.count(session, SN, "ir_selfdef[2]") == 3);
    }
}
