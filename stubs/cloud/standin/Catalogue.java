package standin;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-ins for the cloud JSON-RPC service and the LAN devices (not part of the app):
 * the fixed data a real service holds and the app only reads — the status a device of each type
 * starts with, the IR code libraries (brands and models of air conditioners, TVs and set-top
 * boxes), the limits of each air-conditioner model and the TV station names.
 *
 * The brand names must equal the entries of the app's R.array.brand_all / tv_brand_all /
 * stb_brand_all, because the app shows only brands it knows.
 */
final class Catalogue {

    private Catalogue() {
    }

    static final Map<String, List<String>> AC_LIBS = new LinkedHashMap<>();
    static final Map<String, List<String>> TV_LIBS = new LinkedHashMap<>();
    static final Map<String, List<String>> STB_LIBS = new LinkedHashMap<>();
    static final List<String> STATIONS = List.of("News", "Finance", "Sports", "Movies", "Drama", "Music", "Kids",
            "Documentary", "Weather", "Travel", "Science", "Cooking");

    static {
        AC_LIBS.put("Gree", List.of("GR-100", "GR-200", "GR-300"));
        AC_LIBS.put("Midea", List.of("MD-100", "MD-200", "MD-300"));
        AC_LIBS.put("Haier", List.of("HR-100", "HR-200"));
        AC_LIBS.put("Daikin", List.of("DK-100", "DK-200"));
        TV_LIBS.put("Sony", List.of("TV-S1", "TV-S2"));
        TV_LIBS.put("Samsung", List.of("TV-M1", "TV-M2"));
        TV_LIBS.put("TCL", List.of("TV-T1"));
        STB_LIBS.put("Huawei", List.of("STB-H1", "STB-H2"));
        STB_LIBS.put("ZTE", List.of("STB-Z1"));
    }

    static Map<String, List<String>> libs(String irType) {
        return "TV".equalsIgnoreCase(irType) ? TV_LIBS : "STB".equalsIgnoreCase(irType) ? STB_LIBS : AC_LIBS;
    }

    static ObjectNode libsNode(Map<String, List<String>> libs) {
        ObjectNode node = Json.object();
        libs.forEach((brand, models) -> {
            ArrayNode array = node.putArray(brand);
            models.forEach(array::add);
        });
        return node;
    }

    static boolean hasModel(Map<String, List<String>> libs, String brand, String model) {
        return libs.containsKey(brand) && libs.get(brand).contains(model);
    }

    /**
     * What an air-conditioner model can do (get_AC_ir_limit_function → "mode"). The n-th model of
     * a brand: n ≥ 1 lacks heating, n ≥ 2 needs a special shutdown code, odd n swing by
     * swing/stopswing codes.
     */
    static ObjectNode acLimits(String brand, String model) {
        int n = AC_LIBS.get(brand).indexOf(model);
        ObjectNode mode = Json.object();
        mode.putObject("info").put("brand", brand).put("model", model);
        mode.set("auto", features(0, 0, n, true));
        mode.set("cool", features(16, 30, n, true));
        mode.set("dry", features(16, 30, n, false));
        mode.set("wind", features(0, 0, n, true));
        if (n < 1) {
            mode.set("heat", features(16, 30, n, true));
        }
        ObjectNode special = Json.object();
        if (n >= 2) {
            special.put("shutdown", 1);
        }
        if (n % 2 == 1) {
            special.put("swing", 1).put("stopswing", 1);
        }
        if (special.size() > 0) {
            mode.set("special", special);
        }
        return mode;
    }

    private static ObjectNode features(int min, int max, int n, boolean fan) {
        ObjectNode mode = Json.object();
        mode.putObject("features").put("min_temperature", min).put("max_temperature", max)
                .put("up_down_swing", n % 2 == 0).put("fan_speed_auto", fan).put("fan_speed_low", fan)
                .put("fan_speed_medium", fan).put("fan_speed_high", fan && n == 0);
        return mode;
    }

    /** Device types whose set temperature is reported in "sw" (the others report it in "temp_status"). */
    static boolean setTemperatureInSw(int type) {
        return type == 46 || type == 72 || type == 73;
    }

    /** The key that holds the room temperature of a type (the KD05P0631, KD05P6036 and KD05P6101 screens read "temp"). */
    static String roomTemperatureKey(int type) {
        if (type == 113 || type == 27 || type == 67 || type == 104 || type == 134 || type == 135) {
            return "temp";
        }
        return setTemperatureInSw(type) ? "temp_status" : "sw";
    }

    /** Watts drawn while switched on. */
    static int ratedPower(int type) {
        switch (type) {
            case 27:
                return 1200;
            case 111:
            case 139:
                return 120;
            case 67:
                return 5;
            default:
                return 2000;
        }
    }

    static boolean isAcSocket(int type) {
        return type == 27;
    }

    /** power_type bit 4: the gateway thermostats (KD05P0631, KD05P6032, KD05P6036) take sub-devices; their menus offer pairing then. */
    static final int SUBDEVICES = 1 << 4;

    static boolean isGateway(int type) {
        return type == 67 || type == 104 || type == 113 || type == 135 || type == 139;
    }

