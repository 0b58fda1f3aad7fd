// Stand-in for pdfviewpager's DownloadFile (es.voghdev.pdfviewpager.library.remote.DownloadFile):
// only its Listener, through which RemotePDFViewPager reports a download.
package es.voghdev.pdfviewpager.library.remote

interface DownloadFile {

    interface Listener {
        fun onSuccess(url: String?, destinationPath: String?)
        fun onFailure(e: Exception?)
        fun onProgressUpdate(progress: Int, total: Int)
    }
}
