package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-ins for the cloud JSON-RPC service and the LAN devices (not part of the app):
 * one simulated thermostat, socket or gateway. It holds what a real device holds — its status, its
 * indexed tables (schedules, timers, alarm phones, subdevices, learned IR keys), password, Wi-Fi,
 * firmware and logs — and answers the `get`/`set` objects of protocol.md §1.5, which reach it from
 * the cloud (`<sn>.get/set`) and from the LAN (UDP frames) alike. Callers hold the fleet's lock.
 */
final class SimDevice {

    /** Keys of a `set` that address a table or an action instead of being status values. */
    private static final Set<String> NOT_STATUS = Set.of("p_w", "seq", "version", "sn", "format", "lang", "platform",
            "flavor", "user_id", "smart_cfg_index", "smart_cfg", "smart_cfg_del_index", "smart_cfg_dtl_index",
            "smart_cfg_dtl", "timer_set", "timer_setV2", "sim_info_index", "sim_num", "sim_type", "subdev_index",
            "subdev_name", "subdev_child_lock", "subdev_del", "kgkz", "dskz", "subdev_conf", "get_ds", "get_gjcs",
            "ir_selfdef_index", "ir_selfdef_name", "ir_selfdef_study", "enrolling", "ir_study", "hw_temp_set",
            "timezone", "timezone_mins", "ds", "wkg", "nkg", "wgy", "ngy", "znsd");
    /** A KP5C3 door's settings (get_gjcs): outside / inside switch, outside / inside sensing, smart manual. */
    private static final String[] DOOR_SETTINGS = {"wkg", "nkg", "wgy", "ngy", "znsd"};
    /** Zone types of the sub-devices that join a KP5C3 gateway in turn: patio door, socket, balcony door, switch panel, door detector. */
    private static final int[] KP5C3_ZONETYPES = {0x03, 0x17, 0x04, 0x16, 0x15};

    /** Alarm phone numbers a gateway holds; the app adds each at the end of the list. */
    static final int ALARM_PHONE_SLOTS = 6;
    static final int CUSTOM_IR_KEYS = 12;
    static final long LEARN_MILLIS = 2000;
    static final long ENROLL_MILLIS = 3000;
    static final long UPGRADE_MILLIS = 5000;

    final String sn;
    final int type;
    final int subtype;
    String password;
    /** false until it has been given a Wi-Fi network (AP provisioning); such a device is the hotspot. */
    boolean provisioned;
    boolean online;
    String ssid = "";
    String server = "";
    String fw = "1.0.0";
    String newFw = "1.1.0";
    int upgradeStatus = 1;
    long upgradeEnds;
    boolean upgraded;
    int timezone = 8;
    int timezoneMins = 0;

    final ObjectNode status;
    final List<ArrayNode> smartCfg = new ArrayList<>();
    final Map<String, ArrayNode> smartCfgDetail = new HashMap<>();
    ArrayNode timerSet = Json.array();
    ArrayNode timerSetV2 = Json.array();
    final ArrayNode simInfo = Json.array();
    final ArrayNode subdevices = Json.array();
    final ArrayNode customIrKeys = Json.array();
    int learningCustomKey = -1;
    long learnEnds;
    long enrollEnds;
    int nextSubdeviceId = 1;
    final Map<String, LinkedHashMap<String, Integer>> channels = new HashMap<>();
    /** The tariffs as the app sets them (see CloudService.priceAt); no dates stored yet. */
    ArrayNode normalPrice = Json.ints(0, 0, 0, 0);
    ArrayNode peakValleyPrice = Json.ints(new int[26]);
    final List<ObjectNode> alarms = new ArrayList<>();
    /** How many of the alarms message_mgr.get_err_msg has handed out (each is handed out once). */
    int alarmsDelivered;
    /** A KP5C3 gateway's sub-device messages not yet sent in a get/set reply ("info"). */
    ArrayNode subdevMessages = Json.array();
    final List<ObjectNode> records = new ArrayList<>();
    /** {time ms, watts, room temperature} at start and after each change. */
    final List<long[]> samples = new ArrayList<>();
    /**
     * An AC socket's delayed shutdowns (relay_delay_shutdown: the socket, ir_delay_shutdown: the air conditioner):
     * the app sets the moment (epoch s); the device reports the seconds left and switches off when they run out.
     */
    final Map<String, Long> shutdownAt = new HashMap<>();

