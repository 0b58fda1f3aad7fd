/*
 * Loads a player's details and subscribes or unsubscribes the user to that player through
 * RestRepository. Each of the three operations reports its progress through its own LiveData as a
 * Resource. Every call first posts loading, and its callback then replaces that with success or an
 * error wrapping an AppException. The target of the latest subscribe or unsubscribe is kept in a
 * field, so observers can match a result to its player. Values are assigned with setValue, so the
 * callbacks must run on the main thread.
 */
package com.velvenex.isquadmontanismo.modules.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.isquadmontanismo.entities.PlayerDetails
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class PlayerViewModel : ViewModel() {

    var playerLiveData = MutableLiveData<Resource<PlayerDetails>>()
    var subscribeToPlayerLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    var unsubscribeToPlayerLiveData =
        MutableLiveData<Resource<SubscribeToEntityResponse>>()
    /**
     * playerToSubscribe is lateinit, so reading it before subscribeToPlayer has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerToSubscribe: PlayerDetails
    /**
     * This stays 0 until unsubscribeToPlayer is called.
     */
    var playerToUnsubscribeId: Long = 0

    /**
     * seasonId defaults to null and is passed to the repository unchanged.
     */
    fun player(playerId: String, seasonId: String? = null) {
        playerLiveData.value = Resource.loading()

        RestRepository.getInstance().player(
            playerId, seasonId,
            object : RestApiCallback<PlayerDetails> {
                override fun onSuccess(response: PlayerDetails) {
                    playerLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    // The error text is localizedMessage when it is non-empty; otherwise it is
                    // throwable.toString(), which for an exception with no message is just its
                    // class name.
                    throwable.localizedMessage.let {
                        playerLiveData.value =
                            Resource.error(
                                AppException(
                                    it.isNullOrEmpty().let { condition ->
                                        if (condition) throwable.toString() else it
                                    }
                                )
                            )
                    }
                }
            }
        )
    }

    fun subscribeToPlayer(
        details: PlayerDetails
    ) {
        // The target is stored before the request starts, so it is already set when the result
        // arrives.
        playerToSubscribe = details
        subscribeToPlayerLiveData.value = Resource.loading()

        // true selects subscribing, and the player is identified by details.identifier.
        RestRepository.getInstance().subscribeToEntity(
            true,
            SubscribableEntity.Player,
            details.identifier,
            object : RestApiCallback<SubscribeToEntityResponse> {
                override fun onSuccess(response: SubscribeToEntityResponse) {
                    subscribeToPlayerLiveData.value = Resource.success(response)
                }

                // Failure text follows the same rule as player(): the message, or toString() when
                // the message is missing or empty.
                override fun onFailure(throwable: Throwable) {
                    throwable.localizedMessage.let {
                        subscribeToPlayerLiveData.value =
                            Resource.error(
                                AppException(
                                    it.isNullOrEmpty().let { condition ->
                                        if (condition) throwable.toString() else it
                                    }
                                )
                            )
                    }
                }
            }
        )
    }

    fun unsubscribeToPlayer(identifier: Long) {
        // The identifier is recorded first, so observers of the result know which player was
        // removed.
        playerToUnsubscribeId = identifier
        unsubscribeToPlayerLiveData.value = Resource.loading()

        // Unsubscribing uses the same endpoint with false; the Long id is converted to a string to
        // fit the identifier parameter.
        RestRepository.getInstance().subscribeToEntity(
            false,
            SubscribableEntity.Player,
            identifier.toString(),
            object : RestApiCallback<SubscribeToEntityResponse> {
                override fun onSuccess(response: SubscribeToEntityResponse) {
                    unsubscribeToPlayerLiveData.value = Resource.success(response)
                }

                // This uses the same message fallback as the other two failure handlers.
                override fun onFailure(throwable: Throwable) {
                    throwable.localizedMessage.let {
                        unsubscribeToPlayerLiveData.value =
                            Resource.error(
                                AppException(
                                    it.isNullOrEmpty().let { condition ->
                                        if (condition) throwable.toString() else it
                                    }
                                )
                            )
                    }
                }
            }
        )
    }
}
