/*
 * Defines the log tag for the routes fragment.
 */
@file:JvmName("RutasFragmentKt")

package com.velvenex.isquadmontanismo.modules.rutas

const val TAG = "RutasFragment"
