/*
 * Binds a RecyclerView list of section items, both group rows and device rows, with header text,
 * icons, badges and a one-line status. Two JSON maps keyed by device name hold the latest status
 * and info objects. Each setter updates a map or the item, finds the row with findPosition, and
 * re-sets the same item so that row binds again. convert shows a header only where it differs from
 * the item before it, fills group rows with name and icon, and for device rows picks a binder
 * class by the device's level code. Each device binder runs DeviceBinder.bind first, and its
 * boolean result tells the subclass whether to stop or overwrite the status text from status
 * fields.
 */
package com.fenmedex.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import app.choose.DeviceEntry;
import app.choose.TypedOption;
import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import app.device.thermostat2.DeviceTypeRegistry;
import app.error.DeviceStatusParser;
import com.fenmedex.app.utils.JsonUtils;
import androidx.core.content.ContextCompat;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Covers the String.format calls below that take no Locale argument and so format with the
 * device's default locale.
 */
@SuppressLint("DefaultLocale")
public class RecyclerAdapter extends BaseQuickAdapter<RecyclerAdapter.SectionItem, RecyclerAdapter.MyBaseViewHolder> {
    /**
     * Used by every binder to load string, color and plural resources, so it must belong to a
     * themed UI context that can resolve them.
     */
    public final Context context;

    /**
     * Maps a device name to its latest status object. DeviceBinder reads it once when it is built,
     * so a change shows only after the row is bound again.
     */
    public JSONObject deviceStatuses = new JSONObject();
    /**
     * Maps a device name to its info object. DeviceBinder reads its upgrade_status field to decide
     * whether the upgrade badge shows.
     */
    public JSONObject deviceInfos = new JSONObject();

