/*
 * Passes the PDF URL straight to the given view, which does the loading.
 */
package com.velvenex.isquadmontanismo.modules.main

import com.velvenex.tooolsphotogallery.views.VelvenexPdfView

internal suspend fun loadPdfSenderoCoroutine(
    velvenexPdfView: VelvenexPdfView,
    urlPdf: String
) {
    velvenexPdfView.loadUrlPdf(
        urlPdf
    )
}
