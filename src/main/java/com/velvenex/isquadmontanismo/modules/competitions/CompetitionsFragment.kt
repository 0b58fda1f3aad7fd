package com.velvenex.isquadmontanismo.modules.competitions

/**
 * Top-level and public, so this TAG is shared package-wide, and a second top-level TAG here would
 * clash.
 */
const val TAG = "CompetitionsFragment"
