/*
 * Compile-time companion constant with the base address used for location requests.
 */
package com.velvenex.tooolsdatosaemet.helpers

class LocalizacionConstantsHelper {

    companion object {

        const val localizacionBaseUrl = "https://api.opentopodata.org/v1/"

    }

}
