/*
 * A chart data source for bar rendering. It adds bar data and two drawing flags, bar shadow and
 * value above bar.
 */
package chart.provider;

import chartdata.BarData;

public interface BarChartProvider extends ChartDataProvider {

    BarData getBarData();

    boolean isDrawBarShadowEnabled();

    boolean isDrawValueAboveBar();
}
