/*
 * A phase from JSON: id, raw name and optional group list; name() runs the raw name through
 * htmlFormatted().
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class Phase(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("grupos") val groups: List<Group>?
) {
    fun name() = unformattedName.htmlFormatted()
}
