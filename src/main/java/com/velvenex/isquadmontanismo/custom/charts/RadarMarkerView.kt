/*
 * Chart marker that labels the highlighted radar point and floats centred above it.
 */
package com.velvenex.isquadmontanismo.custom.charts

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.velvenex.isquadmontanismo.R

class RadarMarkerView(context: Context, layoutResource: Int) :
    MarkerView(context, layoutResource) {

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        (e as? RadarValueEntry)?.let {
            findViewById<TextView>(R.id.radarMarkerTextView).text = it.markerValue.toString()
        } ?: run { findViewById<TextView>(R.id.radarMarkerTextView).text = e?.x?.run { "%d".format(toInt()) } ?: "-" }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // A 100x40 marker gets offset (-50, -50), so it sits centred with a 10 px gap above the
        // point.
        return MPPointF((-(width / 2)).toFloat(), (-height - 10).toFloat())
    }
}
