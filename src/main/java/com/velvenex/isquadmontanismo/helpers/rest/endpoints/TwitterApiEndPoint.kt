/*
 * Declares Twitter REST calls as Retrofit Call objects, which the caller runs with execute or
 * enqueue.
 */
package com.velvenex.isquadmontanismo.helpers.rest.endpoints

import com.google.gson.JsonObject
import com.twitter.sdk.android.core.models.User
import com.velvenex.isquadmontanismo.entities.TwitterFriendship
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Twitter's REST API calls the app adds to Twitter Kit's client (TwitterApiClient.getService).
 */
interface TwitterApiEndPoint {

    /**
     * show and userData hit the same path, one by numeric id and the other by screen name.
     */
    @GET("1.1/users/show.json")
    fun show(@Query("user_id") userId: Long): Call<User>

    @GET("1.1/users/show.json")
    fun userData(@Query("screen_name") screenName: String): Call<User>

    /**
     * The lookup answers with one entry per name asked, hence the list.
     */
    @GET("1.1/friendships/lookup.json")
    fun isFollowing(@Query("screen_name") screenName: String): Call<List<TwitterFriendship>>

    @FormUrlEncoded
    @POST("1.1/friendships/create.json")
    fun follow(@Field("screen_name") screenName: String, @Field("follow") follow: Boolean): Call<JsonObject>

    @FormUrlEncoded
    @POST("1.1/friendships/destroy.json")
    fun unfollow(@Field("screen_name") screenName: String): Call<JsonObject>
}
