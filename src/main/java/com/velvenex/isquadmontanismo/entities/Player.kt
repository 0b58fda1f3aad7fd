/*
 * Models a lineup entry parsed from server JSON whose flags arrive as "1"-style strings, or a
 * header row built from a name alone. Display text for name, team and class is formatted on first
 * request and cached, so later calls reuse the stored value.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class Player(

        @SerializedName("id")
        val identifier: String,

        @SerializedName("nombre")
        val unformattedName: String?,

        @SerializedName("imagen")
        val image: String?,

        @SerializedName("clase")
        val unformattedPlayerClass: String?,

        @SerializedName("id_equipo")
        val teamId: String?,

        @SerializedName("nombre_equipo")
        val unformattedTeamName: String?,

        @SerializedName("tipo_humano")
        val human: String?,

        @SerializedName("titular")
        val starting: String?,

        @SerializedName("es_portero")
        val goalkeeper: String?,

        @SerializedName("es_staff")
        val staff: String?,

        @SerializedName("dorsal")
        val dorsal: String?,

        @SerializedName("es_capitan")
        val captain: String?
) {
        /**
         * Only the secondary constructor sets this, marking rows that carry just a display name.
         */
        var isHeader = false
        var isStarting = true  // true means "titular"

        // The getters read the server flags; the setters only keep a local value
        var isGoalkeeper = false
                get() = this.goalkeeper == "1"
        var isCaptain = false
                get() = this.captain == "1"
        var isStaff = false
                get() = this.staff == "1"
        /**
         * Reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var type: LineUpType

        /**
         * Null means not yet computed by the matching accessor.
         */
        private var formattedName: String? = null
        private var formattedTeamName: String? = null
        private var formattedPlayerClass: String? = null

        /**
         * Passes "-1" as identifier and null elsewhere, so every flag getter returns false.
         */
        constructor(name: String) : this("-1", name,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null) {
                isHeader = true
        }

        fun name(): String {
                if (formattedName == null) {
                        // Example: "perez,juan" becomes "perez, juan", while "perez, juan" passes
                        // through "perez,  juan" and back to one space before the htmlFormatted
                        // and capitalizeEachWord helpers run.
                        formattedName = unformattedName?.replace(",", ", ")?.replace(",  ", ", ")?.htmlFormatted()?.capitalizeEachWord()
                        // A null raw name leaves the cache null and returns "", so this branch
                        // reruns each call.
                        return formattedName ?: unformattedName ?: ""
                }
                return formattedName!!
        }

        fun teamName(): String {
                if (formattedTeamName == null) {
                        formattedTeamName = unformattedTeamName?.replace(",", ", ")?.replace(",  ", ", ")?.htmlFormatted()?.capitalizeEachWord()
                        return formattedTeamName ?: unformattedTeamName ?: ""
                }
                return formattedTeamName!!
        }

        fun playerClass(): String {
                if (formattedPlayerClass == null) {
                        // Same pipeline as name(); a null raw class yields "" uncached.
                        formattedPlayerClass = unformattedPlayerClass?.replace(",", ", ")?.replace(",  ", ", ")?.htmlFormatted()?.capitalizeEachWord()
                        return formattedPlayerClass ?: unformattedPlayerClass ?: ""
                }
                return formattedPlayerClass!!
        }
}
