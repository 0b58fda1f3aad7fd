/*
 * Shows a PDF fetched from the address given to newInstance and keeps a local copy for when it
 * cannot be reached. cargarPdf shows a loading dialog and streams the remote file into pdfView.
 * loadComplete hides the dialog and, for a remote load only, starts a RemotePDFViewPager download;
 * onSuccess then copies that file and stores its path and time in preferences. On a load error,
 * showError either offers the stored copy with its save time or offers a retry, and isLoad tells
 * loadComplete whether the shown document came from the network.
 */
package com.velvenex.isquadmontanismo.modules.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.pdf.FileUtils
import com.velvenex.isquadmontanismo.custom.pdf.RetrivePdfStream
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import kotlinx.android.synthetic.main.fragment_pdf.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Bundle key under which newInstance stores the PDF address and onCreate reads it back.
 */
private const val ARG_PARAM1 = "web"

class LicenciaWebFragment : BaseFragment(), OnLoadCompleteListener, DownloadFile.Listener {

    private var web: String? = null
    var adapter : PDFPagerAdapter? = null
    /**
     * Set to true when the remote stream arrives and to false in showError; loadComplete starts
     * the download only while it is true, so opening the saved local copy does not start a new
     * download.
     */
    var isLoad = false

    companion object {

        @JvmStatic
        fun newInstance(web: String) =
                LicenciaWebFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, web)
                    }
                }
    }
    override fun notifyFragmentIndex() {
        context?.let { 
            val intent = Intent("broadCastFragmentIndexChange")
            intent.putExtra("type", FragmentType.licencia)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun changeHelpVisibility() {
        context?.let { 
            val intent = Intent("changeHelpVisibility")
            intent.putExtra("show",false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun changeBackVisibility() {
        context?.let { 
            val intent = Intent("changeBackVisibility")
            intent.putExtra("show",false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            web = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pdf, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cargarPdf()


        ViewCompat.setNestedScrollingEnabled(webNestedScrollView, false)
    }

    /**
     * Does nothing unless the fragment is attached to an Activity and an address is set; the
     * loading dialog stays up until loadComplete or showError hides it.
     */
    fun cargarPdf() {
        val cx = context
        if (cx is Activity) {

            web?.let {
                DialogHelper.getInstance().showLoadingAlert(cx,"",true)

                RetrivePdfStream {
                    // Marks this load as remote before pdfView starts, so the loadComplete that
                    // follows will save a copy.
                    isLoad = true

                    // onLoad(this) routes the finished render to loadComplete, and onError routes
                    // failures to showError.
                    pdfView
                        .fromStream(it)
                        .onLoad(this)
                        .defaultPage(0)
                        .onError { showError() }
                        .enableAnnotationRendering(true)
                        .scrollHandle(DefaultScrollHandle(context))
                        .load()

                }.execute(it)
            }
        }
    }

    internal fun showError() {
        val cx = context
        if (cx is Activity) {
            // Cleared so that a later loadComplete, for example after opening the saved file, does
            // not start a download.
            isLoad = false
            DialogHelper.getInstance().showLoadingAlert(cx,"",false)

            // A previously downloaded copy exists: offer to show it instead
            if (cx.getPrefs().getLong("fechaLicencia", 0) != 0L) {
                val calendar = Calendar.getInstance()
                // A stored value of 0 is the default and means no copy was ever saved, which is
                // why the check above compares against 0.
                calendar.timeInMillis = cx.getPrefs().getLong("fechaLicencia", 0)

                // Formats the save time as day/month/year hour:minute in the device locale for the
                // problem_licencia_web message.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                val myDate = simpleDateFormat.format(calendar.time)
    
                DialogHelper.getInstance().showTwoButtonsAlert(cx, R.string.ups, String.format(getString(R.string.problem_licencia_web), myDate), R.drawable.ic_warning_circle, R.string.visualizar, {
                    // Shows the saved file; if no path is stored nothing happens, and a failed
                    // read calls showError again, which reopens this dialog.
                    cx.getPrefs().getString("docLicencia", null)?.let { path ->
                    
                        pdfView
                            .fromFile(File(path))
                            .onLoad(this)
                            .defaultPage(0)
                            .onError { showError() }
                            .enableAnnotationRendering(true)
                            .scrollHandle(DefaultScrollHandle(context))
                            .load()

                    }
                }, R.string.cancel, {

                    val intent = Intent("backToRoot")
                    LocalBroadcastManager.getInstance(cx).sendBroadcast(intent)

                })
            } else {
                DialogHelper.getInstance().showTwoButtonsAlert(cx, R.string.ups, R.string.problem_loading_web, R.drawable.ic_warning_circle, R.string.retry, {

                    // Retry restarts the whole remote load, including the loading dialog.
                    cargarPdf()

                }, R.string.cancel, {
                    val intent = Intent("backToRoot")
                    LocalBroadcastManager.getInstance(cx).sendBroadcast(intent)
                })
            }
        }
    }

    override fun themeManagement() {

    }

    override fun onSuccess(url: String?, destinationPath: String?) {
        try {
            // context!! throws when the fragment is detached; the catch below only logs it, so
            // nothing is saved.
            val path = context!!.getExternalFilesDir("pdf")
            // The same fixed name is used each time, so each successful download replaces the
            // previous copy.
            val file = File(path,"licencia.pdf")
            FileUtils.copyFile(File(destinationPath), file)

            // If the context is not an Activity the editor is null, and the file is copied but not
            // recorded.
            val editor = (context as? Activity)?.getPrefs()?.edit()

            editor?.putString("docLicencia", file.absolutePath)
            editor?.putLong("fechaLicencia", Date().time)
            editor?.apply()


        }catch (e:Exception){
            Log.e("errorFile", e.message ?: "")

        }
    }

    override fun onFailure(e: Exception?) {

    }

    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    override fun loadComplete(nbPages: Int) {
        val cx = context
        if (cx is Activity) {
            DialogHelper.getInstance().showLoadingAlert(cx,"",false)
            web?.let {
                // Download the remote file so a local copy is kept
                if (isLoad){
                    // The pager is created only for its download; this fragment is passed as the
                    // listener, so a finished download reaches onSuccess.
                    RemotePDFViewPager(context, it, this)
                }
            }
        }
    }
}
