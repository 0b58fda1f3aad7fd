/*
 * Declares a top-level log tag constant, exposed to Java under the MainActivityKt class name.
 */
@file:JvmName("MainActivityKt")

package com.velvenex.isquadmontanismo.modules.main

public const val TAG = "MainActivity"
