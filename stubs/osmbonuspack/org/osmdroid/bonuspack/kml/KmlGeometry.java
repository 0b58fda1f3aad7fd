/*
 * Stand-in for osmbonuspack's KmlGeometry (org.osmdroid.bonuspack.kml), which no registry here
 * serves: the coordinates of a KML geometry (longitude, latitude and altitude as GeoPoints) and
 * what its subclasses share when they build and style their overlays.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayWithIW;
import org.osmdroid.views.overlay.PolyOverlayWithIW;

import java.util.ArrayList;

public abstract class KmlGeometry {

    public ArrayList<GeoPoint> mCoordinates = new ArrayList<>();

    public BoundingBox getBoundingBox() {
        return mCoordinates.isEmpty() ? null : BoundingBox.fromGeoPoints(mCoordinates);
    }

    public abstract Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                         KmlPlacemark kmlPlacemark, KmlDocument kmlDocument);

    /** The placemark's own style when the document holds it, else the default style (may be null). */
    static Style styleOf(Style defaultStyle, KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        if (kmlPlacemark != null && kmlPlacemark.mStyle != null && kmlDocument != null) {
            Style style = kmlDocument.getStyle(kmlPlacemark.mStyle);
            if (style != null) {
                return style;
            }
        }
        return defaultStyle;
    }

    /** Line colour and width from the style, and the placemark's name and description as texts. */
    static void styleLine(PolyOverlayWithIW overlay, Style style, KmlPlacemark kmlPlacemark) {
        if (style != null) {
            overlay.getOutlinePaint().setColor(style.mLineColor);
            overlay.getOutlinePaint().setStrokeWidth(style.mLineWidth);
        }
        setTexts(overlay, kmlPlacemark);
    }

    static void setTexts(OverlayWithIW overlay, KmlPlacemark kmlPlacemark) {
        if (kmlPlacemark != null) {
            overlay.setTitle(kmlPlacemark.mName);
            overlay.setSnippet(kmlPlacemark.mDescription);
            overlay.setRelatedObject(kmlPlacemark);
        }
    }
}
