/*
 * Builds the cross-retailer search screen from a navigation key. initialize takes its
 * collaborators from the supplied Dependencies. It builds a Dagger component over them for the
 * view side and turns the key into the formula input. It then wires an
 * ICCrossRetailerSearchFormula to a search repo and an analytics chain it constructs itself. The
 * formula's state, exposed as an Observable, is returned in a Feature together with a view
 * factory, so state and view come from the same dependency graph.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchAnalytics
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.ICCrossRetailerSearchInputFactoryImpl
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.recipes.repo.ICRecipeCardsRepo
import com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.rxjava3.toObservable

/**
 * The type arguments fix Dependencies as the graph and ICCrossRetailerSearchKey as the key that
 * initialize receives.
 */
class ICCrossRetailerSearchFeatureFactory : FeatureFactory<ICCrossRetailerSearchFeatureFactory.Dependencies, ICCrossRetailerSearchKey> {
    /**
     * What the view factory reads from the graph to build the screen's delegates.
     */
    interface Component {
        /**
         * Each of these four has a same-named counterpart in Dependencies, the graph the component
         * is built from.
         */
        fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
        fun dividerDelegateFactory(): ICDividerDelegateFactory
        fun recipeCardGridDelegateFactory(): ICRecipeCardDelegateFactory
        fun itemCardCarouselDelegateFactory(): ICItemCardCarouselDelegateFactory
    }

    /**
     * Besides its own methods, the graph also provides context and analytics through WithContext
     * and WithAnalytics.
     */
    interface Dependencies : WithContext, WithAnalytics {
        /**
         * Only ICCrossRetailerSearchInputFactoryImpl works here: initialize casts the result to
         * it, and any other implementation throws a ClassCastException.
         */
        fun crossRetailerSearchInputFactory(): ICCrossRetailerSearchInputFactory
        /**
         * initialize reads this twice: once for the search repo and once for the
         * available-services repo that the search repo wraps.
         */
        fun apolloApi(): ICApolloApi
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun layoutAnalytics(): ICLayoutAnalytics
        fun pathMetricsFactory(): ICPathMetrics.Factory
        fun crossRetailerProductImagesFormula(): ICCrossRetailerProductImagesFormula
        /**
         * initialize never calls these four directly; they match the Component methods by name.
         */
        fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
        fun recipeCardGridDelegateFactory(): ICRecipeCardDelegateFactory
        fun itemCardCarouselDelegateFactory(): ICItemCardCarouselDelegateFactory
        fun dividerDelegateFactory(): ICDividerDelegateFactory
        fun changeRetailerFormula(): ICChangeRetailerFormula
        fun recipeCardsRepo(): ICRecipeCardsRepo
        fun favoritismEventBus(): ICRecipeFavoriteEventBus
        fun recipeFavoriteUseCase(): ICRecipeFavoriteUseCase
        fun storeRowFactory(): ICStoreRowFactory
    }

    override fun initialize(
        dependencies: Dependencies,
        key: ICCrossRetailerSearchKey
    ): Feature<*> {
        // The component receives the whole dependency graph but is handed only to the view
        // factory.
        val component = DaggerICCrossRetailerSearchFeatureFactory_Component(dependencies)
        // The cast reaches create(key), which turns the navigation key into the input that drives
        // the formula.
        val input = (dependencies.crossRetailerSearchInputFactory() as ICCrossRetailerSearchInputFactoryImpl)
            .create(key)
        // Every initialize call builds a new formula, repo and analytics chain, so two instances
        // of the screen share only what Dependencies returns; toObservable runs the formula with
        // the input and emits its outputs as screen state.
        val state = ICCrossRetailerSearchFormula(
            configurationFormula = dependencies.loggedInConfigurationFormula(),
            repo = ICCrossRetailerSearchRepo(
                apollo = dependencies.apolloApi(),
                servicesRepo = ICAvailableRetailerServicesRepo(dependencies.apolloApi())
            ),
            cartBadgeFormula = dependencies.cartBadgeFormula(),
            analytics = ICCrossRetailerSearchAnalytics(
                pageAnalytics = ICPageAnalytics(
                    layoutAnalytics = dependencies.layoutAnalytics()
                )
            ),
            pathMetricsFactory = dependencies.pathMetricsFactory(),
            crossRetailerProductImagesFormula = dependencies.crossRetailerProductImagesFormula(),
            changeRetailerFormula = dependencies.changeRetailerFormula(),
            recipeCardsRepo = dependencies.recipeCardsRepo(),
            recipeEventBus = dependencies.favoritismEventBus(),
            recipeFavoriteUseCase = dependencies.recipeFavoriteUseCase(),
            storeRowFactory = dependencies.storeRowFactory()
        ).toObservable(input)
        // The Feature pairs the state stream with the view factory that renders it.
        return Feature(state, ICCrossRetailerSearchViewFactory(component))
    }
}
