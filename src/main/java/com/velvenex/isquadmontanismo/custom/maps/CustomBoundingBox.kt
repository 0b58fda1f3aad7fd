package com.velvenex.isquadmontanismo.custom.maps

/**
 * An area in the coordinate reference system crs: its lower corner (lowerCorner1, lowerCorner2)
 * and upper corner (upperCorner1, upperCorner2), each in the axis order and units of that system.
 */
class CustomBoundingBox(
    val crs: String,
    val lowerCorner1: Double,
    val lowerCorner2: Double,
    val upperCorner1: Double,
    val upperCorner2: Double
)
