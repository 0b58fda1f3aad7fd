// Stand-in for pdfium-android's native renderer (com.shockwave.pdfium.PdfiumCore), with the members
// the barteksc PDFView calls: a document's page count and each page's size (points) are read from
// the document's own bytes (each /Type /Page object and its /MediaBox, or its parents'), and a page
// is drawn plain white. Links, metadata and bookmarks are none. Bytes with no page are refused
// with an IOException, as a broken document is.
package com.shockwave.pdfium

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.util.Size
import java.io.IOException

class PdfiumCore(context: Context) {

    fun newDocument(fd: ParcelFileDescriptor, password: String?): PdfDocument =
        newDocument(ParcelFileDescriptor.AutoCloseInputStream(fd).use { it.readBytes() }, password)

    fun newDocument(data: ByteArray, password: String?): PdfDocument {
        val text = String(data, Charsets.ISO_8859_1)
        val objects = Regex("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", RegexOption.DOT_MATCHES_ALL).findAll(text)
            .associate { it.groupValues[1] to it.groupValues[2] }
        fun mediaBox(body: String?, depth: Int = 0): List<Float>? = body?.let {
            Regex("/MediaBox\\s*\\[([^\\]]*)\\]").find(it)?.groupValues?.get(1)?.trim()?.split(Regex("\\s+"))?.map { n -> n.toFloat() }
                ?: Regex("/Parent\\s+(\\d+)\\s+\\d+\\s+R").find(it)?.takeIf { depth < 32 }?.let { parent -> mediaBox(objects[parent.groupValues[1]], depth + 1) }
        }
        val pages = objects.values.filter { Regex("/Type\\s*/Page(?![A-Za-z])").containsMatchIn(it) }.map { page ->
            val box = mediaBox(page) ?: listOf(0f, 0f, 612f, 792f)
            Size(Math.round(box[2] - box[0]), Math.round(box[3] - box[1]))
        }
        if (pages.isEmpty()) throw IOException("file not in PDF format or corrupted")
        return PdfDocument(pages)
    }

    fun getPageCount(doc: PdfDocument): Int = doc.pages.size

    fun getPageSize(doc: PdfDocument, index: Int): Size = doc.pages.getOrNull(index) ?: Size(0, 0)

    fun openPage(doc: PdfDocument, pageIndex: Int): Long = pageIndex.toLong()

    fun renderPageBitmap(doc: PdfDocument, bitmap: Bitmap, pageIndex: Int, startX: Int, startY: Int,
                         drawSizeX: Int, drawSizeY: Int, renderAnnot: Boolean) {
        bitmap.eraseColor(Color.WHITE)
    }

    fun getPageLinks(doc: PdfDocument, pageIndex: Int): List<PdfDocument.Link> = emptyList()

    /** A rectangle in the page's points (origin bottom left) where the page is drawn at start and size. */
    fun mapRectToDevice(doc: PdfDocument, pageIndex: Int, startX: Int, startY: Int, sizeX: Int, sizeY: Int,
                        rotate: Int, coords: RectF): RectF {
        val page = getPageSize(doc, pageIndex)
        val scaleX = sizeX / page.width.toFloat()
        val scaleY = sizeY / page.height.toFloat()
        return RectF(startX + coords.left * scaleX, startY + (page.height - coords.top) * scaleY,
            startX + coords.right * scaleX, startY + (page.height - coords.bottom) * scaleY)
    }

    fun getDocumentMeta(doc: PdfDocument): PdfDocument.Meta = PdfDocument.Meta()

    fun getTableOfContents(doc: PdfDocument): List<Any> = emptyList()

    fun closeDocument(doc: PdfDocument) {}
}
