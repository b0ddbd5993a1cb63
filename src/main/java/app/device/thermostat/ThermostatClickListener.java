/*
 * Routes clicks for several unrelated screens through one listener. Each constructor records which
 * screen it was built for as a mode number and keeps that screen as an untyped target, and onClick
 * casts the target back by mode. The handlers collapse an expanded bottom sheet on three
 * thermostat models, flip enrolment on the sub-device search screen, and open the search,
 * new-device and cancel-account screens. They also show a start and end year picker for the year
 * chart, and start adding a schedule group on the decimal config list after checking its group and
 * weekday limits.
 */
package app.device.thermostat;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenmedex.app.ActivityAppConfigNewDevice;
import com.fenmedex.app.DialogClickListener3;
import com.fenmedex.app.activity.SimpleContainerActivity;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Search;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631SubdevGuide;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalList;
import com.fenmedex.uehome.R;

import app.binding2.DualPickerBinding;
import app.dialog.SnackbarHelper;
import app.device.CancelAccountDescriptionFragment;
import app.device.CancelAccountFragment;
import app.device.DeviceCenterFragment;
import app.device.YearBarChartFragment2;

/**
 * Mode and target are always set by the same constructor, so each cast in onClick matches its
 * mode. The numbers do not follow constructor order, and mode 8 has no case label of its own.
 */
