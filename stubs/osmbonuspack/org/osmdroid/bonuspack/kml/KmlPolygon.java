/*
 * Stand-in for osmbonuspack's KmlPolygon (org.osmdroid.bonuspack.kml), which no registry here
 * serves: a KML Polygon (outer boundary in mCoordinates, inner boundaries as holes), shown as an
 * osmdroid Polygon.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;

import java.util.ArrayList;

public class KmlPolygon extends KmlGeometry {

    public ArrayList<ArrayList<GeoPoint>> mHoles = new ArrayList<>();

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        Polygon polygon = new Polygon(map);
        polygon.setPoints(mCoordinates);
        polygon.setHoles(mHoles);
        if (styler != null) {
            styler.onPolygon(polygon, kmlPlacemark, this);
        } else {
            applyDefaultStyling(polygon, defaultStyle, kmlPlacemark, kmlDocument, map);
        }
        return polygon;
    }

    /** Fill colour, outline colour and width of the placemark's style (or the default), and texts. */
    public void applyDefaultStyling(Polygon polygon, Style defaultStyle, KmlPlacemark kmlPlacemark,
                                    KmlDocument kmlDocument, MapView map) {
        if (polygon == null) {
            return;
        }
        Style style = styleOf(defaultStyle, kmlPlacemark, kmlDocument);
        if (style != null) {
            polygon.getFillPaint().setColor(style.mFillColor);
        }
        styleLine(polygon, style, kmlPlacemark);
    }
}
