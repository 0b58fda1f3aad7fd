/*
 * Stand-in for osmbonuspack's KmlPlacemark (org.osmdroid.bonuspack.kml), which no registry here
 * serves: a KML Placemark and its geometry; its overlay is the geometry's.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

public class KmlPlacemark extends KmlFeature {

    public KmlGeometry mGeometry;

    @Override
    public BoundingBox getBoundingBox() {
        return mGeometry == null ? null : mGeometry.getBoundingBox();
    }

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument) {
        if (mGeometry == null) {
            return null;
        }
        Overlay overlay = mGeometry.buildOverlay(map, defaultStyle, styler, this, kmlDocument);
        if (overlay != null && styler != null) {
            styler.onFeature(overlay, this);
        }
        return overlay;
    }
}
