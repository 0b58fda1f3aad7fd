/*
 * Stand-in for osmbonuspack's KmlFolder (org.osmdroid.bonuspack.kml), which no registry here
 * serves: a KML Document or Folder, holding its features in order; its overlay is a FolderOverlay.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

public class KmlFolder extends KmlFeature {

    public ArrayList<KmlFeature> mItems = new ArrayList<>();

    @Override
    public BoundingBox getBoundingBox() {
        BoundingBox box = null;
        for (KmlFeature item : mItems) {
            BoundingBox itemBox = item.getBoundingBox();
            if (itemBox != null) {
                box = box == null ? itemBox : box.concat(itemBox);
            }
        }
        return box;
    }

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument) {
        FolderOverlay folder = new FolderOverlay();
        folder.setName(mName);
        folder.setDescription(mDescription);
        for (KmlFeature item : mItems) {
            Overlay overlay = item.buildOverlay(map, defaultStyle, styler, kmlDocument);
            if (overlay != null) {
                folder.add(overlay);
            }
        }
        if (styler != null) {
            styler.onFeature(folder, this);
        }
        return folder;
    }
}
