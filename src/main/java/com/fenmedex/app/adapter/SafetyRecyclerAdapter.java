/*
 * Fills the rows of a RecyclerView list of DeviceSection items, each wrapping a DeviceConfig, by
 * decoding that device's packed status fields into icons and text. convert picks a binder class
 * from the ordinal of the device's SafetyDeviceType. Every binder extends ItemBinder, whose bind
 * sets the icon, the icon level, the name and a tip label. Each subclass then overwrites or adds
 * status text, counts, recent data, switch states or lock fields. Status is read as single bits of
 * minValue, while maxValue's low four bits only affect the icon level.
 */
package com.fenmedex.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.fenmedex.uehome.R;
import app.choose.DeviceConfig;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row layouts come from the multi-type delegate, and row contents come from short-lived ItemBinder
 * objects created in convert. Binders are inner classes, so they reach context and statusText
 * through this adapter instance.
 */
public class SafetyRecyclerAdapter extends BaseQuickAdapter<SafetyRecyclerAdapter.DeviceSection, BaseViewHolder> {

    /**
     * Used for every localized string lookup in statusText and the binders, so it must be non-null
     * before any row is bound.
     */
    public final Context context;

    public SafetyRecyclerAdapter(Context context) {
        // Passes no data list and no single layout id; rows are supplied later and their layouts
        // come from the delegate registered below.
        super(null);

        this.context = context;

        // The delegate must be set before the chained registration, because getMultiTypeDelegate
        // returns whatever was set here.
        setMultiTypeDelegate(new SafetyItemTypeDelegate(this));

        // Maps item types 0, 1 and 2 to the simple, switch and socket row layouts; any view id a
        // binder looks up has to exist in the layout chosen for that row.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.view_recycler_item_kp5c3_subdev_simple)
                .registerItemType(1, R.layout.view_recycle_item_kp5c3_subdev_switch)
                .registerItemType(2, R.layout.view_recycle_item_kp5c3_subdev_socket);
    }

    /**
     * Turns a status bit field into display text, tested in a fixed order: a status of exactly 0
     * gives the closed text, then bit 6 gives offline-or-lost, and otherwise bits 1, 0 and 7 add
     * tamper, trigger and police words. Example: 0x83 has bit 6 clear and bits 0, 1 and 7 set, so
     * it yields tamper, trigger and police texts in that order.
     */
    public static String statusText(SafetyRecyclerAdapter adapter, int status) {
        String text;
        if (status == 0) {
            text = adapter.context.getString(R.string.text_close);
        } else if ((status >> 6 & 1) == 1) {
            text = adapter.context.getString(R.string.offline_or_lost);
        } else {
            // Each flag becomes either its word or an empty string, so the format below always
            // receives three arguments.
            String text1 = ((status & 1) == 1) ? adapter.context.getString(R.string.trigger) : "";
            String text2 = ((status >> 1 & 1) == 1) ? adapter.context.getString(R.string.tamper) : "";
            String text3 = ((status >> 7 & 1) == 1) ? adapter.context.getString(R.string.call_the_police) : "";

            // The format order puts tamper before trigger, not the bit order. trim only strips the
            // outer spaces left by empty first or last slots.
            text = String.format("%s %s %s", text2, text1, text3).trim();
            // Reached when no recognised bit is set. For example, status 4 (only bit 2) gives
            // three empty slots, which trim to "", so the unknown text is shown.
            if (TextUtils.isEmpty(text)) {
                text = adapter.context.getString(R.string.common_unknown);
            }
        }
        return text;
    }

