/*
 * Stand-in for MPAndroidChart's RadarDataSet (com.github.mikephil.charting.data), which no
 * registry here serves: one radar polygon's entries (one a corner) and options.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {

    private boolean mDrawHighlightCircle = false;

    /** Takes a list of any RadarEntry subclass, as the app passes one (its entries are copied). */
    public RadarDataSet(List<? extends RadarEntry> values, String label) {
        super(values == null ? null : new ArrayList<RadarEntry>(values), label);
    }

    @Override
    public boolean isDrawHighlightCircleEnabled() {
        return mDrawHighlightCircle;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        mDrawHighlightCircle = enabled;
    }
}
