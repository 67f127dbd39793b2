/*
 * Declares a factory for the adapter delegate that renders loading placeholder retailer cards.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICAuthOnboardingRetailerLoadingCardDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICAuthOnboardingRetailerLoadingCardRenderModel>
}
