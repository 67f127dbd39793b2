/*
 * Adds extension helpers that classify an activity's runtime permission state and find its content
 * view. The ICActivities object wraps both as static methods for callers that cannot use Kotlin
 * extensions.
 */
package com.instacart.client.core

import android.app.Activity
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.instacart.client.permissions.ICPermissionStatus

/**
 * The branches are checked in order, so a granted permission is never reported as DENIED or
 * RESTRICTED.
 */
fun Activity.getPermissionStatus(permission: String): ICPermissionStatus {
    return when {
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED -> {
            ICPermissionStatus.GRANTED
        }

        // Android returns true here after the user has declined once without choosing not to be
        // asked again.
        ActivityCompat.shouldShowRequestPermissionRationale(this, permission) -> {
            ICPermissionStatus.DENIED
        }

        else -> {
            // This covers both a permission that was never requested and one the user has
            // permanently refused.
            ICPermissionStatus.RESTRICTED
        }
    }
}

fun Activity.getView(): ViewGroup {
    return window.decorView.findViewById<ViewGroup>(android.R.id.content)
}

object ICActivities {
    @JvmStatic
    fun getPermissionStatus(activity: Activity, permission: String): ICPermissionStatus = activity.getPermissionStatus(permission)

    @JvmStatic
    fun getView(activity: Activity): ViewGroup = activity.getView()
}
