// Stand-in for pdfium-android's PdfDocument (com.shockwave.pdfium.PdfDocument): the pages' sizes
// that PdfiumCore read from a document's bytes, with the Meta and Link types the barteksc PDFView
// passes on (the stand-in's documents have no metadata and no links).
package com.shockwave.pdfium

import android.graphics.RectF
import com.shockwave.pdfium.util.Size

class PdfDocument internal constructor(internal val pages: List<Size>) {

    class Meta

    class Link(val bounds: RectF, val destPageIdx: Int?, val uri: String?)
}
