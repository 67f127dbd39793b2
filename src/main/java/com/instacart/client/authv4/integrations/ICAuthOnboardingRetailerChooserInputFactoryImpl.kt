/*
 * Builds the retailer chooser input, whose only callback enters the regular logged-in experience
 * through the injected logged-in router.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.authv4.loggedin.ICLoggedInExperienceRouter
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserFormula
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserInputFactory
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserKey

class ICAuthOnboardingRetailerChooserInputFactoryImpl(
    private val storefrontProceeder: ICLoggedInExperienceRouter
) : ICAuthOnboardingRetailerChooserInputFactory {

    fun create(
        key: ICAuthOnboardingRetailerChooserKey
    ): ICAuthOnboardingRetailerChooserFormula.Input {
        // No token is saved on this path. The bound reference forwards straight to
        // proceedToLoggedInExperience with no extra steps.
        return ICAuthOnboardingRetailerChooserFormula.Input(
            proceedToLoggedInExperience = storefrontProceeder::proceedToLoggedInExperience
        )
    }
}
