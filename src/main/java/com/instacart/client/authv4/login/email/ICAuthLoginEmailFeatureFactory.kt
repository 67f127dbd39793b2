/*
 * Creates the login email feature for a given key. It builds a Dagger component from the supplied
 * dependencies and assembles the login email formula from collaborators read off those
 * dependencies. It then runs that formula as an observable fed by an input created from the key.
 * The view factory receives the component, not the formula.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCase
import com.instacart.client.authv4.integrations.ICAuthLoginEmailInputFactoryImpl
import com.instacart.client.authv4.login.email.analytics.ICAuthLoginEmailAnalytics
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.couponredemption.api.ICCouponRedemptionApiFormula
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICAuthLoginEmailFeatureFactory : FeatureFactory<ICAuthLoginEmailFeatureFactory.Dependencies, ICAuthLoginEmailKey> {
    override fun initialize(dependencies: Dependencies, key: ICAuthLoginEmailKey): Feature<*> {
        // The component is built only from dependencies and is used only by the view factory,
        // while the formula takes its collaborators straight from dependencies.
        val component = DaggerICAuthLoginEmailFeatureFactory_Component
                .builder()
                .dependencies(dependencies)
                .build()

        // The input factory is cast to ICAuthLoginEmailInputFactoryImpl, so any other
        // ICAuthLoginEmailInputFactory implementation throws ClassCastException here; the input it
        // creates from key drives the formula's observable.
        return Feature(
                ICAuthLoginEmailFormula(
                    layoutFormula = dependencies.authLayoutFormula(),
                    facebookSsoFormula = dependencies.facebookSsoButtonFormula(),
                    googleSsoFormula = dependencies.googleSsoButtonFormula(),
                    recaptchaUseCase = dependencies.recaptchaUseCase(),
                    createUserSessionUseCase = dependencies.createUserSessionUseCase(),
                    contentFactory = dependencies.authLoginEmailContentFactory(),
                    dialogFactory = dependencies.dialogFactory(),
                    analytics = dependencies.authLoginEmailAnalytics(),
                    couponRedemptionFormula = dependencies.couponRedemptionApiFormula()
                ).toObservable((dependencies.authLoginEmailInputFactory() as ICAuthLoginEmailInputFactoryImpl).create(key)),
                ICAuthLoginEmailViewFactory(component)
        )
    }

    /**
     * Each initialize call reads every formula collaborator from here.
     */
    interface Dependencies {
        fun authLayoutFormula(): ICAuthLayoutFormula
        fun facebookSsoButtonFormula(): ICFacebookSsoButtonFormula
        fun googleSsoButtonFormula(): ICGoogleSsoButtonFormula
        /**
         * initialize does not read this accessor; Component declares the same accessor for the
         * view side.
         */
        fun adapterDelegatesFactory(): ICAuthLoginEmailAdapterFactory
        fun authLoginEmailAnalytics(): ICAuthLoginEmailAnalytics
        fun recaptchaUseCase(): ICAuthRecaptchaUseCase
        fun createUserSessionUseCase(): ICAuthLoginCreateUserSessionUseCase
        fun authLoginEmailInputFactory(): ICAuthLoginEmailInputFactory
        fun couponRedemptionApiFormula(): ICCouponRedemptionApiFormula
        fun authLoginEmailContentFactory(): ICAuthLoginEmailContentFactory
        fun dialogFactory(): ICDialogRenderModelFactory
    }

    /**
     * initialize builds this from Dependencies and hands it to ICAuthLoginEmailViewFactory.
     */
    interface Component {
        fun adapterDelegatesFactory(): ICAuthLoginEmailAdapterFactory
    }
}
