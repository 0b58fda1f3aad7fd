/*
 * Loads the notification history through the shared RestRepository and publishes each stage in one
 * LiveData. Each call to notifications() first sets the value to loading, then replaces it with
 * either success holding the received list or error holding an AppException. A screen observes
 * notificationsLiveData and calls notifications() to start or repeat a load.
 */
package com.velvenex.isquadmontanismo.modules.notificationshistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.isquadmontanismo.entities.ISpotNotification
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class NotificationsHistoryViewModel : ViewModel() {

    val notificationsLiveData: MutableLiveData<Resource<MutableList<ISpotNotification>>> = MutableLiveData()

    fun notifications() {
        notificationsLiveData.value = Resource.loading()

        RestRepository.getInstance().notifications(object : RestApiCallback<List<ISpotNotification>> {
            override fun onSuccess(response: List<ISpotNotification>) {
                val list = response.toMutableList()

                // The response is copied into a mutable list because the LiveData's type requires
                // MutableList.
                notificationsLiveData.value = Resource.success(list)
            }

            override fun onFailure(throwable: Throwable) {
                // Prefers the localized message; if it is null or empty, toString() still gives at
                // least the exception's class name.
                var appException = AppException(
                    if (!throwable.localizedMessage.isNullOrEmpty()) throwable.localizedMessage
                    else throwable.toString()
                )
                notificationsLiveData.value = Resource.error(appException)
            }
        })
    }

}
