package com.velvenex.isquadmontanismo.entities

/**
 * The status of a trail (open, closed, …) by its id.
 */
data class SenderoEstado(
    val id: String?,
    val estado: String?
)

/**
 * A status update of the trails for the map: the new status, or the error that came instead.
 */
data class SenderoEstadoResponse(
    val event: Event<SenderoEstado>? = null,
    val error: Event<String>? = null
)
