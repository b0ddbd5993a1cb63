/*
 * Dispatches RxJava results for the device center fragment by an integer mode, and keeps the
 * static devices map, keyed by device name, in step with the adapter. Rename and add events update
 * the map; an added device is handled after 200 ms, followed by a full reload at 400 ms. A device
 * list response in mode 3 clears and rebuilds both the map and the adapter rows. Mode 5 collects
 * the listed names and chains an upgrade check, whose JSON result comes back into a new instance
 * in mode 8 and is stored on the adapter. The remaining modes stop discovery, push a poll trigger,
 * reload, show progress on subscribe or show an error snackbar.
 */
package app.device;

import androidx.fragment.app.Fragment;

import app.api.request.DeviceApi;
import io.reactivex.rxjava3.disposables.Disposable;
import app.base.BaseProgressFragment;
import app.choose.DeviceEntry;
import app.choose.TypedOption;
import app.dialog.SnackbarHelper;
import thermostat.ErrorHandlingConsumer;
import app.event.DeviceAddEvent;
import app.event.DeviceRenameEvent;
import io.reactivex.rxjava3.functions.Consumer;
import app.mappers.ResponseMappers;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;
import io.reactivex.rxjava3.subjects.PublishSubject;
import com.fenmedex.app.adapter.RecyclerAdapter;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles device list results, device events and errors for {@link DeviceCenterFragment},
 * depending on the mode.
 */
public final class DeviceListConsumer implements Consumer<Object> {

    /**
     * Set once by the constructor. accept casts the incoming value to the type its mode expects,
     * so a mismatch throws ClassCastException.
     */
    public final int mode;
    public final DeviceCenterFragment fragment;

