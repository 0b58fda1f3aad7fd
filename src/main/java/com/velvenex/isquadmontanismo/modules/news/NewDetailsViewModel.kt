/*
 * Fetches one news item's details for a URL through the shared RestRepository and exposes the
 * request state as a Resource in newDetailsLiveData: loading first, then success with the returned
 * string, or error with an AppException.
 */
package com.velvenex.isquadmontanismo.modules.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class NewDetailsViewModel : ViewModel() {
    // LiveData
    val newDetailsLiveData = MutableLiveData<Resource<String>>()

    // Functions
    fun newdetails(url: String) {
        // Set synchronously before the request starts, so observers see LOADING before any
        // callback result.
        newDetailsLiveData.value = Resource.loading()
        RestRepository.getInstance().newDetails(url, object : RestApiCallback<String> {
            override fun onSuccess(response: String) {
                newDetailsLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // Falls back to throwable.toString() when the localized message is null or empty,
                // so the AppException always carries some text.
                val exceptionMessage = throwable.localizedMessage
                var newException: AppException
                if (exceptionMessage != null && exceptionMessage.isNotEmpty()) {
                    newException = AppException(exceptionMessage)
                } else {
                    newException = AppException(throwable.toString())
                }
                newDetailsLiveData.value = Resource.error(newException)
            }
        })
    }
}
