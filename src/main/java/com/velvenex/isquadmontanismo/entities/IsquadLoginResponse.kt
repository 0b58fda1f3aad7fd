/*
 * Login reply. Status starts as "KO" and response as null, so an instance that was never filled in
 * reports failure.
 */
package com.velvenex.isquadmontanismo.entities

class IsquadLoginResponse {

    var status : String = "KO"
    var error : String? = null
    var response : IsquadLogin? = null

    fun isOK() : Boolean
    {
        return status.lowercase() == "ok" && response != null
    }
}