    /** The status a device of this type reports before anyone changes it. */
    static ObjectNode initialStatus(int type) {
        ObjectNode s = Json.object();
        s.put("k_close", false).put("is_key_lock", false).put("sys_lock", 0).put("mode", 0).put("h_s", 0);
        switch (type) {
            case 27:
                s.put("k_close", true).put("relay_on", true).put("temp", 26).put("fan_speed", 0).put("swing", 0)
                        .put("key_P", 0).put("ir_study", 0).put("ir_selfdef_study", 0).put("ir_lib_pp", "")
                        .put("ir_lib_xh", "").put("tv_ir_lib_pp", "").put("tv_ir_lib_xh", "")
                        .put("stb_ir_lib_pp", "").put("stb_ir_lib_xh", "").put("relay_delay_shutdown", 0)
                        .put("ir_delay_shutdown", 0).put("is_smart_on", false);
                s.set("temp_moni", temperatureAlarms());
                break;
            case 67:
                // mode as the socket packs it: bits 4-6 the AC mode (1 cooling), low 4 bits the set temperature - 16.
                s.put("temp", 26).put("mode", 0x18);
                s.put("enrolling", false).put("version", 2).put("subdev_num1", 0).put("subdev_online", 0)
                        .put("subdev_hs", 0);
                break;
            case 111:
            case 139:
                s.put("fan_speed", 0).put("temp_set", 24).put("sw", 26).put("is_heat", false).put("is_refri", false)
                        .put("adj", 0).put("tolr", 1).put("heat_top", 30).put("fan_delay_t", 0);
                if (type == 139) {
                    s.put("t_mode", 0).put("cool_heat", 0).put("work_mode", 0).put("temp_status", 24)
                            .put("subdev_num1", 0).put("subdev_online", 0).put("subdev_hs", 0).put("enrolling", false);
                }
                break;
            case 113:
                s.put("fan_speed", 0).put("temp", 25).put("temp_status", 22).put("blight_off", false)
                        .put("sleep_on", false).put("power_type", SUBDEVICES).put("is_heat", false)
                        .put("key_P", 0).put("key_V", 230).put("key_I", 0);
                s.set("bg_cfg", bgCfg());
                break;
            default:
                // The thermostats: the set temperature is in sw or temp_status (see setTemperatureInSw).
                boolean inSw = setTemperatureInSw(type);
                s.put("sw", inSw ? 22 : 24).put("temp_status", inSw ? 24 : 22).put("is_heat", false)
                        .put("is_fd", false).put("t_f_show", false).put("temp_floor", 25).put("devtype", 1)
                        .put("next_time", 0).put("is_smart_on", false);
                if ("temp".equals(roomTemperatureKey(type))) {
                    s.put("temp", 24);
                }
                s.set("bg_cfg", bgCfg());
                if (type == 46) {
                    s.put("fan_speed", 0).put("cool_heat", 0);
                } else if (type == 72 || type == 73) {
                    s.put("fan_mode", 0).put("is_refri", false).put("season", 0).put("work_mode", 0);
                    // The fan-coil models keep their heating maximum in bg_cfg[5] and their cooling minimum in bg_cfg[6].
                    s.set("bg_cfg", Json.ints(1, 35, 5, 2, 1, 30, 10, 0, 0, 0, 0, 0));
                    s.set("temp_moni", temperatureAlarms());
                } else if (type == 76 || type == 84 || type == 93) {
                    // E_on: the device meters the power it reports in key_P.
                    s.put("key_P", 0).put("E_on", true).put("fg_open", false).put("fgp_status", 0)
                            .put("hum_open", false).put("hum_time_remain_hour", 0).put("hum_time_remain_mins", 0);
                    if (type == 93) {
                        // The KD5P602 also reports the mains voltage and its current (real-time power).
                        s.put("key_V", 230).put("key_I", 0);
                    }
                } else if (type == 104) {
                    s.put("enrolling", false).put("enroll_last_t", 0).put("power_type", SUBDEVICES).put("temp_set_bot", 5)
                            .put("hum_open", false).put("key_P", 0).put("key_V", 230).put("key_I", 0);
                } else if (type == 135) {
                    s.put("enrolling", false).put("enroll_last_t", 0).put("power_type", SUBDEVICES)
                            .put("key_P", 0).put("key_V", 230).put("key_I", 0);
                } else if (type == 134) {
                    s.put("wisdom_open", false).put("temp_set_bot", 5);
                } else if (type == 29 || type == 131) {
                    // Holiday length and temperature (the holiday screens' range is 2-15 ℃).
                    s.put("xj_hours", 0).put("xj_temp_set", 5);
                }
        }
        return s;
    }

    /** temp_moni, the temperature alarm thresholds the app's monitor screen edits: [high, low, set high, set low], its widest range. */
    private static ArrayNode temperatureAlarms() {
        return Json.ints(35, 5, 35, 5);
    }

    private static ArrayNode bgCfg() {
        // [.., 1: upper limit, .., 3: hysteresis, 4: sensor, .., 6: antifreeze temperature, ..]
        return Json.ints(1, 35, 5, 2, 1, 0, 5, 0, 0, 0, 0, 0);
    }
}
