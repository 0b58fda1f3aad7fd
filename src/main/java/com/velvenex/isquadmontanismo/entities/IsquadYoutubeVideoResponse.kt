/*
 * Video list reply. Success needs only a case-insensitive "ok" status, and a null status counts as
 * failure.
 */
package com.velvenex.isquadmontanismo.entities

class IsquadYoutubeVideoResponse {
    var status : String? = null
    var error : String? = null
    var videos : List<Video> = arrayListOf()

    fun isOK() : Boolean
    {
        return status?.lowercase() == "ok"
    }
}
