/*
 * Wraps one nullable url; null is kept as it came.
 */
package com.velvenex.isquadmontanismo.entities

data class Photo(
    val url: String?
)
