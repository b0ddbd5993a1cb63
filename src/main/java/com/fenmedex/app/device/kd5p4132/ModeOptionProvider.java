/*
 * Builds the option lists a timer editor offers for one device entry, choosing them from the
 * integer t_mode that is read once from the entry's extra JSON at construction. fanOptions and
 * modeOptions branch on that stored mode. swingOptions offers no list at all, and tempOptions only
 * counts through a range.
 */
package com.fenmedex.app.device.kd5p4132;

import android.content.Context;

import presenter.DevicePresenter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fenmedex.app.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.choose.DeviceEntry;

import app.timer.detail.ModeSelectListener;
import app.timer.detail.FanOption;
import app.timer.detail.TimerModeOption;

public class ModeOptionProvider extends DevicePresenter {
    /**
     * Selects both the fan-speed family in fanOptions and the mode list in modeOptions. It stays 0
     * when the entry's JSON has no t_mode key.
     */
    public int mode = 0;

    public ModeOptionProvider(DeviceEntry deviceEntry) {
        super(deviceEntry);
        try {
            // A missing t_mode key yields 0 through asInt's default. Malformed JSON is rethrown
            // unchecked, so the provider cannot be built at all.
            mode = JsonUtils.parseJson(deviceEntry.extra).path("t_mode").asInt(0);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Optional<List<FanOption>> fanOptions(Context context, TimerModeOption timerModeOption) {

        // Floor-heat and ground-cooling timer modes get a present but empty list, unlike
        // swingOptions, which returns Optional.empty().
        if (timerModeOption != null && (timerModeOption.value == ActivityKD5P4132.AcMode.GROUND_COOLING.code
                || timerModeOption.value == ActivityKD5P4132.AcMode.FLOOR_HEAT.code)) {
            return Optional.of(new ArrayList<>());
        }
        // Modes 2, 3 and 5 use the supported DC fan speeds. Every other mode, including the
        // default 0, uses the supported AC speeds.
        if (mode == 2 || mode == 3 || mode == 5) {
            return Optional.of(Arrays.stream(ActivityKD5P4132.DcFanSpeed.values()).filter(ActivityKD5P4132.DcFanSpeed::isSupport).map(ActivityKD5P4132.DcFanSpeed::toFanOption).collect(Collectors.toList()));
        } else {
            return Optional.of(Arrays.stream(ActivityKD5P4132.AcFanSpeed.values()).filter(ActivityKD5P4132.AcFanSpeed::isSupport).map(ActivityKD5P4132.AcFanSpeed::toFanOption).collect(Collectors.toList()));
        }
    }

    @Override
    public Optional<List<TimerModeOption>> modeOptions(Context context) {
        // Modes 1 and 3 give the same list as the final fallback: every AC mode whose isSupport
        // passes.
        if (mode == 1 || mode == 3) {
            return Optional.of(Arrays.stream(ActivityKD5P4132.AcMode.values()).filter(ActivityKD5P4132.AcMode::isSupport).map(ActivityKD5P4132.AcMode::toTimerModeOption).collect(Collectors.toList()));
        }

        if (mode == 4 || mode == 5) {
            // These fixed lists bypass the isSupport filter, so their entries appear whatever
            // isSupport returns.
            return Optional.of(Stream.of(ActivityKD5P4132.AcMode.AC_HEAT, ActivityKD5P4132.AcMode.AC_COOL, ActivityKD5P4132.AcMode.AC_AERATION).map(ActivityKD5P4132.AcMode::toTimerModeOption).collect(Collectors.toList()));
        } else if (mode == 6) {
            return Optional.of(Stream.of(ActivityKD5P4132.AcMode.FLOOR_HEAT, ActivityKD5P4132.AcMode.GROUND_COOLING).map(ActivityKD5P4132.AcMode::toTimerModeOption).collect(Collectors.toList()));
        } else if (mode == 7) {
            return Optional.of(Stream.of(ActivityKD5P4132.AcMode.FLOOR_HEAT).map(ActivityKD5P4132.AcMode::toTimerModeOption).collect(Collectors.toList()));
        }
        // Reached for modes 0 and 2 and for any value not handled above.
        return Optional.of(Arrays.stream(ActivityKD5P4132.AcMode.values()).filter(ActivityKD5P4132.AcMode::isSupport).map(ActivityKD5P4132.AcMode::toTimerModeOption).collect(Collectors.toList()));
    }

    @Override
    public Optional<List<ModeSelectListener>> swingOptions(Context context, TimerModeOption timerModeOption) {
        return Optional.empty();
    }

    @Override
    public Optional<List<String>> tempOptions(TimerModeOption timerModeOption, int from, int to) {
        List<String> list = new ArrayList<>();
        // Both ends are included: from 16 to 18 gives "16", "17", "18". When from is greater than
        // to, the list is empty. The timer mode argument is not used.
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return Optional.of(list);
    }
}
