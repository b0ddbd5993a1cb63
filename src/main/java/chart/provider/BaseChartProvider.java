/*
 * The minimal chart source: data, the y range, and limits on highlight distance and visible count.
 */
package chart.provider;

import app.chart.ChartDataBase;

public interface BaseChartProvider {
    ChartDataBase getData();

    float getYChartMin();
    float getYChartMax();

    float getMaxHighlightDistance();
    int getMaxVisibleCount();
}
