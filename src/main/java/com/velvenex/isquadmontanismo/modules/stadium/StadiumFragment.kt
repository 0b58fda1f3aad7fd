package com.velvenex.isquadmontanismo.modules.stadium

/**
 * This is top-level, so any file in this package can refer to it as TAG.
 */
const val TAG = "StadiumFragment"
