/*
 * Wraps the Twitter SDK API client to run five Retrofit requests through TwitterApiEndPoint: show
 * a user by id, look up a user by name, fetch friendships, follow and unfollow. Each reports back
 * through a RestApiCallback. Each request kind keeps its own in-flight Call field, and starting a
 * new request of that kind first cancels the previous one. A response with a body goes to
 * onSuccess. A missing body with an error body becomes onFailure with an Error carrying the error
 * text. Transport failures pass their Throwable straight through.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.google.gson.JsonObject
import com.velvenex.isquadmontanismo.entities.TwitterFriendship
import com.velvenex.isquadmontanismo.helpers.rest.endpoints.TwitterApiEndPoint
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.models.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TwitterApiClient(session: TwitterSession) : com.twitter.sdk.android.core.TwitterApiClient(session) {

    /**
     * Each field holds the latest call of its kind so the next request of that kind can cancel it;
     * no method clears it back to null.
     */
    private var userCall: Call<User> ?= null
    private var showCall: Call<User> ?= null
    private var friendsCall: Call<List<TwitterFriendship>> ?= null
    private var followCall: Call<JsonObject> ?= null
    private var unfollowCall: Call<JsonObject> ?= null

    /**
     * Resolved through the base client's getService on every access instead of being stored in a
     * field.
     */
    private val serviceTwitter: TwitterApiEndPoint
        get() = getService(TwitterApiEndPoint::class.java)

    fun show(userId: Long, callback: RestApiCallback<User>) {
        if (showCall != null) {
            showCall!!.cancel()
        }
        showCall = serviceTwitter.show(userId)
        showCall?.enqueue(object : Callback<User> {

            override fun onResponse(call: Call<User>, response: Response<User>) {
                // If both body and errorBody are null, neither callback method is invoked.
                if (response.body() == null) {
                    if (response.errorBody() != null)
                        // string() reads the whole error body, so it can be read only once here.
                        callback.onFailure(Error(response.errorBody()!!.string()))
                } else {
                    callback.onSuccess(response.body()!!)
                }
            }

            // Covers network errors and also a call cancelled by a later show request.
            override fun onFailure(call: Call<User>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }

    /**
     * Same flow as show, but the user is looked up by screen name and tracked in userCall.
     */
    fun userData(userName: String, callback: RestApiCallback<User>) {
        if (userCall != null) {
            userCall!!.cancel()
        }
        userCall = serviceTwitter.userData(userName)
        userCall?.enqueue(object : Callback<User> {

            override fun onResponse(call: Call<User>, response: Response<User>) {
                if (response.body() == null) {
                    if (response.errorBody() != null)
                        callback.onFailure(Error(response.errorBody()!!.string()))
                } else {
                    callback.onSuccess(response.body()!!)
                }
            }

            override fun onFailure(call: Call<User>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }

    fun friends(userName: String, callback: RestApiCallback<List<TwitterFriendship>>) {
        if (friendsCall != null) {
            friendsCall!!.cancel()
        }
        // Friendship data comes from the endpoint's isFollowing method, keyed by the given user
        // name.
        friendsCall = serviceTwitter.isFollowing(userName)
        friendsCall?.enqueue(object : Callback<List<TwitterFriendship>> {

            override fun onResponse(call: Call<List<TwitterFriendship>>, response: Response<List<TwitterFriendship>>) {
                if (response.body() == null) {
                    if (response.errorBody() != null)
                        callback.onFailure(Error(response.errorBody()!!.string()))
                } else {
                    callback.onSuccess(response.body()!!)
                }
            }

            override fun onFailure(call: Call<List<TwitterFriendship>>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }

    /**
     * Takes no target user; the request arguments are fixed inside the method.
     */
    fun follow(callback: RestApiCallback<JsonObject>) {
        if (followCall != null) {
            followCall!!.cancel()
        }
        followCall = serviceTwitter.follow("", true)
        followCall?.enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.body() == null) {
                    if (response.errorBody() != null)
                        callback.onFailure(Error(response.errorBody()!!.string()))
                } else {
                    callback.onSuccess(response.body()!!)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }

    /**
     * Mirrors follow using unfollowCall, with the same cancel-then-enqueue order.
     */
    fun unfollow(callback: RestApiCallback<JsonObject>) {
        if (unfollowCall != null) {
            unfollowCall!!.cancel()
        }
        unfollowCall = serviceTwitter.unfollow("")
        unfollowCall?.enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.body() == null) {
                    if (response.errorBody() != null)
                        callback.onFailure(Error(response.errorBody()!!.string()))
                } else {
                    callback.onSuccess(response.body()!!)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
