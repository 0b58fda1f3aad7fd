package com.velvenex.isquadmontanismo.modules.news

/**
 * Top-level and public, so any file in the module sees it as TAG.
 */
const val TAG = "NewsFragment"
