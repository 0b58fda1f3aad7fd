/*
 * When invoked, shows a loading alert and then asks the view model to load initial data.
 */
package com.velvenex.isquadmontanismo.modules.main

import com.velvenex.isquadmontanismo.helpers.DialogHelper

internal class InitialDataAction(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        loadData()
    }

    private fun loadData() {

        DialogHelper.getInstance().showLoadingAlert(
            activity,
            null,
            true
        )

        // notificationBundle must be set before invoke, or the !! throws.
        activity.viewModel.initialData(activity.viewModel.notificationBundle!!)
    }
}
