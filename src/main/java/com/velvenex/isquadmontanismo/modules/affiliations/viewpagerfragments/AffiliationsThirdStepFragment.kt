/*
 * Third page of an affiliation wizard: it collects two document images through an image picker and
 * a document end date through a date picker dialog, then reports whether the step is complete.
 * Each picker result sets one of three boolean flags, stores its value in AffiliationDataHelper
 * and calls checkIfAllDataIsFilled, which tells the parent fragment through correctValidation or
 * incorrectValidation. The binding exists only between onCreateView and onDestroyView. The image
 * launchers are registered as field initializers, before the fragment is created. In the light
 * theme, the title, texts and a divider are recoloured to almostBlack.
 */
package com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.dialogfragments.DatePickerFragment
import com.velvenex.isquadmontanismo.databinding.FragmentAffiliationsThirdStepBinding
import com.velvenex.isquadmontanismo.helpers.AffiliationDataHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.interfaces.AffiliationsValidationListener
import com.velvenex.isquadmontanismo.helpers.interfaces.OnDatePickerClickedListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class AffiliationsThirdStepFragment : Fragment(), OnDatePickerClickedListener {
    /** The wizard this step is a page of, found anew when the system rebuilds the step. */
    val listener get() = requireParentFragment() as AffiliationsValidationListener
    private var _binding: FragmentAffiliationsThirdStepBinding? = null
    private val binding get() = _binding!!
    /**
     * Each flag starts false and turns true only after its picker returns a usable value;
     * checkIfAllDataIsFilled needs all three to be true.
     */
    var firstDocumentImage = false
    var secondDocumentImage = false
    /**
     * Goes back to false when a chosen date fails isDateValid.
     */
    var endDateDocument = false

    /**
     * Zero until onViewCreated resolves R.color.almostBlack from the inflated root's context.
     */
    var almostBlack = 0

    /**
     * On RESULT_OK this shows the image, marks the first document as picked, stores its Uri in
     * AffiliationDataHelper and reruns the completeness check. On an error it shows the picker's
     * message. A cancel leaves the flag and the image unchanged.
     */
    private val startFirstImageResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!

                    binding.addImageFirst.setImageURI(uri)
                    firstDocumentImage = true
                    AffiliationDataHelper.firstDocumentImageUri = uri
                    checkIfAllDataIsFilled()
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(context, ImagePicker.getError(data), Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    //Action Cancelled
                }
            }
        }

    /**
     * Same handling as the first launcher, but for the second image view, flag and Uri.
     */
    private val startSecondImageResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!

                    binding.addImageSecond.setImageURI(uri)
                    secondDocumentImage = true
                    AffiliationDataHelper.secondDocumentImageUri = uri
                    checkIfAllDataIsFilled()
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(context, ImagePicker.getError(data), Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    //Action Cancelled
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is added with enabled set to false, so its empty block does not consume
        // Back presses, and it is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAffiliationsThirdStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        almostBlack = ContextCompat.getColor(binding.root.context,R.color.almostBlack)
        setUpView()
        initListeners()
    }

    private fun setUpView() {
        val context = binding.root.context
        // Only the light theme needs recolouring; the dark theme keeps the layout's own colours.
        if(!ThemeHelper.isDark(context)) {
            setUpWhiteTheme()
        }
    }

    private fun setUpWhiteTheme() = with(binding) {
        thirdStepTitle.setTextColor(almostBlack)

        view5.setBackgroundColor(almostBlack)
        affiliationSelectedText.setTextColor(almostBlack)
        affiliationInfoText.setTextColor(almostBlack)
        affiliationInfoText2.setTextColor(almostBlack)
        documentInfoText.setTextColor(almostBlack)
        endDateDocumentTitle.setTextColor(almostBlack)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held; reading binding after this throws a
        // NullPointerException.
        _binding = null
    }


    private fun initListeners() = with(binding) {
        firstDocumentCard.setOnClickListener {
            openFirstImagePickerDialog()
        }

        secondDocumentCard.setOnClickListener {
            openSecondImagePickerDialog()
        }

        endDateDocumentEdittext.setOnClickListener {
            showDatePickerDialog()
        }
    }

    private fun showDatePickerDialog() {
        // The picker's month is zero based, so day 5 of month index 2 in year 2030 becomes
        // "5/3/2030". It has no zero padding, which the dd/M/yyyy pattern in isDateValid accepts.
        val newFragment = DatePickerFragment.newInstance(this@AffiliationsThirdStepFragment) { _, year, month, day ->
            val date = "$day/${month + 1}/$year"
            binding.endDateDocumentEdittext.setText(date)

            // A rejected date clears the field, the flag and the stored date, so the step reports
            // incomplete again.
            if (binding.endDateDocumentEdittext.text.isNotBlank() && isDateValid(date)) {
                endDateDocument = true
                AffiliationDataHelper.setEndDocumentDate(date.trim())
            } else {
                Toast.makeText(binding.root.context, getString(R.string.document_date_error), Toast.LENGTH_SHORT).show()
                endDateDocument = false
                AffiliationDataHelper.setEndDocumentDate("")
                binding.endDateDocumentEdittext.setText("")
            }
            checkIfAllDataIsFilled()
        }

        // The dialog is shown only while the fragment has an activity; otherwise nothing is shown.
        activity?.let {
            it.supportFragmentManager.let { fragmentManager ->
                newFragment.show(fragmentManager, "datePicker")
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun isDateValid(selectedDateString: String): Boolean {
        try {
            val dateFormat = SimpleDateFormat("dd/M/yyyy")
            // Formatting today and then parsing it drops the time of day, so a date equal to today
            // is not "before" and passes.
            val currentDate = dateFormat.parse(dateFormat.format(Date()))
            val birthDate: Date? = dateFormat.parse(selectedDateString)
            // True for today or any later date; yesterday fails. A string that fails to parse
            // returns false through the catch.
            return !birthDate!!.before(currentDate)
        } catch (pe: ParseException) {
            return false
        }

    }

    private fun openFirstImagePickerDialog() {
        // Limits gallery choices to PNG and JPEG, applies compress(1024) with a crop step and a
        // 1080 by 1080 maximum size, and launches through startFirstImageResult so the result
        // reaches that callback.
        ImagePicker.with(this).compress(1024).crop()
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                startFirstImageResult.launch(intent)
            }
    }

    private fun openSecondImagePickerDialog() {
        // Identical setup, but routed through startSecondImageResult.
        ImagePicker.with(this).compress(1024).crop()
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                startSecondImageResult.launch(intent)
            }
    }

    private fun checkIfAllDataIsFilled() {
        // Runs after every picker result, so the wizard sees each change; if any one flag is
        // false, the step is stored as unfilled and incorrectValidation is called.
        if(firstDocumentImage && secondDocumentImage && endDateDocument) {
            AffiliationDataHelper.setThirdStepDataFilled(true)
            listener.correctValidation()
        } else {
            AffiliationDataHelper.setThirdStepDataFilled(false)
            listener.incorrectValidation()
        }
    }
}
