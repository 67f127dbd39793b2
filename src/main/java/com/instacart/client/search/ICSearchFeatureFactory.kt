/*
 * Builds the search screen's Feature for a given ICSearchKey. A generated Dagger component
 * supplies the search repo and delegate factories, while the host's Dependencies supply shared
 * formulas, repos, analytics and use cases. initialize wires both into one ICSearchFormula, turns
 * that formula into an observable driven by inputs made from the key, and pairs it with a view
 * factory. The order matters: the component must exist before the formula graph, because the graph
 * pulls the search repo from it and the view factory needs it too.
 */
package com.instacart.client.search

import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.ICAppInfo
import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.items.ICItemsFormula
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase
import com.instacart.client.items.v4.ICItemCardFactory
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.promotedaisles.ICPromotedAislesFormula
import com.instacart.client.promotedaisles.ICPromotedItemCardCarouselDelegateFactory
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.recipes.repo.ICRecipeCardsRepo
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory
import com.instacart.client.search.analytics.ICSearchAnalytics
import com.instacart.client.search.filter.ICFiltersRepo
import com.instacart.client.search.inserter.ICSearchFeaturedProductsInserter
import com.instacart.client.search.inserter.ICSearchGridPlacementsInserter
import com.instacart.client.search.inserter.ICSearchRecipesRowInserter
import com.instacart.client.search.inserter.ICSearchRowInserter
import com.instacart.client.search.recipes.ICSearchRecipesFormula
import com.instacart.client.sortfilter.ICSortFilterEventBus
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardBDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardXLDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

/**
 * Implements the formula-android FeatureFactory contract, so one Feature is produced per
 * initialize call for a given ICSearchKey.
 */
class ICSearchFeatureFactory : FeatureFactory<ICSearchFeatureFactory.Dependencies, ICSearchKey> {

    /**
     * Declares what the generated DaggerICSearchFeatureFactory_Component exposes. initialize reads
     * only iCSearchRepo from it directly. The delegate factory accessors are not called in
     * initialize; they travel with the component passed whole to ICSearchViewFactory.
     */
    interface Component {
        /**
         * Read three times in initialize: for the main formula, the layout formula and the
         * load-results integration. Any search state these three share therefore depends on this
         * accessor returning the same instance each time.
         */
        fun iCSearchRepo(): ICSearchRepo
        fun itemCardBDelegateFactory(): ICItemCardBDelegateFactory
        fun itemCardCDelegateFactory(): ICItemCardCDelegateFactory
        fun itemCardXLDelegateFactory(): ICItemCardXLDelegateFactory
        fun itemCardCarouselDelegateFactory(): ICItemCardCarouselDelegateFactory
        fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
        fun recipeCardCarouselDelegateFactory(): ICImageRecipeCarouselDelegateFactory
        fun promotedItemCardCarouselDelegateFactory(): ICPromotedItemCardCarouselDelegateFactory
        fun dividerDelegateFactory(): ICDividerDelegateFactory
    }

    /**
     * Must be provided by the host. It is also handed to the Dagger builder through
     * dependencies(...), so the component can draw on it. Several delegate factory accessors
     * appear here and in Component alike.
     */
    interface Dependencies : WithContext, WithAccessibility, WithAnalytics {
        /**
         * Turns the key into the inputs that become the formula's input in toObservable.
         */
        fun searchInputFactory(): ICSearchInputFactory
        fun resourceLocator(): ICResourceLocator
        fun appInfo(): ICAppInfo
        fun searchAnalytics(): ICSearchAnalytics
        fun favoritismEventBus(): ICRecipeFavoriteEventBus
        fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
        fun itemCardBDelegateFactory(): ICItemCardBDelegateFactory
        fun itemCardCDelegateFactory(): ICItemCardCDelegateFactory
        fun itemCardXLDelegateFactory(): ICItemCardXLDelegateFactory
        fun itemCardCarouselDelegateFactory(): ICItemCardCarouselDelegateFactory
        fun dividerDelegateFactory(): ICDividerDelegateFactory
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun itemsFormula(): ICItemsFormula
        fun itemCardFactory(): ICItemCardFactory
        fun sortFilterEventBus(): ICSortFilterEventBus
        fun itemPricingAttrsUseCase(): ICItemPricingAttrsUseCase
        fun pathMetricsFactory(): ICPathMetrics.Factory
        fun apolloApi(): ICApolloApi
        fun mrcAnalyticsTracker(): ICMRCAnalyticsTracker
        fun itemDelegateFactory(): ICItemDelegateFactory
        fun recipeCardCarouselDelegateFactory(): ICImageRecipeCarouselDelegateFactory
        fun promotedItemCardCarouselDelegateFactory(): ICPromotedItemCardCarouselDelegateFactory
        fun recipeCardsRepo(): ICRecipeCardsRepo
        fun recipeFavoriteUseCase(): ICRecipeFavoriteUseCase
        fun itemCardFormula(): ICItemCardLayoutFormula
        fun expressOnSubscribeUseCase(): ICExpressOnSubscribeUseCase
    }

