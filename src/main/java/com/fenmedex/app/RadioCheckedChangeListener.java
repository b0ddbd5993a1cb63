/*
 * A radio-group listener shared by four screens. Each constructor sets type to match the screen it
 * receives, and onCheckedChanged casts target back to that screen's class. Type 0 sets an air
 * conditioner's work mode and requests its smart config. Type 1 reloads a sub-device message list
 * in normal or alarm view. Type 2 sets a thermostat work mode and reloads its schedules. Type 3
 * switches the energy statistics fragment.
 */
package com.fenmedex.app;

import android.widget.RadioGroup;

import com.fenmedex.app.device.ActivityDeviceEnergyDataStatistics;
import com.fenmedex.uehome.R;

public final class RadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener
{
    public final int type;
    /**
     * Held as Object so one field can serve all four screens. The cast in each branch works only
     * because the constructor paired the field with the matching type.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (type)
        {
            case 0:
                switch (checkedId) {
                    // Cool maps to mode 1 and heat to mode 4. Any other id leaves mode as it is,
                    // but requestSmartConfig still runs.
                    case R.id.radioAcCool:
                        ((ActivityDeviceAirConditionerNewSmartConfig) this.target).workMode = 1;
                        break;

                    case R.id.radioAcHeat:
                        ((ActivityDeviceAirConditionerNewSmartConfig) this.target).workMode = 4;
                        break;
                }
                ((ActivityDeviceAirConditionerNewSmartConfig) this.target).requestSmartConfig();
                break;
            case 1:
                // loadMessages receives -1 when the checked id is neither the normal nor the alarm
                // button.
                int displayMode = -1;
                switch (checkedId) {
                    case R.id.radioButtonNormal:
                        displayMode = 0;
                        break;
                    case R.id.radioButtonAlarm:
                        displayMode = 1;
                        break;
                }

                ((ActivityDeviceAirConditionerSocketKP5C3SubDevMessage) this.target).adapter.items = ((ActivityDeviceAirConditionerSocketKP5C3SubDevMessage) this.target).loadMessages(((ActivityDeviceAirConditionerSocketKP5C3SubDevMessage) this.target).iEEEAddr, displayMode);
                ((ActivityDeviceAirConditionerSocketKP5C3SubDevMessage) this.target).adapter.notifyDataSetChanged();

                break;
            // Thermostat ids map to modes as follows: all heat 4, floor heat 3, aeration 2, cool
            // 1, heat 0. The radioAcCool and radioAcHeat ids give different numbers here than in
            // type 0. An unmatched id keeps the current mode, but loadSchedules still runs.
            case 2:
                switch (checkedId) {
                    case R.id.radioFloorHeat:
                        ((ActivityDeviceThermostatNewSmartConfig) this.target).workMode = 3;
                        break;

                    case R.id.radioAcAeration:
                        ((ActivityDeviceThermostatNewSmartConfig) this.target).workMode = 2;
                        break;

                    case R.id.radioAcCool:
                        ((ActivityDeviceThermostatNewSmartConfig) this.target).workMode = 1;
                        break;

                    case R.id.radioAcHeat:
                        ((ActivityDeviceThermostatNewSmartConfig) this.target).workMode = 0;
                        break;

                    case R.id.radioAllHeat:
                        ((ActivityDeviceThermostatNewSmartConfig) this.target).workMode = 4;
                        break;
                }
                ((ActivityDeviceThermostatNewSmartConfig) this.target).loadSchedules();
                break;
            // The power button selects fragment 0 and the electric button selects fragment 1; any
            // other id changes nothing.
            case 3:
                if (checkedId != R.id.radio_electric) {
                    if (checkedId == R.id.radio_power) {
                        ((ActivityDeviceEnergyDataStatistics) this.target).showStatisticsFragment(0);
                    }
                } else {
                    ((ActivityDeviceEnergyDataStatistics) this.target).showStatisticsFragment(1);
                }
                break;

        }

    }
    /**
     * The constructors are overloaded on the screen class, so the compiler picks the type code
     * from the argument's static type.
     */
    public RadioCheckedChangeListener(ActivityDeviceAirConditionerNewSmartConfig activityDeviceAirConditionerNewSmartConfig)
    {
        type = 0;
        this.target = activityDeviceAirConditionerNewSmartConfig;
    }
    public RadioCheckedChangeListener(ActivityDeviceAirConditionerSocketKP5C3SubDevMessage activityDeviceAirConditionerNewSmartConfig)
    {
        type = 1;
        this.target = activityDeviceAirConditionerNewSmartConfig;
    }
    public RadioCheckedChangeListener(ActivityDeviceThermostatNewSmartConfig activityDeviceThermostatNewSmartConfig)
    {
        type = 2;
        this.target = activityDeviceThermostatNewSmartConfig;
    }
    public RadioCheckedChangeListener(ActivityDeviceEnergyDataStatistics activityDeviceEnergyDataStatistics)
    {
        type = 3;
        this.target = activityDeviceEnergyDataStatistics;
    }

}
