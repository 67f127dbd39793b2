/*
 * Wires the signup email feature from its dependencies and a screen key. It builds the formula
 * input, then creates ICAuthSignupEmailFormula from the layout formula, use case, SSO button
 * formulas, dialog factory and analytics, and exposes the formula as an RxJava observable. The
 * view side receives a Dagger component built from the same dependencies, through which
 * ICAuthSignupEmailViewFactory can reach the adapter factory.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.integrations.ICAuthSignupEmailInputFactoryImpl
import com.instacart.client.authv4.signup.email.analytics.ICAuthSignupEmailAnalytics
import com.instacart.client.authv4.signup.email.usecase.ICAuthSignupEmailUseCase
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICAuthSignupEmailFeatureFactory :
    FeatureFactory<ICAuthSignupEmailFeatureFactory.Dependencies, ICAuthSignupEmailKey> {
    /**
     * Everything the feature needs from its host. It serves both as the Dagger component's
     * dependency and as the direct source of the formula's collaborators.
     */
    interface Dependencies {
        fun authSignupEmailAdapterFactory(): ICAuthSignupEmailAdapterFactory
        fun authSignupEmailUseCase(): ICAuthSignupEmailUseCase
        fun authSignupEmailAnalytics(): ICAuthSignupEmailAnalytics
        fun googleSsoButtonFormula(): ICGoogleSsoButtonFormula
        fun facebookSsoButtonFormula(): ICFacebookSsoButtonFormula
        fun authLayoutFormula(): ICAuthLayoutFormula
        fun authSignupEmailInputFactory(): ICAuthSignupEmailInputFactory

        fun dialogFactory(): ICDialogRenderModelFactory
    }

    /**
     * Component with no own modules; it passes Dependencies through to ICAuthSignupEmailViewFactory.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    interface Component {
        fun authSignupEmailAdapterFactory(): ICAuthSignupEmailAdapterFactory
    }

    /**
     * Each call creates a fresh component, input and formula instance.
     */
    override fun initialize(dependencies: Dependencies, key: ICAuthSignupEmailKey): Feature<*> {
        val component = DaggerICAuthSignupEmailFeatureFactory_Component.builder()
            .dependencies(dependencies)
            .build()
        // Requires the bound input factory to be ICAuthSignupEmailInputFactoryImpl, since
        // create(key) exists only there; any other implementation makes this cast throw
        // ClassCastException.
        val input = (dependencies.authSignupEmailInputFactory() as ICAuthSignupEmailInputFactoryImpl).create(key)

        return Feature(
            ICAuthSignupEmailFormula(
                layoutFormula = dependencies.authLayoutFormula(),
                signupEmailUseCase = dependencies.authSignupEmailUseCase(),
                contentFactory = ICAuthSignupEmailContentFactory(dependencies.authSignupEmailAnalytics()),
                googleSsoFormula = dependencies.googleSsoButtonFormula(),
                facebookSsoFormula = dependencies.facebookSsoButtonFormula(),
                dialogFactory = dependencies.dialogFactory(),
                analytics = dependencies.authSignupEmailAnalytics()
            ).toObservable(input),
            ICAuthSignupEmailViewFactory(component)
        )
    }
}