    /**
     * Runs in a fixed sequence: component, then inputs, then the formula graph, then the returned
     * Feature. Nothing is cached between calls, so each call builds a new component and a new
     * formula graph.
     */
    override fun initialize(dependencies: Dependencies, key: ICSearchKey): Feature<*> {
        // A new builder and component are made on every call, fed by this call's Dependencies
        // object.
        val component = DaggerICSearchFeatureFactory_Component.builder()
            .dependencies(dependencies)
            .build()
        // The key only reaches the formula through these inputs and through the view factory
        // below.
        val inputs = dependencies.searchInputFactory().create(key)
        // Some collaborators come ready-made from Dependencies, such as the items, cart badge,
        // configuration and item card layout formulas. Others are constructed inline and are new
        // for each call: the layout formula, load-results integration, filters repo, placements
        // formula and every row inserter. Two separate ICHeroBannerRenderModelGenerator instances
        // are built, one for placements and one for grid placements, over the same MRC tracker.
        // searchAnalytics is fetched separately for each of the six places that take it.
        val feature = ICSearchFormula(
            applicationContext = dependencies.context(),
            resourceLocator = dependencies.resourceLocator(),
            appInfo = dependencies.appInfo(),
            searchRepo = component.iCSearchRepo(),
            configurationFormula = dependencies.loggedInConfigurationFormula(),
            cartBadgeFormula = dependencies.cartBadgeFormula(),
            searchLayoutFormula = ICSearchLayoutFormula(
                searchRepo = component.iCSearchRepo()
            ),
            itemsFormula = dependencies.itemsFormula(),
            itemCardFactory = dependencies.itemCardFactory(),
            filterEventBus = dependencies.sortFilterEventBus(),
            pricingUseCase = dependencies.itemPricingAttrsUseCase(),
            searchAnalytics = dependencies.searchAnalytics(),
            pathMetricsFactory = dependencies.pathMetricsFactory(),
            loadSearchResultsIntegration = ICLoadSearchResultsIntegration(
                searchRepo = component.iCSearchRepo(),
                searchAnalytics = dependencies.searchAnalytics()
            ),
            filtersRepo = ICFiltersRepo(
                apolloApi = dependencies.apolloApi()
            ),
            placementsFormula = ICSearchPlacementsFormula(
                searchAnalytics = dependencies.searchAnalytics(),
                heroBannerRenderModelGenerator = ICHeroBannerRenderModelGenerator(dependencies.mrcAnalyticsTracker())
            ),
            itemDelegateFactory = dependencies.itemDelegateFactory(),
            inserterFactory = ICSearchRowInserter.Factory(
                searchRecipesRowInserter = ICSearchRecipesRowInserter(
                    recipesFormula = ICSearchRecipesFormula(
                        repo = dependencies.recipeCardsRepo(),
                        recipeFavoriteUseCase = dependencies.recipeFavoriteUseCase(),
                        recipeEventBus = dependencies.favoritismEventBus(),
                        analytics = dependencies.searchAnalytics(),
                    ),
                ),
                featuredProductsInserter = ICSearchFeaturedProductsInserter(
                    searchAnalytics = dependencies.searchAnalytics(),
                    itemCardFormula = dependencies.itemCardFormula(),
                ),
                gridPlacementsInserter = ICSearchGridPlacementsInserter(
                    heroBannerRenderModelGenerator = ICHeroBannerRenderModelGenerator(dependencies.mrcAnalyticsTracker()),
                    searchAnalytics = dependencies.searchAnalytics(),
                    promotedAislesFormula = ICPromotedAislesFormula(
                        loggedInConfiguration = dependencies.loggedInConfigurationFormula(),
                        itemCardLayoutFormula = dependencies.itemCardFormula(),
                        mrcAnalyticsTracker = dependencies.mrcAnalyticsTracker(),
                    )
                ),
            ),
            expressOnSubscribeUseCase = dependencies.expressOnSubscribeUseCase(),
        ).toObservable(input = inputs)

        // The view factory gets the same component and key that were used to build the formula.
        // Its delegate factories therefore come from this call's component, not from Dependencies.
        return Feature(
            feature,
            ICSearchViewFactory(component, key)
        )
    }
}
