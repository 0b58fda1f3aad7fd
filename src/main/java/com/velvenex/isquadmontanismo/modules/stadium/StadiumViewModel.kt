/*
 * Fetches one stadium through the shared REST repository and publishes each stage on
 * stadiumLiveData as a Resource: first loading, then success with the stadium or error with an
 * AppException.
 */
package com.velvenex.isquadmontanismo.modules.stadium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Stadium
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class StadiumViewModel : ViewModel() {
    var stadiumLiveData = MutableLiveData<Resource<Stadium>>()

    fun stadium(stadiumId: String) {
        // Set before the request starts, so observers see LOADING even if the reply comes quickly.
        stadiumLiveData.value = Resource.loading()

        RestRepository.getInstance().stadium(stadiumId, object : RestApiCallback<Stadium> {
            override fun onSuccess(response: Stadium) {
                stadiumLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // Uses the localized message, or toString when that message is null or empty, so
                // the AppException always has text.
                val error = AppException(if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage)
                stadiumLiveData.value = Resource.error(error)
            }

        })
    }
}
