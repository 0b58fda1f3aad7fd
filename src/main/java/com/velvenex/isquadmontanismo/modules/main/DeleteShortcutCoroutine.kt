/*
 * Deletes a competition-group shortcut after the user answers a dialog, then sends a local
 * "databaseItemsChanged" broadcast so listeners can reload. Which dialog appears depends on
 * whether the repository reports the group as notifying: a yes/no prompt in that case, and a
 * single OK alert otherwise.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

internal suspend fun deleteShortcutCoroutine(
    databaseRepository: DatabaseRepository,
    competicionGrupoId: Long,
    activity: MainActivity
) {
    if (databaseRepository.isNotifyingCompetition(competicionGrupoId)) {
        // The yes and no callbacks both delete the shortcut and send the refresh broadcast, so the
        // two buttons differ only in their labels.
        DialogHelper.getInstance().showTwoButtonsAlert(
            activity,
            R.string.shortcuts,
            R.string.shortcut_deleted_description_2,
            R.drawable.ic_database_circle,
            R.string.yes,
            {
                databaseRepository.deleteShortcut(competicionGrupoId)

                // The delete runs before the broadcast, so receivers that read the database find
                // the shortcut already gone.
                val refresh = Intent("databaseItemsChanged")
                LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(refresh)
            },
            R.string.no,
            {
                databaseRepository.deleteShortcut(competicionGrupoId)

                val refresh = Intent("databaseItemsChanged")
                LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(refresh)
            }
        )
    } else {
        DialogHelper.getInstance().showOKAlert(
            activity,
            R.string.shortcuts,
            R.string.shortcut_deleted_description,
            R.drawable.ic_database_circle,
            null,
            {
                databaseRepository.deleteShortcut(competicionGrupoId)

                val refresh = Intent("databaseItemsChanged")
                LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(refresh)
            }
        )
    }
}