    /**
     * Creates an empty adapter. Rows come from the BaseQuickAdapter data-setting methods, and
     * status and info arrive later through the setters below.
     */
    public RecyclerAdapter(Context context) {

        // Passing null makes BaseQuickAdapter start from its own empty list rather than a
        // caller-owned one.
        super(null);

        this.context = context;

        // The delegate picks the view type for each item. Types 0 and 1 are tied to the
        // device-card and group-card layouts, so every view id that convert touches must exist in
        // the matching layout.
        setMultiTypeDelegate(new RecyclerItemTypeDelegate(this));
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.view_app_list_main_device_section_card)
                .registerItemType(1, R.layout.view_app_list_main_group_section_card);
    }

    /**
     * Stores the info before looking up the row, so info for a device that has no row yet is kept
     * and used once that row is added and bound. It throws JSONException only when JSONObject.put
     * rejects the name.
     */
    public void setDeviceInfo(String deviceName, JSONObject info) throws JSONException {
        deviceInfos.put(deviceName, info);
        // A negative result means no row has this key. The map entry still holds the info in that
        // case.
        int position = findPosition(deviceName);
        if (position >= 0) {
            SectionItem item = getItem(position);
            if (item == null) return;
            // Setting the same item at its own position triggers BaseQuickAdapter's item-changed
            // notification, which runs convert again with the new info.
            super.setData(position, item);
        }
    }

    /**
     * Counts only GroupSection items, so device rows and any other SectionItem subclass are
     * ignored. An empty list gives 0.
     */
    public int countGroups() {
        int count = 0;
        List<SectionItem> data = super.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof GroupSection) count++;
        }
        return count;
    }

    /**
     * Runs on each bind. It sets the header first, then dispatches to a group or device binder.
     * Items that are neither GroupSection nor DeviceSection get only the header treatment.
     */
    @Override
    public void convert(MyBaseViewHolder helper, SectionItem item) {

        MyBaseViewHolder holder = (MyBaseViewHolder) helper;
        SectionItem sectionItem = (SectionItem) item;

        if (sectionItem instanceof GroupSection) {

            GroupSection gs = (GroupSection) sectionItem;

            // Returns null when the previous item has the same header, so a run of equal headers
            // shows the text only once.
            String header = getSectionTitle(gs);

            // setGone hides the header view when the title is null or empty. Setting text on a
            // hidden view is harmless and keeps recycled views from showing old text.
            holder.setGone(R.id.textViewSectionName, !TextUtils.isEmpty(header)).setText(R.id.textViewSectionName, header);

            TypedOption group = gs.t;
            // Groups whose option has ordinal 1 go through GroupPlaceholderBinder. Both branches
            // end up setting the same group name and icon views.
            if (group.option.ordinal() == 1) {
                new GroupPlaceholderBinder(holder, gs).bind();
            } else {
                deviceStatuses.optJSONObject(String.valueOf(group.index));
                deviceInfos.optJSONObject(String.valueOf(group.index));
                holder.setText(R.id.groupName, group.label);
                holder.setImageResource(R.id.groupImage, group.option.getIconRes());
            }
            return;
        }

        // A non-device item at this point gets its header handled but no body binding.
        if (sectionItem instanceof DeviceSection == false) {
            return;
        }

        DeviceSection ds = (DeviceSection) sectionItem;

        String header = getSectionTitle(ds);

        holder.setGone(R.id.textViewSectionName, !TextUtils.isEmpty(header)).setText(R.id.textViewSectionName, header);

        DeviceEntry device = ds.t;
        // The device's level code alone picks the binder. Each binder first runs DeviceBinder.bind
        // and then may replace the status text or sub-device views. A code not listed here falls
        // to the default.
        switch (device.level) {
            case 29:
                new OfflineStatusBinder(holder, ds).bind();
                break;

            case 27:
                new TemperatureStatusBinder(holder, ds).bind();
                break;
            case 67:
                new ModeStatusBinder(holder, ds).bind();
                break;
            case 72:
                new AcWorkModeBinder(holder, ds).bind();
                break;
            case 73:
                new AcWorkModeDetailBinder(holder, ds).bind();
                break;
            case 76:
                new TimerModeBinder(holder, ds).bind();
                break;
            case 93:
                new StandbyStatusBinder(holder, ds).bind();
                break;
            case 84:
                new HeatingStatusBinder(holder, ds).bind();
                break;
            case 131:
                new IdleStatusBinder(holder, ds).bind();
                break;
            case 46:
                new ThermostatStatusBinder(holder, ds).bind();
                break;
            case 104:
                new GatewaySubDeviceBinder(holder, ds).bind();
                break;
            case 111:
                new SetTempModeBinder(holder, ds).bind();
                break;
            case 134:
                new PassiveStatusBinder(holder, ds).bind();
                break;
            case 135:
                new SubDeviceCountBinder(holder, ds).bind();
                break;
            case 139:
                new SetTempNameBinder(holder, ds).bind();
                break;
            case 113:
                new SubDeviceTempBinder(holder, ds).bind();
                break;
            case 122:
                new SubDeviceTextBinder(holder, ds).bind();
                break;
            // The plain binder shows the registry status text, or the device name when the
            // registry gives none.
            default:
                new DeviceBinder(holder, ds).bind();
                break;
        }
    }

    /**
     * Scans in list order and returns the first device row whose entry name equals the argument,
     * or null when there is none. Group rows are skipped, so a group index can never match here.
     */
    public DeviceSection findDeviceItem(String name) {
        List<SectionItem> data = super.getData();
        for (int i = 0; i < data.size(); i++) {
            SectionItem sectionItem = data.get(i);
            if (sectionItem instanceof DeviceSection == false) {
                continue;
            }
            DeviceSection ds = (DeviceSection) sectionItem;
            // The stored name must not be null. The argument may be null, in which case equals
            // simply returns false.
            if (ds.t.name.equals(name)) {
                return ds;
            }
        }
        return null;
    }

    /**
     * Turns a key into a list position. A group matches when the key equals the decimal string of
     * its index, for example index 3 and key "3". A device matches on its entry name. The first
     * match in list order wins, so if a device name is the same as some group's index string,
     * whichever row comes first is returned. The name must not be null because equals is called on
     * it.
     */
    public int findPosition(String name) {
        List<SectionItem> data = super.getData();
        for (int i = 0; i < data.size(); i++) {
            SectionItem item = data.get(i);

            if (item instanceof GroupSection) {
                GroupSection gs = (GroupSection) item;
                String groupId = String.valueOf(gs.t.index);
                if (name.equals(groupId)) {
                    return i;
                }
                continue;
            }
            if (item instanceof DeviceSection) {
                DeviceSection ds = (DeviceSection) item;
                if (ds.t.name.equals(name)) {
                    return i;
                }
                continue;
            }
        }
        // -1 tells every caller to do nothing, so updates for unknown keys are silently dropped
        // apart from the map writes.
        return -1;
    }

    /**
     * Returns the item's header unless the item just before it has an equal header, in which case
     * it returns null. For headers A, A, B the titles are A, null, B. The item must already be in
     * the data list. Otherwise indexOf gives -1 and the get(pos - 1) call throws.
     */
    public final String getSectionTitle(SectionItem item) {

        // indexOf relies on SectionEntity equality, so the item passed in must be the instance
        // held in the list.
        int pos = getData().indexOf(item);

        if (pos == 0) {
            return item.header;
        }

        SectionEntity<?> prem = (SectionItem) getData().get(pos - 1);
        // TextUtils.equals also treats two null headers as equal, so the second of two header-less
        // items also gets null.
        if (TextUtils.equals(item.header, prem.header)) {
            return null;
        }

        return item.header;
    }

    /**
     * Always returns an object, never null. A device with no stored status gets a new empty
     * JSONObject, which is not added to the map.
     */
    public JSONObject getDeviceStatus(String deviceName) {
        JSONObject status = deviceStatuses.optJSONObject(deviceName);
        if (status == null) {
            status = new JSONObject();
        }
        return status;
    }

    /**
     * Replaces the whole entry of a device row and rebinds it. The key must resolve to a
     * DeviceSection. If it first matches a group's index, the cast below throws
     * ClassCastException.
     */
    public void setDeviceData(String deviceName, DeviceEntry data) {

        int position = findPosition(deviceName);
        if (position < 0) {
            return;
        }

        DeviceSection item = (DeviceSection) getItem(position);
        if (item == null) {
            return;
        }

        // The item is mutated in place, so any other holder of this DeviceSection sees the new
        // entry as well.
        item.t = data;
        super.setData(position, item);
    }

    /**
     * Writes the given string into the entry's address field, which DeviceBinder shows in the
     * devName view, and then rebinds the row. Like setDeviceData, the key must resolve to a device
     * row for the cast to succeed.
     */
    public void setDeviceModel(String deviceName, String model) {

        int position = findPosition(deviceName);
        if (position < 0) {
            return;
        }

        DeviceSection item = (DeviceSection) getItem(position);
        if (item == null) {
            return;
        }

        item.t.address = model;
        super.setData(position, item);
    }

    /**
     * Renames a group row by changing its option's label and rebinding it. The key is the group's
     * index as a string, for example "5". If it resolves to a device row instead, the cast throws
     * ClassCastException.
     */
    public void setGroupName(String deviceName, String name) {

        int position = findPosition(deviceName);
        if (position < 0) {
            return;
        }

        GroupSection item = (GroupSection) getItem(position);
        if (item == null) {
            return;
        }

        // The TypedOption is changed in place, so any other reference to this option object sees
        // the new label.
        item.t.label = name;
        super.setData(position, item);
    }

    /**
     * Stores the alias in the entry's remark field and rebinds the row. No binder here reads
     * remark, so the visible row text does not change from this field.
     */
    public void setDeviceAlias(String deviceName, String alias) {
        int position = findPosition(deviceName);
        if (position < 0) {
            return;
        }
        DeviceSection item = (DeviceSection) getItem(position);
        if (item == null) {
            return;
        }
        item.t.remark = alias;
        super.setData(position, item);
    }

    /**
     * Removes only the first row that matches the key. The status and info maps keep their entries
     * for that name.
     */
    public void removeDevice(String deviceName) {
        int position = findPosition(deviceName);
        if (position < 0) {
            return;
        }
        // BaseQuickAdapter.remove deletes from the data list and sends the removal notification
        // itself.
        super.remove(position);
    }

    /**
     * Stores the status even when no row exists yet, so a row added later binds with it. Passing a
     * null status removes the map entry under Android's JSONObject.put rules, and the row then
     * binds with an empty status, which DeviceStatusParser decides how to treat.
     */
    public void setDeviceStatus(String deviceName, JSONObject status) throws JSONException {
        deviceStatuses.put(deviceName, status);
        int position = findPosition(deviceName);
        if (position < 0) {
            return;
        }
        SectionItem item = getItem(position);
        if (item == null) {
            return;
        }
        // Re-setting the same item forces convert to run again, which builds a new binder that
        // reads the fresh status.
        super.setData(position, item);
    }

    /**
     * Base type for all list items. It carries a payload t and a header string, and
     * getSectionTitle compares headers between neighbouring items.
     */
    public abstract static class SectionItem<T> extends SectionEntity<T> {
        public SectionItem(T t, String header) {
            super(t);
            // The one-argument SectionEntity constructor takes no header, so the header is stored
            // here after the payload.
            this.t = t;
            this.header = header;
        }
    }

    /**
     * A group row whose payload is a TypedOption. Its index, as a decimal string, is the key that
     * findPosition and setGroupName use.
     */
    public static class GroupSection extends SectionItem<TypedOption> {

        public GroupSection(TypedOption option, String header) {
            super(option, header);
        }
    }

    /**
     * A device row whose payload is a DeviceEntry. The entry's name is the key for both JSON maps
     * and for findPosition.
     */
    public static class DeviceSection extends SectionItem<DeviceEntry> {
        public DeviceSection(DeviceEntry device, String header) {
            super(device, header);
        }
    }

    /**
     * The library builds holders of this type for the adapter. It adds nothing to BaseViewHolder.
     */
    public static class MyBaseViewHolder extends BaseViewHolder {
        public MyBaseViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Non-static, so group binders can reach the adapter's maps and context. It captures the
     * holder and the group option for one bind.
     */
    public class GroupViewBase {

        public final TypedOption group;

        public final MyBaseViewHolder holder;

        public GroupViewBase(MyBaseViewHolder holder, GroupSection gs) {
            this.holder = holder;
            this.group = gs.t;
        }
    }

    /**
     * Non-static base for device binders. It captures the holder and the entry, so later changes
     * to the section's t do not affect a binder already built.
     */
    public class DeviceViewBase {

        public final DeviceEntry device;

        public final MyBaseViewHolder holder;

        public DeviceViewBase(MyBaseViewHolder holder, DeviceSection ds) {
            this.holder = holder;
            this.device = ds.t;
        }
    }

    /**
     * Chosen for ordinal-1 groups. It binds exactly as GroupBinder does and always reports true.
     */
    public class GroupPlaceholderBinder extends GroupBinder {

        public GroupPlaceholderBinder(MyBaseViewHolder holder, GroupSection gs) {
            super(holder, gs);
        }

        @Override
        public boolean bind() {
            super.bind();
            return true;
        }
    }

    /**
     * Sets the group's name text and option icon. The map lookups in the constructor run on each
     * bind, but their results are not kept.
     */
    public class GroupBinder extends GroupViewBase {

        public GroupBinder(MyBaseViewHolder holder, GroupSection gs) {
            super(holder, gs);

            deviceStatuses.optJSONObject(String.valueOf(group.index));
            deviceInfos.optJSONObject(String.valueOf(group.index));
        }

        /**
         * Always returns true. convert does not read the result.
         */
        public boolean bind() {

            holder.setText(R.id.groupName, group.label);

            holder.setImageResource(R.id.groupImage, group.option.getIconRes());

            return true;
        }
    }

    /**
     * Shared device binding. The constructor takes a snapshot of the row's status, info and parsed
     * state. bind() fills name, icon, badges and default status text and colors, and subclasses
     * then refine the text.
     */
    public class DeviceBinder extends DeviceViewBase {

        public final JSONObject status;

        public final JSONObject info;

        public final TextView statusView;

        /**
         * Parsed from the status snapshot. Here 0 gets the offline color, 1 the on color and 2 the
         * off color. Every subclass branches on it.
         */
        public final int state;

        public DeviceBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);

            // A missing or non-object entry becomes an empty object, so the later opt calls return
            // their defaults instead of failing.
            JSONObject status = deviceStatuses.optJSONObject(device.name);
            if (status == null) {
                status = new JSONObject();
            }
            this.status = status;
            // Parsed once per bind. An empty status is still passed to DeviceStatusParser, whose
            // result decides every color and branch below.
            this.state = DeviceStatusParser.parseStatus(status);

            JSONObject info = deviceInfos.optJSONObject(device.name);
            if (info == null) {
                info = new JSONObject();
            }
            this.info = info;

            // The devStatus TextView is kept in a field so subclasses can overwrite the text and
            // color that bind() sets.
            this.statusView = holder.getView(R.id.devStatus);
        }

        /**
         * Returns false only when state is 1. States 0, 2 and any other value return true.
         * Subclasses that test super.bind() therefore add detail only for state 1, while those
         * that test state == 0 add detail for every other state.
         */
        public boolean bind() {

            // The name view shows the entry's address field, which setDeviceModel updates.
            holder.setText(R.id.devName, device.address);
            holder.setImageResource(R.id.devImage, DeviceTypeRegistry.getTypeById(device.level).getIconRes());
            // Passes the state as the drawable level, so a level-list icon can show a different
            // image per state. State 2 selects the level-2 entry.
            holder.<ImageView>getView(R.id.devImage).setImageLevel(state);


            // The registry type for this level decides from the status, converted through
            // JsonUtils.toObjectNode, whether the gateway-config button and sub-device area
            // appear. Both are set explicitly either way so recycled views do not keep an old
            // visibility.
            if (DeviceTypeRegistry.getTypeById(device.level).hasSubdev(JsonUtils.toObjectNode(status))) {
                holder.getView(R.id.gateway_conf).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_subdev).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.gateway_conf).setVisibility(View.GONE);
                holder.getView(R.id.layout_subdev).setVisibility(View.GONE);
            }
            // Registers the ids so the adapter's child-click listener fires for them, whether or
            // not the views are visible.
            holder.addOnClickListener(R.id.gateway_conf);
            holder.addOnClickListener(R.id.layout_subdev);
            // Any non-zero h_s shows the alarm badge. A missing field counts as 0.
            int alarm = status.optInt("h_s", 0);
            holder.getView(R.id.imageAlarm).setVisibility(alarm != 0 ? View.VISIBLE : View.GONE);

            // Only an upgrade_status of exactly 1 shows the upgrade badge. A missing key reads as
            // 0 and hides it.
            int upgradeStatus = info.optInt("upgrade_status");
            holder.getView(R.id.imageUpgrade).setVisibility(upgradeStatus == 1 ? View.VISIBLE : View.GONE);
            holder.addOnClickListener(R.id.imageUpgrade);
            // This default text is set for every device. Subclasses overwrite it only when they
            // build a non-empty string, so it stays as the fallback.
            String text = DeviceTypeRegistry.getTypeById(device.level).getStatusText(context, JsonUtils.toObjectNode(status));
            statusView.setText(text != null ? text : device.name);
            // Only states 0, 1 and 2 set a color. Any other state keeps whatever text color the
            // recycled view last had.
            if (state == 0) {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.theme_color_device_center_offline));
                return true;
            }
            // State 1 is the only case that returns false, which lets detail-adding subclasses
            // continue.
            if (state == 1) {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.theme_color_device_center_on));
                return false;
            }
            if (state == 2) {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.theme_color_device_center_off));
            }
            // Reached for state 2 or any unlisted state.
            return true;
        }


    }

    /**
     * Displays exactly what DeviceBinder displays. Its return value only reports whether state is
     * 0.
     */
    public class OfflineStatusBinder extends DeviceBinder {

        public OfflineStatusBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();
            return state == 0;
        }
    }

    /**
     * Adds temperature and mode detail only when the base returns false, that is when state is 1.
     */
    public class ThermostatStatusBinder extends DeviceBinder {

        public ThermostatStatusBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {

            // For states 0 and 2 the base colors and registry text stay as they are.
            if (super.bind()) {
                return true;
            }

            // A present sw gives the real-time label plus the integer in degrees. For example, sw
            // 23 shows the label followed by "23℃".
            String temp = "";
            if (status.has("sw")) {
                int tm = status.optInt("sw", 0);
                temp = String.format("%s %d℃", context.getString(R.string.text_real_time_temp), tm);
            }

            String modeText = "";
            if (status.has("mode")) {
                int mode = status.optInt("mode");
                if (mode == 0) {
                    modeText = context.getString(R.string.mode_constant_temperature);
                } else if (mode == 1) {
                    modeText = context.getString(R.string.mode_smart);
                }
            }

            // The mode text is formatted together with temp_status, so modeText is empty for mode
            // values other than 0 and 1, and also when mode is absent.
            String gz = "";
            if (status.has("temp_status")) {
                int tmp_status = status.optInt("temp_status");
                gz = context.getString(R.string.text_transform_string_int_temperature, modeText, tmp_status);
            }

            String coolHeat = "";
            if (status.has("cool_heat")) {
                // cool_heat 0 selects the heating string. Any other present value selects the
                // cooling string.
                coolHeat = status.optInt("cool_heat") == 0 ? context.getString(R.string.text_hot) : context.getString(R.string.text_refrigeration);
            }

            // The three parts go into a format resource and the result is trimmed. When every part
            // is empty and the result trims to nothing, the base status text is kept.
            String deviceStatus = context.getString(R.string.text_transform_string_string_string_null, temp, gz, coolHeat).trim();

            if (!deviceStatus.isEmpty()) {
                statusView.setText(deviceStatus);
            }
            return false;
        }
    }

    /**
     * Status detail for level 27. For any state other than 0 it shows indoor and target
     * temperatures, decoded from temp and mode.
     */
    public class TemperatureStatusBinder extends DeviceBinder {

        public TemperatureStatusBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();

            // Only state 0 stops early, so state 2 and unlisted states also reach the formatting
            // below.
            if (state == 0) {
                return true;
            }

            int t1 = 0;
            String t1Text = "";
            if (status.has("temp")) {
                t1 = status.optInt("temp");

                t1Text = context.getString(R.string.text_transform_string_int_temperature, context.getString(R.string.label_status_indoor_temperature), t1);
            }

            int t2 = 0;
            String t2Text = "";
            // For example, mode 0x25 gives a low nibble of 5, so the target is 21. The shifted
            // value (0x25 >> 4) & 7 is 2, which selects the dehumidification string, although only
            // the target temperature appears in the text below.
            if (status.has("mode")) {
                // low nibble: target temperature above 16, bits 4-6: power level
                t2 = (status.optInt("mode") & 0x0000000f) + 16;

                t2Text = context.getString(R.string.text_transform_string_int_temperature, context.getString(R.string.text_target), t2);


                int powerLevel = status.optInt("mode") >> 4 & 0x07;
                String powerLevelText = "";
                if (powerLevel == 0x00) {
                    powerLevelText = context.getString(R.string.text_power_level_automatic);
                } else if (powerLevel == 0x01) {
                    powerLevelText = context.getString(R.string.text_refrigeration);
                } else if (powerLevel == 0x02) {
                    powerLevelText = context.getString(R.string.text_dehumidification);
                } else if (powerLevel == 0x03) {
                    powerLevelText = context.getString(R.string.text_air_supply);
                } else if (powerLevel == 0x04) {
                    powerLevelText = context.getString(R.string.text_hot);
                }
            }

            // State 1 joins indoor and target with a space. State 2 shows indoor plus the
            // power-off string. Any other state leaves s empty, so the base text stays.
            String s = "";
            if (state == 1) {
                s = String.format("%s %s", t1Text, t2Text);
            } else if (state == 2) {
                s = context.getString(R.string.text_transform_string_string_null, t1Text, context.getString(R.string.text_close_power)).trim();
            }

            if (!s.isEmpty()) {
                statusView.setText(s);
            }
            return false;
        }
    }

    /**
     * Like TemperatureStatusBinder, but it collects parts in a list. The indoor temperature shows
     * for any state other than 0, and the target and power level are added only in state 1.
     */
    public class ModeStatusBinder extends DeviceBinder {

        public ModeStatusBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();
            if (state == 0) {
                return true;
            }

            // Parts are joined with single spaces. An empty part still counts as an entry, so a
            // missing mode in state 1 leaves extra spaces inside the string.
            ArrayList<String> sb = new ArrayList<>();

            String sbTemp = "";
            String s1 = "";

            if (status.has("temp")) {
                int t1 = status.optInt("temp");

                sbTemp = context.getString(R.string.text_transform_string_int_temperature, context.getString(R.string.label_status_indoor_temperature), t1);
                sb.add(sbTemp);
            }

            int t2 = 0;
            String t2Text = "";
            if (status.has("mode")) {
                t2 = (status.optInt("mode") & 0x0000000f) + 16;

                t2Text = context.getString(R.string.text_transform_string_int_temperature, context.getString(R.string.text_target), t2);


                // Bits 4 to 6 of mode select the power-level text. For example, mode 0x41 gives
                // (0x41 >> 4) & 7 = 4, the heating string. Levels 5 to 7 leave s1 empty.
                int powerLevel = status.optInt("mode") >> 4 & 0x07;
                if (powerLevel == 0x00) {
                    s1 = context.getString(R.string.text_power_level_automatic);
                } else if (powerLevel == 0x01) {
                    s1 = context.getString(R.string.text_refrigeration);
                } else if (powerLevel == 0x02) {
                    s1 = context.getString(R.string.text_dehumidification);
                } else if (powerLevel == 0x03) {
                    s1 = context.getString(R.string.text_air_supply);
                } else if (powerLevel == 0x04) {
                    s1 = context.getString(R.string.text_hot);
                }
            }

            // In state 2 only the indoor temperature, if present, is shown.
            if (state == 1) {
                sb.add(t2Text);
                sb.add(s1);
            }

            String s = TextUtils.join(" ", sb);

            if (!s.isEmpty()) {
                statusView.setText(s);
            }
            return false;
        }
    }

    /**
     * Adds current temperature, set temperature and work mode, but only when the base returns
     * false, that is in state 1.
     */
    public class AcWorkModeBinder extends DeviceBinder {

        public AcWorkModeBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {

            if (super.bind()) {
                return true;
            }

            String temp = "";
            // Here the whole sw value is compared, not its low byte. 100 shows "1N" and -20 shows
            // "1F". Any other value shows the real-time label with the number in degrees.
            if (status.has("sw")) {
                int tm = status.optInt("sw", 0);
                if (tm == 100) {
                    temp = "1N";
                } else if (tm == -20) {
                    temp = "1F";
                } else {
                    temp = String.format("%s %d℃", context.getString(R.string.text_real_time_temp), tm);
                }
            }
            String gz = "";
            if (status.has("temp_status")) {
                int tmp_status = status.optInt("temp_status");
                gz = context.getString(R.string.text_transform_string_int_temperature, context.getString(R.string.label_status_set_temperature), tmp_status);

            }

            String workModeText = "";
            // work_mode 0 to 4 each select a fixed string. Other values leave the mode part empty.
            if (status.has("work_mode")) {
                int work_mode = status.optInt("work_mode");

                if (work_mode == 0) {
                    workModeText = context.getString(R.string.text_ac_heat);
                } else if (work_mode == 1) {
                    workModeText = context.getString(R.string.text_ac_cool);
                } else if (work_mode == 2) {
                    workModeText = context.getString(R.string.text_ac_fan);
                } else if (work_mode == 3) {
                    workModeText = context.getString(R.string.text_floor_heat);
                } else if (work_mode == 4) {
                    workModeText = context.getString(R.string.text_ac_floor_heat);
                }
            }

            // The format result is trimmed, and an empty result keeps the base text.
            String deviceStatus = context.getString(R.string.text_transform_string_string_string_null, temp, gz, workModeText).trim();

            if (!deviceStatus.isEmpty()) {
                statusView.setText(deviceStatus);
            }
            return false;
        }
    }

    /**
     * Builds the same status text as AcWorkModeBinder, except that sw is always shown as a number
     * with no special values.
     */
    public class AcWorkModeDetailBinder extends DeviceBinder {

        public AcWorkModeDetailBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {

            // Stops for any state except 1, so the detail text appears only in state 1.
            if (super.bind()) {
                return true;
            }

            String temp = "";
            if (status.has("sw")) {
                int tm = status.optInt("sw", 0);
                temp = String.format("%s %d℃", context.getString(R.string.text_real_time_temp), tm);
            }
            String gz = "";
            if (status.has("temp_status")) {
                int tmp_status = status.optInt("temp_status");
                gz = context.getString(R.string.text_transform_string_int_temperature, context.getString(R.string.label_status_set_temperature), tmp_status);

            }

            String workModeText = "";
            if (status.has("work_mode")) {
                int work_mode = status.optInt("work_mode");
                if (work_mode == 0) {
                    workModeText = context.getString(R.string.text_ac_heat);
                } else if (work_mode == 1) {
                    workModeText = context.getString(R.string.text_ac_cool);
                } else if (work_mode == 2) {
                    workModeText = context.getString(R.string.text_ac_fan);
                } else if (work_mode == 3) {
                    workModeText = context.getString(R.string.text_floor_heat);
                } else if (work_mode == 4) {
                    workModeText = context.getString(R.string.text_ac_floor_heat);
                }
            }

            String deviceStatus = context.getString(R.string.text_transform_string_string_string_null, temp, gz, workModeText).trim();

            if (!deviceStatus.isEmpty()) {
                statusView.setText(deviceStatus);
            }
            return false;
        }
    }

    /**
     * Adds timer or manual mode, set temperature and flag texts for any state other than 0. States
     * 1 and 2 build their text in different ways.
     */
    public class TimerModeBinder extends DeviceBinder {

        public TimerModeBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();

            // States 2 and unlisted values continue past this check, but only states 1 and 2 build
            // a text below.
            if (state == 0) {
                return true;
            }
            String temp = "";
            if (status.has("sw")) {
                int tm = status.optInt("sw", 0);
                // Only the low byte is tested, and the int-to-float widening is exact for 0 to
                // 255. For example, sw 382 (0x17E) has low byte 0x7E and shows "F". sw -2 has low
                // byte 0xFE, so it falls through and prints the full value as "-2℃".
                float tmText = tm & 0x000000ff;
                if (tmText == 0x7e) {
                    temp = "F";
                } else if (tmText == 0x7f) {
                    temp = "N";
                } else {
                    temp = String.format("%d℃", tm);
                }
            }
            String modeText = "";
            if (status.has("mode")) {
                int mode = status.optInt("mode", 0);
                // mode 1 selects the timer string. Any other present value, including 0, selects
                // the manual string.
                modeText = mode == 1 ? context.getString(R.string.menu_timer) : context.getString(R.string.text_manual);
            }
            String gz = "";
            if (status.has("temp_status")) {
                int tmp_status = status.optInt("temp_status", 0);
                // A low byte of 0x9D (157) shows the close string in place of a number. Any other
                // value prints the full temp_status in degrees.
                float go = tmp_status & 0x000000ff;
                if (go == 0x9d) {
                    gz = context.getString(R.string.text_close);
                } else {
                    gz = String.format("%d℃", tmp_status);
                }
            }

            String is_heat = "";
            // optBoolean defaults to false, so an absent is_heat or fg_open adds no text.
            if (status.optBoolean("is_heat", false)) {
                is_heat = context.getString(R.string.text_heating);

            }

            String fg_open = "";
            if (status.optBoolean("fg_open", false)) {
                fg_open = context.getString(R.string.text_peak_valley);
            }

            status.optBoolean("E_on", false);

            String s = "";
            // In state 2, an h_s of exactly 0x0F shows temperature, heating flag and the
            // antifreeze string. Any other h_s shows temperature with the off label.
            if (state == 2) {
                int h_s = status.optInt("h_s", 0);
                // 0x0F is the same h_s field that lights the alarm badge in the base bind whenever
                // it is non-zero.
                if (h_s == 0x0f) {
                    s = String.format("%s | %s %s", temp, is_heat, context.getString(R.string.text_antifreeze)).trim();
                } else {
                    s = String.format("%s | %s", temp, context.getString(R.string.label_status_off)).trim();
                }
            }
            // In state 1, a true hum_open replaces the mode and setpoint details with the
            // dehumidification string.
            if (state == 1) {
                // trim only strips the ends, so empty middle parts still leave gaps such as double
                // spaces inside the text.
                if (status.optBoolean("hum_open", false)) {
                    s = String.format("%s | %s %s", temp, is_heat, context.getString(R.string.text_dehumidification)).trim();
                } else {
                    s = String.format("%s | %s %s %s %s", temp, modeText, gz, is_heat, fg_open).trim();
                }
            }

            if (!s.isEmpty()) {
                statusView.setText(s);
            }
            return false;
        }
    }

    /**
     * Same flow as TimerModeBinder without the mode and peak-valley parts. In state 1 it shows
     * temperature, the set-temperature label and the heating flag.
     */
    public class HeatingStatusBinder extends DeviceBinder {


        public HeatingStatusBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();

            if (state == 0) {
                return true;
            }

            String temp = "";
            if (status.has("sw")) {
                int tm = status.optInt("sw", 0);
                // The low byte of sw is tested as in TimerModeBinder, but the full sw is printed.
                // For example, sw 127 shows "N" and sw 20 shows "20℃".
                float tmText = status.optInt("sw") & 0x000000ff;
                if (tmText == 0x7e) {
                    temp = "F";
                } else if (tmText == 0x7f) {
                    temp = "N";
                } else {
                    temp = String.format("%d℃", tm);
                }
            }

            String gz = "";

            if (status.has("temp_status")) {
                int tmp_status = status.optInt("temp_status");
                float go = tmp_status & 0x000000ff;
                // A low byte of 0x9D shows the close string. Otherwise the set-temperature label
                // and value are shown.
                if (go == 0x9d) {
                    gz = context.getString(R.string.text_close);
                } else {
                    gz = String.format("%s %d℃", context.getString(R.string.label_status_set_temperature), tmp_status);
                }
            }

            String is_heat = "";
            if (status.optBoolean("is_heat", false)) {
                is_heat = context.getString(R.string.text_heating);
            }

            String s = "";
            // State 2 uses the same h_s 0x0F antifreeze-or-off choice as TimerModeBinder.
            if (state == 2) {
                int h_s = status.optInt("h_s", 0);
                if (h_s == 0x0f) {
                    s = String.format("%s | %s %s", temp, is_heat, context.getString(R.string.text_antifreeze)).trim();
                } else {
                    s = String.format("%s | %s", temp, context.getString(R.string.label_status_off)).trim();
                }
            }
            // In state 1 the string is temperature, a separator, then setpoint and heating flag.
            // It is trimmed only at the ends.
            if (state == 1) {
                s = String.format("%s | %s %s", temp, gz, is_heat).trim();
            }

            if (!s.isEmpty()) {
                statusView.setText(s);
            }
            return false;
        }
    }

    /**
     * Displays exactly what DeviceBinder displays. The result only tells whether state is 0.
     */
    public class StandbyStatusBinder extends DeviceBinder {

        public StandbyStatusBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();
            return state == 0;
        }
    }

    /**
     * Another pass-through of DeviceBinder. It returns true only for state 0.
     */
    public class PassiveStatusBinder extends DeviceBinder {

        public PassiveStatusBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();
            return state == 0;
        }
    }
    /**
     * Shows current temperature, temp_set and a mode string, and only in state 1.
     */
    public class SetTempModeBinder extends DeviceBinder {

        public SetTempModeBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {

            // For states 0, 2 and unlisted values, the base text and color stay as they are.
            if (super.bind()) {
                return true;
            }

            String temp = "";
            if (status.has("sw")) {
                int tm = status.optInt("sw", 0);
                // A low byte of 0x7F shows "1N" and 0x7E shows "1F". Otherwise the full sw is
                // printed with the real-time label.
                float tmText = tm & 0x000000ff;
                if (tmText == 0x7f) {
                    temp = "1N";
                } else if (tmText == 0x7e) {
                    temp = "1F";
                } else {
                    temp = String.format("%s %d℃", context.getString(R.string.text_real_time_temp), tm);
                }
            }
            String gz = "";
            String workMode =  "";
            // The setpoint comes from temp_set here, not from temp_status as in the other AC
            // binders.
            if (status.has("temp_set")) {
                int temp_set = status.optInt("temp_set");
                gz = context.getString(R.string.text_transform_string_int_temperature, context.getString(R.string.label_status_set_temperature), temp_set);

            }
            // The mode values 0 to 4 map to the same strings as work_mode in AcWorkModeBinder.
            if (status.has("mode")) {
                int work_mode = status.optInt("mode");

                if (work_mode == 0) {
                    workMode = context.getString(R.string.text_ac_heat);
                } else if (work_mode == 1) {
                    workMode = context.getString(R.string.text_ac_cool);
                } else if (work_mode == 2) {
                    workMode = context.getString(R.string.text_ac_fan);
                } else if (work_mode == 3) {
                    workMode = context.getString(R.string.text_floor_heat);
                } else if (work_mode == 4) {
                    workMode = context.getString(R.string.text_ac_floor_heat);
                }
            }

            String deviceStatus = context.getString(R.string.text_transform_string_string_string_null, temp, gz, workMode).trim();

            if (!deviceStatus.isEmpty()) {
                statusView.setText(deviceStatus);
            }
            return false;
        }
    }

    /**
     * Pass-through of DeviceBinder. It returns true only for state 0.
     */
    public class IdleStatusBinder extends DeviceBinder {

        public IdleStatusBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();
            return state == 0;
        }
    }

    /**
     * Sets the sub-device summary and sub-device alarm for level 104 gateways, on top of the base
     * row.
     */
    public class GatewaySubDeviceBinder extends DeviceBinder {


        public GatewaySubDeviceBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            // The base already set layout_subdev from hasSubdev. The code below re-decides it so
            // that state 0 always hides it.
            super.bind();

            LinearLayout layout_subdev = (LinearLayout) holder.getView(R.id.layout_subdev);

            TextView sub_dev_status = (TextView) holder.getView(R.id.sub_dev_status);

            // State 0 hides only the sub-device area. The gateway-config button keeps the
            // visibility the base bind gave it.
            if (state == 0) {
                layout_subdev.setVisibility(View.GONE);
                return true;
            }

            // The same registry check as the base bind, so for non-zero states the area's
            // visibility matches what the base already set.
            if(DeviceTypeRegistry.getTypeById(device.level).hasSubdev(JsonUtils.toObjectNode(status))) {

                layout_subdev.setVisibility(View.VISIBLE);

                int subdev_num1 = status.optInt("subdev_num1", 0);

                int subdev_online = status.optInt("subdev_online", 0);

                // subdev_num1 picks the plural form and also fills the first format argument, and
                // subdev_online fills the second. For example, 3 and 2 give the form for 3 with
                // the values 3 and 2.
                sub_dev_status.setText(context.getResources().getQuantityString(R.plurals.text_total_and_online_device,
                        subdev_num1,
                        subdev_num1,
                        subdev_online));
            } else {
                layout_subdev.setVisibility(View.GONE);
            }

            // Any non-zero subdev_hs shows the sub-device alarm icon. This is separate from the
            // base alarm, which uses h_s.
            int subdev_hs = status.optInt("subdev_hs", 0);
            holder.getView(R.id.image_sub_alarm).setVisibility(subdev_hs != 0 ? View.VISIBLE : View.GONE);


            return false;
        }
    }

    /**
     * Combines the gateway sub-device summary with a temperature line in which temp and
     * temp_status are read as decimals and shown with one decimal place.
     */
    public class SubDeviceTempBinder extends DeviceBinder {

        public SubDeviceTempBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            // The base result is ignored, so states 1, 2 and unlisted states all reach the text
            // building below.
            super.bind();

            LinearLayout layout_subdev = (LinearLayout) holder.getView(R.id.layout_subdev);

            TextView sub_dev_status = (TextView) holder.getView(R.id.sub_dev_status);

            if (state == 0) {
                layout_subdev.setVisibility(View.GONE);
                return true;
            }

            if(DeviceTypeRegistry.getTypeById(device.level).hasSubdev(JsonUtils.toObjectNode(status))) {

                layout_subdev.setVisibility(View.VISIBLE);

                int subdev_num1 = status.optInt("subdev_num1", 0);

                int subdev_online = status.optInt("subdev_online", 0);

                sub_dev_status.setText(context.getResources().getQuantityString(R.plurals.text_total_and_online_device,
                        subdev_num1,
                        subdev_num1,
                        subdev_online));
            } else {
                layout_subdev.setVisibility(View.GONE);
            }

            int subdev_hs = status.optInt("subdev_hs", 0);
            holder.getView(R.id.image_sub_alarm).setVisibility(subdev_hs != 0 ? View.VISIBLE : View.GONE);

            String temp = "";
            if (status.has("temp")) {
                double tm = status.optDouble("temp", 0);
                // Exact double comparison, so 126 shows "F" and 127 shows "N", while 126.5 prints
                // as "126.5℃".
                if (tm == 126) {
                    temp = "F";
                } else if (tm == 127) {
                    temp = "N";
                } else {
                    temp = String.format(Locale.getDefault(), "%.1f℃", tm);
                }
            }
            String modeText = "";
            if (status.has("mode")) {
                int mode = status.optInt("mode", 0);
                if (mode == 0) {
                    modeText = context.getString(R.string.text_manual);
                } else if (mode == 1) {
                    modeText = context.getString(R.string.mode_smart);
                }
            }
            String gz = "";
            if (status.has("temp_status")) {
                double tmp_status = status.optDouble("temp_status", 0);
                // A temp_status of exactly 192 shows the close string. Any other value prints with
                // one decimal place.
                if (tmp_status == 192) {
                    gz = context.getString(R.string.text_close);
                } else {
                    gz = String.format("%.1f℃", tmp_status);
                }
            }

            String is_heat = "";
            if (status.optBoolean("is_heat", false)) {
                is_heat = context.getString(R.string.text_heating);
            }

            String fg_open = "";
            if (status.optBoolean("fg_open", false)) {
                fg_open = context.getString(R.string.text_peak_valley);
            }


            String s = "";
            // State 2 uses the same h_s 0x0F antifreeze-or-off choice as the other heating
            // binders.
            if (state == 2) {
                int h_s = status.optInt("h_s", 0);
                if (h_s == 0x0f) {
                    s = String.format("%s | %s %s", temp, is_heat, context.getString(R.string.text_antifreeze)).trim();
                } else {
                    s = String.format("%s | %s", temp, context.getString(R.string.label_status_off)).trim();
                }
            }
            // State 1 shows temperature, mode, setpoint and both flags. Other non-zero states
            // leave s empty and keep the base text.
            if (state == 1) {
                s = String.format("%s | %s %s %s %s", temp, modeText, gz, is_heat, fg_open).trim();
            }

            if (!s.isEmpty()) {
                statusView.setText(s);
            }
            return false;
        }
    }

    /**
     * Re-applies the registry status text, or the device name as fallback, exactly as the base
     * bind does. It returns false in every state.
     */
    public class SubDeviceTextBinder extends DeviceBinder {

        public SubDeviceTextBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();

            LinearLayout layout_subdev = (LinearLayout) holder.getView(R.id.layout_subdev);

            // The status is converted again for the registry call, so the text is computed a
            // second time from the same snapshot.
            String statusText = DeviceTypeRegistry.getTypeById(device.level).getStatusText(context, JsonUtils.toObjectNode(status));
            statusView.setText(statusText == null ? device.name : statusText);


            return false;
        }
    }

    /**
     * Sets only the sub-device summary and alarm, in the same way as GatewaySubDeviceBinder. The
     * base status text stays.
     */
    public class SubDeviceCountBinder extends DeviceBinder {

        public SubDeviceCountBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {
            super.bind();

            LinearLayout layout_subdev = (LinearLayout) holder.getView(R.id.layout_subdev);

            TextView sub_dev_status = (TextView) holder.getView(R.id.sub_dev_status);

            // State 0 hides the sub-device area and returns before the alarm icon is updated.
            if (state == 0) {
                layout_subdev.setVisibility(View.GONE);
                return true;
            }

            if(DeviceTypeRegistry.getTypeById(device.level).hasSubdev(JsonUtils.toObjectNode(status))) {

                layout_subdev.setVisibility(View.VISIBLE);

                int subdev_num1 = status.optInt("subdev_num1", 0);

                int subdev_online = status.optInt("subdev_online", 0);

                sub_dev_status.setText(context.getResources().getQuantityString(R.plurals.text_total_and_online_device,
                        subdev_num1,
                        subdev_num1,
                        subdev_online));
            } else {
                layout_subdev.setVisibility(View.GONE);
            }

            int subdev_hs = status.optInt("subdev_hs", 0);
            holder.getView(R.id.image_sub_alarm).setVisibility(subdev_hs != 0 ? View.VISIBLE : View.GONE);
            return false;
        }
    }

    /**
     * Like SetTempModeBinder, but the mode text comes from ActivityKD5P4132.AcMode rather than
     * fixed string resources.
     */
    public class SetTempNameBinder extends DeviceBinder {

        public SetTempNameBinder(MyBaseViewHolder holder, DeviceSection ds) {
            super(holder, ds);
        }

        @Override
        public boolean bind() {

            // Stops for any state except 1.
            if (super.bind()) {
                return true;
            }

            String temp = "";
            if (status.has("sw")) {
                int tm = status.optInt("sw", 0);
                float tmText = tm & 0x000000ff;
                if (tmText == 0x7f) {
                    temp = "1N";
                } else if (tmText == 0x7e) {
                    temp = "1F";
                } else {
                    temp = String.format("%s %d℃", context.getString(R.string.text_real_time_temp), tm);
                }
            }
            String gz = "";
            String workMode =  "";
            if (status.has("temp_set")) {
                int temp_set = status.optInt("temp_set");
                gz = context.getString(R.string.text_transform_string_int_temperature, context.getString(R.string.label_status_set_temperature), temp_set);

            }

            if (status.has("mode")) {
                int work_mode = status.optInt("mode");
                // The mode code goes to AcMode.fromCode, and the label of the result becomes the
                // mode part of the text.
                ActivityKD5P4132.AcMode mode = ActivityKD5P4132.AcMode.fromCode(work_mode);
                workMode = mode.label;
            }

            String deviceStatus = context.getString(R.string.text_transform_string_string_string_null, temp, gz, workMode).trim();

            if (!deviceStatus.isEmpty()) {
                statusView.setText(deviceStatus);
            }
            return false;
        }
    }
}
