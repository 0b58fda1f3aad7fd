/*
 * Defines the log tag for the senderos fragment.
 */
@file:JvmName("SenderosFragmentKt")

package com.velvenex.isquadmontanismo.modules.rutas

const val TAGS = "SenderosFragment"
