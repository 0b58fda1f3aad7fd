/*
 * Collects the first page of the affiliation wizard and decides whether the wizard may leave it.
 * onViewCreated resolves the text colour, fills the four spinners from the initial data and
 * attaches one listener per field. Each listener follows the same path: it writes the value into
 * AffiliationDataHelper, sets that field's flag, then calls checkIfAllDataIsFilled. That check
 * sets firstStepDataFilled and calls correctValidation or incorrectValidation on the parent
 * wizard. The birth date takes a longer path: it goes through DatePickerFragment and, for an
 * under-age date, through UnderAgeDialogFragment, whose callback runs the check again once the
 * parent's data is in.
 */
package com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.dialogfragments.DatePickerFragment
import com.velvenex.isquadmontanismo.databinding.FragmentAffiliationsFirstStepBinding
import com.velvenex.isquadmontanismo.entities.Country
import com.velvenex.isquadmontanismo.entities.DocumentType
import com.velvenex.isquadmontanismo.entities.FederacionProvincial
import com.velvenex.isquadmontanismo.entities.FederacionTerritorial
import com.velvenex.isquadmontanismo.helpers.AffiliationDataHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.interfaces.AffiliationsValidationListener
import com.velvenex.isquadmontanismo.helpers.interfaces.EdittextTextFinishedListener
import com.velvenex.isquadmontanismo.helpers.interfaces.OnDatePickerClickedListener
import com.velvenex.isquadmontanismo.helpers.interfaces.OnItemSelectedSpinnerListener
import com.velvenex.isquadmontanismo.modules.affiliations.dialog.UnderAgeDialogFragment
import java.util.Calendar

/**
 * First step of the affiliation form: nationality, document, federations, birth date, e-mail and
 * password. Every field keeps its own *Filled flag and copies its value into AffiliationDataHelper;
 * every change re-checks all flags and reports the result to listener. An under-age birth date
 * also needs the parent's data, asked for in UnderAgeDialogFragment. The document and e-mail are
 * checked against the server when the wizard moves on (AffiliationsFragment).
 */
class AffiliationsFirstStepFragment : Fragment(), OnDatePickerClickedListener {
    /** The wizard this step is a page of, found anew when the system rebuilds the step. */
    val listener get() = requireParentFragment() as AffiliationsValidationListener
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views once they
     * are gone. binding throws if it is read outside that window.
     */
    private var _binding: FragmentAffiliationsFirstStepBinding? = null
    private val binding get() = _binding!!

    /**
     * Each flag is written only by its own field's listener and read all together in
     * checkIfAllDataIsFilled. They are plain fields on the fragment, so they are not cleared when
     * only the view is destroyed.
     */
    var nationalityFilled = false
    var documentTypeFilled = false
    var documentNumberFilled = false
    var territorialFederationFilled = false
    var provincialFederationFilled = false
    var birthDateFilled = false
    var emailFilled = false
    var passwordFilled = false
    /**
     * True when the last picked date is in the past and less than 18 years ago. While it is true,
     * the step also waits for parentUnderAgeAffiliationDataFilled.
     */
    var underAge = false

    /**
     * Holds 0 until onViewCreated resolves R.color.almostBlack. setUpWhiteTheme paints with it, so
     * the colour must be resolved before setUpView runs.
     */
    var almostBlack = 0

