/*
 * Turns permission-result callbacks into a stream. Each call to onRequestPermissionsResult
 * publishes one event to every current subscriber of permissionEvents(permission).
 */
package com.instacart.client.core

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICActivityDelegate {

    /**
     * A publish relay keeps no history, so a subscriber only sees results that arrive after it
     * subscribes.
     */
    private val permissionEvents = PublishRelay.create<ICPermissionEvent>()
    val activityTouchEvents = PublishRelay.create<ICMotionEvent>()

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionEvents.accept(ICPermissionEvent(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults
        ))
    }

    fun permissionEvents(permission: String): Observable<ICPermissionEvent> {
        // Matches the exact permission string and passes on the whole event, including results for
        // any other permissions in it.
        return permissionEvents.filter { it.permissions.contains(permission) }
    }
}
