// Stand-in for pdfviewpager's PDFPagerAdapter (es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter):
// a PagerAdapter with one page, the served barteksc PDFView showing the file at pdfPath (it pages
// through the document itself); close() releases the view's document.
package es.voghdev.pdfviewpager.library.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.barteksc.pdfviewer.PDFView
import java.io.File

class PDFPagerAdapter(private val context: Context, private val pdfPath: String) : PagerAdapter() {

    private var pdfView: PDFView? = null

    override fun getCount(): Int = 1

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = PDFView(context, null)
        container.addView(view)
        view.fromFile(File(pdfPath)).load()
        pdfView = view
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? PDFView)?.recycle()
        container.removeView(`object` as View)
        if (pdfView === `object`) pdfView = null
    }

    fun close() {
        pdfView?.recycle()
        pdfView = null
    }
}
