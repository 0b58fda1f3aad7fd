/*
 * Parsed photo reply; isOK needs status "ok" in any letter case and at least one photo.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class PhotosResponse(

        val status: String,
        val error: String? = null,

        @SerializedName("fotos")
        val photos: MutableList<Photo> = mutableListOf()

        ) {
    fun isOK() = status.toLowerCase() == "ok" && photos.isNotEmpty()
}
