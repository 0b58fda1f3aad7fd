/*
 * Shows a read-only summary of the values collected in the earlier affiliation steps and, when the
 * send button is pressed, uploads them as one multipart request. Each time this page becomes the
 * visible one, showStepsData copies the current values from the shared AffiliationDataHelper
 * object into three summary cards. The underage card is hidden unless the parent data flag is set.
 * uploadAffiliation turns each value into a text body or a copied file part and hands them to the
 * view model. The view model's LiveData then drives the loading alert, the confirmation dialog or
 * an error toast through an observer attached in onViewCreated.
 */
package com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.util.IOUtils
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.databinding.FragmentAffiliationsFourthStepBinding
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.affiliations.UploadAffiliationResponse
import com.velvenex.isquadmontanismo.helpers.AffiliationDataHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.interfaces.AffiliationsValidationListener
import com.velvenex.isquadmontanismo.modules.affiliations.AffiliationsViewModel
import com.velvenex.isquadmontanismo.modules.affiliations.dialog.CorrectAffiliationDialogFragment
import com.velvenex.isquadmontanismo.helpers.DialogHelper

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Last page of the affiliation wizard. It reads its data only from AffiliationDataHelper, so it
 * shows whatever the earlier pages left there when it becomes visible.
 */
class AffiliationsFourthStepFragment : Fragment() {
    /** The wizard this step is a page of, found anew when the system rebuilds the step. */
    val listener get() = requireParentFragment() as AffiliationsValidationListener
    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the view hierarchy is
     * not kept alive after it is torn down.
     */
    private var _binding: FragmentAffiliationsFourthStepBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Resolved colour value used to recolour text and dividers in the light theme. It stays 0
     * until onViewCreated sets it.
     */
    var almostBlack = 0
    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * Created on first access and scoped to this fragment's own ViewModelStore, so it survives
     * configuration changes for as long as this fragment does.
     */
    private val viewModel: AffiliationsViewModel by lazy {
        ViewModelProvider(this)[AffiliationsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled callback with an empty body: back presses are consumed on this step
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAffiliationsFourthStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here rather than in a field initializer because a context is needed, and it must be
        // set before setUpWhiteTheme uses it.
        almostBlack = ContextCompat.getColor(binding.root.context, R.color.almostBlack)
        setUpView()
        initListeners()
        // Observation is started here because setUpViewModels needs viewLifecycleOwner, which only
        // exists once the view has been created.
        setUpViewModels()
    }

    private fun setUpView() {
        binding.root.context.let { context ->
            if (!ThemeHelper.isDark(context)) {
                setUpWhiteTheme()
            }
        }
    }

    private fun setUpWhiteTheme() {
        binding.apply {
            fourthStepTitle.setTextColor(almostBlack)
            view6.setBackgroundColor(almostBlack)
            fourthStepText.setTextColor(almostBlack)

            // Each summary card is an included layout with its own view8 and view9, so the apply
            // receiver decides which card's dividers are recoloured.
            firstStepRecap.apply {
                view8.setBackgroundColor(almostBlack)
                view9.setBackgroundColor(almostBlack)
                firstStepRecapTitle.setTextColor(almostBlack)
                nationalityRecapTitle.setTextColor(almostBlack)
                nationalityRecapText.setTextColor(almostBlack)
                territorialRecapTitle.setTextColor(almostBlack)
                territorialRecapText.setTextColor(almostBlack)
                provincialRecapTitle.setTextColor(almostBlack)
                provincialRecapText.setTextColor(almostBlack)
                documentTypeRecapTitle.setTextColor(almostBlack)
                documentTypeRecapText.setTextColor(almostBlack)
                documentNumberRecapTitle.setTextColor(almostBlack)
                documentNumberRecapText.setTextColor(almostBlack)
                birthdayRecapTitle.setTextColor(almostBlack)
                birthdayRecapText.setTextColor(almostBlack)
                emailRecapTitle.setTextColor(almostBlack)
                emailRecapText.setTextColor(almostBlack)
            }

            secondStepRecap.apply {
                view8.setBackgroundColor(almostBlack)
                view9.setBackgroundColor(almostBlack)
                secondStepTitle.setTextColor(almostBlack)
                userNameTitle.setTextColor(almostBlack)
                userNameText.setTextColor(almostBlack)
                userSurnameTitle.setTextColor(almostBlack)
                userSurnameText.setTextColor(almostBlack)
                userPhoneTitle.setTextColor(almostBlack)
                userPhoneText.setTextColor(almostBlack)
                userSexTitle.setTextColor(almostBlack)
                userSexText.setTextColor(almostBlack)
                userBirthCountryTitle.setTextColor(almostBlack)
                userBirthCountryText.setTextColor(almostBlack)
                userResidenceCountryTitle.setTextColor(almostBlack)
                userResidenceCountryText.setTextColor(almostBlack)
                userResidenceDirectionTitle.setTextColor(almostBlack)
                userResidenceDirectionText.setTextColor(almostBlack)
                userProvinceTitle.setTextColor(almostBlack)
                userProvinceText.setTextColor(almostBlack)
                userLocalidadTitle.setTextColor(almostBlack)
                userLocalidadText.setTextColor(almostBlack)
                userPostalCodeTitle.setTextColor(almostBlack)
                userPostalCodeText.setTextColor(almostBlack)
                userDocumentEndDateTitle.setTextColor(almostBlack)
                userDocumentEndDateText.setTextColor(almostBlack)
            }

            underageStepRecap.apply {
                view8.setBackgroundColor(almostBlack)
                view9.setBackgroundColor(almostBlack)
                underageParentRecapTitle.setTextColor(almostBlack)
                parentNameRecapTitle.setTextColor(almostBlack)
                parentNameRecapText.setTextColor(almostBlack)
                parentSurnameRecapTitle.setTextColor(almostBlack)
                parentSurnameRecapText.setTextColor(almostBlack)
                parentDocumentTypeRecapTitle.setTextColor(almostBlack)
                parentDocumentTypeRecapText.setTextColor(almostBlack)
                parentDocumentNumberTitle.setTextColor(almostBlack)
                parentDocumentNumberText.setTextColor(almostBlack)
                parentSexRecapTitle.setTextColor(almostBlack)
                parentSexRecapText.setTextColor(almostBlack)
                birthdayCountryRecapTitle.setTextColor(almostBlack)
                birthdayCountryRecapText.setTextColor(almostBlack)
            }
        }
    }

    private fun setUpViewModels() {
        // Bound to the view lifecycle, so updates stop at onDestroyView and a new observer is
        // attached when the view is recreated.
        viewModel.uploadAffiliationLiveData.observe(viewLifecycleOwner, uploadAffiliationDataObserver)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only the true case matters: the summary is refilled from current values every time the
        // page becomes the current one. This picks up edits made on earlier pages after a first
        // visit.
        if (menuVisible) {
            showStepsData()
        }
    }

    private fun showStepsData() {
        // The underage card is shown and filled only when the parent data flag is set. Otherwise
        // it is GONE and takes no space.
        if (AffiliationDataHelper.parentUnderAgeAffiliationDataFilled) {
            binding.underageStepRecap.root.visibility = View.VISIBLE
            showUnderAgeData()
        } else {
            binding.underageStepRecap.root.visibility = View.GONE
        }

        binding.firstStepRecap.apply {
            // The ?.nombre chains give null when no option was chosen, and a null text shows as an
            // empty field instead of failing.
            nationalityRecapText.text = AffiliationDataHelper.nationality?.nombre
            territorialRecapText.text = AffiliationDataHelper.territorialFederation?.nombre
            provincialRecapText.text = AffiliationDataHelper.provincialFederation?.nombre
            documentTypeRecapText.text = AffiliationDataHelper.documentType?.nombre
            documentNumberRecapText.text = AffiliationDataHelper.documentNumber
            birthdayRecapText.text = AffiliationDataHelper.birthDate
            emailRecapText.text = AffiliationDataHelper.email
        }

        binding.secondStepRecap.apply {
            userNameText.text = AffiliationDataHelper.userName
            userSurnameText.text = AffiliationDataHelper.userSurname
            userPhoneText.text = AffiliationDataHelper.userPhone
            userSexText.text = AffiliationDataHelper.userSex?.nombre
            userBirthCountryText.text = AffiliationDataHelper.userBirthCountry?.nombre
            userResidenceCountryText.text = AffiliationDataHelper.userResidenceCountry?.nombre
            userResidenceDirectionText.text = AffiliationDataHelper.userResidenceDirection
            userProvinceText.text = AffiliationDataHelper.userProvince?.nombre
            userLocalidadText.text = AffiliationDataHelper.userLocalidad?.nombre
            userPostalCodeText.text = AffiliationDataHelper.userPostalCode
            userDocumentEndDateText.text = AffiliationDataHelper.endDocumentDate
        }
    }

    private fun showUnderAgeData() {
        binding.underageStepRecap.apply {
            parentNameRecapText.text = AffiliationDataHelper.parentName
            parentSurnameRecapText.text = AffiliationDataHelper.parentSurname
            parentDocumentTypeRecapText.text = AffiliationDataHelper.parentIdDocumentType?.nombre
            parentDocumentNumberText.text = AffiliationDataHelper.parentIdDocumentNumber
            parentSexRecapText.text = AffiliationDataHelper.parentSex?.nombre
            birthdayCountryRecapText.text = AffiliationDataHelper.parentBirthCountry?.nombre
        }
    }

    private fun initListeners() {
        binding.apply {
            // The button only starts the upload. Progress and the outcome arrive through
            // uploadAffiliationDataObserver.
            buttonSendAffiliation.setOnClickListener {
                uploadAffiliation()
            }
        }
    }

    private fun uploadAffiliation() {
        // Any exception while building the parts, including a null hit by !! or by
        // createRequestBodyFromString, skips the view model call entirely and shows the error
        // toast.
        try {
            // Optional selections fall back to an empty string and are sent as empty fields. For
            // example, with no nationality chosen, codigo is null, so "" is sent under
            // nationalityCode.
            val nationalityCode = createRequestBodyFromString(AffiliationDataHelper.nationality?.codigo?.trim() ?: "")
            val idDocumentType = createRequestBodyFromString(AffiliationDataHelper.documentType?.id?.trim() ?: "")
            val documentNumber = createRequestBodyFromString(AffiliationDataHelper.documentNumber!!.trim())
            val territorialFederation =
                createRequestBodyFromString(AffiliationDataHelper.territorialFederation?.id?.trim() ?: "")
            val provincialFederation =
                createRequestBodyFromString(AffiliationDataHelper.provincialFederation?.id?.trim() ?: "")
            val birthDate = createRequestBodyFromString(AffiliationDataHelper.birthDate!!.trim())
            val email = createRequestBodyFromString(AffiliationDataHelper.email!!.trim())
            val password = createRequestBodyFromString(AffiliationDataHelper.password!!.trim())
            val parentName = createRequestBodyFromString(AffiliationDataHelper.parentName!!.trim())
            val parentSurname = createRequestBodyFromString(AffiliationDataHelper.parentSurname!!.trim())
            val parentIdDocumentType =
                createRequestBodyFromString(AffiliationDataHelper.parentIdDocumentType?.id?.trim() ?: "")
            val parentIdDocumentNumber =
                createRequestBodyFromString(AffiliationDataHelper.parentIdDocumentNumber?.trim())
            val parentSex = createRequestBodyFromString(AffiliationDataHelper.parentSex?.id?.trim() ?: "")
            val parentBirthCountry =
                createRequestBodyFromString(AffiliationDataHelper.parentBirthCountry?.codigo?.trim() ?: "")
            // A missing URI is replaced by Uri.parse(""). createPartFromString then returns its
            // fallback part if opening or copying that URI fails, so a missing file does not abort
            // the upload.
            val userPhoto = createPartFromString(AffiliationDataHelper.userPhotoUri ?: Uri.parse(""), "imagenUsuario")
            val authDocument = createPartFromString(AffiliationDataHelper.parentAuthUri ?: Uri.parse(""), "documentoAutorizacion")
            val parentIdDocument = createPartFromString(AffiliationDataHelper.parentIdDocumentUri ?: Uri.parse(""), "documentoIdentificacionTutor")
            val userName = createRequestBodyFromString(AffiliationDataHelper.userName!!.trim())
            val userSurname = createRequestBodyFromString(AffiliationDataHelper.userSurname!!.trim())
            val userPhone = createRequestBodyFromString(AffiliationDataHelper.userPhone!!.trim())
            val userSex = createRequestBodyFromString(AffiliationDataHelper.userSex?.id?.trim() ?: "")
            val userBirthCountry =
                createRequestBodyFromString(AffiliationDataHelper.userBirthCountry?.codigo?.trim() ?: "")
            val userResidenceCountry =
                createRequestBodyFromString(AffiliationDataHelper.userResidenceCountry?.codigo?.trim() ?: "")
            // Sent exactly as stored, without the trim applied to the other text fields.
            val userResidenceDirection = createRequestBodyFromString(AffiliationDataHelper.userResidenceDirection)
            val userProvince = createRequestBodyFromString(AffiliationDataHelper.userProvince?.id?.trim() ?: "")
            val userLocalidad = createRequestBodyFromString(AffiliationDataHelper.userLocalidad?.id?.trim() ?: "")
            val userPostalCode = createRequestBodyFromString(AffiliationDataHelper.userPostalCode?.trim())
            val frontUserDocument = createPartFromString(AffiliationDataHelper.firstDocumentImageUri ?: Uri.parse(""), "identificacionFrontal")
            val backUserDocument = createPartFromString(AffiliationDataHelper.secondDocumentImageUri ?: Uri.parse(""), "identificacionVuelta")
            val userEndDocumentDate = createRequestBodyFromString(AffiliationDataHelper.endDocumentDate!!.trim())

            // Every argument is a RequestBody or a MultipartBody.Part, so the order must match
            // uploadAffiliationData's parameter list exactly. Swapping two of them still compiles
            // but sends values under the wrong fields.
            viewModel.uploadAffiliationData(
                nationalityCode,
                idDocumentType,
                documentNumber,
                territorialFederation,
                provincialFederation,
                birthDate,
                email,
                password,
                parentName,
                parentSurname,
                parentIdDocumentType,
                parentIdDocumentNumber,
                parentSex,
                parentBirthCountry,
                authDocument,
                parentIdDocument,
                userName,
                userSurname,
                userPhone,
                userSex,
                userBirthCountry,
                userResidenceCountry,
                userResidenceDirection,
                userProvince,
                userLocalidad,
                userPostalCode,
                userPhoto,
                frontUserDocument,
                backUserDocument,
                userEndDocumentDate
            )
        } catch (exception: Exception) {
            // The same toast text is used for a failure while preparing the request and for an
            // ERROR status from the view model.
            exception.printStackTrace()
            Toast.makeText(
                this.binding.root.context,
                getString(R.string.error_affiliation_upload),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Wraps a string as a multipart text body. A null argument throws a NullPointerException from
     * the !!, so callers substitute "" for values that may be absent.
     */
    private fun createRequestBodyFromString(descriptionString: String?) =
        RequestBody.create("multipart/form-data".toMediaTypeOrNull(), descriptionString!!)

    /**
     * Copies the content behind fileUri into the app cache and wraps the copy as a form-data file
     * part named name. The content is copied first because the part needs a java.io.File, while
     * the URI may only be readable through the content resolver.
     */
    private fun createPartFromString(fileUri: Uri, name: String): MultipartBody.Part {
        return try {
            // The cache file takes the last segment of the URI path. For example, a path ending in
            // /images/photo.jpg gives cacheDir/photo.jpg, and an existing file with that name is
            // overwritten by the FileOutputStream below.
            val filename = File(fileUri.path).name
            val file = File(this.context?.cacheDir, filename)
            val parcelFileDescriptor = this.context?.contentResolver?.openFileDescriptor(fileUri, "r", null)
            // The nested use blocks close the output stream, the input stream and then the
            // descriptor, even when the copy throws.
            parcelFileDescriptor.use {
                FileInputStream(parcelFileDescriptor?.fileDescriptor).use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        IOUtils.copyStream(inputStream, outputStream)
                    }
                }
            }
            // The body refers to the cache file rather than to bytes in memory, so the file is
            // read when the request is written and must still exist at that point.
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            MultipartBody.Part.createFormData(name, file.name, requestBody)
        } catch (exeption: Exception) {
            exeption.printStackTrace()
            // On any failure the part has an empty field name and an empty value, so the request
            // still carries a part in this position.
            MultipartBody.Part.createFormData("", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the binding getter throws instead of touching a destroyed view.
        _binding = null
    }

    /**
     * Built once per fragment instance. It only forwards to onUploadAffiliationChanged so that
     * each status is handled in one place.
     */
    private val uploadAffiliationDataObserver =
        Observer<Resource<UploadAffiliationResponse>> { onUploadAffiliationChanged(it) }
    /**
     * LOADING shows the blocking loading alert, and both SUCCESS and ERROR hide it again. Any
     * other status leaves the alert as it is. The alert shows over the hosting activity.
     */
    private fun onUploadAffiliationChanged(resource: Resource<UploadAffiliationResponse>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, true)
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, false)
                // The confirmation dialog opens only after the loading alert has been dismissed,
                // so the two are never shown together.
                showAffiliationConfirmDialog()
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, false)
                // The binding is used for the toast context, so this path relies on the observer
                // running only while the view exists, which viewLifecycleOwner guarantees.
                Toast.makeText(
                    this.binding.root.context,
                    getString(R.string.error_affiliation_upload),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
            }
        }
    }

    private fun showAffiliationConfirmDialog() {
        val correctAffiliationDialogFragment = CorrectAffiliationDialogFragment()
        // Shown through childFragmentManager, so the dialog belongs to this fragment. The tag lets
        // the manager find the dialog again after a configuration change.
        correctAffiliationDialogFragment.show(childFragmentManager, "CorrectAffiliationDialogFragment")
    }
}
