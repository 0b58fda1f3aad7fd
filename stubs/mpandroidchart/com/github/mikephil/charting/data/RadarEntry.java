/*
 * Stand-in for MPAndroidChart's RadarEntry (com.github.mikephil.charting.data), which no registry
 * here serves: one radar corner's value (held as y; the corner is the entry's index in its set).
 */
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value, Object data) {
        super(0f, value, data);
    }
}
