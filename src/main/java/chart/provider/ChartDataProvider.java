/*
 * Adds to the base source a transformer and inversion flag per y axis and the visible x range.
 * getData is redeclared with the narrower ChartData type.
 */
package chart.provider;

import chartcomponents.ChartYAxis;

import chartdata.ChartData;

import chartutils.Transformer;

public interface ChartDataProvider extends BaseChartProvider {

    Transformer getTransformer(ChartYAxis.AxisDependency axis);

    boolean isInverted(ChartYAxis.AxisDependency axis);

    float getLowestVisibleX();

    float getHighestVisibleX();

    ChartData getData();
}
