/*
 * Maps weather codes to drawable icons: each constant pairs a drawable resource id with a
 * comma-separated list of the codes it covers.
 */
package com.velvenex.tooolsdatosaemet.helpers

import com.velvenex.tooolsdatosaemet.R

/**
 * No code appears under two constants. The entries are separated by commas with no spaces, so any
 * lookup must split the list and compare whole entries, because a plain substring search for "4"
 * would match "43". Both properties are var, so they can be changed at runtime.
 */
enum class IconosTiempo(var id:Int, var valores:String) {
    despejado(R.drawable.ic_despejado, "11,11n,12,12n"),
    pocoNuboso(R.drawable.ic_poco_nuboso, "13,13n,14,14n,17,17n"),
    nuboso(R.drawable.ic_nuboso, "15,16"),
    cubiertoConLluvia(R.drawable.ic_cubierto_lluvia, "43,43n,44,44n,23,23n"),
    nubosoConLluvia(R.drawable.ic_nuboso_lluvia, "45,46"),
    nubosoConMuchaLluvia(R.drawable.ic_nuboso_mucha_lluvia, "24,24n,25,26"),
    nieveConSol(R.drawable.ic_nieve_sol, "71,71n,72,72n,33,33n"),
    nieve(R.drawable.ic_nieve, "73,74,34,34n,35,35n"),
    tormentaConSol(R.drawable.ic_tormenta_sol, "51,51n"),
    tormentaLluviaYSol(R.drawable.ic_tormenta_lluvia_sol, "61,61n"),
    tormentaYLluvia(R.drawable.ic_tormenta_lluvia, "62,62n,63"),
    tormenta(R.drawable.ic_tormenta, "52,52n,53,54,64"),
    niebla(R.drawable.ic_niebla, "81,82,83");
}
