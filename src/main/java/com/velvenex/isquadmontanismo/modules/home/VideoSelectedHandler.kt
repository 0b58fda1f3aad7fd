/*
 * Forwards a selected video, or null, to the fragment's listener when one is set.
 */
package com.velvenex.isquadmontanismo.modules.home

import com.velvenex.isquadmontanismo.entities.Video

class VideoSelectedHandler(private val fragment: HomeFragment) : (Video?) -> Unit {
    override fun invoke(video: Video?) {
        fragment.listener?.videoSelected(video)
    }
}
