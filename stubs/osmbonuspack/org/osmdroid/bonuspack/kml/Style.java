/*
 * Stand-in for osmbonuspack's Style (org.osmdroid.bonuspack.kml), which no registry here serves:
 * a KML style as the overlays use it: marker icon, line colour and width, polygon fill colour.
 */
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;

public class Style {

    /** Marker icon, or null for osmdroid's default marker. */
    public Bitmap mIcon;
    public int mLineColor;
    public float mLineWidth;
    public int mFillColor;

    public Style(Bitmap icon, int lineColor, float lineWidth, int fillColor) {
        mIcon = icon;
        mLineColor = lineColor;
        mLineWidth = lineWidth;
        mFillColor = fillColor;
    }
}
