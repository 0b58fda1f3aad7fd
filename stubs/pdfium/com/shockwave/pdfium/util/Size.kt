// Stand-in for pdfium-android's page sizes (com.shockwave.pdfium.util.Size and SizeF): a width and a
// height, whole and fractional, as the barteksc PDFView builds and reads them.
package com.shockwave.pdfium.util

class Size(val width: Int, val height: Int)

class SizeF(val width: Float, val height: Float)
