/*
 * Stand-in for MPAndroidChart's IRadarDataSet (com.github.mikephil.charting.interfaces.datasets),
 * which no registry here serves: a radar chart's data set as the stand-in RadarChart draws it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {

    boolean isDrawHighlightCircleEnabled();
}
