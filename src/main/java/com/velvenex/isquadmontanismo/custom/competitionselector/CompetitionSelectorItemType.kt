/*
 * Selector levels, with value numbering them 0 to 4 in declaration order.
 */
package com.velvenex.isquadmontanismo.custom.competitionselector

enum class CompetitionSelectorItemType(val value: Int) {
    SEASON(0),
    MODALITY(1),
    COMPETITION(2),
    PHASE(3),
    GROUP(4)
}
