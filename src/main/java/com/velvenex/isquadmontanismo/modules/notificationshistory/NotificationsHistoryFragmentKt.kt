/*
 * Holds the notifications fragment's log tag as a top-level constant.
 */
@file:JvmName("NotificationsHistoryFragmentKt")

package com.velvenex.isquadmontanismo.modules.notificationshistory

const val TAG = "NotificationsFragment"
