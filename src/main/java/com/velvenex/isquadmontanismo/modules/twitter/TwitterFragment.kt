package com.velvenex.isquadmontanismo.modules.twitter

/**
 * Top-level constant, shared by every file in this package under this name.
 */
const val TAG = "TwitterFragment"
