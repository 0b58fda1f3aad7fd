/*
 * Orders matches by matchDate() using compareValues, which places a null date before any non-null
 * date and compares two nulls as equal.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import com.velvenex.isquadmontanismo.entities.Match

import java.util.Comparator

import kotlin.comparisons.compareValues

class MatchDateComparator : Comparator<Match> {
    override fun compare(o1: Match, o2: Match): Int {
        return compareValues(o1.matchDate(), o2.matchDate())
    }
}
