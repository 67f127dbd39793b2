/*
 * Inflates the retailer chooser layout and wraps it in a feature view. The root is cast to
 * ICTopNavigationLayout and bound with IcBrandPagesScreenBinding, then passed with the component's
 * delegate factories to the screen, which renders each model.
 */
package com.instacart.client.authv4.onboarding.retailerchooser

import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAuthOnboardingRetailerChooserViewFactory(
    val component: ICAuthOnboardingRetailerChooserFeatureFactory.Component
) : LayoutViewFactory<ICAuthOnboardingRetailerChooserRenderModel>(
    R.layout.ic__auth_onboarding_retailer_chooser_screen
) {
    override fun ViewInstance.create(): FeatureView<ICAuthOnboardingRetailerChooserRenderModel> {
        // The cast throws a ClassCastException if the inflated layout's root is any other type;
        // the name metadata refers to this root view.
        val metadata = view as ICTopNavigationLayout
        return featureView(
            ICAuthOnboardingRetailerChooserScreen(
                binding = IcBrandPagesScreenBinding.bind(metadata),
                singleLineLockupRowDelegateFactory = component.singleLineLockupRowDelegateFactory(),
                retailerCardDelegateFactory = component.authOnboardingRetailerCardDelegateFactory(),
                retailerLoadingCardDelegateFactory = component.authOnboardingRetailerLoadingCardDelegateFactory()
            )
        )
    }
}
