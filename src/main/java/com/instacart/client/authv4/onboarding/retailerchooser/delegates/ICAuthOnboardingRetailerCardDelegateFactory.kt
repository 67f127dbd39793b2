/*
 * Declares a factory for the adapter delegate that renders retailer card models in a recycler
 * list.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICAuthOnboardingRetailerCardDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICAuthOnboardingRetailerCardRenderModel>
}
