/*
 * Callback that passes the held request's mRequestBody to the manager's updateBundle, with the
 * second argument fixed to true.
 */
package com.instacart.client.core.user

import com.instacart.client.core.user.network.ICUpdateUserBundleRequest

internal class ICUserBundleManagerImplProcessUpdateRequest1(
    val manager: ICUserBundleManagerImpl,
    val request: ICUpdateUserBundleRequest
) : () -> Unit {
    override fun invoke() {
        manager.updateBundle(request.mRequestBody, true)
    }
}
