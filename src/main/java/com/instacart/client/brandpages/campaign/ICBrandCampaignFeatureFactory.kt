/*
 * Builds the brand campaign feature for one key. It creates a component from the dependencies and
 * turns the key into formula input. It then assembles ICBrandCampaignFormula from injected
 * formulas plus a page-info formula backed by a freshly built repo, and converts it to an
 * observable of its output. That observable and a view factory holding the component form the
 * returned Feature.
 */
package com.instacart.client.brandpages.campaign

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.brandpages.ICBrandPagesRepo
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.ui.itemcards.ICItemCardGridDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICBrandCampaignFeatureFactory() : FeatureFactory<ICBrandCampaignFeatureFactory.Dependencies, ICBrandCampaignKey> {
    /**
     * Everything the feature takes from the enclosing graph; initialize both hands it to the
     * component builder and reads from it directly.
     */
    interface Dependencies {
        fun apolloApi(): ICApolloApi
        fun brandCampaignInputFactory(): ICBrandCampaignInputFactory
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun heroBannerRenderModelGenerator(): ICHeroBannerRenderModelGenerator
        fun itemCardFormula(): ICItemCardLayoutFormula
        fun itemGridDelegateFactory(): ICItemCardGridDelegateFactory
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun trackableDelegateFactory(): ICTrackableRowDelegateFactory
    }

    /**
     * Declares no members; initialize only builds it and passes it on to
     * ICBrandCampaignViewFactory.
     */
    interface Component

    override fun initialize(dependencies: Dependencies, key: ICBrandCampaignKey): Feature<*> {
        val component = DaggerICBrandCampaignFeatureFactory_Component.builder()
            .dependencies(dependencies)
            .build()

        // The input is derived from the key on each call, so every initialize gets its own formula
        // input.
        val input = dependencies.brandCampaignInputFactory().create(key)
        // ICBrandPagesRepo and ICAvailableRetailerServicesRepo are created new on every call, each
        // from its own dependencies.apolloApi() call, while the other formulas come from
        // dependencies unchanged.
        val observable = ICBrandCampaignFormula(
            configurationFormula = dependencies.loggedInConfigurationFormula(),
            cartBadgeFormula = dependencies.cartBadgeFormula(),
            campaignInfoFormula = ICBrandCampaignPageInfoFormula(ICBrandPagesRepo(dependencies.apolloApi(), ICAvailableRetailerServicesRepo(dependencies.apolloApi())), ),
            itemCardLayoutFormula = dependencies.itemCardFormula(),
            renderModelGenerator = ICBrandCampaignRenderModelGenerator(
                heroBannerRenderModelGenerator = dependencies.heroBannerRenderModelGenerator()
            )
        )
            .toObservable(input)

        val viewFactory = ICBrandCampaignViewFactory(component)
        return Feature(observable, viewFactory)
    }
}
