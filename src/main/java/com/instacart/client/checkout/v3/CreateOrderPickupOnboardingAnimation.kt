/*
 * Sends a pickup onboarding animation event on the formula's navigation stream. The animation data
 * may be null and is passed through as it is.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData

internal class CreateOrderPickupOnboardingAnimation(
    private val formula: ICCheckoutV3Formula
) : (ICCheckoutOrderPlacedLoadingData.LoadingAnimationData?) -> Unit {
    override fun invoke(data: ICCheckoutOrderPlacedLoadingData.LoadingAnimationData?) {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.PickupOnboardingAnimation(data))
    }
}
