/*
 * A chart data source that also exposes line data.
 */
package chart.provider;

import app.chart.LineData;

public interface LineChartProvider extends ChartDataProvider {
    LineData getLineData();
}
