/*
 * Gives account-creation checkout a user bundle stream that emits only when the current user's
 * guest status changes.
 */
package com.instacart.client.checkout.v3.accountcreation

import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.core.user.ICUserBundleManager
import io.reactivex.rxjava3.core.Observable

class ICCheckoutAccountCreationUseCase(private val userBundlerManager: ICUserBundleManager) {

    fun userBundleStream(): Observable<ICV3Bundle> {
        // The key selector drops each bundle whose isGuest matches the previous emission, so the
        // first bundle always passes.
        return userBundlerManager.userBundleStream()
            .distinctUntilChanged { it.currentUser.isGuest }
    }
}
