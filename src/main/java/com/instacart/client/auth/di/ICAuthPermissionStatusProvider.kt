/*
 * Answers a permission check by having the store context run ICAuthPermissionStatusReader on the
 * activity. The reader writes into a ref that is read right after send returns.
 */
package com.instacart.client.auth.di

import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.formula.android.ActivityStoreContext
import kotlin.jvm.internal.Ref

internal class ICAuthPermissionStatusProvider(
    private val context: ActivityStoreContext<ICAuthV3Activity>
) : (String) -> ICPermissionStatus {
  override fun invoke(permission: String): ICPermissionStatus {
    val purchaseTypeRef = Ref.ObjectRef<ICPermissionStatus>()
    context.send { ICAuthPermissionStatusReader(purchaseTypeRef, permission)(it) }
    // If no status was written by the time send returns, DENIED is returned.
    return purchaseTypeRef.element ?: ICPermissionStatus.DENIED
  }
}
