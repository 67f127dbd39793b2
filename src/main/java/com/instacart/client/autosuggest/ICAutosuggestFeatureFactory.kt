/*
 * Builds the autosuggest feature for a key. initialize turns the host-supplied Dependencies into a
 * component and a formula input, then wires the autosuggest formula with its repos, use cases,
 * streams and helpers. The formula, run as an Observable over that input, becomes the feature's
 * state, and the view factory receives the same component. Each network-backed repo is built here
 * on the Apollo API from dependencies.
 */
package com.instacart.client.autosuggest

import android.content.Context
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.autosuggest.analytics.ICAutosuggestAnalytics
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable
import javax.inject.Provider

class ICAutosuggestFeatureFactory : FeatureFactory<ICAutosuggestFeatureFactory.Dependencies, ICAutosuggestKey> {

    /**
     * Each call creates a new component, formula and repo objects. Two features share nothing
     * except what Dependencies returns.
     */
    override fun initialize(dependencies: Dependencies, key: ICAutosuggestKey): Feature<*> {
        // The component supplies the autosuggest repo used by the suggestions stream, both
        // initial-terms use cases and the layout formula, and is then handed to
        // ICAutosuggestViewFactory.
        val component = DaggerICAutosuggestFeatureFactory_Component.create(dependencies)
        // The input factory maps the key to the formula input, which toObservable below uses to
        // run the formula.
        val input = dependencies.autosuggestInputFactory().create(key)

        // The two separate ICCrossRetailerAutosuggestRepo constructions give the cross-retailer
        // initial-terms use case and the search stream different instances over the same Apollo
        // API.
        return Feature(
            state = ICAutosuggestFormula(
                analytics = dependencies.autosuggestAnalytics(),
                autosuggestionsStream = ICAutosuggestionsStream(
                    autosuggestRepo = component.iCAutosuggestRepo(),
                ),
                initialTermsUseCase = ICAutosuggestInitialTermsUseCase(
                    autosuggestRepo = component.iCAutosuggestRepo(),
                ),
                crossRetailerInitialTermsUseCase = ICCrossRetailerAutosuggestInitialTermsUseCase(
                    autosuggestRepo = component.iCAutosuggestRepo(),
                    crossRetailerAutosuggestRepo = ICCrossRetailerAutosuggestRepo(
                        apolloApi = dependencies.apolloApi(),
                    )
                ),
                crossRetailerSearchStream = ICCrossRetailerSearchAutosuggestionsStream(
                    autosuggestRepo = ICCrossRetailerAutosuggestRepo(
                        apolloApi = dependencies.apolloApi(),
                    )
                ),
                servicesRepo = ICAvailableRetailerServicesRepo(
                    apolloApi = dependencies.apolloApi(),
                ),
                conversionStore = dependencies.autosuggestConversionStore(),
                layoutFormula = ICAutoSuggestLayoutFormula(
                    autosuggestRepo = component.iCAutosuggestRepo(),
                ),
                configurationFormula = dependencies.loggedInConfigurationFormula(),
                cartBadgeFormula = dependencies.cartBadgeFormula(),
                helpers = ICAutosuggestHelpers(dependencies.context()),
                resourceLocator = dependencies.resourceLocator(),
                retailerInventorySessionRepo = ICRetailerInventorySessionRepo(
                    apolloApi = dependencies.apolloApi()
                ),
                imageFactory = ICAutosuggestImageFactory(
                    imageFactory = dependencies.imageFactory(),
                )
            ).toObservable(input = input),
            viewFactory = ICAutosuggestViewFactory(component),
        )
    }

    class ComponentDelegate(
        val component: Component,
        val formulaProvider: Provider<ICAutosuggestFormula>,
    )

    /**
     * The host must provide everything listed here, along with whatever WithAnalytics requires.
     */
    interface Dependencies : WithAnalytics {
        fun autosuggestAdapterFactory(): ICAutosuggestAdapterFactory
        fun autosuggestInputFactory(): ICAutosuggestInputFactory
        fun autosuggestAnalytics(): ICAutosuggestAnalytics
        /**
         * This store comes from the host rather than being built per feature, so the convertedId
         * it records can be read by anyone else holding that same store.
         */
        fun autosuggestConversionStore(): ICAutosuggestConversionStore
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun context(): Context
        fun resourceLocator(): ICResourceLocator
        fun imageFactory(): ICNetworkImageFactory
        fun apolloApi(): ICApolloApi
        fun cartBadgeFormula(): ICCartBadgeFormula
    }

    interface Component {
        fun autosuggestAdapterFactory(): ICAutosuggestAdapterFactory
    }
}
