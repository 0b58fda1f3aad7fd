/*
 * Carries the towns answer; isOK needs status "ok" and a non-null list.
 */
package com.velvenex.isquadmontanismo.entities.localidades

data class Localidades(
    val status: String,
    val error: String?,
    val localidades: ArrayList<Localidad>?
) {
    fun isOK() = status.lowercase() == "ok" && localidades != null
}
