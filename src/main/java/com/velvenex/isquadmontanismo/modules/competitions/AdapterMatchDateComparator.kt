/*
 * Orders matches by matchDate() ascending; compareValues puts matches with a null date first.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import com.velvenex.isquadmontanismo.entities.Match

import kotlin.comparisons.compareValues

internal class AdapterMatchDateComparator : Comparator<Match> {
    override fun compare(o1: Match, o2: Match): Int {
        return compareValues(o1.matchDate(), o2.matchDate())
    }
}
