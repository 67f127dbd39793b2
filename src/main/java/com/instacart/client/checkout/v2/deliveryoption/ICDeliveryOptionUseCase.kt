/*
 * Holds the user bundle manager and order repository. It also holds a BehaviorRelay that keeps the
 * latest delivery options arguments and replays them to each new subscriber.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.checkout.v2.deliveryoption.model.ICDeliveryOptionsArguments
import com.instacart.client.core.user.ICUserBundleManager
import com.jakewharton.rxrelay3.BehaviorRelay

class ICDeliveryOptionUseCase(
    val userBundleService: ICUserBundleManager,
    internal val orderRepo: ICOrderV2Repo,
) {
    val argumentRelay = BehaviorRelay.create<ICDeliveryOptionsArguments>()
}
