// Stand-in for the maker's VelvenexPhotoGallery (com.velvenex.tooolsphotogallery.views): the title
// bar with its back button (calling onBackFunction) over a ViewPager that shows the given image
// URLs one a page, each loaded into an ImageView with Glide. fullScreen gives it a black
// background. The pages are plain views, so setImages does not use the FragmentManager it is given.
package com.velvenex.tooolsphotogallery.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

class VelvenexPhotoGallery @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    fullScreen: Boolean = false,
    title: String = "",
    onBackFunction: () -> Unit = {}
) : LinearLayout(context, attrs) {

    private val viewPager = ViewPager(context)

    init {
        orientation = VERTICAL
        if (fullScreen) setBackgroundColor(Color.BLACK)
        addView(viewerHeader(context, title, onBackFunction),
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setImages(images: List<String>, fragmentManager: FragmentManager) {
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                container.addView(imageView)
                Glide.with(imageView).load(images[position]).into(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
    }
}
