/*
 * A team of a player from JSON; mainTeam is private and read through isMainTeam.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * A team the player plays in; the main one has mainTeam 1.
 */
data class PlayerTeam(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String,
    @SerializedName("id_campo") val stadiumIdentifier: String?,
    @SerializedName("principal") private var mainTeam: Int
) {
    /**
     * Only exactly 1 counts; 0, 2 or any other value is false.
     */
    val isMainTeam get() = mainTeam == 1

    /**
     * mainTeam is a constructor field, so this changes equals and hashCode.
     */
    fun setMainTeam(mainTeam: Int) {
        this.mainTeam = mainTeam
    }

    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()
}
