/*
 * Forwards a selected story, or null, to the fragment's listener when one is set.
 */
package com.velvenex.isquadmontanismo.modules.home

import com.velvenex.isquadmontanismo.entities.New

class NewsSelectedHandler(private val fragment: HomeFragment) : (New?) -> Unit {
    override fun invoke(new: New?) {
        fragment.listener?.newSelected(new)
    }
}
