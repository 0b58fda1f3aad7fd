// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): a plain ImageView (no pinch
// zoom); the app loads an image into it with Glide and sets its click listener.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
