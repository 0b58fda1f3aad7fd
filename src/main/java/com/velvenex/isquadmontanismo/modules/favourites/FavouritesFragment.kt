package com.velvenex.isquadmontanismo.modules.favourites

/**
 * Public top-level constant, so another TAG in this package would clash.
 */
const val TAG = "FavouritesFragment"
