/*
 * A function object that passes a chosen left-menu item id to the activity's leftItemSelected.
 */
package com.velvenex.isquadmontanismo.modules.main

internal class RefreshLeftMenuItemSelected(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        activity.leftItemSelected(itemId)
    }
}
