package com.velvenex.isquadmontanismo.custom.pdf

import java.io.File

class FileUtils {

    companion object {
        /**
         * Copies src over dst (dst is created or replaced). Throws IOException when either
         * cannot be opened.
         */
        fun copyFile(src: File, dst: File) {
            src.inputStream().use { input ->
                dst.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
    }
}
