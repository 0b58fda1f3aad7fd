/*
 * Second page of the affiliation wizard, where the user gives a photo, name, surname, phone
 * number, sex, birth and residence country, address, province, locality and postal code. Each
 * input handler writes its value into the shared AffiliationDataHelper properties, sets a matching
 * flag on this fragment, and then calls checkIfAllDataIsFilled, which tells the parent fragment
 * whether the page is complete. Choosing a province asks the view model for that province's
 * localities, and the observer rebuilds the location spinner when the result arrives.
 * onViewCreated has to resolve the colour first, then fill the spinners and attach the listeners,
 * and only then start observing the view model.
 */
package com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.dhaval2404.imagepicker.ImagePicker
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.databinding.FragmentAffiliationsSecondStepBinding
import com.velvenex.isquadmontanismo.entities.Country
import com.velvenex.isquadmontanismo.entities.Province
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Sex
import com.velvenex.isquadmontanismo.entities.localidades.Localidad
import com.velvenex.isquadmontanismo.entities.localidades.Localidades
import com.velvenex.isquadmontanismo.helpers.AffiliationDataHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.interfaces.AffiliationsValidationListener
import com.velvenex.isquadmontanismo.helpers.interfaces.EdittextTextFinishedListener
import com.velvenex.isquadmontanismo.helpers.interfaces.OnItemSelectedSpinnerListener
import com.velvenex.isquadmontanismo.modules.affiliations.AffiliationsViewModel

/**
 * Collected values are not returned to the caller; they are left in AffiliationDataHelper, and
 * this page's completeness is reported only through the listener calls correctValidation and
 * incorrectValidation.
 */
class AffiliationsSecondStepFragment : Fragment() {
    /** The wizard this step is a page of, found anew when the system rebuilds the step. */
    val listener get() = requireParentFragment() as AffiliationsValidationListener
    private var _binding: FragmentAffiliationsSecondStepBinding? = null
    /**
     * Throws if used while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is not shared with the
     * parent. Being lazy, it is first created when setUpViewModels runs.
     */
    internal val viewModel by lazy{
        ViewModelProvider(this).get(AffiliationsViewModel::class.java)
    }

    /**
     * There is one flag for each of the eleven required inputs. A new instance starts them all at
     * false and does not read back earlier values from AffiliationDataHelper, and
     * checkIfAllDataIsFilled needs all eleven to be true.
     */
    var photoFilled = false
    var nameFilled = false
    var surnameFilled = false
    var phoneNumberFilled = false
    var sexFilled = false
    var birthCountryFilled = false
    var residenceCountryFilled = false
    var directionFilled = false
    var provinceFilled = false
    var locationFilled = false
    var postalCodeFilled = false
    /**
     * The resolved colour int, which stays 0 until onViewCreated reads the resource.
     */
    var almostBlack = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intercept back presses and ignore them.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAffiliationsSecondStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once they are gone. Any later use of binding, for example by a
        // handler that fires late, would throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before setUpView, because setUpWhiteTheme paints the titles with this
        // value.
        almostBlack = ContextCompat.getColor(binding.root.context, R.color.almostBlack)

