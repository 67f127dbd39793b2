package com.instacart.client.deeplink

import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.deeplink.guest.ICBranchGuestManager
import com.instacart.client.user.ICSignedInUseCase

/**
 * Holds the collaborators for routing deeplinks, including stores for links received while logged
 * out or pending coupon redemption.
 */
class ICAppDeeplinkDelegate(
    private val deeplinkUseCase: ICDeeplinkUseCase,
    private val deeplinkDelegate: ICDeeplinkDelegateImpl,
    private val signedInUseCase: ICSignedInUseCase,
    private val pendingLoginDeeplinkStore: ICLoggedOutDeeplinkStore,
    private val branchGuestManager: ICBranchGuestManager,
    private val couponRedemptionPendingDeeplinkStore: ICCouponRedemptionPendingDeeplinkStore,
    private val loggedInRouterDecorator: ICLoggedInRouterDecorator
)
