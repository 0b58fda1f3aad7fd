/*
 * Stand-in for osmbonuspack's KmlFeature (org.osmdroid.bonuspack.kml), which no registry here
 * serves: written from the app's callers (modules/rutas), on top of osmdroid. A KML feature with
 * its name, description, style id and extended data, and the Styler the app hands to buildOverlay.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

import java.util.HashMap;

public abstract class KmlFeature {

    /**
     * Called by buildOverlay for every overlay it makes: onPoint, onLineString, onPolygon and
     * onTrack for each geometry (in place of the default styling), onFeature for each feature.
     */
    public interface Styler {
        void onFeature(Overlay overlay, KmlFeature kmlFeature);

        void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint kmlPoint);

        void onLineString(Polyline polyline, KmlPlacemark kmlPlacemark, KmlLineString kmlLineString);

        void onPolygon(Polygon polygon, KmlPlacemark kmlPlacemark, KmlPolygon kmlPolygon);

        void onTrack(Polyline polyline, KmlPlacemark kmlPlacemark, KmlTrack kmlTrack);
    }

    public String mName;
    public String mDescription;
    /** Id of the feature's style in its document (a styleUrl without its '#'), or null. */
    public String mStyle;
    /** ExtendedData values by name (Data/value and SchemaData/SimpleData). */
    public HashMap<String, String> mExtendedData = new HashMap<>();

    public String getExtendedData(String name) {
        return mExtendedData.get(name);
    }

    /** The box around all the feature's coordinates, or null when it has none. */
    public abstract BoundingBox getBoundingBox();

    /** The osmdroid overlay that shows this feature on map, or null when there is nothing to show. */
    public abstract Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument);
}