    SimDevice(String sn, int type, int subtype, String password, boolean provisioned) {
        this.sn = sn;
        this.type = type;
        this.subtype = subtype;
        this.password = password;
        this.provisioned = provisioned;
        this.online = provisioned;
        this.status = Catalogue.initialStatus(type);
        for (int i = 0; i < CUSTOM_IR_KEYS; i++) {
            customIrKeys.addObject().put("name", "").put("studied", false);
        }
        sample(System.currentTimeMillis());
    }

    String defaultNickname() {
        return "Device " + sn.substring(sn.length() - 4);
    }

    boolean isOn() {
        JsonNode k = status.path("k_close");
        if (k.isBoolean()) {
            return !k.asBoolean();
        }
        return k.isNumber() ? k.asInt() != 7 : true;
    }

    int watts() {
        return isOn() ? Catalogue.ratedPower(type) : 0;
    }

    int roomTemperature() {
        return status.path(Catalogue.roomTemperatureKey(type)).asInt();
    }

    /** The status the app reads: the device's own keys plus what a list card needs. */
    ObjectNode statusView() {
        ObjectNode view = status.deepCopy();
        view.put("offline", !online);
        if (type == 67) {
            // A KP5C3 gateway reports its sub-devices with its status.
            view.set("subdev_status", subdevices.deepCopy());
        }
        if (status.has("E_price_cur")) {
            // The price in force now, which follows the clock and the peak-valley switch.
            view.put("E_price_cur", CloudService.priceAt(this, System.currentTimeMillis()));
        }
        if (status.has("key_P")) {
            // A metering device reports what its peak-valley tariff saves.
            view.put("E_price_save", CloudService.savings(this, System.currentTimeMillis()));
        }
        if (Catalogue.isAcSocket(type)) {
            // An AC socket reports today's lowest, highest and mean room temperature.
            long now = System.currentTimeMillis();
            java.time.ZoneOffset zone = java.time.ZoneOffset.ofHours(Math.max(-12, Math.min(14, timezone)));
            long[] today = temperatures(java.time.LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli(), now);
            view.put("temp_min", today[0]).put("temp_max", today[1]).put("temp_avg", today[2]);
            // and the energy it has metered (kWh × 100).
            view.put("E_stats", Math.round(energyWh(0, now) / 10));
            // and the period of its schedule that runs now or comes next today.
            view.put("next_time", nextSmartPeriod(java.time.Instant.ofEpochMilli(now).atZone(zone)));
        }
        return view;
    }

    /**
     * An AC socket's schedule period (end << 16 | start << 8 | action) that runs at the time or comes next that
     * day, from the enabled groups for the day (mask bit 0 Sunday .. 6, bit 7 on) of the table of the air
     * conditioner's work mode (mode bits 4-6); -1 when there is none or the schedule is off.
     */
    private int nextSmartPeriod(java.time.ZonedDateTime time) {
        int table = status.path("mode").asInt() >> 4 & 7;
        int slot = time.getHour() * 2 + time.getMinute() / 30;
        int day = time.getDayOfWeek().getValue() % 7;
        for (int group = 0; status.path("is_smart_on").asBoolean() && table < smartCfg.size()
                && group < smartCfg.get(table).size(); group++) {
            int mask = smartCfg.get(table).get(group).asInt();
            for (int period = 1; (mask & 0x80) != 0 && (mask >> day & 1) != 0 && period < detail(table, group).size(); period++) {
                if ((detail(table, group).get(period).asInt() >> 16 & 0xff) > slot) {
                    return detail(table, group).get(period).asInt() & 0xffffff;
                }
            }
        }
        return -1;
    }

    /** A KP5C3 gateway's reply to the app's get/set also carries the sub-device messages not yet sent ("info"), each once. */
    ObjectNode withMessages(ObjectNode reply) {
        if (type == 67) {
            reply.set("info", subdevMessages);
            subdevMessages = Json.array();
        }
        return reply;
    }

