/*
 * Describes a video entry by its id, title and picture address.
 */
package com.velvenex.isquadmontanismo.entities

data class Video(
    val id: String,
    val titulo: String?,
    val urlImagen: String?
)
