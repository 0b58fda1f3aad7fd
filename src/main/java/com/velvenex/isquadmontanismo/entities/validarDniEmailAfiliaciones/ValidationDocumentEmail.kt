package com.velvenex.isquadmontanismo.entities.validarDniEmailAfiliaciones

/**
 * Whether a document number and an e-mail may be used for a new affiliation; error names the
 * one already taken.
 */
data class ValidationDocumentEmail(
    val status: String,
    val error: String?
) {
    fun isOK() = status.lowercase() == "ok"
}
