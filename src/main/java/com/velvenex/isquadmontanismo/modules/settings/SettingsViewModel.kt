package com.velvenex.isquadmontanismo.modules.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

/**
 * Registers the device's push id with the server, or unregisters it. registering tells which of
 * the two the last request was, so the screen knows what its result means.
 */
class SettingsViewModel : ViewModel() {

    val registerLiveData = MutableLiveData<Resource<Boolean>>()
    var registering = false

    fun registerPush(register: Boolean) {
        registering = register
        registerLiveData.value = Resource.loading()

        RestRepository.getInstance().registerForPush(register, object : RestApiCallback<Boolean> {
            override fun onSuccess(response: Boolean) {
                registerLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                registerLiveData.value = Resource.error(AppException(throwable.localizedMessage))
            }
        })
    }
}