    /**
     * addCallback(this) ties the swallowing back callback to this step's lifecycle, so it only
     * acts while the step is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intercept back presses and ignore them.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAffiliationsFirstStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved first because setUpView may call setUpWhiteTheme, which reads almostBlack.
        almostBlack = ContextCompat.getColor(binding.root.context, R.color.almostBlack)
        setUpView()
        initListeners()
    }

    private fun setUpView() {
        // Only the light theme repaints the titles near-black. The dark theme keeps the layout's
        // own colours.
        if (!ThemeHelper.isDark(binding.root.context)) {
            setUpWhiteTheme()
        }

        // Position 0 of each list is the prompt entry the initial data load puts there.
        setUpSpinner(binding.nationalitySpinner, AffiliationDataHelper.initialData.countries)
        setUpSpinner(binding.idDocumentTypeSpinner, AffiliationDataHelper.initialData.documentTypes)
        setUpSpinner(binding.territorialFederationSpinner, AffiliationDataHelper.initialData.federacionesTerritoriales)
        setUpSpinner(binding.provincialFederationSpinner, AffiliationDataHelper.initialData.federacionesProvinciales)
    }

    private fun setUpWhiteTheme() = with(binding) {
        firstStepTitle.setTextColor(almostBlack)
        view3.setBackgroundColor(almostBlack)
        firstStepExplanationText.setTextColor(almostBlack)
        nationalityTitle.setTextColor(almostBlack)
        idDocumentTypeTitle.setTextColor(almostBlack)
        idNumberTitle.setTextColor(almostBlack)
        passportNecessaryText.setTextColor(almostBlack)
        territorialFederationTitle.setTextColor(almostBlack)
        proviancialFederationTitle.setTextColor(almostBlack)
        birthDateTitle.setTextColor(almostBlack)
        emailTitle.setTextColor(almostBlack)
        passwordTitle.setTextColor(almostBlack)
        passwordCharacters.setTextColor(almostBlack)
        repeatPasswordTitle.setTextColor(almostBlack)
    }

    /**
     * ArrayAdapter shows each entity through its toString(). selectedItem then returns the list
     * element itself, which the listeners cast back to Country, DocumentType and so on.
     */
    private fun <T> setUpSpinner(spinner: Spinner, items: List<T>) {
        val adapter = ArrayAdapter(binding.root.context, R.layout.spinner_affiliations_item, items)
        adapter.setDropDownViewResource(R.layout.spinner_affiliations_dropdown_item)
        spinner.adapter = adapter
    }

