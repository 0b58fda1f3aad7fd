package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * A row of the left menu: type "0" is a section of the app, "2" carries the id of the live video
 * in value, any other type opens value as a web page. Rows are read both as properties and
 * through get…() calls, so those fields have no generated accessors. With every parameter
 * defaulted Gson builds rows through the no-argument constructor, so bottomVisible starts true.
 */
class ISpotClientDataMenuItem(
    @SerializedName("tipo") private val type: String = "0",
    @JvmField @SerializedName("nombre") var name: String = "",
    @SerializedName("valor") private val value: String? = null
) {
    @JvmField var header = false
    var isHeader: Boolean
        get() = header
        set(value) { header = value }
    var bottomVisible = true

    fun getType() = type
    fun getValue() = value
    fun getName() = name
}
