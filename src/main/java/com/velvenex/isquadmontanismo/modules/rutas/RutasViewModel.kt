package com.velvenex.isquadmontanismo.modules.rutas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.Event
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Sendero
import com.velvenex.isquadmontanismo.entities.SenderoEstadoResponse
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.tooolsdatosaemet.entities.location.LocalizacionResponse
import com.velvenex.tooolsdatosaemet.entities.location.LocalizacionSend
import com.velvenex.tooolsdatosaemet.entities.location.Location
import com.velvenex.tooolsdatosaemet.helpers.restlocalizacion.LocalizacionRestApiCallback
import com.velvenex.tooolsdatosaemet.helpers.restlocalizacion.LocalizacionRestRepository

import org.osmdroid.views.overlay.Polyline

class RutasViewModel: ViewModel() {

    /** Datos para localizaciones */
    val localizacionLiveData = MutableLiveData<Resource<LocalizacionResponse?>>()

    /** Errores de las peticiones del mapa, para mostrar una sola vez */
    private val errorLiveData = MutableLiveData<Event<String>>()

    /** Senderos cuya ruta ha cambiado y hay que volver a pintar */
    private val senderoActualizadoLiveData = MutableLiveData<Event<Sendero>>()

    /** Cambios de estado de los senderos */
    private val senderoEstadoLiveData = MutableLiveData<SenderoEstadoResponse>()

    fun onError(): LiveData<Event<String>> = errorLiveData

    fun onSenderoActualizado(): LiveData<Event<Sendero>> = senderoActualizadoLiveData

    fun getSenderoEstado(): LiveData<SenderoEstadoResponse> = senderoEstadoLiveData

    /**
     * Asks for elevations along the polyline. The result or error is delivered through
     * localizacionLiveData (an error also through onError, once), and an empty polyline sends an
     * empty list.
     */
    fun altimetria(polyline: Polyline) {
        val localizacion = LocalizacionSend()
        for (geoPoint in polyline.actualPoints) {
            // Keeps only the first 95 points, so a longer route is cut off rather than sampled.
            if (localizacion.locations.size < 95) {
                localizacion.locations.add(Location(geoPoint.latitude, geoPoint.longitude))
            }
        }

        LocalizacionRestRepository.getInstance()
            .getLocalizacion(data = localizacion, object :
                    LocalizacionRestApiCallback<LocalizacionResponse> {
                override fun onSuccess(response: LocalizacionResponse) {
                    // LiveData.value must be set on the main thread, so this relies on the
                    // callback arriving there.
                    localizacionLiveData.value = Resource.success(data = response)
                }

                override fun onFailure(error: String) {
                    localizacionLiveData.value = Resource.error(AppException(exception = error))
                    errorLiveData.value = Event(error)
                }
            })
    }
}
