/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which no registry
 * here serves: a y axis (left or right of a LineChart, the radius of a RadarChart); its labels go
 * outside the chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxisLabelPosition getPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }
}
