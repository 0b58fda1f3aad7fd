/*
 * Radar entry that carries a separate integer for the marker label, default 0.
 */
package com.velvenex.isquadmontanismo.custom.charts

import com.github.mikephil.charting.data.RadarEntry

class RadarValueEntry(value: Float, data: Any?) : RadarEntry(value, data) {
    constructor(value: Float) : this(value, null)

    var markerValue = 0
}
