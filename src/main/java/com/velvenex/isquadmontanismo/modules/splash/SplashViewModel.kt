/*
 * Runs four independent repository requests, each publishing to its own LiveData: first loading,
 * then success or error. The view model enforces no order. Any request may start at any time, and
 * a repeated call publishes loading again and overwrites the earlier result. Every failure passes
 * through exception, which turns the Throwable into an AppException with a readable message.
 */
package com.velvenex.isquadmontanismo.modules.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.ISpotDirectAdsResponse
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.NoParametersRestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

/**
 * The splash's request chain: direct ads, news, client data and initial data, each publishing
 * loading, then success or error to its own LiveData. SplashActivity starts each request when the
 * previous one has answered.
 */
class SplashViewModel : ViewModel() {
    /**
     * Writable only here. The getters below expose them as read-only LiveData, so observers can
     * watch but not post.
     */
    private val directAdsLiveData = MutableLiveData<Resource<ISpotDirectAdsResponse>>()
    private val newsLiveData = MutableLiveData<Resource<List<New>>>()
    private val clientDataLiveData = MutableLiveData<Resource<ISpotClientDataResponse>>()
    private val initialDataLiveData = MutableLiveData<Resource<InitialDataResponse>>()

    fun getDirectAdsLiveData(): LiveData<Resource<ISpotDirectAdsResponse>> = directAdsLiveData
    fun getNewsLiveData(): LiveData<Resource<List<New>>> = newsLiveData
    fun getClientDataLiveData(): LiveData<Resource<ISpotClientDataResponse>> = clientDataLiveData
    fun getInitialDataLiveData(): LiveData<Resource<InitialDataResponse>> = initialDataLiveData

    fun iSpotDirectAds(iSpotClientId: String) {
        directAdsLiveData.value = Resource.loading()
        // A successful ads request publishes success with null data, so observers must read the
        // status, not the data.
        RestRepository.getInstance().directAds(iSpotClientId, object : NoParametersRestApiCallback {
            override fun onSuccess() {
                // The callback stores the ads itself and hands back no body.
                directAdsLiveData.value = Resource.success(null)
            }

            override fun onFailure(throwable: Throwable) {
                directAdsLiveData.value = Resource.error(exception(throwable))
            }
        })
    }

    fun news() {
        newsLiveData.value = Resource.loading()
        // The news result is published as the repository hands it over, an empty list included.
        RestRepository.getInstance().news(0, object : RestApiCallback<List<New>> {
            override fun onSuccess(response: List<New>) {
                newsLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                newsLiveData.value = Resource.error(exception(throwable))
            }
        }, true)
    }

    fun iSpotClientData(iSpotClientId: String) {
        clientDataLiveData.value = Resource.loading()
        RestRepository.getInstance().clientData(iSpotClientId, object : RestApiCallback<ISpotClientDataResponse> {
            override fun onSuccess(response: ISpotClientDataResponse) {
                clientDataLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                clientDataLiveData.value = Resource.error(exception(throwable))
            }
        })
    }

    fun initialData() {
        initialDataLiveData.value = Resource.loading()
        RestRepository.getInstance().initialData(object : RestApiCallback<InitialDataResponse> {
            override fun onSuccess(response: InitialDataResponse) {
                initialDataLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                initialDataLiveData.value = Resource.error(exception(throwable))
            }
        })
    }

    /**
     * Prefers the localized message. A null or empty one falls back to toString, so an IOException
     * with no message still reports "java.io.IOException".
     */
    private fun exception(throwable: Throwable) =
        AppException(throwable.localizedMessage.orEmpty().ifEmpty { throwable.toString() })
}
