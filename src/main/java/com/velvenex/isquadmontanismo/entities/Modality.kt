/*
 * A modality from JSON: raw id and name, with name() passing the name through htmlFormatted().
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class Modality(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String
) {
    fun name() = unformattedName.htmlFormatted()
}
