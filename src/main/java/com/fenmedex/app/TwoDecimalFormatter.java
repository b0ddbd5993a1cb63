package com.fenmedex.app;

import java.util.Locale;

public class TwoDecimalFormatter extends y3.d_2 {
    public TwoDecimalFormatter(DeviceChartFragment deviceChartFragment) {
    }

    @Override
    public String b(float val) {
        // Uses the device locale, so 1.5 may show as "1,50".
        return String.format(Locale.getDefault(), "%.2f", Float.valueOf(val));
    }
}