        setUpView()
        // The listeners treat position 0 as "nothing chosen", so the first selection a spinner
        // reports after its adapter is set leaves that field unfilled.
        initListeners()
        setUpViewModels()
    }

    private fun setUpViewModels() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. When a new view
        // observes again, LiveData sends the latest value, which rebuilds the location spinner
        // from the last fetch.
        viewModel.localidadesLiveData.observe(viewLifecycleOwner, localidadesObserver)
    }

    //Observer for the localidades of the selected province. Fills the location spinner with them.
    private val localidadesObserver = Observer<Resource<Localidades>> {
        when (it.status) {
            //If success and there are localidades, we set up the spinner
            Resource.Status.SUCCESS -> {
                // A null or empty list leaves only the no_provincias item in the location spinner.
                if (!it.data?.localidades.isNullOrEmpty()) {
                    // The list is copied because setUpLocalidadesSpinner inserts a prompt item at
                    // index 0, and the copy keeps that insert out of the LiveData's own list. For
                    // example, 3 localities become 4 items with the prompt first.
                    setUpLocalidadesSpinner(it.data?.localidades?.let { list -> ArrayList(list) })
                } else {
                    // An empty list grows to size 1 after the prompt is inserted, so the
                    // placeholder branch runs.
                    setUpLocalidadesSpinner(arrayListOf())
                }
            }
            Resource.Status.LOADING -> {

            }
            Resource.Status.ERROR -> {
                // On error the spinner falls back to the single no_provincias item, which makes
                // the location unselectable until a later fetch succeeds.
                setUpLocalidadesSpinner(arrayListOf())

            }
        }
    }

    private fun setUpView() {
        val context = binding.root.context
        // Only the light theme needs recolouring; in a dark theme the layout's own colours are
        // kept.
        if (!ThemeHelper.isDark(context)) {
            setUpWhiteTheme()
        }

        initSpinners()
    }

    private fun setUpWhiteTheme() {
        binding.secondStepTitle.setTextColor(almostBlack)
        binding.view4.setBackgroundColor(almostBlack)
        binding.imageExplanationText.setTextColor(almostBlack)
        binding.userNameTitle.setTextColor(almostBlack)
        binding.userSurnameTitle.setTextColor(almostBlack)
        binding.userPhoneNumberTitle.setTextColor(almostBlack)
        binding.userSexTitle.setTextColor(almostBlack)
        binding.userBirthCountryTitle.setTextColor(almostBlack)
        binding.residenceCountryTitle.setTextColor(almostBlack)
        binding.userDirectionTitle.setTextColor(almostBlack)
        binding.userProvinceTitle.setTextColor(almostBlack)
        binding.locationTitle.setTextColor(almostBlack)
        binding.postalCodeTitle.setTextColor(almostBlack)
    }

    private fun initSpinners() {
        setUpSexSpinner()
        setUpBirthCountrySpinner()
        setUpProvincesSpinner()
    }

    /**
     * Position 0 of this list is taken as "no choice" by onGenderClicked, so the first entry works
     * as the prompt and every other entry must be a Sex for the cast there.
     */
    private fun setUpSexSpinner() {
        val sex =
            ArrayAdapter(
                binding.root.context,
                R.layout.spinner_affiliations_item,
                AffiliationDataHelper.initialData.sex
            )
        sex.setDropDownViewResource(R.layout.spinner_affiliations_dropdown_item)
        binding.userSexSpinner.adapter = sex
    }

    private fun setUpBirthCountrySpinner() {
        val birthCountry =
            ArrayAdapter(
                binding.root.context,
                R.layout.spinner_affiliations_item,
                AffiliationDataHelper.initialData.countries
            )
        birthCountry.setDropDownViewResource(R.layout.spinner_affiliations_dropdown_item)
        // One adapter over the countries list serves both country spinners, and each spinner keeps
        // its own selection. Both handlers cast any non-zero item to Country.
        binding.birthCountrySpinner.adapter = birthCountry
        binding.residenceCountrySpinner.adapter = birthCountry
    }

    private fun setUpProvincesSpinner() {
        // With more than one province the real list is shown. With zero or one, the spinner holds
        // only the no_provincias text, so the selection stays at 0 and provinceFilled can never
        // become true.
        if (AffiliationDataHelper.initialData.provinces.size > 1) {
            val provinces =
                ArrayAdapter(
                    binding.root.context,
                    R.layout.spinner_affiliations_item,
                    AffiliationDataHelper.initialData.provinces
                )
            provinces.setDropDownViewResource(R.layout.spinner_affiliations_dropdown_item)
            binding.provinceSpinner.adapter = provinces
        } else {
            val provinces =
                ArrayAdapter(
                    binding.root.context,
                    R.layout.spinner_affiliations_item,
                    arrayListOf(getString(R.string.no_provincias))
                )
            provinces.setDropDownViewResource(R.layout.spinner_affiliations_dropdown_item)
            binding.provinceSpinner.adapter = provinces
        }
    }

    private fun setUpLocalidadesSpinner(localidades: ArrayList<com.velvenex.isquadmontanismo.entities.localidades.Localidad>?) {
        // The prompt Localidad carries empty strings in its first three fields and the
        // select_localidad text in its last, so the spinner shows a "select" row at position 0.
        localidades?.add(0, Localidad("", "", "", getString(R.string.select_localidad)))
        // A size above 1 means at least one real locality besides the prompt; for example, 2
        // localities give 3 rows. Otherwise the prompt list is replaced by the single
        // no_provincias text.
        if (localidades!!.size > 1) {
            val locations =
                ArrayAdapter(
                    binding.root.context,
                    R.layout.spinner_affiliations_item,
                    localidades
                )
            locations.setDropDownViewResource(R.layout.spinner_affiliations_dropdown_item)
            // A new adapter starts at position 0, the prompt.
            binding.locationSpinner.adapter = locations
        } else {
            val locations =
                ArrayAdapter(
                    binding.root.context,
                    R.layout.spinner_affiliations_item,
                    arrayListOf(getString(R.string.no_provincias))
                )
            locations.setDropDownViewResource(R.layout.spinner_affiliations_dropdown_item)
            binding.locationSpinner.adapter = locations
        }
    }

    /**
     * Each handler reads its widget, updates its flag and its AffiliationDataHelper field, and
     * ends with checkIfAllDataIsFilled.
     */
    private fun initListeners() {
        onImageSelectorClicked()
        onNameClicked()
        onSurnameClicked()
        onPhoneNumberClicked()
        onGenderClicked()
        onBirthCountryClicked()
        onResidenceCountryClicked()
        onDirectionClicked()
        onProvinceClicked()
        onLocationClicked()
        onPostalCodeClicked()
    }

    private fun onImageSelectorClicked() {
        binding.userImageCard.setOnClickListener {
            showCameraOrGalleryDialog()
        }
    }

    private fun showCameraOrGalleryDialog() {
        // The picker compresses the image to about 1024 KB, offers cropping, limits the gallery to
        // PNG and JPEG, and scales the result to at most 1080 by 1080 pixels. The intent it builds
        // is started through the launcher registered below.
        ImagePicker.with(this)
            .compress(1024)
            .crop()
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                startForAuthImageResult.launch(intent)
            }
    }

    /**
     * Registering in a property initializer happens when the fragment is constructed, which is
     * before it is created, as registerForActivityResult requires.
     */
    private val startForAuthImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode: Int = result.resultCode
            val data: Intent? = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // On success the picked image's Uri is in data.data. It is shown, flagged and
                    // stored for later steps.
                    val fileUri = data?.data!!
                    binding.userImageIcon.setImageURI(fileUri)
                    photoFilled = true
                    AffiliationDataHelper.userPhotoUri = fileUri
                    checkIfAllDataIsFilled()
                }
                // Only errors get a message. A cancelled pick matches neither branch, so an
                // earlier photo and its flag are kept.
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(context, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
            }
        }

    private fun onNameClicked() {
        binding.userNameEdittext.addTextChangedListener(object : EdittextTextFinishedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // isBlank also counts text made only of whitespace, so "  " leaves the name
                // unfilled. Any other text is stored exactly as typed, spaces included.
                if (binding.userNameEdittext.text.toString().isBlank()) {
                    // The parent is told right away, and then again by checkIfAllDataIsFilled.
                    listener.incorrectValidation()
                    nameFilled = false
                    AffiliationDataHelper.userName = ""
                } else {
                    nameFilled = true
                    AffiliationDataHelper.userName = binding.userNameEdittext.text.toString()
                }
                checkIfAllDataIsFilled()
            }
        })
    }

    private fun onSurnameClicked() {
        binding.userSurnameEdittext.addTextChangedListener(object : EdittextTextFinishedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.userSurnameEdittext.text.toString().isBlank()) {
                    listener.incorrectValidation()
                    surnameFilled = false
                    AffiliationDataHelper.userSurname = ""
                } else {
                    surnameFilled = true
                    AffiliationDataHelper.userSurname = binding.userSurnameEdittext.text.toString()
                }
                checkIfAllDataIsFilled()
            }
        })
    }

    private fun onPhoneNumberClicked() {
        binding.userPhoneNumberEdittext.addTextChangedListener(object :
            EdittextTextFinishedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.userPhoneNumberEdittext.text.toString().isBlank()) {
                    listener.incorrectValidation()
                    phoneNumberFilled = false
                    AffiliationDataHelper.userPhone = ""
                } else {
                    // Exactly 9 characters are accepted. For example, "61234567" with 8 characters
                    // clears the stored phone, and "612345678" stores it. Only the length is
                    // checked here.
                    if (binding.userPhoneNumberEdittext.text.length == 9) {
                        phoneNumberFilled = true
                        AffiliationDataHelper.userPhone =
                            binding.userPhoneNumberEdittext.text.toString()
                    } else {
                        listener.incorrectValidation()
                        phoneNumberFilled = false
                        AffiliationDataHelper.userPhone = ""
                    }
                }
                checkIfAllDataIsFilled()
            }
        })
    }

    private fun onGenderClicked() {
        binding.userSexSpinner.onItemSelectedListener =
            object : OnItemSelectedSpinnerListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long
                ) {
                    // Position 0 counts as no choice. Any other position stores the item, cast to
                    // Sex.
                    if (binding.userSexSpinner.selectedItemPosition == 0) {
                        listener.incorrectValidation()
                        sexFilled = false
                        AffiliationDataHelper.userSex = null
                    } else {
                        sexFilled = true
                        AffiliationDataHelper.userSex =
                            binding.userSexSpinner.getItemAtPosition(binding.userSexSpinner.selectedItemPosition) as Sex
                    }
                    checkIfAllDataIsFilled()
                }
            }
    }

    private fun onBirthCountryClicked() {
        binding.birthCountrySpinner.onItemSelectedListener =
            object : OnItemSelectedSpinnerListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long
                ) {
                    // The same position-0 rule applies, and the chosen item is stored as the birth
                    // country.
                    if (binding.birthCountrySpinner.selectedItemPosition == 0) {
                        listener.incorrectValidation()
                        birthCountryFilled = false
                        AffiliationDataHelper.userBirthCountry = null
                    } else {
                        birthCountryFilled = true
                        AffiliationDataHelper.userBirthCountry =
                            binding.birthCountrySpinner.getItemAtPosition(binding.birthCountrySpinner.selectedItemPosition) as Country
                    }
                    checkIfAllDataIsFilled()
                }
            }
    }

    private fun onResidenceCountryClicked() {
        binding.residenceCountrySpinner.onItemSelectedListener =
            object : OnItemSelectedSpinnerListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long
                ) {
                    // Uses the same adapter as the birth country but a separate selection and a
                    // separate AffiliationDataHelper field.
                    if (binding.residenceCountrySpinner.selectedItemPosition == 0) {
                        listener.incorrectValidation()
                        residenceCountryFilled = false
                        AffiliationDataHelper.userResidenceCountry = null
                    } else {
                        residenceCountryFilled = true
                        AffiliationDataHelper.userResidenceCountry =
                            binding.residenceCountrySpinner.getItemAtPosition(binding.residenceCountrySpinner.selectedItemPosition) as Country
                    }
                    checkIfAllDataIsFilled()
                }
            }
    }

    private fun onDirectionClicked() {
        binding.userDirectionEdittext.addTextChangedListener(object : EdittextTextFinishedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The address follows the same blank rule as the name and is stored untrimmed.
                if (binding.userDirectionEdittext.text.toString().isBlank()) {
                    listener.incorrectValidation()
                    directionFilled = false
                    AffiliationDataHelper.userResidenceDirection = ""
                } else {
                    directionFilled = true
                    AffiliationDataHelper.userResidenceDirection =
                        binding.userDirectionEdittext.text.toString()
                }
                checkIfAllDataIsFilled()
            }
        })
    }

    private fun onProvinceClicked() {
        binding.provinceSpinner.onItemSelectedListener =
            object : OnItemSelectedSpinnerListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long
                ) {
                    if (binding.provinceSpinner.selectedItemPosition == 0) {
                        listener.incorrectValidation()
                        provinceFilled = false
                        AffiliationDataHelper.userProvince = null
                    } else {
                        // Choosing a real province stores it and starts the locality fetch. The
                        // chosen locality and locationFilled are not reset here; they change only
                        // when the location spinner reports a selection.
                        provinceFilled = true
                        AffiliationDataHelper.userProvince =
                            binding.provinceSpinner.getItemAtPosition(binding.provinceSpinner.selectedItemPosition) as Province
                        // The province id is converted to Int for the fetch. The result arrives
                        // through localidadesObserver, which replaces the location adapter.
                        viewModel.getLocalidadesByProvinciaId((binding.provinceSpinner.selectedItem as Province).id.toInt())
                    }
                    checkIfAllDataIsFilled()
                }
            }
    }

    private fun onLocationClicked() {
        binding.locationSpinner.onItemSelectedListener =
            object : OnItemSelectedSpinnerListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long
                ) {
                    // Position 0 is either the prompt Localidad or the no_provincias text. Any
                    // other position holds a real Localidad from the fetched list.
                    if (binding.locationSpinner.selectedItemPosition == 0) {
                        listener.incorrectValidation()
                        locationFilled = false
                        AffiliationDataHelper.userLocalidad = null
                    } else {
                        locationFilled = true
                        AffiliationDataHelper.userLocalidad =
                            binding.locationSpinner.getItemAtPosition(binding.locationSpinner.selectedItemPosition) as Localidad
                    }
                    checkIfAllDataIsFilled()
                }
            }
    }

    private fun onPostalCodeClicked() {
        binding.postalCodeEdittext.addTextChangedListener(object : EdittextTextFinishedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.postalCodeEdittext.text.toString().isBlank()) {
                    listener.incorrectValidation()
                    postalCodeFilled = false
                    AffiliationDataHelper.userPostalCode = ""
                } else {
                    // Exactly 5 characters are accepted. For example, "2800" clears the stored
                    // code and "28001" stores it.
                    if (binding.postalCodeEdittext.text.toString().length == 5) {
                        postalCodeFilled = true
                        AffiliationDataHelper.userPostalCode =
                            binding.postalCodeEdittext.text.toString()
                    } else {
                        listener.incorrectValidation()
                        postalCodeFilled = false
                        AffiliationDataHelper.userPostalCode = ""
                    }
                }
                checkIfAllDataIsFilled()
            }
        })
    }

    /**
     * Every handler ends here, so the parent is notified on each change, even when the result has
     * not changed. For example, with every field filled except the photo, secondStepDataFilled is
     * set to false and incorrectValidation is called again.
     */
    private fun checkIfAllDataIsFilled() {
        // Combines all eleven flags with AND, so a single false flag marks the whole page
        // incomplete.
        if (photoFilled &&
            nameFilled &&
            surnameFilled &&
            phoneNumberFilled &&
            sexFilled &&
            birthCountryFilled &&
            residenceCountryFilled &&
            directionFilled &&
            provinceFilled &&
            locationFilled &&
            postalCodeFilled
        ) {
            AffiliationDataHelper.secondStepDataFilled = true
            listener.correctValidation()
        } else {
            AffiliationDataHelper.secondStepDataFilled = false
            listener.incorrectValidation()
        }
    }
}
