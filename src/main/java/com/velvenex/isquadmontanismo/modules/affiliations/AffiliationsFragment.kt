/*
 * Runs a multi-step affiliation form in a ViewPager2 whose pages come from
 * AffiliationsStepAdapter, with swiping turned off so only the previous and next buttons change
 * the page. Leaving the first page needs a server check of the document number and e-mail through
 * the view model; the observer moves the pager on when the check succeeds. Form values live in the
 * AffiliationDataHelper object, which this fragment reads, writes and clears. The listener methods
 * only switch the next button on or off and show or hide both buttons.
 */
package com.velvenex.isquadmontanismo.modules.affiliations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.databinding.FragmentAffiliationsBinding
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.validarDniEmailAfiliaciones.ValidationDocumentEmail
import com.velvenex.isquadmontanismo.helpers.AffiliationDataHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.interfaces.AffiliationsValidationListener
import com.velvenex.isquadmontanismo.modules.affiliations.pager.AffiliationsStepAdapter
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import kotlin.random.Random

class AffiliationsFragment : Fragment(), AffiliationsValidationListener {

    private var _binding: FragmentAffiliationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so the view model and its LiveData survive a configuration change.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AffiliationsViewModel::class.java)
    }
    private lateinit var affiliationsStepsAdapter: AffiliationsStepAdapter
    /**
     * Counts random-id retries for the current check; reset on every next-button press on the
     * first page.
     */
    private var noidRetries = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, it swallows back presses while the
        // fragment is started, so the system back button never leaves or rewinds the form.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            //DO NOTHING
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAffiliationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The step data lives in the shared AffiliationDataHelper and outlives this fragment. It is
     * cleared here, except on a configuration change, so a later affiliation starts blank.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations != true) {
            resetAffiliationSavedValues()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpView()
        setUpObservers()
        setUpViewPager()
        initListeners()
    }

    /**
     * LOADING shows the loading alert and both results hide it again, so the alert stays up for
     * the whole request.
     */
    private val dniEmailObserver: Observer<Resource<ValidationDocumentEmail>> = Observer {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                DialogHelper.instance.showLoadingAlert(requireActivity(), null, false)
                AffiliationDataHelper.apply {
                    documentNumberCorrect = true
                    emailCorrect = true
                }
                // Only the first page starts the check, so success moves from page 0 to page 1,
                // and onPageSelected then updates the buttons.
                binding.affiliationsStepsViewpager.currentItem += 1
            }
            Resource.Status.ERROR -> {
                DialogHelper.instance.showLoadingAlert(requireActivity(), null, false)
                AffiliationDataHelper.documentNumberCorrect = false
                AffiliationDataHelper.emailCorrect = false
                // Elvis binds tighter than ==, so a null document type compares "" to "noid" and
                // shows the error toast. For "noid", an error retries with a fresh random id, up
                // to three times a check: an error the id does not cause (an e-mail already
                // registered) then shows its toast instead of retrying for ever.
                if (AffiliationDataHelper.documentType?.id?:"" == "noid" && noidRetries++ < 3){
                    // The new id replaces documentNumber and the edit text, and its result comes
                    // back through this same observer.
                    viewModel.validateDocumentEmail(generateRandomIsquadID(), AffiliationDataHelper.email)
                }else{
                    Toast.makeText(binding.root.context, it.exception?.message(), Toast.LENGTH_SHORT).show()
                }
            }
            Resource.Status.LOADING -> {
                DialogHelper.instance.showLoadingAlert(requireActivity(), null, true)
            }
        }
    }

    private fun setUpObservers() {
        // Tied to the view lifecycle, so the observer is removed before onDestroyView clears the
        // binding it uses.
        viewModel.validateEmailDniLiveData.observe(viewLifecycleOwner, dniEmailObserver)
    }


    private fun setUpView() {
        if (!ThemeHelper.isDark(binding.root.context)) {
            setUpWhiteTheme()
        }
    }

    private fun setUpViewPager() {
        binding.apply {
            affiliationsStepsAdapter = AffiliationsStepAdapter(this@AffiliationsFragment)
            // Keeps up to five pages on each side of the current one alive, so step pages are not
            // rebuilt while moving back and forth.
            affiliationsStepsViewpager.offscreenPageLimit = 5
            affiliationsStepsViewpager.adapter = affiliationsStepsAdapter
            // Turns off swiping, so a step cannot be skipped without the button checks.
            affiliationsStepsViewpager.isUserInputEnabled = false
        }
    }

    private fun initListeners() {
        binding.apply {
            affiliationsStepsViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Pages 0 to 2 first disable next and enable it again only when that step's
                    // filled flag is already true. Page 3 hides next as the final step, and page 0
                    // hides previous.
                    when (position) {
                        0 -> {
                            hidePreviousStep()
                            showNextStep()
                            incorrectValidation()
                            if (AffiliationDataHelper.firstStepDataFilled) {
                                correctValidation()
                            }
                        }
                        1 -> {
                            showNextStep()
                            showPreviousStep()
                            incorrectValidation()
                            if (AffiliationDataHelper.secondStepDataFilled) {
                                correctValidation()
                            }
                        }
                        2 -> {
                            showNextStep()
                            showPreviousStep()
                            incorrectValidation()
                            if (AffiliationDataHelper.thirdStepDataFilled) {
                                correctValidation()
                            }
                        }
                        3 -> {
                            hideNextStep()
                            showPreviousStep()
                        }
                    }
                }
            })
            nextStepButton.setOnClickListener {
                // Only page 0 goes through the server check; every later page moves on directly.
                if (affiliationsStepsViewpager.currentItem == 0) {
                    noidRetries = 0
                    // A new random id is made only when the number is blank. After a first try has
                    // stored, for example, ISQUAD123456, a second press checks that same id again.
                    if (AffiliationDataHelper.documentType?.id?:"" == "noid" && AffiliationDataHelper.documentNumber.isBlank()){
                        viewModel.validateDocumentEmail(generateRandomIsquadID(), AffiliationDataHelper.email)
                    }else{
                        viewModel.validateDocumentEmail(AffiliationDataHelper.documentNumber, AffiliationDataHelper.email)
                    }
                } else {
                    binding.affiliationsStepsViewpager.currentItem += 1
                }
            }
            previousStepButton.setOnClickListener {
                affiliationsStepsViewpager.currentItem -= 1
            }
        }
    }

    /**
     * Puts every shared step value back to blank, null or false, including the filled flags that
     * onPageSelected reads.
     */
    private fun resetAffiliationSavedValues() {
        AffiliationDataHelper.apply {
            firstStepDataFilled = false
            documentNumberCorrect = false
            emailCorrect = false
            nationality = null
            territorialFederation = null
            provincialFederation = null
            documentType = null
            documentNumber = ""
            birthDate = ""
            email = ""
            password = ""
            parentUnderAgeAffiliationDataFilled = false
            parentName = ""
            parentSurname = ""
            parentIdDocumentType = null
            parentIdDocumentNumber = ""
            parentSex = null
            parentBirthCountry = null
            parentAuthUri = null
            parentIdDocumentUri = null
            secondStepDataFilled = false
            userPhotoUri = null
            userName = ""
            userSurname = ""
            userPhone = ""
            userSex = null
            userBirthCountry = null
            userResidenceCountry = null
            userResidenceDirection = ""
            userProvince = null
            userLocalidad = null
            userPostalCode = ""
            thirdStepDataFilled = false
            firstDocumentImageUri = null
            secondDocumentImageUri = null
            endDocumentDate = ""
        }
    }

    /**
     * Called with the fragment's view present, since it goes through binding.
     */
    override fun correctValidation() {
        binding.nextStepButton.isEnabled = true
    }

    override fun incorrectValidation() {
        binding.nextStepButton.isEnabled = false
    }

    override fun hidePreviousStep() {
        binding.previousStepButton.visibility = View.GONE
    }

    override fun showPreviousStep() {
        binding.previousStepButton.visibility = View.VISIBLE
    }

    override fun hideNextStep() {
        binding.nextStepButton.visibility = View.GONE
    }

    override fun showNextStep() {
        binding.nextStepButton.visibility = View.VISIBLE
    }

    private fun generateRandomIsquadID() : String {
        // The upper bound is exclusive, so the suffix runs from 100000 to 999998 and always has
        // six digits, e.g. ISQUAD123456.
        val isquadId = "ISQUAD" + Random.nextInt(100000, 999999)
        AffiliationDataHelper.documentNumber = isquadId
        // Searches the whole fragment view, pager pages included, so the page holding this edit
        // text must already be attached.
        binding.root.findViewById<EditText>(R.id.id_number_edittext).setText(isquadId)
        return isquadId
    }

    private fun setUpWhiteTheme() {
    }

}
