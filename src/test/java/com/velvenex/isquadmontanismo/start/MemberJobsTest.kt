/*
 * Runs member flows on MainActivity under Robolectric against a local StubServer, whose address
 * the build passes in as a system property. It covers iSquad and Twitter sign-in from the drawer
 * header, the accident-report web page, the licence PDF, the first affiliation step, settings,
 * billing, the update check, the Twitter feed and shortcut management. Each test launches the app
 * with AppRun.launch, then alternates UI actions with AppRun.until and AppRun.idle waits. It
 * checks views, dialogs, toasts, started intents and preferences. signIn is shared by the flows
 * that need a member: the token it stores later appears in request addresses. The @Before step
 * clears Twitter Kit's session so that no test inherits another's sign-in.
 */
package com.velvenex.isquadmontanismo.start

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.Gson
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterSession
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.IsquadLogin
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.affiliations.AffiliationsFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.manageshortcuts.ManageShortcutsFragment
import com.velvenex.isquadmontanismo.modules.partesaccidentes.PartesFragment
import com.velvenex.isquadmontanismo.modules.settings.SettingsFragment
import com.velvenex.isquadmontanismo.modules.twitter.TwitterFragment
import com.velvenex.isquadmontanismo.modules.web.LicenciaWebFragment
import com.velvenex.stubserver.StubServer
import im.delight.android.webview.AdvancedWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The member's jobs from the app's start: sign-ins, accident report, licence, affiliation, settings, billing, updates, Twitter, shortcuts. */
@RunWith(RobolectricTestRunner::class)
class MemberJobsTest {

    /** Twitter Kit's session outlives a test (a static): each test starts signed out. */
    @Before
    fun signedOutOfTwitter() {
        TwitterCore.getInstance().sessionManager.clearActiveSession()
    }

    /** The app's one server setting (the stand-in server's address the app was built with). */
    private fun server() = System.getProperty(StubServer.SETTING)!!

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
     */
    private fun shown(main: MainActivity, id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    /** The drawer header's iSquad login: its modal, filled and sent. */
    private fun signIn(main: MainActivity, password: String = "cumbre") {
        main.findViewById<View>(R.id.iSquadLoginTextView).performClick()
        // The name is typed with spaces around it; the successful sign-in in the first test shows
        // they do not stop it.
        main.findViewById<EditText>(R.id.editUsuario).setText(" ana ")
        main.findViewById<EditText>(R.id.editPassword).setText(password)
        main.findViewById<View>(R.id.btnValidar).performClick()
        // The modal closes both on success and on a wrong password, so waiting for its button to
        // leave the view tree fits both cases.
        AppRun.until { main.findViewById<View>(R.id.btnValidar) == null }
        // One more idle lets the header refresh after the modal closes.
        AppRun.idle()
    }

    @Test
    fun iSquadMemberSignsInFromTheDrawerHeaderAndOut() {
        val main = AppRun.launch()
        signIn(main)
        // The modal is gone, the member's name and the member's buttons (licence, accidents) are shown.
        assertNull(main.findViewById(R.id.btnValidar))
        assertEquals(listOf("Ana", "Ruiz Gil"), listOf(text(main, R.id.leftUserNameTextView), text(main, R.id.leftUserLevelTextView)))
        assertTrue(shown(main, R.id.btnsIsquad) && shown(main, R.id.ctnBtnAccidentes) && !shown(main, R.id.iSquadLoginTextView))
        // The login is kept as JSON in preferences; Gson reads it back to check the token that
        // later requests carry.
        val stored = Gson().fromJson(main.getPrefs().getString("loginIsquadUser", null), IsquadLogin::class.java)
        assertEquals("tk-4401", stored.tokenId)

        main.findViewById<View>(R.id.leftUserLogOutImageView).performClick()
        // Logging out removes the key entirely rather than storing an empty value.
        assertFalse(main.getPrefs().contains("loginIsquadUser"))
        assertTrue(shown(main, R.id.iSquadLoginTextView) && !shown(main, R.id.btnsIsquad) && !shown(main, R.id.leftUserNameTextView))

        // A wrong password: the modal closes and the alert says so.
        signIn(main, "otra")
        // Index 1 is the dialog's second text in view order.
        assertEquals("Usuario o contraseña incorrectos.", AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView)[1])
        assertFalse(main.getPrefs().contains("loginIsquadUser"))
    }

