/*
 * Wires the your-recipes screen for a given key. `initialize` builds a Dagger component on top of
 * the caller's `Dependencies` and asks the input factory for the formula input for that key. It
 * then assembles `ICYourRecipesFormula` from child formulas, most of them constructed here around
 * repos and services that `Dependencies` supplies. Both `apolloApi()` and `pageAnalytics()` feed
 * more than one child. The formula and input are passed to `toObservable`, and the resulting
 * `Feature` pairs that with a view factory that receives the same component.
 */
package com.instacart.client.yourrecipes

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICViewAnalyticsFormula
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.rate.R
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.recipes.repo.ICRecipeRetailersRepo
import com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationDataFormula
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationFormula
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationRepo
import com.instacart.client.yourrecipes.layout.ICYourRecipesLayoutFormula
import com.instacart.client.yourrecipes.listfilter.ICRecipeListFilterFormula
import com.instacart.client.yourrecipes.retailerdata.ICRecipeRetailerDataFormula
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.video.ICExoMediaSourceFactory
import javax.inject.Provider

class ICYourRecipesFeatureFactory : FeatureFactory<ICYourRecipesFeatureFactory.Dependencies, ICYourRecipesKey> {

    /**
     * Supplied by the host. Some methods are called directly in `initialize`. Because this
     * interface is the component's dependency, Dagger can also use its provision methods as
     * bindings for `Component`, such as the tracker and the delegate factories.
     */
    interface Dependencies {
        fun yourRecipesInputFactory(): ICYourRecipesInputFactory
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun recipeRetailerRepo(): ICRecipeRetailersRepo
        fun apolloApi(): ICApolloApi
        fun recipeFavoriteUseCase(): ICRecipeFavoriteUseCase
        fun pageAnalytics(): ICPageAnalytics
        fun favoritismEventBus(): ICRecipeFavoriteEventBus
        fun viewAnalyticsTracker(): ICViewAnalyticsTracker
        fun trackableDelegateFactory(): ICTrackableRowDelegateFactory
        fun loadingDelegateFactory(): ICLoadingDelegateFactory
        fun recipeCardDelegateFactory(): ICRecipeCardDelegateFactory
        fun exoMediaSourceFactory(): ICExoMediaSourceFactory
    }

    /**
     * Dagger component built on Dependencies. It exposes the view analytics tracker as a Provider,
     * so the tracker is fetched when needed rather than at build time, and the screen's delegate
     * factories.
     */
    @dagger.Component(
        dependencies = [Dependencies::class]
    )
    interface Component {
        fun viewAnalyticsTrackerProvider(): Provider<ICViewAnalyticsTracker>
        val trackableDelegateFactory: ICTrackableRowDelegateFactory
        val recipeCardDelegateFactory: ICRecipeCardDelegateFactory
        val loadingDelegateFactory: ICLoadingDelegateFactory
        val exoMediaSourceFactory: ICExoMediaSourceFactory
    }

    /**
     * Each call builds a fresh component, input and formula tree, so nothing is shared between two
     * features created from this factory except what `Dependencies` itself returns.
     */
    override fun initialize(dependencies: Dependencies, key: ICYourRecipesKey): Feature<ICYourRecipesRenderModel> {
        // The component must exist before the formula tree is built, because the view analytics
        // formula takes its tracker Provider.
        val component = DaggerICYourRecipesFeatureFactory_Component.builder()
            .dependencies(dependencies)
            .build()
        // How the key's fields map onto the formula input is decided by the
        // `ICYourRecipesInputFactory` implementation, not here.
        val input = dependencies.yourRecipesInputFactory().create(key)

        // The filter formula needs no dependencies. The layout formula and the inspiration repo
        // each wrap the result of their own `apolloApi()` call. Analytics goes both to the
        // inspiration formula and to the top-level formula.
        val formula = ICYourRecipesFormula(
            configurationFormula = dependencies.loggedInConfigurationFormula(),
            cartBadgeFormula = dependencies.cartBadgeFormula(),
            recipeFilterFormula = ICRecipeListFilterFormula(),
            recipesLayoutFormula = ICYourRecipesLayoutFormula(dependencies.apolloApi()),
            recipeRetailerDataFormula = ICRecipeRetailerDataFormula(dependencies.recipeRetailerRepo()),
            userInspirationFormula = ICUserInspirationFormula(
                userInspirationDataFormula = ICUserInspirationDataFormula(
                    repo = ICUserInspirationRepo(dependencies.apolloApi()),
                    recipeFavoriteUseCase = dependencies.recipeFavoriteUseCase()
                ),
                analytics = dependencies.pageAnalytics(),
                viewAnalyticsFormula = ICViewAnalyticsFormula(
                    trackerFactory = component.viewAnalyticsTrackerProvider()
                )
            ),
            recipeEventBus = dependencies.favoritismEventBus(),
            analytics = dependencies.pageAnalytics()
        )
        // The view factory gets the same component whose tracker Provider the formula's view
        // analytics use.
        return Feature(R.layout.toObservable(formula, input), ICYourRecipesViewFactory(component))
    }
}
