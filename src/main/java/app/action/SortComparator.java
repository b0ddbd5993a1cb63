/*
 * Orders objects by one of nine type codes fixed at construction, and shared static instances are
 * exposed for each code. compare branches on type and casts both arguments to the kind that rule
 * expects: Comparable values, Pairs with Integer seconds, station items by pinyin, device entries
 * by address, plain strings, alarm messages by timestamp, or JSON nodes by a "t" field. An
 * instance holds no state beyond type, so one instance can be reused across sorts.
 */
package app.action;

import android.util.Pair;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.ActivityDeviceAirConditionerSocketTVOrStbChannelList;
import com.fenmedex.app.ActivityDeviceAirConditionerSocketTVStationList;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import app.alarm.AlarmMessage;
import app.choose.DeviceEntry;

public final class SortComparator implements Comparator<Object> {
    public static final SortComparator COLLATED_SOURCE_NAME_ORDER;
    public static final SortComparator COLLATED_STRING_ORDER;
    public static final SortComparator JSON_TIME_DESC = new SortComparator(8);
    public static final SortComparator NATURAL_ORDER = new SortComparator(0);
    public static final SortComparator PAIR_SECOND_ORDER;
    public static final SortComparator INITIAL_ORDER;
    public static final SortComparator FINAL_ORDER = new SortComparator(7);
    public static final SortComparator STATION_NAME_ORDER = new SortComparator(2);
    public static final SortComparator STATION_NAME_ORDER_ALT = new SortComparator(3);
    /**
     * Stored by the constructor and read on each compare; 0 to 7 select their own branches, and
     * every other value falls to the JSON "t" branch.
     */
    public final int type;

    static {
        PAIR_SECOND_ORDER = new SortComparator(1);
        COLLATED_SOURCE_NAME_ORDER = new SortComparator(4);
        COLLATED_STRING_ORDER = new SortComparator(5);
        INITIAL_ORDER = new SortComparator(6);
    }

    public SortComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.type;
        if (i == 0) {
            // Type 0 uses natural order, so both arguments must be non-null and mutually
            // Comparable.
            return ((Comparable) obj).compareTo((Comparable) obj2);
        }
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            // Type 5 compares strings with a collator for the default locale, so
                            // the order follows that language's rules rather than raw char codes.
                            return Collator.getInstance(Locale.getDefault()).compare((String) obj, (String) obj2);
                        }
                        if (i == 6) {
                            // Type 6 puts newer timestamps first: for 100 vs 200 the diff is -100
                            // and 1 is returned, so 200 sorts ahead; equal stamps return 0.
                            long diff = ((AlarmMessage) obj).timestamp - ((AlarmMessage) obj2).timestamp;
                            if (diff > 0) {
                                return -1;
                            }
                            return diff < 0 ? 1 : 0;
                        } else if (i == 7) {
                            // Type 7 is also newest first. For example, 200 vs 100 returns -1.
                            return Long.compare(((AlarmMessage) obj2).timestamp, ((AlarmMessage) obj).timestamp);
                        } else {
                            int defaultIndex = ActivityDeviceThermostatKD05P0631OperationRecord.DEFAULT_INDEX;
                            // Type 8 puts larger "t" values first. A missing "t" reads as 0
                            // through Jackson's path and asLong, so such entries sort last. For
                            // example, t=50 vs t=80 returns 1.
                            return Long.compare(((JsonNode) obj2).path("t").asLong(), ((JsonNode) obj).path("t").asLong());
                        }
                    }
                    // Type 4 orders DeviceEntry items by address using the default-locale
                    // collator.
                    DeviceEntry deviceEntry = (DeviceEntry) obj;
                    DeviceEntry deviceEntry2 = (DeviceEntry) obj2;
                    return Collator.getInstance(Locale.getDefault()).compare(deviceEntry.address, deviceEntry2.address);
                }
                // Type 3 uses the same case-insensitive pinyin order as type 2 below.
                ActivityDeviceAirConditionerSocketTVStationList.StationItem stationItem = (ActivityDeviceAirConditionerSocketTVStationList.StationItem) obj;
                ActivityDeviceAirConditionerSocketTVStationList.StationItem stationItem2 = (ActivityDeviceAirConditionerSocketTVStationList.StationItem) obj2;
                int defaultFlag = ActivityDeviceAirConditionerSocketTVStationList.DEFAULT_FLAG;
                return stationItem.pinyin.compareToIgnoreCase(stationItem2.pinyin);
            }
            ActivityDeviceAirConditionerSocketTVStationList.StationItem stationItem3 = (ActivityDeviceAirConditionerSocketTVStationList.StationItem) obj;
            ActivityDeviceAirConditionerSocketTVStationList.StationItem stationItem4 = (ActivityDeviceAirConditionerSocketTVStationList.StationItem) obj2;
            int defaultFlag = ActivityDeviceAirConditionerSocketTVStationList.DEFAULT_FLAG;
            return stationItem3.pinyin.compareToIgnoreCase(stationItem4.pinyin);
        }
        // Type 1 sorts Pairs ascending by their Integer second: 3 vs 5 returns -2, so the pair
        // holding 3 comes first.
        Pair pair = (Pair) obj;
        Pair pair2 = (Pair) obj2;
        int defaultValue = ActivityDeviceAirConditionerSocketTVOrStbChannelList.defaultValue;
        return ((Integer) pair.second).intValue() - ((Integer) pair2.second).intValue();
    }
}
