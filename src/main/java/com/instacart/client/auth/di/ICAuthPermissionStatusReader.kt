/*
 * Writes the activity's current status for one permission into the ref shared with
 * ICAuthPermissionStatusProvider, which reads it back afterwards.
 */
package com.instacart.client.auth.di

import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.core.ICActivities
import com.instacart.client.permissions.ICPermissionStatus
import kotlin.jvm.internal.Ref

internal class ICAuthPermissionStatusReader(
    private val status: Ref.ObjectRef<ICPermissionStatus>,
    private val permission: String
) : (ICAuthV3Activity) -> Unit {
  override fun invoke(send: ICAuthV3Activity) {
    status.element = ICActivities.getPermissionStatus(send, permission)
  }
}
