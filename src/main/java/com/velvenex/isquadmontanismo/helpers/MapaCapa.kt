/*
 * Four enum constants, each bound to a fixed integer id from 1 to 4.
 */
package com.velvenex.isquadmontanismo.helpers

enum class MapaCapa(val id:Int) {
    ignTopografico(1),
    ignBase(2),
    ignRaster(3),
    openStreetMap(4)
}
