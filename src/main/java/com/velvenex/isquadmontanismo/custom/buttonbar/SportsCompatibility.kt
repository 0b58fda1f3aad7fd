/*
 * Which sport a bar button belongs to; All means every sport.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

enum class SportsCompatibility {
    All,
    Football,
    Handball,
    montanismo;
}
