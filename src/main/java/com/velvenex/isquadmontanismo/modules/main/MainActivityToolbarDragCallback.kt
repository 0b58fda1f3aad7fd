/*
 * Lets an app bar be dragged only when the fragment type given at construction is Favourites,
 * Player or Team; any other type blocks dragging.
 */
package com.velvenex.isquadmontanismo.modules.main

import com.google.android.material.appbar.AppBarLayout

class MainActivityToolbarDragCallback(
    private val type: FragmentType
) : AppBarLayout.Behavior.DragCallback() {

    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return listOf(FragmentType.Favourites, FragmentType.Player, FragmentType.Team).contains(type)
    }
}
