/*
 * Holds, as process-wide mutable state, the affiliation wizard's answers step by step and the
 * initial data behind its lists. Each step's group ends with a Filled flag that starts false.
 */
package com.velvenex.isquadmontanismo.helpers

import android.net.Uri
import com.velvenex.isquadmontanismo.entities.Country
import com.velvenex.isquadmontanismo.entities.DocumentType
import com.velvenex.isquadmontanismo.entities.FederacionProvincial
import com.velvenex.isquadmontanismo.entities.FederacionTerritorial
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.Province
import com.velvenex.isquadmontanismo.entities.Sex
import com.velvenex.isquadmontanismo.entities.localidades.Localidad

/**
 * What the affiliation wizard has gathered so far, step by step, and the lists it offers (from the
 * initial data). Some values are set both as properties and through set…() calls.
 */
object AffiliationDataHelper {
    /**
     * Reading it before setInitialData or an assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initialData: InitialDataResponse

    // First step
    var nationality: Country? = null
    var documentType: DocumentType? = null
    var documentNumber = ""
    var territorialFederation: FederacionTerritorial? = null
    var provincialFederation: FederacionProvincial? = null
    var birthDate = ""
    var email = ""
    var password = ""
    /**
     * Plain flags with no link to documentNumber or email; changing those values leaves these
     * flags as they were.
     */
    var documentNumberCorrect = false
    var emailCorrect = false
    var firstStepDataFilled = false

    // Parent or guardian of an under-age member
    var parentName = ""
    var parentSurname = ""
    var parentIdDocumentType: DocumentType? = null
    var parentIdDocumentNumber = ""
    var parentSex: Sex? = null
    var parentBirthCountry: Country? = null
    var parentAuthUri: Uri? = null
    var parentIdDocumentUri: Uri? = null
    var parentUnderAgeAffiliationDataFilled = false

    // Second step
    var userPhotoUri: Uri? = null
    var userName = ""
    var userSurname = ""
    var userPhone = ""
    var userSex: Sex? = null
    var userBirthCountry: Country? = null
    var userResidenceCountry: Country? = null
    var userResidenceDirection = ""
    var userProvince: Province? = null
    var userLocalidad: Localidad? = null
    /**
     * Kept apart from userLocalidad, so choosing a town does not fill this code.
     */
    var userPostalCode = ""
    var secondStepDataFilled = false

    // Third step
    var firstDocumentImageUri: Uri? = null
    var secondDocumentImageUri: Uri? = null
    var endDocumentDate = ""
    var thirdStepDataFilled = false

    /**
     * Renamed for Java because the property's own setter already has the JVM name setInitialData;
     * both simply assign.
     */
    @JvmName("putInitialData")
    fun setInitialData(initialData: InitialDataResponse) {
        this.initialData = initialData
    }

    /**
     * Same as assigning endDocumentDate; the date's format is not checked.
     */
    @JvmName("putEndDocumentDate")
    fun setEndDocumentDate(date: String) {
        endDocumentDate = date
    }

    @JvmName("putThirdStepDataFilled")
    fun setThirdStepDataFilled(filled: Boolean) {
        thirdStepDataFilled = filled
    }
}
