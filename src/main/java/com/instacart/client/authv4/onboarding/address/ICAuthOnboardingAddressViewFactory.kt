package com.instacart.client.authv4.onboarding.address

import com.instacart.client.referral.impl.databinding.IcScreenAlreadyInvitedBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAuthOnboardingAddressViewFactory(val component: ICAuthOnboardingAddressFeatureFactory.Component) : LayoutViewFactory<ICAuthOnboardingAddressRenderModel>(
    R.layout.ic__auth_onboarding_address_screen
) {
    override fun ViewInstance.create(): FeatureView<ICAuthOnboardingAddressRenderModel> {
        // The binding class must match the views in the inflated layout, or bind fails at runtime.
        val binding = IcScreenAlreadyInvitedBinding.bind(view)
        val screen = ICAuthOnboardingAddressScreen(
            binding = binding,
            countrySelectorRenderViewFactory = component.onboardingCountrySelectorRenderViewFactory(),
            adapterFactory = ICAuthOnboardingAddressAdapterFactory(),
        )
        return featureView(screen)
    }
}
