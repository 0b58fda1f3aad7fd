/*
 * Drives the affiliation wizard's fragments on real Robolectric activities against StubServer.
 * Before each test, the initial data is fetched, a prompt entry is put first in each list, and the
 * data is handed to AffiliationDataHelper. Tests fill AffiliationDataHelper's fields directly,
 * click the wizard's buttons, and then run the main looper until the pager, a toast, a spinner or
 * a dialog shows the result. AffiliationDataHelper is set by assignment and read by the wizard's
 * steps.
 */
package com.velvenex.isquadmontanismo.modules.affiliations

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Country
import com.velvenex.isquadmontanismo.entities.DocumentType
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.Province
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Sex
import com.velvenex.isquadmontanismo.entities.localidades.Localidad
import com.velvenex.isquadmontanismo.helpers.AffiliationDataHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.affiliations.dialog.CorrectAffiliationDialogFragment
import com.velvenex.isquadmontanismo.modules.affiliations.dialog.UnderAgeDialogFragment
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsFirstStepFragment
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsFourthStepFragment
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsSecondStepFragment
import com.velvenex.stubserver.StubServer
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The affiliation wizard's steps against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AffiliationsFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    /**
     * Runs posted main-thread work until done is true or 10 seconds pass. It never fails by
     * itself; the assertions that follow do.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The wizard's lists come with the initial data, a prompt entry first (as the splash puts it). */
    @Before
    fun loadInitialData() {
        var initialData: InitialDataResponse? = null
        RestRepository.getInstance().initialData(object : RestApiCallback<InitialDataResponse> {
            override fun onSuccess(response: InitialDataResponse) { initialData = response }
            // A failed load is rethrown, so the test fails at once instead of waiting for the
            // deadline.
            override fun onFailure(throwable: Throwable) = throw throwable
        })
        idleUntil { initialData != null }
        // The lists must be mutable because a prompt entry is inserted at index 0 of each. As a
        // result, the first real entry sits at position 1.
        initialData!!.apply {
            provinces.add(0, Province("", "", "Selecciona provincia"))
            countries.add(0, Country("", "Selecciona país", ""))
            documentTypes.add(0, DocumentType("", "Selecciona tipo de documento"))
            sex.add(0, Sex("", "Selecciona sexo"))
        }
        // This must happen before any wizard fragment is shown.
        AffiliationDataHelper.setInitialData(initialData!!)
    }

    private fun <T : Fragment> shown(fragment: T): T {
        // Each call builds a new activity, so each shown fragment gets its own host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, and the idle that follows runs the work its views
        // posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** The wizard's page of type [T], as the wizard shows it. */
    private inline fun <reified T : Fragment> step(): T =
        shown(AffiliationsFragment()).childFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun aFirstStepTheServerAcceptsMovesTheWizardOn() {
        val wizard = shown(AffiliationsFragment())
        // The helper's fields are set directly, so the step is filled in without typing into its
        // views.
        AffiliationDataHelper.documentType = DocumentType("1", "DNI")
        AffiliationDataHelper.documentNumber = "22222222J"
        AffiliationDataHelper.email = "nueva@fam.example"

        wizard.requireView().findViewById<View>(R.id.next_step_button).performClick()

        val pager = wizard.requireView().findViewById<ViewPager2>(R.id.affiliations_steps_viewpager)
        // Page index 1 is the second step, and it is reached only after the server answers the
        // check.
        idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun aRebuiltActivityBringsTheWizardBackAndClosesTheDialogsThatLostTheirAnswer() {
        // The controller is kept so the activity can be rebuilt later.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, AffiliationsFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate the fragments are new instances, so the wizard and its first step are
        // looked up again on each use.
        fun wizard() = activity.get().supportFragmentManager.fragments.single() as AffiliationsFragment
        fun firstStep() = wizard().childFragmentManager.fragments.filterIsInstance<AffiliationsFirstStepFragment>().single()
        fun tapBirthDate() {
            firstStep().requireView().findViewById<View>(R.id.birth_date_picker).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A ten-year-old's birth date opens the parent's dialog; the date picker is opened again over it.
        tapBirthDate()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Today's year minus 10, on 1 January, is a ten-year-old's birth date.
            updateDate(Calendar.getInstance().get(Calendar.YEAR) - 10, 0, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The under-age dialog is hosted by the first step's child fragment manager under this
        // tag.
        assertTrue(firstStep().childFragmentManager.findFragmentByTag("UnderAgeDialogFragment") is UnderAgeDialogFragment)
        // Opening the date picker again leaves two dialogs open over the step before the rebuild.
        tapBirthDate()

        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // Both dialogs close: their answers went to the step they were opened from.
        assertEquals(emptyList<Fragment>(), firstStep().childFragmentManager.fragments)
        // The rebuilt step reports to the rebuilt wizard.
        val next = wizard().requireView().findViewById<View>(R.id.next_step_button)
        // The button is enabled by hand, so that it turning off can only come from the rebuilt
        // step reporting its state after the email is typed.
        next.isEnabled = true
        firstStep().requireView().findViewById<EditText>(R.id.email_edittext).setText("socio@fam.example")
        assertFalse(next.isEnabled)
    }

    @Test
    fun withoutDocumentARegisteredEmailIsShownInsteadOfRetriedForEver() {
        val wizard = shown(AffiliationsFragment())
        // The "noid" type has no document number of its own.
        AffiliationDataHelper.documentType = DocumentType("noid", "Sin documento")
        AffiliationDataHelper.email = "socio@fam.example"
        val requests = mutableListOf<Resource.Status>()
        // The observer records every status the validation takes, including each LOADING that
        // starts a request.
        ViewModelProvider(wizard)[AffiliationsViewModel::class.java].validateEmailDniLiveData.observeForever { requests.add(it.status) }

        wizard.requireView().findViewById<View>(R.id.next_step_button).performClick()

        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The server's answer ends up as a toast instead of another request.
        assertEquals("El email ya está registrado", ShadowToast.getTextOfLatestToast())
        // With no document, the wizard generates a number made of "ISQUAD" and six digits.
        assertTrue(AffiliationDataHelper.documentNumber.matches(Regex("ISQUAD\\d{6}")))
        // The retries stop after a fixed number: four LOADING statuses before the toast.
        assertEquals(4, requests.count { it == Resource.Status.LOADING })
    }

    @Test
    fun choosingAProvinceFillsTheLocalitiesWithThoseTheServerGives() {
        val step = step<AffiliationsSecondStepFragment>()
        val provinces = step.requireView().findViewById<Spinner>(R.id.province_spinner)

        // Position 1 is the first real province, after the prompt. The listener is also called
        // directly so the selection handler runs now.
        provinces.setSelection(1)
        provinces.onItemSelectedListener!!.onItemSelected(provinces, null, 1, 1)

        val localities = step.requireView().findViewById<Spinner>(R.id.location_spinner)
        // The wait lasts until the locality list holds more than its prompt row.
        idleUntil { (localities.adapter?.count ?: 0) > 1 }
        // Index 0 is the prompt, so only the rows after it are compared.
        assertEquals(listOf("Capileira", "Granada"), (1 until localities.adapter.count).map { localities.adapter.getItem(it).toString() })
    }

    @Test
    fun theRecapSendsTheWholeSignUpAndConfirmsIt() {
        // Each image is a small file in the app's files directory, holding its own name, and is
        // passed as a file Uri.
        fun image(name: String) = Uri.fromFile(File(RuntimeEnvironment.getApplication().filesDir, "$name.jpg").apply { writeText(name) })
        // Every field the recap sends is filled in, including the three images.
        AffiliationDataHelper.apply {
            nationality = Country("ES", "España", "Española"); documentType = DocumentType("1", "DNI"); documentNumber = "33333333P"
            birthDate = "1/2/1990"; email = "marta@fam.example"; password = "clave"
            userName = "Marta"; userSurname = "Gil"; userPhone = "600111222"; userSex = Sex("M", "Mujer")
            userBirthCountry = nationality; userResidenceCountry = nationality; userResidenceDirection = "Calle Real 1"
            userProvince = Province("18", "GR", "Granada"); userLocalidad = Localidad("1802", "18", "18001", "Granada"); userPostalCode = "18001"
            userPhotoUri = image("foto"); firstDocumentImageUri = image("frontal"); secondDocumentImageUri = image("trasera")
            endDocumentDate = "1/2/2031"
        }
        val recap = step<AffiliationsFourthStepFragment>()

        recap.requireView().findViewById<View>(R.id.button_send_affiliation).performClick()

        // The upload's result is read from the view model that ViewModelProvider gives for the
        // recap fragment.
        val upload = ViewModelProvider(recap)[AffiliationsViewModel::class.java].uploadAffiliationLiveData
        // The confirmation dialog shows only after the upload succeeds, so the test waits for it.
        idleUntil { recap.childFragmentManager.findFragmentByTag("CorrectAffiliationDialogFragment") is CorrectAffiliationDialogFragment }
        // The stub server builds the affiliation id from "AF-" and the document number, 33333333P
        // here.
        assertEquals("AF-33333333P", upload.value?.data?.affiliationId)
        assertTrue(recap.childFragmentManager.findFragmentByTag("CorrectAffiliationDialogFragment") is CorrectAffiliationDialogFragment)
    }
}
