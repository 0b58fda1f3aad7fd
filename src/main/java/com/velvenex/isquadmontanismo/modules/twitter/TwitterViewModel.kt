/*
 * Fetches a fixed account's profile and a friendship list for a given name, and sends follow or
 * unfollow through TwitterApiClient. Each result is published as a Resource in its own LiveData.
 * Every call reads the active Twitter session and builds a fresh client from it; the cast throws
 * if no session is active, so the user must be signed in first. Follow and unfollow share one
 * LiveData, and the following field records which was last sent so observers can tell the outcomes
 * apart.
 */
package com.velvenex.isquadmontanismo.modules.twitter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.TwitterFriendship
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.TwitterApiClient
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.models.User

class TwitterViewModel : ViewModel() {
    val userLiveData = MutableLiveData<Resource<User>>()
    val friendsLiveData = MutableLiveData<Resource<List<TwitterFriendship>>>()
    val followLiveData = MutableLiveData<Resource<JsonObject>>()
    /**
     * Set by follow before its request starts, so it still names the requested direction when the
     * result or error arrives; false until the first follow call.
     */
    var following = false

    fun userData() {
        // Loading is posted before the session lookup, so if the session cast throws, the LiveData
        // stays in loading.
        userLiveData.value = Resource.loading()
        val session = TwitterCore.getInstance().sessionManager.activeSession as TwitterSession
        // The profile is requested for the fixed name "ExampleAccount"; failures are wrapped with
        // the localized message, or with toString() when that is null or empty.
        TwitterApiClient(session).userData("ExampleAccount", object : RestApiCallback<User> {
            override fun onSuccess(response: User) {
                userLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                userLiveData.value = Resource.error(
                    AppException(
                        throwable.localizedMessage.takeUnless { it.isNullOrEmpty() }
                            ?: throwable.toString()
                    )
                )
            }
        })
    }

    fun friends(userName: String) {
        friendsLiveData.value = Resource.loading()
        val session = TwitterCore.getInstance().sessionManager.activeSession as TwitterSession
        TwitterApiClient(session).friends(userName, object : RestApiCallback<List<TwitterFriendship>> {
            override fun onSuccess(response: List<TwitterFriendship>) {
                friendsLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                friendsLiveData.value = Resource.error(
                    AppException(
                        throwable.localizedMessage.takeUnless { it.isNullOrEmpty() }
                            ?: throwable.toString()
                    )
                )
            }
        })
    }

    fun follow(following: Boolean = true) {
        // Recorded before branching and before any response, so an error handler reading it
        // retries the same direction. Example: follow(false) stores false, calls unfollow, and its
        // success reaches followLiveData just as a follow would.
        this.following = following

        if (following) {
            followLiveData.value = Resource.loading()
            val session = TwitterCore.getInstance().sessionManager.activeSession as TwitterSession
            TwitterApiClient(session).follow(object : RestApiCallback<JsonObject> {
                override fun onSuccess(response: JsonObject) {
                    followLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    followLiveData.value = Resource.error(
                        AppException(
                            throwable.localizedMessage.takeUnless { it.isNullOrEmpty() }
                                ?: throwable.toString()
                        )
                    )
                }
            })
        } else {
            followLiveData.value = Resource.loading()
            val session = TwitterCore.getInstance().sessionManager.activeSession as TwitterSession
            // Same loading, success and error handling as the follow branch; only the endpoint
            // differs.
            TwitterApiClient(session).unfollow(object : RestApiCallback<JsonObject> {
                override fun onSuccess(response: JsonObject) {
                    followLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    followLiveData.value = Resource.error(
                        AppException(
                            throwable.localizedMessage.takeUnless { it.isNullOrEmpty() }
                                ?: throwable.toString()
                        )
                    )
                }
            })
        }
    }
}
