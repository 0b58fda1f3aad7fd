/*
 * Returns the activity to its Home fragment by delegating to loadFragment.
 */
package com.velvenex.isquadmontanismo.modules.main

internal suspend fun backToRootCoroutine(activity: MainActivity) {
    activity.loadFragment(FragmentType.Home)
}