    /**
     * A new binder is created for every bind call; binders keep no state between rows and their
     * boolean result is ignored here.
     */
    @Override
    public void convert(BaseViewHolder helper, DeviceSection item) {
        // 按设备类型的序号选择绑定方式
        switch (item.t.source.ordinal()) {
            // Cases follow the declaration order of SafetyDeviceType, so inserting or reordering
            // its constants silently routes devices to a different binder. Ordinal 0 and anything
            // above 18 fall to default.
            case 1:
                new DoorAlarmBinder(helper, item).bind();
                break;
            case 2:
                new DoorAlarmSimpleBinder(helper, item).bind();
                break;
            case 3:
                new TamperStatusBinder(helper, item).bind();
                break;
            case 4:
                new TamperStatusCompactBinder(helper, item).bind();
                break;
            case 5:
                new TriggerStatusBinder(helper, item).bind();
                break;
            case 6:
                new TriggerStatusCompactBinder(helper, item).bind();
                break;
            case 7:
                new OfflineStatusBinder(helper, item).bind();
                break;
            case 8:
                new OfflineStatusCompactBinder(helper, item).bind();
                break;
            case 9:
                new PoliceStatusBinder(helper, item).bind();
                break;
            case 10:
                new PoliceStatusCompactBinder(helper, item).bind();
                break;
            case 11:
                new MixedStatusBinder(helper, item).bind();
                break;
            case 12:
                new CloseStatusBinder(helper, item).bind();
                break;
            case 13:
                new CloseStatusCompactBinder(helper, item).bind();
                break;
            case 14:
                new SwitchStatusBinder(helper, item).bind();
                break;
            case 15:
                new PowerStatusBinder(helper, item).bind();
                break;
            case 16:
                new DemolitionStatusBinder(helper, item).bind();
                break;
            case 17:
                new LockPercentBinder(helper, item).bind();
                break;
            case 18:
                new LockPercentAltBinder(helper, item).bind();
                break;
            // Repeats ItemBinder.bind inline: icon, icon level, name and the recent-data tip, with
            // no status or count fields touched.
            default:
                DeviceConfig data = item.t;

                ImageView imageViewDeviceIcon = helper.getView(R.id.imageDev);
                imageViewDeviceIcon.setImageResource(data.source.getIconRes());

                int alarmLevel;
                int code = data.minValue;
                SafetyDeviceType source = data.source;
                int status = data.maxValue;

                // An offline bit in minValue forces level 0 regardless of device type or maxValue.
                if ((code >> 6 & 1) == 1) {
                    alarmLevel = 0;
                } else if (source == SafetyDeviceType.SmartDoorDetector ||
                        source == SafetyDeviceType.SmartInfraredDetector ||
                        source == SafetyDeviceType.SmartWeatherDetector) {
                    // Only the three listed smart detectors can reach level 2, and only when all
                    // four low bits of maxValue are set. Example: 0x1F masks to 0xF and gives 2,
                    // while 0x0E gives 1.
                    if ((status & 0xf) == 0xf) {
                        alarmLevel = 2;
                    } else {
                        alarmLevel = 1;
                    }
                } else {
                    alarmLevel = 1;
                }
                // The icon resource was set just before this, so the level applies to the current
                // device's drawable.
                imageViewDeviceIcon.setImageLevel(alarmLevel);
                helper.setText(R.id.textName, data.code);
                helper.setText(R.id.textStatusTip3, R.string.recent_data);
                break;
        }
    }

    /**
     * Concrete row type the adapter is declared with; the tag string is stored as the section
     * header.
     */
    public static class DeviceSection extends HeadedSectionEntity<DeviceConfig> {

        public DeviceSection(DeviceConfig data, String tag) {
            super(data, tag);
        }
    }

    /**
     * Sets t and header after super(data) so a data row also carries its tag string, which the
     * data-only superclass constructor does not take.
     */
    public abstract static class HeadedSectionEntity<T> extends SectionEntity<T> {
        public HeadedSectionEntity(T data, String tag) {
            super(data);
            this.t = data;
            this.header = tag;
        }
    }

    /**
     * Base binder shared by every case in convert. Subclasses call super.bind first, then
     * overwrite or add fields, so anything they set after that call wins.
     */
    public class ItemBinder {

