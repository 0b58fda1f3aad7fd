package com.velvenex.isquadmontanismo.entities

data class SponsorsResponse(
    val sponsors: List<Sponsor>
) {
    companion object {
        /**
         * The sponsors screen lists the client's sponsor ads; this stand-in list is empty.
         */
        fun mock() = SponsorsResponse(listOf())
    }
}
