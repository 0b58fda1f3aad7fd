/*
 * Stand-in for osmbonuspack's KmlTrack (org.osmdroid.bonuspack.kml), which no registry here
 * serves: a KML gx:Track (its gx:coord points), shown as an osmdroid Polyline.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

public class KmlTrack extends KmlGeometry {

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        Polyline polyline = new Polyline(map);
        polyline.setPoints(mCoordinates);
        if (styler != null) {
            styler.onTrack(polyline, kmlPlacemark, this);
        } else {
            applyDefaultStyling(polyline, defaultStyle, kmlPlacemark, kmlDocument, map);
        }
        return polyline;
    }

    /** Line colour and width of the placemark's style (or the default style), and texts. */
    public void applyDefaultStyling(Polyline polyline, Style defaultStyle, KmlPlacemark kmlPlacemark,
                                    KmlDocument kmlDocument, MapView map) {
        if (polyline != null) {
            styleLine(polyline, styleOf(defaultStyle, kmlPlacemark, kmlDocument), kmlPlacemark);
        }
    }
}