    /** Answers a `get` (protocol.md §1.5): the status plus the table the request selects. */
    ObjectNode get(JsonNode req, long now) {
        tick(now);
        ObjectNode reply = statusView();
        if (req.has("smart_cfg_index")) {
            int index = req.path("smart_cfg_index").asInt();
            if (req.has("smart_cfg_dtl_index")) {
                reply.set("smart_cfg_dtl", detail(index, req.path("smart_cfg_dtl_index").asInt()).deepCopy());
            } else {
                reply.set("smart_cfg", index >= 0 && index < smartCfg.size() ? smartCfg.get(index).deepCopy() : Json.array());
                // smart_cfg_all: the table's groups, each its day mask followed by its periods.
                ArrayNode all = reply.putArray("smart_cfg_all");
                for (int group = 0; group < reply.path("smart_cfg").size(); group++) {
                    ArrayNode row = all.addArray().add(reply.path("smart_cfg").path(group).asInt());
                    for (int period = 1; period < detail(index, group).size(); period++) {
                        row.add(detail(index, group).path(period).asInt());
                    }
                }
            }
            reply.put("smart_cfg_num", smartCfg.size());
        }
        if (req.has("timer_set")) {
            reply.set("timer_set", timerSet.deepCopy());
        }
        if (req.has("timer_setV2")) {
            reply.set("timer_setV2", timerSetV2.deepCopy());
        }
        if (req.has("sim_info_index")) {
            reply.set("sim_info", select(simInfo, req.path("sim_info_index").asInt()));
        }
        if (req.has("subdev_index")) {
            int index = req.path("subdev_index").asInt();
            reply.set("subdev_status", select(subdevices, index));
            JsonNode sub = index >= 0 ? subdevices.path(index) : Json.object();
            if (req.has("get_ds")) {
                reply.set("ds", sub.has("ds") ? sub.get("ds").deepCopy() : Json.array());
            }
            if (req.has("get_gjcs")) {
                for (String key : DOOR_SETTINGS) {
                    reply.put(key, sub.path(key).asBoolean());
                }
            }
        }
        if (req.has("ir_selfdef_index")) {
            reply.set("ir_selfdef_info", select(customIrKeys, req.path("ir_selfdef_index").asInt()));
        }
        return reply;
    }

    private static ArrayNode select(ArrayNode table, int index) {
        if (index < 0) {
            return table.deepCopy();
        }
        ArrayNode one = Json.array();
        if (index < table.size()) {
            one.add(table.get(index).deepCopy());
        }
        return one;
    }

    private ArrayNode detail(int index, int detailIndex) {
        return smartCfgDetail.getOrDefault(index + "/" + detailIndex, Json.array());
    }

    /** Applies a `set` (the password was checked by the caller) and returns the merged status. */
    ObjectNode set(JsonNode req, long now, String via) {
        tick(now);
        StringBuilder log = new StringBuilder();
        for (Map.Entry<String, JsonNode> field : req.properties()) {
            if (!NOT_STATUS.contains(field.getKey())) {
                JsonNode before = status.get(field.getKey());
                status.set(field.getKey(), field.getValue().deepCopy());
                if ("h_s".equals(field.getKey()) && field.getValue().asInt() != 0
                        && (before == null || before.asInt() == 0)) {
                    alarm(now, "Alarm raised (h_s=" + field.getValue().asInt() + ")");
                }
                log.append(field.getKey()).append('=').append(field.getValue()).append(' ');
            }
        }
        if (req.has("hw_temp_set")) {
            // Whole degrees stay whole; half degrees (sent as text, e.g. "22.5") are kept as sent.
            double asked = req.path("hw_temp_set").asDouble();
            JsonNode value = asked == (int) asked ? Json.MAPPER.getNodeFactory().numberNode((int) asked)
                    : Json.MAPPER.getNodeFactory().numberNode(asked);
            status.set("hw_temp_set", value);
            status.set(Catalogue.setTemperatureInSw(type) ? "sw" : "temp_status", value);
            log.append("hw_temp_set=").append(value).append(' ');
        }
        if (req.has("timezone")) {
            timezone = req.path("timezone").asInt();
            timezoneMins = req.path("timezone_mins").asInt(timezoneMins);
            status.put("timezone", timezone).put("timezone_mins", timezoneMins);
            log.append("timezone=").append(timezone).append(' ');
        }
        setTables(req, now, log);
        for (String key : new String[]{"relay_delay_shutdown", "ir_delay_shutdown"}) {
            if (req.has(key)) {
                shutdownAt.put(key, req.path(key).asLong());
            }
        }
        countDown(now);
        sample(now);
        if (log.length() > 0) {
            record(now, via + " set " + log.toString().trim());
        }
        ObjectNode reply = statusView();
        if (req.has("sim_info_index")) {
            // The alarm phones as they now stand answer their change.
            reply.set("sim_info", simInfo.deepCopy());
        }
        return reply;
    }

