/*
 * Connects an activity's lifecycle to deeplink handling. onCreate and onNewIntent pass the intent
 * to ICDeeplinkDelegateImpl with isRestored set to false. onCreate also replays a link kept in
 * ICLoggedOutDeeplinkStore, but only when the user is signed in.
 */
package com.instacart.client.deeplink

import android.content.Intent
import android.os.Bundle
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.deeplink.guest.ICBranchGuestManager
import com.instacart.client.user.ICSignedInUseCase

class ICAppDeeplinkDelegate(
    private val deeplinkUseCase: ICDeeplinkUseCase,
    private val deeplinkDelegate: ICDeeplinkDelegateImpl,
    private val signedInUseCase: ICSignedInUseCase,
    private val pendingLoginDeeplinkStore: ICLoggedOutDeeplinkStore,
    private val branchGuestManager: ICBranchGuestManager,
    private val couponRedemptionPendingDeeplinkStore: ICCouponRedemptionPendingDeeplinkStore,
    private val loggedInRouterDecorator: ICLoggedInRouterDecorator
) {
    /**
     * Hands the link the activity was started with to the deeplink delegate; once signed in, a
     * link saved while logged out is handled too, once.
     */
    fun onCreate(intent: Intent?, savedInstanceState: Bundle?) {
        // The launch intent reaches the delegate before any saved logged-out link is handed over.
        deeplinkDelegate.onCreate(intent, savedInstanceState, false)
        if (signedInUseCase.isSignedIn()) {
            // The saved link is cleared before it is handled, so a later onCreate cannot replay
            // it, even if handleDeeplink throws.
            pendingLoginDeeplinkStore.getDeeplink()?.let { deeplink ->
                pendingLoginDeeplinkStore.clearDeeplink()
                deeplinkDelegate.handleDeeplink(deeplink)
            }
        }
    }

    fun onNewIntent(intent: Intent?) {
        // Links sent to an already running activity take the same path, with no saved-link replay.
        deeplinkDelegate.onNewIntent(intent, false)
    }
}
