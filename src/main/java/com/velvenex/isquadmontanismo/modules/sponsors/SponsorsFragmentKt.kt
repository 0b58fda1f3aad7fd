/*
 * Names the JVM class for this file and holds the fragment's log tag.
 */
@file:JvmName("SponsorsFragmentKt")

package com.velvenex.isquadmontanismo.modules.sponsors

const val TAG = "SponsorsFragment"