    private void setTables(JsonNode req, long now, StringBuilder log) {
        if (req.has("smart_cfg_del_index")) {
            // The group leaves the table smart_cfg_index (sent with the masks that stay); later groups move up.
            int index = req.path("smart_cfg_del_index").asInt();
            int table = req.path("smart_cfg_index").asInt();
            for (int group = Math.max(0, index); smartCfgDetail.remove(table + "/" + group) != null; group++) {
                ArrayNode next = smartCfgDetail.get(table + "/" + (group + 1));
                if (next != null) {
                    smartCfgDetail.put(table + "/" + group, next);
                }
            }
            log.append("smart_cfg_del_index=").append(index).append(' ');
        }
        if (req.has("smart_cfg_index") && req.has("smart_cfg_dtl")) {
            String key = req.path("smart_cfg_index").asInt() + "/" + req.path("smart_cfg_dtl_index").asInt();
            smartCfgDetail.put(key, (ArrayNode) req.get("smart_cfg_dtl").deepCopy());
            log.append("smart_cfg_dtl[").append(key).append("] ");
        } else if (req.has("smart_cfg_index") && req.path("smart_cfg").isArray()) {
            int index = Math.max(0, req.path("smart_cfg_index").asInt());
            while (smartCfg.size() <= index) {
                smartCfg.add(Json.array());
            }
            smartCfg.set(index, (ArrayNode) req.get("smart_cfg").deepCopy());
            log.append("smart_cfg[").append(index).append("] ");
        }
        if (req.path("timer_set").isArray() && req.path("timer_set").size() > 0) {
            timerSet = (ArrayNode) req.get("timer_set").deepCopy();
            log.append("timer_set ");
        }
        if (req.path("timer_setV2").isArray() && req.path("timer_setV2").size() > 0) {
            timerSetV2 = (ArrayNode) req.get("timer_setV2").deepCopy();
            log.append("timer_setV2 ");
        }
        if (req.has("sim_info_index") && req.has("sim_num")) {
            int index = req.path("sim_info_index").asInt();
            if (index == simInfo.size() && index < ALARM_PHONE_SLOTS) {
                simInfo.addObject();
            }
            if (index >= 0 && index < simInfo.size()) {
                ((ObjectNode) simInfo.get(index)).put("num", Json.text(req, "sim_num"))
                        .put("type", req.path("sim_type").asInt());
                log.append("sim_info[").append(index).append("] ");
            }
        }
        if (req.has("subdev_index")) {
            setSubdevice(req, now, log);
        } else if (req.has("subdev_del")) {
            // The app's delete names the sub-device by its index, as the value of subdev_del.
            setSubdevice(Json.object().put("subdev_index", req.path("subdev_del").asInt()).put("subdev_del", true), now, log);
        }
        if (req.has("ir_selfdef_index")) {
            int index = req.path("ir_selfdef_index").asInt();
            if (index >= 0 && index < customIrKeys.size()) {
                ObjectNode key = (ObjectNode) customIrKeys.get(index);
                if (req.has("ir_selfdef_name")) {
                    key.put("name", Json.text(req, "ir_selfdef_name"));
                }
                if (req.path("ir_selfdef_study").asInt() == 1) {
                    learningCustomKey = index;
                    learnEnds = now + LEARN_MILLIS;
                    status.put("ir_selfdef_study", 1);
                }
                log.append("ir_selfdef[").append(index).append("] ");
            }
        }
        if (req.has("ir_selfdef_study") && req.path("ir_selfdef_study").asInt() == 0) {
            learningCustomKey = -1;
            status.put("ir_selfdef_study", 0);
        }
        if (req.has("ir_study")) {
            int study = req.path("ir_study").asInt();
            status.put("ir_study", study);
            if (study == 1) {
                learnEnds = now + LEARN_MILLIS;
                status.remove("ir_result");
            }
            log.append("ir_study=").append(study).append(' ');
        }
        if (req.has("enrolling")) {
            boolean enrolling = req.path("enrolling").asBoolean() || req.path("enrolling").asInt() == 1;
            status.put("enrolling", enrolling);
            enrollEnds = enrolling ? now + ENROLL_MILLIS : 0;
            if (enrolling) {
                // The end of the pairing window (s, rounded up), which the app counts down to.
                status.put("enroll_last_t", (enrollEnds + 999) / 1000);
            }
            log.append("enrolling=").append(enrolling).append(' ');
        }
    }

