/*
 * Stand-in for MPAndroidChart's LineDataProvider (com.github.mikephil.charting.interfaces
 * .dataprovider), which no registry here serves: the chart handed to an IFillFormatter.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();
}