        public final BaseViewHolder holder;
        /**
         * Unwrapped from the section in the constructor; subclasses read minValue, maxValue,
         * count, text, selected and json from it.
         */
        public DeviceConfig item;

        public ItemBinder(BaseViewHolder holder, DeviceSection item) {
            this.holder = holder;
            this.item = item.t;
        }

        /**
         * Sets the common row parts used by every layout: device icon, alarm level, name and the
         * third tip label.
         */
        public boolean bind() {
            ImageView imageViewDeviceIcon = holder.getView(R.id.imageDev);
            imageViewDeviceIcon.setImageResource(item.source.getIconRes());
            int code = item.minValue;
            SafetyDeviceType source = item.source;
            int status = item.maxValue;
            int alarmLevel;
            // Same level rule as the default branch in convert: offline bit 6 of minValue gives 0,
            // an all-ones low nibble of maxValue on the three smart detectors gives 2, and
            // everything else gives 1.
            if ((code >> 6 & 1) == 1) {
                alarmLevel = 0;
            } else {
                if (source == SafetyDeviceType.SmartDoorDetector ||
                        source == SafetyDeviceType.SmartInfraredDetector ||
                        source == SafetyDeviceType.SmartWeatherDetector) {
                    if ((status & 0xf) == 0xf) {
                        alarmLevel = 2;
                    } else {
                        alarmLevel = 1;
                    }
                } else {
                    alarmLevel = 1;
                }
            }
            imageViewDeviceIcon.setImageLevel(alarmLevel);
            // The name shown is the device's code field.
            holder.setText(R.id.textName, item.code);
            // SwitchStatusBinder, PowerStatusBinder and the lock binders replace this label after
            // calling super.
            holder.setText(R.id.textStatusTip3, R.string.recent_data);
            // This and every override return false.
            return false;
        }
    }

    /**
     * Status from statusText on minValue, plus induction count, recent data and message indicator.
     * The same body is used by the compact, trigger, offline, police, close, demolition and mixed
     * binders.
     */
    public class TamperStatusBinder extends ItemBinder {