    private void setSubdevice(JsonNode req, long now, StringBuilder log) {
        int index = req.path("subdev_index").asInt();
        if (index < 0 || index >= subdevices.size()) {
            return;
        }
        ObjectNode sub = (ObjectNode) subdevices.get(index);
        if (req.has("subdev_del") && req.path("subdev_del").asBoolean(req.path("subdev_del").asInt() == 1)) {
            subdevices.remove(index);
            countSubdevices();
            log.append("subdev_del[").append(index).append("] ");
            return;
        }
        if (req.has("subdev_name")) {
            sub.put("name", Json.text(req, "subdev_name"));
        }
        if (req.has("subdev_child_lock")) {
            boolean lock = req.path("subdev_child_lock").asBoolean(req.path("subdev_child_lock").asInt() == 1);
            int bits = sub.path("status").asInt();
            sub.put("status", lock ? bits | 4 : bits & ~4);
        }
        // kgkz: how far a door is open (%); dskz: 1 locked; ds: the door's timers; the door settings.
        for (String key : new String[]{"kgkz", "dskz", "ds", "wkg", "nkg", "wgy", "ngy", "znsd"}) {
            if (req.has(key)) {
                sub.set(key, req.get(key).deepCopy());
            }
        }
        if (req.has("ds")) {
            sub.put("zjds", nextDoorTimer(sub.get("ds"), now));
        }
        if (req.has("subdev_conf")) {
            // A socket's conf is on (1) / off (0); a switch panel's adds bit 4 or 5 for its second or
            // third key and keeps each key in a bit of status; a detector's is its alarm switch (15 on).
            int conf = req.path("subdev_conf").asInt();
            int key = (conf & 0x20) != 0 ? 4 : (conf & 0x10) != 0 ? 2 : 1;
            int bits = sub.path("status").asInt();
            switch (sub.path("zonetype").asInt()) {
                case 0x17:
                    sub.put("status", conf & 1);
                    break;
                case 0x16:
                    sub.put("status", (conf & 1) != 0 ? bits | key : bits & ~key);
                    break;
                default:
                    sub.put("conf", conf);
            }
        }
        if (type == 67) {
            subdevMessage(now, sub, req.has("kgkz") ? (req.path("kgkz").asInt() == 0 ? "Door closed"
                    : "Door opened " + req.path("kgkz").asInt() + "%") : req.has("dskz")
                    ? (req.path("dskz").asInt() == 1 ? "Door locked" : "Door unlocked") : req.has("subdev_conf")
                    ? "Switched: status " + sub.path("status").asInt() + ", alarm " + sub.path("conf").asInt() : null);
        }
        log.append("subdev[").append(index).append("] ");
    }

    /** A KP5C3 sub-device's message for the app (the gateway's "info"); none when text is null. */
    private void subdevMessage(long now, JsonNode sub, String text) {
        if (text != null) {
            subdevMessages.addObject().put("status", sub.path("status").asInt()).put("name", Json.text(sub, "name"))
                    .put("IEEE_addr", Json.text(sub, "IEEE_addr")).put("t", now / 1000).put("m", text)
                    .put("zoneType", sub.path("zonetype").asInt()).put("warning", 0);
        }
    }

    /**
     * The enabled door timer that comes next in the device's day (0 when none): bit 29 enables a
     * timer, bit 30 makes it an opening at hour bits 10-14 / minute bits 4-9, else a closing at
     * hour bits 21-25 / minute bits 15-20.
     */
    private int nextDoorTimer(JsonNode timers, long now) {
        int minuteNow = (int) Math.floorMod(now / 60_000 + timezone * 60L + timezoneMins, 1440L);
        int next = 0;
        int nearest = Integer.MAX_VALUE;
        for (JsonNode timer : timers) {
            int word = timer.asInt();
            boolean open = (word >> 30 & 1) == 1;
            int minute = open ? (word >> 10 & 0x1F) * 60 + (word >> 4 & 0x3F) : (word >> 21 & 0x1F) * 60 + (word >> 15 & 0x3F);
            int wait = Math.floorMod(minute - minuteNow, 1440);
            if ((word >> 29 & 1) == 1 && wait < nearest) {
                nearest = wait;
                next = word;
            }
        }
        return next;
    }