    private fun initListeners() = with(binding) {
        nationalitySpinner.onItemSelectedListener = object : OnItemSelectedSpinnerListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // At position 0 the takeIf yields null, so the helper holds no nationality and the
                // flag stays false. At position 3 the helper gets countries[3] and the flag is
                // true.
                AffiliationDataHelper.nationality = nationalitySpinner.selectedItem.takeIf { p2 != 0 } as Country?
                nationalityFilled = p2 != 0
                checkIfAllDataIsFilled()
            }
        }

        idDocumentTypeSpinner.onItemSelectedListener = object : OnItemSelectedSpinnerListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // The document type is also read by checkIfAllDataIsFilled through its id, so
                // changing the type can change whether a number is required.
                AffiliationDataHelper.documentType = idDocumentTypeSpinner.selectedItem.takeIf { p2 != 0 } as DocumentType?
                documentTypeFilled = p2 != 0
                checkIfAllDataIsFilled()
            }
        }

        idNumberEdittext.addTextChangedListener(object : EdittextTextFinishedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The number is trimmed before it is stored, so "  123 " is kept as "123" and a
                // number made only of spaces counts as empty.
                AffiliationDataHelper.documentNumber = idNumberEdittext.text.toString().trim()
                documentNumberFilled = AffiliationDataHelper.documentNumber.isNotBlank()
                checkIfAllDataIsFilled()
            }
        })

        territorialFederationSpinner.onItemSelectedListener = object : OnItemSelectedSpinnerListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                AffiliationDataHelper.territorialFederation =
                    territorialFederationSpinner.selectedItem.takeIf { p2 != 0 } as FederacionTerritorial?
                territorialFederationFilled = p2 != 0
                checkIfAllDataIsFilled()
            }
        }

        provincialFederationSpinner.onItemSelectedListener = object : OnItemSelectedSpinnerListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                AffiliationDataHelper.provincialFederation =
                    provincialFederationSpinner.selectedItem.takeIf { p2 != 0 } as FederacionProvincial?
                provincialFederationFilled = p2 != 0
                checkIfAllDataIsFilled()
            }
        }

        birthDatePicker.setOnClickListener {
            showDatePickerDialog()
        }

        emailEdittext.addTextChangedListener(object : EdittextTextFinishedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val email = emailEdittext.text.toString().trim()
                // The address must match Android's Patterns.EMAIL_ADDRESS. While it does not, the
                // helper's e-mail is "" rather than the half-typed text.
                emailFilled = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                AffiliationDataHelper.email = if (emailFilled) email else ""
                checkIfAllDataIsFilled()
            }
        })

        // One watcher is attached to both fields, so an edit in either re-compares them. For
        // example, "abc" against "ab" gives false, and typing "c" in the repeat field turns it
        // true.
        val passwordWatcher = object : EdittextTextFinishedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val password = passwordEdittext.text.toString()
                // The password counts once it is typed twice the same.
                passwordFilled = password.isNotBlank() && password == repeatPasswordEdittext.text.toString()
                // A pair that does not match stores "", so the helper never holds an unconfirmed
                // password.
                AffiliationDataHelper.password = if (passwordFilled) password else ""
                checkIfAllDataIsFilled()
            }
        }
        passwordEdittext.addTextChangedListener(passwordWatcher)
        repeatPasswordEdittext.addTextChangedListener(passwordWatcher)
    }

    private fun showDatePickerDialog() {
        // The callback receives the month 0-based, as Calendar uses it, which is why the text adds
        // 1 to it.
        val newFragment = DatePickerFragment.newInstance(this) { _, year, month, day ->
            val date = "$day/${month + 1}/$year"
            // The text is not zero-padded: day 5 of month index 2 shows as "5/3/<year>". The same
            // string is what the helper and UnderAgeDialogFragment receive.
            binding.birthDatePicker.setText(date)
            // The Calendar keeps the current time of day with the picked date. A future date
            // leaves birthDateFilled false and the helper's birth date empty, even though the text
            // still shows it.
            val birthDate = Calendar.getInstance().apply { set(year, month, day) }
            birthDateFilled = birthDate.before(Calendar.getInstance())
            AffiliationDataHelper.birthDate = if (birthDateFilled) date else ""
            // Every new date drops any parent data given before. An under-age date therefore needs
            // the dialog to be completed again.
            AffiliationDataHelper.parentUnderAgeAffiliationDataFilled = false

            // Under eighteen on the day: the parent's data and authorisation are asked for.
            underAge = birthDateFilled && isUnderAge(birthDate)
            if (underAge) {
                // The check just below runs first and fails while the parent flag is false. The
                // dialog's callback runs the check again after it reports back.
                UnderAgeDialogFragment(date) { checkIfAllDataIsFilled() }.show(childFragmentManager, "UnderAgeDialogFragment")
            }
            checkIfAllDataIsFilled()
        }
        newFragment.show(childFragmentManager, "datePicker")
    }

    /**
     * Adds 18 years to the birth date and compares that moment with now. For someone born 17 years
     * and 364 days ago, adulthood falls tomorrow, so the result is true. Once the 18th birthday is
     * reached at this time of day, the result is false.
     */
    private fun isUnderAge(birthDate: Calendar): Boolean {
        val adulthood = birthDate.clone() as Calendar
        adulthood.add(Calendar.YEAR, 18)
        return adulthood.after(Calendar.getInstance())
    }

    /**
     * A "noid" document needs no number: the wizard gives one when it checks the step.
     */
    private fun checkIfAllDataIsFilled() {
        // A "noid" document passes with an empty number. Every other type needs
        // documentNumberFilled. The parent data counts only when underAge is true.
        if (nationalityFilled &&
            documentTypeFilled &&
            (documentNumberFilled || AffiliationDataHelper.documentType?.id == "noid") &&
            territorialFederationFilled &&
            provincialFederationFilled &&
            birthDateFilled &&
            (!underAge || AffiliationDataHelper.parentUnderAgeAffiliationDataFilled) &&
            emailFilled &&
            passwordFilled
        ) {
            // The helper flag is written before the wizard is told, so the wizard reads the
            // current value when it reacts.
            AffiliationDataHelper.firstStepDataFilled = true
            listener.correctValidation()
        } else {
            AffiliationDataHelper.firstStepDataFilled = false
            listener.incorrectValidation()
        }
    }
}
