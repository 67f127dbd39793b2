/*
 * Creates the login screen feature for one key. A Dagger component built from the dependencies
 * goes only to the view factory. The key becomes formula input, and the login formula is assembled
 * straight from the dependencies' layout, email, phone number and analytics parts.
 */
package com.instacart.client.authv4.login

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.integrations.ICAuthLoginInputFactoryImpl
import com.instacart.client.authv4.login.analytics.ICAuthLoginAnalytics
import com.instacart.client.authv4.login.email.ICAuthLoginEmailFormula
import com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberFormula
import com.instacart.client.rate.R.layout
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICAuthLoginFeatureFactory : FeatureFactory<ICAuthLoginFeatureFactory.Dependencies, ICAuthLoginKey> {
    /**
     * A narrow graph for the view side whose one exit is the adapter factory.
     */
    interface Component {
        fun loginAdapterFactory(): ICAuthLoginAdapterFactory
    }

    interface Dependencies {
        fun authLayoutFormula(): ICAuthLayoutFormula
        fun loginEmailFormula(): ICAuthLoginEmailFormula
        fun loginPhoneNumberFormula(): ICAuthLoginPhoneNumberFormula
        fun authLoginAnalytics(): ICAuthLoginAnalytics
        fun authLoginInputFactory(): ICAuthLoginInputFactory
        fun loginAdapterFactory(): ICAuthLoginAdapterFactory
    }

    override fun initialize(dependencies: Dependencies, key: ICAuthLoginKey): Feature<*> {
        // Built anew on every initialize call, so no two features share a component.
        val component = DaggerICAuthLoginFeatureFactory_Component.builder()
            .dependencies(dependencies)
            .build()

        // Needs the concrete implementation because the interface declares no create method, so
        // any other implementation makes this cast throw ClassCastException.
        val input = (dependencies.authLoginInputFactory() as ICAuthLoginInputFactoryImpl).create(key)

        val formula = ICAuthLoginFormula(
            layoutFormula = dependencies.authLayoutFormula(),
            emailFormula = dependencies.loginEmailFormula(),
            phoneNumberFormula = dependencies.loginPhoneNumberFormula(),
            analytics = dependencies.authLoginAnalytics()
        )

        return Feature(layout.toObservable(formula, input), ICAuthLoginViewFactory(component))
    }
}