    private void countSubdevices() {
        int online = 0;
        int alarms = 0;
        for (JsonNode sub : subdevices) {
            online += (sub.path("status").asInt() & 1) != 0 ? 1 : 0;
            alarms += sub.path("h_s").asInt() != 0 ? 1 : 0;
        }
        if (Catalogue.isGateway(type)) {
            status.put("subdev_num1", subdevices.size()).put("subdev_online", online).put("subdev_hs", alarms);
        }
    }

    /** The delayed shutdowns' seconds left; one that has run out switches the socket's relay or the air conditioner off. */
    private boolean countDown(long now) {
        boolean changed = false;
        for (Map.Entry<String, Long> at : new ArrayList<>(shutdownAt.entrySet())) {
            long left = Math.max(0, at.getValue() - now / 1000);
            changed |= status.path(at.getKey()).asLong() != left;
            status.put(at.getKey(), left);
            if (left == 0) {
                shutdownAt.remove(at.getKey());
                if (at.getValue() > 0) {
                    status.put(at.getKey().startsWith("relay") ? "relay_on" : "k_close", !at.getKey().startsWith("relay"));
                    record(now, at.getKey() + " ran out");
                }
            }
        }
        return changed;
    }

    /** Moves the timed actions on: IR learning, subdevice pairing, firmware upgrade, delayed shutdowns. true if anything changed. */
    boolean tick(long now) {
        boolean changed = countDown(now);
        if (status.path("ir_study").asInt() == 1 && learnEnds > 0 && now >= learnEnds) {
            learnEnds = 0;
            learnRemote();
            changed = true;
        }
        if (learningCustomKey >= 0 && now >= learnEnds) {
            ((ObjectNode) customIrKeys.get(learningCustomKey)).put("studied", true);
            learningCustomKey = -1;
            status.put("ir_selfdef_study", 2);
            record(now, "custom IR key learned");
            changed = true;
        }
        if (enrollEnds > 0 && now >= enrollEnds) {
            enrollEnds = 0;
            enroll(now);
            changed = true;
        }
        if (upgradeStatus == 2 && now >= upgradeEnds) {
            fw = newFw;
            upgradeStatus = 0;
            upgraded = true;
            record(now, "firmware upgraded to " + fw);
            changed = true;
        }
        return changed;
    }

    /**
     * The remote's key press that a learning device waits for: the code read is compared with the
     * library; the brand already chosen on the device (else the first brand) gives the candidates,
     * the best match first.
     */
    private void learnRemote() {
        String brand = Json.text(status, "ir_lib_pp");
        if (!Catalogue.AC_LIBS.containsKey(brand)) {
            brand = Catalogue.AC_LIBS.keySet().iterator().next();
        }
        List<String> models = Catalogue.AC_LIBS.get(brand);
        int first = Math.floorMod(sn.hashCode(), models.size());
        ArrayNode result = Json.array();
        for (int i = 0; i < models.size(); i++) {
            String model = models.get((first + i) % models.size());
            result.addObject().put("ir_lib_pp", brand).put("ir_lib_xh", model).put("match", String.valueOf(98 - 13 * i));
        }
        status.put("ir_lib_pp", brand).put("ir_lib_xh", result.get(0).path("ir_lib_xh").asText());
        status.set("ir_result", result);
        status.put("ir_study", 2);
    }

