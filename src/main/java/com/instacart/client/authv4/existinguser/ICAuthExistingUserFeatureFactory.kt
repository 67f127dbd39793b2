/*
 * Builds the existing-user feature for a given key. A component made from the dependencies goes to
 * the view factory. The screen's formula is built from collaborators pulled from the same
 * dependencies and runs as an observable over an input created from the key. The resulting Feature
 * pairs that stream of formula output with the view that draws it.
 */
package com.instacart.client.authv4.existinguser

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCase
import com.instacart.client.authv4.existinguser.analytics.ICAuthExistingUserAnalytics
import com.instacart.client.authv4.integrations.ICAuthExistingUserFormulaInputFactoryImpl
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.formula.rxjava3.toObservable
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICAuthExistingUserFeatureFactory : FeatureFactory<ICAuthExistingUserFeatureFactory.Dependencies, ICAuthExistingUserKey> {
    override fun initialize(dependencies: Dependencies, key: ICAuthExistingUserKey): Feature<*> {
        val component = DaggerICAuthExistingUserFeatureFactory_Component.factory().create(dependencies)
        // The input factory must be the Impl class for this cast to succeed, because the interface
        // declares no create; any other implementation throws ClassCastException here.
        val input = (dependencies.authExistingUserInputFactory() as ICAuthExistingUserFormulaInputFactoryImpl).create(key = key)
        val layoutFormula = dependencies.authLayoutFormula()
        val googleSsoButtonFormula = dependencies.googleSsoFormula()
        val facebookSsoButtonFormula = dependencies.facebookSsoFormula()
        val createUserSessionUseCase = dependencies.createUserSessionUseCase()
        val recaptchaUseCase = dependencies.recaptchaUseCase()
        val dialogFactory = dependencies.dialogFactory()
        val contentFactory = dependencies.contentFactory()
        val analytics = dependencies.authExistingUserAnalytics()
        // toObservable runs the formula with this one input, emitting its output as the formula
        // evaluates.
        return Feature(
            ICAuthExistingUserFormula(
                    layoutFormula = layoutFormula,
                    googleSsoFormula = googleSsoButtonFormula,
                    facebookSsoFormula = facebookSsoButtonFormula,
                    createUserSessionUseCase = createUserSessionUseCase,
                    recaptchaUseCase = recaptchaUseCase,
                    dialogFactory = dialogFactory,
                    contentFactory = contentFactory,
                    analytics = analytics
                ).toObservable(input),
            ICAuthExistingUserViewFactory(component)
        )
    }

    /**
     * Everything the feature needs from the host. initialize calls most of these accessors
     * directly, and the whole object is also handed to the component factory.
     */
    interface Dependencies {
        fun externalButtonDelegateFactory(): ICExternalButtonDelegateFactory
        fun authLayoutFormula(): ICAuthLayoutFormula
        fun recaptchaUseCase(): ICAuthRecaptchaUseCase
        fun dialogFactory(): ICDialogRenderModelFactory
        fun authActionableRowDelegateFactory(): ICAuthActionableRowDelegateFactory
        fun googleSsoFormula(): ICGoogleSsoButtonFormula
        fun facebookSsoFormula(): ICFacebookSsoButtonFormula
        fun contentFactory(): ICAuthExistingUserContentFactory
        fun authExistingUserAnalytics(): ICAuthExistingUserAnalytics
        fun createUserSessionUseCase(): ICAuthLoginCreateUserSessionUseCase
        fun authExistingUserInputFactory(): ICAuthExistingUserFormulaInputFactory
    }

    /**
     * Declares no members here; its instance is built from Dependencies and passed to
     * ICAuthExistingUserViewFactory.
     */
    interface Component
}
