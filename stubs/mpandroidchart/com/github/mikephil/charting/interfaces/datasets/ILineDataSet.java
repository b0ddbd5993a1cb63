package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * a data set drawn as a line.
 */
public interface ILineDataSet extends IDataSet<Entry> {
    int getCircleColor();

    boolean isDrawCirclesEnabled();

    LineDataSet.Mode getMode();
}
