/*
 * Styles the KML features of a loaded route as osmdroid overlays. Line strings get a fixed red
 * colour and a width from their point count, and points with a maxspeed extended value are
 * switched to the maxspeed style. Polygons, points and tracks then get the library's default
 * styling from the shared default style, the KML document and the fragment's map view.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.content.res.Resources

import com.velvenex.isquadmontanismo.R

import kotlin.jvm.internal.Ref

import org.osmdroid.bonuspack.kml.KmlDocument
import org.osmdroid.bonuspack.kml.KmlFeature
import org.osmdroid.bonuspack.kml.KmlLineString
import org.osmdroid.bonuspack.kml.KmlPlacemark
import org.osmdroid.bonuspack.kml.KmlPoint
import org.osmdroid.bonuspack.kml.KmlPolygon
import org.osmdroid.bonuspack.kml.KmlTrack
import org.osmdroid.bonuspack.kml.Style
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline

/**
 * The default style is held by reference and read at each call, so a value assigned after
 * construction is still used.
 */
class RutaStyler(private val defaultStyle: Ref.ObjectRef<Style?>,
                 private val kmlDocument: KmlDocument?,
                 private val fragment: RutasFragment,
                 private val resources: Resources) : KmlFeature.Styler {
    override fun onPolygon(polygon: Polygon, kmlPlacemark: KmlPlacemark?, kmlPolygon: KmlPolygon?) {
        kmlPolygon?.applyDefaultStyling(polygon,
            defaultStyle.element,
            kmlPlacemark,
            kmlDocument,
            fragment.view?.findViewById<MapView>(R.id.mapView))
    }

    override fun onLineString(polyline: Polyline?, kmlPlacemark: KmlPlacemark?,
                              kmlLineString: KmlLineString?) {
        polyline?.color = resources.getColor(R.color.md_red_700)
        // Width is the coordinate count divided by 200, never below 18: 5000 points give 25, while
        // 1000 points give 5, which is raised to 18.
        polyline?.width = (kmlLineString?.mCoordinates?.size!! / 200f).coerceAtLeast(18f)
    }

    override fun onPoint(marker: Marker?, kmlPlacemark: KmlPlacemark?, kmlPoint: KmlPoint?) {
        if (kmlPlacemark?.getExtendedData("maxspeed") != null) {
            kmlPlacemark.mStyle = "maxspeed"
        }
        kmlPoint?.applyDefaultStyling(marker,
            defaultStyle.element,
            kmlPlacemark,
            kmlDocument,
            fragment.view?.findViewById<MapView>(R.id.mapView))
    }

    override fun onTrack(polyline: Polyline?, kmlPlacemark: KmlPlacemark?, kmlTrack: KmlTrack?) {
        kmlTrack?.applyDefaultStyling(polyline,
            defaultStyle.element,
            kmlPlacemark,
            kmlDocument,
            fragment.view?.findViewById<MapView>(R.id.mapView))
    }

    /**
     * Other features are left unchanged.
     */
    override fun onFeature(overlay: Overlay, kmlFeature: KmlFeature) {
    }
}
