/*
 * Compile-time companion constants giving the AEMET open data base address and API key.
 */
package com.velvenex.tooolsdatosaemet.helpers

class AemetConstantsHelper {

    companion object {

        const val aemetBaseUrl = "https://opendata.aemet.es/opendata/"

        const val aemetApiKey = "YOUR_AEMET_API_KEY"

    }

}
