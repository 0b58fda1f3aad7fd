package com.velvenex.isquadmontanismo.modules.rutas

import com.velvenex.isquadmontanismo.helpers.ConstantsHelper

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/**
 * The array is passed as the base URLs (through the server setting), with zoom levels 0–18 and
 * 256-pixel tiles.
 */
class IgnTileSource2(aBaseUrl: Array<String>) :
    OnlineTileSourceBase(
        "IGN",
        0,
        18,
        256,
        "",
        aBaseUrl.map { ConstantsHelper.serverUrl(it) }.toTypedArray()
    ) {
    /**
     * Maps zoom to TileMatrix, x to TileCol and y to TileRow in EPSG:3857. The empty ending adds
     * nothing.
     */
    override fun getTileURLString(pMapTileIndex: Long): String {
        return (baseUrl + "&TileMatrixSet=EPSG:3857"
                + "&TileMatrix="
                + MapTileIndex.getZoom(pMapTileIndex)
                + "&TileCol="
                + MapTileIndex.getX(pMapTileIndex)
                + "&TileRow="
                + MapTileIndex.getY(pMapTileIndex)
                + mImageFilenameEnding)
    }
}
