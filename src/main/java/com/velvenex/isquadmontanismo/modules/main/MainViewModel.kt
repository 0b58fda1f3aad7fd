/*
 * Holds the main screen's remote data as LiveData of Resource values, one MutableLiveData per
 * request kind. Each request method first publishes Resource.loading(), then calls RestRepository
 * or a TwitterApiClient with a callback that replaces it with Resource.success or Resource.error.
 * Failures become an AppException whose message falls back to the throwable's toString().
 * competitions() and initialData() also keep their arguments on the view model. A success from
 * initialData() sets a private flag that is read back through initialDataOK(). The plain flags are
 * fields of a ViewModel, so they outlive activity recreation.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.ISpotDirectAdsResponse
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.IsquadLogin
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.NoParametersRestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.helpers.rest.TwitterApiClient
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.models.User

class MainViewModel : ViewModel(){
    var competitionsLiveData = MutableLiveData<Resource<List<Competition>>>()
    /**
     * Set only by competitions(), like competitionsPrevious; reading either before the first call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var competitionsSeasonId: String
    lateinit var competitionsPrevious: String
    /**
     * Defaults to null when competitions() is called without a modality, so such a call also
     * clears any earlier value.
     */
    var competitionsModalityId: String? = null
    var federationsLiveData = MutableLiveData<Resource<List<Federation>>>()
    var phasesLiveData = MutableLiveData<Resource<List<Phase>>>()
    var groupsLiveData = MutableLiveData<Resource<List<Group>>>()
    var subscribeToCompetitionLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    var userDataLiveData = MutableLiveData<Resource<User>>()
    var clientDataLiveData = MutableLiveData<Resource<ISpotClientDataResponse>>()
    var initialDataLiveData = MutableLiveData<Resource<InitialDataResponse>>()
    var loginIsquadDataLiveData = MutableLiveData<Resource<IsquadLogin>>()
    var directAdsDataLiveData = MutableLiveData<Resource<ISpotDirectAdsResponse>>()
    /**
     * Holds the direction of the latest subscribeToEntity() call. A second call made before the
     * first returns overwrites it, and both results land in the same LiveData.
     */
    var subscribing = false
    /**
     * Turned true only by a successful initialData() response and never reset here, so a later
     * failed call leaves it true.
     */
    private var isOk = false
    var notificationBundle: Bundle? = null
    /**
     * This flag and the two below are not changed by any request method; they are state kept on
     * the view model.
     */
    var isReversed = false
    var checkBoxIsOn = false
    var hasBeenRecreated = false

    fun competitions(seasonId: String, previous: String, modalityId: String? = null){
        this.competitionsSeasonId = seasonId
        this.competitionsPrevious = previous
        this.competitionsModalityId = modalityId
        // Assigning value is setValue, which LiveData allows only on the main thread. The
        // callbacks below assign it the same way, so they must be delivered on the main thread
        // too.
        competitionsLiveData.value = Resource.loading()
        RestRepository.getInstance().competitions(seasonId, object : RestApiCallback<List<Competition>> {
            override fun onSuccess(response: List<Competition>) {
                competitionsLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // If localizedMessage is null or empty, toString() is used. A timeout with no
                // message yields just its class name, such as "java.net.SocketTimeoutException".
                competitionsLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.orEmpty().ifEmpty{ throwable.toString() }))
            }
        })
    }

    fun subscribeToEntity(id: String, subscribe: Boolean){
        this.subscribing = subscribe
        subscribeToCompetitionLiveData.value = Resource.loading()
        // The entity kind is always Competition, whatever id is passed.
        RestRepository.getInstance().subscribeToEntity(subscribe, SubscribableEntity.Competition, id,
        object: RestApiCallback<SubscribeToEntityResponse> {
            override fun onSuccess(response: SubscribeToEntityResponse) {
                subscribeToCompetitionLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                subscribeToCompetitionLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.orEmpty().ifEmpty{ throwable.toString() }))
            }
        })
    }

    fun userData(userId: Long){
        userDataLiveData.value = Resource.loading()
        // The cast to the non-null TwitterSession throws if there is no active session, so a
        // Twitter login must exist before calling this.
        val client: TwitterApiClient = TwitterApiClient(TwitterCore.getInstance().sessionManager.activeSession as TwitterSession)
        client.show(userId, object: RestApiCallback<User> {
            override fun onSuccess(response: User) {
                userDataLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                userDataLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.orEmpty().ifEmpty{ throwable.toString() }))
            }
        })
    }

    fun refreshClientData(iSpotClientId: String){
        clientDataLiveData.value = Resource.loading()
        RestRepository.getInstance().clientData(iSpotClientId, object: RestApiCallback<ISpotClientDataResponse> {
            override fun onSuccess(response: ISpotClientDataResponse) {
                clientDataLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                clientDataLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.orEmpty().ifEmpty{ throwable.toString() }))
            }
        })
    }

    fun refreshDirectAds(iSpotClientId: String){
        directAdsDataLiveData.value = Resource.loading()
        RestRepository.getInstance().directAds(iSpotClientId, object: NoParametersRestApiCallback {
            override fun onSuccess() {
                // The callback carries no payload, so success is published with null data.
                directAdsDataLiveData.value = Resource.success(null)
            }

            override fun onFailure(throwable: Throwable) {
                directAdsDataLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.orEmpty().ifEmpty{ throwable.toString() }))
            }
        })
    }

    fun initialData(bundle: Bundle){
        // Stored before the request, so the bundle is kept even if the call fails.
        notificationBundle = bundle
        initialDataLiveData.value = Resource.loading()
        RestRepository.getInstance().initialData(object: RestApiCallback<InitialDataResponse> {
            override fun onSuccess(response: InitialDataResponse) {
                // Set before the value is assigned because setValue notifies active observers
                // synchronously; an observer reacting to success already sees initialDataOK()
                // return true.
                isOk = true
                // The response itself is not published; observers receive a null payload.
                initialDataLiveData.value = Resource.success(null)
            }

            override fun onFailure(throwable: Throwable) {
                initialDataLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.orEmpty().ifEmpty{ throwable.toString() }))
            }
        })
    }

    fun loginIsquad(usuario: String, password: String){
        loginIsquadDataLiveData.value = Resource.loading()
        // The credentials are handed straight to the repository and are not kept on the view
        // model.
        RestRepository.getInstance().loginIsquad(usuario, password, object: RestApiCallback<IsquadLogin> {
            override fun onSuccess(response: IsquadLogin) {
                loginIsquadDataLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                loginIsquadDataLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.orEmpty().ifEmpty{ throwable.toString() }))
            }
        })
    }

    /**
     * Reports whether any initialData() call has succeeded during this view model's life.
     */
    fun initialDataOK() = isOk
}
