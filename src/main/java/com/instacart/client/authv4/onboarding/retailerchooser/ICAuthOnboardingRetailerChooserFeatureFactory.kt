/*
 * Wires up the retailer chooser screen. initialize builds a Dagger component over the given
 * Dependencies, creates the formula input from the key, and returns a Feature that pairs the
 * formula's render-model stream with a view factory. The component declares no modules, so its
 * three delegate factories come from the matching methods on Dependencies. This lets the view
 * factory build the adapter from the component alone.
 */
package com.instacart.client.authv4.onboarding.retailerchooser

import com.instacart.client.authv4.integrations.ICAuthOnboardingRetailerChooserInputFactoryImpl
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerCardDelegateFactory
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerLoadingCardDelegateFactory
import com.instacart.client.ui.delegates.ICSingleLineLockupRowDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICAuthOnboardingRetailerChooserFeatureFactory :
    FeatureFactory<ICAuthOnboardingRetailerChooserFeatureFactory.Dependencies, ICAuthOnboardingRetailerChooserKey> {

    override fun initialize(dependencies: Dependencies, key: ICAuthOnboardingRetailerChooserKey): Feature<*> {
        val component = DaggerICAuthOnboardingRetailerChooserFeatureFactory_Component.builder().dependencies(dependencies).build()
        // The input factory is cast to ICAuthOnboardingRetailerChooserInputFactoryImpl, so any
        // other implementation supplied through Dependencies fails here with a ClassCastException.
        val input = (dependencies.onboardingRetailerChooserInputFactory() as ICAuthOnboardingRetailerChooserInputFactoryImpl).create(key)
        // The formula is turned into an observable with this one input, which stays fixed for the
        // life of the Feature.
        return Feature(
            dependencies.availableRetailersFormula().toObservable(input),
            ICAuthOnboardingRetailerChooserViewFactory(component)
        )
    }

    @dagger.Component(dependencies = [Dependencies::class])
    interface Component {
        fun singleLineLockupRowDelegateFactory(): ICSingleLineLockupRowDelegateFactory
        fun authOnboardingRetailerCardDelegateFactory(): ICAuthOnboardingRetailerCardDelegateFactory
        fun authOnboardingRetailerLoadingCardDelegateFactory(): ICAuthOnboardingRetailerLoadingCardDelegateFactory
    }

    interface Dependencies {
        fun onboardingRetailerChooserInputFactory(): ICAuthOnboardingRetailerChooserInputFactory
        fun authOnboardingRetailerLoadingCardDelegateFactory(): ICAuthOnboardingRetailerLoadingCardDelegateFactory
        fun authOnboardingRetailerCardDelegateFactory(): ICAuthOnboardingRetailerCardDelegateFactory
        fun singleLineLockupRowDelegateFactory(): ICSingleLineLockupRowDelegateFactory
        fun availableRetailersFormula(): ICAuthOnboardingRetailerChooserFormula
    }
}
