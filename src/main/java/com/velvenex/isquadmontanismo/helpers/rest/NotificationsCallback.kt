/*
 * Hands on the notification list of an OK response. Any other response becomes an Error from
 * ErrorHelper.iSpotNotificationsError, and failures of the request itself pass through.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.ISpotNotification
import com.velvenex.isquadmontanismo.entities.ISpotNotificationsResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class NotificationsCallback(private val callback: RestApiCallback<List<ISpotNotification>>) : RestApiCallback<ISpotNotificationsResponse> {
    override fun onSuccess(response: ISpotNotificationsResponse) {
        // The wrapped callback takes a non-null list, so an OK response must carry notifications;
        // a null list throws here instead of being handed on.
        if (response.isOK()) callback.onSuccess(response.notifications!!)
        else callback.onFailure(Error(ErrorHelper.iSpotNotificationsError))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
