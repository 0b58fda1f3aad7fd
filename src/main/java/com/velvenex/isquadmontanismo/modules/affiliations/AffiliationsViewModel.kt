/*
 * Each request sets its LiveData to loading at once, then asks the RestRepository singleton. From
 * an anonymous callback, it then replaces that value with a success holding the response or an
 * error wrapping an AppException. The three LiveData fields are public and mutable, so screens
 * observe them directly. The view model keeps no other state and cancels no request.
 */
package com.velvenex.isquadmontanismo.modules.affiliations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.affiliations.UploadAffiliationResponse
import com.velvenex.isquadmontanismo.entities.localidades.Localidades
import com.velvenex.isquadmontanismo.entities.validarDniEmailAfiliaciones.ValidationDocumentEmail
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The affiliation wizard's requests: the check of a document number and e-mail, a province's
 * localities and the upload of the whole form. Each posts loading, then success or error, on its
 * own LiveData.
 */
class AffiliationsViewModel : ViewModel() {

    /**
     * LiveData replays its current value to new observers, so a screen that starts observing after
     * a call still receives the latest Resource.
     */
    val validateEmailDniLiveData = MutableLiveData<Resource<ValidationDocumentEmail>>()
    val localidadesLiveData = MutableLiveData<Resource<Localidades>>()
    val uploadAffiliationLiveData = MutableLiveData<Resource<UploadAffiliationResponse>>()

    /**
     * setValue must run on the main thread, so this method and the repository's callbacks are
     * expected there. Calling again before an answer sets loading again, and the LiveData ends
     * with whichever answer arrives last.
     */
    fun validateDocumentEmail(dni: String, email: String) {
        validateEmailDniLiveData.value = Resource.loading()
        RestRepository.getInstance().validateDocumentEmail(dni, email, object : RestApiCallback<ValidationDocumentEmail> {
            override fun onSuccess(response: ValidationDocumentEmail) {
                validateEmailDniLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // The message falls back to toString when the throwable has no message or an empty
                // one; for example, an IOException built without a message yields
                // "java.io.IOException".
                validateEmailDniLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.orEmpty().ifEmpty { throwable.toString() }))
            }
        })
    }

    /**
     * The result replaces any earlier province's localities in the same LiveData.
     */
    fun getLocalidadesByProvinciaId(provinceId: Int) {
        localidadesLiveData.value = Resource.loading()
        RestRepository.getInstance().localidades(provinceId, object : RestApiCallback<Localidades> {
            override fun onSuccess(response: Localidades) {
                localidadesLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                localidadesLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.orEmpty().ifEmpty { throwable.toString() }))
            }
        })
    }

    /**
     * Hands the parts on in the order the repository takes them.
     */
    fun uploadAffiliationData(
        nationalityCode: RequestBody, idType: RequestBody,
        idNumber: RequestBody, federationId: RequestBody,
        provincialId: RequestBody, birthDate: RequestBody,
        email: RequestBody, password: RequestBody,
        parentName: RequestBody, parentSurname: RequestBody,
        parentIdType: RequestBody, parentIdNumber: RequestBody,
        parentSex: RequestBody, parentBirthCountry: RequestBody,
        parentAuthDocument: MultipartBody.Part,
        parentIdDocument: MultipartBody.Part,
        userName: RequestBody, userSurname: RequestBody,
        userPhone: RequestBody, userSex: RequestBody,
        userBirthCountry: RequestBody, userResidenceCountry: RequestBody,
        userDirection: RequestBody, userProvinceId: RequestBody,
        userLocalidadId: RequestBody, userPostalCode: RequestBody,
        userProfilePhoto: MultipartBody.Part,
        userFrontDocumentPhoto: MultipartBody.Part,
        userBackDocumentPhoto: MultipartBody.Part,
        userDocumentEndDate: RequestBody
    ) {
        // Loading is set before the upload starts, and the same loading-then-result sequence as
        // the other two requests follows.
        uploadAffiliationLiveData.value = Resource.loading()
        RestRepository.getInstance().uploadAffiliationData(
            nationalityCode, idType, idNumber, federationId, provincialId, birthDate,
            email, password, parentName, parentSurname, parentIdType, parentIdNumber,
            parentSex, parentBirthCountry, parentAuthDocument, parentIdDocument,
            userName, userSurname, userPhone, userSex, userBirthCountry, userResidenceCountry,
            userDirection, userProvinceId, userLocalidadId, userPostalCode,
            userProfilePhoto, userFrontDocumentPhoto, userBackDocumentPhoto, userDocumentEndDate,
            object : RestApiCallback<UploadAffiliationResponse> {
                override fun onSuccess(response: UploadAffiliationResponse) {
                    uploadAffiliationLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    uploadAffiliationLiveData.value = Resource.error(
                        AppException(throwable.localizedMessage.orEmpty().ifEmpty { throwable.toString() }))
                }
            })
    }
}
