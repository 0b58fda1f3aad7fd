/*
 * Stand-in for osmbonuspack's KmlPoint (org.osmdroid.bonuspack.kml), which no registry here
 * serves: a KML Point, shown as an osmdroid Marker.
 */
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class KmlPoint extends KmlGeometry {

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        if (mCoordinates.isEmpty()) {
            return null;
        }
        Marker marker = new Marker(map);
        marker.setPosition(mCoordinates.get(0));
        if (styler != null) {
            styler.onPoint(marker, kmlPlacemark, this);
        } else {
            applyDefaultStyling(marker, defaultStyle, kmlPlacemark, kmlDocument, map);
        }
        return marker;
    }

    /** The style's icon (the default style's when the placemark's own style has none), and texts. */
    public void applyDefaultStyling(Marker marker, Style defaultStyle, KmlPlacemark kmlPlacemark,
                                    KmlDocument kmlDocument, MapView map) {
        if (marker == null) {
            return;
        }
        Style style = styleOf(defaultStyle, kmlPlacemark, kmlDocument);
        Bitmap icon = style != null && style.mIcon != null ? style.mIcon
                : defaultStyle != null ? defaultStyle.mIcon : null;
        if (icon != null) {
            marker.setIcon(new BitmapDrawable(map != null ? map.getContext().getResources() : null, icon));
        }
        setTexts(marker, kmlPlacemark);
    }
}
