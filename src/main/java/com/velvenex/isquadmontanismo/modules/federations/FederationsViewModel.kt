/*
 * Keeps the federations request result in LiveData, so it outlives the fragment's view and is
 * redelivered after configuration changes.
 */
package com.velvenex.isquadmontanismo.modules.federations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.FederationsResponse
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class FederationsViewModel : ViewModel() {

    val federationsLiveData = MutableLiveData<Resource<FederationsResponse>>()

    /**
     * Each call issues a new repository request, and the outcome overwrites federationsLiveData.
     * Success stores the response; failure stores an AppException wrapping the throwable's
     * localized message. Setting value directly needs the callback to run on the main thread.
     */
    fun federations() {
        RestRepository.getInstance().federations(object : RestApiCallback<FederationsResponse> {
            override fun onSuccess(response: FederationsResponse) {
                federationsLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                federationsLiveData.value =
                    Resource.error(AppException(throwable.localizedMessage))
            }
        })
    }
}
