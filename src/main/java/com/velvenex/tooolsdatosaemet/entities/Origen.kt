/*
 * Groups six required text fields, from productor to notaLegal, as one value.
 */
package com.velvenex.tooolsdatosaemet.entities

data class Origen (
        val productor: String,
        val web: String,
        val enlace: String,
        val language: String,
        val copyright: String,
        val notaLegal: String
)