    public DeviceListConsumer(DeviceCenterFragment fragment, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.fragment = fragment;
        }
    }

    @Override
    public final void accept(Object value) throws JSONException {
        switch (mode) {
            case 0:
                DeviceCenterFragment fragment0 = this.fragment;
                DeviceRenameEvent renameCallback = (DeviceRenameEvent) value;
                // The adapter alias is updated even when the name is not in the map.
                fragment0.adapter.setDeviceAlias(renameCallback.name, renameCallback.remark);
                HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
                DeviceEntry deviceEntry = devices.get(renameCallback.name);
                // A rename for a name missing from the map changes only the adapter, never the
                // map.
                if (deviceEntry != null) {
                    deviceEntry.remark = renameCallback.remark;
                    devices.put(renameCallback.name, deviceEntry);
                }
                break;

            case 1:
                DeviceCenterFragment fragment1 = this.fragment;
                DeviceAddEvent addDeviceCallback = (DeviceAddEvent) value;
                HashMap<String, DeviceEntry> devices1 = DeviceCenterFragment.devices;
                final DeviceEntry addedEntry = addDeviceCallback.device;
                // The entry goes into the map at once, replacing any entry with the same name,
                // before either delayed task runs.
                DeviceCenterFragment.devices.put(addedEntry.name, addedEntry);
                // Both tasks are posted to the activity's decor view, so handleAddDevice runs
                // about 200 ms later and loadDevices about 400 ms later, in that order.
                // requireActivity throws if the fragment is no longer attached when this event
                // arrives.
                fragment1
                        .requireActivity()
                        .getWindow()
                        .getDecorView()
                        .postDelayed(
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        fragment1.handleAddDevice(addedEntry);
                                    }
                                },
                                200L);
                fragment1
                        .requireActivity()
                        .getWindow()
                        .getDecorView()
                        .postDelayed(
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        DeviceCenterFragment fragment = fragment1;
                                        fragment.loadDevices();
                                    }
                                },
                                400L);
                break;

            case 2:
                DeviceCenterFragment fragment2 = this.fragment;
                JSONObject jsonObject = (JSONObject) value;
                HashMap<String, DeviceEntry> devices2 = DeviceCenterFragment.devices;
                // Mode 2 passes the JSON object straight to updateDevice. The map is left to that
                // method.
                fragment2.updateDevice(jsonObject);
                break;

            case 3:
                DeviceCenterFragment fragment3 = this.fragment;
                DeviceApi.DeviceLists deviceListData = (DeviceApi.DeviceLists) value;
                HashMap<String, DeviceEntry> devices3 = DeviceCenterFragment.devices;
                // Clearing first makes the map hold only the devices in this response, so a device
                // absent from it is dropped. With duplicate names, the last entry wins in the map,
                // but each duplicate still gets its own row.
                DeviceCenterFragment.devices.clear();
                ArrayList<DeviceEntry> devicesList = deviceListData.deviceList;
                // A null device list counts as empty, which leaves no device rows and an empty
                // map.
                if (devicesList == null) {
                    devicesList = new ArrayList<>();
                }

                ArrayList sections = new ArrayList();
                // The title is built once and shared by every device row.
                String title = String.format(Locale.getDefault(), "%s", fragment3.getString(R.string.label_my_devices));
                for (DeviceEntry entry : devicesList) {
                    sections.add(new RecyclerAdapter.DeviceSection(entry, title));
                    DeviceCenterFragment.devices.put(entry.name, entry);
                }

                // A null group list likewise yields no group rows.
                ArrayList<TypedOption> groupOptions = deviceListData.groupList;
                if (groupOptions == null) {
                    groupOptions = new ArrayList<>();
                }

                ArrayList groupSections = new ArrayList();
                for (TypedOption option : groupOptions) {
                    groupSections.add(new RecyclerAdapter.GroupSection(option, "分组"));
                }

                // The adapter is emptied first and groups are added before devices, so every group
                // row sits above every device row.
                fragment3.adapter.setNewData(null);
                fragment3.adapter.addData(groupSections);
                fragment3.adapter.addData(sections);
                break;


            case 4:
                DeviceCenterFragment fragment5 = this.fragment;
                DeviceApi.DeviceLists final_devicedata5 = (DeviceApi.DeviceLists) value;
                HashMap<String, DeviceEntry> devices5 = DeviceCenterFragment.devices;
                // Mode 4 ignores the emitted list and only stops discovery.
                fragment5.stopDiscovery();
                break;

            case 5:
                DeviceCenterFragment fragment6 = this.fragment;
                DeviceApi.DeviceLists final_devicedata6 = (DeviceApi.DeviceLists) value;
                HashMap<String, DeviceEntry> devices6 = DeviceCenterFragment.devices;
                ArrayList names = new ArrayList();
                ArrayList<DeviceEntry> list = final_devicedata6.deviceList;
                if (list == null) {
                    list = new ArrayList<>();
                }

                // Names are gathered in list order. A null list sends an empty array to
                // checkUpgrade.
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    DeviceEntry listedEntry = (DeviceEntry) iterator.next();
                    names.add(listedEntry.name);
                }

                Single upgradeRequest =
                        DeviceApi.checkUpgrade((String[]) names.toArray(new String[0]));
                // The upgrade reply is mapped to JSON and subscribed through the fragment's
                // bindUntilDestroy converter. Success goes to a new instance in mode 8, and
                // failures go to a stack trace print.
                Single upgradeResult =
                        upgradeRequest.map(ResponseMappers.TO_JSON);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) fragment6.bindUntilDestroy()).apply(upgradeResult))
                        .subscribe(
                                new DeviceListConsumer(fragment6, 8),
                                ErrorHandlingConsumer.PRINT_STACK_TRACE_18);
                break;

            case 6:
                DeviceCenterFragment fragment7 = this.fragment;
                DeviceApi.DeviceLists final_devicedata7 = (DeviceApi.DeviceLists) value;
                // When pollTrigger is null nothing happens. Otherwise the value 1 is pushed into
                // it, and the emitted list is not read.
                PublishSubject<Long> trigger = fragment7.pollTrigger;
                if (trigger != null) {
                    trigger.onNext(1L);
                }
                break;

            case 7:
                Fragment fragment8 = this.fragment;
                Throwable error2 = (Throwable) value;
                HashMap<String, DeviceEntry> devices8 = DeviceCenterFragment.devices;
                // Mode 7 uses requireActivity, which throws if the fragment is detached, unlike
                // the getActivity call in mode 11.
                SnackbarHelper.showInActivity(fragment8.requireActivity(), error2.getLocalizedMessage());
                break;

            case 8:
                DeviceCenterFragment fragment9 = this.fragment;
                JSONObject jsonObject9 = (JSONObject) value;
                RecyclerAdapter adapter9 = fragment9.adapter;
                // Re-parsing the string gives the adapter its own JSONObject, separate from the
                // emitted one, and can throw the JSONException that accept declares.
                // notifyDataSetChanged then rebinds every row.
                adapter9.deviceInfos = new JSONObject(jsonObject9.toString());
                adapter9.notifyDataSetChanged();
                break;

            case 9:
                BaseProgressFragment fragment10 = this.fragment;
                Disposable apiResponse10 = (Disposable) value;
                HashMap<String, DeviceEntry> devices10 = DeviceCenterFragment.devices;
                // Modes 9 and 12 behave the same: each shows progress as soon as a subscription
                // starts.
                fragment10.showProgress();
                break;

            case 10:
                DeviceCenterFragment fragment11 = this.fragment;
                JSONObject jsonObject11 = (JSONObject) value;
                HashMap<String, DeviceEntry> devices11 = DeviceCenterFragment.devices;
                // Mode 10 ignores the reply's content and reloads the full device list.
                fragment11.loadDevices();
                break;

            case 11:
                Fragment fragment12 = this.fragment;
                Throwable error12 = (Throwable) value;
                HashMap<String, DeviceEntry> devices12 = DeviceCenterFragment.devices;
                // getActivity is passed as it is, so a detached fragment hands the helper null
                // rather than throwing.
                SnackbarHelper.showInActivity(fragment12.getActivity(), error12.getLocalizedMessage());
                break;

            case 12:
                BaseProgressFragment progressFragment12 = this.fragment;
                Disposable apiResponse12 = (Disposable) value;
                HashMap<String, DeviceEntry> progressDevices12 = DeviceCenterFragment.devices;
                progressFragment12.showProgress();
                break;

            default:
            case 13:
                Fragment fragment13 = this.fragment;
                Throwable error13 = (Throwable) value;
                HashMap<String, DeviceEntry> devices13 = DeviceCenterFragment.devices;
                // Mode 13 and any unknown mode use requireActivity, which throws when the fragment
                // is detached.
                SnackbarHelper.showInActivity(fragment13.requireActivity(), error13.getLocalizedMessage());
                break;
        }
    }
}
