/*
 * Asks the REST repository for matches near a point and publishes the request's state through a
 * LiveData that the screen observes. nearMatches first posts loading; the callback then replaces
 * it with success holding the list, or with error wrapping an AppException.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.WannaSeeMatch
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class WannaSeeViewModel : ViewModel() {
    val wannaSeeLiveData: MutableLiveData<Resource<List<WannaSeeMatch>>> = MutableLiveData()

    fun nearMatches(latitude: Double, longitude: Double, hours : Int, distancia : Int) {
        // Uses value rather than postValue, so nearMatches must be called on the main thread.
        wannaSeeLiveData.value = Resource.loading()

        RestRepository
                .getInstance()
                .wannaSee(latitude,
                        longitude,
                        hours,
                        distancia ,
                        object : RestApiCallback<List<WannaSeeMatch>> {
                            override fun onSuccess(response: List<WannaSeeMatch>) {
                                wannaSeeLiveData.value = Resource.success(response)
                            }
                            override fun onFailure(throwable: Throwable) {
                                // Falls back to toString() when localizedMessage is null or empty,
                                // so the error always carries some text, for example the exception
                                // class name.
                                val error = if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                                val appException = AppException(error)
                                wannaSeeLiveData.value = Resource.error(appException)
                            }

                        })
    }

}
