/*
 * Turns a permission name into a PermissionRequestAction and sends it through the store context to
 * the ICAuthV4Activity.
 */
package com.instacart.client.authv4.di

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.formula.android.ActivityStoreContext

internal class PermissionRequestSender(
  private val context: ActivityStoreContext<ICAuthV4Activity>
) : (String) -> Unit {

  override fun invoke(permissionName: String) {
    context.send { PermissionRequestAction(permissionName)(it) }
  }
}
