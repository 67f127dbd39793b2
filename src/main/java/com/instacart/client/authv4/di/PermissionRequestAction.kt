/*
 * Requests a single runtime permission: the rationale cache and permission store are updated with
 * the one-element array before ActivityCompat starts the system request with request code 0.
 */
package com.instacart.client.authv4.di

import androidx.core.app.ActivityCompat
import com.instacart.client.authv4.ICAuthV4Activity

internal class PermissionRequestAction(private val permissionName: String) : (ICAuthV4Activity) -> Unit {
  override fun invoke(activity: ICAuthV4Activity) {
    val permissionsRequested = arrayOf(permissionName)
    activity.permissionsRationaleCache.beforeRequestPermissions(activity, permissionsRequested)
    activity.permissionStore.updatePermissionsRequested(permissionsRequested.toSet())

    ActivityCompat.requestPermissions(activity,
      permissionsRequested,
      0)
  }
}