        public TamperStatusBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            // Passes minValue, not maxValue, so all status wording comes from the same bits that
            // drive the offline icon level.
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            // Zero or negative counts display "--" instead of a number.
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            // TextUtils.isEmpty treats both null and "" as empty, so either shows "--".
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            // Both branches set visibility, so a reused row view never keeps the previous item's
            // indicator. GONE also frees the icon's space.
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class TamperStatusCompactBinder extends ItemBinder {

        public TamperStatusCompactBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class TriggerStatusBinder extends ItemBinder {

        public TriggerStatusBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class TriggerStatusCompactBinder extends ItemBinder {

        public TriggerStatusCompactBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Decodes minValue with its own precedence instead of statusText and additionally shows a
     * battery icon from bit 2.
     */
    public class DoorAlarmBinder extends ItemBinder {

        public DoorAlarmBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            int code = item.minValue;
            String status;
            // Offline bit 6 is checked before zero and before every other bit, so it masks tamper,
            // trigger and police.
            if ((code >> 6 & 1) == 1) {
                status = context.getString(R.string.offline_or_lost);
            } else if (code == 0) {
                status = context.getString(R.string.text_close);
            } else if ((code >> 1 & 1) == 1) {
                status = context.getString(R.string.text_demolition);
            } else {
                // Only trigger (bit 0) and police (bit 7) are combined here; bit 1 is already
                // known to be clear.
                String text = String.format("%s %s",
                        (code & 1) == 1 ? context.getString(R.string.trigger) : "",
                        (code >> 7 & 1) == 1 ? context.getString(R.string.call_the_police) : "").trim();
                // A non-zero code with none of bits 0, 1, 6 or 7 set falls back to the closed
                // text. Example: 0x04 (battery bit only) reads as closed.
                status = TextUtils.isEmpty(text) ? context.getString(R.string.text_close) : text.trim();
            }
            statusView.setText(status);

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 电池供电
            boolean powerStatus = ((item.minValue >> 2 & 1) == 1);
            // Bit 2 of minValue is independent of the status text above, so a row can show both
            // the battery icon and, for example, the trigger text.
            holder.setVisible(R.id.imageElectric, powerStatus);

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same decoding as DoorAlarmBinder except for two fallback texts: code 0 shows the
     * air-quality-good label, and no recognised bit shows the unknown text instead of closed.
     */
    public class DoorAlarmSimpleBinder extends ItemBinder {

        public DoorAlarmSimpleBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            int code = item.minValue;
            String status;
            if ((code >> 6 & 1) == 1) {
                status = context.getString(R.string.offline_or_lost);
            } else if (code == 0) {
                // Zero is checked after the offline bit, but zero has no bits set, so this order
                // cannot hide it.
                status = context.getString(R.string.label_status_air_quality_good);
            } else if ((code >> 1 & 1) == 1) {
                status = context.getString(R.string.text_demolition);
            } else {
                String text = String.format("%s %s",
                        (code & 1) == 1 ? context.getString(R.string.trigger) : "",
                        (code >> 7 & 1) == 1 ? context.getString(R.string.call_the_police) : "").trim();
                // Reached for codes such as 0x04 or 0x0C, where only bits outside 0, 1, 6 and 7
                // are set.
                status = TextUtils.isEmpty(text) ? context.getString(R.string.common_unknown) : text;
            }
            statusView.setText(status);

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 电池供电
            boolean powerStatus = ((item.minValue >> 2 & 1) == 1);
            holder.setVisible(R.id.imageElectric, powerStatus);

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class OfflineStatusBinder extends ItemBinder {

        public OfflineStatusBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class OfflineStatusCompactBinder extends ItemBinder {

        public OfflineStatusCompactBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class PoliceStatusBinder extends ItemBinder {

        public PoliceStatusBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class PoliceStatusCompactBinder extends ItemBinder {

        public PoliceStatusCompactBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class CloseStatusBinder extends ItemBinder {

        public CloseStatusBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class CloseStatusCompactBinder extends ItemBinder {

        public CloseStatusCompactBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class DemolitionStatusBinder extends ItemBinder {

        public DemolitionStatusBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Shows up to three on/off switch images from the low three bits of minValue; it writes no
     * status text or count.
     */
    public class SwitchStatusBinder extends ItemBinder {

        public SwitchStatusBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            int code = item.minValue;
            // Each switch reads one bit. Example: code 5 (binary 101) selects switches 1 and 3 and
            // leaves switch 2 unselected.
            boolean switchOne = (code & 0x01) == 1;
            boolean switchTwo = ((code >> 1) & 0x01) == 1;
            boolean switchThree = ((code >> 2) & 0x01) == 1;

            // Selection is set explicitly to true or false, so a recycled row cannot keep a stale
            // switch state.
            holder.getView(R.id.imageSwitch1).setSelected(switchOne);
            holder.getView(R.id.imageSwitch2).setSelected(switchTwo);
            holder.getView(R.id.imageSwitch3).setSelected(switchThree);

            // Runs after super.bind, replacing the recent-data label that the base binder set.
            holder.setText(R.id.textStatusTip3, "最近定时");
            return false;
        }
    }

    /**
     * Single power image driven by minValue.
     */
    public class PowerStatusBinder extends ItemBinder {

        public PowerStatusBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();
            // Only the exact value 1 counts as on; 3 or -1 show the image unselected even if bit 0
            // is set.
            boolean switchStatus = item.minValue == 1;
            holder.getView(R.id.imagePower).setSelected(switchStatus);
            // Overwrites the base label, as in SwitchStatusBinder.
            holder.setText(R.id.textStatusTip3, "最近定时");
            return false;
        }
    }

    /**
     * Same fields and logic as TamperStatusBinder.
     */
    public class MixedStatusBinder extends ItemBinder {

        public MixedStatusBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            statusView.setText(statusText(SafetyRecyclerAdapter.this, item.minValue));

            // 感应次数
            TextView countTipView = holder.getView(R.id.textStatusTip2);
            countTipView.setText(R.string.induction_number);
            TextView countView = holder.getView(R.id.textStatusValue2);
            countView.setText(item.count > 0 ? String.valueOf(item.count) : "--");

            // 最近数据
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText(!TextUtils.isEmpty(item.text) ? item.text : "--");

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Reads its fields from item.json instead of the bit fields: one integer is shown as a
     * percentage and also decides the lock text.
     */
    public class LockPercentBinder extends ItemBinder {

        public LockPercentBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();
            JSONObject json;
            try {
                // On malformed JSON the stack trace is printed and an empty object is used, so
                // every optInt below returns its default of 0.
                json = new JSONObject(item.json);
            } catch (JSONException e) {
                e.printStackTrace();
                json = new JSONObject();
            }

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            // Missing or non-numeric values give 0 through optInt; a string such as "45" is
            // coerced to 45.
            int dlgj = json.optInt("kgkz", 0);
            // Formats with the default locale, so 45 becomes "45%", and digits follow that
            // locale's numbering.
            statusView.setText(String.format(Locale.getDefault(), "%d%%", dlgj));

            // 门锁状态标签
            TextView lockTipView = holder.getView(R.id.textStatusTip2);
            lockTipView.setText("门锁状态");

            // 门锁状态
            TextView lockView = holder.getView(R.id.textStatusValue2);

            // 禁用状态
            if (dlgj != 0) {
                // Any non-zero value, including negatives, shows the disabled literal and skips
                // the lock key entirely.
                lockView.setText("禁用");
            } else {
                // Only a value of exactly 1 gives the locked literal; 0, a missing key or any
                // other number gives the unlocked literal.
                lockView.setText(json.optInt("dskz", 0) == 1 ? "上锁" : "未锁");
            }

            // 最近数据
            holder.setText(R.id.textStatusTip3, "最近数据");
            // Always "--"; item.text is not read by this binder.
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText("--");

            // 电池供电
            holder.getView(R.id.imageElectric).setVisibility(View.GONE);

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            // Both branches set visibility, so recycled rows do not keep the previous item's
            // indicator.
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }

    /**
     * Identical in fields and logic to LockPercentBinder.
     */
    public class LockPercentAltBinder extends ItemBinder {

        public LockPercentAltBinder(BaseViewHolder holder, DeviceSection item) {
            super(holder, item);
        }

        @Override
        public boolean bind() {
            super.bind();
            JSONObject json;
            try {
                // A JSONException falls back to an empty object, making the percentage 0% and the
                // lock text depend on a missing key (unlocked).
                json = new JSONObject(item.json);
            } catch (JSONException e) {
                e.printStackTrace();
                json = new JSONObject();
            }

            // 设备状态
            TextView statusView = holder.getView(R.id.textStatusValue1);
            int dlgj = json.optInt("kgkz", 0);
            statusView.setText(String.format(Locale.getDefault(), "%d%%", dlgj));

            // 门锁状态标签
            TextView lockTipView = holder.getView(R.id.textStatusTip2);
            lockTipView.setText("门锁状态");

            // 门锁状态
            TextView lockView = holder.getView(R.id.textStatusValue2);

            // 禁用状态
            if (dlgj != 0) {
                lockView.setText("禁用");
            } else {
                lockView.setText(json.optInt("dskz", 0) == 1 ? "上锁" : "未锁");
            }

            // 最近数据
            holder.setText(R.id.textStatusTip3, "最近数据");
            TextView recentDataView = holder.getView(R.id.textRecentData);
            recentDataView.setText("--");

            // 电池供电
            holder.getView(R.id.imageElectric).setVisibility(View.GONE);

            // 消息提示
            View messageView = holder.getView(R.id.imageMsg);
            messageView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            return false;
        }
    }
}
