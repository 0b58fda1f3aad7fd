// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker.ImagePicker): with(fragment) and the
// chained options the affiliation steps call build a system gallery intent (ACTION_GET_CONTENT for
// images of the given MIME types), handed to createIntent's callback; its RESULT_OK result carries
// the picked image's Uri in data, as the callers read it. The library's own picking screen, with its
// camera choice, cropping and compressing, is not rebuilt: crop(), compress() and maxResultSize() are
// taken and not applied, so the image comes back as picked. RESULT_ERROR/getError read an error
// that a picking screen put in the result.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

object ImagePicker {

    const val RESULT_ERROR = 64

    const val EXTRA_ERROR = "extra.error"

    @JvmStatic
    fun with(fragment: Fragment): Builder = Builder()

    @JvmStatic
    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

    class Builder {

        private var mimeTypes: Array<String> = emptyArray()

        fun crop(): Builder = this

        fun compress(maxSize: Int): Builder = this

        fun maxResultSize(width: Int, height: Int): Builder = this

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder {
            this.mimeTypes = mimeTypes
            return this
        }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
            if (mimeTypes.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            onResult(intent)
        }
    }
}
