/*
 * Records, per permission name, what ActivityCompat.shouldShowRequestPermissionRationale returns,
 * using two separate maps for calls made before and after a request. Each call overwrites earlier
 * entries for the same names, so the two values for a permission can only be compared once both
 * methods have run for it.
 */
package com.instacart.client.permission

import android.app.Activity
import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat

class ICPermissionsRationaleCache {
    val beforeCache = ArrayMap<String, Boolean>()

    val afterCache = ArrayMap<String, Boolean>()

    fun afterRequestPermissions(activity: Activity, permissions: Array<out String>) {
        permissions.forEach { permission ->
            afterCache[permission] = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }

    fun beforeRequestPermissions(activity: Activity, permissions: Array<out String>) {
        permissions.forEach { permission ->
            beforeCache[permission] = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }
}
