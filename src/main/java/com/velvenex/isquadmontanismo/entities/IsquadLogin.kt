/*
 * Login data: a required user id, plus optional nombre, apellidos, urlFoto and tokenId.
 */
package com.velvenex.isquadmontanismo.entities

data class IsquadLogin(
    val id: String,
    val nombre: String?,
    val apellidos: String?,
    val urlFoto: String?,
    val tokenId: String?
)
