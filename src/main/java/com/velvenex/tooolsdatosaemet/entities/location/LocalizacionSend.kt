/*
 * Collects Location points and serialises them into one text parameter for a request.
 */
package com.velvenex.tooolsdatosaemet.entities.location

import java.util.ArrayList

class LocalizacionSend {

    var locations: MutableList<Location> = ArrayList()

    /**
     * Joins each "lat,lng" pair with "|" and returns "" for an empty list; for example,
     * (40.4,-3.7) and (41.4,2.2) give "40.4,-3.7|41.4,2.2".
     */
    fun getStringLocation(): String{
        var locationFlag = true
        var stringlocation = ""
        for (location in locations) {
            if (locationFlag) {
                stringlocation += "${location.lat},${location.lng}"
                locationFlag = false
            } else {
                stringlocation += "|${location.lat},${location.lng}"
            }
        }
        return stringlocation
    }

}
