/*
 * Maps numeric device-group type ids to enum constants. Each constant supplies the activity to
 * open and the drawable to show for that group. fromId turns a raw id into a constant and falls
 * back to Unknown; callers then ask that constant for getActivityIntent and getIconRes. Constants
 * that do not override these get the help icon and a null intent. Intents are built against
 * App.instance, so the application must have run its onCreate first.
 */
package com.fenmedex.app.adapter;

import android.content.Intent;

import com.fenmedex.app.ActivityDeviceGroupThermostatKD5P1;
import com.fenmedex.app.ActivityDeviceGroupThermostatKD5P5;
import com.fenmedex.app.ActivityDeviceGroupThermostatKD5P601;
import com.fenmedex.app.application.App;
import com.fenmedex.app.device.kd5p4130.ActivityDeviceGroupThermostatKD5P4130;
import com.fenmedex.uehome.R;

public enum DeviceGroupType {
    /**
     * Overrides nothing, so it yields the help icon and a null intent; it is also what fromId
     * returns for ids that match no constant.
     */
    Unknown(-1) {
    },

    GroupThermostatKD5P1(0x1D) {
        @Override
        public Intent getActivityIntent() {
            return new Intent(App.instance, ActivityDeviceGroupThermostatKD5P1.class);
        }

        @Override
        public int getIconRes() {
            return R.drawable.group_thermostat;
        }
    },

    GroupThermostatKD5P5(0x2E) {
        @Override
        public Intent getActivityIntent() {
            return new Intent(App.instance, ActivityDeviceGroupThermostatKD5P5.class);
        }

        @Override
        public int getIconRes() {
            return R.drawable.group_air_conditioner;
        }
    },

    GroupThermostatKD5P601(0x4c) {
        @Override
        public Intent getActivityIntent() {
            return new Intent(App.instance, ActivityDeviceGroupThermostatKD5P601.class);
        }

        @Override
        public int getIconRes() {
            return R.drawable.group_thermostat;
        }
    },
    /**
     * This and the next two constants open the same activity as GroupThermostatKD5P601 (0x4c, 76);
     * only their ids differ.
     */
    GroupThermostatKD5P602(93) {
        @Override
        public Intent getActivityIntent() {
            return new Intent(App.instance, ActivityDeviceGroupThermostatKD5P601.class);
        }

        @Override
        public int getIconRes() {
            return R.drawable.group_thermostat;
        }
    },
    KD5P6031(104) {
        @Override
        public Intent getActivityIntent() {
            return new Intent(App.instance, ActivityDeviceGroupThermostatKD5P601.class);
        }

        @Override
        public int getIconRes() {
            return R.drawable.group_thermostat;
        }
    },
    KD5P6032(113) {
        @Override
        public Intent getActivityIntent() {
            return new Intent(App.instance, ActivityDeviceGroupThermostatKD5P601.class);
        }

        @Override
        public int getIconRes() {
            return R.drawable.group_thermostat;
        }
    },
    /**
     * 0x6F is 111, which falls between 104 and 113, but declaration order does not matter to
     * fromId because no two ids are equal.
     */
    KD5P4130(0x6F) {
        @Override
        public Intent getActivityIntent() {
            return new Intent(App.instance, ActivityDeviceGroupThermostatKD5P4130.class);
        }

        @Override
        public int getIconRes() {
            return R.drawable.group_thermostat;
        }
    };

    public final int typeId;

    DeviceGroupType(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Linear scan over values(): for example fromId(0x2E) returns GroupThermostatKD5P5 and
     * fromId(5) returns Unknown.
     */
    public static DeviceGroupType fromId(int typeId) {
        for (DeviceGroupType dt : values()) {
            if (dt.typeId == typeId) {
                return dt;
            }
        }
        return Unknown;
    }

    public int getIconRes() {
        return R.drawable.ic_help_70dp;
    }

    /**
     * Returns null by default, so callers must check the result before starting an activity with
     * it.
     */
    public Intent getActivityIntent() {
        return null;
    }
}
