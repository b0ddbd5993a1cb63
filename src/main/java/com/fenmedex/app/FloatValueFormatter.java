/*
 * Chart value formatter showing each value with two decimals in the default locale, such as
 * 3.14159 as 3.14.
 */
package com.fenmedex.app;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

public class FloatValueFormatter extends ValueFormatter {
	
	public FloatValueFormatter(LineChartFragment2 chartFragment2) {
		
	}
	
	@Override
	public String getFormattedValue(float value) {
		return String.format(Locale.getDefault(), "%.2f", value);
	}
}