    @Test
    fun twitterSignInFromTheDrawerHeaderOnStandInAndTheLogOutClosesItsSession() {
        val main = AppRun.launch()
        assertTrue(shown(main, R.id.twitterLoginTextView))
        main.findViewById<View>(R.id.twitterLoginTextView).performClick()
        // The wait ends once the header shows the account handle, which comes back after the
        // sign-in completes.
        AppRun.until { text(main, R.id.leftUserLevelTextView) == "@ExampleAccount" }
        assertEquals("Ana Ruiz", text(main, R.id.leftUserNameTextView))
        assertFalse(shown(main, R.id.btnsIsquad))

        main.findViewById<View>(R.id.leftUserLogOutImageView).performClick()
        // The session opened after the start is closed as well: the next start is signed out.
        assertNull(TwitterCore.getInstance().sessionManager.activeSession)
        assertFalse(shown(main, R.id.leftUserNameTextView))
    }

    @Test
    fun theAccidentReportOpensWithTheMembersTokenRetriesAndTakesAChosenFile() {
        val main = AppRun.launch()
        signIn(main)
        main.findViewById<View>(R.id.ctnBtnAccidentes).performClick()
        AppRun.until { AppRun.screen(main) is PartesFragment }
        val webView = AppRun.screen(main)!!.requireView().findViewById<AdvancedWebView>(R.id.webView)
        // The page address is the server setting plus the script and the token from the stored
        // login.
        val expected = server() + "jugador_accidente.php?token=tk-4401"
        assertEquals(expected, shadowOf(webView).lastLoadedUrl)

        // A minimal WebResourceRequest, so the test can call the app's WebViewClient callbacks
        // directly.
        fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A failing icon of the loaded page opens no dialog.
        val dialogs = ShadowDialog.getShownDialogs().size
        // A 404 on a request that is not for the main frame; the dialog count before and after
        // must match.
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, request(server() + "favicon.ico", false), WebResourceResponse("image/png", null, 404, "Not Found", null, null))
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        // A page that fails offers a retry, which asks for the same page with the token again.
        val request = request(expected, true)
        webView.loadUrl("about:blank") // another page meanwhile, so that the retry's load shows
        // A 500 on the main-frame request is what brings up the retry dialog.
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, request, WebResourceResponse("text/html", "utf-8", 500, "Error", null, null))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        // After the retry the last load is the tokened page again, replacing about:blank.
        assertEquals(expected, shadowOf(webView).lastLoadedUrl)

        // The form's file field: the chooser's answer comes back to the page through MainActivity.
        var attached: List<Uri>? = null
        // FileChooserParams is abstract; this fills in just enough for a single-file, any-type
        // request.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        }
        // The callback records the returned Uri array as a list, and null stays null.
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { attached = it?.toList() }, params)
        val chooser = shadowOf(main).nextStartedActivityForResult
        val photo = Uri.parse("content://media/parte.jpg")
        // receiveResult hands RESULT_OK with the photo as data to the request the activity
        // started. MainActivity passes it back to the page's callback, which fills attached.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(listOf(photo), attached)
    }

    @Test
    fun theLicenceButtonShowsTheMembersPdfAndSavesItsOfflineCopy() {
        val main = AppRun.launch()
        signIn(main)
        main.findViewById<View>(R.id.btnLicencia).performClick()
        main.findViewById<View>(R.id.license_text).performClick()
        AppRun.until { AppRun.screen(main) is LicenciaWebFragment }
        val licence = AppRun.screen(main)!!
        // The screen gets its address as the "web" argument, built from the server setting and the
        // signed-in member's id.
        assertEquals(server() + "imprimir_licencia.php?id_jugador=4401&marcar=0", licence.requireArguments().getString("web"))
        // The server's one-page PDF is shown, then downloaded again as the offline copy.
        val pdfView = licence.requireView().findViewById<PDFView>(R.id.pdfView)
        // getLong's default 0 means "not yet stored", so the wait ends when the licence date is
        // saved.
        assertTrue(AppRun.until { main.getPrefs().getLong("fechaLicencia", 0) != 0L })
        assertEquals(1, pdfView.pageCount)
        // The offline copy is stored under the app's external files directory, in "pdf".
        val copy = File(main.getExternalFilesDir("pdf"), "licencia.pdf")
        assertEquals(copy.absolutePath, main.getPrefs().getString("docLicencia", null))
        // ISO-8859-1 maps each byte to exactly one character, so the PDF's binary bytes cannot
        // break the search for its page-box text.
        assertTrue(String(copy.readBytes(), Charsets.ISO_8859_1).contains("/MediaBox [0 0 595 842]"))
    }

    @Test
    fun affiliationFirstStepFromTheDrawerMovesTheWizardOn() {
        val main = AppRun.launch()
        // Opens the drawer row with this label.
        AppRun.drawerRow(main, "Afiliación")
        AppRun.until { AppRun.screen(main) is AffiliationsFragment }
        val wizard = AppRun.screen(main)!!.requireView()
        // The lists come from the splash's initial data, each after its prompt.
        val nationalities = wizard.findViewById<Spinner>(R.id.nationality_spinner)
        // Each spinner lists a prompt first, then the values from the initial data.
        assertEquals(listOf("Selecciona país", "España", "Portugal"), (0 until nationalities.adapter.count).map { nationalities.adapter.getItem(it).toString() })
        listOf(R.id.nationality_spinner, R.id.id_document_type_spinner, R.id.territorial_federation_spinner, R.id.provincial_federation_spinner).forEach {
            // Index 1 is the first real entry after each prompt.
            wizard.findViewById<Spinner>(it).setSelection(1)
        }
        AppRun.idle()
        wizard.findViewById<EditText>(R.id.id_number_edittext).setText("22222222J")
        wizard.findViewById<EditText>(R.id.email_edittext).setText("nueva@fam.example")
        wizard.findViewById<EditText>(R.id.password_edittext).setText("cumbre1")
        wizard.findViewById<EditText>(R.id.repeat_password_edittext).setText("cumbre1")
        wizard.findViewById<View>(R.id.birth_date_picker).performClick()
        AppRun.idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so 4 is May and the field shows 12/5/1990.
        picker.updateDate(1990, 4, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        assertEquals("12/5/1990", wizard.findViewById<TextView>(R.id.birth_date_picker).text.toString())

        wizard.findViewById<View>(R.id.next_step_button).performClick()
        // The server accepts the document and e-mail: the second step.
        val pager = wizard.findViewById<ViewPager2>(R.id.affiliations_steps_viewpager)
        // Index 1 is the wizard's second step; the pager moves there only after the server accepts
        // the data.
        assertTrue(AppRun.until { pager.currentItem == 1 })
    }

    @Test
    fun settingsFromTheHomeIconKeepTheHomeModeAndTheTheme() {
        val main = AppRun.launch()
        main.findViewById<View>(R.id.icon3).performClick()
        AppRun.until { AppRun.screen(main) is SettingsFragment }
        val settings = AppRun.screen(main)!!.requireView()
        settings.findViewById<View>(R.id.classicHomeImageView).performClick()
        // The choice is stored at once on tap, and a toast confirms it.
        assertTrue(main.getPrefs().getBoolean("classicHomeMode", false))
        assertEquals("Inicio clásico activado.", ShadowToast.getTextOfLatestToast())

        // The buttons bar's editor starts with 5 of its 7 buttons on: a sixth is taken, a seventh refused once.
        settings.findViewById<View>(R.id.manageButtonsBarContainerView).performClick()
        AppRun.idle()
        val bar = settings.findViewById<RecyclerView>(R.id.settingsButtonsBarRecyclerView)
        fun switch(i: Int) = bar.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<SwitchCompat>(R.id.settingsButtonsBarSwitch)
        // Five of the seven switches start checked.
        assertEquals(listOf(true, true, true, true, false, false, true), (0 until 7).map { switch(it).isChecked })
        switch(4).performClick()
        // The setting is one 0 or 1 per button, in list order; turning on index 4 gives six ones.
        assertEquals("1,1,1,1,1,0,1", main.getPrefs().getString("buttonsBarVector", null))
        val toasts = ShadowToast.shownToastCount()
        // A seventh button would exceed the limit: the click shows one toast and the switch stays
        // off.
        switch(5).performClick()
        repeat(5) { AppRun.idle() }
        assertEquals("Elige entre 4 y 6 botones.", ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertFalse(switch(5).isChecked)

        // The light theme, once confirmed, is kept and the app restarts its screen with it.
        settings.findViewById<SwitchCompat>(R.id.themeSwitch).performClick()
        AppRun.idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Cambiar tema", AppRun.texts(confirm.window!!.decorView).first())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(5) { AppRun.idle() }
        // appTheme reads 0 when absent; 1 is stored only after the dialog is confirmed.
        assertEquals(1, main.getPrefs().getInt("appTheme", 0))
    }

    @Test
    fun billingOnStandInLeavesTheAppUnpaidUntilAPurchaseIsConfirmed() {
        val main = AppRun.launch()
        // The billing service answers (after its 1 s wait) that nothing is owned.
        repeat(20) { AppRun.idle() }
        assertFalse(main.getPrefs().getBoolean("isPublic", false))
        // A purchase the store confirms (set here by code: the stand-in sells nothing) is kept.
        main.onProductPurchased("com.velvenex.isquadnatacion.quitar_publicidad", null)
        assertTrue(main.getPrefs().getBoolean("isPublic", false))
    }

    @Test
    fun updateCheckOnStandInAsksNothingWhenUpToDate() {
        val main = AppRun.launch()
        repeat(10) { AppRun.idle() }
        // Collects the first text, usually the title, of every dialog shown since launch.
        val titles = ShadowDialog.getShownDialogs().map { AppRun.texts(it.window!!.decorView).firstOrNull() }
        assertFalse(main.getString(R.string.update_available_title) in titles)
        // No activity, such as a store page, was started either.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun twitterFromTheHomeIconShowsTheFeedAndFollowsTheAccount() {
        // A start after signing in with Twitter: the drawer header shows the account.
        TwitterCore.getInstance().sessionManager.activeSession = TwitterSession(2002, "ExampleAccount", "tw-token-2002", "tw-secret-2002")
        val main = AppRun.launch()
        AppRun.until { text(main, R.id.leftUserLevelTextView) == "@ExampleAccount" }
        main.findViewById<View>(R.id.icon4).performClick()
        AppRun.until { AppRun.screen(main) is TwitterFragment }
        val twitter = AppRun.screen(main)!!.requireView()
        val button = twitter.findViewById<TextView>(R.id.followUnfollowTextView)
        // The follow button gets its text only once the follow state is known.
        AppRun.until { button.text.isNotEmpty() }
        // More than three texts means the feed rows have arrived.
        AppRun.until { AppRun.texts(twitter).size > 3 }
        assertTrue("@ExampleClub: Aviso de nieve en cotas altas" in AppRun.texts(twitter))
        assertEquals("87 seguidores", twitter.findViewById<TextView>(R.id.footballFederationFollowersTextView).text.toString())
        assertEquals("@exampleaccount", twitter.findViewById<TextView>(R.id.footballFederationTextView).text.toString())
        assertEquals("Seguir", button.text.toString())

        button.performClick()
        // Each click flips the label once the server answers.
        assertTrue(AppRun.until { button.text.toString() == "Dejar de seguir" })
        assertNull(twitter.findViewById<View>(R.id.lottieAnimationView))
        button.performClick()
        assertTrue(AppRun.until { button.text.toString() == "Seguir" })
    }

    /** No drawer row reaches this screen (its section number is none of the rows'): the app's own jumpToSection broadcast opens it. */
    @Test
    fun manageShortcutsListsAShortcutAndDeletesIt() {
        val main = AppRun.launch()
        // Works on the same Room data the screen reads, through the activity's context.
        val repository = DatabaseRepository(main)
        repository.insert(FavouriteShortcut(701L, "70", "71", "1", "Liga de Escalada", "Fase 1", "Grupo A"))
        // Sends the app's local jumpToSection broadcast with the section as the "type" extra.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("jumpToSection").putExtra("type", FragmentType.ManageShortcuts))
        AppRun.until { AppRun.screen(main) is ManageShortcutsFragment }
        val screen = AppRun.screen(main)!!.requireView()
        AppRun.until { "Liga de Escalada" in AppRun.texts(screen) }
        // Exactly two texts: the competition, then phase and group joined by a middle dot.
        assertEquals(listOf("Liga de Escalada", "Fase 1 · Grupo A"), AppRun.texts(screen))

        val list = screen.findViewById<RecyclerView>(R.id.manageShortcutsRecyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteView).performClick()
        // Waits for the dialog that confirms the deletion, found by its message.
        AppRun.until { ShadowDialog.getLatestDialog()?.let { "Se ha quitado el acceso directo." in AppRun.texts(it.window!!.decorView) } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.until { "Sin accesos directos" in AppRun.texts(screen) }
        // runBlocking runs the repository query to completion on the test thread to confirm that
        // the row was deleted.
        assertTrue(kotlinx.coroutines.runBlocking { repository.shortcuts() }.isEmpty())
    }
}
