/*
 * Turns a deserialized match record into display-ready line-up rows and a timeline of incidents.
 * Calling process first splits players into local and visitor starting, bench and staff groups,
 * sorts them and pairs them side by side in lineUpPlayers. It then walks the events in order to
 * build one Partes entry per block, a running score on goal incidents, and player details from the
 * same players list. Every lateinit list is assigned only inside process, so reading any of them
 * before process runs throws. The goals and getTypeEvento accessors read eventos directly and do
 * not need process.
 */
package com.velvenex.isquadmontanismo.entities

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import java.util.ArrayList
import java.util.Collections

/**
 * The lateinit lists below are declared in the class body, not the constructor, so the data class
 * equals, hashCode and copy ignore them.
 */
data class MatchRecord(
    @SerializedName("jugadores")
    val players: List<Player>?,

    @SerializedName("eventos")
    val eventos: List<Eventos>?,

    @SerializedName("minutos_jugados")
    val minutesPlayed: Int,

    @SerializedName("minutos_parte")
    val minutesParte: Int,

    @SerializedName("numero_partes")
    val numPartes: Int
) {
    lateinit var localStaff: MutableList<Player>
    lateinit var visitorStaff: MutableList<Player>
    lateinit var localStarting: MutableList<Player>
    lateinit var visitorStarting: MutableList<Player>
    lateinit var localNotStarting: MutableList<Player>
    lateinit var visitorNotStarting: MutableList<Player>
    /**
     * Holds (local, visitor) rows: starting rows first, then bench rows, then staff rows, with
     * null padding the side that has fewer entries.
     */
    lateinit var lineUpPlayers: MutableList<Pair<Player?, Player?>>

    /**
     * Gets a new entry each time an event's block differs from the previous event's block,
     * numbered from 0 in order of appearance.
     */
    lateinit var partes: MutableList<Partes>
    lateinit var incidents: MutableList<MatchRecordIncident>

    /**
     * Line-ups must be built before incidents, because incident lookups read players and both
     * steps reassign their lists on every call.
     */
    fun process(context: Context? = null, localTeamId: String) {
        this.processLineUps(context, localTeamId)
        this.processIncidents(localTeamId)
    }

    private fun processLineUps(context: Context? = null, localTeamId: String) {
        this.localStaff = arrayListOf()
        this.visitorStaff = arrayListOf()

        this.localStarting = arrayListOf()
        this.visitorStarting = arrayListOf()
        this.localNotStarting = arrayListOf()
        this.visitorNotStarting = arrayListOf()
        this.lineUpPlayers = arrayListOf()

        // A player who is both starting and staff is filed as starting, because the starting check
        // comes first.
        for (player in this.players ?: emptyList()) {
            if (player.teamId == localTeamId) {
                if (player.isStarting) {
                    player.type = LineUpType.Starting
                    this.localStarting.add(player)
                } else if (player.isStaff) {
                    player.type = LineUpType.Staff
                    this.localStaff.add(player)
                } else {
                    player.type = LineUpType.NotStarting
                    this.localNotStarting.add(player)
                }
            } else {
                if (player.isStarting) {
                    player.type = LineUpType.Starting
                    this.visitorStarting.add(player)
                } else if (player.isStaff) {
                    player.type = LineUpType.Staff
                    this.visitorStaff.add(player)
                } else {
                    player.type = LineUpType.NotStarting
                    this.visitorNotStarting.add(player)
                }
            }
        }

        // Sorting happens before the header rows are inserted, so the header entries are never
        // moved by the comparator; staff lists are not sorted at all.
        this.order()

        // Header rows go at index 0 of the starting and staff lists only; the bench lists get no
        // header.
        this.localStarting.add(0, Player((context ?: Application.getInstance()).getString(R.string.starting_players)))
        this.visitorStarting.add(0, Player((context ?: Application.getInstance()).getString(R.string.starting_players)))

        this.localStaff.add(0, Player((context ?: Application.getInstance()).getString(R.string.staff_players)))
        this.visitorStaff.add(0, Player((context ?: Application.getInstance()).getString(R.string.staff_players)))

        // Each call appends to lineUpPlayers, so this order fixes the section order of the rows.
        this.initLineUps(this.localStarting, this.visitorStarting)
        this.initLineUps(this.localNotStarting, this.visitorNotStarting)
        this.initLineUps(this.localStaff, this.visitorStaff)
    }

    private fun initLineUps(locals: List<Player>, visitors: List<Player>) {
        // For example, 3 locals and 5 visitors give 5 rows, and the last 2 have a null local side;
        // when both lists are empty, no row is added.
        val max = Math.max(locals.size, visitors.size)

        var i = 0
        if (max > 0) {
            do {
                val local = if (locals.size > i) locals[i] else null
                val visitor = if (visitors.size > i) visitors[i] else null

                this.lineUpPlayers.add(Pair(local, visitor))
            } while (++i < max)
        }
    }

    // Goalkeepers first, then by ascending dorsal number
    private fun order() {
        Collections.sort(this.localStarting) { o1: Player, o2: Player ->
            val dorsal1 = o1.dorsal?.toInt() ?: 0
            val dorsal2 = o2.dorsal?.toInt() ?: 0
            // The operands are reversed, so a higher goalkeeper value sorts earlier; for example,
            // 1 against 0 puts the goalkeeper first, and equal values fall through to the dorsal
            // check.
            val comparison = (o2.goalkeeper?.toInt() ?: 0).compareTo(o1.goalkeeper?.toInt() ?: 0)
            if (comparison != 0) comparison else dorsal1.compareTo(dorsal2)
        }
        Collections.sort(this.localNotStarting) { o1: Player, o2: Player ->
            val dorsal1 = o1.dorsal?.toInt() ?: 0
            val dorsal2 = o2.dorsal?.toInt() ?: 0
            val comparison = (o2.goalkeeper?.toInt() ?: 0).compareTo(o1.goalkeeper?.toInt() ?: 0)
            if (comparison != 0) comparison else dorsal1.compareTo(dorsal2)
        }
        Collections.sort(this.visitorStarting) { o1: Player, o2: Player ->
            val dorsal1 = o1.dorsal?.toInt() ?: 0
            val dorsal2 = o2.dorsal?.toInt() ?: 0
            val comparison = (o2.goalkeeper?.toInt() ?: 0).compareTo(o1.goalkeeper?.toInt() ?: 0)
            if (comparison != 0) comparison else dorsal1.compareTo(dorsal2)
        }
        Collections.sort(this.visitorNotStarting) { o1: Player, o2: Player ->
            val dorsal1 = o1.dorsal?.toInt() ?: 0
            val dorsal2 = o2.dorsal?.toInt() ?: 0
            val comparison = (o2.goalkeeper?.toInt() ?: 0).compareTo(o1.goalkeeper?.toInt() ?: 0)
            if (comparison != 0) comparison else dorsal1.compareTo(dorsal2)
        }
    }

    private fun processIncidents(localTeamId: String) {
        val temporalIncidencias: ArrayList<MatchRecordIncident> = arrayListOf()
        var bloqueAnterior: String? = null
        var localGoals = 0
        var visitorGoals = 0
        var parteIndex = 0

        this.partes = arrayListOf()

        for (evento in this.eventos ?: emptyList()) {
            val isLocal = evento.idEquipo == localTeamId

            // Events are assumed to arrive grouped by block; if a block reappears after another
            // one, it gets a second Partes entry.
            if (bloqueAnterior.isNullOrEmpty() || bloqueAnterior != evento.bloque) {
                this.partes.add(Partes(evento.bloque, parteIndex))
                parteIndex += 1
            }
            bloqueAnterior = evento.bloque

            val minuto = evento.minuto
            val bloque = evento.bloque
            val idJugador = evento.idJugador

            // partialResult starts as the block name and is overwritten with the running score
            // only when the event is a goal.
            val matchRecordIncident = MatchRecordIncident(
                identifier =  idJugador,
                minute = minuto,
                partialResult = bloque,
                isLocal = isLocal
            )
            // The event type is looked up for every event; when the initial data or a matching
            // type is missing, the incident gets no icons and is never counted as a goal.
            val tipoEventoList = RestRepository.instance.getInitialDataResponse()?.eventos
            val tipo = tipoEventoList?.firstOrNull { it.id == evento.idTipo }
            if (tipo != null) {

                //values in eventos is from tipoEvento + ConstantHelper.listTipoGol shows a gol
                if (ConstantsHelper.listTipoGol.contains(tipo.id.toInt())) {
                    if (isLocal) {
                        localGoals += 1
                    } else {
                        visitorGoals += 1
                    }
                    // The score is cumulative across the whole match. For example, a local goal
                    // and then a visitor goal produce "1 · 0" and then "1 · 1".
                    matchRecordIncident.partialResult = "$localGoals \u00b7 $visitorGoals"
                    matchRecordIncident.type = MatchRecordIncidentType.Gol
                }
                matchRecordIncident.localImage = tipo.icono
                // The dark icon falls back to the normal icon when no dark variant exists.
                matchRecordIncident.localImageDark = tipo.iconoNegro ?: tipo.icono
            }

            // This check runs after the goal check, so an event without a player ends up typed
            // TiempoMuerto even if its type was in the goal list.
            if (idJugador == null) {
                matchRecordIncident.type = MatchRecordIncidentType.TiempoMuerto
            } else {
                val datosJugadorIncidencia = updateIncidenciaDatosPlayer(idJugador)
                if (datosJugadorIncidencia != null) {
                    matchRecordIncident.playerId = datosJugadorIncidencia.first
                    matchRecordIncident.playerName = datosJugadorIncidencia.second
                    matchRecordIncident.playerImage = datosJugadorIncidencia.third
                }
            }
            temporalIncidencias.add(matchRecordIncident)
        }

        this.incidents = arrayListOf()
        this.incidents.addAll(this.shouldAddIncidencias(temporalIncidencias))
    }

    /**
     * Returns the first player whose identifier matches, or null when none does, in which case the
     * incident keeps its default player fields.
     */
    private fun updateIncidenciaDatosPlayer(playerId: String): Triple<String, String, String?>? {
        for (player in this.players ?: emptyList()) {
            if (playerId == player.identifier) {
                return Triple(playerId, player.name(), player.image)
            }
        }
        return null
    }

    private fun shouldAddIncidencias(incid: List<MatchRecordIncident>): List<MatchRecordIncident> {
        return this.shouldShowMinutes(incid)
    }

    /**
     * This field is used to show/hide minutes on list. If minute is the same as the previous one, hide it.
     */
    private fun shouldShowMinutes(incds: List<MatchRecordIncident>): List<MatchRecordIncident> {
        // The copy holds the same incident objects, so setting showMinutes on incds below also
        // changes the returned list.
        val incidencias = ArrayList<MatchRecordIncident>()

        incidencias.addAll(incds)

        val size = incidencias.size

        if (1 < size) {
            var i = 1

            do {
                // The first incident keeps its default flag. For example, minutes 12, 12, 15 hide
                // only the second entry.
                if (incds[i].minute == incds[i - 1].minute) {
                    incds[i].showMinutes = false
                }
            } while (++i < size)
        }

        return incidencias
    }

    private fun checkForLocalVisitanteSameMinuteIncidencias(incds: List<MatchRecordIncident>): List<MatchRecordIncident> {
        val incidencias = ArrayList<MatchRecordIncident>(incds)

        val playersLocal = ArrayList<String?>()

        for (incidencia in incidencias) {
            if (incidencia.isLocal) {
                playersLocal.add(incidencia.identifier)
            }
        }

        val localMinutes = ArrayList<String?>()
        val visitorMinutes = ArrayList<String?>()

        for (incidencia in incidencias) {
            if (playersLocal.contains(incidencia.identifier)) {
                localMinutes.add(incidencia.minute)
            } else {
                visitorMinutes.add(incidencia.minute)
            }
        }

        return incidencias
    }

    /**
     * Recomputed on every read, with one type lookup per event; it returns an empty list when
     * eventos or the initial data is missing.
     */
    val goals: List<Eventos> get() {
        val list: ArrayList<Eventos> = arrayListOf()
        for (evento in this.eventos ?: emptyList()) {
            val tipo = RestRepository.instance.getInitialDataResponse()?.eventos?.firstOrNull {it.id == evento.idTipo }
            tipo?.let {
                if (ConstantsHelper.listTipoGol.contains(it.id.toInt())) {
                    list.add(evento)
                }
            }
        }
        return list
    }

    /**
     * Matches the type id exactly and keeps the events in their original order; a null eventos
     * gives an empty list.
     */
    fun getTypeEvento(idTipo:String):List<Eventos> {
        val list: ArrayList<Eventos> = arrayListOf()
        for (evento in this.eventos ?: emptyList()) {
            if(evento.idTipo == idTipo) {
                list.add(evento)
            }
        }
        return list
    }
}
