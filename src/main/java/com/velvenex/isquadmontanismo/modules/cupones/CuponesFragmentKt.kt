/*
 * Holds the fragment's log tag, and JvmName fixes the Java-side class name.
 */
@file:JvmName("CuponesFragmentKt")

package com.velvenex.isquadmontanismo.modules.cupones

const val TAG = "CuponesFragment"
