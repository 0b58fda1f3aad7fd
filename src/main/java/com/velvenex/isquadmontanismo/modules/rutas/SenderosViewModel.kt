/*
 * Holds the senderos screen's data. Each method sends one request through a repository and writes
 * the outcome as a Resource, success or error, into its own public LiveData, which observers read.
 * A later call replaces the earlier result. Values are set directly rather than posted, so the
 * repository callbacks must arrive on the main thread.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.PhotosResponse
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.SenderosResponse
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.tooolsdatosaemet.entities.PrediccionMunicipio
import com.velvenex.tooolsdatosaemet.helpers.rest.AemetRestApiCallback
import com.velvenex.tooolsdatosaemet.helpers.rest.AemetRestRepository

class SenderosViewModel : ViewModel() {

    /** Datos para los senderos */
    val senderosLiveData = MutableLiveData<Resource<SenderosResponse?>>()

    /** Datos para predicción */
    val prediccionLiveData = MutableLiveData<Resource<PrediccionMunicipio?>>()

    /** Datos para las fotografías */
    val photoLiveData = MutableLiveData<Resource<PhotosResponse?>>()

    /**
     * Loads the senderos list; a failure stores the throwable's localized message as the error.
     */
    fun senderos() {
        RestRepository.getInstance().senderos(object: RestApiCallback<SenderosResponse> {
            override fun onSuccess(response: SenderosResponse) {
                senderosLiveData.value = Resource.success(data = response)
            }

            override fun onFailure(throwable: Throwable) {
                senderosLiveData.value = Resource.error(AppException(exception = throwable.localizedMessage))
            }
        })
    }

    /**
     * Requests the weather forecast for a municipality by name and coordinates, any of which may
     * be null and are passed on unchanged; the context is used only to get the repository
     * instance.
     */
    fun getPrediccionSendero(context: Context, nombreMunicipio: String?, latitud: Double?, longitud: Double?) {
        AemetRestRepository.getInstance(context)
            .getPrediccionMunicipio(nombreMunicipio = nombreMunicipio,
                latitud = latitud, longitud = longitud, object: AemetRestApiCallback<PrediccionMunicipio> {
                    override fun onSuccess(response: PrediccionMunicipio) {
                        prediccionLiveData.value = Resource.success(data = response)
                    }

                    // The forecast repository reports failure as a string, which is used as the
                    // error directly.
                    override fun onFailure(error: String) {
                        prediccionLiveData.value = Resource.error(AppException(exception = error))
                    }

                })
    }

    /**
     * Loads the photos of the sendero with this id into photoLiveData.
     */
    fun fotosSendero(idSendero: String) {
        RestRepository.getInstance().fotosSendero(idSendero = idSendero, object: RestApiCallback<PhotosResponse> {
            override fun onSuccess(response: PhotosResponse) {
                photoLiveData.value = Resource.success(data = response)
            }

            override fun onFailure(throwable: Throwable) {
                photoLiveData.value = Resource.error(AppException(exception = throwable.localizedMessage))
            }
        })
    }
}
