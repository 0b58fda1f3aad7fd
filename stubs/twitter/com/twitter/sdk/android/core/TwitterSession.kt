// Stand-in for Twitter Kit's TwitterSession (com.twitter.sdk.android.core): a signed-in user as the
// stand-in server grants it, {"user_id":…,"user_name":…,"token":…,"secret":…}.
package com.twitter.sdk.android.core

import com.google.gson.annotations.SerializedName

class TwitterSession(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("secret") val secret: String?
)
