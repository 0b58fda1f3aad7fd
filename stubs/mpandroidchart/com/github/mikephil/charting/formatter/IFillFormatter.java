/*
 * Stand-in for MPAndroidChart's IFillFormatter (com.github.mikephil.charting.formatter), which no
 * registry here serves: the y value down to which a filled line's area is drawn.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {

    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
