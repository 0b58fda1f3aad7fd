package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * One entry of Twitter's friendships lookup: connections holds "following" when the user follows
 * the account.
 */
data class TwitterFriendship(
    @SerializedName("screen_name") val screenName: String?,
    @SerializedName("connections") val connections: List<String>?
)
