/*
 * Maps numeric safety-device type ids to enum constants that provide a display name and an icon
 * drawable. fromId resolves a raw id and returns Unknown when nothing matches; the caller then
 * reads getName and getIconRes from the result. Most names are fetched through
 * App.instance.getString, so the application instance must exist before getName is called. Because
 * the base getName throws, each constant has to override it.
 */
package com.fenmedex.app.adapter;

import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;

public enum SafetyDeviceType {
    /**
     * Only Unknown keeps the base getIconRes, so it alone shows smart_unknown, while its name
     * still comes from a string resource.
     */
    Unknown(-1) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.common_unknown);
        }
    },

    SmartDoorDetector(0x0015) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.smart_gate);
        }

        @Override
        public int getIconRes() {
            return R.drawable.kp5c3_safety_door_detector_icon;
        }
    },

    SmartInfraredDetector(0x000D) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.infrared_sensor);
        }

        @Override
        public int getIconRes() {
            return R.drawable.kp5c3_safety_infrared_detector_icon;
        }
    },

    SmartSmokeDetector(0x0028) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.smoke_sensor);
        }

        @Override
        public int getIconRes() {
            return R.drawable.kp5c3_safety_smoke_detector_icon;
        }
    },

    SmartDrawnDetector(0x002a) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.flooding_sensor);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_drawn_detector;
        }
    },

    /**
     * Whatever the constant is called, it reports the gas-sensor string and the CH4 icon.
     */
    SmartWeatherDetector(0x002b) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.gas_sensor);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_ch4_detector;
        }
    },

    SmartPoliceDetector(0x0225) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.the_alarm);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_police_detector;
        }
    },

    /**
     * 0x8aaa (35498) and the following 0x8bbb (35771) are far above the other ids, but fromId only
     * compares for equality, so their size plays no part.
     */
    SmartDoorRingDetector(0x8aaa) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.the_doorbell);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_door_ring_detector;
        }
    },

    SmartPgmDetector(0x8bbb) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.pgm_relay);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_pgm_detector;
        }
    },

    SmartSosDetector(0x002c) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.distress_sensor);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_sos_detector;
        }
    },

    SmartShockForPoliceDetector(0x002d) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.vibration_alarm);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_shock_for_police_detector;
        }
    },

    /**
     * The three remote-control constants share one icon and differ only in their id and name
     * string.
     */
    SmartRemoteControl1(0x010f) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.remote_control_total_control_1);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_telecontroller_detector;
        }
    },

    SmartRemoteControl2(0x0115) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.remote_control_total_control_2);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_telecontroller_detector;
        }
    },

    SmartRemoteControl3(0x021d) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.remote_control_total_control_3);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_telecontroller_detector;
        }
    },

    SmartSwitch(0x0016) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.text_switch_panel);
        }

        @Override
        public int getIconRes() {
            return R.drawable.kp5c3_safety_smart_switch_icon;
        }
    },

    SmartSocket(0x0017) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.title_socket);
        }

        @Override
        public int getIconRes() {
            return R.drawable.kp5c3_safety_socket_icon;
        }
    },

    SmartLock(0x0018) {
        @Override
        public String getName() {
            return App.instance.getString(R.string.text_smart_lock);
        }

        @Override
        public int getIconRes() {
            return R.drawable.smart_lock_icon;
        }
    },

    /**
     * This constant and SmartBalconyDoor return fixed string literals instead of string resources,
     * so their names do not change with the device locale.
     */
    SmartPatioDoor(0x0003) {
        @Override
        public String getName() {
            return "智能庭院门";
        }

        @Override
        public int getIconRes() {
            return R.drawable.kp5c3_sub_patio_door_icon_white;
        }
    },

    SmartBalconyDoor(0x0004) {
        @Override
        public String getName() {
            return "智能阳台门";
        }

        @Override
        public int getIconRes() {
            return R.drawable.kp5c3_sub_balcony_door_icon_white;
        }
    };

    /**
     * No two constants share an id, so the first match fromId finds is the only match.
     */
    public final int typeId;

    SafetyDeviceType(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Example: fromId(0x0017), which is 23, returns SmartSocket, and fromId(0) matches nothing and
     * returns Unknown. Because Unknown carries -1, an unrecognised id and an explicit -1 give the
     * same result.
     */
    public static SafetyDeviceType fromId(int typeId) {
        for (SafetyDeviceType dt : values()) {
            if (dt.typeId == typeId) {
                return dt;
            }
        }
        return Unknown;
    }

    /**
     * Every constant declared here overrides getName, so this throw is reached only by a constant
     * added without its own override. The exception message is itself a localized resource string.
     */
    public String getName() {
        throw new RuntimeException(App.instance.getString(R.string.msg_error_app_device_error_type));
    }

    /**
     * Fallback drawable for any constant that does not override getIconRes.
     */
    public int getIconRes() {
        return R.drawable.smart_unknown;
    }

}
