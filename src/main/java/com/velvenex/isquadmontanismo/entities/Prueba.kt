package com.velvenex.isquadmontanismo.entities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A mountain event. The server sends its dates as "yyyy-MM-dd"; init() reads them into
 * fechaIniDate/fechaFinDate and the texts shown, fechaIniStr/fechaFinStr ("dd/MM/yyyy"). The
 * start date is read both as a property and through getFechaIniDate(), so those fields have no
 * generated accessors.
 */
data class Prueba(
    val id: String?,
    val nombre: String?,
    val poblacion: String?,
    val direccion: String?,
    val descripcion: String?,
    val observacion: String?,
    val precio: String?,
    val personaContacto: String?,
    val emailContacto: String?,
    val latitud: String?,
    val longitud: String?,
    val urlInscripcion: String?,
    val fechaIni: String?,
    val fechaFin: String?,
    val fechaFinInscripcion: String?
) {
    @Transient @JvmField var fechaIniDate: Date? = null
    @Transient @JvmField var fechaFinDate: Date? = null
    @Transient var fechaIniStr: String? = null
    @Transient var fechaFinStr: String? = null
    /** Kilometres from the user, set by the screens that sort by it. */
    @Transient var distancia: Double? = null

    fun init() {
        fechaIniDate = parse(fechaIni)
        fechaFinDate = parse(fechaFin)
        fechaIniStr = fechaIniDate?.let { format(it) } ?: fechaIni
        fechaFinStr = fechaFinDate?.let { format(it) } ?: fechaFin
    }

    fun getFechaIniDate(): Date? {
        if (fechaIniDate == null) init()
        return fechaIniDate
    }

    private fun parse(date: String?): Date? = date?.let {
        try { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it) } catch (e: Exception) { null }
    }

    private fun format(date: Date) = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
}
