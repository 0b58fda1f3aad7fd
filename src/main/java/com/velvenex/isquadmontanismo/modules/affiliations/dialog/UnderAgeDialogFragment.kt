/*
 * Two result launchers, created with the fragment, each open ImagePicker, keep the chosen
 * picture's Uri in a field and show it on its card. The spinners are filled from
 * AffiliationDataHelper.initialData. saveParentData checks the text fields, the spinner positions
 * and both Uris before writing into that shared helper.
 */
package com.velvenex.isquadmontanismo.modules.affiliations.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.databinding.FragmentUnderAgeDialogBinding
import com.velvenex.isquadmontanismo.entities.Country
import com.velvenex.isquadmontanismo.entities.DocumentType
import com.velvenex.isquadmontanismo.entities.Sex
import com.velvenex.isquadmontanismo.helpers.AffiliationDataHelper

/**
 * Asks for the parent or guardian of an under-age member: name, surname, identity document, sex,
 * birth country, the signed authorisation and the parent's document, both as pictures. OK stores
 * them in AffiliationDataHelper once all are given; either button closes the dialog and tells
 * onClosed. The defaults are only for the system, which rebuilds the dialog without them: it then
 * closes, as the rebuilt step counts no birth date until one is picked, which opens a new dialog.
 */
class UnderAgeDialogFragment(
    private val birthDate: String = "",
    private val onClosed: () -> Unit = {}
) : DialogFragment() {
    private var _binding: FragmentUnderAgeDialogBinding? = null
    private val binding get() = _binding!!

    // These stay null until a pick returns RESULT_OK with data; a later cancelled pick keeps the
    // earlier Uri.
    private var authUri: Uri? = null
    private var parentDocumentUri: Uri? = null

    // registerForActivityResult must run before the fragment is created, which these property
    // initializers satisfy; calling it later, for example from a click, throws
    // IllegalStateException.
    private val startAuthResult = imageResult(R.id.auth_document_card_image) { authUri = it }
    private val startParentDocumentResult = imageResult(R.id.id_underage_document_card_image) { parentDocumentUri = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUnderAgeDialogBinding.inflate(inflater, container, false)
        // With cancelling off, back and outside taps are ignored, so the dialog closes and
        // onClosed runs only from cancel or a successful OK.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The birth date is shown exactly as given, with no parsing.
        binding.underAgeBirthDateText.text = birthDate
        // These lists must hold DocumentType, Sex and Country respectively, because saveParentData
        // casts the selected items to those types.
        setUpSpinner(binding.idTypeSpinner, AffiliationDataHelper.initialData.documentTypes)
        setUpSpinner(binding.sexSpinner, AffiliationDataHelper.initialData.sex)
        setUpSpinner(binding.countrySpinner, AffiliationDataHelper.initialData.countries)

        binding.authDocumentCard.setOnClickListener { pickImage(startAuthResult) }
        binding.idUnderageDocumentCard.setOnClickListener { pickImage(startParentDocumentResult) }
        binding.okText.setOnClickListener { saveParentData() }
        // Cancel writes nothing, so AffiliationDataHelper keeps whatever it held before.
        binding.cancelText.setOnClickListener {
            dismiss()
            onClosed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // The adapter shows each item's toString, and this constructor needs the item layout's root to
    // be a TextView.
    private fun <T> setUpSpinner(spinner: Spinner, items: List<T>) {
        val adapter = ArrayAdapter(binding.root.context, R.layout.spinner_affiliations_item, items)
        adapter.setDropDownViewResource(R.layout.spinner_affiliations_dropdown_item)
        spinner.adapter = adapter
    }

    // The image view is found by id, so one helper serves both cards. Any result code other than
    // OK or the picker's error, such as a cancel, is ignored.
    private fun imageResult(imageViewId: Int, onPicked: (Uri) -> Unit): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> result.data?.data?.let { uri ->
                    binding.root.findViewById<ImageView>(imageViewId).setImageURI(uri)
                    onPicked(uri)
                }
                ImagePicker.RESULT_ERROR -> Toast.makeText(context, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
            }
        }

    private fun pickImage(launcher: ActivityResultLauncher<Intent>) {
        // compress(1024) keeps the file at or under 1024 KB, crop() opens the cropper first,
        // maxResultSize caps both sides at 1080 pixels, and the gallery offers only PNG and JPEG.
        // createIntent hands the built intent to the given launcher.
        ImagePicker.with(this).compress(1024).crop()
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .maxResultSize(1080, 1080)
            .createIntent { intent -> launcher.launch(intent) }
    }

    /**
     * Position 0 of each spinner is the prompt entry, which counts as nothing chosen.
     */
    private fun saveParentData() = with(binding) {
        val name = nameEdittext.text.toString().trim()
        val surname = surnameEdittext.text.toString().trim()
        val documentNumber = idTypeNumberEdittext.text.toString().trim()
        // Every value must be present. For example, a name of "  " trims to blank and a spinner
        // left on position 0 is rejected, and either one shows the error toast.
        if (name.isBlank() || surname.isBlank() || documentNumber.isBlank() ||
            idTypeSpinner.selectedItemPosition == 0 || sexSpinner.selectedItemPosition == 0 ||
            countrySpinner.selectedItemPosition == 0 || authUri == null || parentDocumentUri == null
        ) {
            Toast.makeText(root.context, getString(R.string.error_register_param), Toast.LENGTH_SHORT).show()
            // Returning here leaves the dialog open and writes nothing to the helper.
            return@with
        }
        AffiliationDataHelper.apply {
            parentName = name
            parentSurname = surname
            // The casts succeed only if the spinner lists hold these types; position 0 was already
            // rejected above.
            parentIdDocumentType = idTypeSpinner.selectedItem as DocumentType
            parentIdDocumentNumber = documentNumber
            parentSex = sexSpinner.selectedItem as Sex
            parentBirthCountry = countrySpinner.selectedItem as Country
            parentAuthUri = authUri
            parentIdDocumentUri = parentDocumentUri
            // The flag is set last, after every parent field has been written.
            parentUnderAgeAffiliationDataFilled = true
        }
        dismiss()
        onClosed()
    }
}
