/*
 * Keeps isV4 in step with the logged-in user's order status V4 setting from the configuration
 * stream. isV4 stays false until start() is called and the stream emits a value.
 */
package com.instacart.client.routes

import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.user.ICUserBundleManager
import io.reactivex.rxjava3.disposables.Disposable

class ICOrderStatusIsV4UseCase(private val userBundleManager: ICUserBundleManager): WithLifecycle {

    var isV4: Boolean = false
        internal set

    /**
     * The caller owns the returned Disposable; once it is disposed, isV4 keeps its last value.
     */
    override fun start(): Disposable {
        return userBundleManager.loggedInAppConfigurationStream()
                .map {
                    it.bundle.currentUser.isOrderStatusV4
                }
                .subscribe {
                    isV4 = it
                }
    }
}
