/*
 * Builds the signup-password screen as a Feature by turning the fragment key into formula input
 * and running ICAuthSignupPasswordFormula over it as an observable of render models. The formula
 * is wired with the layout, recaptcha, signup, dialog, analytics and password-toggle pieces taken
 * from Dependencies. The view factory receives only the component created from those same
 * dependencies. Each call to initialize makes a fresh component, input and observable for its key.
 */
package com.instacart.client.authv4.signup.password

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.integrations.ICAuthSignupPasswordInputFactoryImpl
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.signup.password.analytics.ICAuthSignupPasswordAnalytics
import com.instacart.client.authv4.signup.password.usecase.ICAuthSignupPasswordUseCase
import com.instacart.client.authv4.ui.input.ICAuthPasswordInputToggleBinder
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.formula.rxjava3.toObservable
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FragmentKey

class ICAuthSignupPasswordFeatureFactory : FeatureFactory<ICAuthSignupPasswordFeatureFactory.Dependencies, ICAuthSignupPasswordKey> {
    interface Component

    /**
     * Everything initialize pulls from; each accessor here is called exactly once per initialize
     * call.
     */
    interface Dependencies {
        fun authLayoutFormula(): ICAuthLayoutFormula

        fun authPasswordInputToggleBinder(): ICAuthPasswordInputToggleBinder

        fun authSignupPasswordAnalytics(): ICAuthSignupPasswordAnalytics

        fun authSignupPasswordInputFactory(): ICAuthSignupPasswordInputFactory

        fun authSignupPasswordUseCase(): ICAuthSignupPasswordUseCase

        fun dialogFactory(): ICDialogRenderModelFactory

        fun recaptchaUseCase(): ICAuthRecaptchaUseCase
    }

    override fun initialize(dependencies: Dependencies, key: ICAuthSignupPasswordKey): Feature<*> {
        val deps = dependencies
        val component = DaggerICAuthSignupPasswordFeatureFactory_Component.factory().create(deps)
        // The input is built through the concrete factory implementation.
        val input = (deps.authSignupPasswordInputFactory() as ICAuthSignupPasswordInputFactoryImpl).create(key)
        // The input is computed once from the key before the formula starts, so it stays the same
        // for as long as this observable runs.
        val observable = ICAuthSignupPasswordFormula(
                layoutFormula = deps.authLayoutFormula(),
                recaptchaUseCase = deps.recaptchaUseCase(),
                signupPasswordUseCase = deps.authSignupPasswordUseCase(),
                dialogFactory = deps.dialogFactory(),
                analytics = deps.authSignupPasswordAnalytics(),
                passwordInputToggleBinder = deps.authPasswordInputToggleBinder(),
            ).toObservable(input,)
        // Pairs the render-model stream with the view factory; the Feature is the only link
        // between the two.
        return Feature(observable, ICAuthSignupPasswordViewFactory(component))
    }
}
