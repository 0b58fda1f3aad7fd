/*
 * Stand-in for osmbonuspack's KmlMultiGeometry (org.osmdroid.bonuspack.kml), which no registry
 * here serves: a KML MultiGeometry (or gx:MultiTrack); its overlay is a FolderOverlay holding
 * the overlay of each of its geometries.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

public class KmlMultiGeometry extends KmlGeometry {

    public ArrayList<KmlGeometry> mItems = new ArrayList<>();

    @Override
    public BoundingBox getBoundingBox() {
        BoundingBox box = null;
        for (KmlGeometry item : mItems) {
            BoundingBox itemBox = item.getBoundingBox();
            if (itemBox != null) {
                box = box == null ? itemBox : box.concat(itemBox);
            }
        }
        return box;
    }

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        FolderOverlay folder = new FolderOverlay();
        for (KmlGeometry item : mItems) {
            Overlay overlay = item.buildOverlay(map, defaultStyle, styler, kmlPlacemark, kmlDocument);
            if (overlay != null) {
                folder.add(overlay);
            }
        }
        return folder;
    }
}
