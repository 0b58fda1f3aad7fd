/*
 * Incident kinds; MatchRecordIncident.type starts as Incidencia until changed.
 */
package com.velvenex.isquadmontanismo.entities

enum class MatchRecordIncidentType {
    Incidencia,
    Gol,
    TiempoMuerto
}