    /**
     * A subdevice that was put in pairing mode joins the gateway. A KP5C3 sub-device joins unnamed (the app
     * shows its zone type's name); a thermostat gateway's joins under a name of its own, which its
     * sub-device list and search list show as the row's only text.
     */
    private void enroll(long now) {
        int id = nextSubdeviceId++;
        ObjectNode sub = subdevices.addObject();
        sub.put("ID", id).put("name", type == 67 ? "" : "Sub-device " + id).put("status", 1).put("h_s", 0)
                .put("IEEE_addr", String.format("%016X", (long) sn.hashCode() << 16 | id))
                .put("zonetype", type == 67 && !status.has("search_zonetype") ? KP5C3_ZONETYPES[(id - 1)
                        % KP5C3_ZONETYPES.length] : status.path("search_zonetype").asInt(0)).put("temp", 22).put("temp_set", 22);
        status.put("enrolling", false).put("enroll_last_t", now / 1000);
        countSubdevices();
        if (type == 67) {
            subdevMessage(now, sub, "Joined the gateway");
        }
        record(now, "subdevice " + id + " joined");
    }

    /** upgrade_start: returns the state reported for the device (see CloudService.upgradeStart). */
    int startUpgrade(long now) {
        tick(now);
        if (upgradeStatus == 1) {
            upgradeStatus = 2;
            upgradeEnds = now + UPGRADE_MILLIS;
            record(now, "firmware upgrade started");
        }
        return upgradeStatus == 0 && !upgraded ? 4 : upgradeStatus;
    }

    void sample(long now) {
        long[] last = samples.isEmpty() ? null : samples.get(samples.size() - 1);
        long watts = watts();
        long room = roomTemperature();
        if (status.has("key_P")) {
            status.put("key_P", watts);
        }
        if (status.has("key_I")) {
            // Tenths of an ampere at the mains voltage the device reports.
            status.put("key_I", watts * 10 / Math.max(1, status.path("key_V").asInt()));
        }
        if (last == null || last[1] != watts || last[2] != room) {
            samples.add(new long[]{now, watts, room});
        }
    }

    void record(long now, String text) {
        records.add(Json.object().put("t", now / 1000).put("m", text));
    }

    void alarm(long now, String text) {
        alarms.add(Json.object().put("t", now / 1000).put("m", text));
    }

    /** Over the samples' intervals within [from, to) ms: {watt-milliseconds, milliseconds on, highest watts}. */
    private long[] usage(long from, long to) {
        long[] usage = new long[3];
        for (int i = 0; i < samples.size(); i++) {
            long start = Math.max(from, samples.get(i)[0]);
            long end = Math.min(to, i + 1 < samples.size() ? samples.get(i + 1)[0] : System.currentTimeMillis());
            long watts = samples.get(i)[1];
            if (end > start) {
                usage[0] += watts * (end - start);
                usage[1] += watts > 0 ? end - start : 0;
                usage[2] = Math.max(usage[2], watts);
            }
        }
        return usage;
    }

    /** Watt-hours used in [from, to) ms. */
    double energyWh(long from, long to) {
        return usage(from, to)[0] / 3_600_000.0;
    }

    /** Seconds switched on in [from, to) ms. */
    long secondsOn(long from, long to) {
        return usage(from, to)[1] / 1000;
    }

    /** Highest watts in [from, to) ms. */
    long maxWatts(long from, long to) {
        return usage(from, to)[2];
    }

    /** Highest room temperature in [from, to) ms. */
    long maxTemperature(long from, long to) {
        return temperatures(from, to)[1];
    }

    /** Over the samples' intervals within [from, to) ms: {lowest, highest, mean room temperature}; zeros when none. */
    long[] temperatures(long from, long to) {
        long[] range = {Long.MAX_VALUE, Long.MIN_VALUE, 0};
        double sum = 0;
        long span = 0;
        for (int i = 0; i < samples.size(); i++) {
            long start = Math.max(from, samples.get(i)[0]);
            long end = Math.min(to, i + 1 < samples.size() ? samples.get(i + 1)[0] : System.currentTimeMillis());
            if (end > start) {
                range[0] = Math.min(range[0], samples.get(i)[2]);
                range[1] = Math.max(range[1], samples.get(i)[2]);
                sum += samples.get(i)[2] * (double) (end - start);
                span += end - start;
            }
        }
        return span == 0 ? new long[3] : new long[]{range[0], range[1], Math.round(sum / span)};
    }

    /** The room temperature at time t (0 before the device existed or after now). */
    long temperatureAt(long t) {
        long value = 0;
        if (t > System.currentTimeMillis()) {
            return 0;
        }
        for (long[] s : samples) {
            if (s[0] <= t) {
                value = s[2];
            }
        }
        return value;
    }
}
