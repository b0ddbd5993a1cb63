/*
 * Switches the price entry form when a price-type radio button is checked. Mode 0 serves the main
 * group, and any other mode serves the other-period group. Peak and valley each show their own
 * price field, point the group's slot adapter at their slot list and show the slot area, while
 * flat shows only its price field and hides the slot area. Only one price field of a group is
 * visible at a time, yet all three keep their text, so the save handler reads values entered under
 * any type.
 */
package app.electricityprice.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.fenmedex.app.activity.ActivityElectricityPriceConfig;
import com.fenmedex.uehome.R;

public final class PriceTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final int mode;
    private final ActivityElectricityPriceConfig activity;

    public PriceTypeCheckedListener(ActivityElectricityPriceConfig activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0:
                ActivityElectricityPriceConfig activity = this.activity;
                switch (checkedId) {
                    case R.id.radioButtonPeak:
                        // The adapter is given the activity's list itself, the same list the slot
                        // confirm and delete listeners change.
                        activity.timeAdapter.setNewData(activity.peakTimes);

                        activity.binding.editPeakPrice.setVisibility(View.VISIBLE);
                        activity.binding.editValleyPrice.setVisibility(View.GONE);

                        activity.binding.editFlatPrice.setVisibility(View.GONE);

                        activity.binding.peakTimeConfig.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioButtonFlat:
                        // Flat leaves the adapter on whatever list it last showed, because its
                        // slot area is hidden anyway.
                        activity.binding.editPeakPrice.setVisibility(View.GONE);
                        activity.binding.editValleyPrice.setVisibility(View.GONE);

                        activity.binding.editFlatPrice.setVisibility(View.VISIBLE);

                        activity.binding.peakTimeConfig.setVisibility(View.GONE);
                        break;
                    case R.id.radioButtonValley:
                        activity.timeAdapter.setNewData(activity.valleyTimes);

                        activity.binding.editPeakPrice.setVisibility(View.GONE);
                        activity.binding.editValleyPrice.setVisibility(View.VISIBLE);

                        activity.binding.editFlatPrice.setVisibility(View.GONE);

                        activity.binding.peakTimeConfig.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // Any mode other than 0 drives the other-period fields, specialTimeConfig and
            // otherTimeAdapter, mirroring the cases above.
            default:
                activity = this.activity;
                switch (checkedId) {
                    case R.id.radioButtonPeakOther:
                        activity.otherTimeAdapter.setNewData(activity.otherPeakTimes);

                        activity.binding.editPeakPriceOther.setVisibility(View.VISIBLE);
                        activity.binding.editValleyPriceOther.setVisibility(View.GONE);

                        activity.binding.editFlatPriceOther.setVisibility(View.GONE);

                        activity.binding.specialTimeConfig.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioButtonFlatOther:
                        activity.binding.editPeakPriceOther.setVisibility(View.GONE);
                        activity.binding.editValleyPriceOther.setVisibility(View.GONE);

                        activity.binding.editFlatPriceOther.setVisibility(View.VISIBLE);

                        activity.binding.specialTimeConfig.setVisibility(View.GONE);
                        break;
                    case R.id.radioButtonValleyOther:
                        activity.otherTimeAdapter.setNewData(activity.otherValleyTimes);

                        activity.binding.editPeakPriceOther.setVisibility(View.GONE);
                        activity.binding.editValleyPriceOther.setVisibility(View.VISIBLE);

                        activity.binding.editFlatPriceOther.setVisibility(View.GONE);

                        activity.binding.specialTimeConfig.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }
}
