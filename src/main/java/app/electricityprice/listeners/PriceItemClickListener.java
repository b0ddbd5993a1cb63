/*
 * Routes taps and long presses on the two period lists of the price config screen to the activity,
 * passing which list was touched and which tariff type is chosen. The type comes from the radio
 * group beside the list: valley gives 1, flat 2 and peak 3, the same codes PriceConfigHandler uses
 * when sorting loaded periods. With no radio button checked, nothing is called. The second list
 * reacts only while the date range is not the whole year.
 */
package app.electricityprice.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmedex.app.activity.ActivityElectricityPriceConfig;
import com.fenmedex.uehome.R;

public final class PriceItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Tap handling treats 0 as the main list and any other value as the second list. Long-press
     * handling treats 1 as the main list and any other value as the second list.
     */
    public final int kind;
    public final ActivityElectricityPriceConfig activity;

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.kind) {
            case 0:
                ActivityElectricityPriceConfig activityElectricityPriceConfig = this.activity;
                // The first argument 0 marks the main list, and position is the adapter row that
                // was tapped.
                int checkedRadioButtonId = activityElectricityPriceConfig.binding.radioGroupType.getCheckedRadioButtonId();
                if (checkedRadioButtonId != R.id.radioButtonFlat) {
                    if (checkedRadioButtonId != R.id.radioButtonPeak) {
                        if (checkedRadioButtonId == R.id.radioButtonValley) {
                            activityElectricityPriceConfig.onPeriodClick(0, 1, position);
                            return;
                        }
                        return;
                    }
                    activityElectricityPriceConfig.onPeriodClick(0, 3, position);
                    return;
                }
                activityElectricityPriceConfig.onPeriodClick(0, 2, position);
                return;
            default:
                ActivityElectricityPriceConfig activityElectricityPriceConfig2 = this.activity;
                // With the whole year selected, the second set is unused, so taps on its list are
                // ignored.
                if (!activityElectricityPriceConfig2.wholeYear) {
                    int checkedRadioButtonId2 = activityElectricityPriceConfig2.binding.radioGroupTypeOther.getCheckedRadioButtonId();
                    if (checkedRadioButtonId2 != R.id.radioButtonFlatOther) {
                        if (checkedRadioButtonId2 != R.id.radioButtonPeakOther) {
                            if (checkedRadioButtonId2 == R.id.radioButtonValleyOther) {
                                activityElectricityPriceConfig2.onPeriodClick(1, 1, position);
                                return;
                            }
                            return;
                        }
                        activityElectricityPriceConfig2.onPeriodClick(1, 3, position);
                        return;
                    }
                    activityElectricityPriceConfig2.onPeriodClick(1, 2, position);
                    return;
                }
                return;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Here kind 1 selects the main list, whereas taps use kind 0 for it. An instance built
        // with kind 0 therefore sends its long presses down the second-list branch.
        switch (this.kind) {
            case 1:
                ActivityElectricityPriceConfig activityElectricityPriceConfig = this.activity;
                int checkedRadioButtonId = activityElectricityPriceConfig.binding.radioGroupType.getCheckedRadioButtonId();
                if (checkedRadioButtonId != R.id.radioButtonFlat) {
                    if (checkedRadioButtonId != R.id.radioButtonPeak) {
                        if (checkedRadioButtonId == R.id.radioButtonValley) {
                            activityElectricityPriceConfig.onPeriodLongClick(0, 1, position);
                        }
                    } else {
                        activityElectricityPriceConfig.onPeriodLongClick(0, 3, position);
                    }
                } else {
                    activityElectricityPriceConfig.onPeriodLongClick(0, 2, position);
                }
                // Returning true consumes the long press, so Android delivers no tap on release.
                return true;
            default:
                ActivityElectricityPriceConfig activityElectricityPriceConfig2 = this.activity;
                // Same whole-year guard as for taps; the press is still consumed when it is
                // ignored.
                if (!activityElectricityPriceConfig2.wholeYear) {
                    int checkedRadioButtonId2 = activityElectricityPriceConfig2.binding.radioGroupTypeOther.getCheckedRadioButtonId();
                    if (checkedRadioButtonId2 != R.id.radioButtonFlatOther) {
                        if (checkedRadioButtonId2 != R.id.radioButtonPeakOther) {
                            if (checkedRadioButtonId2 == R.id.radioButtonValleyOther) {
                                activityElectricityPriceConfig2.onPeriodLongClick(1, 1, position);
                            }
                        } else {
                            activityElectricityPriceConfig2.onPeriodLongClick(1, 3, position);
                        }
                    } else {
                        activityElectricityPriceConfig2.onPeriodLongClick(1, 2, position);
                    }
                }
                return true;
        }
    }

    /**
     * Stores the kind and the screen; the single default branch means every kind takes the same
     * path.
     */
    public PriceItemClickListener(ActivityElectricityPriceConfig activityElectricityPriceConfig, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.activity = activityElectricityPriceConfig;
                return;
        }
    }
}
