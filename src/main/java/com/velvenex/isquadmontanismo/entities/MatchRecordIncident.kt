/*
 * One match record incident; only constructor fields count in equality and copy().
 */
package com.velvenex.isquadmontanismo.entities

data class MatchRecordIncident(
    val identifier: String?,
    val minute: String?,
    var partialResult: String?,
    @JvmField val isLocal: Boolean
) {
    fun isLocal() = isLocal

    var type: MatchRecordIncidentType = MatchRecordIncidentType.Incidencia
    var playerId: String? = null
    var playerName: String? = null
    var playerImage: String? = null
    var localImage: String? = null
    var localImageDark: String? = null
    var showMinutes = true
}