public final class ThermostatClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ThermostatClickListener(ActivityDeviceThermostatKD05P0631 thermostat) {
        this.mode = 0;
        this.target = thermostat;
    }

    public ThermostatClickListener(ActivityDeviceThermostatKD05P0631Search search) {
        this.mode = 1;
        this.target = search;
    }

    public ThermostatClickListener(ActivityDeviceThermostatKD05P0631SubdevGuide subdevGuide) {
        this.mode = 2;
        this.target = subdevGuide;
    }

    public ThermostatClickListener(ActivityDeviceThermostatKD05P6032 thermostat) {
        this.mode = 3;
        this.target = thermostat;
    }

    public ThermostatClickListener(ActivityDeviceThermostatKD05P6036 thermostat) {
        this.mode = 4;
        this.target = thermostat;
    }

    /**
     * Mode 8 is served by the default branch of onClick.
     */
    public ThermostatClickListener(ActivityDeviceSmartConfigDecimalList configList) {
        this.mode = 8;
        this.target = configList;
    }

    public ThermostatClickListener(DeviceCenterFragment deviceCenter) {
        this.mode = 5;
        this.target = deviceCenter;
    }

    public ThermostatClickListener(YearBarChartFragment2 yearChart) {
        this.mode = 7;
        this.target = yearChart;
    }

    public ThermostatClickListener(CancelAccountDescriptionFragment cancelFragment) {
        this.mode = 6;
        this.target = cancelFragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityDeviceSmartConfigDecimalList configList;
        CancelAccountDescriptionFragment cancelFragment;
        DeviceCenterFragment deviceCenter;
        YearBarChartFragment2 yearChart;
        ActivityDeviceThermostatKD05P6036 thermostat6036;
        ActivityDeviceThermostatKD05P6032 thermostat6032;
        ActivityDeviceThermostatKD05P0631SubdevGuide subdevGuide;
        ActivityDeviceThermostatKD05P0631Search search;
        ActivityDeviceThermostatKD05P0631 thermostat;
        boolean enrolling;
        switch (this.mode) {
            case 0:
                thermostat = (ActivityDeviceThermostatKD05P0631) this.target;
                // Collapse the bottom sheet when it is expanded
                if (BottomSheetBehavior.from(thermostat.binding.bottomSheet).getState() == 3) {
                    // The behavior is looked up again to set state 4, collapsed. A sheet in any
                    // other state is left untouched, so this click never expands it.
                    BottomSheetBehavior.from(((ActivityDeviceThermostatKD05P0631) this.target).binding.bottomSheet).setState(4);
                    break;
                }
                break;
            case 1:
                search = (ActivityDeviceThermostatKD05P0631Search) this.target;
                // The enrolling value is unboxed, so it must hold a Boolean rather than null; the
                // search screen is told the opposite.
                enrolling = (Boolean) ((ActivityDeviceThermostatKD05P0631Search) this.target).enrolling.getValue();
                search.setEnrolling(true ^ enrolling);
                break;
            case 2:
                subdevGuide = (ActivityDeviceThermostatKD05P0631SubdevGuide) this.target;
                // The search screen is opened for the same device the guide screen holds.
                Intent searchIntent = new Intent(subdevGuide, ActivityDeviceThermostatKD05P0631Search.class);
                searchIntent.putExtra("device", subdevGuide.device);
                subdevGuide.startActivity(searchIntent);
                break;
            case 3:
                thermostat6032 = (ActivityDeviceThermostatKD05P6032) this.target;
                if (BottomSheetBehavior.from(thermostat6032.binding.bottomSheet).getState() == 3) {
                    BottomSheetBehavior.from(((ActivityDeviceThermostatKD05P6032) this.target).binding.bottomSheet).setState(4);
                    break;
                }
                break;
            case 4:
                thermostat6036 = (ActivityDeviceThermostatKD05P6036) this.target;
                if (BottomSheetBehavior.from(thermostat6036.binding.bottomSheet).getState() == 3) {
                    BottomSheetBehavior.from(((ActivityDeviceThermostatKD05P6036) this.target).binding.bottomSheet).setState(4);
                    break;
                }
                break;
            case 5:
                deviceCenter = (DeviceCenterFragment) this.target;
                // The intent is built from the fragment's context, since the fragment is not
                // itself a Context.
                Intent configIntent = new Intent(deviceCenter.requireContext(), ActivityAppConfigNewDevice.class);
                deviceCenter.startActivity(configIntent);
                break;
            case 6:
                cancelFragment = (CancelAccountDescriptionFragment) this.target;
                // The container screen hosts the cancel-account fragment with no arguments and the
                // input-code title.
                Intent cancelIntent = SimpleContainerActivity.createIntent(cancelFragment.requireContext(), CancelAccountFragment.class, null, R.string.title_input_code);
                cancelFragment.startActivity(cancelIntent);
                break;
            case 7:
                yearChart = (YearBarChartFragment2) this.target;
                // Both pickers get the range endYear minus 10 to endYear, eleven choices. Start
                // begins at the low end and end at endYear, so the initial selection spans the
                // whole range.
                DualPickerBinding pickerBinding = DualPickerBinding.inflate(LayoutInflater.from(yearChart.getActivity()));
                // The first picker starts ten years back, the second at the end year
                ((NumberPicker) pickerBinding.startPicker).setMinValue(((YearBarChartFragment2) this.target).endYear - 10);
                ((NumberPicker) pickerBinding.startPicker).setMaxValue(((YearBarChartFragment2) this.target).endYear);
                ((NumberPicker) pickerBinding.startPicker).setValue(((YearBarChartFragment2) this.target).endYear - 10);
                ((NumberPicker) pickerBinding.endPicker).setMinValue(((YearBarChartFragment2) this.target).endYear - 10);
                ((NumberPicker) pickerBinding.endPicker).setMaxValue(((YearBarChartFragment2) this.target).endYear);
                ((NumberPicker) pickerBinding.endPicker).setValue(((YearBarChartFragment2) this.target).endYear);
                // Cancel has no listener and only closes the dialog. OK passes the fragment and
                // the picker binding on to DialogClickListener3.
                AlertDialog.Builder builder = (new AlertDialog.Builder(((YearBarChartFragment2) this.target).requireContext())).setTitle(((YearBarChartFragment2) this.target).getString(R.string.button_select_year)).setView(pickerBinding.getRoot()).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, new DialogClickListener3((YearBarChartFragment2) this.target, pickerBinding));
                builder.create().show();
                break;
            default:
                configList = (ActivityDeviceSmartConfigDecimalList) this.target;
                // A list that already holds seven or more groups is refused with a snackbar before
                // the weekday check runs.
                if (configList.adapter.getData().size() >= 7) {
                    SnackbarHelper.showInActivity((ActivityDeviceSmartConfigDecimalList) this.target, ((ActivityDeviceSmartConfigDecimalList) this.target).getString(R.string.msg_smart_set_group_limit));
                    break;
                } else {
                    // The combined value is masked with 127, the low seven bits. Only when all
                    // seven bits are set is the add refused; otherwise the full value is passed on
                    // as all_weeks.
                    int weekBits = ((ActivityDeviceSmartConfigDecimalList) this.target).combineWeekBits();
                    // All seven days are already configured
                    if ((weekBits & 127) == 127) {
                        SnackbarHelper.showInActivity((ActivityDeviceSmartConfigDecimalList) this.target, ((ActivityDeviceSmartConfigDecimalList) this.target).getString(R.string.text_no_day_to_config));
                        break;
                    }

                    // The detail screen is started through resultLauncherFirst, so its result
                    // returns to this list.
                    Intent detailIntent = new Intent();
                    detailIntent.setClass((ActivityDeviceSmartConfigDecimalList) this.target, ActivityDeviceSmartConfigDecimalDetail.class);
                    detailIntent.putExtra("device", ((ActivityDeviceSmartConfigDecimalList) this.target).device);
                    detailIntent.putExtra("tempLimit", ((ActivityDeviceSmartConfigDecimalList) this.target).tempLimit);
                    detailIntent.putExtra("all_weeks", weekBits);
                    // group_id is the current group count. For example, a list holding 3 groups
                    // opens the detail for group 3, the next zero-based index.
                    detailIntent.putExtra("group_id", configList.adapter.getData().size());
                    // The limit is forwarded from this list's own intent and is 8 when its caller
                    // did not supply it.
                    detailIntent.putExtra("time_config_max_count", ((ActivityDeviceSmartConfigDecimalList) this.target).getIntent().getIntExtra("time_config_max_count", 8));
                    ((ActivityDeviceSmartConfigDecimalList) this.target).resultLauncherFirst.launch(detailIntent, null);
                }
        }

    }
}
