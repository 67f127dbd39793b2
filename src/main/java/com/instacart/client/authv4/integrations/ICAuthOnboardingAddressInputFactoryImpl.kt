/*
 * Builds the onboarding address input from the router alone. Closing calls the router's
 * closeAuthActivity, and moving on routes to the retailer chooser screen.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressFormula
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressInputFactory
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressKey
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserKey
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.core.func.into

class ICAuthOnboardingAddressInputFactoryImpl(
    private val router: ICAuthRouter
) : ICAuthOnboardingAddressInputFactory {
    fun create(key: ICAuthOnboardingAddressKey): ICAuthOnboardingAddressFormula.Input {
        // The retailer chooser key is built once, when create runs, and is not rebuilt on each
        // navigation.
        return ICAuthOnboardingAddressFormula.Input(
            close = router::closeAuthActivity,
            navigateToOnboardingRetailerPicker = ICAuthOnboardingRetailerChooserKey().into(router::routeTo),
        )
    }
}
