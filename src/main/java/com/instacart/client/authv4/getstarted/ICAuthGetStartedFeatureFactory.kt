/*
 * Builds the get-started auth feature by wiring a state formula to its view. initialize takes the
 * layout formula, the Google and Facebook SSO formulas and analytics from Dependencies and passes
 * them into ICAuthGetStartedFormula. It turns that formula into an observable fed by input created
 * from the key. It then pairs the observable with a view factory built on a Dagger component over
 * the same Dependencies.
 */
package com.instacart.client.authv4.getstarted

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.getstarted.analytics.ICAuthGetStartedAnalytics
import com.instacart.client.authv4.getstarted.delegates.ICNonInteractiveInputDelegateFactory
import com.instacart.client.authv4.integrations.ICAuthGetStartedInputFactoryImpl
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICAuthWordedSeparatorDelegateFactory
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICAuthGetStartedFeatureFactory : FeatureFactory<ICAuthGetStartedFeatureFactory.Dependencies, ICAuthGetStartedKey> {
    /**
     * initialize reads only the first four entries and the input factory directly. The remaining
     * factories reach the view factory only through the component built on these dependencies.
     */
    interface Dependencies {
        fun authLayoutFormula(): ICAuthLayoutFormula
        fun authGetStartedAnalytics(): ICAuthGetStartedAnalytics
        fun facebookSsoFormula(): ICFacebookSsoButtonFormula
        fun googleSsoFormula(): ICGoogleSsoButtonFormula
        fun authGetStartedInputFactory(): ICAuthGetStartedInputFactory
        fun externalButtonDelegateFactory(): ICExternalButtonDelegateFactory
        fun nonInteractiveInputDelegateFactory(): ICNonInteractiveInputDelegateFactory
        fun authWordedSeparatorDelegateFactory(): ICAuthWordedSeparatorDelegateFactory
        fun authActionableRowDelegateFactory(): ICAuthActionableRowDelegateFactory
    }

    @dagger.Component(dependencies = [Dependencies::class])
    interface Component

    /**
     * The input factory is cast to ICAuthGetStartedInputFactoryImpl, so binding any other
     * implementation in Dependencies makes this throw ClassCastException.
     */
    override fun initialize(dependencies: Dependencies, key: ICAuthGetStartedKey): Feature<*> {
        return Feature(
            ICAuthGetStartedFormula(
                layoutFormula = dependencies.authLayoutFormula(),
                facebookSsoFormula = dependencies.facebookSsoFormula(),
                googleSsoFormula = dependencies.googleSsoFormula(),
                analytics = dependencies.authGetStartedAnalytics()
            )
                .toObservable(input = (dependencies.authGetStartedInputFactory() as ICAuthGetStartedInputFactoryImpl).create(key)),
            ICAuthGetStartedViewFactory(
                DaggerICAuthGetStartedFeatureFactory_Component.builder().dependencies(dependencies).build()
            )
        )
    }
}
