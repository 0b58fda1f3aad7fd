package com.velvenex.isquadmontanismo

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test-only token source: the served Firebase Messaging gets no token here (no Play services, a
 * placeholder project), so tests that need one shadow FirebaseMessaging.getToken with this
 * (@Config(shadows = [FirebaseTokenShadow::class])). The app asks for the token as it always does.
 */
@Implements(value = FirebaseMessaging::class, isInAndroidSdk = false)
class FirebaseTokenShadow {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        var token = "token-1"
    }
}
